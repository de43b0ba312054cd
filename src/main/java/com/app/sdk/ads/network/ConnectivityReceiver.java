/*
 * Broadcast receiver that passes each connectivity-change broadcast to every listener in a static
 * list; other actions are ignored.
 */
package com.app.sdk.ads.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Static, so a listener added before any receiver exists, such as the one NetworkManager's
     * constructor adds, is reached by whichever instance NetworkReceiverRegistry registers.
     */
    public static List<NetworkListener> listeners = new ArrayList<NetworkListener>(2);

    private static String networkAction = ConnectivityManager.CONNECTIVITY_ACTION;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (networkAction.equalsIgnoreCase(intent.getAction())) {
            if (listeners.size() > 0) {
                for (NetworkListener listener : listeners) {
                    listener.onNetworkChanged();
                }
            }
        }
    }
}
