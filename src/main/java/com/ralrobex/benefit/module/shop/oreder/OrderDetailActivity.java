/*
 * Shows the goods in one order, together with the payable, paid and discount amounts passed in by
 * the caller. onCreate reads the order code and amount texts from the intent and attaches an
 * adapter over dataBeanList. onGetData then fetches the order's child items through Retrofit. On a
 * "SUCCESS" return code the callback replaces dataBeanList and notifies the adapter, which reads
 * the activity's field on every call and so shows the new list.
 */
package com.ralrobex.benefit.module.shop.oreder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.OrderDetailBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.PullToFresh;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.pull_refresh_list)
    PullToFresh pullRefreshList;
    @Bind(R.id.tvY)
    TextView tvY;
    @Bind(R.id.tvS)
    TextView tvS;
    @Bind(R.id.tvH)
    TextView tvH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        title.setTitle("订单详情");
        // orderMainCode is the only input to the item request; if the extra is missing it is null
        // when onGetData runs.
        orderMainCode = getIntent().getStringExtra("orderMainCode");
        // getStringExtra returns null for a missing key, and string concatenation then shows the
        // text null after the label.
        tvY.setText("应付：" + getIntent().getStringExtra("tvY"));
        tvS.setText("实付：" + getIntent().getStringExtra("tvS"));
        tvH.setText("优惠 ：" + getIntent().getStringExtra("tvH"));
        // Must be assigned before setAdapter, because the list can call getCount, which reads this
        // field, as soon as the adapter is attached.
        dataBeanList = new ArrayList<>();
        adapter = new MyAdapter(getApplicationContext());
        pullRefreshList.setAdapter(adapter);
        // Runs after the adapter is in place so that the response can refresh it.
        onGetData();
    }

    String orderMainCode;
    MyAdapter adapter;
    List<OrderDetailBean.DataBean> dataBeanList;

    /**
     * Without a login the request is skipped and the list stays empty.
     */
    private void onGetData() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        } else {
            ToolAlert.loading(this);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            Call<OrderDetailBean> call = userApi.getRsShopOrderChildList(orderMainCode);
            call.enqueue(new Callback<OrderDetailBean>() {
                @Override
                public void onResponse(Call<OrderDetailBean> call, Response<OrderDetailBean> response) {
                    ToolAlert.closeLoading();
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        // The field is replaced rather than filled, which works because the
                        // adapter keeps no copy of the list.
                        dataBeanList = response.body().getData();
                        adapter.notifyDataSetChanged();
                    } else if (response.body() != null) {
                        ToastUtil.showToast(response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<OrderDetailBean> call, Throwable t) {
                    // Network errors and responses that cannot be converted land here, leaving the
                    // list as it was.
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("网络异常，请检查网络连接");
                }
            });
        }
    }


    /**
     * Adapter over the activity's dataBeanList. Positions are list indexes and also serve as item
     * ids.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public MyAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return dataBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row already carries its ViewHolder in its tag, so only new rows are
            // inflated and bound. The setTag call below is what makes this lookup work.
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_order_detail_layout, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            viewHolder.tvName.setText(dataBeanList.get(position).getGoods_code_name());
            // Concatenating with "" turns the value into text before setText, whatever its type.
            viewHolder.tvNum.setText("" + dataBeanList.get(position).getNum());
            viewHolder.tvPrice.setText("" + dataBeanList.get(position).getPrice());
            return convertView;
        }


        /**
         * Holds one row's labels; its constructor binds them from the row view through the
         * generated holder binder.
         */
        class ViewHolder {
            @Bind(R.id.tvName)
            TextView tvName;
            @Bind(R.id.tvNum)
            TextView tvNum;
            @Bind(R.id.tvPrice)
            TextView tvPrice;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
