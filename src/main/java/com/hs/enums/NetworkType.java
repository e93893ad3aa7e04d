/*
 * The kinds of connection NetworkUtils reports, with NETWORK_NO for no connected network.
 */
package com.hs.enums;

public enum NetworkType {
    NETWORK_NO,
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_OTHER
}
