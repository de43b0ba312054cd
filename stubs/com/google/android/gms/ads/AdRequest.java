/*
 * Stand-in for Google Mobile Ads' ad request: a plain stand-in that lets the project's ad code
 * run. Builder.b(id) adds a test device, a() builds.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest a() {
            return new AdRequest(testDevices);
        }
    }
}
