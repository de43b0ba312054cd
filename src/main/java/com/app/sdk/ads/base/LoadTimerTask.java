/*
 * Fires on the Timer's thread and passes the unit's load to the activity's UI thread through a
 * LoadTask.
 */
package com.app.sdk.ads.base;

import java.util.TimerTask;

final class LoadTimerTask extends TimerTask {
    final AdUnit adUnit;

    LoadTimerTask(AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public final void run() {
        this.adUnit.activity.runOnUiThread(new LoadTask(this));
    }
}
