/*
 * First step of password recovery: the user enters a phone number and taps the countdown button to
 * ask the server for an SMS code, then types that code in. The code from a successful reply is
 * kept in phoneSession. onViewClicked compares the typed code against it and, on a match, passes
 * the phone number and code to ForgetPasswordNewPwActivity and closes this screen. A code request
 * must succeed before submit can pass.
 */
package com.ralrobex.benefit.module.user.forget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.PhoneCodeBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.TimeButton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ForgetPasswordActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.etPhone)
    ClearEditText etPhone;
    @Bind(R.id.timebutton)
    TimeButton timebutton;
    @Bind(R.id.etCode)
    ClearEditText etCode;
    /**
     * Holds the code from the latest SUCCESS reply, and each later success overwrites it, so only
     * the newest code matches.
     */
    String phoneSession = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        title.setTitle("忘记密码");
        timebutton.onCreate(savedInstanceState);
        timebutton.setTextAfter("秒").setTextBefore("获取验证码").setLenght(60 * 1000);

        //验证码
        timebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String phone = etPhone.getText().toString().trim();
                if (ToolString.isEmpty(phone)) {
                    ToastUtil.showToast("请填写手机号");
                    return;
                }

                // The countdown starts before the request is sent, so it keeps running even when
                // the request later fails. The empty-phone check above is the only thing that
                // stops it from starting.
                timebutton.onGoTiom();

                //服务器获取验证码
                ToolAlert.loading(ForgetPasswordActivity.this);
                // A new Retrofit client is built on every tap, using NetAddress.BASE_URL and Gson
                // to turn the JSON reply into a PhoneCodeBean.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(NetAddress.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                INetApi authService = retrofit.create(INetApi.class);

                retrofit2.Call<PhoneCodeBean> call = authService.getSMSCodeForUpdate(phone);
                call.enqueue(new retrofit2.Callback<PhoneCodeBean>() {
                    @Override
                    public void onResponse(retrofit2.Call<PhoneCodeBean> call, retrofit2.Response<PhoneCodeBean> response) {
                        ToolAlert.closeLoading();
                        // A reply without a parsable body, such as one with an HTTP error status,
                        // still arrives here rather than in onFailure, so the body is checked
                        // before any getter is called.
                        if (response.body() == null) {
                            ToastUtil.showToast("服务器错误！");
                            return;
                        }
                        if (response.body().getReturnCode().equals("SUCCESS")) {
                            phoneSession = response.body().getObj().getSmscode();
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<PhoneCodeBean> call, Throwable t) {
                        ToolAlert.closeLoading();
                        ToastUtil.showToast("请检查网络，获取验证码失败");
                    }
                });
            }
        });
    }

    @OnClick(R.id.buttonSubmit)
    public void onViewClicked() {
        String smscode = etCode.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (ToolString.isEmpty(smscode)) {
            ToastUtil.showToast("请填写验证码");
            return;
        }
        // An empty field is rejected just above, so a typed code never equals the initial empty
        // phoneSession, and submit stays blocked until a code request has succeeded.
        if (!phoneSession.equals(smscode)){
            ToastUtil.showToast("验证码不正确");
            return;
        }
        Intent intent = new Intent(this,ForgetPasswordNewPwActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("smscode",smscode);
        startActivity(intent);
        finishMe();


    }

}
