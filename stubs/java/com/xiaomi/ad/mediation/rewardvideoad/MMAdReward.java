/* Stand-in for the Xiaomi ad mediation SDK: the reward a video grants. */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public boolean isValid;

    MMAdReward(boolean isValid) {
        this.isValid = isValid;
    }
}
