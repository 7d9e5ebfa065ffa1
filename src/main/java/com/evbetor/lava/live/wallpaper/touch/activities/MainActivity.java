/*
 * Shows a launch screen with a loading overlay while an app-open ad loads, then either shows that
 * ad or fades the overlay away. onCreate configures ThaliaAdManager and starts the load, and
 * initLoading starts a ten-second countdown ticking each second. Three flags tie the paths
 * together: minTimePassed is set once three seconds have elapsed, startIsLoaded records a load
 * result that arrives earlier, and showAppStart is cleared once the overlay's outcome is decided.
 * interstitialLoaded receives the load result and acts at once only after the three seconds; the
 * countdown pauses in onPause and resumes in onResume. The buttons open the options screen, the
 * privacy policy or an external page.
 */
package com.evbetor.lava.live.wallpaper.touch.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbetor.lava.live.wallpaper.touch.R;
import com.evbetor.lava.live.wallpaper.touch.helpers.CountDownTimer;
import com.evbetor.lava.live.wallpaper.touch.helpers.ThaliaAdManager;
import com.wang.avi.AVLoadingIndicatorView;

public class MainActivity extends Activity implements View.OnClickListener, ThaliaAdManager.OnInterstitialClosed, ThaliaAdManager.OnInterstitialLoaded {

    TextView startBtn;
    TextView moreAppsBtn;
    TextView txtPrivacyPolicy;
    Typeface mTypeface;


    //loading
    AVLoadingIndicatorView avi;
    RelativeLayout loadingHolder;
    /**
     * Project helper with pause and resume, used as the loading deadline; it is set to null once
     * cancelled so later lifecycle calls skip it.
     */
    CountDownTimer mCountDownTimer;

    /**
     * True while the app-open ad may still be shown for this launch; cleared when the overlay's
     * outcome is decided.
     */
    boolean showAppStart = true;
    /**
     * Set only after onPause has paused the timer, so onResume does not resume a timer that was
     * never paused.
     */
    boolean resumeCounter = false;
    boolean inFocus = true;
    /**
     * Becomes true on the first tick at or past three seconds; it decides whether
     * interstitialLoaded acts now or only records its result.
     */
    boolean minTimePassed = false;

    /**
     * Holds the load result reported before three seconds have passed, for onTick to read.
     */
    int startIsLoaded = ThaliaAdManager.START_AD_LOADED;

    private  void initLoading() {

        showAppStart = true;

        loadingHolder = findViewById(R.id.loading_holder);

        avi = findViewById(R.id.avi);

        // Runs for 10000 ms with ticks every 1000 ms; elapsed time is 10000 minus the remaining
        // time, so a tick with 7000 ms left is the first to reach the 3000 ms threshold.
        mCountDownTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.v("TIMER_TEST", "onTick: " + millisUntilFinished);
                if ((10000 - millisUntilFinished) >= 3000) {
                    //3 seconds passed
                    minTimePassed = true;
                    // A ready ad is shown now; showAppOpenAd does nothing without one. startIsLoaded
                    // starts at START_AD_LOADED, so if no load result has arrived yet, only the
                    // spinner hides. The overlay then stays until onFinish or a later callback.
                    if (startIsLoaded == ThaliaAdManager.START_AD_LOADED) {
                        avi.hide();
                        showAppStart = false;
                        ThaliaAdManager.getInstance().showAppOpenAd(MainActivity.this, MainActivity.this, getResources().getInteger(R.integer.Start));
                    }
                    else if(startIsLoaded == ThaliaAdManager.START_AD_ERROR){
                        Log.v("TIMER_TEST", "onTick: not loaded > 3 sec");
                        // Fades the overlay over 500 ms, then sets it GONE so it stops covering
                        // the buttons.
                        loadingHolder.animate().alpha(0.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                loadingHolder.setVisibility(View.GONE);
                            }
                        });

                        // Cancelling and clearing the timer stops further ticks and onFinish, so
                        // the overlay is not faded again.
                        if(mCountDownTimer != null){
                            mCountDownTimer.cancel();
                            mCountDownTimer = null;
                        }
                    }
                }
            }

            // At ten seconds the outcome is forced: the ad is shown only if the manager reports it
            // ready, otherwise the overlay fades.
            public void onFinish() {
                Log.v("TIMER_TEST", "counter finished");
                avi.hide();
                showAppStart = false;
                if (ThaliaAdManager.getInstance().isAppOpenAdReady()) {
                    ThaliaAdManager.getInstance().showAppOpenAd(MainActivity.this, MainActivity.this, getResources().getInteger(R.integer.Start));
                } else {
                    loadingHolder.animate().alpha(0.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            loadingHolder.setVisibility(View.GONE);
                        }
                    });

                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                    }
                }

            }
        }.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The activity is passed three times; it implements OnInterstitialClosed and
        // OnInterstitialLoaded, whose callbacks below drive the overlay.
        ThaliaAdManager.getInstance().setContext(this, this, this);
        ThaliaAdManager.getInstance().setLogOnOf(true);
        // The load starts before the countdown; its result arrives in interstitialLoaded.
        ThaliaAdManager.getInstance().loadAppOpenAd(getApplicationContext(), this);
        ThaliaAdManager.getInstance().setTestDevice("C2FC813300E0DF1DFC5352D246C992AC");

        //Typeface
        mTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.typeface_name));

        //StartButton
        startBtn = findViewById(R.id.start_button);
        startBtn.setTypeface(mTypeface);
        startBtn.setOnClickListener(this);

        //MoreAppsButton
        moreAppsBtn = findViewById(R.id.more_apps_button);
        moreAppsBtn.setTypeface(mTypeface);
        moreAppsBtn.setOnClickListener(this);

        //Privacy
        txtPrivacyPolicy = findViewById(R.id.privacy_policy_text);
        txtPrivacyPolicy.setTypeface(mTypeface);
        txtPrivacyPolicy.setOnClickListener(this);

        // Called last so the views the timer touches already exist.
        initLoading();
    }


    @Override
    protected void onResume() {
        super.onResume();

        inFocus = true;

        // Resumes only a timer that was paused and not cancelled.
        if (mCountDownTimer != null && resumeCounter) {
            mCountDownTimer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        inFocus = false;

        // A cancelled timer is null here, so only a running countdown is paused.
        if (mCountDownTimer != null) {
            mCountDownTimer.pause();
            resumeCounter = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike the other screens, back closes this one without trying an interstitial.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_apps_button:
                // Hands the URI to whichever app handles ACTION_VIEW.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=7125614350471173442");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.privacy_policy_text:
                startActivity(new Intent(MainActivity.this, PrivacyPolicyActivity.class));
                break;
            case R.id.start_button:
                startActivity(new Intent(MainActivity.this, OptionsActivity.class));
                break;
        }
    }

    @Override
    public void interstitialClosed(int id) {
        // Closing the Start ad removes the overlay at once, with no fade; closing the Exit ad
        // finishes the activity.
        if (id == getResources().getInteger(R.integer.Start)) {
            loadingHolder.setVisibility(View.GONE);
        } else if (id == getResources().getInteger(R.integer.Exit)) {
            System.gc();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Also starts loading every interstitial, on each call. After three seconds the ad is shown if
     * it loaded and is still wanted, otherwise the overlay fades; before that the result is only
     * stored, so a failure at one second becomes START_AD_ERROR and the three-second tick fades
     * the overlay.
     */
    @Override
    public void interstitialLoaded(boolean isLoaded) {
        //Initialize Interstitials
        ThaliaAdManager.getInstance().LoadAllInterstititials();

        //:::Start ad:::
         if(minTimePassed) {
            if (isLoaded && showAppStart) {
                ThaliaAdManager.getInstance().showAppOpenAd(MainActivity.this, MainActivity.this, getResources().getInteger(R.integer.Start));
            } else {
                showAppStart = false;
                loadingHolder.animate().alpha(0.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        loadingHolder.setVisibility(View.GONE);
                    }
                });

                if(mCountDownTimer != null){
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        }
        else{
            if (isLoaded) {
                startIsLoaded = ThaliaAdManager.START_AD_LOADED;
            }
            else{
                startIsLoaded = ThaliaAdManager.START_AD_ERROR;
            }
        }

    }
}
