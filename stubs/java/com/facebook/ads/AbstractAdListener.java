/*
 * Callbacks ignore their Ad and AdError arguments, as the library class does.
 */
package com.facebook.ads;

// Stand-in for the Facebook Audience Network class com.facebook.ads.AbstractAdListener: a listener
// whose every callback does nothing, to override only the ones needed.
public abstract class AbstractAdListener implements InterstitialAdListener {

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
