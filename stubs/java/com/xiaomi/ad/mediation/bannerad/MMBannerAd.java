/* Stand-in for the Xiaomi ad mediation SDK: a banner ad in the config's banner container. */
package com.xiaomi.ad.mediation.bannerad;

import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMBannerAd {
    private final MMAdConfig mConfig;
    private View mView;

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    MMBannerAd(MMAdConfig config) {
        mConfig = config;
    }

    /**
     * The banner shown is a placeholder drawn locally, not an ad fetched from a server as in the
     * SDK.
     */
    public void show(AdBannerActionListener listener) {
        mView = MMAdStandIn.showIn(mConfig.mBannerContainer, Color.rgb(0x8e, 0x44, 0x00),
                listener::onAdClicked, listener::onAdDismissed);
        listener.onAdShow();
    }

    public void destroy() {
        MMAdStandIn.remove(mView);
    }
}
