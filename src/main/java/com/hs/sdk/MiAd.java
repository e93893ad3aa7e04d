package com.hs.sdk;

import android.app.Activity;
import android.webkit.ValueCallback;

import com.hs.Global;
import com.hs.ads.Banner;
import com.hs.ads.InterVideo;
import com.hs.ads.NativeTemplet;
import com.hs.ads.RewardVideo;
import com.hs.ads.Splash;
import com.hs.enums.AdState;
import com.hs.utils.LogUtils;
import com.hs.views.MDialog;

public class MiAd {
    public interface TouchScreenEvent {
        void onTouch();
    }

    private static MiAd mInstance = null;

    private Activity mActivity = null;
    private Splash mSplash = null;
    private Banner mBanner = null;
    private InterVideo mInterVideo = null;
    private RewardVideo mRewardVideo = null;
    private NativeTemplet mNativeTemplet = null;
    private MDialog mExitDialog = null;
    private boolean isPaused = false;

    // Set by the game: called once for each screen touch that does not start on the banner.
    public TouchScreenEvent mTouchScreenEvent = null;

    // One per app, working on the activity it was last asked for.
    public static MiAd getIns(Activity activity) {
        if (mInstance == null) {
            mInstance = new MiAd();
        }
        mInstance.mActivity = activity;
        return mInstance;
    }

    // The activity's layout is set by now: the ads find their containers in it.
    public void initAd() {
        LogUtils.i("MiAd initAd");
        mSplash = new Splash(mActivity);
        mBanner = new Banner(mActivity);
        mInterVideo = new InterVideo(mActivity);
        mRewardVideo = new RewardVideo(mActivity);
        mNativeTemplet = new NativeTemplet(mActivity);
        // The splash shows now, so the first resume after init is no return to the foreground.
        isPaused = false;
        mSplash.show(null);
    }

    public void showBanner(ValueCallback<AdState> onResult) {
        mBanner.show(onResult);
    }

    public void hideBanner() {
        mBanner.hide();
    }

    public void showInterVideo(ValueCallback<AdState> onResult) {
        mInterVideo.show(onResult);
    }

    public void showRewardVideo(ValueCallback<AdState> onResult) {
        mRewardVideo.show(onResult);
    }

    public void showNativeTemplet(ValueCallback<AdState> onResult) {
        mNativeTemplet.show(onResult);
    }

    public void onPause(Activity activity) {
        isPaused = true;
    }

    // Back in the foreground: the splash shows again, unless an ad sent the game away.
    public void onResume(Activity activity) {
        if (!isPaused) {
            return;
        }
        isPaused = false;
        if (Global.isAdToBackGround) {
            Global.isAdToBackGround = false;
            return;
        }
        mSplash.show(null);
    }

    public void onDestroy(Activity activity) {
        mSplash.destroy();
        mBanner.destroy();
        mInterVideo.destroy();
        mRewardVideo.destroy();
        mNativeTemplet.destroy();
    }

    // The back key: the game's exit confirmation, one at a time.
    public void logout() {
        if (mExitDialog != null && mExitDialog.isShowing()) {
            return;
        }
        mExitDialog = new MDialog(mActivity, "退出游戏", "确定要退出游戏吗？");
        mExitDialog.setNoOnclickListener("取消", new MDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                mExitDialog.dismiss();
            }
        });
        mExitDialog.setYesOnclickListener("退出游戏", new MDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mActivity.finish();
                System.exit(0);
            }
        });
        mExitDialog.show();
    }
}
