/*
 * The events an ad reports through its show callback.
 */
package com.hs.enums;

public enum AdState {
    SHOW,
    CLICK,
    SUCC,
    CLOSE,
    ERROR
}
