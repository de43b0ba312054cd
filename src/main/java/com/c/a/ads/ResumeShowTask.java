/*
 * The delayed step of AdManager.onResume: it shows the resume slot with fromInner true.
 */
package com.c.a.ads;

import com.sdk.core.ads.type.ShowPoint;

final class ResumeShowTask implements Runnable {
    @Override
    public final void run() {
        AdManager.showAd(ShowPoint.Resume.getValue(), true);
    }
}
