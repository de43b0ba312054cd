/*
 * Checks fromCode for each platform: Facebook codes go through FbAdsHelper, AdMob codes through
 * AdRequest's constants, and every Unity code becomes OTHER_ERROR.
 */
package com.sdk.core.ads.type;

import static org.junit.Assert.assertEquals;

import com.c.a.ads.AdPlatform;

import org.junit.Test;

public class AdErrorTypeTest {

    @Test
    public void eachPlatformsCodesMapToTheirErrorType() {
        assertEquals(AdErrorType.NETWORK_ERROR, AdErrorType.fromCode(AdPlatform.FACEBOOK, 1000));
        assertEquals(AdErrorType.NO_FILL, AdErrorType.fromCode(AdPlatform.FACEBOOK, 1001));
        assertEquals(AdErrorType.OTHER_ERROR, AdErrorType.fromCode(AdPlatform.FACEBOOK, 2));

        // The same number can mean different things: 2 is a network error for AdMob but
        // OTHER_ERROR for Facebook, and 1000 is the reverse.
        assertEquals(AdErrorType.NETWORK_ERROR, AdErrorType.fromCode(AdPlatform.ADMOB, 2));
        assertEquals(AdErrorType.NO_FILL, AdErrorType.fromCode(AdPlatform.ADMOB, 3));
        assertEquals(AdErrorType.OTHER_ERROR, AdErrorType.fromCode(AdPlatform.ADMOB, 1000));

        assertEquals(AdErrorType.OTHER_ERROR, AdErrorType.fromCode(AdPlatform.UNITY, 2));
    }
}
