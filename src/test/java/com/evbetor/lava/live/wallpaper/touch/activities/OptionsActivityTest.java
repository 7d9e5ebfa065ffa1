/*
 * Tests the options screen reached by the start button: the colour button's message to Unity, the
 * touch toggle's label, message and saved preference, the preview intent for the live wallpaper
 * picker, the interstitial on back at its fire rate, and the native ad's filled views. openOptions
 * is package-private so that other tests can reach this screen the same way.
 */
package com.evbetor.lava.live.wallpaper.touch.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbetor.lava.live.wallpaper.touch.AppDriver;
import com.evbetor.lava.live.wallpaper.touch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest extends AppDriver {

    /**
     * Each call clicks start again and takes one started intent, so one launch screen can open
     * several options screens in turn.
     */
    static OptionsActivity openOptions(MainActivity main) {
        main.findViewById(R.id.start_button).performClick();
        return follow(main, OptionsActivity.class);
    }

    @Test
    public void colourButtonDisablesTheEmittersAndOpensThePicker() {
        OptionsActivity options = openOptions(launch().get());
        options.findViewById(R.id.custom_1).performClick();

        // Checked with contains, so the message need not be the last one logged.
        assertTrue(unityLog().contains("UnitySendMessage Main Camera DisableEmmiters Hello"));
        follow(options, ColorActivity.class);
    }

    @Test
    public void touchToggleFlipsTellsUnityAndIsRemembered() {
        MainActivity main = launch().get();
        OptionsActivity options = openOptions(main);
        TextView toggle = options.findViewById(R.id.custom_2);
        assertEquals(options.getString(R.string.custom_2_on), toggle.getText().toString());
        assertEquals("UnitySendMessage Main TouchOnOff 1", lastUnityMessage());

        // One click flips the label, the message from 1 to 0 and the CUSTOMIZATION_FINGER
        // preference together.
        toggle.performClick();
        assertEquals(options.getString(R.string.custom_2_off), toggle.getText().toString());
        assertEquals("UnitySendMessage Main TouchOnOff 0", lastUnityMessage());
        // The read falls back to true, so a missing write would fail this assert.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(options).getBoolean("CUSTOMIZATION_FINGER", true));

        // Reopening checks that the saved false is read back when the screen is created and sent
        // to Unity again.
        OptionsActivity reopened = openOptions(main);
        assertEquals(options.getString(R.string.custom_2_off), ((TextView) reopened.findViewById(R.id.custom_2)).getText().toString());
        assertEquals("UnitySendMessage Main TouchOnOff 0", lastUnityMessage());
    }

    @Test
    public void previewOpensTheLiveWallpaperPickerOnThisWallpaper() {
        OptionsActivity options = openOptions(launch().get());
        options.findViewById(R.id.preview_button).performClick();

        Intent intent = shadowOf(options).getNextStartedActivity();
        // The picker is asked to preview this app's UnityWallpaperService directly, through
        // EXTRA_LIVE_WALLPAPER_COMPONENT.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName wallpaper = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(options, UnityWallpaperService.class), wallpaper);
    }

    @Test
    public void backShowsTheInterstitialAtItsFireRate() {
        MainActivity main = launch().get();
        // The rate comes from a resource array, at the index held in the Back integer resource.
        int rate = main.getResources().getIntArray(R.array.interstital_fire_rate)[main.getResources().getInteger(R.integer.Back)];

        // rate + 1 backs, numbered 0 to rate, so back % rate == 0 holds at both ends: with a rate
        // of 3, backs 0 and 3 expect an ad and backs 1 and 2 do not. The rate must be above zero,
        // or the modulo throws.
        for (int back = 0; back <= rate; back++) {
            OptionsActivity options = openOptions(main);
            options.onBackPressed();
            boolean adShown = back % rate == 0;
            // When an ad is due, back must not finish the screen at once. After idle has run the
            // pending work, every back must have finished it.
            assertEquals("back " + back, !adShown, options.isFinishing());
            idle();
            assertTrue("back " + back, options.isFinishing());
        }
    }

    @Test
    public void nativeAdShowsInItsHolder() {
        OptionsActivity options = openOptions(launch().get());
        RelativeLayout holder = options.findViewById(R.id.main_native_ad_holder);

        assertEquals(View.VISIBLE, holder.getVisibility());
        // The title, body and call-to-action views must each be shown and have text, which means
        // the loaded native ad was bound to them.
        for (int id : new int[]{R.id.txtTittle, R.id.txtBody, R.id.btnCTA}) {
            TextView asset = holder.findViewById(id);
            assertTrue(asset.isShown());
            assertFalse(asset.getText().toString().isEmpty());
        }
    }
}
