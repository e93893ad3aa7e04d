/*
 * Shared state of the ad formats: the context and the screen size, read once at construction. It
 * also holds the ad unit being tried and the callback that show stores for the format's events.
 */
package com.hs.ads;

import android.content.Context;
import android.util.Size;
import android.webkit.ValueCallback;

import com.hs.enums.AdState;
import com.hs.utils.Utils;

public abstract class BaseAd {
    protected Context mContext;
    protected ValueCallback<AdState> onResult = null;
    protected Size mScreenSize;
    protected String curAdunit = null;

    public BaseAd(Context context) {
        mContext = context;
        mScreenSize = Utils.getScreenSize(context);
    }

    public abstract void show(ValueCallback<AdState> onResult);

    public abstract void hide();

    public abstract void destroy();
}
