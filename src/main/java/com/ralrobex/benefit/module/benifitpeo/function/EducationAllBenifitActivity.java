/*
 * Shows a training-course screen: a picture carousel at the top and a clickable course list below
 * it, each filled by its own asynchronous Retrofit request started in onCreate. The banner request
 * stores its records in dataList and their image URLs in list_path, then posts REFRESH_UI_START to
 * mHandler. The handler sets up and starts the carousel and opens a tapped record's link in
 * WebNetworkPageActivity. The course request replaces list and refreshes MyAdapter, whose rows
 * open EducationDetailActivity with the row's code. Retrofit callbacks and the handler both run on
 * the main thread, where these lists are written and read.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.BannerPicBean;
import com.ralrobex.benefit.bean.BenifitEducationBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.network.WebNetworkPageActivity;
import com.ralrobex.benefit.utils.LogUtil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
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

public class EducationAllBenifitActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind(this) in onCreate and null before that, like the other two bound
     * views.
     */
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.ivLeftGo)
    ImageView ivLeftGo;
    @Bind(R.id.rightListView)
    ListView rightListView;
    MyAdapter myAdapter;
    /**
     * Course rows read by MyAdapter on every call. intiRightList starts it as an empty list, and
     * the course response replaces the whole field rather than adding to it.
     */
    List<BenifitEducationBean.DataBean> list;
    /**
     * Banner records from the latest successful banner response. A carousel click position indexes
     * this list, so it must stay in the same order as list_path.
     */
    List<BannerPicBean.DataBean> dataList;
    List<String> list_path = new ArrayList<>();//图片路径的集合
    int flagRight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_all_benifit);
        // Must follow setContentView so the annotated views exist, and come before onShowPic and
        // the listeners use banner, ivLeftGo or rightListView.
        ButterKnife.bind(this);
        onShowPic();
        ivLeftGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishMe();
            }
        });
        // intiRightList must create list before the adapter is attached, because getCount reads
        // list.size() as soon as the ListView asks for rows.
        intiRightList();
        intiData();
    }

    private void intiRightList() {
        list = new ArrayList<>();
        myAdapter = new MyAdapter(getApplicationContext());
        rightListView.setAdapter(myAdapter);
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(EducationAllBenifitActivity.this, EducationDetailActivity.class);
                it.putExtra("parCode", list.get(position).getCode());
                startActivity(it);
            }
        });

    }

    /**
     * The what-code posted by the banner callback and matched in mHandler. It is a final field
     * with a constant value, so it can serve as a case label.
     */
    final int REFRESH_UI_START = 0;

    private void onShowPic() {
        //设置loading弹框
        ToolAlert.loading(getApplicationContext());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<BannerPicBean> call = userApi.getBannerPic(9);
        // The request runs off the main thread, and the callbacks are delivered back on it.
        call.enqueue(new retrofit2.Callback<BannerPicBean>() {
            @Override
            public void onResponse(Call<BannerPicBean> call, final Response<BannerPicBean> response) {
                LogUtil.e("接收数据的测试");
                // A null body, or a returnCode other than SUCCESS, leaves dataList, list_path and
                // the carousel unchanged.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    dataList = response.body().getData();
                    // Clearing first keeps list_path aligned with the new dataList. For example,
                    // three records give exactly three paths at indexes 0 to 2.
                    if (list_path != null) {
                        list_path.clear();
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }
                    //图片轮播图的后期处理
                    mHandler.sendEmptyMessage(REFRESH_UI_START);
                }
            }

            @Override
            public void onFailure(Call<BannerPicBean> call, Throwable t) {
                // Closes the loading dialog opened at the start of onShowPic and asks the user to
                // check the connection.
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }

    /**
     * Adapts the outer list field to rightListView. Because it reads the field on every call,
     * replacing list and calling notifyDataSetChanged is enough to show new rows.
     */
    class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context mContext;
        private int viewTypeFlag = 0;

        public MyAdapter(Context mContext) {
            this.mContext = mContext;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getViewTypeCount() {
            // ListView keeps a separate pool of recycled views for each type, so getItemViewType
            // must return values from 0 to 1.
            return 2;
        }

        /**
         * Returns 0 for every position whatever viewTypeFlag holds, so getView always builds
         * item_education_layout rows.
         */
        @Override
        public int getItemViewType(int position) {
            if (viewTypeFlag == 0) {

            }
            return 0;
        }

        /**
         * Stores the flag and asks the ListView to rebuild all visible rows.
         */
        public void onChangeView(int flag) {
            this.viewTypeFlag = flag;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {

            return list.size();
        }

        @Override
        public Object getItem(int position) {

            return list.get(position);
        }

        @Override
        public long getItemId(int position) {

            // The row position serves as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The type picks the layout and holder class. A recycled convertView comes from the
            // same type's pool, so its tag holds the matching holder.
            int viewType = getItemViewType(position);
            View view = convertView;
            ViewHolder0 holder;
            ViewHolder1 holder1;
            switch (viewType) {
                case 0:
                    // A reused row already has its holder in the tag, which saves the view
                    // lookups. A new row is inflated and tagged once.
                    if (convertView != null) {
                        holder = (ViewHolder0) convertView.getTag();
                    } else {
                        view = mInflater.inflate(R.layout.item_education_layout, parent, false);
                        holder = new ViewHolder0(view);
                        view.setTag(holder);
                    }
                    // Title goes to tvName, company name to tvLength and address to tvTime.
                    holder.tvName.setText(list.get(position).getTitle());
                    holder.tvLength.setText(list.get(position).getCompany_name());
                    holder.tvTime.setText(list.get(position).getAddress());
                    break;
                // Type 1 inflates item_benifitp_city_go and attaches a ViewHolder1 but fills no
                // data.
                case 1:
                    if (convertView != null) {
                        holder1 = (ViewHolder1) convertView.getTag();
                    } else {
                        view = mInflater.inflate(R.layout.item_benifitp_city_go, parent, false);
                        holder1 = new ViewHolder1(view);
                        view.setTag(holder1);
                    }
                    break;
                default:
                    break;
            }
            return view;
        }

        /**
         * Kept in a row view's tag so the row's TextViews are looked up only when the row is first
         * inflated.
         */
        class ViewHolder0 {
            @Bind(R.id.tvNum)
            TextView tvName;
            @Bind(R.id.tvTime)
            TextView tvTime;
            @Bind(R.id.tvLength)
            TextView tvLength;

            ViewHolder0(View view) {
                ButterKnife.bind(this, view);
            }
        }


        /**
         * Holder for the type-1 row, kept in its tag in the same way.
         */
        class ViewHolder1 {
            @Bind(R.id.imShowPic)
            ImageView imShowPic;
            @Bind(R.id.tvContent)
            TextView tvContent;

            ViewHolder1(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /* 获取培训课程列表信息*/
    private void intiData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        // A successful response replaces list outright and refreshes the adapter. A null body or a
        // non-SUCCESS code keeps the current rows.
        Call<BenifitEducationBean> call = userApi.getRsTrainCourseList();
        call.enqueue(new retrofit2.Callback<BenifitEducationBean>() {
            @Override
            public void onResponse(Call<BenifitEducationBean> call, final Response<BenifitEducationBean> response) {
                LogUtil.e("接收数据的测试");
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    list = response.body().getData();
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BenifitEducationBean> call, Throwable t) {
                // Closes the loading dialog and shows the same network message as the banner
                // request.
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages run there,
     * where banner may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Runs after each successful banner response, setting up the carousel with the
                // current list_path and starting it.
                case REFRESH_UI_START:
                    //设置指示器样式
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    //设置图片加载器
                    banner.setImageLoader(new GlideImageLoader());
                    //设置图片集合
                    banner.setImages(list_path);
                    //设置指示器位置（当banner模式中有指示器时）
                    banner.setIndicatorGravity(BannerConfig.RIGHT);
                    //设置轮播时间
                    banner.setDelayTime(3000);
                    //设置自动轮播
                    banner.isAutoPlay(true);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                    //banner设置单击事件
                    banner.setOnBannerListener(new OnBannerListener() {

                        // position indexes dataList, which is in the same order as the images in
                        // list_path. The size check stops an empty dataList from being read. The
                        // record's herf_url goes to the web page under the key
                        // WebNetworkPageActivity.
                        @Override
                        public void OnBannerClick(int position) {
                            //轮播跳转界面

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

}
