/*
 * Ad networks, each with a label that config "adPlatform" strings are compared against, ignoring
 * case.
 */
package com.c.a.ads;

public enum AdPlatform {
    UNKNOW("Unknow"),
    ADMOB("Admob"),
    FACEBOOK("FB"),
    UNITY("Unity");

    private String label;

    AdPlatform(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
