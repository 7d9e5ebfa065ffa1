/*
 * Tests the colour picker opened from the options screen. Picking a swatch moves the single check
 * mark, and the set button saves the index to the default shared preferences, sends it to Unity
 * and closes the picker, which a reopened picker then shows as checked. The banner test expects an
 * AdView in the holder when the device is online, and a hidden, empty holder when it is offline.
 */
package com.evbetor.lava.live.wallpaper.touch.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.lava.live.wallpaper.touch.AppDriver;
import com.evbetor.lava.live.wallpaper.touch.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorActivityTest extends AppDriver {

    /**
     * advance(100) runs main-looper work that falls due within the next 100 ms, so whatever the
     * picker posts soon after opening has run before the swatches are read.
     */
    private static ColorActivity openColours(OptionsActivity options) {
        options.findViewById(R.id.custom_1).performClick();
        ColorActivity colours = follow(options, ColorActivity.class);
        advance(100);
        return colours;
    }

    private static View swatch(ColorActivity colours, int position) {
        RecyclerView grid = colours.findViewById(R.id.recycler_view_grid);
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, so this
        // helper works only while the whole grid is on screen.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean checked(ColorActivity colours, int position) {
        return swatch(colours, position).findViewById(R.id.grid_item_check).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pickedColourIsCheckedSavedAndSentToUnity() {
        OptionsActivity options = OptionsActivityTest.openOptions(launch().get());
        ColorActivity colours = openColours(options);
        RecyclerView grid = colours.findViewById(R.id.recycler_view_grid);
        int count = colours.getResources().getInteger(R.integer.number_of_colors);
        assertEquals(count, grid.getAdapter().getItemCount());
        // Every swatch has a child view, so each adapter position is bound and swatch() can reach
        // it.
        assertEquals(count, grid.getChildCount());
        assertTrue(checked(colours, 0));

        // The second click lands on the last swatch, so the loop below proves that a new pick
        // clears the earlier one and only position count - 1 is left checked.
        swatch(colours, 2).performClick();
        advance(100);
        swatch(colours, count - 1).performClick();
        advance(100);
        for (int position = 0; position < count; position++) {
            assertEquals("swatch " + position, position == count - 1, checked(colours, position));
        }

        colours.findViewById(R.id.set_button).performClick();
        idle();
        // getInt falls back to 0, the first swatch, when nothing is saved, so expecting count - 1
        // keeps a missing save from passing.
        assertEquals(count - 1, PreferenceManager.getDefaultSharedPreferences(colours).getInt("CUSTOMIZATION_COLOR", 0));
        // The message to Unity carries the same index as the saved preference.
        assertEquals("UnitySendMessage Main SetLavaColor " + (count - 1), lastUnityMessage());
        assertTrue(colours.isFinishing());

        // Reopening from the same options screen shows that the check mark comes from the saved
        // value, not from the first picker.
        ColorActivity reopened = openColours(options);
        assertTrue(checked(reopened, count - 1));
        assertFalse(checked(reopened, 0));
    }

    @Test
    public void bannerShowsInItsHolderOnlyWhenLoaded() {
        OptionsActivity options = OptionsActivityTest.openOptions(launch().get());
        RelativeLayout holder = openColours(options).findViewById(R.id.BannerHolder);
        assertEquals(View.VISIBLE, holder.getVisibility());
        assertTrue(holder.getChildAt(0) instanceof AdView);

        // With no network, the test expects the holder to be hidden and to have no children,
        // rather than to keep an empty AdView.
        goOffline();
        holder = openColours(options).findViewById(R.id.BannerHolder);
        assertEquals(View.GONE, holder.getVisibility());
        assertEquals(0, holder.getChildCount());
    }
}
