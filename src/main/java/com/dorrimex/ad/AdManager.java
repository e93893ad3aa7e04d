/*
 * Fans each ad call from the game out to every registered adapter. Adapters join one shared list
 * through addAdapter. init loads the adapter class, which adds itself, then gives each adapter the
 * config, initialises it and starts all four kinds of load. Show, hide and lifecycle calls go to
 * each adapter in list order. The readiness checks answer true as soon as any one adapter is
 * ready.
 */
package com.dorrimex.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.dorrimex.ad.adapter.AdBaseAdapter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    private static AdManager mInstance = null;

    /**
     * Registration order is the order of every loop below. addAdapter does not check for
     * duplicates, so an adapter added twice gets each call twice.
     */
    final List<AdBaseAdapter> mAdapters = new ArrayList<>();

    /**
     * The game's view of one ad: started, clicked and finished, each with a JSON payload from the
     * adapter.
     */
    public interface AdCallBack {
        void onStart(JSONObject data);

        void onClick(JSONObject data);

        void onFinish(JSONObject data);
    }

    public static AdManager ins() {
        if (mInstance == null) {
            mInstance = new AdManager();
        }
        return mInstance;
    }

    public void addAdapter(AdBaseAdapter adapter) {
        mAdapters.add(adapter);
    }

    public void init(Activity activity, JSONObject config) {
        // The adapter registers itself with addAdapter when its class is loaded, once per process.
        try {
            Class.forName("com.dorrimex.ad.adapter.HSMIAdapter");
        } catch (ClassNotFoundException e) {
            Log.e("AdManager", "no adapter", e);
        }
        // With no adapter in the list, every call below does nothing and the readiness checks
        // answer false.
        for (AdBaseAdapter adapter : mAdapters) {
            // The config is stored before initAd, so it is already in place when the adapter
            // initialises and loads.
            adapter.mConfigValue = config;
            adapter.initAd(activity);
            adapter.loadBannerAds();
            adapter.loadInterAds();
            adapter.loadRewardAds();
            adapter.loadNativeAds();
        }
    }

    public void showBanner(AdCallBack callBack) {
        for (AdBaseAdapter adapter : mAdapters) {
            adapter.showBanner(callBack);
        }
    }

    public void hideBanner() {
        for (AdBaseAdapter adapter : mAdapters) {
            adapter.hideBanner();
        }
    }

    /**
     * With two adapters, the first one that is ready decides and the second is not asked.
     */
    public boolean isInterReady() {
        for (AdBaseAdapter adapter : mAdapters) {
            if (adapter.isInterReady()) {
                return true;
            }
        }
        return false;
    }

    public void showInter(AdCallBack callBack) {
        for (AdBaseAdapter adapter : mAdapters) {
            adapter.showInter(callBack);
        }
    }

    public void showVideo(AdCallBack callBack) {
        for (AdBaseAdapter adapter : mAdapters) {
            adapter.showVideo(callBack);
        }
    }

    public boolean isNativeReady() {
        for (AdBaseAdapter adapter : mAdapters) {
            if (adapter.isNativeReady()) {
                return true;
            }
        }
        return false;
    }

    public void showNative(ViewGroup nativeContent, AdCallBack callBack) {
        for (AdBaseAdapter adapter : mAdapters) {
            adapter.showNative(nativeContent, callBack);
        }
    }

    public void onPause() {
        for (AdBaseAdapter adapter : mAdapters) {
            adapter.onPause();
        }
    }

    public void onResume() {
        for (AdBaseAdapter adapter : mAdapters) {
            adapter.onResume();
        }
    }

    public void onDestroy() {
        for (AdBaseAdapter adapter : mAdapters) {
            adapter.onDestroy();
        }
    }
}
