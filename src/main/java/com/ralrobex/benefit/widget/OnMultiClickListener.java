/*
 * Passes a click on only if at least 1000 ms have gone by since the last click this listener
 * instance passed. For example, clicks at t, t+400 and t+1100 forward the first and third. The
 * first click always passes, because lastClickTime starts at 0.
 */
package com.ralrobex.benefit.widget;

import android.view.View;

/**
 * 防止重复点击：一秒内只响应一次
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 1000;
    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
