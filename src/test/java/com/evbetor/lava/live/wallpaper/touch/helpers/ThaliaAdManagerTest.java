/*
 * Tests the ad manager singleton once the launch screen has set it up. Loading the Unity
 * interstitial initialises it with the exit interstitial's id, the start interstitial reports that
 * it was not shown, destroyInstance makes getInstance return a new object, and every app-open
 * caller gets its close callback.
 */
package com.evbetor.lava.live.wallpaper.touch.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import com.evbetor.lava.live.wallpaper.touch.AppDriver;
import com.evbetor.lava.live.wallpaper.touch.R;
import com.evbetor.lava.live.wallpaper.touch.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThaliaAdManagerTest extends AppDriver {

    @Test
    public void otherPublicCallsWorkAfterTheLaunchScreenSetItUp() {
        MainActivity main = launch().get();
        ThaliaAdManager manager = ThaliaAdManager.getInstance();

        manager.loadUnityInterstitial();
        // get(0) is the first entry under the UnityAds tag, so this checks the first
        // initialisation.
        assertEquals("initialize " + main.getString(R.string.exit_unity_interstitial_id),
                ShadowLog.getLogsForTag("UnityAds").get(0).msg);
        assertFalse(manager.showStartInterstitial(main));

        manager.setLogOnOf(false);
        manager.destroyInstance();
        assertNotSame(manager, ThaliaAdManager.getInstance());
    }

    @Test
    public void eachCallerHearsTheAppOpenAdClosedEvenWhenItFailsToShow() {
        MainActivity main = launch().get();
        List<Integer> closed = new ArrayList<>();

        // Two requests back to back, with keys 0 and 2. After idle runs the posted work, each
        // caller's key must have come back, in call order.
        ThaliaAdManager.getInstance().showAppOpenAd(main, closed::add, 0);
        ThaliaAdManager.getInstance().showAppOpenAd(main, closed::add, 2);
        idle();
        assertEquals(Arrays.asList(0, 2), closed);
    }
}
