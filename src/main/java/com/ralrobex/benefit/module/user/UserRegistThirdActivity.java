/*
 * Final registration screen: it collects a phone number, an SMS code and a password typed twice,
 * then sends a shop-user registration. From the previous step it receives an optional list of
 * person records in the "list" extra and the id number in the "id" extra. Tapping the timer button
 * requests an SMS code, and on success the returned code is kept in phoneSession. Submitting first
 * validates the form locally, which includes comparing the typed code with phoneSession, so the
 * code request must succeed before submit can pass. A successful registration leads on to
 * LoginActivity.
 */
package com.ralrobex.benefit.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;
import cc.ibooker.zedittextlib.PasswdEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.GetInforBean;
import com.ralrobex.benefit.bean.PhoneCodeBean;
import com.ralrobex.benefit.bean.ShopUserInfoBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.TimeButton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *  第三步，填写手机，验证码，密码
 *  注册
 */
public class UserRegistThirdActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.etPhone)
    ClearEditText etPhone;
    @Bind(R.id.timebutton)
    TimeButton timebutton;
    @Bind(R.id.etCode)
    ClearEditText etCode;
    @Bind(R.id.etNewPassword)
    PasswdEditText etNewPassword;
    @Bind(R.id.etNewpassword)
    PasswdEditText etNewpassword;
    @Bind(R.id.buttonSubmit)
    Button buttonSubmit;
    /**
     * Null when the screen is opened straight from the id-card step, because that path passes only
     * "id" and no "list".
     */
    List<GetInforBean.ObjBean> list;
    String idNumber;
    /**
     * Starts empty so the comparison on submit has a non-null value. It stays empty until a
     * SUCCESS reply arrives, so until then every non-empty typed code fails the check.
     */
    String phoneSession = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_regist_third);
        // Must follow setContentView, since the binder looks the views up in the layout just
        // inflated.
        ButterKnife.bind(this);
        title.setTitle("注册");
        list = (List<GetInforBean.ObjBean>) getIntent().getSerializableExtra("list");
        idNumber = getIntent().getStringExtra("id");
        timebutton.onCreate(savedInstanceState);
        //设置倒计时时间
        timebutton.setTextAfter("秒").setTextBefore("获取验证码").setLenght(60 * 1000);
        //设置获取验证码的点击事件
        timebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the format of the number is left to the server.
                String phone = etPhone.getText().toString().trim();
                if (ToolString.isEmpty(phone)){
                    ToastUtil.showToast("请填写手机号");
                } else {
                    // A new Retrofit client is built on each tap, with Gson turning the JSON reply
                    // into a PhoneCodeBean.
                    Retrofit retrofit = new Retrofit.Builder()
                            //设置网络请求的Url地址
                            .baseUrl(NetAddress.BASE_URL)
                            //设置数据解析器
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    INetApi userApi = retrofit.create(INetApi.class);
                    Call<PhoneCodeBean> call = userApi.getPhoneSMSCode(phone);
                    // enqueue runs the request off the main thread, and on Android Retrofit
                    // delivers these callbacks on the main thread, so they can update timebutton
                    // and show toasts directly.
                    call.enqueue(new Callback<PhoneCodeBean>() {
                        @Override
                        public void onResponse(Call<PhoneCodeBean> call, Response<PhoneCodeBean> response) {
                            // Retrofit gives a null body for non-2xx replies, so these are
                            // reported as a server error.
                            if (response.body() == null){
                                toast("服务器错误");
                            } else {
                                if (response.body().getReturnCode().equals("SUCCESS")){
                                    // The code is stored before onGoTiom is called. On an error
                                    // reply neither step runs, so phoneSession keeps its previous
                                    // value.
                                    phoneSession = response.body().getObj().getSmscode();
                                    timebutton.onGoTiom();
                                } else {
                                    toast(response.body().getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PhoneCodeBean> call, Throwable t) {
                            // Called for transport or parsing failures; phoneSession is left
                            // unchanged.
                            ToastUtil.showToast("请检查网络，获取验证码失败");
                        }
                    });
                }
            }
        });
    }


    @OnClick(R.id.buttonSubmit)
    public void onViewClicked() {
        ToolAlert.loading(getApplicationContext());
        Retrofit retrofit = new Retrofit.Builder()
                //设置网络请求的Url地址
                .baseUrl(NetAddress.BASE_URL)
                //设置数据解析器
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        // The form does not collect these values, so car_id, education, profession and workplace
        // are always sent as empty strings.
        String car_id = "";
        String education = "";
        String id_number = idNumber;
        String name = "";
        String nation = "";
        String password = etNewPassword.getText().toString().trim();
        String password1 = etNewpassword.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String profession = "";
        int sex = 0;
        // Only the first record supplies name, nation and sex. Without a list, name and nation
        // stay empty and sex stays 0.
        if (list != null && list.size() > 0){
            name = list.get(0).getAAC003();
            nation = list.get(0).getAAC005();
            // AAC004 equal to "男" gives sex 0, and any other value gives 1.
            if (list.get(0).getAAC004().equals("男")){
                sex = 0;
            } else {
                sex = 1;
            }
        }
        String smscode = etCode.getText().toString().trim();
        String workplace = "";
        // Checks run in a fixed order: both passwords, their match, the phone, the code's
        // presence, then the code against phoneSession. The first failure shows its toast and
        // returns before any request is made.
        if (ToolString.isEmpty(password)){
            ToastUtil.showToast("请填写密码");
            return;
        }
        if (ToolString.isEmpty(password1)){
            ToastUtil.showToast("请填写密码");
            return;
        }
        if (!password.equals(password1)){
            ToastUtil.showToast("请确保两次填写的密码一致");
            return;
        }
        if (ToolString.isEmpty(phone)){
            ToastUtil.showToast("请填写手机号");
            return;
        }
        if (ToolString.isEmpty(smscode)){
            ToastUtil.showToast("请填写验证码");
            return;
        }
        // If no code request has succeeded, phoneSession is still empty and any typed code fails
        // here.
        if (!phoneSession.equals(smscode)){
            ToastUtil.showToast("验证码不正确");
            return;
        }
        // Arguments are positional and must follow the parameter order of onRegisterShopUser.
        Call<ShopUserInfoBean> call = userApi.onRegisterShopUser(car_id, education, id_number, name
                , nation, password, phone, profession, sex, workplace);
        call.enqueue(new Callback<ShopUserInfoBean>() {
            @Override
            public void onResponse(Call<ShopUserInfoBean> call, Response<ShopUserInfoBean> response) {
                ToolAlert.closeLoading();
                // SUCCESS leads to LoginActivity, and any other return code shows the server's
                // message. A null body only closes the loading indicator, with no toast.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")){
                    ToastUtil.showToast("注册成功");
                    forward(LoginActivity.class);
                }else if (response.body() != null) {
                    ToastUtil.showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ShopUserInfoBean> call, Throwable t) {
                // The loading indicator is closed on both callback paths, so it is dismissed
                // however the request ends.
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }
}
