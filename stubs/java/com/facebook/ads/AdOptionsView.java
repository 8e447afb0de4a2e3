package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

// Stand-in for the Facebook Audience Network view com.facebook.ads.AdOptionsView: the "AdChoices"
// row of a native ad. Without a loaded ad it stays empty.
public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
