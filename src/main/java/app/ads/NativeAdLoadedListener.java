/*
 * Native ad load listener that writes each loaded ad to AdManager.nativeAd, replacing any earlier
 * one, and sets nativeAdLoaded.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdManager owner;

    public NativeAdLoadedListener(AdManager adManager) {
        this.owner = adManager;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager adManager = this.owner;
        adManager.nativeAd = nativeAd;
        adManager.nativeAdLoaded = true;
    }
}
