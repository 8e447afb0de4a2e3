package com.facebook.ads;

// Stand-in for the Facebook Audience Network interface com.facebook.ads.InterstitialAdListener.
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDismissed(Ad ad);
}
