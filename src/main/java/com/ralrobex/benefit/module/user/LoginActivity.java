/*
 * Signs a user in with a phone number and password. onCreate prefills both fields from the
 * "setting" preferences, and the login button runs onLogin, which checks the input and posts the
 * credentials. On success it stores the response's token header, saves the credentials back to the
 * same preferences, records the user info in BaseApp and closes the screen. The other two links
 * open the forgot-password and registration screens.
 */
package com.ralrobex.benefit.module.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;
import cc.ibooker.zedittextlib.PasswdEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.module.user.forget.ForgetPasswordActivity;
import com.ralrobex.benefit.network.BaseRetrofitFactory;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 类说明 用户登录
 */
public class LoginActivity extends BaseActivity {


    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.clearEditText)
    ClearEditText clearEditText;
    @Bind(R.id.passwdEditText)
    PasswdEditText passwdEditText;
    @Bind(R.id.btLogin)
    Button btLogin;
    @Bind(R.id.tvForget)
    TextView tvForget;
    @Bind(R.id.tvRegister)
    TextView tvRegister;
    /**
     * Set by onLogin just before the request and read again in the callback to save them, so they
     * hold exactly what was sent.
     */
    String phone, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        title.setLeftText("返回");
        // Mode 0 is private mode. The keys "username" and "passWord" must match the ones written
        // after a successful login.
        SharedPreferences userSettings = getSharedPreferences("setting", 0);
        String user = userSettings.getString("username", "");
        // An empty saved value is skipped, so the field is left as the layout set it.
        if (user.length() > 0)
            clearEditText.setText(user);
        String pass = userSettings.getString("passWord", "");
        if (pass.length() > 0)
            passwdEditText.setText(pass);
    }


    private void onLogin() {
        // Input is trimmed, so a whitespace-only entry counts as empty and triggers the matching
        // prompt. The phone is checked before the password, so only one prompt shows at a time.
        phone = clearEditText.getText().toString().trim();
        password = passwdEditText.getText().toString().trim();
        if (ToolString.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
        } else if (ToolString.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
        } else {
            ToolAlert.loading(this);
            INetApi userApi = BaseRetrofitFactory.getInstance().getRetrofitService();
            // Uses the shared service from BaseRetrofitFactory and passes the password first, then
            // the phone.
            Call<LoginBean> call = userApi.onLogin(password, phone);
            call.enqueue(new retrofit2.Callback<LoginBean>() {
                @Override
                public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                    ToolAlert.closeLoading();
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        // A new map holding just the first "token" value replaces the app's header
                        // map, but only when the response carries that header; otherwise the
                        // existing map is kept.
                        Map<String, List<String>> headerMap = response.headers().toMultimap();
                        Map<String, String> map = new HashMap<>();
                        List<String> tokenList = headerMap.get("token");
                        if (tokenList != null && tokenList.size() > 0) {
                            map.put("token", headerMap.get("token").get(0));
                            BaseApp.gainContext().setHealderMap(map);
                        }
                        SharedPreferences userSettings = getSharedPreferences("setting", 0);
                        SharedPreferences.Editor editor = userSettings.edit();
                        editor.putString("username", phone);
                        editor.putString("passWord", password);
                        // commit writes synchronously, so the credentials are saved before the
                        // screen closes.
                        editor.commit();
                        // The user info is stored before finishMe, so later checks such as
                        // OrderListActivity's see the logged-in user.
                        BaseApp.gainContext().setUserInfo(response.body());
                        finishMe();
                    } else {
                        // A null body or a non-SUCCESS code gets the same prompt as a network
                        // failure.
                        ToastUtil.showToast("请检查账号密码或者网络连接");
                    }
                }

                @Override
                public void onFailure(Call<LoginBean> call, Throwable t) {
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("请检查账号密码或者网络连接");
                }
            });
        }
    }


    @OnClick({R.id.btLogin, R.id.tvForget, R.id.tvRegister})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; these are the three ids wired in the generated
        // binder.
        switch (view.getId()) {
            case R.id.btLogin:
                onLogin();
                break;
            case R.id.tvForget:
                overlay(ForgetPasswordActivity.class);
                break;
            case R.id.tvRegister:
                overlay(UserRegisterIdcardActivity.class);
                break;
        }
    }

    /*获取签名*/
    public void getSignature(Context con) {
        try {
            /** 通过包管理器获得应用指定包名的包信息 **/
            String pkgname = con.getPackageName();
            // Reads the package info of the given context's package with its signatures and uses
            // only the first signature. That signature is logged and written into the password
            // field, and any lookup error is only printed.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    pkgname, PackageManager.GET_SIGNATURES);
            String signature = packageInfo.signatures[0].toCharsString();
            Log.i("get signature", signature);
            passwdEditText.setText(signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
