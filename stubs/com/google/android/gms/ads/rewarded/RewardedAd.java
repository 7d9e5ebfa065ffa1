/* Stand-in for Google Mobile Ads' RewardedAd (ad services are not rebuilt here): a type only; the app never loads one. */
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
