/*
 * Robolectric tests of the app's activity as a whole. start builds and sets up the activity, then
 * runs the main looper until nothing is due. Each test then drives the activity through views,
 * broadcasts, keys or touches and checks what is shown. The tests cover the game view in its
 * container and the ads starting, and the no-network tip that comes and goes with connectivity and
 * opens wifi settings. They also cover the single exit dialog from the back key, and touches
 * counted only outside the banner.
 */
package com.dorrimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrimex.ad.AdManager;
import com.hs.sdk.MiAd;
import com.hs.views.MDialog;
import com.jr.dwdjh.mi.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MOMActivityBaseTest {

    @Test
    public void startPutsTheGameInItsContainerAndStartsTheAds() {
        MOMActivityBase activity = start();

        ViewGroup game = activity.findViewById(R.id.gameContainer);
        assertEquals(1, game.getChildCount());
        assertTrue(game.getChildAt(0) instanceof UnityPlayer);
        // The game view must hold focus once setup is done.
        assertTrue(game.getChildAt(0).isFocused());
        // MOM's init ran: the splash shows, and one initialised adapter answers the game.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splashContainer).getVisibility());
        // This is true only if an adapter registered during init and reports ready straight after
        // it.
        assertTrue(AdManager.ins().isInterReady());
        AdManager.ins().showBanner(null);
        // Runs any main-looper work the banner call queued before the container is checked.
        idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildCount());
    }

    @Test
    public void noNetworkTipShowsOnceGoesWithTheNetworkAndOpensSettings() {
        // There is no active network before start, so the tip is already up when setup ends.
        setNetwork(null);
        MOMActivityBase activity = start();
        assertEquals(1, showingDialogs().size());
        assertEquals("断网提示", shadowOf(showingDialogs().get(0)).getTitle());

        // A second disconnect while the tip is up adds no second tip.
        networkChanged(activity, null);
        assertEquals(1, showingDialogs().size());

        // A connected wifi network makes the tip go away.
        networkChanged(activity, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(0, showingDialogs().size());

        networkChanged(activity, null);
        List<MDialog> tips = showingDialogs();
        assertEquals(1, tips.size());
        // The positive button opens wifi settings and also closes the tip, as the two checks below
        // expect.
        tips.get(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, showingDialogs().size());
    }

    @Test
    public void backKeyShowsOneExitDialog() {
        MOMActivityBase activity = start();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second press finds the first dialog showing, so only one dialog is counted.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        List<MDialog> dialogs = showingDialogs();
        assertEquals(1, dialogs.size());
        assertEquals("退出游戏", shadowOf(dialogs.get(0)).getTitle());

        // Pressing the negative button closes the dialog and leaves the activity running.
        dialogs.get(0).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, showingDialogs().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void touchOutsideTheBannerIsReportedOnceOnRelease() {
        MOMActivityBase activity = start();
        AdManager.ins().showBanner(null);
        idle();
        final int[] touches = {0};
        MiAd.getIns(activity).mTouchScreenEvent = new MiAd.TouchScreenEvent() {
            @Override
            public void onTouch() {
                touches[0]++;
            }
        };
        View banner = activity.findViewById(R.id.bannerContainer);
        // The banner must have a height, or the second tap could not land on it.
        assertTrue(banner.getHeight() > 0);

        // One tap sends both a down and an up event, yet it is counted once.
        tap(activity, 10, 10);
        assertEquals(1, touches[0]);
        // A tap 10 px inside the banner's top-left corner is not counted.
        tap(activity, banner.getX() + 10, banner.getY() + 10);
        assertEquals(1, touches[0]);
    }

    private static MOMActivityBase start() {
        // setup runs create, start and resume, so the activity is resumed before the looper runs.
        MOMActivityBase activity = Robolectric.buildActivity(MOMActivityBase.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every main-looper task that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null info means no active network.
     */
    private static void setNetwork(NetworkInfo info) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private static void networkChanged(Context context, NetworkInfo info) {
        setNetwork(info);
        // The broadcast reaches receivers registered for CONNECTIVITY_ACTION, such as the one
        // doInitBase registers, and idle delivers it.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static List<MDialog> showingDialogs() {
        List<MDialog> dialogs = new ArrayList<>();
        // getShownDialogs keeps dialogs that were dismissed, so only those still showing are
        // returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MDialog && dialog.isShowing()) {
                dialogs.add((MDialog) dialog);
            }
        }
        return dialogs;
    }

    private static void tap(MOMActivityBase activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and one place, making a single tap with no movement.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
