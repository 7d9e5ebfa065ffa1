/*
 * Stand-in for Google Mobile Ads' AppOpenAd (ad services are not rebuilt here). load is answered
 * later on the main looper by StandInAdServer; show reports shown and then dismissed. An ad shows
 * once: a second show of it reports a failure to show.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandInAdServer;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private boolean shown;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        StandInAdServer.load(context, () -> callback.onAppOpenAdLoaded(new AppOpenAd()),
                callback::onAppOpenAdFailedToLoad);
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        boolean reused = shown;
        shown = true;
        StandInAdServer.post(() -> {
            if (reused) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
