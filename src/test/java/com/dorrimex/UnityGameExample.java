/*
 * Drives the activity step by step on Robolectric's main looper. After each ad call it advances
 * the clock by a set time, so delayed work has run before the screen is printed. After each step
 * it prints the visible view tree of the activity's content and of each showing dialog. Each
 * callback prints its ad name and event as it comes back.
 */
package com.dorrimex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrimex.ad.AdManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start: plays the Unity game's part. It starts the app's activity, then makes the calls that
 * the game's scripts make, printing what the screen holds and what comes back.
 * Run by the README's start command; not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
    private MOMActivityBase activity;

    @Test
    public void play() throws Exception {
        activity = Robolectric.buildActivity(MOMActivityBase.class).setup().get();
        // A zero duration runs only the tasks that are due now.
        run(Duration.ZERO);
        print("The game starts");
        System.out.println("MOM.getConfig(): " + MOM.ins().getConfig());

        AdManager ads = AdManager.ins();
        ads.showBanner(callBack("banner"));
        run(Duration.ZERO);
        print("showBanner");
        ads.hideBanner();
        run(Duration.ZERO);
        print("hideBanner");

        System.out.println("isInterReady: " + ads.isInterReady());
        ads.showInter(callBack("inter"));
        // The interstitial step lets one second pass before printing; the video step lets six
        // pass.
        run(Duration.ofSeconds(1));
        print("showInter");

        ads.showVideo(callBack("video"));
        run(Duration.ofSeconds(6));
        print("showVideo, 6 s later");

        System.out.println("isNativeReady: " + ads.isNativeReady());
        // A null container is passed, so this prints what the adapters do when given no native
        // view.
        ads.showNative(null, callBack("native"));
        run(Duration.ZERO);
        print("showNative");
    }

    private void run(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private AdManager.AdCallBack callBack(final String ad) {
        return new AdManager.AdCallBack() {
            @Override
            public void onStart(JSONObject data) {
                System.out.println("  <- " + ad + " onStart " + data);
            }

            @Override
            public void onClick(JSONObject data) {
                System.out.println("  <- " + ad + " onClick " + data);
            }

            @Override
            public void onFinish(JSONObject data) {
                System.out.println("  <- " + ad + " onFinish " + data);
            }
        };
    }

    private void print(String step) {
        System.out.println("== " + step + ": on screen");
        print(activity.findViewById(android.R.id.content), "  ");
        // Shown dialogs stay in the list after dismissal, so only those still showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  dialog:");
                print(dialog.findViewById(android.R.id.content), "    ");
            }
        }
    }

    private void print(View view, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids above zero are looked up, so views with no id (View.NO_ID, -1) print no name.
        String name = view.getId() > 0 ? activity.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // An unnamed plain FrameLayout prints nothing and adds no indent, but its children still
        // print. For example, such a frame holding a TextView prints only the TextView, at the
        // frame's own indent.
        if (!name.isEmpty() || view.getClass() != FrameLayout.class) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + text
                    + " " + view.getWidth() + "x" + view.getHeight());
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
