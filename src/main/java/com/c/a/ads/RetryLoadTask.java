/*
 * Calls onLoad on the listener's proxy; RewardedLoadListener hands it to NetworkManager after a
 * network error.
 */
package com.c.a.ads;

final class RetryLoadTask implements Runnable {
    final RewardedLoadListener listener;

    RetryLoadTask(RewardedLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.proxy.onLoad();
    }
}
