/*
 * Second step of password recovery: it receives the phone number and SMS code from
 * ForgetPasswordActivity as intent extras, lets the user type a new password twice, and sends all
 * three to the server through editShopUserPwd. On a SUCCESS reply the user is forwarded to
 * LoginActivity. Any other reply shows the server's message, and a network failure shows a fixed
 * toast.
 */
package com.ralrobex.benefit.module.user.forget;

import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.PasswdEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.ForgetnewPwBean;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ForgetPasswordNewPwActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.etNewPassword)
    PasswdEditText etNewPassword;
    @Bind(R.id.etNewpassword)
    PasswdEditText etNewpassword;
    @Bind(R.id.buttonSubmit)
    Button buttonSubmit;
    String phone;
    String smscode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_new_pw);
        ButterKnife.bind(this);
        // Both extras are read once here and kept for the request. If the activity is started
        // without them, getStringExtra leaves them null.
        phone = getIntent().getStringExtra("phone");
        smscode = getIntent().getStringExtra("smscode");

    }

    @OnClick(R.id.buttonSubmit)
    public void onViewClicked() {

        // Both entries are trimmed, so any leading or trailing spaces are dropped from the
        // password that is sent.
        String password = etNewPassword.getText().toString().trim();
        String password1 = etNewpassword.getText().toString().trim();

        if (ToolString.isEmpty(password)) {
            ToastUtil.showToast("请填写密码");
            return;
        }

        if (ToolString.isEmpty(password1)) {
            ToastUtil.showToast("请填写密码");
            return;
        }
        // The two emptiness checks run first, so the mismatch message only appears when both
        // fields are filled. For example, "abc" and "abd" get past those checks and stop here.
        if (!password.equals(password1)) {
            ToastUtil.showToast("请确保两次填写的密码一致");
            return;
        }

        ToolAlert.loading(ForgetPasswordNewPwActivity.this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        INetApi authService = retrofit.create(INetApi.class);
        retrofit2.Call<ForgetnewPwBean> call = authService.editShopUserPwd(phone, password, smscode);
        call.enqueue(new retrofit2.Callback<ForgetnewPwBean>() {
            @Override
            public void onResponse(retrofit2.Call<ForgetnewPwBean> call, retrofit2.Response<ForgetnewPwBean> response) {
                ToolAlert.closeLoading();
                // A missing body only closes the loading dialog and shows nothing, unlike the
                // first step, which reports a server error in this case.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getReturnCode().equals("SUCCESS")) {
                    forward(LoginActivity.class);
                } else {
                    ToastUtil.showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ForgetnewPwBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络，密码修改失败");
            }
        });
    }
}
