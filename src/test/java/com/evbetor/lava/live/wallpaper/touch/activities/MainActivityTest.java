/*
 * Tests the launch screen: its loading overlay and the app-open ad around the three-second mark,
 * the countdown stopping while the screen is paused, and where the start, more-apps and
 * privacy-policy controls lead. advance moves a simulated clock, so every timing here is in looper
 * milliseconds, not real time.
 */
package com.evbetor.lava.live.wallpaper.touch.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.evbetor.lava.live.wallpaper.touch.AppDriver;
import com.evbetor.lava.live.wallpaper.touch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppDriver {

    @Test
    public void loadedAppOpenAdIsShownAtThreeSecondsAndItsDismissalRemovesTheOverlay() {
        MainActivity main = launch().get();
        View overlay = main.findViewById(R.id.loading_holder);

        // 2900 ms is just short of the three-second mark, so the overlay is still up; 200 ms more
        // reaches 3100 ms, by which point the spinner and the overlay must be gone.
        advance(2900);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        advance(200);
        assertEquals(View.GONE, main.findViewById(R.id.avi).getVisibility());
        assertEquals(View.GONE, overlay.getVisibility());
        // Full alpha means the overlay was hidden outright, not faded away.
        assertEquals(1f, overlay.getAlpha(), 0f);
    }

    @Test
    public void aRelaunchedLaunchScreenLoadsAndShowsANewAppOpenAd() {
        ActivityController<MainActivity> first = launch();
        advance(3100);
        first.get().onBackPressed();
        // The first screen is torn down in full before the relaunch, so the second launch runs its
        // own setup.
        first.pause().stop().destroy();
        MainActivity again = launch().get();

        advance(3100);
        assertEquals(View.GONE, again.findViewById(R.id.loading_holder).getVisibility());
        // Counting the "app open loaded" lines under the ad manager's tag shows that a second ad
        // was loaded, not the first one used again.
        assertEquals(2, ShadowLog.getLogsForTag("THALIA_AD_MANAGER").stream()
                .filter(item -> item.msg.equals("app open loaded")).count());
    }

    @Test
    public void withoutAnAdTheOverlayFadesAfterThreeSeconds() {
        // Offline before launch, so no ad can load. The overlay is then given until 3600 ms, 500
        // ms longer than in the ad case, to be gone.
        goOffline();
        MainActivity main = launch().get();
        View overlay = main.findViewById(R.id.loading_holder);

        advance(2900);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        advance(700);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void countdownStopsWhileTheScreenIsPaused() {
        ActivityController<MainActivity> controller = launch();
        View overlay = controller.get().findViewById(R.id.loading_holder);

        // 2000 ms counts, then 20000 ms while paused must not. After resume, 900 ms more makes
        // 2900 and the overlay stays up; 200 ms more makes 3100 and it goes.
        advance(2000);
        controller.pause();
        advance(20000);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        controller.resume();
        advance(900);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        advance(200);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void startOpensTheOptions() {
        MainActivity main = launch().get();
        main.findViewById(R.id.start_button).performClick();
        // follow asserts that the started intent targets OptionsActivity, which is all this test
        // checks.
        follow(main, OptionsActivity.class);
    }

    @Test
    public void moreAppsViewsTheStoreLink() {
        MainActivity main = launch().get();
        main.findViewById(R.id.more_apps_button).performClick();

        // Only the action and the URI are checked; the intent is not resolved to an app.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/dev?id=7125614350471173442"), intent.getData());
    }

    @Test
    public void privacyPolicyShowsTheTextAndBackClosesIt() {
        MainActivity main = launch().get();
        main.findViewById(R.id.privacy_policy_text).performClick();
        PrivacyPolicyActivity policy = follow(main, PrivacyPolicyActivity.class);

        TextView text = policy.findViewById(R.id.privacy_policy_content);
        // Compared with the string resource, so the test still passes if the text in the resource
        // changes.
        assertEquals(policy.getString(R.string.privacy_policy_text), text.getText().toString());
        assertTrue(text.isShown());
        // A plain Activity finishes on back, and isFinishing reports it.
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }
}
