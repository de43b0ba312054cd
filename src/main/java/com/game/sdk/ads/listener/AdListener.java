package com.game.sdk.ads.listener;

/**
 * Answers a rewarded video request: onResult tells whether a source can show now, onComplete
 * comes when a source fills after none could.
 */
public interface AdListener {
    /**
     * Comes only after onResult gave false and a source then filled.
     */
    void onComplete();

    void onResult(boolean ready);
}
