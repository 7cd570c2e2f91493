/*
 * Process-wide holder for the logged-in user and a map of request headers kept after login,
 * reached through the static instance set in onCreate.
 */
package com.ralrobex.benefit.app;

import android.app.Application;

import com.ralrobex.benefit.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用：保存登录用户和登录返回的请求头
 */
public class BaseApp extends Application {
    /**
     * Null until onCreate runs, so gainContext returns null if it is called earlier.
     */
    private static BaseApp instance;
    private LoginBean userInfo;
    /**
     * Starts empty; setHealderMap replaces the whole map rather than merging into it.
     */
    private Map<String, String> healderMap = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApp gainContext() {
        return instance;
    }

    /** 登录用户，未登录时为 null */
    public LoginBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginBean userInfo) {
        this.userInfo = userInfo;
    }

    public Map<String, String> getHealderMap() {
        return healderMap;
    }

    public void setHealderMap(Map<String, String> healderMap) {
        this.healderMap = healderMap;
    }
}
