/*
 * Pairs an ad unit id with its source name. AdManager.createAdapters matches the name, ignoring
 * case, against AdPlatform labels to pick an adapter.
 */
package com.c.a.ads;

final class AdSourceConfig {

    private String adUnitId;
    private String sourceName;

    public final String getAdUnitId() {
        return adUnitId;
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final String getSourceName() {
        return sourceName;
    }

    public final void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
