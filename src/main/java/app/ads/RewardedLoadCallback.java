/*
 * Used for a rewarded-ad load started while a loading dialog is up. Whatever the outcome, the
 * dialog is dismissed first, so it never stays over the ad or over the failure. A loaded ad is
 * stored on the AdManager, given the content callback, and shown at once, with rewardHandler
 * receiving the earned reward.
 */
package app.ads;

import android.app.Dialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.measurement.CallbackDispatcher;
import compat.RewardEarnedHandler;

/**
 * A rewarded ad asked for on a click: the loading dialog closes, and a loaded ad is shown at once; a failed load
 * grants no reward.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    private final AdManager owner;
    private final CallbackDispatcher callback;
    private final Dialog loadingDialog;
    private final RewardedContentCallback contentCallback;
    private final RewardEarnedHandler rewardHandler;

    public RewardedLoadCallback(AdManager owner, CallbackDispatcher callback, Dialog loadingDialog,
                                RewardedContentCallback contentCallback, RewardEarnedHandler rewardHandler) {
        this.owner = owner;
        this.callback = callback;
        this.loadingDialog = loadingDialog;
        this.contentCallback = contentCallback;
        this.rewardHandler = rewardHandler;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        loadingDialog.dismiss();
        // The ad is stored before it shows, so the content callback, which clears rewardedAd on
        // dismiss or show failure, acts on this same ad.
        owner.rewardedAd = ad;
        ad.setFullScreenContentCallback(contentCallback);
        // The ad is shown on the static AdManager.activity, not on the dialog's context. That
        // field must point at a live activity by the time the load finishes.
        ad.show(AdManager.activity, rewardHandler);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loadingDialog.dismiss();
        // Clearing the field keeps a stale ad from being shown later. The dispatcher receives
        // false, so the caller's flow goes on without the reward.
        owner.rewardedAd = null;
        callback.onRewardResult(false);
    }
}
