/*
 * Appends every AdMob native ad handed to this load listener to the static
 * AdManager.admobNativeAds list, which AdManager.showNative reads from.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdManager;

/**
 * Each AdMob native ad that loads joins the cache the screens take native ads from.
 */
public final class NativeAdFactory implements NativeAd.OnNativeAdLoadedListener {

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager.admobNativeAds.add(nativeAd);
    }
}
