/*
 * Copies the ads a NativeAdsManager has loaded into the static AdManager.fbNativeAds list, where
 * AdManager.showNative picks them up.
 */
package ads;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import app.ads.AdManager;

/**
 * The Audience Network native ads that load join the cache the screens take native ads from.
 */
public final class NativeAdsListener implements NativeAdsManager.Listener {
    private final NativeAdsManager manager;

    public NativeAdsListener(NativeAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdsLoaded() {
        // Pulls one ad per unique ad the manager reports, each through nextNativeAd; an error adds
        // nothing and leaves the list as it was.
        for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
            AdManager.fbNativeAds.add(manager.nextNativeAd());
        }
    }

    @Override
    public void onAdError(AdError adError) {
    }
}
