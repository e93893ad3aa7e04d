/* Stand-in for the Xiaomi ad mediation SDK: loads a reward video. */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMAdRewardVideo {
    private final Context mContext;

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    /**
     * The ad unit id is ignored here, unlike the SDK, which loads ads for that unit.
     */
    public MMAdRewardVideo(Context context, String adUnitId) {
        mContext = context;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdStandIn.load(mContext, new MMAdStandIn.Load() {
            @Override
            public void onLoaded() {
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
            }

            @Override
            public void onError(MMAdError error) {
                listener.onRewardVideoAdLoadError(error);
            }
        });
    }
}
