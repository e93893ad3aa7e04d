/* Stand-in for the Xiaomi ad mediation SDK: a template ad in the config's template container. */
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMTemplateAd {
    private final MMAdConfig mConfig;
    private View mView;

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    MMTemplateAd(MMAdConfig config) {
        mConfig = config;
    }

    /**
     * Rendering never fails here: onAdRenderFailed and onError are never called, unlike the SDK,
     * whose rendering can fail.
     */
    public void showAd(TemplateAdInteractionListener listener) {
        mView = MMAdStandIn.showIn(mConfig.mTemplateContainer, Color.rgb(0x6a, 0x1b, 0x9a),
                listener::onAdClicked, listener::onAdDismissed);
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public void destroy() {
        MMAdStandIn.remove(mView);
    }
}
