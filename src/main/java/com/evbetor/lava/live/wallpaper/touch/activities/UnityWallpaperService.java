/*
 * Each call to onCreateEngine returns a new engine, and each engine owns its own UnityPlayer, made
 * in onCreate and quit in onDestroy. Every other callback uses mUnityPlayer, so each one relies on
 * onCreate having run first.
 */
package com.evbetor.lava.live.wallpaper.touch.activities;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.unity3d.player.UnityPlayer;

/**
 * The live wallpaper. Its engine hosts the Unity player: it hands it the wallpaper's surface,
 * resumes and pauses it with the wallpaper's visibility and passes it the touches.
 */
public class UnityWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new UnityWallpaperEngine();
    }

    class UnityWallpaperEngine extends Engine {

        UnityPlayer mUnityPlayer;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The lava reacts to touch
            setTouchEventsEnabled(true);
            mUnityPlayer = new UnityPlayer(getApplicationContext());
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Display 0 is given the holder's surface again on every format or size change, so the
            // player always draws to the surface the holder currently has.
            mUnityPlayer.displayChanged(0, holder.getSurface());
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // The player lets go of the surface before super runs, because a surface must not be
            // used once onSurfaceDestroyed has returned.
            mUnityPlayer.displayChanged(0, null);
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Each visibility change makes exactly one call, so the player runs only while the
            // wallpaper can be seen.
            if (visible) {
                mUnityPlayer.resume();
            } else {
                mUnityPlayer.pause();
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // Events arrive here only because onCreate turned touch events on, and each one goes
            // to the player unchanged.
            mUnityPlayer.injectEvent(event);
        }

        @Override
        public void onDestroy() {
            // The player is quit before the engine's own teardown, the same order as in
            // onSurfaceDestroyed.
            mUnityPlayer.quit();
            super.onDestroy();
        }
    }
}
