/*
 * First registration step: it takes an id-card number, asks the server for person records that
 * match it, and picks the next screen from the reply. A SUCCESS reply with at least one record
 * opens UserRegisterTwoActivity with the records and the number. An empty record list skips to
 * UserRegistThirdActivity with only the number. The "list" and "id" extra keys set here are the
 * ones both later screens read, so they must stay the same across all three.
 */
package com.ralrobex.benefit.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.GetInforBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *  第一步检查身份证号是否有效
 *  有效，进入第二步，无效，进入第三步
 */
public class UserRegisterIdcardActivity extends BaseActivity {


    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.et_peopleIdcard)
    ClearEditText etPeopleIdcard;
    @Bind(R.id.buttonSubmit)
    Button buttonSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register_idcard);
        ButterKnife.bind(this);
        title.setTitle("注册");
    }

    @OnClick(R.id.buttonSubmit)
    public void onViewClicked() {
        // Declared final so the asynchronous callback can put it into the next screen's intent.
        final String idcard = etPeopleIdcard.getText().toString().trim();
        // Only emptiness is checked locally; the length and format of the number are left to the
        // server.
        if (ToolString.isEmpty(idcard)){
            ToastUtil.showToast("请填写身份证号");
        } else {
            ToolAlert.loading(this);
            Retrofit retrofit = new Retrofit.Builder()
                    //设置网络请求的Url地址
                    .baseUrl(NetAddress.BASE_URL)
                    //设置数据解析器
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            Call<GetInforBean> call = userApi.getUserInfoList(idcard);
            call.enqueue(new Callback<GetInforBean>() {
                @Override
                public void onResponse(Call<GetInforBean> call, Response<GetInforBean> response) {
                    ToolAlert.closeLoading();
                    // The body is checked for null before getReturnCode is called, because
                    // Retrofit gives a null body for non-2xx replies.
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")){
                        List<GetInforBean.ObjBean> list =  response.body().getObj();
                        // For example, one matching record opens step two. Zero records opens step
                        // three, where name and nation stay empty and sex defaults to 0.
                        if (list.size() > 0){
                            Intent intent = new Intent(UserRegisterIdcardActivity.this, UserRegisterTwoActivity.class);
                            // The cast selects putExtra(String, Serializable); both later screens
                            // read the list back with getSerializableExtra("list").
                            intent.putExtra("list", (Serializable) list);
                            intent.putExtra("id", idcard);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(UserRegisterIdcardActivity.this, UserRegistThirdActivity.class);
                            intent.putExtra("id", idcard);
                            startActivity(intent);
                        }
                    } else if (response.body() != null) {
                        // A non-SUCCESS reply shows the server's message and stays on this screen
                        // so the number can be corrected.
                        ToastUtil.showToastLong(response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetInforBean> call, Throwable t) {
                    // The loading indicator is closed first on both callback paths so it never
                    // stays on screen after the request ends.
                    ToolAlert.closeLoading();
                    ToastUtil.showToastLong("请检查网络，再重试");
                }
            });
        }
    }
}
