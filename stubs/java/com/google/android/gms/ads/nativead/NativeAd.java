/*
 * The SDK's destroy, getImages, getPrice and getStore methods are absent here.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.nativead.NativeAd: the
// assets of a loaded native ad. No native ad ever fills with the stand-in AdLoader, so no
// instance ever exists.
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract MediaContent getMediaContent();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    /** An image asset of a native ad (the icon). */
    public abstract static class Image {

        public abstract Drawable getDrawable();
    }

    /** Told when AdLoader has loaded a native ad. */
    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
