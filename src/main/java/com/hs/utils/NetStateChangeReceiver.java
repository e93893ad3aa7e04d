/*
 * Keeps one list of observers shared by every receiver instance. On each connectivity broadcast,
 * it reads the current network type once and calls each observer with it.
 */
package com.hs.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hs.enums.NetworkType;

import java.util.ArrayList;
import java.util.List;

// Registered for ConnectivityManager.CONNECTIVITY_ACTION: tells each observer what the network is now.
public class NetStateChangeReceiver extends BroadcastReceiver {
    /**
     * Static, so the list is shared by every receiver instance; null and duplicate observers are
     * refused on registration.
     */
    private static final List<NetStateChangeObserver> mObservers = new ArrayList<>();

    public static void registerObserver(NetStateChangeObserver observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public static void unregisterObserver(NetStateChangeObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkType networkType = NetworkUtils.getNetworkType(context);
        // The loop runs over a copy, so an observer may register or unregister during its callback
        // without breaking the loop.
        for (NetStateChangeObserver observer : new ArrayList<>(mObservers)) {
            if (networkType == NetworkType.NETWORK_NO) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(networkType);
            }
        }
    }
}
