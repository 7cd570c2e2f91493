/*
 * Shows one account record for the logged-in user. onCreate binds the views, sets the title from
 * the "title" extra and runs a single balance request. Unlike the list screens, there is no
 * refresh and no reload on resume. A successful response fills the three text views from the first
 * record returned.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.UserBalancBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.MyTitleLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PeopleAccontActivty extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.et_peopleIdcard)
    TextView etPeopleIdcard;
    @Bind(R.id.et_peopleName)
    TextView etPeopleName;
    @Bind(R.id.et_peopleSocial)
    TextView etPeopleSocial;

    String titleStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_accont_activty);
        ButterKnife.bind(this);
        titleStr = getIntent().getStringExtra("title");
        title.setTitle(titleStr);
        // Runs once per creation, so the values shown stay until the activity is recreated.
        onGetUserBalanceInfo();
    }

    private void onGetUserBalanceInfo() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        // With no stored user only a toast is shown, and the text views keep their layout
        // defaults.
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        } else {
            ToolAlert.loading(this);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            // The code here comes from the loginBean read above.
            Call<UserBalancBean> call = userApi.getUserBalance(loginBean.getObj().getCode());
            call.enqueue(new Callback<UserBalancBean>() {
                @Override
                public void onResponse(Call<UserBalancBean> call, Response<UserBalancBean> response) {
                    ToolAlert.closeLoading();
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        // An empty record list on success leaves the fields unchanged with no
                        // message. When several records come back, only element 0 is used.
                        if (response.body().getObj().size() > 0) {
                            // Unlike the payment screen, the identity values come from the
                            // response record, not from the stored login data.
                            etPeopleIdcard.setText(response.body().getObj().get(0).getAAE135());
                            etPeopleName.setText(response.body().getObj().get(0).getAAC003());
                            etPeopleSocial.setText(response.body().getObj().get(0).getJMYLZH());
                        }
                    } else {
                        // A non-SUCCESS code shows the server's message, while a missing body
                        // shows the same fixed text that onFailure uses.
                        ToastUtil.showToast(response.body() == null ? "网络连接异常，请重试" : response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<UserBalancBean> call, Throwable t) {
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("网络连接异常，请重试");
                }
            });

        }
    }
}
