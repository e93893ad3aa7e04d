/*
 * MOM reports a fixed feature configuration and watches network state while the activity is in the
 * foreground, showing a dialog when connectivity is lost. onResume registers it with
 * NetStateChangeReceiver and checks the current network at once, and onStop unregisters it. The
 * observer callbacks show or dismiss the single shared noNetWorkDialog field, and the dialog
 * offers either quitting the process or opening Wi-Fi settings.
 */
package com.dorrimex;

import android.content.Intent;
import android.provider.Settings;

import com.hs.enums.NetworkType;
import com.hs.utils.NetStateChangeObserver;
import com.hs.utils.NetStateChangeReceiver;
import com.hs.utils.NetworkUtils;
import com.hs.views.MDialog;
import com.hs.views.WebViewDialog;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class MOM extends MOMBase implements NetStateChangeObserver {
    protected static final String TYPE_NAME = "hongshu_mi";
    private WebViewDialog mWebviewDialog = null;
    /**
     * Holds the latest no-network dialog or null; read and cleared by showNoNetTip, onNetConnected
     * and the settings button listener.
     */
    private MDialog noNetWorkDialog = null;

    @Override
    public JSONObject getConfig() {
        // The object exists before the first put, so if a put throws, the partly filled object is
        // still returned after the stack trace is printed.
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("TypeName", TYPE_NAME);
            object.put("IAPEnable", false);
            object.put("IAAEnable", true);
            object.put("LeaderboardEnable",false);
            object.put("CloudArchiveEnable",false);
            object.put("MoreGameEnable", false);
            object.put("EmailEnable", false);
            object.put("ReviewEnable", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public void onResume() {
        super.onResume();
        NetStateChangeReceiver.registerObserver(this);
        // Checking here means a network that is already down at resume is reported without waiting
        // for a change callback.
        NetworkType networkType = NetworkUtils.getNetworkType(UnityPlayer.currentActivity);
        if (networkType == NetworkType.NETWORK_NO) {
            showNoNetTip();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onResume so network callbacks stop once the activity is
        // stopped.
        NetStateChangeReceiver.unregisterObserver(this);
    }

    @Override
    public void onNetDisconnected() {
        showNoNetTip();
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        // Nulling the field makes the next disconnect build a fresh dialog.
        if (noNetWorkDialog != null) {
            noNetWorkDialog.dismiss();
            noNetWorkDialog = null;
        }
    }

    //显示断网提示对话框
    private void showNoNetTip() {
        // A visible dialog makes repeated disconnects a no-op, while a dismissed but still
        // referenced dialog is replaced with a new one.
        if (noNetWorkDialog != null && noNetWorkDialog.isShowing()) {
            return;
        }
        noNetWorkDialog = new MDialog(UnityPlayer.currentActivity, "断网提示", "当前无网络状态，影响游戏运行，请打开网络？");
        noNetWorkDialog.setNoOnclickListener("退出游戏", new MDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        // The Unity activity is finished and then the whole process is terminated.
                        UnityPlayer.currentActivity.finish();
                        System.exit(0);
                    }
                });
        noNetWorkDialog.setYesOnclickListener("打开设置", new MDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                UnityPlayer.currentActivity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                // The field is checked because onNetConnected may already have cleared it; it is
                // not nulled here, so a later disconnect sees isShowing false and builds a new
                // dialog.
                if (noNetWorkDialog != null) {
                    noNetWorkDialog.dismiss();
                }
            }
        });
        noNetWorkDialog.show();
    }
}
