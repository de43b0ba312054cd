package com.sdk.core.ads.listener;

/**
 * Implemented by the activity that shows rewarded videos.
 */
public interface RewardVideoListener {
    /**
     * AppActivity maps reward to STATE_SUCCEEDED and close to STATE_CLOSED.
     */
    void rewardVideoReward();

    void rewardVideoClose();
}
