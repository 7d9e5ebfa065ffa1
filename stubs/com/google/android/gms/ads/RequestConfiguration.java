/* Stand-in for Google Mobile Ads' RequestConfiguration (ad services are not rebuilt here): holds no settings. */
package com.google.android.gms.ads;

public class RequestConfiguration {
}
