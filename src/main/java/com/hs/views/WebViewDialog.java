/*
 * A plain Dialog made on the given context, with no content of its own.
 */
package com.hs.views;

import android.app.Dialog;
import android.content.Context;

public class WebViewDialog extends Dialog {
    public WebViewDialog(Context context) {
        super(context);
    }
}
