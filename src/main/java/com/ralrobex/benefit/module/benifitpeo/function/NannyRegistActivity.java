/*
 * Collects a registration form, checks its text fields and posts them to the server together with
 * certificate levels, a province code and the logged-in user's code. onCreate binds the views,
 * starts the province fetch in getPr and wires the radio groups in init. Each radio listener keeps
 * one int level field in step with the checked button's label, and the spinner listener does the
 * same for nativePlace. onViewClicked reads these shared fields at submit time, so it sends
 * whatever the last callbacks left. Both network calls are asynchronous, and their results arrive
 * through Retrofit callbacks.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.NannyRegisterBean;
import com.ralrobex.benefit.bean.ProvinceBean;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 月嫂登记
 */

public class NannyRegistActivity extends BaseActivity {


    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.etName)
    ClearEditText etName;
    @Bind(R.id.etAdress)
    ClearEditText etAdress;
    @Bind(R.id.etPrice)
    ClearEditText etPrice;
    @Bind(R.id.etAge)
    ClearEditText etAge;
    @Bind(R.id.etYear)
    ClearEditText etYear;
    @Bind(R.id.etPeopleId)
    ClearEditText etPeopleId;
    @Bind(R.id.etOther)
    ClearEditText etOther;
    @Bind(R.id.button)
    Button button;
    /**
     * Province names in the same order as dataBeenList, so one spinner position indexes both
     * lists.
     */
    private List<String> data_list;
    private ArrayAdapter<String> arr_adapter;
    @Bind(R.id.spinnerJi)
    Spinner spinnerJi;
    /**
     * Province records from the last successful getPr response; null until then.
     */
    List<ProvinceBean.DataBean> dataBeenList;
    /**
     * Code of the selected province, sent as the native place; it stays null if the province list
     * never loads.
     */
    String nativePlace;
    @Bind(R.id.rbRank11)
    RadioButton rbRank11;
    @Bind(R.id.rbRank2)
    RadioButton rbRank2;
    @Bind(R.id.rbRank3)
    RadioButton rbRank3;
    @Bind(R.id.rbRank4)
    RadioButton rbRank4;
    @Bind(R.id.rgNanny)
    RadioGroup rgNanny;

    /**
     * Nanny certificate level sent on submit, 0 to 3, taken from the rgNanny label and starting at
     * 0.
     */
    int certificateLevel = 0;

    @Bind(R.id.rbRank1)
    RadioButton rbRank1;
    @Bind(R.id.rbRank22)
    RadioButton rbRank22;
    @Bind(R.id.rgNutritionist)
    RadioGroup rgNutritionist;
    /**
     * 0 or 1 from rgNutritionist; the food, massage and prolactin levels below follow the same 0/1
     * rule for their own groups.
     */
    int dietitianLevel = 0;

    @Bind(R.id.rbFood11)
    RadioButton rbFood11;
    @Bind(R.id.rbFood22)
    RadioButton rbFood22;
    @Bind(R.id.rgFood)
    RadioGroup rgFood;
    int foodMatchLevel = 0;

    @Bind(R.id.rbTuina11)
    RadioButton rbTuina11;
    @Bind(R.id.rbTuina22)
    RadioButton rbTuina22;
    @Bind(R.id.rgTuina)
    RadioGroup rgTuina;
    int massageLevel = 0;

    @Bind(R.id.rbCuiru11)
    RadioButton rbCuiru11;
    @Bind(R.id.rgCuiru22)
    RadioButton rgCuiru22;
    @Bind(R.id.rgCuiru)
    RadioGroup rgCuiru;
    int prolactinLevel = 0;

    @Bind(R.id.etPhone)
    ClearEditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nanny_regist);
        // Must come after setContentView, because binding searches the inflated layout and throws
        // on any missing id.
        ButterKnife.bind(this);
        title.setTitle("月嫂登记");
        // getPr only enqueues the request, so init runs before any provinces arrive and the
        // spinner stays empty until the response comes.
        getPr();
        init();
    }

    private void init() {
        // The default is checked before the listener is attached, so no callback fires for it, and
        // certificateLevel keeps its initial 0 until the user picks another option.
        rbRank11.setChecked(true);
        rgNanny.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                RadioButton choise = findViewById(id);
                String output = choise.getText().toString();
                // The level is chosen by the button's visible text. For example, a label of "中级"
                // gives 2. A label that matches none of the four literals leaves certificateLevel
                // unchanged, so the layout texts must equal these strings.
                if (output.equals("未持有")) {
                    certificateLevel = 0;
                }
                if (output.equals("初级")) {
                    certificateLevel = 1;
                }
                if (output.equals("中级")) {
                    certificateLevel = 2;
                }
                if (output.equals("高级")) {
                    certificateLevel = 3;
                }

            }
        });


        rbRank1.setChecked(true);
        rgNutritionist.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                RadioButton choise = findViewById(id);
                String output = choise.getText().toString();
                if (output.equals("未持有")) {
                    dietitianLevel = 0;
                }
                // Only "未持有" and "持有" are recognised, giving 0 and 1.
                if (output.equals("持有")) {
                    dietitianLevel = 1;
                }


            }
        });

        rbFood11.setChecked(true);
        rgFood.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                RadioButton choise = findViewById(id);
                String output = choise.getText().toString();
                if (output.equals("未持有")) {
                    foodMatchLevel = 0;
                }
                if (output.equals("持有")) {
                    foodMatchLevel = 1;
                }


            }
        });

        rbTuina11.setChecked(true);
        rgTuina.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                RadioButton choise = findViewById(id);
                String output = choise.getText().toString();
                if (output.equals("未持有")) {
                    massageLevel = 0;
                }
                if (output.equals("持有")) {
                    massageLevel = 1;
                }
            }
        });

        rbCuiru11.setChecked(true);
        rgCuiru.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                RadioButton choise = findViewById(id);
                String output = choise.getText().toString();
                if (output.equals("未持有")) {
                    prolactinLevel = 0;
                }
                if (output.equals("持有")) {
                    prolactinLevel = 1;
                }


            }
        });
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        // A null user means nobody is logged in. The form is then left untouched and LoginActivity
        // is handed to the inherited overlay.
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            overlay(LoginActivity.class);
        } else {

            String name = etName.getText().toString().trim();
            // Checks run in a fixed order and stop at the first empty field, each with its own
            // message, so an empty name together with an empty address reports only the name.
            if (ToolString.isEmpty(name)) {
                ToastUtil.showToast("请填写姓名");
                return;
            }

            String address = etAdress.getText().toString().trim();
            String price = etPrice.getText().toString().trim();
            String age = etAge.getText().toString().trim();
            String year = etYear.getText().toString().trim();
            String cardId = etPeopleId.getText().toString().trim();
            String otherLevel = etOther.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            if (ToolString.isEmpty(address)) {
                ToastUtil.showToast("请填写居住地址");
                return;
            }
            if (ToolString.isEmpty(price)) {
                ToastUtil.showToast("请填写期望月薪");
                return;
            }

            if (ToolString.isEmpty(otherLevel)) {
                ToastUtil.showToast("请填写其他证书");
                return;
            }
            if (ToolString.isEmpty(cardId)) {
                ToastUtil.showToast("请填写身份证号");
                return;
            }
            if (ToolString.isEmpty(age)) {
                ToastUtil.showToast("请填写年龄");
                return;
            }
            if (ToolString.isEmpty(year)) {
                ToastUtil.showToast("请填写工作年限");
                return;
            }

                // A new Retrofit instance is built for each submission, using the same base URL
                // and Gson converter as getPr.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(NetAddress.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                Log.e("SS", "SDA");
                INetApi userApi = retrofit.create(INetApi.class);

                // age and year go through Integer.valueOf, so they must hold whole numbers; text
                // such as "3.5" throws NumberFormatException before any request is made. The level
                // fields and nativePlace are sent as they stand at this moment, with the user's
                // code last.
                Call<NannyRegisterBean> call = userApi.saveAddRsNannyEntity(address, Integer.valueOf(age), cardId, certificateLevel, dietitianLevel, Integer.valueOf(year), foodMatchLevel, massageLevel, name, nativePlace, otherLevel, phone, prolactinLevel, loginBean.getObj().getCode());
                call.enqueue(new retrofit2.Callback<NannyRegisterBean>() {
                    @Override
                    public void onResponse(Call<NannyRegisterBean> call, Response<NannyRegisterBean> response) {
                        // Only a parsed body whose return code equals "SUCCESS" counts. A null
                        // body, as with an HTTP error status, or any other code shows the failure
                        // toast and keeps the form open.
                        if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                            ToastUtil.showToast("登记成功");
                            // On success the app opens InfoNotNullActivity with type 0, then
                            // closes this screen through finishMe, so back navigation does not
                            // return to the filled form.
                            Intent intent = new Intent(getApplicationContext(), InfoNotNullActivity.class);
                            intent.putExtra("type",0);
                            startActivity(intent);

                            finishMe();
                        } else {
                            ToastUtil.showToast("登记失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<NannyRegisterBean> call, Throwable t) {
                        // Network and conversion failures end here with the same message as a
                        // rejected registration.
                        ToastUtil.showToast("登记失败");
                    }
                });
            }

        }


    /**
     * Loads the province list and fills spinnerJi with the names. Its only effects are
     * dataBeenList, the adapter and the selection listener.
     */
    public void getPr() {
        //创建retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)//定义baseurl
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .build();

        //创建访问API的请求
        Log.e("SS", "SDA");
        INetApi userApi = retrofit.create(INetApi.class);
        Call<ProvinceBean> call = userApi.getProvinceList();
        call.enqueue(new retrofit2.Callback<ProvinceBean>() {
            @Override
            public void onResponse(Call<ProvinceBean> call, Response<ProvinceBean> response) {
                // The same success rule as the submission applies; on any other outcome the
                // spinner gets no adapter.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    dataBeenList = response.body().getData();

                    data_list = new ArrayList<String>();
                    for (int i = 0; i < dataBeenList.size(); i++) {
                        data_list.add(dataBeenList.get(i).getProvinceName());
                    }


                    arr_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinner_item, data_list);

                    arr_adapter.setDropDownViewResource(R.layout.dropdown_stytle);

                    spinnerJi.setAdapter(arr_adapter);

                    // Setting an adapter that has items makes the spinner select position 0 and
                    // report it once laid out, so nativePlace gets the first province's code
                    // without any user action.
                    spinnerJi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // position indexes dataBeenList directly, which holds because
                            // data_list was built from it in the same order.
                            nativePlace = dataBeenList.get(position).getProvinceCode();

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

            }

            // A failed request leaves the spinner empty and nativePlace null, and nothing retries.
            @Override
            public void onFailure(Call<ProvinceBean> call, Throwable t) {

            }
        });

    }
}
