/*
 * Gives the game one shared MOM object, made on the first call to ins, and the lifecycle hooks it
 * receives. doInitBase takes the activity Unity is running and the config from getConfig. It
 * starts listening for connectivity broadcasts on that activity, then hands both to the ad
 * manager. Resume, pause and destroy only pass on to the ad manager, and the other hooks do
 * nothing.
 */
package com.dorrimex;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.dorrimex.ad.AdManager;
import com.hs.utils.NetStateChangeReceiver;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public abstract class MOMBase {
    private static MOM mInstance = null;

    /**
     * Later calls return the object made on the first call.
     */
    public static MOM ins() {
        if (mInstance == null) {
            mInstance = new MOM();
        }
        return mInstance;
    }

    public abstract JSONObject getConfig();

    // Sets the app's parts going on the current activity: network observation, then the ads.
    public void doInitBase() {
        // UnityPlayer.currentActivity must already be set here, since the receiver is registered
        // on it directly.
        Activity activity = UnityPlayer.currentActivity;
        activity.registerReceiver(new NetStateChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        AdManager.ins().init(activity, getConfig());
    }

    public void onResume() {
        AdManager.ins().onResume();
    }

    public void onPause() {
        AdManager.ins().onPause();
    }

    public void onStop() {
    }

    public void onDestroy() {
        AdManager.ins().onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    // Not handled here: the activity's default handling runs.
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
