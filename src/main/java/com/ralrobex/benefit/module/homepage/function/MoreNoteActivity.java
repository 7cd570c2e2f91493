/*
 * Shows a pull-to-refresh list of notices fetched from the server and opens a detail screen for
 * the tapped one. onCreate reads the "type" extra, attaches ShopAdapter over likeList and
 * registers the listeners. onResume and both pull gestures call getDatas, which sends an
 * asynchronous Retrofit request for that type. The callback replaces likeList with the response
 * data and refreshes the adapter. The adapter, the callback and the click listener all read the
 * likeList field, so it is shared state. Every outcome closes the loading dialog and ends the
 * list's refresh state.
 */
package com.ralrobex.benefit.module.homepage.function;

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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.MessageBean;
import com.ralrobex.benefit.module.main.InforDetailRichTextActivity;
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

public class MoreNoteActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    /**
     * Backs the adapter; getDatas reassigns it to the list from the response instead of copying
     * into it.
     */
    List<MessageBean.DataBean> likeList;
    ShopAdapter shopAdapter;
    /**
     * pageNo counts pages from 1; together with pageSize it decides when pulling up has reached
     * the end.
     */
    int pageSize = 10, pageNo = 1;
    /**
     * Item count from the last successful response; 0 means it is not known yet.
     */
    long total = 0;

    /**
     * Category sent with each request, taken from the launching intent; 0 if the extra is absent.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_note);
        ButterKnife.bind(this);
        this.title.setTitle("公示公告");
        this.type = getIntent().getIntExtra("type", 0);
        // 初始化adapter
        this.pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        likeList = new ArrayList<>();
        this.shopAdapter = new ShopAdapter(getApplicationContext());
        this.pullRefreshList.setAdapter(shopAdapter);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here reloads the list every time the screen returns to the foreground, such
        // as after coming back from the detail screen.
        getDatas();
    }

    void initListener() {
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {//上拉加载更多 下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from the first page, so the old entries are dropped before
                // reloading.
                likeList.clear();
                pageNo = 1;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stops once the loaded pages cover total. With pageSize 10 and total 25, pageNo 3
                // gives 30 >= 25 and shows the toast, while pageNo 2 gives 20 and advances to 3.
                // With total 0 it always advances.
                if (total != 0 && (pageNo * pageSize) >= total) {
                    ToolAlert.toastShort("已经加载到底部");
                    // No request is made in this branch, so the pull indicator has to be ended
                    // here; the call is posted to run 1000 ms later.
                    pullRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullRefreshList.onRefreshComplete();
                        }
                    }, 1000);

                } else {
                    pageNo++;
                    getDatas();
                }
            }
        });
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), InforDetailRichTextActivity.class);
                // List positions are one higher than the likeList index, so position 1 opens entry
                // 0; the content is passed under the key WebNetworkPageActivity.
                intent.putExtra("WebNetworkPageActivity", likeList.get(position - 1).getContent());
                startActivity(intent);
            }
        });
    }


    private void getDatas() {
        // Shows a loading dialog, which both callback paths close with closeLoading.
        ToolAlert.loading(this);
        // A new Retrofit instance is built for each call, with Gson converting the JSON body into
        // a MessageBean.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        INetApi iNetApi = retrofit.create(INetApi.class);
        Call<MessageBean> call = iNetApi.getMes(type);
        // enqueue runs the request asynchronously, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can update views directly.
        call.enqueue(new retrofit2.Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                ToolAlert.closeLoading();
                // A result counts only when a body was parsed and its return code is SUCCESS;
                // otherwise the server's message is shown, or a network hint when there is no
                // body.
                if (response.body() != null && (response.body().getReturnCode()).equals("SUCCESS")) {
                    total = response.body().getCount();
                    likeList.clear();
                    // The received data replaces the list, and total, updated just above, feeds
                    // the end check in the pull-up handler.
                    likeList = response.body().getData();
                    shopAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(response.body() == null ? "请检查网络连接，然后重试" : response.body().getMessage());
                }
                // Ends the pull gesture on both the success path and the error-message path.
                pullRefreshList.onRefreshComplete();
            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接，然后重试");
                pullRefreshList.onRefreshComplete();
            }
        });

    }

    class ShopAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public ShopAdapter(Context context) {
            super();
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reads the likeList field on every call, so the reassignment in onResponse takes
            // effect once notifyDataSetChanged runs.
            return likeList.size();
        }

        @Override
        public Object getItem(int position) {
            return likeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A reused row keeps its ViewHolder in its tag, so only a new row is inflated and
            // bound.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_homepage_notice, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            // releace_time is cut at fixed offsets. For a value shaped yyyy-MM-dd..., characters
            // 0–3 plus 年 give the year, and characters 5–9 (MM-dd) become MM.dd. A value shorter
            // than 10 characters makes substring throw.
            holder.tvYear.setText(likeList.get(position).getReleace_time().substring(0, 4) + "年");
            holder.tvTime.setText(likeList.get(position).getReleace_time().substring(5, 10).replace("-", "."));
            holder.tvTitle.setText(likeList.get(position).getTitle());


            return convertView;
        }


        /**
         * Holds one notice row's views; the constructor binds them from the row view it is given.
         */
        class ViewHolder {
            @Bind(R.id.tvTime)
            TextView tvTime;
            @Bind(R.id.tvYear)
            TextView tvYear;

            @Bind(R.id.tvTitle)
            TextView tvTitle;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

}
