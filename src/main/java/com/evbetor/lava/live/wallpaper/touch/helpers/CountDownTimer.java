/*
 * Each tick works out the time left from a stored end time on the elapsed-realtime clock rather
 * than by counting ticks, so late callbacks do not make the finish drift. start sets that end
 * time, pause stores what is left and drops the pending tick, and resume sets a new end time from
 * what was stored. Both cancel and finishing set mCancelled, which turns pause and resume into
 * no-ops until start is called again.
 */
package com.evbetor.lava.live.wallpaper.touch.helpers;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown on the main looper that can be paused and resumed. It ticks every interval with the
 * time left, then calls onFinish once. Time spent paused does not count.
 */
public abstract class CountDownTimer {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    /**
     * Bound to the main looper, so ticks and onFinish run on the main thread whichever thread
     * builds the timer.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Milliseconds on SystemClock.elapsedRealtime, which keeps counting through deep sleep and
     * ignores changes to the wall clock.
     */
    private long mStopTimeInFuture;
    // Time left when paused
    private long mMillisLeft;
    private boolean mCancelled = false;
    private boolean mPaused = false;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
            // Finishing calls onFinish with no last onTick. mCancelled is set first so that an
            // onFinish which calls start leaves a live timer.
            if (millisLeft <= 0) {
                mCancelled = true;
                onFinish();
                return;
            }
            onTick(millisLeft);
            // onTick may have cancelled or paused the timer
            if (!mCancelled && !mPaused) {
                // The delay is capped by the time left: with 2500 ms in total and a 1000 ms
                // interval, ticks come at about 2500, 1500 and 500 ms left, then the last wait is
                // 500 ms, so the finish lands at zero rather than 500 ms late.
                mHandler.postDelayed(this, Math.min(mCountdownInterval, millisLeft));
            }
        }
    };

    /**
     * Nothing runs until start. Both values are milliseconds, as elapsedRealtime and postDelayed
     * use.
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public CountDownTimer start() {
        mCancelled = false;
        mPaused = false;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // Dropping any pending tick first means that calling start twice never leaves two tick
        // chains running.
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
        return this;
    }

    public void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mTick);
    }

    public void pause() {
        if (mCancelled || mPaused) {
            return;
        }
        mPaused = true;
        // This can be zero or less if the end time has already passed. resume then posts a tick
        // that finishes at once.
        mMillisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
        mHandler.removeCallbacks(mTick);
    }

    public void resume() {
        if (mCancelled || !mPaused) {
            return;
        }
        mPaused = false;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisLeft;
        mHandler.post(mTick);
    }
}
