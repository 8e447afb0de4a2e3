package compat;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ads.AdManager;
import app.measurement.CallbackDispatcher;

/**
 * The user watched the rewarded ad to its end: the reward is granted.
 */
public final class RewardEarnedHandler implements OnUserEarnedRewardListener {
    private final AdManager owner;
    private final CallbackDispatcher callback;
    private final String unitId;

    public RewardEarnedHandler(AdManager owner, CallbackDispatcher callback, String unitId, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.unitId = unitId;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        callback.onRewardResult(true);
    }
}
