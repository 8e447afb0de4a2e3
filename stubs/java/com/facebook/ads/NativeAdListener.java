package com.facebook.ads;

// Stand-in for the Facebook Audience Network interface com.facebook.ads.NativeAdListener.
public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
