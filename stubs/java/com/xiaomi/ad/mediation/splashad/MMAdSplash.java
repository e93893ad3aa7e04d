/* Stand-in for the Xiaomi ad mediation SDK: a splash ad in the config's splash container. */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMAdSplash {
    private final Context mContext;

    public interface SplashAdInteractionListener {
        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdSkip();
    }

    /**
     * The ad unit id is ignored here, unlike the SDK, which loads ads for that unit. onAdSkip is
     * never called by this stub.
     */
    public MMAdSplash(Context context, String adUnitId) {
        mContext = context;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        MMAdStandIn.load(mContext, new MMAdStandIn.Load() {
            @Override
            public void onLoaded() {
                View ad = MMAdStandIn.showIn(config.mSplashContainer, Color.rgb(0x1f, 0x3a, 0x93),
                        listener::onAdClicked, listener::onAdDismissed);
                listener.onAdShow();
                MMAdStandIn.MAIN.postDelayed(() -> {
                    if (MMAdStandIn.remove(ad)) {
                        listener.onAdDismissed();
                    }
                }, config.splashAdTimeOut);
            }

            @Override
            public void onError(MMAdError error) {
                listener.onError(error);
            }
        });
    }
}
