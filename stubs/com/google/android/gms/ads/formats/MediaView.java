/* Stand-in for Google Mobile Ads' MediaView (ad services are not rebuilt here): an empty frame, as the placeholder ads have no video. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
