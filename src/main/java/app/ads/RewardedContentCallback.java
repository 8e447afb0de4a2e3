/*
 * Attached to each rewarded ad before it shows. It keeps AdManager.adShowing in step with what is
 * on screen. It also clears AdManager.rewardedAd at either end, so the spent ad is not shown
 * again.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.measurement.CallbackDispatcher;

/**
 * The shown rewarded ad's life: when it closes or fails to show, the held ad is spent and the next one loads.
 */
public final class RewardedContentCallback extends FullScreenContentCallback {
    private final AdManager owner;
    private final CallbackDispatcher callback;
    private final String unitId;

    public RewardedContentCallback(AdManager owner, CallbackDispatcher callback, String unitId) {
        this.owner = owner;
        this.callback = callback;
        this.unitId = unitId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.adShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // After a normal close, the next ad is preloaded with the same unit id. No reward result
        // is reported from this path.
        owner.adShowing = false;
        owner.rewardedAd = null;
        owner.loadRewardedAd(unitId);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show preloads nothing and reports through the dispatcher that no reward was
        // granted.
        owner.adShowing = false;
        owner.rewardedAd = null;
        callback.onRewardResult(false);
    }
}
