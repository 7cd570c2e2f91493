/*
 * Collects a registration form and submits it to a remote service through Retrofit. onCreate
 * inflates the layout, binds views, shows today's date in tvTime and installs radio-group
 * listeners. These listeners keep child_num, expect_level and expect_time in step with the checked
 * button's label. onTimeClicked lets the user replace the date through a picker. onViewClicked
 * requires a logged-in user, validates the text fields in a fixed order, then sends the form with
 * the user's code. It shows a toast with the outcome and, on success, opens InfoNotNullActivity
 * and closes this screen.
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
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FindNannyActivity extends BaseActivity {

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
    int child_num = 0;//单胞胎0 双胞胎1 多胞胎2
    int expect_level = 0;//金牌0 高级1
    int expect_time = 0;//白班0 24小时1

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, because binding looks the annotated
        // views up in it.
        setContentView(R.layout.activity_find_nanny);
        ButterKnife.bind(this);
        title.setTitle("找月嫂登记");

        SimpleDateFormat formatter;
        // Prefills the date in yyyy-MM-dd form, the same pattern getTime uses, so the submitted
        // text has one shape whether or not the picker was used.
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date data = new Date();
        tvTime.setText(formatter.format(data));

        inti();
    }

    private void inti() {
        // The button is checked before the listener is attached, so no callback fires for this
        // initial state and child_num keeps its initializer value of 0 until the user picks
        // another button.
        rbRank1.setChecked(true);
        rgChildNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The selection is mapped by comparing the checked button's label text, not its
                // id; a label matching none of the strings leaves child_num unchanged.
                int RadioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = findViewById(RadioButtonId);
                String str = rb.getText().toString();
                if (str.equals("单胞胎")) {
                    child_num = 0;
                }

                if (str.equals("双胞胎")) {
                    child_num = 1;
                }
                if (str.equals("多胞胎")) {
                    child_num = 2;
                }

            }

        });

        // Same order as above: expect_level stays at its initial 0 until the user changes the
        // rgRank selection.
        rbFood11.setChecked(true);
        rgRank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int RadioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = findViewById(RadioButtonId);
                String str = rb.getText().toString();
                if (str.equals("金牌")) {
                    expect_level = 0;
                }

                if (str.equals("高级")) {
                    expect_level = 1;
                }

            }

        });


        // Same pattern again: expect_time stays at 0 until rgWorktime changes.
        rbTuina11.setChecked(true);
        rgWorktime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int RadioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = findViewById(RadioButtonId);
                String str = rb.getText().toString();
                if (str.equals("白班")) {
                    expect_time = 0;
                }

                if (str.equals("24小时")) {
                    expect_time = 1;
                }

            }
        });
    }

    /**
     * Submits the form. Nothing is validated or sent unless a user is logged in.
     */
    @OnClick(R.id.button)
    public void onViewClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            // With no stored user, only the login screen is opened; the user has to tap the button
            // again after logging in.
            overlay(LoginActivity.class);
        } else {
            String name = etName.getText().toString().trim();
            String expected_date = tvTime.getText().toString().trim();
            String relation = etRelation.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            // Checks run in this order and stop at the first empty field, so only one toast
            // appears per tap. Values are trimmed first, so whitespace-only input counts as empty.
            if (ToolString.isEmpty(name)) {
                ToastUtil.showToast("请填写姓名");
            } else if (ToolString.isEmpty(relation)) {
                ToastUtil.showToast("请填写与孩子的关系");
            } else if (ToolString.isEmpty(phone)) {
                ToastUtil.showToast("请填写联系电话");
            } else if (ToolString.isEmpty(expected_date)) {
                ToastUtil.showToast("请填写预产期");
            } else {
                // Converts the yyyy-MM-dd text into yyyy/MM/dd form before sending; any other
                // separators in the text pass through unchanged.
                final String expect_date = expected_date.replaceAll("-", "/");
                // A new Retrofit instance and API proxy are built on every submission rather than
                // reused.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
                INetApi userApi = retrofit.create(INetApi.class);
                // The arguments are positional, so their order must match the parameter order of
                // saveAddRsNannyCustomerEntity in INetApi. The three radio-derived ints are read
                // at the moment of the click.
                Call<FindNannyBean> call = userApi.saveAddRsNannyCustomerEntity(child_num, expect_level,
                        expect_time, expect_date, name, phone, relation, loginBean.getObj().getCode());
                // enqueue runs the request off the main thread; Retrofit on Android delivers these
                // callbacks on the main thread, which is what allows the toasts and startActivity
                // calls below.
                call.enqueue(new Callback<FindNannyBean>() {
                    @Override
                    public void onResponse(Call<FindNannyBean> call, Response<FindNannyBean> response) {
                        // Only a non-null body is examined; when it is null, neither toast is
                        // shown.
                        if (response.body() != null) {
                            if (response.body().getReturnCode().equals("SUCCESS")) {
                                ToastUtil.showToast("登记成功");
                               // On the SUCCESS return code, opens InfoNotNullActivity with type 2
                               // and then finishes this activity, so back navigation does not
                               // return to the filled form.
                               Intent intent = new Intent(getApplicationContext(), InfoNotNullActivity.class);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                                finishMe();

                            } else {
                                ToastUtil.showToast("登记失败");
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<FindNannyBean> call, Throwable t) {
                        // Reached on transport errors such as no connection; server-side rejection
                        // arrives in onResponse instead.
                        ToastUtil.showToast("登记失败，请检查网络连接然后重试");
                    }
                });
            }
        }

    }


    /**
     * Opens a date-time picker each time it is called; a confirmed choice overwrites tvTime.
     */
    @OnClick({R.id.tvTime})
    public void onTimeClicked() {
        TimePickerView pvTime = new TimePickerBuilder(FindNannyActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
            }
        })
                .build();
        // The picker always opens at the current moment, not at the date already shown in tvTime.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }

    /**
     * Formats with the same yyyy-MM-dd pattern as onCreate, which keeps the text compatible with
     * the dash-to-slash replacement done on submit.
     */
    private String getTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }
}
