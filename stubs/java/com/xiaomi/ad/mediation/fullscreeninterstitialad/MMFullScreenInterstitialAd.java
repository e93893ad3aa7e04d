/* Stand-in for the Xiaomi ad mediation SDK: an interstitial video, shown full screen. */
package com.xiaomi.ad.mediation.fullscreeninterstitialad;

import android.app.Activity;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMFullScreenInterstitialAd {
    private FullScreenInterstitialAdInteractionListener mListener;

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);
    }

    MMFullScreenInterstitialAd() {
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * No video plays. The placeholder dialog stays until its close mark is tapped.
     */
    public void showAd(Activity activity) {
        MMAdStandIn.showFullScreen(activity, Color.rgb(0xb7, 0x1c, 0x1c),
                () -> mListener.onAdClicked(this), () -> mListener.onAdClosed(this));
        mListener.onAdShown(this);
    }
}
