/*
 * Shows and submits a registration form for finding a childcare teacher. onCreate inflates the
 * layout, binds the views, fills the expected date with today's date, and calls inti. inti sets
 * default radio choices and listeners that turn the chosen radio label into the ints child_num,
 * expect_level and expect_time. onTimeClicked lets the user pick another date, written back in the
 * same yyyy-MM-dd form. onViewClicked checks login and the required text fields, sends everything
 * through INetApi, and on success opens InfoNotNullActivity and closes this screen.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.FindNannyBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 找育婴师登记
 */

public class FindTeacherActivity extends BaseActivity {


    /**
     * These fields are filled by FindTeacherActivity$$ViewBinder. They are null until
     * ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.etName)
    ClearEditText etName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.etPhone)
    ClearEditText etPhone;
    @Bind(R.id.etRelation)
    ClearEditText etRelation;
    @Bind(R.id.rbRank1)
    RadioButton rbRank1;
    @Bind(R.id.rbRank22)
    RadioButton rbRank22;
    @Bind(R.id.rbRank33)
    RadioButton rbRank33;
    @Bind(R.id.rgChildNum)
    RadioGroup rgChildNum;
    @Bind(R.id.rbFood11)
    RadioButton rbFood11;
    @Bind(R.id.rbFood22)
    RadioButton rbFood22;
    @Bind(R.id.rgRank)
    RadioGroup rgRank;
    @Bind(R.id.rbTuina11)
    RadioButton rbTuina11;
    @Bind(R.id.rbTuina22)
    RadioButton rbTuina22;
    @Bind(R.id.rgWorktime)
    RadioGroup rgWorktime;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.textView16)
    TextView textView16;

    /**
     * 单胞胎~双胞胎~多胞胎
     */
    int child_num = 0;
    /**
     * 期望级别
     */
    int expect_level = 0;

    /**
     * 白班~24小时
     */
    int expect_time = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks the ids up in
        // the current content view.
        setContentView(R.layout.activity_find_teacher);
        ButterKnife.bind(this);
        title.setTitle("找育婴师登记");
        // The default date uses the same yyyy-MM-dd pattern as getTime, so onViewClicked can turn
        // it into slash form the same way whether or not the user picked a date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date data = new Date();
        tvTime.setText(format.format(data));
        // Runs after binding because inti touches the bound radio buttons and groups.
        inti();
    }

    /**
     * Each default is checked before its group listener is attached, so the default does not go
     * through a listener. The matching int keeps its initial 0.
     */
    private void inti() {
        rbRank1.setChecked(true);
        rgChildNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group rather than using checkedId. findViewById
                // then searches the whole activity layout for that radio button.
                int id = group.getCheckedRadioButtonId();
                RadioButton choise = findViewById(id);
                String output = choise.getText().toString();
                // The value is chosen by the button's visible text, not its id: "单胞胎" gives 0,
                // "双胞胎" gives 1, "多胞胎" gives 2. Any other label leaves child_num unchanged, so
                // renaming a label in the layout changes what is sent.
                if (output.equals("单胞胎")) {
                    child_num = 0;
                }
                if (output.equals("双胞胎")) {
                    child_num = 1;
                }
                if (output.equals("多胞胎")) {
                    child_num = 2;
                }
            }
        });

        rbFood11.setChecked(true);
        rgRank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                RadioButton choise = findViewById(id);
                String output = choise.getText().toString();
                // Same text mapping for expect_level: "金牌" gives 0, "高级" gives 1, and any other
                // label keeps the previous value.
                if (output.equals("金牌")) {
                    expect_level = 0;
                }
                if (output.equals("高级")) {
                    expect_level = 1;
                }
            }
        });

        rbTuina11.setChecked(true);
        rgWorktime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                RadioButton choise = findViewById(id);
                String output = choise.getText().toString();
                // Same text mapping for expect_time: "白班" gives 0, "24小时" gives 1, and any other
                // label keeps the previous value.
                if (output.equals("白班")) {
                    expect_time = 0;
                }
                if (output.equals("24小时")) {
                    expect_time = 1;
                }
            }
        });
    }

    /**
     * Submits the form, but only for a logged-in user. Validation failures and network results are
     * reported with toasts rather than exceptions.
     */
    @OnClick(R.id.button)
    public void onViewClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        // With no stored user, the login screen opens and the form is neither validated nor sent.
        if (loginBean == null) {
            overlay(LoginActivity.class);
        } else {

            String name = etName.getText().toString().trim();
            String expected_date = tvTime.getText().toString().trim();
            String relation = etRelation.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            // The checks run in a fixed order and only the first empty field gets a toast. Values
            // are trimmed first, so whitespace-only input reaches isEmpty as an empty string.
            if (ToolString.isEmpty(name)) {
                ToastUtil.showToast("请填写姓名");
            } else if (ToolString.isEmpty(relation)) {
                ToastUtil.showToast("请填写与孩子的关系");
            } else if (ToolString.isEmpty(phone)) {
                ToastUtil.showToast("请填写联系电话");
            } else if (ToolString.isEmpty(expected_date)) {
                ToastUtil.showToast("请填写预产期");
            } else {
                // Every dash becomes a slash, so a yyyy-MM-dd value is sent in yyyy/MM/dd form.
                // Dates picked through getTime follow the same pattern.
                String expect_date = expected_date.replaceAll("-", "/");
                // The loading indicator shown here is closed in both onResponse and onFailure, so
                // every outcome of the request dismisses it.
                ToolAlert.loading(this);
                //实例化 Retrofit
                Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
                //使用动态代理模式
                INetApi userApi = retrofit.create(INetApi.class);
                //封装一个 Call 类
                Call<FindNannyBean> call = userApi.saveAddRsNurseryTeacherCustomerEntity(child_num, expect_level, expect_time, expect_date, name, phone, relation, loginBean.getObj().getCode());
                //加入请求线程
                call.enqueue(new retrofit2.Callback<FindNannyBean>() {
                    // Runs for any HTTP response. A null body, such as one Gson could not convert
                    // or one from an error status, is treated as a failed registration.
                    @Override
                    public void onResponse(Call<FindNannyBean> call, Response<FindNannyBean> response) {
                        ToolAlert.closeLoading();
                        if (response.body() == null) {
                            ToastUtil.showToast("登记失败");
                        } else if (response.body().getReturnCode().equals("SUCCESS")) {
                            ToastUtil.showToast("登记成功");
                            Intent intent = new Intent(getApplicationContext(), InfoNotNullActivity.class);
                            // Passes type 3 to InfoNotNullActivity. finishMe then closes this
                            // form, so going back does not return to a form that was already
                            // submitted.
                            intent.putExtra("type", 3);
                            startActivity(intent);
                            finishMe();
                        } else {
                            ToastUtil.showToast("登记失败");
                        }
                    }
                    @Override
                    public void onFailure(Call<FindNannyBean> call, Throwable t) {
                        ToolAlert.closeLoading();
                        ToastUtil.showToast("登记失败，请检查网络连接然后重试");
                    }
                });
            }
        }
    }


    @OnClick(R.id.tvTime)
    public void onTimeClicked() {
        // The picker's select callback writes the chosen date into tvTime through getTime, which
        // keeps the text in the pattern onViewClicked expects.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getTime(date));
            }
        }).build();
        // The picker always opens on the current date, not on the date already shown in tvTime.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Formats with the device's default locale and time zone. A new SimpleDateFormat is created on
     * each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
