/*
 * Runnable that calls onLoad on the given AdStateListener, so a load can be posted to run later.
 */
package com.c.a.ads;

import com.app.sdk.ads.listener.AdStateListener;

final class AdLoadTask implements Runnable {
    final AdStateListener ad;

    AdLoadTask(AdStateListener ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        ad.onLoad();
    }
}
