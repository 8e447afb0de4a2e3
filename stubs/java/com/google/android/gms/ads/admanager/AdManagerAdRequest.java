package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.admanager.AdManagerAdRequest:
// an Ad Manager request with no targeting.
public class AdManagerAdRequest extends AdRequest {

    protected AdManagerAdRequest() {
    }

    public static class Builder {

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
