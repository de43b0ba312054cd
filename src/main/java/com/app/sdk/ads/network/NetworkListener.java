package com.app.sdk.ads.network;

/**
 * 监听网络状态改变的回调接口
 */
public interface NetworkListener {

    /**
     * 当网络状态改变时会回调此方法
     */
    void onNetworkChanged();
}
