package com.app.sdk.ads.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 使用 @{@link android.net.ConnectivityManager} 判断设备网络状态
 */
public final class NetworkUtil {

    /**
     * check whether the network is connected and the type of network
     * @param context The context object, usually your activity
     *
     * @return 0 for no network, 1 for wifi, 2 for data connection
     */
    public static int getNetworkType(Context context) {
        // Wifi is checked before mobile, so a device with both connected reports 1.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service is treated as no network rather than throwing.
        if (connectivityManager == null)
            return 0;
        // devices without a wifi or mobile radio return no NetworkInfo
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI);
        // Connecting counts as connected, so queued tasks may start slightly early.
        NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
        if (wifi == NetworkInfo.State.CONNECTED
                || wifi == NetworkInfo.State.CONNECTING)
            return 1;

        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
        if (mobile == NetworkInfo.State.CONNECTED
                || mobile == NetworkInfo.State.CONNECTING)
            return 2;
        // assume other means no network
        return 0;
    }

}
