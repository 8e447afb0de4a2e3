package com.facebook.ads;

// Stand-in for the Facebook Audience Network class com.facebook.ads.NativeAdBase: the text assets
// of a loaded native ad. No native ad ever fills, so no instance ever exists.
public abstract class NativeAdBase implements Ad {

    public abstract void downloadMedia();

    public abstract void unregisterView();

    public abstract String getAdvertiserName();

    public abstract String getAdBodyText();

    public abstract String getAdSocialContext();

    public abstract boolean hasCallToAction();

    public abstract String getAdCallToAction();

    public abstract String getSponsoredTranslation();
}
