/*
 * Builds a centred wait dialog from a fixed style and layout, and closes both the dialog and its
 * host activity when Back is pressed. createDialog keeps the new dialog and its context in static
 * fields, which setMessage and exit later read. The context passed there must be an Activity for
 * the cast in exit to succeed.
 */
package com.ralrobex.benefit.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;

import com.ralrobex.benefit.R;

/**
 * 自定义Dialog
 */

public class MyProgressDialog extends Dialog {
    private static Context mContext = null;
    private static MyProgressDialog mMyProgressDialog = null;

    public MyProgressDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Each call replaces the static instance, so setMessage and exit act on the most recently
     * created dialog, not necessarily the one they are called on.
     */
    public static MyProgressDialog createDialog(Context context) {
        mContext = context;
        mMyProgressDialog = new MyProgressDialog(context, R.style.MyProgressDialog);
        mMyProgressDialog.setContentView(R.layout.dialog_wait);

        mMyProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return mMyProgressDialog;
    }


    public void onWindowFocusChanged(boolean hasFocus) {

        if (mMyProgressDialog == null) {
            return;
        }

    }

    /**
     * The message is ignored; returns the current dialog.
     */
    public MyProgressDialog setMessage(String strMessage) {


        return mMyProgressDialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Back skips the Dialog key handling and runs exit instead; other keys go to Dialog as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void exit() {
        // The showing check lets exit run even after the dialog was dismissed; the activity is
        // finished either way.
        if (mMyProgressDialog != null && mMyProgressDialog.isShowing())
            mMyProgressDialog.cancel();
        ((Activity) mContext).finish();
    }

}
