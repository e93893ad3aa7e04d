/*
 * Stand-in for Unity's player view. The engine is not part of this project: a plain, focusable
 * view stands where the game is drawn.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        setBackgroundColor(Color.rgb(0x1e, 0x5a, 0x32));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}
