package com.facebook.ads;

// Stand-in for the Facebook Audience Network interface com.facebook.ads.Ad: any ad object, as
// passed back to the listeners (the app only compares it with the ad it holds).
public interface Ad {
}
