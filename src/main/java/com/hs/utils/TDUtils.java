package com.hs.utils;

import android.content.Context;

public class TDUtils {
    public enum RewardEventType {
        loadAd, onAdShown, onAdClicked, onAdError, onAdClosed, onAdReward
    }

    public enum SplashEventType {
        loadAd, onError, onAdShow, onAdClicked, onAdDismissed
    }

    // Ad events go to the log with their ad unit and, for errors, the error code.
    public static void onEvent(Context context, String adunit, Enum<?> type, int... errorCode) {
        LogUtils.i("TDEvent", type.getDeclaringClass().getSimpleName() + "." + type.name(), "adunit = " + adunit,
                errorCode.length > 0 ? "errorCode = " + errorCode[0] : "");
    }
}
