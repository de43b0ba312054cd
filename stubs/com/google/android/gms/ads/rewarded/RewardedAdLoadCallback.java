/*
 * Stand-in for Google Mobile Ads' rewarded load callback: a plain stand-in that lets the project's
 * ad code run. a() loaded.
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void a() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
