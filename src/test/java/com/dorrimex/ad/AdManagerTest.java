/*
 * Robolectric tests that run AdManager against a real MOMActivityBase with the SDK's placeholder
 * ads. Each test calls start() to build the activity and let the posted ad loads finish, then
 * shows ads through AdManager.ins(). It taps the placeholders by their text, 广告 to click and 关闭 to
 * close. Results are checked three ways: the container views, the Global flags, and the ordered
 * callback log in events. The main looper is idled by hand after every step, because ad loads and
 * their answers are posted to it rather than run at once.
 */
package com.dorrimex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dorrimex.MOMActivityBase;
import com.dorrimex.ad.adapter.AdBaseAdapter;
import com.hs.Global;
import com.jr.dwdjh.mi.R;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Callback log in call order, one entry per callback, written as "<ad> <start|click|finish>
     * <data>", where data is the JSONObject's toString, so {} is an empty object.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private ActivityController<MOMActivityBase> controller;
    private MOMActivityBase activity;

    /**
     * The Global fields are static, so a value set by one test would otherwise carry into the
     * next. This sets them back to: not under review, not in a shielded area, CPWC at 100 (close
     * image shown), and no ad sent the game away.
     */
    @Before
    public void resetSettings() {
        Global.IS_SHEN_HE = false;
        Global.IS_SHIELD_AREA = false;
        Global.CPWC = 100;
        Global.isAdToBackGround = false;
    }

    @Test
    public void bannerShowsReportsAndHides() {
        start();
        AdManager.ins().showBanner(record("banner"));
        idle();
        ViewGroup banner = activity.findViewById(R.id.bannerContainer);
        assertEquals(1, banner.getChildCount());
        // A tap on the ad text logs a click. hideBanner then removes the view without any finish
        // callback, which is why the expected log has no finish between the first click and the
        // second start.
        tap(banner, "广告");
        AdManager.ins().hideBanner();
        assertEquals(0, banner.getChildCount());

        AdManager.ins().showBanner(record("banner"));
        idle();
        // Closing through the close mark, unlike hideBanner, does report finish.
        tap(banner, "关闭");
        assertEquals(0, banner.getChildCount());
        assertEquals(Arrays.asList("banner start {}", "banner click {}", "banner start {}", "banner finish {}"), events);
    }

    @Test
    public void interstitialShowsAndTheBannerComesBackAfterIt() {
        start();
        AdManager.ins().showBanner(record("banner"));
        idle();
        AdManager.ins().hideBanner();
        assertTrue(AdManager.ins().isInterReady());
        AdManager.ins().showInter(record("inter"));
        idle();
        // The interstitial is a full-screen dialog, so it is found as the latest dialog rather
        // than in the activity's views.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildCount());
        assertEquals(Arrays.asList("banner start {}", "inter start {}", "inter finish {}", "banner start {}"), events);
    }

    @Test
    public void rewardStatusIsTrueOnlyAfterTheVideoHasPlayed() {
        start();
        AdManager.ins().showVideo(record("video"));
        idle();
        // The reward is posted PLAY_MILLIS later, and idle() alone does not run delayed tasks.
        // Advancing the clock by exactly that long fires it before the close, so the first finish
        // carries Status true. The second video is closed without advancing the clock, so it
        // reports false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMRewardVideoAd.PLAY_MILLIS));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭");

        AdManager.ins().showVideo(record("video"));
        idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭");
        assertEquals(Arrays.asList("video start {}", "video finish {\"Status\":true}",
                "video start {}", "video finish {\"Status\":false}"), events);
    }

    @Test
    public void rewardFailsWithAToastWhenEveryAdUnitFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, every ad load answers with an error, so each ad unit fails.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        AdManager.ins().showVideo(record("video"));
        // Each failed ad unit is retried on a timer, one second later.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        // A failed video gives no start, only a finish with Status false.
        assertEquals(Arrays.asList("video finish {\"Status\":false}"), events);
        assertEquals("奖励视频加载失败，请稍后再试...", ShadowToast.getTextOfLatestToast());

        // A load still pending when the game goes away fails after destroy: the retry chain ends.
        AdManager.ins().showVideo(record("video"));
        controller.destroy();
        idle();
        // The log still holds one entry, so the load that was cut off by destroy added no second
        // finish.
        assertEquals(1, events.size());
    }

    @Test
    public void nativeTemplateShowsAndClosesAndTheBannerComesBack() {
        start();
        assertTrue(AdManager.ins().isNativeReady());
        // The first argument may be null. The log shows the native ad gets start and finish
        // callbacks like the other ads.
        AdManager.ins().showNative(null, record("native"));
        idle();
        View nativeAd = activity.findViewById(R.id.nativeTemContainer);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());

        // The close mark sits in interTemContainer, while visibility is checked on
        // nativeTemContainer. Closing also puts a banner in bannerContainer, even though this test
        // never asked for one.
        tap(activity.findViewById(R.id.interTemContainer), "关闭");
        assertEquals(View.GONE, nativeAd.getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildCount());
        assertEquals(Arrays.asList("native start {}", "native finish {}"), events);
    }

    @Test
    public void closeImageShowsByCpwcUnlessUnderReviewOrShielded() {
        start();
        View close = activity.findViewById(R.id.tempInterClose);
        // A null callback is accepted, so only the close image is checked here. CPWC at 100 shows
        // it and 0 hides it. Review or a shielded area hides it even at 100.
        AdManager.ins().showNative(null, null);
        idle();
        assertEquals(View.VISIBLE, close.getVisibility());

        Global.CPWC = 0;
        AdManager.ins().showNative(null, null);
        idle();
        assertEquals(View.GONE, close.getVisibility());

        Global.CPWC = 100;
        Global.IS_SHEN_HE = true;
        AdManager.ins().showNative(null, null);
        idle();
        assertEquals(View.GONE, close.getVisibility());

        Global.IS_SHEN_HE = false;
        Global.IS_SHIELD_AREA = true;
        AdManager.ins().showNative(null, null);
        idle();
        assertEquals(View.GONE, close.getVisibility());
    }

    @Test
    public void noInterstitialOrNativeUnderReviewOrInAShieldedArea() {
        start();
        Global.IS_SHEN_HE = true;
        // Either flag on its own is enough to make both interstitial and native report not ready.
        assertFalse(AdManager.ins().isInterReady());
        assertFalse(AdManager.ins().isNativeReady());
        Global.IS_SHEN_HE = false;
        Global.IS_SHIELD_AREA = true;
        assertFalse(AdManager.ins().isInterReady());
        assertFalse(AdManager.ins().isNativeReady());
    }

    @Test
    public void splashShowsOnReturnUnlessAnAdSentTheGameAway() {
        start();
        ViewGroup splash = activity.findViewById(R.id.splashContainer);
        // setup() alone already puts a splash in its container, before any call from the test.
        assertEquals(1, splash.getChildCount());
        // A dismissed splash counts as an ad that sent the game away.
        tap(splash, "关闭");
        assertEquals(0, splash.getChildCount());

        controller.pause().resume();
        idle();
        // The first return after the dismissed splash shows no splash and clears isAdToBackGround.
        // The second return finds the flag clear and shows the splash again.
        assertEquals(0, splash.getChildCount());
        assertFalse(Global.isAdToBackGround);

        controller.pause().resume();
        idle();
        assertEquals(1, splash.getChildCount());
    }

    @Test
    public void preloadsMarkReadinessAndSkipBannerAndInterWhenAdsAreRemoved() {
        start();
        // AdManager holds exactly one adapter, and the setup preloads all four kinds of ad.
        AdBaseAdapter adapter = AdManager.ins().mAdapters.get(0);
        assertEquals(1, AdManager.ins().mAdapters.size());
        assertTrue(adapter.isBannerReady && adapter.isInterReady && adapter.isVideoReady && adapter.isNativeReady);

        adapter.isRemoveAds = true;
        adapter.isBannerReady = adapter.isInterReady = adapter.isVideoReady = adapter.isNativeReady = false;
        // With isRemoveAds on and every flag cleared, a second start reloads only video and
        // native, leaving banner and interstitial not ready.
        start();
        adapter.isRemoveAds = false;
        assertFalse(adapter.isBannerReady || adapter.isInterReady);
        assertTrue(adapter.isVideoReady && adapter.isNativeReady);
    }

    @Test
    public void destroyTakesTheAdsAway() {
        start();
        AdManager.ins().showBanner(null);
        AdManager.ins().showNative(null, null);
        idle();
        // Asked for again, the native ad is still loading when the game goes away.
        AdManager.ins().showNative(null, null);
        controller.destroy();
        idle();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildCount());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.interTemContainer)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.nativeTemContainer).getVisibility());
    }

    /**
     * setup() runs create, start and resume on a new activity each call, replacing controller and
     * activity. idle() then runs the ad loads that were posted.
     */
    private void start() {
        controller = Robolectric.buildActivity(MOMActivityBase.class).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Runs only what is due on the main looper now. Delayed tasks, such as the reward timer, need
     * idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the first view whose text contains the given string, searching under root. It throws
     * IndexOutOfBoundsException when no view matches. It idles afterwards so the click's posted
     * work runs.
     */
    private static void tap(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        idle();
    }

    /**
     * Builds a callback that logs each event under the given ad name into events.
     */
    private AdManager.AdCallBack record(final String ad) {
        return new AdManager.AdCallBack() {
            @Override
            public void onStart(JSONObject data) {
                events.add(ad + " start " + data);
            }

            @Override
            public void onClick(JSONObject data) {
                events.add(ad + " click " + data);
            }

            @Override
            public void onFinish(JSONObject data) {
                events.add(ad + " finish " + data);
            }
        };
    }
}
