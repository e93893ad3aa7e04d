/* Stand-in for the Xiaomi ad mediation SDK: loads a full-screen interstitial. */
package com.xiaomi.ad.mediation.fullscreeninterstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMAdFullScreenInterstitial {
    private final Context mContext;

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    /**
     * The ad unit id is ignored here, unlike the SDK, which loads ads for that unit.
     */
    public MMAdFullScreenInterstitial(Context context, String adUnitId) {
        mContext = context;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        MMAdStandIn.load(mContext, new MMAdStandIn.Load() {
            @Override
            public void onLoaded() {
                listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
            }

            @Override
            public void onError(MMAdError error) {
                listener.onFullScreenInterstitialAdLoadError(error);
            }
        });
    }
}
