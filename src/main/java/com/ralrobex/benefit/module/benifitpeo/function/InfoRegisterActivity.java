/*
 * Shows four registration entries and, on every resume, asks the server which of them the
 * logged-in user has already filled in. A tap then opens either the matching screen or
 * InfoNotNullActivity with a type code. The four String flags are shared state: the network
 * callback writes them and the click handlers read them, and only "1" counts as filled. Because
 * the flags start empty, a tap before the reply arrives, or after a failed or non-SUCCESS reply,
 * always takes the not-filled path.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.InforRegisterBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.widget.MyTitleLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 人员信息登记
 */
public class InfoRegisterActivity extends BaseActivity {
    /**
     * Flag for the layForNanny row; "1" opens FindNannyActivity, and anything else sends type 2.
     */
    String findnanny = "";
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.layNanny)
    LinearLayout layNanny;
    @Bind(R.id.layTeature)
    LinearLayout layTeature;
    @Bind(R.id.layForNanny)
    LinearLayout layForNanny;
    @Bind(R.id.layFindTeacher)
    LinearLayout layFindTeacher;
    /**
     * Flags for the layNanny, layTeature and layFindTeacher rows, which map to types 0, 1 and 3
     * when they are not "1".
     */
    String nanny = "";
    String teature = "";
    String findTeacher = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_benifit);
        ButterKnife.bind(this);
        title.setTitle("信息登记");
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        // Without a user, init on resume only shows the login toast, so the flags stay empty until
        // user info is present on a later resume.
        if (loginBean == null) {
            overlay(LoginActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the flags each time the user comes back,
        // for example after logging in or registering on one of the opened screens.
        init();
    }

    private void init() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        } else {
            //有登录用户的情况
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            // The query key is the code of the logged-in user's obj, and the reply says which of
            // the four kinds of record exist.
            Call<InforRegisterBean> call = userApi.getNannyAndNurseyByShopUserCode(loginBean.getObj().getCode());
            call.enqueue(new Callback<InforRegisterBean>() {
                @Override
                public void onResponse(Call<InforRegisterBean> call, Response<InforRegisterBean> response) {
                    // A null body, for example from a non-2xx HTTP status, leaves the flags as
                    // they were.
                    if (response.body() == null) {
                        ToastUtil.showToast("请重试");
                    } else {
                        // Any return code other than SUCCESS also leaves the flags unchanged and
                        // shows no message.
                        if (response.body().getReturnCode().equals("SUCCESS")) {
                            nanny = response.body().getObj().getIfExistRsNannyEntity();
                            findnanny = response.body().getObj().getIfExistRsNannyCustomerEntity();
                            teature = response.body().getObj().getIfExistRsNurseryTeacherEntity();
                            findTeacher = response.body().getObj().getIfExistRsNurseryTeacherCustomerEntity();
                        }
                    }
                }

                @Override
                public void onFailure(Call<InforRegisterBean> call, Throwable t) {
                    ToastUtil.showToast("网络连接异常，请刷新再试");
                    // After a transport failure and the toast, this screen is closed through
                    // finishMe.
                    finishMe();
                }
            });
        }
    }

    /**
     * layFindTeacher is not in this list; its clicks go to the no-argument overload below.
     */
    @OnClick({R.id.layNanny, R.id.layTeature, R.id.layForNanny})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layNanny:
                if (nanny.equals("1")) {
                    overlay(NannyRegistActivity.class);
                } else {
                    //未填写保姆信息
                    Intent intent = new Intent(getApplicationContext(), InfoNotNullActivity.class);
                    // type tells InfoNotNullActivity which record is missing: 0 for nanny, 1 for
                    // teature, 2 for findnanny and 3 for findTeacher.
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
                break;
            case R.id.layTeature:
                if (teature.equals("1")) {
                    overlay(TeacherActivity.class);
                } else {
                    //未填写老师信息
                    Intent intent = new Intent(getApplicationContext(), InfoNotNullActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.layForNanny:
                if (findnanny.equals("1")) {
                    overlay(FindNannyActivity.class);
                } else {
                    //未填写需求人员
                    Intent intent = new Intent(getApplicationContext(), InfoNotNullActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                break;
        }
    }

    @OnClick(R.id.layFindTeacher)
    public void onViewClicked() {
        if (findTeacher.equals("1")) {
            overlay(FindTeacherActivity.class);
        } else {
            //未填写需求老师信息
            Intent intent = new Intent(getApplicationContext(), InfoNotNullActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        }
    }
}
