/* Stand-in for Google Mobile Ads' NativeAd (ad services are not rebuilt here): its Image type. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
