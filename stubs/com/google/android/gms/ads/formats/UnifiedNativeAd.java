/*
 * Stand-in for Google Mobile Ads' UnifiedNativeAd (ad services are not rebuilt here): a placeholder
 * ad with a headline, a body, a call to action and one plain image, no video.
 */
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd extends NativeAd {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }

    public List<NativeAd.Image> getImages() {
        return Collections.singletonList(new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.GRAY);
            }
        });
    }

    public String getHeadline() {
        return "Test native ad";
    }

    public String getBody() {
        return "A placeholder ad from the stand-in ad service.";
    }

    public String getCallToAction() {
        return "Install";
    }

    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
