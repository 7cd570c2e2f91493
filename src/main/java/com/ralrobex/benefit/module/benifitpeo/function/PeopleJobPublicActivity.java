/*
 * Shows the talent hall: a clickable image banner above a list of talent records, each of which
 * opens PeopleJobDetailActivity. onCreate binds the views, starts the banner request, installs the
 * adapter, then requests the talent list; both requests run asynchronously through Retrofit. A
 * banner response fills dataList and list_path and posts REFRESH_UI_START, which configures and
 * starts the banner. A talent response replaces jobList, which MyAdapter reads directly, so
 * notifying the adapter redraws the list.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.BannerPicBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.TalentBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.network.WebNetworkPageActivity;
import com.ralrobex.benefit.utils.LogUtil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.banner.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PeopleJobPublicActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    /**
     * Banner records from the last successful response. Index i here matches index i in list_path,
     * which lets a banner click find its record.
     */
    List<BannerPicBean.DataBean> dataList;
    List<String> list_path = new ArrayList<>();
    /**
     * Talent records shown by MyAdapter. The adapter reads this field on every call, so
     * reassigning it changes what the list shows after the next notify.
     */
    List<TalentBean.DataBean> jobList;
    MyAdapter myAdapter;
    final int REFRESH_UI_START = 0;
    /**
     * The Handler is built when the activity is constructed, so it uses that thread's looper, and
     * the banner setup below runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI_START:
                    //设置banner样式
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    //设置图片加载器
                    banner.setImageLoader(new GlideImageLoader());
                    //设置图片集合
                    banner.setImages(list_path);
                    banner.setIndicatorGravity(BannerConfig.RIGHT);
                    //设置轮播时间
                    banner.setDelayTime(3000);
                //设置是否自动轮播（不设置则默认自动）
                banner.isAutoPlay(true);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
                // The click position is the index of the shown image. That is also the dataList
                // index, because list_path was filled in the same order. The size check skips the
                // click when dataList is empty.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (dataList.size() > 0) {
                            Intent intent = new Intent(getApplicationContext(), WebNetworkPageActivity.class);
                            intent.putExtra("WebNetworkPageActivity", dataList.get(position).getHerf_url());
                            startActivity(intent);
                        }
                    }
                });
                 break;
                default:
                 break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_job_public);
        ButterKnife.bind(this);
        title.setTitle("人才大厅");
        onShowPic();
        // jobList must be non-null before setAdapter, because setAdapter asks getCount at once and
        // getCount reads jobList.size().
        jobList = new ArrayList<>();
        myAdapter = new MyAdapter(getApplicationContext());
        pullRefreshList.setAdapter(myAdapter);
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The wrapped ListView carries the pull-to-refresh header as its first row, so
                // data rows start at position 1; position 1 reads jobList.get(0).
                Intent intent = new Intent(getApplicationContext(), PeopleJobDetailActivity.class);
                intent.putExtra("jobList", jobList.get(position-1));
                startActivity(intent);
            }
        });
        ongetTalents();
    }


    /**
     * Requests banner pictures with a fixed argument of 15. On a SUCCESS return code it copies
     * each record's image URL into list_path and posts REFRESH_UI_START. Any other response is
     * dropped without a message, while a transport failure shows a network toast.
     */
    private void onShowPic() {
        // 网络请求
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<BannerPicBean> call = userApi.getBannerPic(15);
        call.enqueue(new Callback<BannerPicBean>() {
            @Override
            public void onResponse(Call<BannerPicBean> call, Response<BannerPicBean> response) {
                LogUtil.e("接收数据的测试");
                if (response.body() != null && "SUCCESS".equals(response.body().getReturnCode())) {
                    dataList = response.body().getData();
                    // Clearing first keeps a repeated response from appending duplicate URLs.
                    if (list_path != null) {
                        list_path.clear();
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }
                    // Banner setup is posted to mHandler rather than done here, so it runs on the
                    // handler's looper.
                    mHandler.sendEmptyMessage(REFRESH_UI_START);
                }
            }

            @Override
            public void onFailure(Call<BannerPicBean> call, Throwable t) {
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }
    /**
     * Requests the talent list for the logged-in user's code. With no stored login it only shows a
     * toast and returns before the loading dialog opens, so jobList stays the empty list.
     */
    private void ongetTalents() {
        // 网络请求
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);

        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
            return;
        }
        // Every path through the callbacks closes this dialog: onResponse closes it before any
        // check, and onFailure closes it too.
        ToolAlert.loading(this);
        Call<TalentBean> call = userApi.getTalentsList(loginBean.getObj().getCode());
        call.enqueue(new Callback<TalentBean>() {
            @Override
            public void onResponse(Call<TalentBean> call, Response<TalentBean> response) {
                ToolAlert.closeLoading();
                // an HTTP error response carries no body
                if (response.body() == null) {
                    ToastUtil.showToast("网络连接异常请重试");
                    return;
                }
                if ("SUCCESS".equals(response.body().getReturnCode())) {
                    // An empty result only shows a toast. A non-empty one reaches the list by
                    // notifying the adapter, which then reads the new jobList.
                    jobList = response.body().getData();
                    if(jobList.size()==0){
                        ToastUtil.showToast("暂无可以查看的信息");
                    }else{
                        myAdapter.notifyDataSetChanged();
                    }
                } else {
                    // For any return code other than SUCCESS, the server's own message is shown.
                    ToastUtil.showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<TalentBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("网络连接异常请重试");
            }
        });
    }
    /**
     * Adapts jobList to rows of item_people_job_public, showing the name, profession name and
     * phone of each record.
     */
    class MyAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        private int viewTypeFlag = 0;

        public MyAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        /**
         * Stores the flag and asks the list to redraw every visible row.
         */
        public void onChangeView(int viewTypeFlag) {
            this.viewTypeFlag = viewTypeFlag;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reads the outer field each time, so a reassigned jobList takes effect on the next
            // layout pass.
            return jobList.size();
        }

        @Override
        public Object getItem(int position) {
            return jobList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already holds its ViewHolder in its tag, so only new rows are
            // inflated and bound. Each call then overwrites all three texts, so no value from a
            // previously shown record remains.
            ViewHolder holder = null;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                // Passing parent with attachToRoot false applies the parent's layout params
                // without adding the row, which the ListView does itself.
                convertView = mInflater.inflate(R.layout.item_people_job_public, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.tvNum.setText(jobList.get(position).getName());
            holder.tvPrice.setText(jobList.get(position).getProfession_code_name());
            holder.tvPhone.setText(jobList.get(position).getPhone());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tvNum)
            TextView tvNum;
            @Bind(R.id.tvPrice)
            TextView tvPrice;
            @Bind(R.id.tvPhone)
            TextView tvPhone;
            /**
             * Looks the three fields up inside the row view rather than the activity, through the
             * holder's ViewBinder.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
