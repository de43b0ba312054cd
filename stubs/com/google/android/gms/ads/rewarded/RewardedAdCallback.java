/*
 * Stand-in for Google Mobile Ads' rewarded show callback: a plain stand-in that lets the project's
 * ad code run.
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }
}
