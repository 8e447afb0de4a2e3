/*
 * The SDK's NativeAd is a concrete class built from a context and a placement id; here it is
 * abstract.
 */
package com.facebook.ads;

import android.view.View;

import java.util.List;

// Stand-in for the Facebook Audience Network class com.facebook.ads.NativeAd. No native ad ever
// fills (NativeAdsManager only reports errors), so no instance ever exists.
public abstract class NativeAd extends NativeAdBase {

    public abstract void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
                                                    List<View> clickableViews);
}
