package com.facebook.ads;

// Stand-in for the Facebook Audience Network class com.facebook.ads.AdError: the error an ad load
// reports. The stand-in loads always fail with NO_FILL.
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
