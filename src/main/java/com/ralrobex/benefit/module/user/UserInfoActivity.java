/*
 * Collects a new user's profile and registers it with the server after a phone check. onCreate
 * binds the views, fills the sex and nation spinners through init, and sets up the
 * verification-code button, whose click sends the phone number and stores the returned code in
 * phoneSession. Spinner listeners keep nationStr and sexIndex in step with the user's choices.
 * onViewClicked reads every field, validates them in a fixed order that ends by comparing the
 * typed code with phoneSession, and only then posts the registration; a successful reply closes
 * the screen.
 */
package com.ralrobex.benefit.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;
import cc.ibooker.zedittextlib.PasswdEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.PhoneCodeBean;
import com.ralrobex.benefit.bean.ShopUserInfoBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.LogUtil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.TimeButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UserInfoActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.tvAccount)
    TextView tvAccount;
    @Bind(R.id.etName)
    ClearEditText etName;
    @Bind(R.id.dbSex)
    Spinner dbSex;
    @Bind(R.id.dbNation)
    Spinner dbNation;
    @Bind(R.id.imPersonpic)
    ImageView imPersonpic;
    @Bind(R.id.et_peopleIdcard)
    ClearEditText etPeopleIdcard;
    @Bind(R.id.etEducation)
    ClearEditText etEducation;
    @Bind(R.id.etProfession)
    ClearEditText etProfession;
    @Bind(R.id.etCarCode)
    ClearEditText etCarCode;
    @Bind(R.id.etAddress)
    ClearEditText etAddress;
    @Bind(R.id.etPhone)
    ClearEditText etPhone;
    @Bind(R.id.timebutton)
    TimeButton timebutton;
    @Bind(R.id.etCode)
    ClearEditText etCode;
    @Bind(R.id.buttonSubmit)
    Button buttonSubmit;
    @Bind(R.id.etNewPassword)
    PasswdEditText etNewPassword;
    @Bind(R.id.etNewpassword)
    PasswdEditText etNewpassword;
    /**
     * Built once in init; the nation listener reads nationList by position, so the list must stay
     * in the same order as the adapter's items.
     */
    private ArrayAdapter<String> nationAdapter;
    List<String> nationList;
    List<String> sexStrList;
    private ArrayAdapter<String> sexAdapter;
    /**
     * Defaults equal the first entry of each list, which is what a spinner shows before any pick,
     * so submitting untouched spinners sends 汉族 and sex 0.
     */
    String nationStr = "汉族";
    int sexIndex = 0;
    /**
     * Holds the code returned by the SMS request; it stays empty until a SUCCESS reply arrives, so
     * before then any non-empty typed code fails the equality check in onViewClicked.
     */
    String phoneSession = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // bind must follow setContentView so the ids exist, and init must follow bind because it
        // configures the bound spinners.
        ButterKnife.bind(this);
        title.setTitle("个人信息注册");
        init();
        // Hands the saved state to the countdown button, then sets its before and after labels and
        // a length of 1000 * 30 = 30000.
        timebutton.onCreate(savedInstanceState);
        timebutton.setTextAfter("秒").setTextBefore("获取验证码").setLenght(1000 * 30);
        timebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed, so a blank or spaces-only entry is rejected here: no
                // request is sent and onGoTiom is not called.
                String phone = etPhone.getText().toString().trim();
                if (ToolString.isEmpty(phone)) {
                    ToastUtil.showToast("请填写手机号");
                    return;
                }
                timebutton.onGoTiom();
                // A fresh Retrofit client with a Gson converter is built on every click; the call
                // is enqueued, so the reply arrives in the callbacks below without blocking the
                // UI.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(NetAddress.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                INetApi userApi = retrofit.create(INetApi.class);
                Call<PhoneCodeBean> call = userApi.getPhoneSMSCode(phone);
                call.enqueue(new Callback<PhoneCodeBean>() {
                    @Override
                    public void onResponse(Call<PhoneCodeBean> call, Response<PhoneCodeBean> response) {
                        // Only a non-null body whose return code is SUCCESS updates phoneSession;
                        // any other reply is ignored and the previous value stays.
                        if(response.body() != null && response.body().getReturnCode().equals("SUCCESS")){
                            phoneSession = response.body().getObj().getSmscode();
                        }
                    }

                    @Override
                    public void onFailure(Call<PhoneCodeBean> call, Throwable t) {
                        ToastUtil.showToast("请检查网络，获取验证码失败");
                    }
                });
            }
        });


    }

    private void init() {
        sexStrList = new ArrayList<>();
        sexStrList.add("男");
        sexStrList.add("女");
        nationList = new ArrayList<>();
        nationList.add("汉族");
        nationList.add("蒙古族");
        nationList.add("回族");
        nationList.add("藏族");
        nationList.add("维吾尔族");
        nationList.add("苗族");
        nationList.add("彝族");
        nationList.add("壮族");
        nationList.add("布依族");
        nationList.add("朝鲜族");
        nationList.add("满族");
        nationList.add("侗族");
        nationList.add("瑶族");
        nationList.add("白族");
        nationList.add("土家族");
        nationList.add("哈尼族");
        nationList.add("哈萨克族");
        nationList.add("傣族");
        nationList.add("黎族");
        nationList.add("僳僳族");
        nationList.add("佤族");
        nationList.add("畲族");
        nationList.add("高山族");
        nationList.add("拉祜族");
        nationList.add("水族");
        nationList.add("东乡族");
        nationList.add("纳西族");
        nationList.add("景颇族");
        nationList.add("柯尔克孜族");
        nationList.add("土族");
        nationList.add("达斡尔族");
        nationList.add("仫佬族");
        nationList.add("羌族");
        nationList.add("布朗族");
        nationList.add("撒拉族");
        nationList.add("毛难族");
        nationList.add("仡佬族");
        nationList.add("锡伯族");
        nationList.add("阿昌族");
        nationList.add("普米族");
        nationList.add("塔吉克族");
        nationList.add("怒族");
        nationList.add("乌孜别克族");
        nationList.add("俄罗斯族");
        nationList.add("鄂温克族");
        nationList.add("崩龙族");
        nationList.add("保安族");
        nationList.add("裕固族");
        nationList.add("京族");
        nationList.add("塔塔尔族");
        nationList.add("独龙族");
        nationList.add("鄂伦春族");
        nationList.add("赫哲族");
        nationList.add("门巴族");
        nationList.add("珞巴族");
        nationList.add("基诺族");
        nationList.add("其他");

        // Both spinners share the same item and drop-down layouts; nationList holds 57 entries.
        nationAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinner_item, nationList);
        nationAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        sexAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinner_item, sexStrList);
        sexAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        dbNation.setAdapter(nationAdapter);
        dbNation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes nationList directly, which holds because the adapter was built
                // from that same list.
                nationStr = nationList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dbSex.setAdapter(sexAdapter);
        dbSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position itself is stored and later sent as sex: 0 for 男, 1 for 女.
                sexIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick(R.id.buttonSubmit)
    public void onViewClicked() {
        ToolAlert.loading(getApplicationContext());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        // Every text field is trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String car_id = etCarCode.getText().toString().trim();
        String education = etEducation.getText().toString().trim();
        String idNumber = etPeopleIdcard.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String nation = nationStr;
        String password = etNewPassword.getText().toString().trim();
        String password1 = etNewpassword.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String profession = etProfession.getText().toString().trim();
        int sex = sexIndex;
        String smscode = etCode.getText().toString().trim();
        String workplace = etAddress.getText().toString().trim();
        // Checks run in this order and stop at the first failure with one toast: ID number, name,
        // both passwords, password match, phone, code present, code equal to phoneSession. Car
        // code, education, profession and address are not required. For example, password abc with
        // confirmation abd passes the first four checks and stops at the match check.
        if (ToolString.isEmpty(idNumber)){
            ToastUtil.showToast("请填写身份证号");
            return;
        }else if(ToolString.isEmpty(name)){
            ToastUtil.showToast("请填写用户名称");
            return;
        }else if(ToolString.isEmpty(password)){
            ToastUtil.showToast("请填写密码");
            return;
        }else if(ToolString.isEmpty(password1)){
            ToastUtil.showToast("请填写密码");
            return;
        }else if(!password.equals(password1)){
            ToastUtil.showToast("请确保两次填写的密码一致");
            return;
        }else if(ToolString.isEmpty(phone)){
            ToastUtil.showToast("请填写手机号");
            return;
        }else if(ToolString.isEmpty(smscode)){
            ToastUtil.showToast("请填写验证码");
            return;
        }else if(!phoneSession.equals(smscode)){
            ToastUtil.showToast("验证码不正确");
            return;
        }

        // password1 serves only the match check; the request sends password once, together with
        // the other fields in the order the API method takes them.
        Call<ShopUserInfoBean> call = userApi.onRegisterShopUser(car_id,
                education,
                idNumber, name, nation,
                password, phone, profession,
                sex,
                workplace);
        call.enqueue(new Callback<ShopUserInfoBean>() {
            @Override
            public void onResponse(Call<ShopUserInfoBean> call, Response<ShopUserInfoBean> response) {
                ToolAlert.closeLoading();
                // SUCCESS shows a toast and closes the screen through finishMe; any other non-null
                // body shows the server's message; a null body only closes the loading indicator.
                if(response.body() != null && response.body().getReturnCode().equals("SUCCESS")){
                    ToastUtil.showToast("注册成功");
                   finishMe();
                }else if (response.body() != null) {
                    ToastUtil.showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ShopUserInfoBean> call, Throwable t) {
                LogUtil.e("sss");
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }
}
