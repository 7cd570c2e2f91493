/*
 * Shows the user's company registration state and that company's posted jobs, with an image
 * carousel on top. onCreate binds the views, starts the banner request and wires the click
 * handlers. Every onResume asks the server for the logged-in user's companies and stores the first
 * entry's status in flagCompanyStatus. A status of 1 triggers a second request that replaces
 * jobList, which MyAdapter reads directly. The banner result reaches the view through mHandler.
 * The publish button, the title's right text and list clicks all read fields that the earlier
 * responses may not have filled yet.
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
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.BannerPicBean;
import com.ralrobex.benefit.bean.CompanyInfoBean;
import com.ralrobex.benefit.bean.CompanyJobBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.network.WebNetworkPageActivity;
import com.ralrobex.benefit.utils.LogUtil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.banner.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JobRegisterActivity extends BaseActivity {
    /**
     * These four fields are null until ButterKnife.bind in onCreate fills them through
     * JobRegisterActivity$$ViewBinder.
     */
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tvJobGo)
    TextView tvJobGo;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;

    //企业状态  0 审核中         1 审核通过        2 审核失败        3 未注册
    int flagCompanyStatus = 3;

    //图片轮播
    List<BannerPicBean.DataBean> dataList;
    /**
     * Holds only the image URLs taken from dataList, in the same order. It is created here, so it
     * is never null and each successful banner response can clear and refill it.
     */
    List<String> list_path = new ArrayList<>();

    //公司信息集合
    List<CompanyInfoBean.DataBean> companyInfoList;
    //商家职位信息集合
    List<CompanyJobBean.DataBean> jobList;
    //适配器
    MyAdapter myAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_register);
        // Binding has to follow setContentView because the views are looked up in the layout it
        // inflates, and title is used on the very next line.
        ButterKnife.bind(this);
        title.setTitle("职位发布");
        title.setRightText("企业注册");
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobRegisterActivity.this, CompanyInfoActivity.class);
                // companyInfoList is still null if no company response has arrived yet; the cast
                // then passes null as the extra.
                intent.putExtra("companyInfoList", (Serializable) companyInfoList);
                startActivity(intent);
            }
        });
        // Only queues the banner request; the carousel is configured later, when mHandler handles
        // the result.
        onShowPic();    //轮播图

        //判断初始用户是否登录
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        // Without a stored login, LoginActivity.class is handed to overlay, and setup still goes
        // on below. onCompanyInfo then shows the login toast on resume.
        if (loginBean == null) {
            overlay(LoginActivity.class);
        }

        //点击跳转
        tvJobGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is the one last read by onCompanyInfo, or 3 if none has been read.
                // Case 1 can call get(0) because that status is only set from a non-empty
                // companyInfoList.
                switch (flagCompanyStatus){
                    case 0:
                        ToastUtil.showToast("企业审核中");
                        break;
                    case 1:
                        Intent intent = new Intent(JobRegisterActivity.this,JobPublishActivity.class);
                        intent.putExtra("code",companyInfoList.get(0).getCode());
                        startActivity(intent);
                        break;
                    case 2:
                        ToastUtil.showToast("企业审核失败");
                        break;
                    case 3:
                        ToastUtil.showToast("企业未注册");
                        break;
                    default:
                        break;
                }
            }
        });

        // Created before the adapter because getCount reads jobList.size(); a null list would
        // throw on the first layout pass.
        jobList = new ArrayList<>();
        myAdapter =  new MyAdapter(getApplicationContext());
        pullRefreshList.setAdapter(myAdapter);
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(),JobDetailActivity.class);
                // Subtracts one because the pull-to-refresh list counts a leading row ahead of the
                // items, so clicked position 1 maps to jobList entry 0.
                intent.putExtra("jobList",jobList.get(position-1));
                startActivity(intent);
            }
        });


    }

    /**
     * Builds a fresh Retrofit client and asks for banner set 14. Only a non-null body whose return
     * code is "SUCCESS" replaces the images; any other response leaves the carousel as it was.
     */
    private void onShowPic(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<BannerPicBean> call = userApi.getBannerPic(14);

        call.enqueue(new retrofit2.Callback<BannerPicBean>() {
            @Override
            public void onResponse(Call<BannerPicBean> call, Response<BannerPicBean> response) {
                LogUtil.e("接收数据的测试");

                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    dataList = response.body().getData();
                    if (list_path != null) {
                        // Clearing first stops a repeated response from adding its URLs twice.
                        list_path.clear();
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }

                    // Posts to mHandler rather than touching banner here; the message is handled
                    // on the thread whose looper mHandler was created on.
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
     * The no-argument Handler attaches to the looper of the thread that builds the activity, which
     * is the main thread. Its handleMessage therefore runs there.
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
                    //设置指示器位置（当banner模式中有指示器时）
                    banner.setIndicatorGravity(BannerConfig.RIGHT);
                    //设置轮播时间
                    banner.setDelayTime(3000);
                    //设置是否自动轮播（不设置则默认自动）
                    banner.isAutoPlay(true);
                    //banner设置方法全部调用完毕时最后调用

                    banner.start();

                    //设置图片点击监听事件
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // position follows the order of list_path, which is built from
                            // dataList, so the same index picks that image's link. An empty
                            // dataList opens nothing.
                            if (dataList.size() > 0) {
                                Intent intent = new Intent(getApplicationContext(), WebNetworkPageActivity.class);
                                intent.putExtra("WebNetworkPageActivity", dataList.get(position).getHerf_url());
                                startActivity(intent);
                            }
                        }
                    });
                    break;
            }
        }
    };
    /**
     * Being final with a constant initializer makes this a compile-time constant, which is what
     * lets it serve as a case label above although it is declared after mHandler.
     */
    final int REFRESH_UI_START = 0;

    //接口调用位置
    @Override
    protected void onResume() {
        // Runs on every return to the screen, so a company registered in CompanyInfoActivity is
        // picked up when the user comes back.
        super.onResume();
        //查看是否已经注册
        onCompanyInfo();
    }

    /**
     * Needs a logged-in user, because the user's code is the request key. Without one it only
     * shows a toast, and flagCompanyStatus and companyInfoList keep their old values.
     */
    private void onCompanyInfo(){
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if(loginBean == null){
            ToastUtil.showToast("请先登录");
        }else{
            //用code 进行接口调用
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            Call<CompanyInfoBean> call = userApi.getRsCompanyList(loginBean.getObj().getCode());
            call.enqueue(new retrofit2.Callback<CompanyInfoBean>() {
                @Override
                public void onResponse(Call<CompanyInfoBean> call, Response<CompanyInfoBean> response) {
                    if(response.body() != null && response.body().getReturnCode().equals("SUCCESS")){
                        companyInfoList = response.body().getData();
                        if(companyInfoList.size()>0){
                            //请求服务器，判断他是否已经注册企业
                            flagCompanyStatus = companyInfoList.get(0).getStatus();
                            // Status 1 chains to the job request. Status 3 and unknown values fall
                            // to default and show nothing.
                            switch (flagCompanyStatus){
                                case 0:
                                    ToastUtil.showToast("企业审核中");
                                    break;
                                case 1:
                                    //获取公司职位信息
                                    ongetCompanyJob();
                                    break;
                                case 2:
                                    ToastUtil.showToast("企业审核失败");
                                    break;
                                default:
                                    break;
                            }

                        }else {
                            // An empty list leaves flagCompanyStatus at its previous value, so the
                            // publish button keeps reporting whatever was last known.
                            ToastUtil.showToast("请先注册企业信息");
                        }

                    }
                }

                @Override
                public void onFailure(Call<CompanyInfoBean> call, Throwable t) {
                    ToastUtil.showToast("获取企业信息失败，请重试");
                }
            });
        }
    }

    /**
     * Requires companyInfoList to be non-empty. It is only called from the status 1 branch, which
     * guarantees that.
     */
    private void ongetCompanyJob(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<CompanyJobBean> call = userApi.getRsRecruitList(companyInfoList.get(0).getCode());
        call.enqueue(new retrofit2.Callback<CompanyJobBean>() {
            @Override
            public void onResponse(Call<CompanyJobBean> call, Response<CompanyJobBean> response) {
                if(response.body() != null && response.body().getReturnCode().equals("SUCCESS")){
                    // Replaces the reference instead of copying into the old list. This works
                    // because MyAdapter reads the jobList field on every call.
                    jobList = response.body().getData();
                    if(jobList.size()==0){
                          ToastUtil.showToast("暂未发布职位");
                          // Notifying even when the result is empty clears rows left from an
                          // earlier response.
                          myAdapter.notifyDataSetChanged();
                    }else{
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyJobBean> call, Throwable t) {
                ToastUtil.showToast("网络连接异常请重试");
            }
        });

    }

    /**
     * Keeps no list of its own. Every count, item and row comes from the outer jobList at the time
     * of the call.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;
        private int viewTypeFlag = 0;

        public MyAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        public void onChangeView(int flag) {
            viewTypeFlag = flag;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return jobList.size();
        }

        @Override
        public Object getItem(int position) {
            return jobList.get(position);

        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids are not stable across a jobList
            // replacement.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder0 holder0;
            // A recycled row already carries its holder in its tag, so the six views are only
            // looked up when a new row is inflated.
            if (convertView != null) {
                holder0 = (ViewHolder0) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_job_layout, parent, false);
                holder0 = new ViewHolder0(convertView);
                convertView.setTag(holder0);
            }
            RequestOptions requestOptions = new RequestOptions();
            // default_pic shows while Glide loads the logo, and it also covers a recycled row's
            // old image until the new one arrives.
            requestOptions.placeholder(R.mipmap.default_pic);
            Glide.with(mContext)
                    .load(jobList.get(position).getLogo_img())
                    .apply(requestOptions)
                    .into(holder0.imLogo);

            holder0.tvTitle.setText(jobList.get(position).getJob_name());
            // A min salary of 5000 and a max of 8000 display as "5000-8000".
            holder0.tvPrice.setText(jobList.get(position).getMin_salary() + "-" + jobList.get(position).getMax_salary());
            // For city A, education B and experience 3 this shows "A|B|3年".
            holder0.tvContent.setText(jobList.get(position).getCity_code_name() + "|" + jobList.get(position).getEducation() + "|" + jobList.get(position).getExperience() + "年");
            // Shows only the first ten characters of create_time; a shorter string makes substring
            // throw.
            holder0.tvTime.setText(jobList.get(position).getCreate_time().substring(0,10));
            holder0.tvName.setText(jobList.get(position).getCountry_code_name());


            return convertView;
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

            ViewHolder0(View view) {
                // Fills the six fields through
                // JobRegisterActivity$MyAdapter$ViewHolder0$$ViewBinder, so the row layout has to
                // contain every one of those ids.
                ButterKnife.bind(this, view);
            }
        }


    }
}
