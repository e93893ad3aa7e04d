/*
 * Unity host activity that puts the Unity player view inside a layout's game container and
 * forwards each lifecycle, activity result, permission and key callback to the MOM singleton.
 * onCreate calls doInitBase after the player view is attached. Back key presses are consumed
 * before normal dispatch and sent to MiAd logout. Touches are sorted by whether the gesture began
 * inside the banner container, so the touch-screen hook fires only for gestures that start outside
 * it.
 */
package com.dorrimex;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.hs.sdk.MiAd;
import com.jr.dwdjh.mi.R;
import com.unity3d.player.UnityPlayerActivity;

public class MOMActivityBase extends UnityPlayerActivity{
    /**
     * Set on each ACTION_DOWN and kept for the rest of that gesture, so UP and CANCEL are judged
     * by where the gesture began.
     */
    private boolean touchAdContainer = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        FrameLayout gameContainer = findViewById(R.id.gameContainer);
        // The player view goes into gameContainer rather than being the whole content view, which
        // leaves room in activity_ad for bannerContainer.
        gameContainer.addView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        MOM.ins().doInitBase();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MOM.ins().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MOM.ins().onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MOM.ins().onPause();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        MOM.ins().onActivityResult( requestCode, resultCode, data );
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        MOM.ins().onRequestPermissionsResult( requestCode, permissions, grantResults );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When MOM reports the key as handled, false is returned without calling super, so the
        // activity's default key handling is skipped.
        if(MOM.ins().onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MOM.ins().onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only non-UP back events are consumed here; the back ACTION_UP still reaches
        // super.dispatchKeyEvent, and onKeyDown never receives a back key down.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK  && event.getAction() !=  KeyEvent.ACTION_UP) {
            MiAd.getIns(this).logout();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Touch coordinates are truncated to ints and tested against the container's position
            // in its parent plus its size, with inclusive edges; for example, a 1080x220 container
            // at (0,1700) counts a tap at (500,1800) as inside.
            int ex = (int) ev.getX();
            int ey = (int) ev.getY();
            FrameLayout adContainer = findViewById(R.id.bannerContainer);
            int aw = adContainer.getWidth();
            int ah = adContainer.getHeight();
            float ax= adContainer.getX();
            float ay= adContainer.getY();
            if(ex >= ax && ex <= ax+aw &&
                    ey >= ay && ey <= ay+ah) {
                touchAdContainer = true;
            } else {
                touchAdContainer = false;
            }
        }
        // The hook fires when a gesture that started outside the banner ends or is cancelled;
        // gestures that began on the banner are skipped.
        if(!touchAdContainer && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            if(MiAd.getIns(this).mTouchScreenEvent != null) {
                MiAd.getIns(this).mTouchScreenEvent.onTouch();
            }
        }

        // Every event still goes through normal dispatch, whether or not the hook fired.
        return super.dispatchTouchEvent(ev);
    }
}
