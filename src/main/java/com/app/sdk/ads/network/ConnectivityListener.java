/*
 * On each connectivity broadcast, re-reads the network type. It starts NetworkManager's queue
 * worker when a connection exists (type 1 or 2) and stops it when the type is 0. This runs even
 * when nothing has changed, so setRunning(true) may repeat while a worker is already looping.
 */
package com.app.sdk.ads.network;

import com.c.a.ads.ActivityUtils;
import com.sdk.core.util.Logger;

/**
 * 当网络状态改变时候的事件回调
 */
final class ConnectivityListener implements NetworkListener {

    final NetworkManager manager;

    ConnectivityListener(NetworkManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onNetworkChanged() {
        int type = NetworkUtil.getNetworkType(ActivityUtils.getAppContext());
        if (type == 0) {
            Logger.debug(NetworkManager.TAG, "network error");
            manager.setRunning(false);
        } else {
            Logger.debug(NetworkManager.TAG, " 网络已连接");
            manager.setRunning(true);
        }
    }
}
