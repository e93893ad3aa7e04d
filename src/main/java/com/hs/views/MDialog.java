/*
 * An AlertDialog with a title, a message and up to two text buttons, each set through its own
 * listener interface. The negative setter binds the cancel-side button and the positive setter the
 * confirm-side one.
 */
package com.hs.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

// The app's two-button dialog. A button press also closes it.
public class MDialog extends AlertDialog {
    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public MDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
    }

    /**
     * Setting the same button again replaces its text and listener, since setButton holds one per
     * position.
     */
    public void setNoOnclickListener(String text, final onNoOnclickListener listener) {
        setButton(BUTTON_NEGATIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is called only when its button is pressed, so a null listener fails
                // only at that point.
                listener.onNoClick();
            }
        });
    }

    public void setYesOnclickListener(String text, final onYesOnclickListener listener) {
        setButton(BUTTON_POSITIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onYesClick();
            }
        });
    }
}
