/* Stand-in for the Xiaomi ad mediation SDK: what an ad is loaded with. */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public int splashAdTimeOut;
    public int sloganColor;

    public ViewGroup mSplashContainer;
    public ViewGroup mTemplateContainer;
    public ViewGroup mBannerContainer;

    // The stand-in's full-screen ads show on the activity that showAd is given; a splash in its container.
    public void setRewardVideoActivity(Activity activity) {
    }

    public void setSplashActivity(Activity activity) {
    }

    public void setSplashContainer(ViewGroup container) {
        mSplashContainer = container;
    }

    public void setTemplateContainer(ViewGroup container) {
        mTemplateContainer = container;
    }

    public void setBannerContainer(ViewGroup container) {
        mBannerContainer = container;
    }
}
