/*
 * Lets the user pick a lava color from a two-column grid, then saves it and sends it to the Unity
 * scene. Grid taps arrive through onGridItemClick, which updates the pending colorsIndex and the
 * highlight; nothing is stored until the set button writes the index to the default shared
 * preferences and sends it as a string to the Unity object "Main". The banner is created in
 * onCreate, placed in its holder only when bannerLoaded reports success, and paused, resumed and
 * destroyed with the activity. Both leaving paths go through onBackPressed, which finishes at once
 * unless a Back interstitial is shown, in which case interstitialClosed finishes.
 */
package com.evbetor.lava.live.wallpaper.touch.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.gms.ads.AdView;
import com.evbetor.lava.live.wallpaper.touch.R;
import com.evbetor.lava.live.wallpaper.touch.adapters.GridSingleItemAdapter;
import com.evbetor.lava.live.wallpaper.touch.helpers.StaticVariables;
import com.evbetor.lava.live.wallpaper.touch.helpers.ThaliaAdManager;
import com.evbetor.lava.live.wallpaper.touch.interfaces.GridItemClickListener;
import com.unity3d.player.UnityPlayer;

public class ColorActivity extends Activity implements
        ThaliaAdManager.BannerListenerInterface, View.OnClickListener, GridItemClickListener,ThaliaAdManager.OnInterstitialClosed {

    // index of the currently selected color
    int colorsIndex;

    ImageView backBtn;
    TextView headerTitle;
    TextView setBtn;

    RecyclerView colorsRecycler;
    GridSingleItemAdapter colorsAdapter;

    Typeface mTypeface;

    /**
     * Default shared preferences, the same store OptionsActivity reads, holding the color index
     * under CUSTOMIZATION_COLOR; it is obtained in onCreate before any other lifecycle method uses
     * it.
     */
    private SharedPreferences mDefaultPreferences;
    /**
     * Only logs; it is registered in onResume and unregistered in onPause, so it hears changes
     * only while this screen is in the foreground.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        public void onSharedPreferenceChanged(SharedPreferences prefs,
                                              String key) {
            Log.v("PREF_TEST", "android: onSharedPreferenceChanged");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (mDefaultPreferences == null) {
            mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        }
        mDefaultPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);

        if (Banner != null) {
            Banner.resume();
        }

        // Re-applies the highlight for the pending index when the screen returns; the adapter is
        // null only if onCreate has not built the grid.
        if (colorsAdapter != null)
            colorsAdapter.setSelectedItem(colorsIndex);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Relies on onCreate having set the preferences, since onPause always follows it.
        mDefaultPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);

        if (Banner != null) {
            Banner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is torn down before super.onDestroy so its resources are released while the
        // activity still exists.
        if (Banner != null) {
            Banner.destroy();
        }

        super.onDestroy();
    }

    AdView Banner;
    RelativeLayout BannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_color);

        BannerLayout = findViewById(R.id.BannerHolder);
        // The banner is created with this activity as its listener but not yet attached;
        // bannerLoaded adds it to BannerLayout once loading succeeds.
        Banner = ThaliaAdManager.getInstance().createBanner(ColorActivity.this, this);

        if (mDefaultPreferences == null) {
            mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        }

        //Typeface
        mTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.typeface_name));

        //BackButton
        backBtn = findViewById(R.id.back_button);
        backBtn.setOnClickListener(this);

        //Header
        headerTitle = findViewById(R.id.header_title);
        headerTitle.setTypeface(mTypeface);
        //Set
        setBtn = findViewById(R.id.set_button);
        setBtn.setTypeface(mTypeface);
        setBtn.setOnClickListener(this);
        // Read the saved index
        colorsIndex = mDefaultPreferences.getInt(StaticVariables.CUSTOMIZATION_COLOR, 0);

        // Set up the recyclerview
        colorsRecycler = findViewById(R.id.recycler_view_grid);
        // The activity is passed for both constructor arguments; it implements
        // GridItemClickListener, whose onGridItemClick below receives taps.
        colorsAdapter = new GridSingleItemAdapter(this, this);
        colorsRecycler.setAdapter(colorsAdapter);
        colorsRecycler.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) colorsRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        colorsRecycler.setHasFixedSize(false);
        // Two columns, scrolling vertically, in normal order.
        colorsRecycler.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

        // Highlights the saved index, or 0 when none was saved, before the user taps anything.
        colorsAdapter.setSelectedItem(colorsIndex);

    }

    @Override
    public void onBackPressed() {
        // showInterstitial returning false means no ad was shown, so the screen closes here;
        // otherwise interstitialClosed closes it after the ad.
        if(!ThaliaAdManager.getInstance().showInterstitial(getResources().getInteger(R.integer.Back), ColorActivity.this)){
            finish();
        }
    }

    @Override
    public void bannerLoaded(boolean success) {
        // Attaches only on success; removeAllViews keeps a second successful load from adding the
        // banner twice.
        if(success && Banner != null && BannerLayout != null){
            BannerLayout.removeAllViews();
            BannerLayout.addView(Banner);
            BannerLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.set_button:
                // Save the selected index in shared prefs
                mDefaultPreferences.edit().putInt(StaticVariables.CUSTOMIZATION_COLOR, colorsIndex).apply();
                // After saving, the index goes to Unity as text, for example index 3 is sent as
                // "3".
                UnityPlayer.UnitySendMessage( "Main", "SetLavaColor", String.valueOf(colorsIndex)  );
                Log.v("colorIndex",String.valueOf(colorsIndex));
                Log.v("PREF_TEST", "android: onClick PREF_INDEX_BACKGROUND");
                // Leaves through the same interstitial path as the back button.
                onBackPressed();
        }
    }

    /**
     * Only changes the pending selection; leaving without pressing set keeps the saved color
     * unchanged.
     */
    @Override
    public void onGridItemClick(int index) {
        // The index selected
        this.colorsIndex = index;

        // Call the adapter to highlight the selected item
        colorsAdapter.setSelectedItem(index);
    }


    @Override
    public void interstitialClosed(int id) {
        // Only the Back interstitial finishes this screen; other ids are ignored.
        if(id == getResources().getInteger(R.integer.Back)){ finish(); }
    }

}
