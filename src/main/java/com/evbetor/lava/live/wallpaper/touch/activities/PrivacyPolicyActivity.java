/*
 * Shows the privacy policy layout and sets its header and body to one typeface, loaded from the
 * assets under the file name held in a string resource.
 */
package com.evbetor.lava.live.wallpaper.touch.activities;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.evbetor.lava.live.wallpaper.touch.R;

/**
 * Shows the privacy policy text from the resources. Back closes it.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById finds nothing and
        // setTypeface is called on null.
        setContentView(R.layout.activity_privacy_policy);

        //Typeface
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.typeface_name));
        ((TextView) findViewById(R.id.privacy_policy_header)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.privacy_policy_content)).setTypeface(mTypeface);
    }
}
