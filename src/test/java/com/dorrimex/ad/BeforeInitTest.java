/*
 * Checks that, in a process where no activity has started the ads, AdManager's lifecycle calls and
 * the adapter's four load calls leave every ad not ready.
 */
package com.dorrimex.ad;

import static org.junit.Assert.assertFalse;

import com.dorrimex.ad.adapter.AdBaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// In a process of its own (surefire forks one per class): nothing has started the ads yet.
@RunWith(RobolectricTestRunner.class)
public class BeforeInitTest {
    @Test
    public void nothingReachesTheSdkBeforeInit() throws Exception {
        // Initializes the adapter class first. The test then expects AdManager to hold an adapter
        // at index 0.
        Class.forName("com.dorrimex.ad.adapter.HSMIAdapter");
        AdManager ads = AdManager.ins();
        AdBaseAdapter adapter = ads.mAdapters.get(0);
        ads.onResume();
        ads.onPause();
        ads.onDestroy();
        adapter.loadBannerAds();
        adapter.loadInterAds();
        adapter.loadRewardAds();
        adapter.loadNativeAds();
        // isInterReady is checked through AdManager instead of the adapter's field.
        assertFalse(adapter.isBannerReady || adapter.isVideoReady || adapter.isNativeReady);
        assertFalse(ads.isInterReady());
        assertFalse(ads.isNativeReady());
    }
}
