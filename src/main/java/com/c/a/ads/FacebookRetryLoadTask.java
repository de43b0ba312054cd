/*
 * Runnable posted after a network error; it calls onLoad on the listener's adapter, which goes
 * through loadAd and all its checks.
 */
package com.c.a.ads;

final class FacebookRetryLoadTask implements Runnable {
    final FacebookRewardedListener listener;

    FacebookRetryLoadTask(FacebookRewardedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.proxy.onLoad();
    }
}
