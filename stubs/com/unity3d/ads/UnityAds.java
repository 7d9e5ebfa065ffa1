/*
 * Stand-in for Unity Ads (ad services are not rebuilt here): it keeps its listeners and the game
 * id and logs the initialization under the tag "UnityAds"; it never shows an ad.
 */
package com.unity3d.ads;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static String gameId;

    private UnityAds() {
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void initialize(Context context, String gameId) {
        UnityAds.gameId = gameId;
        Log.i("UnityAds", "initialize " + gameId);
    }

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, INITIALIZE_FAILED
    }
}
