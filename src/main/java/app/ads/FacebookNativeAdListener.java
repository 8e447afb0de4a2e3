/*
 * Facebook native ad listener that marks a native ad held by AdManager as loaded once the SDK
 * reports it. Variant 0 watches facebookNativeAdBase and also starts downloading its media; any
 * other variant watches facebookNativeAd. Errors, clicks, impressions and media completion are
 * ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

public final class FacebookNativeAdListener implements NativeAdListener {
    public final AdManager owner;
    public final int variant;

    public FacebookNativeAdListener(AdManager adManager, int variant) {
        this.variant = variant;
        this.owner = adManager;
    }

    public final void onAdClicked(Ad ad) {
    }

    public final void onAdLoaded(Ad ad) {
        switch (this.variant) {
            case 0:
                NativeAdBase nativeAdBase = this.owner.facebookNativeAdBase;
                // The identity check drops callbacks for any ad other than the one the owner holds
                // now, such as an ad that was replaced before its load finished.
                if (nativeAdBase != null && nativeAdBase == ad) {
                    nativeAdBase.downloadMedia();
                    this.owner.facebookNativeAdBaseLoaded = true;
                    return;
                }
                return;
            default:
                NativeAd nativeAd = this.owner.facebookNativeAd;
                if (nativeAd != null && nativeAd == ad) {
                    this.owner.facebookNativeAdLoaded = true;
                    return;
                }
                return;
        }
    }

    public final void onError(Ad ad, AdError adError) {

    }

    public final void onLoggingImpression(Ad ad) {
    }

    public final void onMediaDownloaded(Ad ad) {
    }
}
