/*
 * Tests of login, registration, forgotten password and the handling of refused or rejected
 * requests, driven through UserTest's open, click, type, started and logIn helpers. Most tests
 * press a submit button again and again, typing one more field each time, and check each
 * validation toast in order. They then check the server's "tokens", "sms" and "users" tables and
 * the user that BaseApp holds. SMS codes are read back from the server's "sms" table, so the tests
 * can type the real code or a wrong one.
 */
package com.ralrobex.benefit.module.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.GetInforBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.module.user.forget.ForgetPasswordActivity;
import com.ralrobex.benefit.module.user.forget.ForgetPasswordNewPwActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends UserTest {

    /**
     * Waits until the latest dialog, the loading one, is dismissed.
     */
    private static void waitForLoading() throws Exception {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginChecksTheFieldsAndHoldsTheUser() throws Exception {
        LoginActivity a = open(LoginActivity.class, null);
        // With both fields empty, the phone is reported first. Each later click reports the next
        // missing field.
        click(a, R.id.btLogin);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.clearEditText, PHONE);
        click(a, R.id.btLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wrong password gets the failure toast, leaves no user held and keeps the screen open.
        type(a, R.id.passwdEditText, "654321");
        click(a, R.id.btLogin);
        waitForLoading();
        waitForToast("请检查账号密码或者网络连接");
        assertNull(BaseApp.gainContext().getUserInfo());
        assertFalse(a.isFinishing());

        type(a, R.id.passwdEditText, PASSWORD);
        click(a, R.id.btLogin);
        waitFor(a::isFinishing);
        assertEquals("U1", BaseApp.gainContext().getUserInfo().getObj().getCode());
        // The header token must equal the first token the server issued.
        assertEquals(server.table("tokens").get(0).get("token"), BaseApp.gainContext().getHealderMap().get("token"));
        // A new login screen comes up filled with the phone and password saved at the last login.
        View next = open(LoginActivity.class, null).getWindow().getDecorView();
        assertEquals(PHONE, text(next, R.id.clearEditText));
        assertEquals(PASSWORD, text(next, R.id.passwdEditText));
    }

    @Test
    public void registrationShowsTheInsuredPersonAndRegisters() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tvRegister);
        UserRegisterIdcardActivity one = open(UserRegisterIdcardActivity.class, started(login, UserRegisterIdcardActivity.class));
        click(one, R.id.buttonSubmit);
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        // An ID number with no insured record goes straight to the third step, with no list extra.
        type(one, R.id.et_peopleIdcard, "110101200001019999");
        click(one, R.id.buttonSubmit);
        waitForLoading();
        Intent third = started(one, UserRegistThirdActivity.class);
        assertNull(third.getSerializableExtra("list"));
        assertEquals("110101200001019999", third.getStringExtra("id"));

        // An insured ID number goes to the second step, which shows the person's record.
        type(one, R.id.et_peopleIdcard, "110101198505052345");
        click(one, R.id.buttonSubmit);
        waitForLoading();
        UserRegisterTwoActivity two = open(UserRegisterTwoActivity.class, started(one, UserRegisterTwoActivity.class));
        assertTrue(texts(two.getWindow().getDecorView()).containsAll(
                Arrays.asList("李四", "S10002", "6217000010002", "建设银行", "正常")));
        click(two, R.id.buttonSubmit);
        third = started(two, UserRegistThirdActivity.class);
        // The record list travels as a serializable extra, and the cast is unchecked.
        assertEquals("李四", ((List<GetInforBean.ObjBean>) third.getSerializableExtra("list")).get(0).getAAC003());

        UserRegistThirdActivity a = open(UserRegistThirdActivity.class, third);
        // Asking for a code without a phone number gets the missing-phone toast.
        click(a, R.id.timebutton);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etPhone, "13800000009");
        click(a, R.id.timebutton);
        // The code button turns disabled once the code request has gone out.
        waitFor(() -> !a.findViewById(R.id.timebutton).isEnabled());
        String code = (String) server.find("sms", "phone", "13800000009").get("smscode");
        // Each row holds a field id, the text typed and the toast expected after submit. The
        // fields build up, ending with a wrong code made from the real one plus "1".
        Object[][] steps = {{R.id.etNewPassword, "abc123", "请填写密码"}, {R.id.etNewpassword, "abc124", "请确保两次填写的密码一致"},
                {R.id.etNewpassword, "abc123", "请填写验证码"}, {R.id.etCode, code + "1", "验证码不正确"}};
        click(a, R.id.buttonSubmit);
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        for (Object[] step : steps) {
            type(a, (Integer) step[0], (String) step[1]);
            click(a, R.id.buttonSubmit);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        type(a, R.id.etCode, code);
        click(a, R.id.buttonSubmit);
        waitForToast("注册成功");
        started(a, LoginActivity.class);
        // The new account carries the insured record's name, ID number, sex and nation.
        LoginBean.ObjBean user = logIn("abc123", "13800000009").getObj();
        assertEquals("李四 110101198505052345 1 回族", user.getName() + " " + user.getIdNumber() + " " + user.getSex() + " " + user.getNation());
    }

    @Test
    public void forgottenPasswordIsSetWithTheSmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tvForget);
        ForgetPasswordActivity a = open(ForgetPasswordActivity.class, started(login, ForgetPasswordActivity.class));
        type(a, R.id.etPhone, PHONE);
        click(a, R.id.timebutton);
        waitForLoading();
        String code = (String) server.find("sms", "phone", PHONE).get("smscode");
        // The toast is read with no wait, so the code check answers right on the click.
        type(a, R.id.etCode, code + "1");
        click(a, R.id.buttonSubmit);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etCode, code);
        click(a, R.id.buttonSubmit);
        // The correct code finishes the screen and starts the new-password step.
        assertTrue(a.isFinishing());
        ForgetPasswordNewPwActivity b = open(ForgetPasswordNewPwActivity.class, started(a, ForgetPasswordNewPwActivity.class));
        type(b, R.id.etNewPassword, "654321");
        type(b, R.id.etNewpassword, "654321");
        click(b, R.id.buttonSubmit);
        waitFor(b::isFinishing);
        started(b, LoginActivity.class);
        // The old password now fails and the new one works.
        assertEquals("FAIL", logIn(PASSWORD, PHONE).getReturnCode());
        assertEquals("SUCCESS", logIn("654321", PHONE).getReturnCode());
    }

    @Test
    public void refusedRequestsShowTheServersMessage() throws Exception {
        ForgetPasswordActivity a = open(ForgetPasswordActivity.class, null);
        type(a, R.id.etPhone, "13800000009");
        click(a, R.id.timebutton);
        waitForToast("该手机号未注册");

        // Opens the third step with only an id extra, as it would be opened for an ID number with
        // no insured record.
        UserRegistThirdActivity b = open(UserRegistThirdActivity.class, new Intent().putExtra("id", "110101200001019999"));
        type(b, R.id.etPhone, PHONE);
        click(b, R.id.timebutton);
        waitFor(() -> !b.findViewById(R.id.timebutton).isEnabled());
        type(b, R.id.etCode, (String) server.find("sms", "phone", PHONE).get("smscode"));
        type(b, R.id.etNewPassword, "abc123");
        type(b, R.id.etNewpassword, "abc123");
        click(b, R.id.buttonSubmit);
        waitForToast("该手机号已注册");
    }

    @Test
    public void refusedRequestsLeaveTheAccountScreensOpen() throws Exception {
        // Login, the insured-record lookup and the account save are refused from here on.
        server.refuse("shopUserLogin", "getUserInfoList", "saveAddShopUser");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.clearEditText, PHONE);
        type(login, R.id.passwdEditText, PASSWORD);
        click(login, R.id.btLogin);
        // A refused login shows the same toast as a wrong password.
        waitForToast("请检查账号密码或者网络连接");
        waitForLoading();
        assertFalse(login.isFinishing());

        UserRegisterIdcardActivity one = open(UserRegisterIdcardActivity.class, null);
        type(one, R.id.et_peopleIdcard, "110101198505052345");
        click(one, R.id.buttonSubmit);
        waitForLoading();
        // A refused lookup starts no next step.
        assertNull(shadowOf(one).getNextStartedActivity());

        UserRegistThirdActivity third = open(UserRegistThirdActivity.class, new Intent().putExtra("id", "110101200001019999"));
        UserInfoActivity info = open(UserInfoActivity.class, null);
        type(info, R.id.et_peopleIdcard, "110101200001019999");
        type(info, R.id.etName, "赵六");
        // Both screens use the same field ids, so one loop fills in and submits each of them.
        for (Activity a : Arrays.asList(third, info)) {
            type(a, R.id.etNewPassword, "abc123");
            type(a, R.id.etNewpassword, "abc123");
            type(a, R.id.etPhone, "13800000009");
            click(a, R.id.timebutton);
            // A non-empty phoneSession shows that the code request was answered.
            waitFor(() -> !(a == info ? info.phoneSession : third.phoneSession).isEmpty());
            type(a, R.id.etCode, (String) server.find("sms", "phone", "13800000009").get("smscode"));
            click(a, R.id.buttonSubmit);
            settle();
            assertNull(shadowOf(a).getNextStartedActivity());
        }

        // From here the SMS code request is refused as well.
        server.refuse("getSMSCode");
        UserInfoActivity code = open(UserInfoActivity.class, null);
        type(code, R.id.etPhone, "13800000009");
        click(code, R.id.timebutton);
        settle();
        // The button is still disabled after the refused request.
        assertFalse(code.findViewById(R.id.timebutton).isEnabled());
    }
}
