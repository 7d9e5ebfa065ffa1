/*
 * Stand-in for Google Mobile Ads' AdLoader for native ads (ad services are not rebuilt here).
 * loadAd is answered later on the main looper by StandInAdServer with a placeholder UnifiedNativeAd.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest adRequest) {
        StandInAdServer.load(builder.context, () -> {
            builder.adListener.onAdLoaded();
            builder.nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
        }, error -> builder.adListener.onAdFailedToLoad(error));
    }

    public static class Builder {
        private final Context context;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener = new AdListener() {
        };

        /**
         * The ad unit ID is ignored here, while the real builder loads ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        /**
         * Options are ignored here, unlike the real builder.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
