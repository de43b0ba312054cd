/*
 * Answers a reward-video readiness query. It stores the callback in AdManager and clears
 * pendingShow, then, under the AdManager class lock, scans adAdapters in order and stops at the
 * first canShow that returns true. The callback gets the result; on ready
 * AdManager.onRewardVideoReady runs, otherwise pendingShow is set true.
 */
package com.c.a.ads;

import com.app.sdk.ads.listener.AdStateListener;
import com.game.sdk.ads.listener.AdListener;
import com.sdk.core.util.Logger;

final class ReadyCheckTask implements Runnable {
    final AdListener callback;

    ReadyCheckTask(AdListener callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The listener is stored before the null check, which runs under the manager's lock.
        AdManager.setListener(callback);
        AdManager.pendingShow = false;
        synchronized (AdManager.class) {
            if (callback == null) {
                Logger.info("AdMgr", "reward Video IsReady Callback is null  ... ");
                return;
            }
            boolean ready = false;
            for (AdStateListener proxy : AdManager.adAdapters) {
                // canShow can start loads itself; the Facebook adapter reloads when its ad is
                // invalidated or stale.
                if (proxy.canShow()) {
                    ready = true;
                    break;
                }
            }
            callback.onResult(ready);
            if (ready) {
                AdManager.onRewardVideoReady();
            } else {
                AdManager.pendingShow = true;
            }
        }
    }
}
