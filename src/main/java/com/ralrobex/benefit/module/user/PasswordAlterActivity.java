/*
 * Lets a logged-in user change their password. submit reads the old password and the new one
 * twice, checks them locally, then sends them with the user's code. On success it asks the user to
 * log in again and moves to LoginActivity. Other server replies show the server's message, and
 * network failures show a retry toast.
 */
package com.ralrobex.benefit.module.user;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.PasswordBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能:修改密码
 * 包名：com.ralrobex.benefit.module.user
 */

public class PasswordAlterActivity extends BaseActivity {


    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.et_oldpass)
    EditText etOldpass;
    @Bind(R.id.et_newpass)
    EditText etNewpass;
    @Bind(R.id.et_vinewpass)
    EditText etVinewpass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_alter);
        ButterKnife.bind(this);
        title.setTitle("修改密码");
        // This login check only warns and the screen stays open. submit repeats the check before
        // any request is made.
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            toast("请先登录");
        }
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Inputs are trimmed, so a field holding only spaces counts as empty, and outer spaces
        // never reach the server.
        String oldpass = etOldpass.getText().toString().trim();
        String newPass = etNewpass.getText().toString().trim();
        String newPass1 = etVinewpass.getText().toString().trim();
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            toast("请先登录");
            return;
        }
        if (ToolString.isEmpty(oldpass)) {
            toast("请输入原密码");
            return;
        }
        if (ToolString.isEmpty(newPass)) {
            toast("请输入新密码");
            return;
        }
        if (ToolString.isEmpty(newPass1)) {
            toast("请再次输入新密码");
            return;
        }
        // The checks stop at the first failure, and each shows its own toast. The comparison is
        // case-sensitive and runs on trimmed values, so "abc " and "abc" match.
        if (!newPass.equals(newPass1)) {
            toast("两次输入的新密码不一致！");
            return;
        }

        ToolAlert.loading(this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        // The new password is passed before the old one.
        Call<PasswordBean> call = userApi.editPwd(loginBean.getObj().getCode(), newPass, oldpass);
        call.enqueue(new retrofit2.Callback<PasswordBean>() {
            @Override
            public void onResponse(Call<PasswordBean> call, Response<PasswordBean> response) {
                ToolAlert.closeLoading();
                // Only a "SUCCESS" return code counts as success. A null body shows nothing, but
                // the loading indicator has already been closed.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {


                    ToastUtil.showToast("请重新登录");
                    forward(LoginActivity.class);

                } else if (response.body() != null) {
                    ToastUtil.showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<PasswordBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接，然后重试");
            }
        });
    }
}
