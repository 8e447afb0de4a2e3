package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdLoadCallback: the
// load result of a full-screen ad (app-open, interstitial, rewarded, rewarded interstitial).
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
