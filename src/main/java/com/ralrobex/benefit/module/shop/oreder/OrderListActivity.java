/*
 * Shows the logged-in user's shop orders in a list and opens a detail screen for a tapped order.
 * onCreate binds the views and checks the stored user, then attaches the adapter before onGetData
 * starts an asynchronous request. The callback replaces dataBeanList and notifies the adapter,
 * which reads that same activity field on every call, so the list refreshes without keeping its
 * own copy. Tapping a row passes that order's code and three amounts to OrderDetailActivity.
 */
package com.ralrobex.benefit.module.shop.oreder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.OrderListBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.pull_refresh_list)
    ListView pullRefreshList;
    /**
     * Shared by the activity, the click listener and MyAdapter. It starts empty, so getCount
     * returns 0 until a response arrives, and it stays null when no user is logged in because none
     * of the setup runs.
     */
    List<OrderListBean.DataBean> dataBeanList;
    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        title.setTitle("订单列表");
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        // Without stored user info only a login prompt appears: no adapter or click listener is
        // installed and no request is sent, so the list stays blank.
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        } else {
            // The list is created before setAdapter because ListView asks the adapter for getCount
            // as soon as it is attached.
            dataBeanList = new ArrayList<>();
            adapter = new MyAdapter(getApplicationContext());
            pullRefreshList.setAdapter(adapter);
            onGetData();
            pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getApplicationContext(), OrderDetailActivity.class);
                    // The position indexes dataBeanList directly, since no header rows are added
                    // and adapter positions equal list indices. The amounts are turned into text
                    // by concatenating with "".
                    intent.putExtra("orderMainCode", dataBeanList.get(position).getCode());
                    intent.putExtra("tvY", dataBeanList.get(position).getOrder_amount() + "");
                    intent.putExtra("tvS", dataBeanList.get(position).getActual_order_amount() + "");
                    intent.putExtra("tvH", dataBeanList.get(position).getDiscount_amount() + "");
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Checks the login again, shows a loading dialog and builds a Retrofit client on
     * NetAddress.BASE_URL with Gson conversion. It then asks for the order list using the user's
     * code and a second argument of "1". Both callbacks close the dialog first.
     */
    private void onGetData() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        } else {
            ToolAlert.loading(OrderListActivity.this);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            Call<OrderListBean> call = userApi.getRsShopOrderMainList(loginBean.getObj().getCode(), "1");
            call.enqueue(new retrofit2.Callback<OrderListBean>() {
                @Override
                public void onResponse(Call<OrderListBean> call, Response<OrderListBean> response) {
                    ToolAlert.closeLoading();
                    // Only a SUCCESS return code replaces the list. Any other code that comes with
                    // a body shows the server's message, and a null body just closes the dialog.
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        // The field is reassigned rather than filled in place, which works because
                        // the adapter always reads the activity's field.
                        dataBeanList = response.body().getData();
                        adapter.notifyDataSetChanged();
                    } else if (response.body() != null) {
                        ToastUtil.showToast(response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<OrderListBean> call, Throwable t) {
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("请检查网络连接");
                }
            });
        }
    }

    /**
     * Adapter over the activity's dataBeanList; each row's id is simply its position.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public MyAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return dataBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return dataBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Recycles rows: a view and holder are created only when no view is offered, and the
            // holder is stored as the tag. Otherwise the tag is reused, so view binding runs once
            // per row view rather than once per getView call.
            if (view == null) {
                view = mInflater.inflate(R.layout.item_order_layout, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tvOrder.setText(dataBeanList.get(i).getOrder_num());
            // A pay type of 0 shows the first label and any other value shows the second, so 1 and
            // 2 both show the second label.
            if (dataBeanList.get(i).getPay_type() == 0) {
                holder.tvPayType.setText("支付宝");
            } else {
                holder.tvPayType.setText("微信");
            }
            // A status of exactly 1 shows as paid; 0 or any other value shows as unpaid.
            if (dataBeanList.get(i).getStatus() == 1) {
                holder.tvSatuse.setText("已支付");
            } else {
                holder.tvSatuse.setText("未支付");
            }
            holder.tvTime.setText(dataBeanList.get(i).getCreate_time());
            return view;
        }

        /**
         * Holds one row's text views. The constructor binds them through the generated ViewHolder
         * binder against the inflated row.
         */
        class ViewHolder {
            @Bind(R.id.tvOrder)
            TextView tvOrder;
            @Bind(R.id.tvNum)
            TextView tvPayType;
            @Bind(R.id.tvTime)
            TextView tvTime;
            @Bind(R.id.tvSatuse)
            TextView tvSatuse;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

    }
}
