package com.google.android.gms.ads.initialization;

// Stand-in for the Google Mobile Ads SDK interface
// com.google.android.gms.ads.initialization.InitializationStatus: the result MobileAds.initialize
// hands to its listener (the app reads nothing from it).
public interface InitializationStatus {
}
