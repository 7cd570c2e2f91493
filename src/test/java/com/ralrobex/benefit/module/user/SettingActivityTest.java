/*
 * Tests of SettingActivity: logging out, changing the password through its validation toasts, and
 * the update check. Each runs against the stub server and checks toasts, started screens, the
 * "users" and "update" tables and BaseApp's held user.
 */
package com.ralrobex.benefit.module.user;

import android.Manifest;
import android.app.AlertDialog;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends UserTest {

    @Test
    public void logoutClearsTheUserAndOpensLogin() throws Exception {
        login();
        SettingActivity a = open(SettingActivity.class, null);
        click(a, R.id.buttonSubmit);
        assertEquals("您已成功退出，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(BaseApp.gainContext().getUserInfo());
        started(a, LoginActivity.class);
        click(open(SettingActivity.class, null), R.id.buttonSubmit);
        assertEquals("您暂未登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordChecksEachFieldAndChangesIt() throws Exception {
        login();
        SettingActivity s = open(SettingActivity.class, null);
        click(s, R.id.layAlterPassword);
        PasswordAlterActivity a = open(PasswordAlterActivity.class, started(s, PasswordAlterActivity.class));
        click(a, R.id.btn_submit);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        // The fields build up, and each row names the toast expected next, ending with a
        // confirmation that does not match.
        Object[][] steps = {{R.id.et_oldpass, "111111", "请输入新密码"},
                {R.id.et_newpass, "654321", "请再次输入新密码"}, {R.id.et_vinewpass, "654320", "两次输入的新密码不一致！"}};
        for (Object[] step : steps) {
            type(a, (Integer) step[0], (String) step[1]);
            click(a, R.id.btn_submit);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        type(a, R.id.et_vinewpass, "654321");
        click(a, R.id.btn_submit);
        // Once all local checks pass, the server rejects the wrong original password.
        waitForToast("原密码不正确");
        type(a, R.id.et_oldpass, PASSWORD);
        click(a, R.id.btn_submit);
        waitForToast("请重新登录");
        started(a, LoginActivity.class);
        // The new password is stored on U1 on the server.
        assertEquals("654321", server.find("users", "code", "U1").get("password"));
    }

    @Test
    public void updateCheckSaysUpToDateOrOffersTheUpdate() throws Exception {
        // The storage and install permissions let the check go on and show the update dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        SettingActivity a = open(SettingActivity.class, null);
        click(a, R.id.layupData);
        // With the seeded update row the app is reported as up to date.
        waitForToast("已经是最新版本");
        // Raising the seeded versionCode to 2 makes the check offer the update in a dialog that
        // shows the row's message.
        server.table("update").get(0).put("versionCode", 2L);
        click(a, R.id.layupData);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("首个版本", shadowOf(dialog).getMessage().toString());
    }
}
