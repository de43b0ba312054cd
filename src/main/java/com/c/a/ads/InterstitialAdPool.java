/*
 * Fills the base AdManager's ads list with interstitial adapters built from a config list,
 * choosing the adapter class by platform label, ignoring case. Entries with an invalid id or an
 * unmatched platform are skipped. Each adapter gets ads.size() at creation as its position, which
 * equals its index in the list. A show attempt can be scheduled 5 s later, and then every adapter
 * is told to load.
 */
package com.c.a.ads;

import android.app.Activity;

import com.sdk.core.util.AppUtils;
import com.sdk.core.util.TaskScheduler;

import java.util.List;

public final class InterstitialAdPool extends com.app.sdk.ads.base.AdManager {

    InterstitialAdPool(Activity activity, List<AdSourceConfig> configList) {
        this(activity, configList, false);
    }

    InterstitialAdPool(Activity activity, List<AdSourceConfig> configList, boolean showAtStart) {
        super(activity);
        // An empty or null list returns right after super, so nothing loads and no show is
        // scheduled.
        if (configList == null || configList.size() == 0) {
            return;
        }
        for (int i = 0; i < configList.size(); ++i) {
            AdSourceConfig config = configList.get(i);
            String source = config.getSourceName();
            if (AppUtils.isInvalidId(config.getAdUnitId())) {
                continue;
            }
            if (source.equalsIgnoreCase(AdPlatform.FACEBOOK.getLabel())) {
                // Skipped entries take no position; if the first config is invalid, the second
                // becomes position 0.
                ads.add(new FbInterstitialAdapter(activity, this, config.getAdUnitId(),
                        ads.size()));
            } else if (source.equalsIgnoreCase(AdPlatform.ADMOB.getLabel())) {
                ads.add(new AdMobInterstitialAdapter(activity, this, config.getAdUnitId(),
                        ads.size()));
            } else if (source.equalsIgnoreCase(AdPlatform.UNITY.getLabel())) {
                ads.add(new UnityInterstitialAdapter(activity, this, config.getAdUnitId(),
                        ads.size()));
            }
        }

        if (showAtStart) {
            // A show is tried 5000 ms after the pool is built.
            TaskScheduler.postDelayed(new PoolShowTask(this), 5000);
        }

        // Loading starts now; the delayed show task runs later.
        loadAll();
    }
}
