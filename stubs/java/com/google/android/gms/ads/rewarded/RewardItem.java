package com.google.android.gms.ads.rewarded;

// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.rewarded.RewardItem:
// the reward a rewarded ad grants, handed to OnUserEarnedRewardListener (the app reads nothing
// from it).
public interface RewardItem {
}
