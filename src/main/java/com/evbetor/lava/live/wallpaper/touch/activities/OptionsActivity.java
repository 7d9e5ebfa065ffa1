/*
 * Offers the touch toggle, the color picker and a live wallpaper preview, passing each choice to
 * the Unity scene with UnitySendMessage. onCreate reads the touch setting from the default shared
 * preferences (true when absent) and sends it to Unity at once so the scene matches the stored
 * value; each tap on the toggle flips it, updates the label, notifies Unity and saves it. A native
 * ad is requested in onCreate and delivered to nativeLoaded, which fills an inflated layout
 * through populateUnifiedNativeAdView and places it in NativeHolder. Back goes through a Back
 * interstitial, with interstitialClosed finishing the screen after the ad.
 */
package com.evbetor.lava.live.wallpaper.touch.activities;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.evbetor.lava.live.wallpaper.touch.R;
import com.evbetor.lava.live.wallpaper.touch.helpers.StaticVariables;
import com.evbetor.lava.live.wallpaper.touch.helpers.ThaliaAdManager;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class OptionsActivity extends Activity implements View.OnClickListener, ThaliaAdManager.OnInterstitialClosed, ThaliaAdManager.NativeListenerInterface {

    /**
     * In-memory copy of the CUSTOMIZATION_FINGER preference; it is saved after every toggle.
     */
    private boolean touchOn;

    ImageView backBtn;


    TextView custom1;
    TextView custom2;
    TextView previewBtn;
    Typeface mTypeface;


    RelativeLayout NativeHolder;

    /**
     * Set in onCreate before onResume registers the listener on it.
     */
    private SharedPreferences mDefaultPreferences;
    private final SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        public void onSharedPreferenceChanged(SharedPreferences prefs,
                                              String key) {
            Log.v("PREF_TEST", "android: onSharedPreferenceChanged");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mDefaultPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDefaultPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);

    }


    @Override
    protected void onDestroy() {
        // Releases the native ad held on screen.
        if(mUnifiedNativeAd != null){
            mUnifiedNativeAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * The single native ad currently shown; nativeLoaded destroys the old one before storing a new
     * one.
     */
    UnifiedNativeAd mUnifiedNativeAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        if (mDefaultPreferences == null) {
            mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        }



        // The single-argument setContext is used here; the native ad is then requested with this
        // activity as NativeListenerInterface.
        ThaliaAdManager.getInstance().setContext(OptionsActivity.this);
        ThaliaAdManager.getInstance().loadNativeAd(OptionsActivity.this);

        NativeHolder = findViewById(R.id.main_native_ad_holder);

        //Typeface
        mTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.typeface_name));

        //BackButton
        backBtn = findViewById(R.id.back_button);
        backBtn.setOnClickListener(this);


        //Custom1
        custom1 = findViewById(R.id.custom_1);
        custom1.setTypeface(mTypeface);
        custom1.setOnClickListener(this);

        //Custom2
        custom2 = findViewById(R.id.custom_2);
        custom2.setTypeface(mTypeface);
        custom2.setOnClickListener(this);

        //PreviewButton
        previewBtn = findViewById(R.id.preview_button);
        previewBtn.setTypeface(mTypeface);
        previewBtn.setOnClickListener(this);

        // With no stored value the default is true, so the first launch shows the "on" label and
        // sends "1".
        touchOn = mDefaultPreferences.getBoolean(StaticVariables.CUSTOMIZATION_FINGER, true);
        if(touchOn == true){
            custom2.setText(getString(R.string.custom_2_on));
            UnityPlayer.UnitySendMessage( "Main", "TouchOnOff", "1"  );
        }
        else {
            custom2.setText(getString(R.string.custom_2_off));
            UnityPlayer.UnitySendMessage( "Main", "TouchOnOff","0"  );
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.custom_1:
                // Tells the Unity "Main Camera" object to run DisableEmmiters before the color
                // screen opens.
                UnityPlayer.UnitySendMessage( "Main Camera", "DisableEmmiters", "Hello"  );
                startActivity(new Intent(OptionsActivity.this, ColorActivity.class));
                break;
            case R.id.custom_2:
                // Each branch keeps three things in step: the flag, the value sent to Unity ("1"
                // on, "0" off) and the button label.
                if(touchOn == true) {
                    touchOn = false;
                    UnityPlayer.UnitySendMessage( "Main", "TouchOnOff", "0"  );
                    custom2.setText(getString(R.string.custom_2_off));
                }
                else {
                    touchOn = true;
                    UnityPlayer.UnitySendMessage( "Main", "TouchOnOff", "1" );
                    custom2.setText(getString(R.string.custom_2_on));
                }

                // Saved after the flip so the next onCreate sends Unity the same value.
                mDefaultPreferences.edit().putBoolean(StaticVariables.CUSTOMIZATION_FINGER, touchOn).apply();
                break;
            case R.id.preview_button:
                UnityPlayer.UnitySendMessage( "Main Camera", "SetLavaColorAndTouch", "Hello"  );
                // Opens the system live wallpaper preview for UnityWallpaperService rather than a
                // chooser.
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(OptionsActivity.this,  UnityWallpaperService.class));
                startActivity(intent);
                // startActivity returns before the preview appears, so this message is sent while
                // the preview is still starting.
                UnityPlayer.UnitySendMessage( "Main Camera", "Start", "Hello"  );
                break;
        }
    }

    @Override
    public void onBackPressed(){
        // Closes here only when no interstitial was shown; otherwise interstitialClosed closes the
        // screen after the ad.
        if(!ThaliaAdManager.getInstance().showInterstitial(getResources().getInteger(R.integer.Back), OptionsActivity.this)){
            finish();
        }
    }


    @Override
    public void interstitialClosed(int id) {
        if(id == getResources().getInteger(R.integer.Back)){ finish(); }
    }


    @Override
    public void nativeLoaded(UnifiedNativeAd ad) {
        // The previous ad is destroyed before being replaced, so only one is held.
        if(mUnifiedNativeAd != null){
            mUnifiedNativeAd.destroy();
        }

        // Inflated with no parent; it is attached to NativeHolder only after it has been filled.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.native_ad_app_install, null);

        mUnifiedNativeAd = ad;

        Log.e("Native", "ID: " + mUnifiedNativeAd.toString());

        // An exception during filling or attaching is logged and the ad is not shown, but it stays
        // in mUnifiedNativeAd, so onDestroy still destroys it.
        try{
            populateUnifiedNativeAdView(mUnifiedNativeAd, adView);
            if (NativeHolder != null) {
                NativeHolder.removeAllViews();
                NativeHolder.addView(adView);
                NativeHolder.setVisibility(View.VISIBLE);
                Log.e("NATIVE", "ADDED!");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Assigns either the media view or the image view according to video content, then the
     * headline, body and call-to-action, and registers the ad with setNativeAd last so
     * registration sees every assigned view.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Pass a VideoLifecycleCallbacks object to the VideoController.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            // Only calls the default handler; the callback reacts to nothing.
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = adView.findViewById(R.id.mediaView);
        ImageView mainImageView = adView.findViewById(R.id.imgMainImage);

        // Show the media view for video ads, otherwise the first image.
        if (vc.hasVideoContent()) {
            // Video ads play in the MediaView and the static image is hidden.
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // Uses the first image; an empty image list makes get(0) throw, which is caught,
            // leaving the image view blank.
            try{
                List<NativeAd.Image> images = nativeAd.getImages();
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        // Set other ad assets.

        adView.setHeadlineView(adView.findViewById(R.id.txtTittle));
        adView.setBodyView(adView.findViewById(R.id.txtBody));
        // The call-to-action view is cast to Button below, so the layout must declare btnCTA as a
        // Button.
        adView.setCallToActionView(adView.findViewById(R.id.btnCTA));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Register the populated view with the native ad.
        adView.setNativeAd(nativeAd);
    }


}
