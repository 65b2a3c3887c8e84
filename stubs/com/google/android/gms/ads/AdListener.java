package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (the ad service is not served here): the app
 * overrides onAdLoaded, which the stand-in InterstitialAd never calls, since no ad ever loads.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
