/*
 * Stand-in for the Xiaomi ad mediation SDK: a reward video, shown full screen. Once it has played
 * PLAY_MILLIS it grants its reward; closing it earlier grants nothing.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMRewardVideoAd {
    /**
     * A fixed play time: the reward always comes 5000 ms after showAd, whatever the ad. onAdError
     * and onAdVideoSkipped are never called by this stub.
     */
    public static final long PLAY_MILLIS = 5000;

    private RewardVideoAdInteractionListener mListener;
    private Dialog mDialog;
    private final Runnable mReward = () -> {
        mListener.onAdReward(this, new MMAdReward(true));
        mListener.onAdVideoComplete(this);
    };

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    MMRewardVideoAd() {
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        mDialog = MMAdStandIn.showFullScreen(activity, Color.rgb(0x00, 0x69, 0x5c),
                () -> mListener.onAdClicked(this), () -> {
                    MMAdStandIn.MAIN.removeCallbacks(mReward);
                    mListener.onAdClosed(this);
                });
        mListener.onAdShown(this);
        MMAdStandIn.MAIN.postDelayed(mReward, PLAY_MILLIS);
    }

    public void destroy() {
        MMAdStandIn.MAIN.removeCallbacks(mReward);
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
