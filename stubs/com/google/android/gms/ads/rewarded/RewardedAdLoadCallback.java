/*
 * Stand-in for Google Mobile Ads' rewarded load callback: a plain stand-in that lets the project's
 * ad code run.
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
