package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.MediaContent: the
// image or video of a native ad, handed from NativeAd.getMediaContent() to MediaView.
public interface MediaContent {
}
