/*
 * Displays one picture fetched from the server for a type number passed in the intent. onCreate
 * binds the views, sets the title bar text and reads the int extra "type", which is 0 when absent.
 * It then calls init, which requests the list for that type and loads the first item's image into
 * ivPictrue with Glide.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.InfoCustomBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.widget.MyTitleLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InfoNotNullActivity extends BaseActivity {




    @Bind(R.id.ivPictrue)
    ImageView ivPictrue;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.title)
    MyTitleLayout title;


        /**
         * Request parameter taken from the launching intent. It is read before init so that the
         * call uses it.
         */
        int type = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_not_nll);
        ButterKnife.bind(this);
        title.setTitle("展示信息");


        type = getIntent().getIntExtra("type", 0);
        init();
    }

    private void init() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<InfoCustomBean> call = userApi.getRsRegisterCompleteList(type);
        call.enqueue(new Callback<InfoCustomBean>() {
            @Override
            public void onResponse(Call<InfoCustomBean> call, Response<InfoCustomBean> response) {
                if (null != response.body() && response.body().getReturnCode().equals("SUCCESS")) {

                      // Only the first item is shown, and an empty list gives a toast instead. A
                      // missing body or a non-SUCCESS code shows nothing.
                      if (response.body().getData().size()>0){
                          Glide.with(getApplicationContext()).load(response.body().getData().get(0).getImg_url()).into(ivPictrue);

                      }else {
                          ToastUtil.showToast("暂无数据");
                      }
                }
            }

            @Override
            public void onFailure(Call<InfoCustomBean> call, Throwable t) {
                // A network failure only shows a toast; ivPictrue keeps whatever it showed before.
                ToastUtil.showToast("请检查网络连接或者重试");
            }
        });
    }

}
