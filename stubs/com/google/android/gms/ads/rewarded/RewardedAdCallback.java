/*
 * Stand-in for Google Mobile Ads' rewarded show callback: a plain stand-in that lets the project's
 * ad code run. a() opened, b() closed.
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public abstract void onUserEarnedReward(RewardItem reward);

    public void a() {
    }

    public void b() {
    }
}
