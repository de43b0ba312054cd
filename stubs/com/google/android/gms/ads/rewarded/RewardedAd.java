/*
 * Stand-in for Google Mobile Ads' rewarded ad: a plain stand-in that lets the project's ad code
 * run. A load fills when the device has a network and fails with 2 (network error) when it has
 * none; a show opens, rewards and closes, and uses the ad up.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import standin.Device;

public class RewardedAd {
    private final Context context;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        Device.post(() -> {
            if (Device.isOnline(context)) {
                loaded = true;
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            return;
        }
        loaded = false;
        Device.post(() -> callback.onRewardedAdOpened());
        // Always rewards; a real user may close before earning it.
        Device.post(() -> callback.onUserEarnedReward(new RewardItem() {
        }));
        Device.post(() -> callback.onRewardedAdClosed());
    }
}
