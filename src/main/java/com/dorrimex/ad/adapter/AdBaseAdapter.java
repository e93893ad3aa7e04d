/*
 * Base for one ad network behind AdManager: it holds the activity, the config and per-format
 * state. It declares the show, load, readiness and lifecycle calls that AdManager sends. Only
 * initAd has a body here, and it stores the activity. Subclasses supply the rest and may track
 * each format in the public flags and callback fields.
 */
package com.dorrimex.ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.dorrimex.ad.AdManager;

import org.json.JSONObject;

public abstract class AdBaseAdapter {
    public boolean isDebug = true;
    public JSONObject mConfigValue = null;
    public Activity mActivity = null;
    public boolean isInit = false;
    public boolean isRemoveAds = false;

    /**
     * One slot per format for the caller's callback; this class never sets them.
     */
    public AdManager.AdCallBack adBannerCallBack = null;
    public AdManager.AdCallBack adInterCallBack = null;
    public AdManager.AdCallBack adVideoCallBack = null;
    public AdManager.AdCallBack adNativeCallBack = null;

    /**
     * Each ready and loading pair starts false, and nothing here changes them, so subclasses own
     * their values.
     */
    public boolean isBannerReady = false;
    public boolean isBannerLoading = false;
    public boolean isInterReady = false;
    public boolean isInterLoading = false;
    public boolean isVideoReady = false;
    public boolean isVideoLoading = false;
    public boolean isVideoPlayFinish = false;
    public boolean isNativeReady = false;
    public boolean isNativeLoading = false;

    public void initAd(Activity activity) {
        mActivity = activity;
    }

    public abstract void showBanner(AdManager.AdCallBack callBack);

    public abstract void hideBanner();

    public abstract void loadBannerAds();

    public abstract boolean isInterReady();

    public abstract void showInter(AdManager.AdCallBack callBack);

    public abstract void loadInterAds();

    public abstract void showVideo(AdManager.AdCallBack callBack);

    public abstract void loadRewardAds();

    public abstract boolean isNativeReady();

    public abstract void showNative(ViewGroup nativeContent, AdManager.AdCallBack callBack);

    public abstract void loadNativeAds();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();
}
