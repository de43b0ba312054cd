/*
 * Stand-in for Google Mobile Ads' ad request: a plain stand-in that lets the project's ad code
 * run. Builder.b(id) adds a test device, a() builds; the stand-in serves every device alike.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder b(String deviceId) {
            return this;
        }

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
