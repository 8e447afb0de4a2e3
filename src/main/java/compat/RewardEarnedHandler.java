/*
 * Forwards the ad SDK's reward callback to the CallbackDispatcher as a successful result.
 */
package compat;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ads.AdManager;
import app.measurement.CallbackDispatcher;

/**
 * The user watched the rewarded ad to its end: the reward is granted.
 */
public final class RewardEarnedHandler implements OnUserEarnedRewardListener {
    private final CallbackDispatcher callback;

    public RewardEarnedHandler(AdManager owner, CallbackDispatcher callback, String unitId, int kind) {
        this.callback = callback;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // The result is always true, whatever type or amount the RewardItem carries.
        callback.onRewardResult(true);
    }
}
