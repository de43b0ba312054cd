/*
 * Tries to show the pool's next ad; if none is shown, it marks a pending show.
 */
package com.c.a.ads;

final class PoolShowTask implements Runnable {
    final InterstitialAdPool pool;

    PoolShowTask(InterstitialAdPool pool) {
        this.pool = pool;
    }

    @Override
    public final void run() {
        if (!pool.showNext()) {
            pool.setPendingShow(true);
        }
    }
}
