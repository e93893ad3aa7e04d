/*
 * Writes info, debug and error lines under one tag, joining all given parts with single spaces.
 */
package com.hs.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    private static final String TAG = "HSAd";

    /**
     * Parts are joined in order, so i("a", 1) logs "a 1".
     */
    public static void i(Object... msg) {
        Log.i(TAG, TextUtils.join(" ", msg));
    }

    public static void d(Object... msg) {
        Log.d(TAG, TextUtils.join(" ", msg));
    }

    public static void e(Object... msg) {
        Log.e(TAG, TextUtils.join(" ", msg));
    }
}
