/*
 * Collects a nursery-teacher registration form and submits it to the server through Retrofit.
 * onCreate binds the views and calls getPr, which fetches the province list asynchronously, fills
 * the spinner with province names and stores the selected province's code in nativePlace. The
 * submit button runs onViewClicked. It sends a user who is not logged in to LoginActivity;
 * otherwise it checks the required fields and posts them with nativePlace and the user's code. On
 * success it opens InfoNotNullActivity and finishes this screen.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.BenifitTeacherBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.ProvinceBean;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherActivity extends BaseActivity {


    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.etName)
    ClearEditText etName;
    @Bind(R.id.spinnerJi)
    Spinner spinnerJi;
    @Bind(R.id.etAdress)
    ClearEditText etAdress;
    @Bind(R.id.etAge)
    ClearEditText etAge;
    @Bind(R.id.etPhone)
    ClearEditText etPhone;
    @Bind(R.id.etYear)
    ClearEditText etYear;
    @Bind(R.id.etPeopleId)
    ClearEditText etPeopleId;
    @Bind(R.id.button)
    Button button;
    /**
     * Kept as a field so the selection listener can map a spinner position back to its province;
     * it is set only after a successful province response.
     */
    List<ProvinceBean.DataBean>  dataBeenList;
    private List<String> data_list;
    private ArrayAdapter<String> arr_adapter;
    /**
     * Province code of the current spinner selection; it stays null until onItemSelected has run
     * at least once.
     */
    String nativePlace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        title.setTitle("育婴师登记");
        getPr();

    }

    /**
     * Builds a Retrofit client with Gson conversion against NetAddress.BASE_URL, then enqueues the
     * province request; on Android, Retrofit delivers the callback on the main thread, so it may
     * touch the spinner directly.
     */
    public void getPr() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        android.util.Log.e("SS", "SDA");
        INetApi userApi = retrofit.create(INetApi.class);

        Call<ProvinceBean> call = userApi.getProvinceList();
        call.enqueue(new Callback<ProvinceBean>() {
            @Override
            public void onResponse(Call<ProvinceBean> call, Response<ProvinceBean> response) {


                // Only a non-null body whose return code equals SUCCESS fills the spinner; any
                // other response leaves the spinner empty.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {

                    dataBeenList = response.body().getData();
                    data_list = new ArrayList<String>();
                    // Names are added in the same order as dataBeenList, so spinner position i and
                    // list index i are the same province; for example, choosing position 2 reads
                    // dataBeenList.get(2).getProvinceCode().
                    for (int i =0 ; i < dataBeenList.size() ; i ++){
                        data_list.add( dataBeenList.get(i).getProvinceName());
                    }
                    arr_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinner_item, data_list);
                    arr_adapter.setDropDownViewResource(R.layout.dropdown_stytle);

                    spinnerJi.setAdapter(arr_adapter);



                    // Setting the adapter normally selects position 0 and notifies this listener,
                    // so nativePlace usually holds the first province's code before the user picks
                    // one.
                    spinnerJi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            nativePlace = dataBeenList.get(i).getProvinceCode();

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

            }

            // A transport failure is ignored, leaving the spinner empty and nativePlace unset.
            @Override
            public void onFailure(Call<ProvinceBean> call, Throwable t) {

            }
        });

    }

    @OnClick(R.id.button)
    public void onViewClicked() {

        // A null user means nobody is logged in; control goes to overlay with LoginActivity and
        // nothing is submitted.
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {

            overlay(LoginActivity.class);

        } else {
            String name = etName.getText().toString().trim();
            if (ToolString.isEmpty(name)) {
                ToastUtil.showToast("请填写姓名");
                return;
            }
            String address = etAdress.getText().toString().trim();
            String age = etAge.getText().toString().trim();
            String year = etYear.getText().toString().trim();
            String cardId = etPeopleId.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            // Checks run in the order name, address, ID card, age, years worked, and each one
            // returns early, so a single tap reports only the first empty field.
            if (ToolString.isEmpty(address)) {
                ToastUtil.showToast("请填写居住地址");
                return;
            }
            if (ToolString.isEmpty(cardId)) {
                ToastUtil.showToast("请填写身份证号");
                return;
            }

            if (ToolString.isEmpty(age)) {
                ToastUtil.showToast("请填写年龄");
                return;
            } if (ToolString.isEmpty(year)) {
                ToastUtil.showToast("请填写工作年限");
                return;
            }
            Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            android.util.Log.e("SS", "SDA");
            INetApi userApi = retrofit.create(INetApi.class);

            // Integer.valueOf parses the trimmed age and year texts, so "5" is sent as 5. The code
            // from getObj ties the record to the logged-in account.
            Call<BenifitTeacherBean> call = userApi.saveAddRsNurseryTeacherEntity(address, Integer.valueOf(age), cardId, Integer.valueOf(year), name, nativePlace, phone, loginBean.getObj().getCode());
            call.enqueue(new Callback<BenifitTeacherBean>() {
                @Override
                public void onResponse(Call<BenifitTeacherBean> call, Response<BenifitTeacherBean> response) {
                    // Uses the same success test as the province request; a null body or any other
                    // return code shows the failure toast.
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        ToastUtil.showToast("登记成功");
                        Intent intent = new Intent(getApplicationContext(), InfoNotNullActivity.class);
                        intent.putExtra("type",1);
                        startActivity(intent);
                        finishMe();

                    } else {
                        ToastUtil.showToast("登记失败");
                    }

                }

                @Override
                public void onFailure(Call<BenifitTeacherBean> call, Throwable t) {
                    // Reached on transport errors such as a lost connection; a server rejection
                    // arrives in onResponse and takes the else branch instead.
                    ToastUtil.showToast("登记失败，请检查网络重试");
                }
            });


        }
    }
}
