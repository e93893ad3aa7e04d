/* Stand-in for the Xiaomi ad mediation SDK: loads a banner ad. */
package com.xiaomi.ad.mediation.bannerad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final Context mContext;

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }

    /**
     * The ad unit id is ignored, so every unit gets the same placeholder, unlike the SDK, which
     * loads ads for that unit.
     */
    public MMAdBanner(Context context, String adUnitId) {
        mContext = context;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdStandIn.load(mContext, new MMAdStandIn.Load() {
            @Override
            public void onLoaded() {
                listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
            }

            @Override
            public void onError(MMAdError error) {
                listener.onBannerAdLoadError(error);
            }
        });
    }
}
