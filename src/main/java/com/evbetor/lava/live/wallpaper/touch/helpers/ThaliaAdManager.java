/*
 * Wraps AdMob and Unity Ads behind one lazily created singleton that loads and shows banners,
 * native ads, app-open ads and interstitials, and reports results through the small callback
 * interfaces it declares. setContext with an Activity must run first: it stores the activity, its
 * application context and the close and load callbacks, then initializes MobileAds, and most other
 * methods read those fields. Each interstitial is held in an inner MyInterstitial that starts
 * loading when it is built. Each one keeps a countdown in shared preferences, so a show request
 * only displays an ad every fireRate calls. When a Unity ad finishes, the event goes back through
 * the same close callback and, for the reward placement, to the reward listener.
 */
package com.evbetor.lava.live.wallpaper.touch.helpers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.evbetor.lava.live.wallpaper.touch.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class ThaliaAdManager {
    public final static int START_AD_NO_RESPONSE = 0;
    public final static int START_AD_LOADED = 1;
    public final static int START_AD_ERROR = 2;
    private static final String LOG_TAG = "THALIA_AD_MANAGER";
    /**
     * destroyInstance clears this, so the next getInstance builds a fresh manager whose
     * interstitialsLoaded is false again.
     */
    private static ThaliaAdManager ourInstance;
    /**
     * Static and false by default, so PrintV and PrintE stay silent until setLogOnOf(true) is
     * called. Being static, it also keeps its value across destroyInstance.
     */
    private static boolean LogOn;
    /**
     * Guards LoadAllInterstititials so the interstitial array is built only once per manager
     * instance.
     */
    private boolean interstitialsLoaded = false;
    private Context mAppContext;
    private Activity mActivity;
    private int unityInterstitialCode;
    private String testDevice = "";
    /**
     * Keyed by the index into the action_names resource array; showInterstitial looks ads up by
     * that same index, passed in as actionType.
     */
    private SparseArray<MyInterstitial> interstitials;
    private RewardedAd mRewardedAd;
    private IRewardVideoFinished iRewardVideoFinished;
    private OnInterstitialClosed interstitialClosedInterface;
    private OnInterstitialLoaded startLoadedInterface;
    private MyInterstitial mStartInterstitial;
    boolean shouldGetReward = false;
    private AppOpenAd mAppOpenAd = null;
    private static boolean isShowingAppOpenAd = false;

    private ThaliaAdManager() {
    }

    /**
     * Creates the single instance on the first call; later calls return the same object until
     * destroyInstance clears it.
     */
    public static ThaliaAdManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new ThaliaAdManager();
        }
        return ourInstance;
    }

    public void setTestDevice(String deviceId) {
        testDevice = deviceId;
    }

    /**
     * Must run before loadUnityInterstitial and loadStartInterstitial, which read string resources
     * through mActivity. The two callbacks stored here are the ones the start MyInterstitial and
     * the Unity listener report to.
     */
    public void setContext(Activity activity, OnInterstitialClosed onInterstitialClosed, OnInterstitialLoaded onInterstitialLoaded) {
        Log.v(LOG_TAG, "To see ThaliaAdManager Ad Logs filter logcat with " + LOG_TAG);
        Log.v(LOG_TAG, "To turn logs off after getting an instance of ThaliaAdManager call method setLogOnOf(false)");

        mActivity = activity;
        mAppContext = activity.getApplicationContext();
        interstitialClosedInterface = onInterstitialClosed;
        this.startLoadedInterface = onInterstitialLoaded;
        RequestConfiguration configuration = MobileAds.getRequestConfiguration();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(mAppContext);
    }

    /**
     * Replaces only the application context; the activity and callbacks set by the other overload
     * stay as they were.
     */
    public void setContext(Context context){
        mAppContext = context;
    }

    public void loadUnityInterstitial(){
        // The Unity game id comes from a string resource read through mActivity, so
        // setContext(Activity, ...) must have run first.
        UnityAds.addListener(new UnityAdsListener());
        UnityAds.initialize(mAppContext, mActivity.getString(R.string.exit_unity_interstitial_id));
    }

    /**
     * The start interstitial uses the constructor that takes the close and load callbacks, and its
     * id comes from the Start integer resource.
     */
    private void loadStartInterstitial() {
        String id = mActivity.getString(R.string.start_admob_interstitial_id);
        mStartInterstitial = new MyInterstitial(mAppContext, interstitialClosedInterface, startLoadedInterface, id,
                mAppContext.getResources().getInteger(R.integer.Start));
    }

    private void loadInterstitials() {
        try {
            interstitials = new SparseArray<>();
            if (mAppContext != null) {
                PrintE("LoadInterstitial using getApplicationContext!");
                String id;
                // Each index x pairs action_names[x] with admob_interstitial_id[x] and
                // interstital_fire_rate[x]. Both of those arrays need at least as many entries as
                // action_names; otherwise an index exception lands in the catch, and only the ads
                // appended before it remain.
                for (int x = 0; x < mAppContext.getResources().getStringArray(R.array.action_names).length; x++) {
                    id = mAppContext.getResources().getStringArray(R.array.admob_interstitial_id)[x];
                    MyInterstitial interstitial = new MyInterstitial(mAppContext,id, x, mAppContext.getResources().getIntArray(R.array.interstital_fire_rate)[x]);
                    interstitials.append(x, interstitial);
                }
            } else if (mActivity != null) {
                PrintE("LoadInterstitial using Activity!");
                String id;
                for (int x = 0; x < mActivity.getResources().getStringArray(R.array.action_names).length; x++) {
                    id = mAppContext.getResources().getStringArray(R.array.admob_interstitial_id)[x];
                    MyInterstitial interstitial = new MyInterstitial( mAppContext,id, x, mAppContext.getResources().getIntArray(R.array.interstital_fire_rate)[x]);
                    interstitials.append(x, interstitial);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when an ad was actually shown. If there is no start ad, or it throws, the
     * result is false.
     */
    public boolean showStartInterstitial(OnInterstitialClosed onInterstitialClosed) {
        boolean isInterShowStarted = false;
        try {
            if (mStartInterstitial != null) {
                isInterShowStarted = mStartInterstitial.showInterstitialStart(onInterstitialClosed);
            }
        } catch (Throwable ignored) {
        }
        return isInterShowStarted;
    }

    public boolean showInterstitial(int actionType, OnInterstitialClosed onInterstitialClosed) {
        boolean isInterShowStarted = false;
        try {
            if (interstitials != null) {
                // An actionType with no entry makes get return null. The exception that follows is
                // swallowed by the catch, so the method returns false.
                isInterShowStarted = interstitials.get(actionType).showInterstitial(onInterstitialClosed);
            }
        } catch (Throwable ignored) {
        }
        return isInterShowStarted;
    }

    public void LoadAllInterstititials() {
        if (!interstitialsLoaded) {
            Log.e(LOG_TAG, "LoadAllInterstititials");
            loadInterstitials();
            interstitialsLoaded = true;
        } else {
            Log.e(LOG_TAG, "LoadAllInterstititials Not Needed!");
        }
    }

    /**
     * Returns the AdView at once, before the ad has loaded; the listener later reports true or
     * false through bannerLoaded. Any exception during setup returns null, so callers must check
     * the result.
     */
    public AdView createBanner(Context mContext, BannerListenerInterface bannerLoaded) {
        AdView mAdView = null;
        PrintV("create Admob Banner");
        try {
            mAdView = new AdView(mContext);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(mContext.getString(R.string.admob_banner_id));
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    PrintE("Admob Banner onAdFailedToLoad: " + loadAdError.getMessage());
                    bannerLoaded.bannerLoaded(false);
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdLoaded() {
                    PrintV("Admob Banner onAdLoaded");
                    bannerLoaded.bannerLoaded(true);
                    super.onAdLoaded();
                }
            });
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            mAdView.loadAd(adRequest);
        } catch (Exception ignored) {
            return null;
        }

        return mAdView;
    }

    /**
     * Clears the contexts and the static instance, so getInstance afterwards returns a new
     * manager. The Unity listener checks mAppContext before it reports a close.
     */
    public void destroyInstance() {
        if (mAppContext != null) {
            mAppContext = null;
        }
        if (mActivity != null) {
            mActivity = null;
        }
        if (ourInstance != null) {
            ourInstance = null;
        }
        PrintV("destroy ad manager instance!");
    }

    public void setLogOnOf(boolean on) {
        LogOn = on;
    }

    private static void PrintV(String message) {
        if (LogOn) {
            Log.v(LOG_TAG, message);
        }
    }

    private static void PrintE(String message) {
        if (LogOn) {
            Log.e(LOG_TAG, message);
        }
    }

    private void PrintD(String message) {
        if (LogOn) {
            Log.d(LOG_TAG, message);
        }
    }

    /**
     * Each loaded ad is passed to the listener. When an ad is opened, onAdOpened starts another
     * load with the same listener, so the caller receives a fresh ad to show next. Load failures
     * are only logged, and the listener is not called.
     */
    public void loadNativeAd(NativeListenerInterface mNativeListenerInterface) {
        AdLoader.Builder builder = new AdLoader.Builder(mAppContext, mAppContext.getString(R.string.admob_native_id));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                mNativeListenerInterface.nativeLoaded(unifiedNativeAd);
            }
        });


        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                PrintE("Native failed to load: " + loadAdError.getMessage());
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                PrintE("Native clicked");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                PrintE("Native opened");
                loadNativeAd(mNativeListenerInterface);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * If an ad is already held, the method returns early and interstitialLoaded is never called,
     * so callers should check isAppOpenAdReady first. The given context replaces mAppContext. The
     * loaded ad stays in mAppOpenAd until showAppOpenAd uses it up.
     */
    public void loadAppOpenAd(Context context, OnInterstitialLoaded interstitialLoaded) {
        Log.v(LOG_TAG, "start loading app open");
        if(isAppOpenAdReady()){
            Log.v(LOG_TAG, "isAppOpenAdReady > return");
            return;
        }
        mAppContext = context;
        final AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        Log.v(LOG_TAG, "app open loaded");
                        mAppOpenAd = ad;
                        interstitialLoaded.interstitialLoaded(true);
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(LOG_TAG, "app open error: "+loadAdError.getMessage());
                        interstitialLoaded.interstitialLoaded(false);
                    }
                };
        Log.v(LOG_TAG, "load");
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(mAppContext, mAppContext.getString(R.string.app_open_id), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAppOpenAdReady() {
        return mAppOpenAd != null;
    }

    /**
     * If an ad is already showing or none is loaded, nothing happens and onInterstitialClosed is
     * not called, so the caller must not wait for it in that case. adType is handed back unchanged
     * to the close callback.
     */
    public void showAppOpenAd(Activity activity, OnInterstitialClosed onInterstitialClosed, int adType) {
        // The static flag blocks a second show while one is on screen. It turns true only when the
        // ad is shown and false only on dismissal. Each ad shows once, so it is dropped when it is
        // dismissed or fails to show, and the next loadAppOpenAd requests a new one.
        if (!isShowingAppOpenAd && isAppOpenAdReady()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            isShowingAppOpenAd = false;
                            mAppOpenAd = null;
                            onInterstitialClosed.interstitialClosed(adType);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show drops the ad and reports a close with adType, just as
                            // a dismissal does, so the caller carries on the same way.
                            Log.e(LOG_TAG, adError.getMessage());
                            mAppOpenAd = null;
                            onInterstitialClosed.interstitialClosed(adType);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAppOpenAd = true;
                        }
                    };

            mAppOpenAd.show(activity, fullScreenContentCallback);
        }
    }

    public interface IRewardVideoFinished {
        void onRewardVideoFinished(boolean shouldGetReward);
    }

    public interface OnInterstitialLoaded {
        void interstitialLoaded(boolean loaded);
    }

    public interface OnInterstitialClosed {
        void interstitialClosed(int actionType);
    }

    public interface BannerListenerInterface {
        void bannerLoaded(boolean loaded);
    }

    public interface NativeListenerInterface {
        void nativeLoaded(UnifiedNativeAd unifiedNativeAdd);
    }

    /**
     * Owns one AdMob interstitial and a countdown stored in the MY_PREF preferences under "RATE"
     * plus interstitialID. Both constructors reset that countdown to fireRate and start loading at
     * once, so the count restarts whenever the objects are rebuilt.
     */
    class MyInterstitial {
        private final int fireRate;
        private final int interstitialID;
        private final Context mContext;
        private InterstitialAd mInterstitialAdAdMob;
        /**
         * Lets the first showInterstitial call on this object skip the countdown.
         */
        private boolean firstTime = true;
        private OnInterstitialClosed mOnInterstitialClosed;

        private void SetInterstitalNull(){
            mInterstitialAdAdMob = null;
        }

        /**
         * Start-ad constructor. fireRate is fixed at 1, so every showInterstitialStart call is
         * due, and load success or failure goes to onInterstitialLoaded. Unlike the action
         * constructor, its close handler requests no further ad.
         */
        MyInterstitial(Context context, OnInterstitialClosed onInterstitialClosed,
                       OnInterstitialLoaded onInterstitialLoaded,
                       String admobID, int id) {
            Log.e("Create Interstitial", "START - ID: " + id);
            fireRate = 1;
            interstitialID = id;
            mContext = context;

            //reset rate
            mContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE"+interstitialID,fireRate).apply();

            mInterstitialAdAdMob = new InterstitialAd(context);
            mInterstitialAdAdMob.setAdUnitId(admobID);

            mOnInterstitialClosed = onInterstitialClosed;
            AdListener adListener = new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // mOnInterstitialClosed starts as the constructor argument and is replaced on
                    // each showInterstitialStart call, so the latest caller is the one notified.
                    mOnInterstitialClosed.interstitialClosed(id);
                    PrintE("Action Start AdMob closed");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    PrintE("Action Start AdMob onAdFailedToLoad: " + loadAdError.getMessage());
                    onInterstitialLoaded.interstitialLoaded(false);
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    PrintE("Action Start AdMob onAdLeftApplication");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    PrintE("Action Start AdMob onAdOpened");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    PrintE("Action Start AdMob onAdLoaded");
                    onInterstitialLoaded.interstitialLoaded(true);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    PrintV("Action Start AdMob onAdClicked");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    PrintV("Action Start AdMob onAdImpression");
                }
            };
            mInterstitialAdAdMob.setAdListener(adListener);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            mInterstitialAdAdMob.loadAd(adRequest);
        }

        /**
         * Action-ad constructor. No close callback is stored here; showInterstitial sets
         * mOnInterstitialClosed before it calls show, so the callback is in place by the time
         * onAdClosed fires.
         */
        MyInterstitial(Context context, String admobID, int id, int rate) {
            fireRate = rate;
            interstitialID = id;
            mContext = context;

            mInterstitialAdAdMob = new InterstitialAd(context);
            mInterstitialAdAdMob.setAdUnitId(admobID);
            mContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE"+interstitialID,fireRate).apply();
            AdListener adListener = new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    mOnInterstitialClosed.interstitialClosed(id);
                    // Requests the next ad right after closing so the next due show has one ready.
                    // Load failures are only logged, and no further request is made from here.
                    if (!mInterstitialAdAdMob.isLoaded()) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mInterstitialAdAdMob.loadAd(adRequest);
                    }
                    PrintV("Action AdMob closed");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    PrintE("Action AdMob onAdFailedToLoad: " + loadAdError.getMessage());
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    PrintV("Action AdMob onAdLeftApplication " + id);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    PrintV("Action AdMob onAdOpened " + id);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    PrintV("Action  AdMob onAdLoaded " + id);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    PrintV("Action  AdMob onAdClicked " + id);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    PrintV("Action AdMob onAdImpression " + id);
                }
            };
            mInterstitialAdAdMob.setAdListener(adListener);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            mInterstitialAdAdMob.loadAd(adRequest);
        }

        /**
         * With fireRate 1 the stored value is 1, so rates becomes 0 on every call and an ad is due
         * each time. The counter is reset to fireRate before isLoaded is checked, so an unloaded
         * ad still uses up that turn and the method returns false.
         */
        boolean showInterstitialStart(OnInterstitialClosed onInterstitialClosed) {
            mOnInterstitialClosed = onInterstitialClosed;
            int rates = mContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).getInt("RATE"+interstitialID, fireRate);
            rates = rates - 1;

            Log.e("RATE_start", "Interstitial ID: " + interstitialID + " Rate: " + rates);

            if (rates <= 0) {
                mContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE"+interstitialID,fireRate).apply();
                if(mInterstitialAdAdMob == null || !mInterstitialAdAdMob.isLoaded()) {
                    PrintE("FAIL TO SHOW START INTERSTITIAL!");
                    return false;
                } else {
                    mInterstitialAdAdMob.show();
                    PrintE("SHOW START INTERSTITIAL!");
                    return true;
                }

            } else {
                mContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE"+interstitialID,rates).apply();
            }
            return false;
        }

        /**
         * Worked example with fireRate 3. The constructor stores 3. Call 1 is forced to 0 by
         * firstTime, so it shows if loaded and stores 3. Call 2 computes 2 and stores it. Call 3
         * computes 1 and stores it. Call 4 computes 0, stores 3 and shows. After the first call,
         * one in every three calls is due.
         */
        boolean showInterstitial(OnInterstitialClosed onInterstitialClosed) {
            mOnInterstitialClosed = onInterstitialClosed;
            int rates = mContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).getInt("RATE"+interstitialID, fireRate);
            rates = rates - 1;
            if(firstTime){
                firstTime = false;
                rates = 0;
            }
            Log.e("RATE", "Interstitial ID: " + interstitialID + " Rate: " + rates);

            if (rates <= 0) {
                // The reset happens before the loaded check, so a due turn with no ready ad is
                // skipped rather than retried on the next call.
                mContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE"+interstitialID,fireRate).apply();

                if(mInterstitialAdAdMob == null || !mInterstitialAdAdMob.isLoaded()) {
                    return false;
                } else {
                    mInterstitialAdAdMob.show();
                    PrintE("SHOW INTERSTITIAL!");
                    return true;
                }
            } else {
                // Saving the decremented value makes the countdown persist across calls and across
                // MyInterstitial objects with the same interstitialID.
                mContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE"+interstitialID,rates).apply();
            }
            return false;
        }
    }

    /**
     * Every callback logs its event. Only a finish also reports the reward outcome and a close.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
            PrintE("onUnityAdsReady " + placementId);
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            PrintE("onUnityAdsStart " + placementId);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            PrintE("onUnityAdsFinish " + placementId + ", finish state: " + finishState.toString());
            // Only the rewardedVideo placement reports a reward, to a listener if one is set, and
            // only a COMPLETED finish counts as earned.
            if (placementId.equals("rewardedVideo") && iRewardVideoFinished != null) {
                iRewardVideoFinished.onRewardVideoFinished(finishState == UnityAds.FinishState.COMPLETED);
            }
            // mAppContext is null after destroyInstance, so a finish arriving then does not reach
            // the close callback. Otherwise interstitialClosedInterface receives
            // unityInterstitialCode as the action type.
            if (mAppContext != null) {
                interstitialClosedInterface.interstitialClosed(unityInterstitialCode);
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            PrintE("onUnityAdsError " + message + ", error: " + unityAdsError.toString());
        }
    }
}
