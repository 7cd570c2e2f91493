/*
 * Shows the logged-in user's card account details above a pull-to-refresh list of records.
 * onCreate inflates and binds the views and attaches MyAdapter to the list. Each onResume then
 * fires two independent Retrofit requests: onQuery fills account, bank and status from the first
 * returned entry, and onQueryRecords replaces the adapter's rows. Both first read the cached user
 * from BaseApp and stop early when there is none, and their asynchronous callbacks update the
 * bound views directly.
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
import com.ralrobex.benefit.bean.SocialCardBean;
import com.ralrobex.benefit.bean.TrapBean;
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
 * 社保卡账户信息
 */
public class SocialCardActivity extends BaseActivity {

    //标题
    @Bind(R.id.title)
    MyTitleLayout title;
    //身份证
    @Bind(R.id.et_peopleIdcard)
    TextView etPeopleIdcard;
    //姓名
    @Bind(R.id.et_peopleName)
    TextView etPeopleName;
    //社保卡号
    @Bind(R.id.et_peopleSocial)
    TextView etPeopleSocial;
    //个人账户
    @Bind(R.id.et_Account)
    TextView etAccount;
    //有效状态
    @Bind(R.id.etStatus)
    TextView etStatus;
    //开户银行
    @Bind(R.id.et_Bank)
    TextView etBank;
    /**
     * This list is filled by onQueryRecords, and both of its pull gestures trigger the same
     * reload.
     */
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;

    // 记录数据
    String titleStr = "";
    /**
     * This empty list is handed to the adapter at creation. setData later swaps the adapter's own
     * reference, so the rows shown come from the adapter's list and this one stays empty.
     */
    List<TrapBean.ObjBean> wipeList;
    MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks up the ids in the
        // inflated layout. Every later use of the bound fields depends on this order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_card);
        ButterKnife.bind(this);
        wipeList = new ArrayList<>();
        // If the launching intent has no title extra, getStringExtra returns null and that null is
        // passed to setTitle.
        titleStr = getIntent().getStringExtra("title");
        title.setTitle(titleStr);

        // BOTH enables pull-down and pull-up. Both handlers below run the same full reload, so a
        // pull-up fetches the whole list again rather than another page.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        myAdapter = new MyAdapter(getApplicationContext(), wipeList);
        pullRefreshList.setAdapter(myAdapter);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onQueryRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onQueryRecords();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both requests are re-sent every time the screen returns to the foreground, not only
        // after creation.
        onQuery();
        onQueryRecords();
    }
    /**
     * Fetches the record list for the logged-in user and replaces the adapter's data. Every
     * outcome, including the no-user case, ends with onRefreshComplete, so a pull indicator
     * started by a gesture is always released.
     */
    private void onQueryRecords() {
        // 请求网络数据
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
            pullRefreshList.onRefreshComplete();
            return;
        }
        ToolAlert.loading(this);
        // The identity fields are written from the cached login data before the request is sent,
        // so they appear even if the call fails. onQuery writes the same three values.
        etPeopleIdcard.setText(loginBean.getObj().getIdNumber());
        etPeopleName.setText(loginBean.getObj().getName());
        etPeopleSocial.setText(loginBean.getObj().getSocialSecurityNumber());

        // A new Retrofit instance and API proxy are built on every call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        INetApi userApi = retrofit.create(INetApi.class);
        // The request is keyed by the code of the current user's login object.
        Call<TrapBean> call = userApi.onGetTrapList(BaseApp.gainContext().getUserInfo().getObj().getCode());
        // enqueue runs the call asynchronously. On Android, Retrofit delivers these callbacks on
        // the main thread, which lets them touch views directly.
        call.enqueue(new retrofit2.Callback<TrapBean>() {
            @Override
            public void onResponse(Call<TrapBean> call, Response<TrapBean> response) {
                ToolAlert.closeLoading();
                // The list is updated only when a body is present and its return code is SUCCESS.
                // Otherwise the server's message is toasted, or a generic message when the body is
                // null, and the old rows stay.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    myAdapter.setData(response.body().getObj());
                } else {
                    ToastUtil.showToast(response.body() == null ? "数据加载异常" : response.body().getMessage());
                }
                pullRefreshList.onRefreshComplete();

            }

            @Override
            public void onFailure(Call<TrapBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("数据加载异常");
                pullRefreshList.onRefreshComplete();
            }
        });
    }
    /**
     * Fetches the card account details and shows account, bank and status from the first entry
     * only. Unlike onQueryRecords it never calls onRefreshComplete, since no pull gesture starts
     * it.
     */
    private void onQuery() {
        // 请求网络数据
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
            return;
        }
        ToolAlert.loading(this);
        etPeopleIdcard.setText(loginBean.getObj().getIdNumber());
        etPeopleName.setText(loginBean.getObj().getName());
        etPeopleSocial.setText(loginBean.getObj().getSocialSecurityNumber());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Log.e("SS", "SDA");

        INetApi userApi = retrofit.create(INetApi.class);
        Call<SocialCardBean> call = userApi.getSocialCarInfo(BaseApp.gainContext().getUserInfo().getObj().getCode());
        call.enqueue(new retrofit2.Callback<SocialCardBean>() {
            @Override
            public void onResponse(Call<SocialCardBean> call, Response<SocialCardBean> response) {
                ToolAlert.closeLoading();
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {

                    List<SocialCardBean.ObjBean> obj = response.body().getObj();
                    // Entries after the first are ignored. A null body, a non-SUCCESS code, or an
                    // empty or null list leaves the three fields with their previous text and
                    // shows no message.
                    if (obj != null && obj.size() > 0) {
                        etAccount.setText(obj.get(0).getAAE010());
                        etBank.setText(obj.get(0).getBAZ838());
                        etStatus.setText(obj.get(0).getAAZ502());
                    }


                }

            }

            @Override
            public void onFailure(Call<SocialCardBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("数据加载异常");
            }
        });
    }

    /**
     * Adapter for the record list. getCount and getView both read its own list reference, not the
     * activity's.
     */
    class MyAdapter extends BaseAdapter {
        private int siezi = 1;
        private LayoutInflater mInflater;
        private Context mContext;
        List<TrapBean.ObjBean> wipeList;

        public MyAdapter(Context context, List<TrapBean.ObjBean> wipeList) {
            this.mContext = context;
            mInflater = LayoutInflater.from(mContext);
            this.wipeList = wipeList;
        }

        /**
         * This replaces the reference instead of copying into the existing list, then notifies the
         * ListView so it requests its rows again.
         */
        public void setData(List<TrapBean.ObjBean> wipeList) {
            this.wipeList = wipeList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return wipeList.size();
        }

        @Override
        public Object getItem(int position) {
            return wipeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable across a setData.
            return position;
        }

        class ViewHolder {
            @Bind(R.id.tvNum)
            TextView tvAddress;
            @Bind(R.id.tvTime)
            TextView tvTime;
            @Bind(R.id.tvMoney)
            TextView tvMoney;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A recycled row carries its ViewHolder in its tag, so views are looked up only once
            // per inflated row. A new row is inflated without being attached to the parent and is
            // tagged with its new holder.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_socialcard_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            }
            // Each row shows three fields of the record at this position. The value of getBKC160
            // goes into tvAddress, which is bound to the tvNum view.
            holder.tvMoney.setText(wipeList.get(position).getBKC105());
            holder.tvTime.setText(wipeList.get(position).getBKC095());
            holder.tvAddress.setText(wipeList.get(position).getBKC160());
            return convertView;
        }

    }
}
