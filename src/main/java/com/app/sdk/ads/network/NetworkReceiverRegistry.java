/*
 * Registers the shared ConnectivityReceiver for connectivity broadcasts, which then reach every
 * listener in ConnectivityReceiver.listeners. The application context is held through a soft
 * reference so that unregister can use it.
 */
package com.app.sdk.ads.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.lang.ref.SoftReference;

public final class NetworkReceiverRegistry {
    private static ConnectivityReceiver receiver = new ConnectivityReceiver();
    private static SoftReference<Context> contextRef;

    public static void register(Context context) {
        if (receiver == null) {
            receiver = new ConnectivityReceiver();
        }
        // unregister reads contextRef, so it needs an earlier register call; the application
        // context is used rather than the one passed in.
        contextRef = new SoftReference<Context>(context.getApplicationContext());
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        contextRef.get().registerReceiver(receiver, filter);
    }

    /**
     * Unregisters at most once; receiver is nulled afterwards, and a later register call makes a
     * new one.
     */
    public static void unregister() {
        if (receiver != null) {
            contextRef.get().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
