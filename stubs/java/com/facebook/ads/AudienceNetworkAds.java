package com.facebook.ads;

import android.content.Context;

// Stand-in for the Facebook Audience Network class com.facebook.ads.AudienceNetworkAds. There is
// no SDK to start, so initialize does nothing.
public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
