/*
 * Shows the job hall: a clickable image carousel at the top and a pull-to-refresh list of job
 * postings below, each filled by its own asynchronous network request started from onCreate. The
 * carousel response fills dataList and list_path, then posts REFRESH_UI_START to mHandler, which
 * configures and starts the banner. The job response replaces jobList, and because MyAdapter reads
 * that outer field directly, notifyDataSetChanged is enough to show the new rows. Tapping a
 * carousel image opens its page in WebNetworkPageActivity, and tapping a row sends that job to
 * JobDetailActivity.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.BannerPicBean;
import com.ralrobex.benefit.bean.CompanyJobBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.network.WebNetworkPageActivity;
import com.ralrobex.benefit.utils.LogUtil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.banner.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能：公共基础区 职位大厅
 */

public class JobPublicActivity extends BaseActivity {

    // 标题栏
    @Bind(R.id.title)
    MyTitleLayout title;
    // 图片轮播
    @Bind(R.id.banner)
    Banner banner;
    // 图片轮播路径接收
    List<String> list_path = new ArrayList<>();
    // 轮播接口bean
    List<BannerPicBean.DataBean> dataList;
    // 招聘信息bean
    List<CompanyJobBean.DataBean> jobList;
    // 上拉下拉刷新
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    /**
     * Single adapter instance; later job responses refresh it rather than replace it.
     */
    MyAdapter myAdapter;
    /**
     * Message code for the handler, sent only after the carousel data has been stored.
     */
    final int REFRESH_UI_START = 0;

    /**
     * 设置传递信息的handler
     */
    private Handler mHandler = new Handler() {
        // Runs on the main thread, where the activity and this Handler are created; the
        // REFRESH_UI_START case sets the indicator style, Glide loader, image list, 3000 ms
        // interval and autoplay before start, then attaches the click listener.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI_START:
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//设置轮播样式
                    banner.setImageLoader(new GlideImageLoader());//设置图片加载器
                    banner.setImages(list_path);//设置图片集合
                    banner.setIndicatorGravity(BannerConfig.RIGHT);//设置指示器位置（当banner模式中有指示器时）
                    banner.setDelayTime(3000);//设置轮播时间
                    banner.isAutoPlay(true);//设置是否自动轮播
                    banner.start();
                    //设置点击事件
                    banner.setOnBannerListener(new OnBannerListener() {
                        // position follows list_path order, which was built from dataList in the
                        // same order, so index 0 is the first image and its page address.
                        @Override
                        public void OnBannerClick(int position) {
                            // Guards against an empty carousel list; dataList is already set
                            // before the message that attaches this listener is sent.
                            if (dataList.size() > 0) {
                                //点击轮播图打开对应网页
                                Intent intent = new Intent(getApplicationContext(), WebNetworkPageActivity.class);
                                //传递网页地址
                                intent.putExtra("WebNetworkPageActivity",dataList.get(position).getHerf_url());
                                startActivity(intent);
                            }
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_public);
        // Must come before any use of title, banner or pullRefreshList, which stay null until
        // bound.
        ButterKnife.bind(this);
        // 标题
        title.setTitle("职位大厅");
        // 请求轮播图
        onShowPic();
        // 招聘信息
        jobList = new ArrayList<>();
        // jobList has to be assigned before the adapter is attached, because getCount reads it as
        // soon as the list asks for rows.
        myAdapter = new MyAdapter(getApplicationContext());
        pullRefreshList.setAdapter(myAdapter);
        //监听item事件
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), JobDetailActivity.class);
                // The list's position counts the pull-to-refresh header row, so tapping the first
                // job arrives as position 1 and reads jobList index 0.
                intent.putExtra("jobList",jobList.get(position - 1));
                startActivity(intent);
            }
        });
        //更新招聘信息
        ongetCompanyJob();
    }

    /**
     * 轮播
     */
    private void onShowPic() {
        //实例化retrofit
        Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //网络请求
        Call<BannerPicBean> call = retrofit.create(INetApi.class).getBannerPic(13);
        // The callback fires later; only a non-null body whose return code is SUCCESS updates the
        // carousel, and a failure just shows a network toast.
        call.enqueue(new retrofit2.Callback<BannerPicBean>() {
            @Override
            public void onResponse(Call<BannerPicBean> call, Response<BannerPicBean> response) {
                //服务器响应
                LogUtil.e("接收数据的测试");
                //返回成功
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    dataList = response.body().getData();
                    // Clearing before refilling keeps repeated responses from stacking duplicate
                    // image paths.
                    if (list_path != null)
                        list_path.clear();
                    // Copies each image address in order, e.g. three beans give three paths at
                    // indexes 0 to 2, matching the click positions.
                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }
                    //发送成功信号
                    mHandler.sendEmptyMessage(REFRESH_UI_START);
                }
            }

            @Override
            public void onFailure(Call<BannerPicBean> call, Throwable t) {
                //网络失败响应
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }

    /**
     * 招聘信息
     */
    private void ongetCompanyJob() {
        //实例化retrofit
        Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //网络请求
        Call<CompanyJobBean> call = retrofit.create(INetApi.class).getRsRecruitList("");
        call.enqueue(new retrofit2.Callback<CompanyJobBean>() {
            @Override
            public void onResponse(Call<CompanyJobBean> call, Response<CompanyJobBean> response) {
                // Other return codes or a null body leave the current list untouched and show
                // nothing.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    // Replaces the list object rather than adding to it; the adapter picks it up
                    // because it reads this field on every call.
                    jobList = response.body().getData();
                    // An empty result only shows a "no jobs posted" notice.
                    if (jobList.size() == 0) {
                        ToastUtil.showToast("暂未发布职位");
                    } else {
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyJobBean> call, Throwable t) {
                //网络失败响应
                ToastUtil.showToast("网络连接异常请重试");
            }
        });
    }

    /**
     * Serves jobList rows from item_job_layout, reusing each recycled row's ViewHolder0 through
     * the view tag, so inflation and view lookup happen once per row view.
     */
    class MyAdapter extends BaseAdapter {
        private int viewTypeFlag = 0; // 标记位
        private Context mContext;
        private LayoutInflater mInflater;

        public MyAdapter(Context mContext) {
            this.mContext = mContext;
            this.mInflater = LayoutInflater.from(mContext);
        }

        public void onChangeView(int flag) {
            viewTypeFlag = flag;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Row count tracks the current jobList and is zero until the job response arrives.
            return jobList.size();
        }

        @Override
        public Object getItem(int position) {
            return jobList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since the rows carry no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder0 viewHolder0;
            View view;
            // A recycled view already carries its holder in its tag, set the first time it was
            // inflated.
            if (convertView != null) {
                view = convertView;
                viewHolder0 = (ViewHolder0) convertView.getTag();
            } else {
                view = mInflater.inflate(R.layout.item_job_layout, parent, false);
                viewHolder0 = new ViewHolder0(view);
                view.setTag(viewHolder0);
            }
            //加载图片
            RequestOptions requestOptions = new RequestOptions();
            // Shows default_pic until the logo has loaded.
            requestOptions.placeholder(R.mipmap.default_pic);
            Glide.with(mContext).load(jobList.get(position).getLogo_img()).apply(requestOptions).into(viewHolder0.imLogo);
            //加载文字
            viewHolder0.tvTitle.setText(jobList.get(position).getJob_name());
            // Joins the salary bounds with a dash, e.g. 5000 and 8000 give 5000-8000.
            viewHolder0.tvPrice.setText(jobList.get(position).getMin_salary()+"-"+jobList.get(position).getMax_salary());
            // Builds city|education|experience followed by 年, e.g. city A, degree B and 3 give
            // A|B|3年.
            viewHolder0.tvContent.setText(jobList.get(position).getCity_code_name()+"|"+jobList.get(position).getEducation()+"|"+jobList.get(position).getExperience()+"年");
            // Keeps the first ten characters, the yyyy-MM-dd part of a timestamp that starts that
            // way.
            viewHolder0.tvTime.setText(jobList.get(position).getCreate_time().substring(0,10));
            viewHolder0.tvName.setText(jobList.get(position).getCountry_code_name());
            return view;
        }

        class ViewHolder0 {
            @Bind(R.id.imLogo)
            ImageView imLogo;
            @Bind(R.id.tvTitle)
            TextView tvTitle;
            @Bind(R.id.tvPrice)
            TextView tvPrice;
            @Bind(R.id.tvContent)
            TextView tvContent;
            @Bind(R.id.tvTime)
            TextView tvTime;
            @Bind(R.id.tvName)
            TextView tvName;
            /**
             * Binding here fills the six fields from the freshly inflated row view.
             */
            ViewHolder0(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
