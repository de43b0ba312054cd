/*
 * Runnable posted by scheduleLoad; it calls loadAd, so the permission, failure-cap and in-flight
 * checks all apply.
 */
package com.c.a.ads;

final class FacebookRewardedLoadTask implements Runnable {
    final FacebookRewardedAdapter proxy;

    FacebookRewardedLoadTask(FacebookRewardedAdapter proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void run() {
        proxy.loadAd();
    }
}
