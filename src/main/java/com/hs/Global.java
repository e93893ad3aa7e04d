package com.hs;

import java.util.Arrays;
import java.util.List;

public class Global {
    // Ad unit ids, tried in order. These are placeholders: the real ids are issued with the app.
    public static List<String> AD_SPLASH_ID = Arrays.asList("splash_ad_unit");
    public static List<String> AD_BANNER_ID = Arrays.asList("banner_ad_unit");
    public static List<String> AD_INTER_ID = Arrays.asList("inter_ad_unit");
    public static List<String> AD_VIDEO_ID = Arrays.asList("video_ad_unit");
    public static List<String> AD_NATIVE_TEMPLET_ID = Arrays.asList("native_templet_ad_unit");

    // Under review (审核): no interstitial or native ads, no close image.
    public static boolean IS_SHEN_HE = false;
    // In a shielded area: as under review.
    public static boolean IS_SHIELD_AREA = false;
    // Chance in percent that the native template's close image is shown.
    public static int CPWC = 50;

    // Set when an ad sends the game to the background, so that coming back shows no splash.
    public static boolean isAdToBackGround = false;
}
