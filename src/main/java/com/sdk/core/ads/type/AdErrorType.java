package com.sdk.core.ads.type;

import com.c.a.ads.AdPlatform;
import com.c.a.ads.FbAdsHelper;
import com.google.android.gms.ads.AdRequest;

/**
 * What a failed load means for its retry: network errors wait for the network, no fill waits for
 * the next request, anything else reloads later.
 */
public enum AdErrorType {
    NETWORK_ERROR,
    NO_FILL,
    OTHER_ERROR;

    /**
     * Audience Network codes through FbAdsHelper, AdMob's by AdRequest's codes.
     */
    public static AdErrorType fromCode(AdPlatform platform, int code) {
        // Audience Network codes go through the helper, so 1000 and 1001 are mapped there.
        if (platform == AdPlatform.FACEBOOK) {
            return FbAdsHelper.mapErrorCode(code);
        }
        if (platform == AdPlatform.ADMOB) {
            if (code == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                return NETWORK_ERROR;
            }
            if (code == AdRequest.ERROR_CODE_NO_FILL) {
                return NO_FILL;
            }
        }
        // Any other platform, or any AdMob code but network and no fill, is retried as an other
        // error.
        return OTHER_ERROR;
    }
}
