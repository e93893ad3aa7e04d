/*
 * Loads a full-screen interstitial sized to the whole screen and shows it as soon as it loads,
 * trying the interstitial ad units one after another. show stores the callback and starts at index
 * 0. A null ad or a load error moves on to the next unit, and running past the last unit reports
 * ERROR. Shown, clicked and closed events reach the callback as SHOW, CLICK and CLOSE.
 */
package com.hs.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.hs.Global;
import com.hs.enums.AdState;
import com.hs.utils.LogUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitialad.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitialad.MMFullScreenInterstitialAd;

public class InterVideo extends BaseAd {

    public InterVideo(Context context) {
        super(context);
    }

    /**
     * With one unit, a load error calls create(1); since 1 >= 1, the callback gets ERROR once and
     * nothing more is loaded.
     */
    private void create(final int errCount) {
        if (Global.AD_INTER_ID.isEmpty() || errCount >= Global.AD_INTER_ID.size()) {
            if (onResult != null) {
                onResult.onReceiveValue(AdState.ERROR);
            }
            return;
        }

        curAdunit = Global.AD_INTER_ID.get(errCount);
        // An empty id moves on directly, so a list holding only empty ids ends in ERROR without
        // any load.
        if (TextUtils.isEmpty(curAdunit)) {
            create(errCount + 1);
            return;
        }

        MMAdFullScreenInterstitial interAd = new MMAdFullScreenInterstitial(mContext, curAdunit);
        interAd.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        // All four sizes come from the screen size taken when this object was made, so a later
        // rotation is not reflected.
        adConfig.imageHeight = mScreenSize.getHeight();
        adConfig.imageWidth = mScreenSize.getWidth();
        adConfig.viewWidth = mScreenSize.getWidth();
        adConfig.viewHeight = mScreenSize.getHeight();
        interAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (ad == null) {
                    LogUtils.e("InterVideo onFullScreenInterstitialAdLoaded error no ad");
                    create(errCount + 1);
                    return;
                }
                ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd mmInterAd) {
                        LogUtils.i("InterVideo onAdShown");
                        if (onResult != null) {
                            onResult.onReceiveValue(AdState.SHOW);
                        }
                    }

                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd mmInterAd) {
                        if (onResult != null) {
                            onResult.onReceiveValue(AdState.CLICK);
                        }
                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd mmInterAd) {
                        LogUtils.i("InterVideo onAdClosed");
                        if (onResult != null) {
                            onResult.onReceiveValue(AdState.CLOSE);
                        }
                        // The flag is set after the callback has run, once the ad has closed.
                        Global.isAdToBackGround = true;
                    }
                });
                // Loading and showing are one step, so show means a full load every time; the
                // context must be an Activity for this cast.
                ad.showAd((Activity) mContext);
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                LogUtils.e(String.format("InterVideo onAdLoadFailed errorCode = %d, errorMsg = %s", error.errorCode, error.errorMessage));
                create(errCount + 1);
            }
        });
    }

    @Override
    public void show(ValueCallback<AdState> result) {
        // A second show before the first ad loads replaces the callback, so events from both loads
        // go to the newer one.
        onResult = result;
        create(0);
    }

    @Override
    public void hide() {
        destroy();
    }

    @Override
    public void destroy() {
    }
}
