/*
 * Drives one wallpaper engine through its life by calling its callbacks directly, in the order the
 * system would, then compares the entries under the UnityPlayer tag with the expected calls.
 */
package com.evbetor.lava.live.wallpaper.touch.activities;

import static org.junit.Assert.assertEquals;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.evbetor.lava.live.wallpaper.touch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityWallpaperServiceTest extends AppDriver {

    @Test
    public void engineHandsTheUnityPlayerItsSurfaceVisibilityAndTouches() {
        UnityWallpaperService service = Robolectric.buildService(UnityWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        // onCreateEngine only builds the engine, so onCreate is called by hand with the engine's
        // own holder.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 100, 200);
        engine.onVisibilityChanged(true);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0);
        engine.onTouchEvent(touch);
        engine.onVisibilityChanged(false);
        engine.onDestroy();

        // Exact equality rules out extra or reordered calls and checks that the surface handed on
        // is the holder's and that the touch is the same event, both compared through their text.
        assertEquals(Arrays.asList("created", "displayChanged 0 " + engine.getSurfaceHolder().getSurface(), "resume", "injectEvent " + touch, "pause", "quit"), unityLog());
    }
}
