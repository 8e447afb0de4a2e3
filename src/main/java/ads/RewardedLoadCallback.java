/*
 * Stores the outcome of a rewarded interstitial load on the given AdManager, so the rest of the
 * app reads the ad from owner.rewardedInterstitial.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import app.ads.AdManager;

/**
 * Keeps the rewarded interstitial that loaded at start-up; a failed load leaves none.
 */
public final class RewardedLoadCallback extends RewardedInterstitialAdLoadCallback {
    private final AdManager owner;

    public RewardedLoadCallback(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        owner.rewardedInterstitial = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clearing on failure means an ad from an earlier load is never kept after a later load
        // fails.
        owner.rewardedInterstitial = null;
    }
}
