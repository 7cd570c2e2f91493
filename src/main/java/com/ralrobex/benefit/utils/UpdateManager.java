/*
 * Checks for a newer app version and, when one exists, offers to download and install it.
 * checkAppUpdate fetches and parses the version file on a background thread, then posts the result
 * to the main thread. There onChecked compares the parsed version code with the installed one and
 * may show the dialog. Choosing update downloads the APK on another thread into the external
 * cache, then posts install, which hands the file to the package installer through the
 * FileProvider.
 */
package com.ralrobex.benefit.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.ralrobex.benefit.network.NetAddress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 检查更新：读取服务器上的版本文件，有新版本时提示下载并安装
 */
public class UpdateManager {
    private static UpdateManager updateManager;
    /**
     * Bound to the main looper, so toasts, dialogs and the install started from worker threads all
     * run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UpdateManager getUpdateManager() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }

    /**
     * @param showMessages 手动检查时为 true，也提示已是最新版本或检查失败
     */
    public void checkAppUpdate(final Activity context, final boolean showMessages) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Update update = null;
                try {
                    // Any IOException leaves update null, which onChecked treats as a failed
                    // check.
                    update = Update.parse(new URL(NetAddress.UPDATE_VERSION).openStream());
                } catch (IOException e) {
                    LogUtil.e(e.toString());
                }
                // Copied into a final local so the posted Runnable can capture it.
                final Update result = update;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onChecked(context, result, showMessages);
                    }
                });
            }
        }).start();
    }

    private void onChecked(Activity context, Update update, boolean showMessages) {
        // An automatic check stays silent on failure; showMessages only adds the toasts.
        if (update == null) {
            if (showMessages) {
                ToastUtil.showToast("检查更新失败，请检查网络连接");
            }
            return;
        }
        // Only a strictly higher version code counts, and an equal one means up to date. If the
        // package lookup fails, the installed code is 0, so any positive code from the server
        // offers an update.
        if (update.getVersionCode() > getVersionCode(context)) {
            showUpdateDialog(context, update);
        } else if (showMessages) {
            ToastUtil.showToast("已经是最新版本");
        }
    }

    private int getVersionCode(Activity context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showUpdateDialog(final Activity context, final Update update) {
        // Any compel value other than 0 makes the dialog non-cancelable and drops the later
        // button, leaving update as the only choice.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + update.getVersionName())
                .setMessage(update.getUpdateLog())
                .setCancelable(update.getCompel() == 0)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context, update.getDownloadUrl());
                    }
                });
        if (update.getCompel() == 0) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(final Activity context, final String url) {
        ToastUtil.showToast("正在下载新版本");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file name is the same every time, so a new download overwrites the previous
                // APK.
                final File apk = new File(context.getExternalCacheDir(), "update.apk");
                try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    LogUtil.e(e.toString());
                    // Download errors are reported on the main thread, and the early return skips
                    // install.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("下载失败，请检查网络连接");
                        }
                    });
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        install(context, apk);
                    }
                });
            }
        }).start();
    }

    private void install(Activity context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK lets it start in
        // its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
