/*
 * Shows the first adapter in AdManager.adAdapters whose canShow is true, in list order; it does
 * nothing when none is ready.
 */
package com.c.a.ads;

import com.app.sdk.ads.listener.AdStateListener;

final class ShowReadyAdTask implements Runnable {
    @Override
    public final void run() {
        for (AdStateListener proxy : AdManager.adAdapters) {
            if (proxy.canShow()) {
                proxy.onShow();
                return;
            }
        }
    }
}
