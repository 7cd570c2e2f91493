/*
 * Lets a logged-in user fill in and submit a job-seeking form. On each resume until data has
 * loaded, getPr fetches the profession list and fills the spinner, and only then calls getInfo.
 * getInfo fetches the user's saved entry, fills the fields and selects the matching profession, so
 * the two must run in this order because getInfo searches dataBeenList. Choosing a spinner item
 * stores its code in professionCode, which onViewClicked sends with the trimmed field values once
 * the required ones are filled. Each request builds its own Retrofit client and reports its
 * outcome through toasts.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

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
import com.ralrobex.benefit.bean.JobClassBean;
import com.ralrobex.benefit.bean.JobMineBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.MineJobBean;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.LogUtil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MineJobActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.etName)
    ClearEditText etName;
    @Bind(R.id.spinnerJi)
    Spinner spinnerJi;
    @Bind(R.id.etPrice)
    ClearEditText etPrice;
    @Bind(R.id.etAge)
    ClearEditText etAge;
    @Bind(R.id.etPhone)
    ClearEditText etPhone;
    @Bind(R.id.etYear)
    ClearEditText etYear;
    @Bind(R.id.etIt)
    ClearEditText etIt;
    @Bind(R.id.button)
    Button button;
    /**
     * Names shown by the spinner, kept in the same order as dataBeenList so that one spinner
     * position indexes both lists.
     */
    private List<String> data_list;
    private ArrayAdapter<String> arr_adapter;
    /**
     * Profession entries from the last successful list response; null until one arrives.
     */
    List<JobClassBean.DataBean> dataBeenList;
    @Bind(R.id.etEducation)
    ClearEditText etEducation;
    /**
     * Code of the selected profession; null until the spinner reports a selection, and sent as is
     * on submit.
     */
    String professionCode;
    //求职信息已读出：回到本界面时不再重新读取，以免覆盖正在填写的内容
    boolean infoLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_job);
        ButterKnife.bind(this);
        title.setTitle("我要求职");
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        // A missing login hands off to LoginActivity through overlay, but this screen is not
        // finished, so getInfo and onViewClicked check the login again themselves.
        if (loginBean==null){
            overlay(LoginActivity.class);
        }
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean==null){
            ToastUtil.showToast("请先登录");
            return;
        }
        String name = etName.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        String age = etAge.getText().toString().trim();
        String year = etYear.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String info = etIt.getText().toString().trim();
        String education = etEducation.getText().toString().trim();
        // Fields are checked in this order and only the first empty one is reported; the free-text
        // info field is optional.
        if (ToolString.isEmpty(name)) {
            ToastUtil.showToast("请填写姓名");
        } else if (ToolString.isEmpty(phone)) {
            ToastUtil.showToast("请填写电话号码");
        } else if (ToolString.isEmpty(price)) {
            ToastUtil.showToast("请填写期望月薪");
        } else if (ToolString.isEmpty(education)) {
            ToastUtil.showToast("请填写学历");
        } else if (ToolString.isEmpty(age)) {
            ToastUtil.showToast("请填写年龄");
        } else if (ToolString.isEmpty(year)) {
            ToastUtil.showToast("请填写工作年限");
        } else {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            // Age, year and price go through Integer.valueOf, so they must be whole numbers within
            // int range; text such as "25.5" throws here before any request is sent.
            Call<MineJobBean> call = userApi.saveAddRsRecruitRegisterEntity(Integer.valueOf(age), education, Integer.valueOf(year), Integer.valueOf(price), info, name, phone, professionCode, loginBean.getObj().getCode());
            call.enqueue(new Callback<MineJobBean>() {
                @Override
                public void onResponse(Call<MineJobBean> call, Response<MineJobBean> response) {
                    // Success needs a non-null body whose return code is exactly "SUCCESS"; an
                    // HTTP error status leaves the body null and shows the retry toast.
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        ToastUtil.showToast("发布成功");
                    } else {
                        ToastUtil.showToast("发布失败，请重试");
                    }

                }

                @Override
                public void onFailure(Call<MineJobBean> call, Throwable t) {
                    // Reached for transport problems such as no connection, not for server-side
                    // rejections.
                    ToastUtil.showToast("发布失败，请检查网络或重试");
                }
            });
        }
    }

    /**
     * Loads the profession list, fills the spinner from it and then chains into getInfo.
     */
    public void getPr(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<JobClassBean> call = userApi.getRsProfessionList();
        call.enqueue(new Callback<JobClassBean>() {
            @Override
            public void onResponse(Call<JobClassBean> call, Response<JobClassBean> response) {
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")){
                    dataBeenList = response.body().getData();
                    data_list = new ArrayList<>();

                    for (int i = 0; i < dataBeenList.size(); i++) {
                        data_list.add(dataBeenList.get(i).getName());
                    }
                    //适配器
                    arr_adapter = new ArrayAdapter<String>(MineJobActivity.this.getApplicationContext(), R.layout.simple_spinner_item, data_list);

                    //设置样式
                    arr_adapter.setDropDownViewResource(R.layout.dropdown_stytle);


                    // The listener also fires for programmatic selections such as setSelection in
                    // getInfo, so restoring a saved profession updates professionCode just as a
                    // tap would.
                    spinnerJi.setAdapter(arr_adapter);
                    spinnerJi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            professionCode = dataBeenList.get(position).getCode();

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Called only once dataBeenList is filled, because getInfo looks up the saved
                    // profession code in it.
                    getInfo();
                }else if (response.body() != null) {
                    // A non-success body shows the server's message; a null body shows nothing.
                    ToastUtil.showToast(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<JobClassBean> call, Throwable t) {
                // A failed list request only logs: getInfo is not called and infoLoaded stays
                // false, so the next onResume retries the whole chain.
                LogUtil.e("sdasdasd");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chain is repeated on every resume until getInfo succeeds; after that, returning here
        // keeps what the user has typed.
        if (!infoLoaded) {
            getPr();
        }

    }

    public void getInfo(){
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean==null){
            ToastUtil.showToast("请先登录");
        }else {
            // The loading dialog is closed in both callbacks, so it stays up until the request
            // ends either way.
            ToolAlert.loading(this);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            Call<JobMineBean> call = userApi.getRsRecruitRegisterList(loginBean.getObj().getCode());
            call.enqueue(new Callback<JobMineBean>() {
                @Override
                public void onResponse(Call<JobMineBean> call, Response<JobMineBean> response) {
                    ToolAlert.closeLoading();
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")){
                        // Set on any success, even with an empty list, so a user with no saved
                        // entry is not refetched on later resumes.
                        infoLoaded = true;
                        List<JobMineBean.DataBean> dataBeanList = response.body().getData();
                        // Only the first record is used to fill the form.
                        if (dataBeanList.size()>0){
                            etName.setText(dataBeanList.get(0).getName());
                            // Concatenating with "" turns the numeric values into text for the
                            // fields.
                            etPrice.setText(""+dataBeanList.get(0).getHope_salary());
                            etAge.setText(""+dataBeanList.get(0).getAge());
                            etYear.setText(""+dataBeanList.get(0).getExperience());
                            etPhone.setText(dataBeanList.get(0).getPhone());
                            etIt.setText(dataBeanList.get(0).getInfo());
                            etEducation.setText(dataBeanList.get(0).getEducation());
                            // Defaults to 0, so an unmatched saved code selects the first
                            // profession; for example, a saved code equal to the third entry's
                            // code gives index 2.
                            int index = 0;
                            for (int i = 0; i < dataBeenList.size(); i++) {
                                if (dataBeenList.get(i).getCode().equals(dataBeanList.get(0).getProfession_code())){
                                    index = i;
                                    break;
                                }
                            }
                            spinnerJi.setSelection(index);
                        }

                    }else if (response.body() != null) {
                        ToastUtil.showToast(response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<JobMineBean> call, Throwable t) {
                    // Unlike the list request, a failure here is shown to the user, and infoLoaded
                    // stays false so the next resume tries again.
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("网络连接异常，请检查重试");
                }
            });
        }
    }
}
