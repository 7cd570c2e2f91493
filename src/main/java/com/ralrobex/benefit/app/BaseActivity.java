/*
 * Base screen class with shortcuts to open another screen, optionally closing this one, and to
 * show a short message through ToastUtil.
 */
package com.ralrobex.benefit.app;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.ralrobex.benefit.utils.ToastUtil;

/**
 * 所有界面的基类
 */
public class BaseActivity extends FragmentActivity {

    /** 打开界面，保留当前界面 */
    public void overlay(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** 打开界面并关闭当前界面 */
    public void forward(Class<?> cls) {
        overlay(cls);
        // Runs after overlay, so the next screen is requested before this one closes.
        finish();
    }

    public void finishMe() {
        finish();
    }

    public void toast(String msg) {
        ToastUtil.showToast(msg);
    }
}
