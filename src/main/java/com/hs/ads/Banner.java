/*
 * Loads and shows a banner as wide as the screen in the layout's banner container, trying the
 * configured ad units in turn. show drops any current banner, stores the result callback and
 * starts create at index 0. A failed load or an empty result moves create to the next unit, and
 * once the last unit has failed the callback gets ERROR. A loaded banner is shown at once, and its
 * show, click and dismiss events reach the callback as SHOW, CLICK and CLOSE.
 */
package com.hs.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.hs.Global;
import com.hs.enums.AdState;
import com.hs.utils.LogUtils;
import com.jr.dwdjh.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannerad.MMAdBanner;
import com.xiaomi.ad.mediation.bannerad.MMBannerAd;

import java.util.List;

public class Banner extends BaseAd {
    private ViewGroup mContainer = null;
    private MMBannerAd mBannerAd = null;

    /**
     * The context must be an Activity. The container is looked up once here, so the layout must
     * already be set when the banner is made.
     */
    public Banner(Context context) {
        super(context);
        mContainer = ((Activity) mContext).findViewById(R.id.bannerContainer);
    }

    /**
     * errCount is the index of the unit to try. With two units, a failure on unit 0 calls
     * create(1), a failure there calls create(2), and 2 >= size reports ERROR.
     */
    private void create(final int errCount) {
        if (Global.AD_BANNER_ID.isEmpty() || errCount >= Global.AD_BANNER_ID.size()) {
            if (onResult != null) {
                onResult.onReceiveValue(AdState.ERROR);
            }
            return;
        }

        curAdunit = Global.AD_BANNER_ID.get(errCount);
        // An empty entry is skipped without a load but still uses up its index.
        if (TextUtils.isEmpty(curAdunit)) {
            create(errCount + 1);
            return;
        }

        MMAdBanner adBanner = new MMAdBanner(mContext, curAdunit);
        adBanner.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        // Image and view both take the full screen width measured when this object was made.
        adConfig.imageWidth = mScreenSize.getWidth();
        adConfig.viewWidth = mScreenSize.getWidth();
        adConfig.setBannerContainer(mContainer);
        adBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                if (list == null || list.isEmpty()) {
                    LogUtils.e("BannerAd onBannerAdLoaded error no ad");
                    create(errCount + 1);
                    return;
                }
                LogUtils.i("BannerAd onBannerAdLoaded");
                // Only the first banner in the list is kept and shown.
                mBannerAd = list.get(0);
                mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.i("BannerAd onAdShow");
                        if (onResult != null) {
                            onResult.onReceiveValue(AdState.SHOW);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        // The banner sets this flag on click, while the interstitial sets it on
                        // close.
                        Global.isAdToBackGround = true;
                        if (onResult != null) {
                            onResult.onReceiveValue(AdState.CLICK);
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        LogUtils.i("BannerAd onAdDismissed");
                        // The dismissed banner is dropped here, so a later destroy has nothing
                        // left to destroy.
                        mBannerAd = null;
                        if (onResult != null) {
                            onResult.onReceiveValue(AdState.CLOSE);
                        }
                    }
                });
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                LogUtils.e(String.format("BannerAd onAdLoadFailed errorCode = %d, errorMsg = %s", error.errorCode, error.errorMessage));
                create(errCount + 1);
            }
        });
    }

    @Override
    public void show(ValueCallback<AdState> result) {
        // A banner already shown is replaced, not stacked.
        destroy();
        onResult = result;
        create(0);
    }

    @Override
    public void hide() {
        destroy();
    }

    @Override
    public void destroy() {
        // With no banner shown, this only clears the field.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        mBannerAd = null;
    }
}
