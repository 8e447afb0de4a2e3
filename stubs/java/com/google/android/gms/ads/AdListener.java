package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdListener: the
// callbacks of a banner (AdView) or an AdLoader. Every method does nothing by default.
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
