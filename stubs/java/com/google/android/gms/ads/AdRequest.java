package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest: an ad
// request with no targeting.
public class AdRequest {

    protected AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
