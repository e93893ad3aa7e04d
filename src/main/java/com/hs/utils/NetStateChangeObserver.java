/*
 * Receives network changes from NetStateChangeReceiver: either a disconnect, or a connection with
 * its kind.
 */
package com.hs.utils;

import com.hs.enums.NetworkType;

public interface NetStateChangeObserver {
    void onNetDisconnected();

    void onNetConnected(NetworkType networkType);
}
