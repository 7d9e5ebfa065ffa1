/*
 * Stand-in for the Google Mobile Ads service (ad services are not rebuilt here). Not part of the
 * SDK's API: it answers every load request of the stand-in ad classes later on the main looper,
 * never inside the call, with a placeholder ad, or with a network error while the device is offline.
 * No network is used.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class StandInAdServer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAdServer() {
    }

    public static void load(Context context, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        post(() -> {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                onLoaded.run();
            } else {
                onFailed.accept(new LoadAdError("Network error: no connection"));
            }
        });
    }

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }
}
