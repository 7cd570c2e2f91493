/*
 * Shows a screen with an image banner, a two-entry menu on the left and a list of service items on
 * the right. onCreate binds the views, starts the banner request, fills the left menu, and builds
 * the right list's adapter before the first list request, because that request's callback
 * refreshes the adapter. Clicking a left entry stores its position in flagRight and repeats the
 * list request for it, replacing the shared list field that the adapter reads on every call. The
 * banner response fills list_path and dataList, then posts a message whose handler configures and
 * starts the banner.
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

import com.bumptech.glide.Glide;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.BannerPicBean;
import com.ralrobex.benefit.bean.MoreServiceBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.network.WebNetworkPageActivity;
import com.ralrobex.benefit.utils.LogUtil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.adapter.LeftMenuListAdapter;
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

public class MoreBnifitActivity extends BaseActivity {


    @Bind(R.id.rightListView)
    ListView rightListView;
    @Bind(R.id.banner)
    Banner banner;

    MyAdapter myAdapter;

    /**
     * Banner image URLs, kept in the same order as dataList so a banner click at index i maps to
     * dataList entry i.
     */
    List<String> list_path =  new ArrayList<>();

    List<BannerPicBean.DataBean> dataList;

    /**
     * Rows shown by MyAdapter; each successful list response replaces this whole field rather than
     * adding to it.
     */
    List<MoreServiceBean.DataBean> list;
    @Bind(R.id.ivLeftGo)
    ImageView ivLeftGo;
    @Bind(R.id.pull_refresh_list)
    ListView pullRefreshList;
    LeftMenuListAdapter leftMenuAdapter;
    List<String> leftMenuStrList;
    /**
     * Position of the selected left menu entry, 0 or 1, sent as the argument of the service list
     * request.
     */
    int flagRight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_bnifit);
        // Must run before any use of the annotated view fields below, which stay null until then.
        ButterKnife.bind(this);
        onShowPic();
        ivLeftGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishMe();
            }
        });
        // The positions of these fixed entries become the values of flagRight.
        leftMenuStrList = new ArrayList<>();
        leftMenuStrList.add("跳蚤市场");
        leftMenuStrList.add("快递物流");

        leftMenuAdapter = new LeftMenuListAdapter(getApplicationContext(), leftMenuStrList);
        pullRefreshList.setAdapter(leftMenuAdapter);
        pullRefreshList.setVerticalScrollBarEnabled(false);
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the clicked entry, passes its position to the adapter, then requests that
                // position's list; flagRight has to be set before intiData because the request
                // reads it.
                leftMenuAdapter.setSelectedPosition(position);
                myAdapter.onChangeView(position);
                flagRight = position;
                intiData();
            }
        });
        // The adapter has to exist before intiData, because the success callback calls
        // notifyDataSetChanged on myAdapter.
        intiRightList();
        intiData();
    }

    /**
     * Fetches the service list for flagRight asynchronously with a new Retrofit client on each
     * call. On a SUCCESS return code the data replaces list and the right list redraws; a null
     * body or any other code leaves the old rows in place.
     */
    private void intiData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<MoreServiceBean> call = userApi.getRsMoreServiceList(flagRight);
        call.enqueue(new Callback<MoreServiceBean>() {
            @Override
            public void onResponse(Call<MoreServiceBean> call, Response<MoreServiceBean> response) {
                LogUtil.e("接收数据的测试");
                if (response.body() != null && "SUCCESS".equals(response.body().getReturnCode())) {
                    list = response.body().getData();
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<MoreServiceBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }

    /**
     * Shows a loading indicator, then requests banner pictures with the argument 11; on success it
     * turns each entry into its image URL for the banner.
     */
    private void onShowPic() {
        ToolAlert.loading(getApplicationContext());
        //创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //获得接口服务对象
        INetApi userApi = retrofit.create(INetApi.class);
        //调用轮播图接口获得Call对象
        Call<BannerPicBean> call = userApi.getBannerPic(11);

        //通过Call对象异步请求接口获取数据
        call.enqueue(new Callback<BannerPicBean>() {

            @Override
            public void onResponse(Call<BannerPicBean> call, Response<BannerPicBean> response) {
                LogUtil.e("接收数据的测试");
                if (response.body() != null && "SUCCESS".equals(response.body().getReturnCode())) {
                    dataList = response.body().getData();
                    if (list_path != null) {
                        list_path.clear();
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }
                    // The message carries no data, so list_path must be complete before it is
                    // sent; the handler reads it from the field.
                    mHandler.sendEmptyMessage(REFRESH_UI_START);
                }
            }

            @Override
            public void onFailure(Call<BannerPicBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }

    private void intiRightList() {
        // Starting with an empty list makes getCount return 0 until the first response arrives.
        list = new ArrayList<>();
        myAdapter = new MyAdapter(getApplicationContext());
        rightListView.setAdapter(myAdapter);
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Reads the outer list field on each getCount, getItem and getView call, so new data shows
     * after notifyDataSetChanged. It declares two view types, each with its own holder and row
     * layout.
     */
    class MyAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public MyAdapter(Context ctx) {
            mContext = ctx;
            mInflater = LayoutInflater.from(mContext);
        }

        private int viewTypeFlag = 0;

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (viewTypeFlag == 0) {
                return 0;
            } else {
                return 0;
            }
        }

        /**
         * Stores the left menu position as the view type flag and redraws every visible row.
         */
        public void onChangeView(int viewType) {
            viewTypeFlag = viewType;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ListView recycles a convertView only from a row of the same view type, so its tag
            // holds the matching holder; a new row is inflated and tagged once.
            int viewType = getItemViewType(position);
            ViewHolder0 holder0;
            ViewHolder1 holder1;
            switch (viewType) {
                case 0:
                    if (convertView != null) {
                        holder0 = (ViewHolder0) convertView.getTag();
                    } else {
                        convertView = mInflater.inflate(R.layout.item_more_benifit_layout, parent, false);
                        holder0 = new ViewHolder0(convertView);
                        convertView.setTag(holder0);
                    }

                    // Image, title and content are set on every call because a recycled row still
                    // shows the previous item's values.
                    Glide.with(mContext).load(list.get(position).getImg_url()).into(holder0.imPic);
                    holder0.tvTitle.setText(list.get(position).getTitle());
                    holder0.tvShopName.setText(list.get(position).getContent());
                    break;
                case 1:
                    if (convertView != null) {
                        holder1 = (ViewHolder1) convertView.getTag();
                    } else {
                        convertView = mInflater.inflate(R.layout.item_benifitp_city_go, parent, false);
                        holder1 = new ViewHolder1(convertView);
                        convertView.setTag(holder1);
                    }
                    break;
                default:
                    break;
            }
            return convertView;
        }

        /**
         * Holds the views of an item_more_benifit_layout row; ButterKnife.bind in the constructor
         * fills the fields from that row.
         */
        class ViewHolder0 {

            @Bind(R.id.im_pic)
            ImageView imPic;
            @Bind(R.id.tvTitle)
            TextView tvTitle;
            @Bind(R.id.tvShopName)
            TextView tvShopName;
            @Bind(R.id.tvPrice)
            TextView tvPrice;
            @Bind(R.id.tvNumber)
            TextView tvNumber;

            ViewHolder0(View view) {
                ButterKnife.bind(this, view);
            }

        }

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

    /**
     * The only message code mHandler handles, sent once list_path holds fresh banner URLs.
     */
    final int REFRESH_UI_START = 0;
    /**
     * Created with no Looper argument, it dispatches on the thread that builds the activity, where
     * the banner views can be changed.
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
                    //设置是否为自动轮播
                    banner.isAutoPlay(true);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                    //轮播点击监听
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int i) {
                            if (dataList.size() > 0) {
                                Intent intent = new Intent(getApplicationContext(), WebNetworkPageActivity.class);
                                intent.putExtra("WebNetworkPageActivity", dataList.get(i).getHerf_url());
                                startActivity(intent);
                            }
                        }
                    });
                    break;
            }
        }
    };
}
