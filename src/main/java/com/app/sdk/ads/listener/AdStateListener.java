/*
 * Interface declaring load, show and close callbacks plus a canShow query.
 */
package com.app.sdk.ads.listener;

public interface AdStateListener {
    void onLoad();

    void onShow();

    void onClose();

    boolean canShow();
    
}
