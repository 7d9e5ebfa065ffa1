/*
 * Stand-in for Unity's player (the engine is not rebuilt here). Each member only logs what it was
 * given under the tag "UnityPlayer", so that a run or a test can read what Unity was told.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.InputEvent;
import android.view.Surface;

public class UnityPlayer {
    private static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        Log.i(TAG, "created");
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, "UnitySendMessage " + gameObject + " " + method + " " + message);
    }

    public void displayChanged(int index, Surface surface) {
        Log.i(TAG, "displayChanged " + index + " " + surface);
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
    }

    public void quit() {
        Log.i(TAG, "quit");
    }
}
