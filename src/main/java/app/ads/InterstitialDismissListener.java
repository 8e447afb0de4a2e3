/*
 * Facebook interstitial listener that adds work only on dismissal: it starts loading the next
 * interstitial and resumes the app flow. The load and error callbacks only call the base class.
 */
package app.ads;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public final class InterstitialDismissListener extends AbstractAdListener {
    public final AdManager owner;

    public InterstitialDismissListener(AdManager adManager) {
        super();
        this.owner = adManager;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        // The next interstitial is requested as soon as this one closes, before continueAfterAd.
        // facebookInterstitialAd must already be set, or this throws.
        this.owner.facebookInterstitialAd.loadAd();
        AdManager.continueAfterAd();
    }
}
