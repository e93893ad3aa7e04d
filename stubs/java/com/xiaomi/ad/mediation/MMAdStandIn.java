/*
 * Stand-in for the Xiaomi ad mediation SDK: what its stand-in ads share. No ad server is asked: a
 * load answers on the main thread, with an ad when the device has an active network connection,
 * else with an MMAdError. An ad is a solid placeholder with the word 广告: a tap on it is a click,
 * its close mark (关闭) takes it away.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class MMAdStandIn {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Load {
        void onLoaded();

        void onError(MMAdError error);
    }

    private MMAdStandIn() {
    }

    public static void load(Context context, Load load) {
        MAIN.post(() -> {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                load.onLoaded();
            } else {
                load.onError(new MMAdError(MMAdError.LOAD_NO_NETWORK, "no network connection"));
            }
        });
    }

    /** Puts a placeholder ad in the container; closing it takes it away and runs onClose. */
    public static View showIn(ViewGroup container, int color, Runnable onClick, Runnable onClose) {
        Context context = container.getContext();
        FrameLayout ad = new FrameLayout(context);
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        word.setBackgroundColor(color);
        word.setGravity(Gravity.CENTER);
        word.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        word.setOnClickListener(v -> onClick.run());
        ad.addView(word, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.BLACK);
        close.setPadding(12, 6, 12, 6);
        close.setOnClickListener(v -> {
            if (remove(ad)) {
                onClose.run();
            }
        });
        ad.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        return ad;
    }

    /** Takes the ad away; false when it was already gone. */
    public static boolean remove(View ad) {
        if (ad == null || ad.getParent() == null) {
            return false;
        }
        ((ViewGroup) ad.getParent()).removeView(ad);
        return true;
    }

    /** A full-screen ad: the placeholder in a dialog over the whole screen. */
    public static Dialog showFullScreen(Activity activity, int color, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout content = new FrameLayout(activity);
        showIn(content, color, onClick, () -> {
            dialog.dismiss();
            onClose.run();
        });
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
