/*
 * The user timer task: every 5 minutes it reports the user event with the deviceInfo map that
 * Analytics.init built.
 */
package com.c.a.ads;

import java.util.TimerTask;

final class UserEventTask extends TimerTask {
    final Analytics analytics;

    UserEventTask(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void run() {
        Analytics.getInstance().trackEvent(EventNames.getUserEventName(), Analytics.deviceInfo);
    }
}
