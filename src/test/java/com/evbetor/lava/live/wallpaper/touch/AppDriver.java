/*
 * Base class for the Robolectric tests. launch sets up the launcher screen, follow turns the
 * intent a screen has just started into that next screen, and idle and advance run the main
 * looper, either only what is due now or while moving its clock on. After each test the ad manager
 * singleton is destroyed, and unityLog reads back what was logged under the UnityPlayer tag.
 */
package com.evbetor.lava.live.wallpaper.touch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.evbetor.lava.live.wallpaper.touch.activities.MainActivity;
import com.evbetor.lava.live.wallpaper.touch.helpers.ThaliaAdManager;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user would, starting from its launcher, for the Robolectric tests. */
public abstract class AppDriver {

    @After
    public void resetAdManager() {
        // JUnit runs inherited @After methods, so this runs after every test in each subclass and
        // keeps singleton state from leaking into the next test.
        ThaliaAdManager.getInstance().destroyInstance();
    }

    protected static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup takes the activity through create, start, postCreate, resume and visible. idle
        // then runs the main-looper tasks that are due now, and delayed ones wait for advance.
        idle();
        return controller;
    }

    /** Starts the screen that from last asked for, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Each call takes one intent off the queue. If nothing was started, the intent is null and
        // the next line throws, so a start must be pending.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built with that same intent so that its action, data and extras reach it.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void advance(long millis) {
        // Runs every main-looper task that falls due as the clock moves forward by millis; the
        // timers in the tests are driven this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network means that code checking connectivity sees the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** What the Unity stand-in was told, in order. */
    protected static List<String> unityLog() {
        List<String> messages = new ArrayList<>();
        // The entries come back in the order they were logged, so the list keeps the call order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            messages.add(item.msg);
        }
        return messages;
    }

    protected static String lastUnityMessage() {
        List<String> messages = unityLog();
        // Throws if nothing has been logged under that tag.
        return messages.get(messages.size() - 1);
    }
}
