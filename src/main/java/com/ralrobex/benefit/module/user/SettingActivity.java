/*
 * Settings screen offering logout, a jump to the password change screen and a manual app update
 * check. The update check is a chain of permission steps that can resume in three places: the
 * click handler, onRequestPermissionsResult and onActivityResult. Each of them reruns the checks
 * for storage access and, from Android O on, for permission to install packages, and calls
 * UpdateManager only when every required permission is held. The request-code fields tie each
 * async result back to the step that started it.
 */
package com.ralrobex.benefit.module.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.utils.UpdateManager;
import com.ralrobex.benefit.widget.MyTitleLayout;

/**
 * 功能:设置
 * 包名：com.ralrobex.benefit.module.user
 */

public class SettingActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.layAlterPassword)
    LinearLayout layAlterPassword;
    @Bind(R.id.buttonSubmit)
    Button buttonSubmit;
    /**
     * The codes only need to differ from one another: 11 marks the install-package permission
     * request, 10 the unknown-sources settings screen, and 12 the storage permission request.
     */
    final int INSTALL_PACKAGES_REQUESTCODE = 11;
    final int GET_UNKNOWN_APP_SOURCES = 10;
    final int REQUEST_PERMISSION_CODE = 12;
    String urlPath = "";
    Uri apkUrl;
    /**
     * Both entries must be granted for the update check to go ahead, and the click handler reads
     * index 0 and index 1 separately.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };//申请存储
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        title.setTitle("设置");

    }

    @OnClick({R.id.buttonSubmit, R.id.layAlterPassword, R.id.layupData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonSubmit:
                // Logout clears the stored user before forwarding to LoginActivity. With no stored
                // user it only shows a toast.
                LoginBean loginBean = BaseApp.gainContext().getUserInfo();
                if (loginBean != null) {
                    toast("您已成功退出，请重新登录");
                    BaseApp.gainContext().setUserInfo(null);
                    forward(LoginActivity.class);
                } else {
                    toast("您暂未登录");
                }
                break;

            case R.id.layAlterPassword:
                overlay(PasswordAlterActivity.class);
                break;
            case R.id.layupData:
                Log.e("onViewClicked: ","1");
                // Storage access is checked first. Before Android O, UpdateManager is called at
                // once. On O and later, canRequestPackageInstalls decides between calling it and
                // requesting REQUEST_INSTALL_PACKAGES under code 11.
                if (hasPermission(getApplicationContext(),PERMISSIONS_STORAGE[0])  && hasPermission(getApplicationContext(),PERMISSIONS_STORAGE[1]) ) {
                    Log.e("onViewClicked: ","2");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // 检查是否有权限可以安装apk
                        boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                        if (haveInstallPermission) {
                            Log.e("onViewClicked: ","313");
                            UpdateManager.getUpdateManager().checkAppUpdate(SettingActivity.this, true);
                        }else {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUESTCODE);
                        }

                    }else {
                        UpdateManager.getUpdateManager().checkAppUpdate(SettingActivity.this, true);
                    }
                }else {

                    // Without storage access, the runtime request is made only above API 21 and
                    // only when write access is missing; otherwise the click ends with nothing
                    // shown. The chain resumes in onRequestPermissionsResult under
                    // REQUEST_PERMISSION_CODE.
                    if (Build.VERSION.SDK_INT > 21) {
                        // 检查是否有存储的权限
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                        }
                    }

                }

                break;
        }
    }
    // 判断是否有某项权限
    public static boolean hasPermission(Context context, String str_permission) {
        // checkCallingOrSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, so only an
        // exact grant gives true.
        int perm = context.checkCallingOrSelfPermission(str_permission);
        return perm == PackageManager.PERMISSION_GRANTED;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each request code resumes the update chain at the step that raised it, and other codes
        // are ignored.
        switch (requestCode) {
            case INSTALL_PACKAGES_REQUESTCODE:
                // After a grant, the O-and-later install check runs again. A denial, or an empty
                // result from a cancelled request, opens the unknown-sources settings screen,
                // whose outcome arrives in onActivityResult.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // 检查是否有权限可以安装apk
                        boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                        if (haveInstallPermission) {
                            UpdateManager.getUpdateManager().checkAppUpdate(SettingActivity.this, true);
                        }else {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUESTCODE);
                        }

                    }else {
                        UpdateManager.getUpdateManager().checkAppUpdate(SettingActivity.this, true);
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                }
                break;
            case REQUEST_PERMISSION_CODE:
                // This branch goes straight on to the same install-permission check as the click
                // handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 检查是否有权限可以安装apk
                    boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                    if (haveInstallPermission) {
                        UpdateManager.getUpdateManager().checkAppUpdate(SettingActivity.this, true);
                    }else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUESTCODE);
                    }

                }else {
                    UpdateManager.getUpdateManager().checkAppUpdate(SettingActivity.this, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the unknown-sources screen resumes the chain. If install
        // permission is still missing, the request under code 11 starts the loop again.
        if (resultCode == RESULT_OK && requestCode == GET_UNKNOWN_APP_SOURCES) {
            //开启安装应用权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 检查是否有权限可以安装apk
                boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (haveInstallPermission) {
                    UpdateManager.getUpdateManager().checkAppUpdate(SettingActivity.this, true);
                }else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUESTCODE);
                }

            }else {
                UpdateManager.getUpdateManager().checkAppUpdate(SettingActivity.this, true);
            }
        }
    }

}
