/*
 * Starts Audience Network with the ActivityUtils activity, so it needs ActivityUtils.init first.
 * The debug-build setting follows AdConfigManager.testMode. It also maps Audience Network error
 * codes to AdErrorType.
 */
package com.c.a.ads;

import com.sdk.core.ads.type.AdErrorType;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public final class FbAdsHelper {
    private static boolean initialized;

    public static void initFbAds() {
        initialized = true;
        AdSettings.setDebugBuild(AdConfigManager.testMode);

        AudienceNetworkAds
                .initialize(ActivityUtils.getActivity());
        AudienceNetworkAds
                .isInAdsProcess(ActivityUtils.getActivity());

        // Sets the library's integration error mode to its crash-debug option.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
    }

    /**
     * Every code other than no fill and network error maps to OTHER_ERROR.
     */
    public static AdErrorType mapErrorCode(int fbErrorCode) {
        AdErrorType errorType = AdErrorType.OTHER_ERROR;
        if (AdError.NO_FILL_ERROR_CODE == fbErrorCode) {
            errorType = AdErrorType.NO_FILL;
        } else if(AdError.NETWORK_ERROR_CODE == fbErrorCode) {
            errorType = AdErrorType.NETWORK_ERROR;
        }
        return errorType;
    }
}
