/*
 * Native ad load listener that stores each loaded ad in AdManager.cachedNativeAd, replacing any
 * earlier one, and raises cachedNativeAdLoaded.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdCacheListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdManager owner;

    public NativeAdCacheListener(AdManager adManager) {
        this.owner = adManager;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager adManager = this.owner;
        adManager.cachedNativeAd = nativeAd;
        adManager.cachedNativeAdLoaded = true;
    }
}
