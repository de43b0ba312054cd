/*
 * The live timer task: it reports the current Analytics.liveState as a string, then sets it to 1
 * for later runs.
 */
package com.c.a.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

final class LiveReportTask extends TimerTask {
    @Override
    public final void run() {
        Map<String, Object> params = new HashMap<>();
        params.put("live", "" + Analytics.liveState);
        Analytics.liveState = 1;
        Analytics.getInstance().trackEvent(EventNames.getAppLiveEventName(), params);
    }
}
