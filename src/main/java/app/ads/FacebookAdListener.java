/*
 * Facebook ads listener that reacts only to a successful load by setting
 * AdManager.facebookAdLoaded. Clicks, errors and impressions are ignored, so a failed load leaves
 * the flag as it was.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class FacebookAdListener implements AdListener {

    public final AdManager owner;

    public FacebookAdListener(AdManager adManager) {
        this.owner = adManager;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.owner.facebookAdLoaded = true;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
