package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal config class (shrunk in the SDK), the type of
// ads.config.ConfigSnapshot.config; no member of it is used.
public final class AdsConfig {
}
