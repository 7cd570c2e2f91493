/*
 * Logs error and debug messages under one tag; the "" + concatenation turns a null message into
 * the text "null".
 */
package com.ralrobex.benefit.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "benefit";

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, "" + msg);
    }
}
