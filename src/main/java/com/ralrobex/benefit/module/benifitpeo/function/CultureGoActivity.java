/*
 * Shows a screen with an auto-playing picture banner, a two-entry left menu and a right-hand
 * article list. On creation it wires the back arrow and the menu, builds the list adapter, then
 * starts two asynchronous Retrofit requests. One fetches banner pictures, whose URLs are handed to
 * the Banner through mHandler. The other fetches articles for the current cultUreFlag. Choosing a
 * menu entry stores its position as cultUreFlag, switches the adapter's view type and requests the
 * list again. Tapping a banner picture or an article opens a detail screen with that item's link
 * or content.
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
import com.bumptech.glide.request.RequestOptions;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.BannerPicBean;
import com.ralrobex.benefit.bean.NewListBean;
import com.ralrobex.benefit.module.main.InforDetailRichTextActivity;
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

/**
 * 文化
 */

public class CultureGoActivity extends BaseActivity {
    @Bind(R.id.ivLeftGo)
    ImageView ivLeftGo;
    @Bind(R.id.pull_refresh_list)
    ListView pullRefreshList;
    @Bind(R.id.rightListView)
    ListView rightListView;
    List<String> leftMenuStrList;
    LeftMenuListAdapter leftMenuAdapter;
    @Bind(R.id.banner)
    Banner banner;
    /**
     * Image URLs are kept in the same order as dataList, so banner position i corresponds to
     * dataList.get(i) in the click listener.
     */
    List<String> list_path = new ArrayList<>();
    List<BannerPicBean.DataBean> dataList;
    final int REFRESH_UI_START = 0;     //刷新轮播图
    final int REFRESH_UI_MESSAGE = 4;//刷新信息
    List<NewListBean.DataBean> messageList;


    /**
     * Sent as the argument of getAppNewList; the values are the left menu positions, 0 for the
     * first entry and 1 for the second.
     */
    int cultUreFlag = 0;  //0代表文化活动  1代表城市旅游

    MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_culture_go);
        // Must follow setContentView so the bound ids exist in the inflated layout, and must
        // precede every use of the annotated fields below.
        ButterKnife.bind(this);


        ivLeftGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishMe();
            }
        });

        leftMenuStrList = new ArrayList<>();
        leftMenuStrList.add("文化活动");
        leftMenuStrList.add("城市旅游");
        leftMenuAdapter = new LeftMenuListAdapter(getApplicationContext(), leftMenuStrList);
        pullRefreshList.setAdapter(leftMenuAdapter);
        pullRefreshList.setVerticalScrollBarEnabled(false);
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Order on a menu tap: the highlight moves, the adapter switches its row type, the
                // flag changes, then a new request starts. Until the response arrives, the old
                // messageList is redrawn in the new mode.
                leftMenuAdapter.setSelectedPosition(position);
                myAdapter.onChangeView(position);
                cultUreFlag = position;
                onShowMessage();
            }
        });

        // Must run before onShowMessage and before any menu tap, because it creates messageList
        // and myAdapter, which getCount and the response callback use.
        intiRightList();

        onShowPic();
        onShowMessage();
    }

    /**
     * 初始化详情listview
     */
    private void intiRightList() {
        messageList = new ArrayList<>();
        myAdapter = new MyAdapter(getApplicationContext());
        rightListView.setAdapter(myAdapter);

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), InforDetailRichTextActivity.class);
                // The position indexes messageList directly, and the article's content travels
                // under the extra key "WebNetworkPageActivity".
                intent.putExtra("WebNetworkPageActivity", messageList.get(position).getContent());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取列表
     */
    private void onShowMessage() {
        // A fresh Retrofit instance and API proxy are built on every call, including each menu
        // tap.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        INetApi userApi = retrofit.create(INetApi.class);
        Call<NewListBean> call = userApi.getAppNewList(cultUreFlag);

        call.enqueue(new Callback<NewListBean>() {
            @Override
            public void onResponse(Call<NewListBean> call, Response<NewListBean> response) {
                // The list is replaced only when there is a body and its return code is "SUCCESS".
                // Any other outcome leaves the current rows on screen.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    // Reassigning the field is enough because MyAdapter reads messageList on every
                    // getCount and getView call.
                    messageList = response.body().getData();
                    myAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<NewListBean> call, Throwable t) {

            }
        });

    }

    /**
     * 请求
     */
    private void onShowPic() {
        ToolAlert.loading(getApplicationContext());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        INetApi userApi = retrofit.create(INetApi.class);
        Call<BannerPicBean> call = userApi.getBannerPic(6);
        call.enqueue(new Callback<BannerPicBean>() {
            @Override
            public void onResponse(Call<BannerPicBean> call, Response<BannerPicBean> response) {
                LogUtil.e("接收数据的测试");
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    dataList = response.body().getData();

                    // The list is cleared before refilling so that a repeated response does not
                    // append URLs to the old ones.
                    if (list_path != null) list_path.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }
                    // The Banner is configured in mHandler's handleMessage, after list_path has
                    // been fully rebuilt.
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

    /**
     * A Handler built without a Looper attaches to the creating thread, which here is the thread
     * constructing the activity, so handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI_START:        //广告轮播图
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(list_path);
                    banner.setIndicatorGravity(BannerConfig.RIGHT);
                    // Pictures change every 3000 ms, that is every 3 seconds, and start() is
                    // called only after all settings are applied.
                    banner.setDelayTime(3000);
                    banner.isAutoPlay(true);
                    banner.start();

                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {

                            // The size check keeps an empty dataList from being indexed. The
                            // position follows list_path order, which matches dataList.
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

    /**
     * Reads the activity's messageList field directly, so replacing that field and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        private int viewTypeFlag = 0;

        private Context mContext;

        public MyAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }


        @Override
        public int getViewTypeCount() {
            // Two types are declared, but every row shares one type at a time. It is 0 when
            // viewTypeFlag is 0, and 1 for any other value; for example, flag 1 makes every row
            // type 1.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {

            if (viewTypeFlag == 0)
                return 0;
            else
                return 1;
        }

        /**
         * Called with the tapped menu position. notifyDataSetChanged makes the list ask for views
         * again under the new type.
         */
        public void onChangeView(int flag) {
            viewTypeFlag = flag;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return messageList.size();
        }

        @Override
        public Object getItem(int position) {
            return messageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Both cases inflate the same item layout and fill title, picture and brief in the
            // same way. Because the type numbers differ, the ListView reuses rows only among those
            // created in the current mode.
            int type = getItemViewType(position);

            switch (type) {
                case 0:
                    ViewHolder0 holder0;
                    // A non-null convertView is a recycled row of the same type, and its tag is
                    // the holder stored when it was first inflated.
                    if (convertView != null) {
                        holder0 = (ViewHolder0) convertView.getTag();
                    } else {
                        convertView = mInflater.inflate(R.layout.item_benifitp_notice, parent, false);
                        holder0 = new ViewHolder0(convertView);
                        convertView.setTag(holder0);
                    }

                    holder0.tvTitle.setText(messageList.get(position).getTitle());

                    RequestOptions requestOptions = new RequestOptions();
                    // default_pic shows in the row until Glide finishes loading the article's
                    // image URL into it.
                    requestOptions.placeholder(R.mipmap.default_pic);
                    Glide.with(mContext)
                            .load(messageList.get(position).getImg_url())
                            .apply(requestOptions)
                            .into(holder0.imShowPic);//put the image to show
                    holder0.tvContent.setText(messageList.get(position).getBrief());
                    break;
                case 1:
                    ViewHolder0 holder1;
                    if (convertView != null) {
                        holder1 = (ViewHolder0) convertView.getTag();
                    } else {
                        convertView = mInflater.inflate(R.layout.item_benifitp_notice, parent, false);
                        holder1 = new ViewHolder0(convertView);
                        convertView.setTag(holder1);
                    }

                    holder1.tvTitle.setText(messageList.get(position).getTitle());


                    RequestOptions requestOptions1 = new RequestOptions();
                    requestOptions1.placeholder(R.mipmap.default_pic);
                    Glide.with(mContext)
                            .load(messageList.get(position).getImg_url())
                            .apply(requestOptions1)
                            .into(holder1.imShowPic);//put the image to show
                    holder1.tvContent.setText(messageList.get(position).getBrief());
                    break;
                default:
                    break;
            }

            return convertView;
        }

        /**
         * Holds the title, picture and brief widgets of one row. They are bound once when the row
         * is inflated, so recycled rows skip the lookups.
         */
        class ViewHolder0 {
            @Bind(R.id.tvTitle)
            TextView tvTitle;
            @Bind(R.id.imShowPic)
            ImageView imShowPic;
            @Bind(R.id.tvContent)
            TextView tvContent;

            ViewHolder0(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
