package com.sdk.core.ads.type;

/**
 * Interstitial show points, valued by their slot index: 0 splash, 1 resume, 2 game end.
 */
public enum ShowPoint {
    Resume(1),
    /**
     * NextLevel is the game end slot, shown at most once a minute.
     */
    NextLevel(2);

    private final int value;

    ShowPoint(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
