/*
 * Stand-in for Google Mobile Ads' InterstitialAd (ad services are not rebuilt here). loadAd is
 * answered later on the main looper by StandInAdServer; show() of a loaded ad reports opened and
 * then closed, and the ad must be loaded again before it can show again.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        StandInAdServer.load(context, () -> {
            loaded = true;
            adListener.onAdLoaded();
        }, error -> adListener.onAdFailedToLoad(error));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        StandInAdServer.post(() -> {
            adListener.onAdOpened();
            adListener.onAdClosed();
        });
    }
}
