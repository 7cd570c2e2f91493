/*
 * Shows the logged-in user's payment records in a pull-to-refresh list. onCreate binds the views,
 * sets the title from the intent extra "title" and routes both pull directions to onQuery.
 * onResume also calls onQuery, so every return to the screen reloads the data. onQuery reads the
 * stored user from BaseApp, copies identity fields into three text views and requests the payment
 * list by the user's code. On SUCCESS the callback hands the result list to MyAdapter, which swaps
 * its backing list and redraws; every outcome of a started request closes the loading indicator
 * and ends the refresh.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.PayBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PayQueryActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.et_peopleIdcard)
    TextView etPeopleIdcard;
    @Bind(R.id.et_peopleName)
    TextView etPeopleName;
    @Bind(R.id.et_peopleSocial)
    TextView etPeopleSocial;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;

    /**
     * Holds the "title" extra, which is null when the intent lacks that key, because
     * getStringExtra returns null for a missing extra.
     */
    String titleStr = "";
    MyAdapter myAdapter;
    /**
     * This is the empty list the adapter starts with. setData replaces the adapter's own
     * reference, so this field keeps the original empty list after queries.
     */
    List<PayBean.ObjBean> wipeList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_query);
        ButterKnife.bind(this);
        wipeList = new ArrayList<>();
        titleStr = getIntent().getStringExtra("title");
        title.setTitle(titleStr);
        // Mode BOTH enables pull-down and pull-up. Both listeners run the same full query, so
        // pulling up reloads the whole list rather than appending to it.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        myAdapter = new MyAdapter(getApplicationContext(), wipeList);
        pullRefreshList.setAdapter(myAdapter);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onQuery();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onQuery();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the query runs here, the list and identity fields reload whenever the activity
        // comes back to the foreground, including right after onCreate.
        onQuery();
    }

    /**
     * Nothing tracks a request that is still running, so each pull or resume starts a new request,
     * and every callback that arrives replaces the list.
     */
    private void onQuery() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
            // With no stored user no request is sent, so the refresh is ended here; otherwise a
            // pull that led to this call would keep its indicator running.
            pullRefreshList.onRefreshComplete();
        } else {
            // The loading indicator shown here is closed in both onResponse and onFailure.
            ToolAlert.loading(this);
            // The identity fields come from the stored login data, not from the payment response,
            // so they are filled even when the request fails.
            etPeopleIdcard.setText(loginBean.getObj().getIdNumber());
            etPeopleName.setText(loginBean.getObj().getName());
            etPeopleSocial.setText(loginBean.getObj().getSocialSecurityNumber());
            // Each query builds a new Retrofit instance and INetApi proxy, with Gson turning the
            // response body into a PayBean.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Log.e("SS","SDA");
            INetApi userApi = retrofit.create(INetApi.class);
            // The user code sent to getPaymentList is read again from BaseApp rather than taken
            // from loginBean.
            Call<PayBean> call = userApi.getPaymentList(BaseApp.gainContext().getUserInfo().getObj().getCode());
            // enqueue runs the request off the main thread, and Retrofit's Android callbacks run
            // on the main thread, which lets them update the views.
            call.enqueue(new Callback<PayBean>() {
                @Override
                public void onResponse(Call<PayBean> call, Response<PayBean> response) {
                    ToolAlert.closeLoading();
                    // Success needs a parsed body whose return code equals "SUCCESS". Any other
                    // code shows the server's message. A missing body, for example on a non-2xx
                    // status, shows a fixed toast.
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        // The response list becomes the adapter's list directly; the previous rows
                        // are dropped, not merged.
                        myAdapter.setData(response.body().getObj());
                    } else {
                        ToastUtil.showToast(response.body() == null ? "数据加载异常" : response.body().getMessage());
                    }
                    // Ending the refresh after either branch stops the pull gesture whatever the
                    // result.
                    pullRefreshList.onRefreshComplete();
                }

                @Override
                public void onFailure(Call<PayBean> call, Throwable t) {
                    ToolAlert.closeLoading();
                    // Network and conversion errors arrive here and show the same fixed text used
                    // for a missing body.
                    ToastUtil.showToast("数据加载异常");
                    pullRefreshList.onRefreshComplete();
                }
            });
        }
    }

    /**
     * Renders each PayBean.ObjBean as one row of item_pay_layout, reading only its current list
     * reference.
     */
    class MyAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;
        List<PayBean.ObjBean> wipeList; //列表数据
        private int siezi=1;
        public MyAdapter(Context context, List<PayBean.ObjBean> list) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            wipeList = list;
        }

        /**
         * Stores the reference without copying it, so later changes to the passed list appear on
         * the next redraw. Passing null makes getCount throw.
         */
        public void setData(List<PayBean.ObjBean> list) {
            wipeList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The row count is the current list's size, so an empty list draws no rows.
            return wipeList.size();
        }

        @Override
        public Object getItem(int position) {
            return wipeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids are not stable across setData calls.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled row carries the ViewHolder that was set as its tag when it was first
            // inflated, so its views are looked up only once per row view.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_pay_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            // All four texts are set on every call, so a recycled row never keeps values from its
            // previous position.
            holder.tvMoney.setText(wipeList.get(position).getALLMONEY());
            holder.tvName.setText(wipeList.get(position).getAAE003());
            holder.tvTime.setText(wipeList.get(position).getAAE036());
            holder.tvAddress.setText(wipeList.get(position).getAAB004());
            return convertView;
        }

        /**
         * Holds one row's four TextViews, which ButterKnife fills from the row view in the
         * constructor.
         */
        class ViewHolder {
            @Bind(R.id.tvNum)
            TextView tvAddress;
            @Bind(R.id.tvName)
            TextView tvName;
            @Bind(R.id.tvTime)
            TextView tvTime;
            @Bind(R.id.tvMoney)
            TextView tvMoney;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
