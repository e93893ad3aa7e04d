/*
 * Stand-in for the Xiaomi ad mediation SDK: loads a template ad. Once destroyed, a pending load
 * answers no more.
 */
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    private final Context mContext;
    private boolean mDestroyed;

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> list);

        void onTemplateAdLoadError(MMAdError error);
    }

    /**
     * The ad unit id is ignored here, unlike the SDK, which loads ads for that unit.
     */
    public MMAdTemplate(Context context, String adUnitId) {
        mContext = context;
    }

    public void onCreate() {
    }

    public void onDestroy() {
        mDestroyed = true;
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        MMAdStandIn.load(mContext, new MMAdStandIn.Load() {
            @Override
            public void onLoaded() {
                if (!mDestroyed) listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config)));
            }

            @Override
            public void onError(MMAdError error) {
                if (!mDestroyed) listener.onTemplateAdLoadError(error);
            }
        });
    }
}
