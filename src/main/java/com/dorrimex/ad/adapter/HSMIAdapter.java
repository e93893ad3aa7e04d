/*
 * Connects the AdManager ad facade to the MiAd SDK for banner, interstitial, rewarded video and
 * native template ads. A static initializer registers an instance with AdManager when the class
 * loads, and initAd must then run before any show call, since it creates mAd and sets isInit. Each
 * show method stores the caller's AdCallBack in an inherited field and hands MiAd a ValueCallback
 * that maps AdState events onto onStart, onClick and onFinish. The load methods make no SDK call;
 * they only set the inherited loading and ready flags. When an interstitial or native ad closes or
 * fails, the banner is shown again with the stored banner callback.
 */
package com.dorrimex.ad.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.dorrimex.ad.AdManager;
import com.hs.Global;
import com.hs.enums.AdState;
import com.hs.sdk.MiAd;

import org.json.JSONObject;

public class HSMIAdapter extends AdBaseAdapter {

    static {
        // Runs once, when the JVM initialises this class, so the adapter joins AdManager only
        // after something loads HSMIAdapter; the registered object is the fresh instance created
        // here.
        AdManager.ins().addAdapter(new HSMIAdapter());
    }

    private static final String TAG = "HSMI";
    /**
     * Null until initAd runs; the lifecycle methods check isInit before using it, while the show
     * methods call it directly.
     */
    private MiAd mAd;

    @Override
    public void initAd(Activity activity) {
        // Base setup runs first because the lines below read mActivity and mConfigValue, and this
        // class never assigns either of them.
        super.initAd(activity);

        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] Init Ad - " + mConfigValue.toString());

        mAd = MiAd.getIns(mActivity);

        mAd.initAd();

        // Set only after MiAd's initAd returns, so isInit being true means mAd is non-null; the
        // load and lifecycle methods test this flag first.
        isInit = true;
    }

    /**
     * Banner
     */
    @Override
    public void showBanner(AdManager.AdCallBack callBack) {
        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] showBanner");

        // Kept in a field rather than captured by the listener, so the interstitial and native
        // handlers can pass the same callback back into showBanner when they bring the banner
        // back.
        adBannerCallBack = callBack;
        mAd.showBanner(new ValueCallback<AdState>() {
            @Override
            public void onReceiveValue(AdState value) {
                switch (value) {
                    case SHOW:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - BannerAd] SHOW");

                        if (adBannerCallBack != null)
                            adBannerCallBack.onStart(new JSONObject());
                        break;
                    case CLICK:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - BannerAd] CLICK");

                        if (adBannerCallBack != null)
                            adBannerCallBack.onClick(new JSONObject());
                        break;
                    // For banners SUCC is only logged and no callback fires.
                    case SUCC:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - BannerAd] SUCC");
                        break;
                    case CLOSE:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - BannerAd] CLOSE");

                        if (adBannerCallBack != null)
                            adBannerCallBack.onFinish(new JSONObject());
                        break;
                    case ERROR:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - BannerAd] ERROR");

                        // Failure reaches the caller as onStart with a null argument, while a real
                        // SHOW passes an empty JSONObject, so the null payload is what tells the
                        // two apart.
                        if (adBannerCallBack != null)
                            adBannerCallBack.onStart(null);
                        break;
                }
            }
        });
    }

    @Override
    public void hideBanner() {
        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] hideBanner");

        mAd.hideBanner();
    }

    /**
     * InterAd
     */
    @Override
    public boolean isInterReady() {
        // Recomputed on every call, which overwrites whatever loadInterAds stored: after
        // loadInterAds sets the flag to true, a true Global.IS_SHIELD_AREA still makes this return
        // false.
        isInterReady = isInit && !Global.IS_SHEN_HE && !Global.IS_SHIELD_AREA;
        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] isInterReady: " + isInterReady);
        return isInterReady;
    }

    @Override
    public void showInter(AdManager.AdCallBack callBack) {
        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] showInter");

        adInterCallBack = callBack;
        mAd.showInterVideo(new ValueCallback<AdState>() {
            @Override
            public void onReceiveValue(AdState value) {
                switch (value) {
                    case SHOW:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - InterAd] SHOW");

                        if (adInterCallBack != null)
                            adInterCallBack.onStart(new JSONObject());
                        break;
                    case CLICK:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - InterAd] CLICK");

                        if (adInterCallBack != null)
                            adInterCallBack.onClick(new JSONObject());
                        break;
                    case SUCC:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - InterAd] SUCC");
                        break;
                    case CLOSE:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - InterAd] CLOSE");

                        if (adInterCallBack != null)
                            adInterCallBack.onFinish(new JSONObject());

                        // Passing the stored field back makes showBanner assign adBannerCallBack
                        // to itself, so the banner keeps its last callback; if showBanner was
                        // never called it stays null and banner events are only logged.
                        showBanner(adBannerCallBack);
                        break;
                    case ERROR:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - InterAd] ERROR");

                        if (adInterCallBack != null)
                            adInterCallBack.onStart(null);

                        // A failed interstitial brings the banner back the same way a closed one
                        // does.
                        showBanner(adBannerCallBack);
                        break;
                }
            }
        });
    }

    @Override
    public void loadInterAds() {
        if (!isInit || isRemoveAds)
            return;

        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] loadInterAds");

        // No SDK request is made here; readiness is only flagged, and the value lasts until the
        // next isInterReady() call recomputes it.
        isInterLoading = false;
        isInterReady = true;
    }

    /**
     * RewardVideoAd
     */
    @Override
    public void showVideo(AdManager.AdCallBack callBack) {
        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] showVideo");

        adVideoCallBack = callBack;
        mAd.showRewardVideo(new ValueCallback<AdState>() {
            @Override
            public void onReceiveValue(AdState value) {
                switch (value) {
                    case SHOW:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - VideoAd] SHOW");

                        if (adVideoCallBack != null)
                            adVideoCallBack.onStart(new JSONObject());

                        // Cleared on every SHOW so that a Status left over from an earlier video
                        // cannot carry into this one.
                        isVideoPlayFinish = false;
                        break;
                    case CLICK:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - VideoAd] CLICK");

                        if (adVideoCallBack != null)
                            adVideoCallBack.onClick(new JSONObject());
                        break;
                    case SUCC:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - VideoAd] SUCC");

                        // SUCC and CLOSE both call onFinish. RewardVideo sends one of the two for
                        // each closed video, so the callback gets onFinish once.
                        isVideoPlayFinish = true;

                        if (adVideoCallBack != null) {
                            JSONObject data = new JSONObject();
                            // JSONObject.put declares the checked JSONException, hence the catch;
                            // if it fails, data stays empty and onFinish still runs.
                            try {data.put("Status", isVideoPlayFinish);} catch (Exception e) {e.printStackTrace();}
                            adVideoCallBack.onFinish(data);
                        }
                        break;
                    // Reports whatever the flag holds at close time: SHOW followed by SUCC gives
                    // Status true, while SHOW followed by CLOSE with no SUCC gives Status false.
                    case CLOSE:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - VideoAd] CLOSE");

                        if (adVideoCallBack != null) {
                            JSONObject data = new JSONObject();
                            try {data.put("Status", isVideoPlayFinish);} catch (Exception e) {e.printStackTrace();}
                            adVideoCallBack.onFinish(data);
                        }
                        break;
                    case ERROR:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - VideoAd] ERROR");

                        // Forced to false so that an error always reports Status false, even if a
                        // SUCC came earlier.
                        isVideoPlayFinish = false;

                        if (adVideoCallBack != null) {
                            JSONObject data = new JSONObject();
                            try {data.put("Status", isVideoPlayFinish);} catch (Exception e) {e.printStackTrace();}
                            adVideoCallBack.onFinish(data);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void loadRewardAds() {
        // Only isInit gates reward readiness; isRemoveAds is not read here, unlike in loadInterAds
        // and loadBannerAds.
        if (!isInit) return;

        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] loadRewardAds");

        isVideoLoading = false;
        isVideoReady = true;
    }

    /**
     * NativeAd
     */
    @Override
    public boolean isNativeReady() {
        // Follows the same rule as isInterReady: it is recomputed from isInit and the two Global
        // flags, and it replaces the value set by loadNativeAds.
        isNativeReady = isInit && !Global.IS_SHEN_HE && !Global.IS_SHIELD_AREA;
        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] isNativeReady: " + isNativeReady);
        return isNativeReady;
    }

    @Override
    public void showNative(ViewGroup nativeContent, AdManager.AdCallBack callBack) {
        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] showNative");

        adNativeCallBack = callBack;
        // Only the event listener is passed to the SDK here.
        mAd.showNativeTemplet(new ValueCallback<AdState>() {
            @Override
            public void onReceiveValue(AdState value) {
                switch (value) {
                    case SHOW:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - NativeAd] SHOW");

                        if (adNativeCallBack != null)
                            adNativeCallBack.onStart(new JSONObject());
                        break;
                    case CLICK:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - NativeAd] CLICK");

                        if (adNativeCallBack != null)
                            adNativeCallBack.onClick(new JSONObject());
                        break;
                    case SUCC:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - NativeAd] SUCC");
                        break;
                    case CLOSE:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - NativeAd] CLOSE");

                        if (adNativeCallBack != null)
                            adNativeCallBack.onFinish(new JSONObject());

                        // After a native ad closes or fails, the banner is shown again with its
                        // stored callback, as the interstitial handler does.
                        showBanner(adBannerCallBack);
                        break;
                    case ERROR:
                        if (isDebug)
                            Log.i("AdManager", "[" + TAG + " - NativeAd] ERROR");

                        if (adNativeCallBack != null)
                            adNativeCallBack.onStart(null);

                        showBanner(adBannerCallBack);
                        break;
                }
            }
        });
    }

    @Override
    public void loadNativeAds() {
        if (!isInit) return;

        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] loadNativeAds");

        isNativeLoading = false;
        isNativeReady = true;
    }

    /**
     * Activity Func
     */
    @Override
    public void onDestroy() {
        // Lifecycle calls made before initAd are ignored, because mAd is still null until then.
        if (!isInit) return;

        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] onDestroy");

        mAd.onDestroy(mActivity);
    }

    @Override
    public void onPause() {
        if (!isInit) return;

        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] onPause");

        // The activity passed on is the one captured during initAd, not one supplied with this
        // call.
        mAd.onPause(mActivity);
    }

    @Override
    public void onResume() {
        if (!isInit) return;

        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] onResume");

        mAd.onResume(mActivity);
    }

    /**
     * Banner Ads
     */
    @Override
    public void loadBannerAds() {
        // Like the interstitial loader, this is skipped when ads are removed, and it only sets the
        // flags without asking the SDK to load anything.
        if (!isInit || isRemoveAds)
            return;

        if (isDebug)
            Log.i("AdManager", "[" + TAG + "] loadBannerAds");

        isBannerLoading = false;
        isBannerReady = true;
    }
}
