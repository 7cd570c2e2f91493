/*
 * Keeps at most one loading dialog in a static field. loading closes any open dialog before
 * showing a new one, and closeLoading dismisses and forgets it. A non-Activity context is ignored,
 * because it cannot host a dialog.
 */
package com.ralrobex.benefit.utils;

import android.app.Activity;
import android.content.Context;

import com.ralrobex.benefit.widget.MyProgressDialog;

/**
 * 加载框与提示
 */
public class ToolAlert {
    private static MyProgressDialog dialog;

    /** 显示加载框；只有界面（Activity）能显示，应用 Context 不显示 */
    public static void loading(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        closeLoading();
        dialog = MyProgressDialog.createDialog(context);
        dialog.show();
    }

    public static void closeLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so a later loading starts
        // from nothing.
        dialog = null;
    }

    public static void toastShort(String msg) {
        ToastUtil.showToast(msg);
    }
}
