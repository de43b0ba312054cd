/*
 * Stand-in for Audience Network's rewarded video: a plain stand-in that lets the project's ad
 * code run (see FullScreenAd). A show logs its impression, completes, then closes.
 */
package com.facebook.ads;

import android.content.Context;

import standin.Device;

public class RewardedVideoAd extends FullScreenAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        super(context);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The project passes false; the stand-in only loads.
     */
    public void loadAd(boolean showWhenLoaded) {
        load(() -> listener.onAdLoaded(this), error -> listener.onError(this, error));
    }

    public boolean show() {
        if (!takeForShow()) {
            return false;
        }
        Device.post(() -> listener.onLoggingImpression(this));
        // Always completes; a real viewer may close early without it.
        Device.post(() -> listener.onRewardedVideoCompleted());
        Device.post(() -> listener.onRewardedVideoClosed());
        return true;
    }
}
