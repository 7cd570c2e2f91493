/*
 * Shows a household-services screen with a banner carousel at the top, a five-entry menu on the
 * left, and a list on the right whose rows depend on the chosen entry. Each menu click first
 * records the entry in MyAdapter through onChangeView. It then fetches the matching list over
 * Retrofit and stores it in one of three activity fields, which the inner adapter reads directly
 * before notifyDataSetChanged redraws it. Banner data flows from the response in onShowPic into
 * list_path and dataList, then through a Handler message that configures and starts the banner.
 * onResume fetches the first list again each time the screen comes back to the front.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.BannerPicBean;
import com.ralrobex.benefit.bean.HomeWorkBean;
import com.ralrobex.benefit.bean.NannyBean;
import com.ralrobex.benefit.bean.NurseryTeacherListBean;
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
 * 家政服务
 */

public class HomemakingBenifitActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these from the layout set just before it, and each one
     * must exist in that layout or binding fails.
     */
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.ivLeftGo)
    ImageView ivLeftGo;
    @Bind(R.id.pull_refresh_list)
    ListView pullRefreshList;
    @Bind(R.id.rightListView)
    ListView rightListView;
    @Bind(R.id.tvRightListviweTitle)
    TextView tvRightListviweTitle;
    @Bind(R.id.tvRecommend)
    TextView tvRecommend;
    @Bind(R.id.tvNearby)
    TextView tvNearby;
    @Bind(R.id.tvSort)
    TextView tvSort;
    @Bind(R.id.lyRightListviewTab)
    LinearLayout lyRightListviewTab;


    /**
     * Image URLs in the same order as dataList, so one banner position indexes both lists.
     */
    List<String> list_path = new ArrayList<>();

    /**
     * Banner entries from the last successful response; their link URLs are what a banner click
     * opens.
     */
    List<BannerPicBean.DataBean> dataList;
    /**
     * Rows for menu entries 2 to 4; each successful getRsOtherServiceList response replaces the
     * whole list.
     */
    List<HomeWorkBean.DataBean> homeworkList;


    List<String> leftMenuStrList;//左边列表内容
    /**
     * Tracks the highlighted menu entry through setSelectedPosition.
     */
    LeftMenuListAdapter leftMenuAdapter;
    MyAdapter myAdapter;

    /**
     * The banner callback sends this message code to mHandler, and it is the only code the handler
     * acts on.
     */
    final int REFRESH_UI_START = 0;
    /**
     * Created while the activity is being constructed, so it posts to the main thread's looper,
     * where handleMessage can touch the banner view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI_START:
                    // Every setting is applied before start(), which builds the carousel from
                    // them; the click listener is attached after start.
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

                    //设置图片加载器
                    banner.setImageLoader(new GlideImageLoader());

                    //设置图片集合
                    banner.setImages(list_path);

                    //设置小圆点位置
                    banner.setIndicatorGravity(BannerConfig.RIGHT);

                    //设置轮播间隔3000毫秒，自动轮播
                    banner.setDelayTime(3000);
                    banner.isAutoPlay(true);
                    //加载轮播图
                    banner.start();

                    //点击监听事件
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Skips clicks when the response list is empty. The clicked position
                            // matches dataList because list_path was built from it in the same
                            // order, and the link is passed under an extra whose key is the target
                            // class's name.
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
     * Rows for menu entries 0 and 1; they start empty in onCreate so getCount works before any
     * response arrives.
     */
    List<NannyBean.DataBean> nannyBeanList;
    List<NurseryTeacherListBean.DataBean> nurserList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homemaking_benifit);
        // Binding must come after setContentView so the annotated views can be found.
        ButterKnife.bind(this);


        // Starts the banner request first; its result is applied later on the main thread through
        // mHandler.
        onShowPic();//展示图片

        // These three lists must be non-null before intiRightList attaches the adapter, because
        // getCount reads them at once.
        nannyBeanList = new ArrayList<>();
        nurserList = new ArrayList<>();
        homeworkList = new ArrayList<>();

        ivLeftGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishMe();
            }
        });

        // Menu order matters: the click handler treats positions 0 and 1 as the two lists with a
        // registration title, and positions 2 to 4 as service types.
        leftMenuStrList = new ArrayList<>();
        leftMenuStrList.add("月嫂");
        leftMenuStrList.add("育婴");
        leftMenuStrList.add("宝洁");
        leftMenuStrList.add("搬家");
        leftMenuStrList.add("维修");
        leftMenuAdapter = new LeftMenuListAdapter(getApplicationContext(), leftMenuStrList);
        pullRefreshList.setAdapter(leftMenuAdapter);
        pullRefreshList.setVerticalScrollBarEnabled(false);
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter switches mode before the request, so the right list at once shows
                // whatever the newly chosen list field already holds, until the response replaces
                // it.
                leftMenuAdapter.setSelectedPosition(position);

                myAdapter.onChangeView(position);


                if (position < 2) {//月嫂 和 育婴
                    if (position == 0) {//月嫂
                        // positionFlag decides which registration screen the title click opens.
                        positionFlag = 0;
                        tvRightListviweTitle.setText("我是月嫂，我要登记");
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(NetAddress.BASE_URL)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        INetApi userApi = retrofit.create(INetApi.class);
                        Call<NannyBean> call = userApi.getRsNannyList();
                        call.enqueue(new Callback<NannyBean>() {
                            @Override
                            public void onResponse(Call<NannyBean> call, Response<NannyBean> response) {

                                // A null body or a code other than SUCCESS leaves the current list
                                // untouched, and onFailure below does nothing either.
                                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                                    nannyBeanList = response.body().getData();
                                    myAdapter.notifyDataSetChanged();
                                }

                            }

                            @Override
                            public void onFailure(Call<NannyBean> call, Throwable t) {

                            }
                        });
                    }
                    if (position == 1) {//育婴
                        positionFlag = 1;
                        tvRightListviweTitle.setText("我是育婴师，我要登记");
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(NetAddress.BASE_URL)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        INetApi userApi = retrofit.create(INetApi.class);
                        Call<NurseryTeacherListBean> call = userApi.getRsNurseryTeacherList();
                        call.enqueue(new Callback<NurseryTeacherListBean>() {
                            @Override
                            public void onResponse(Call<NurseryTeacherListBean> call, Response<NurseryTeacherListBean> response) {

                                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                                    nurserList = response.body().getData();
                                    myAdapter.notifyDataSetChanged();
                                }

                            }

                            @Override
                            public void onFailure(Call<NurseryTeacherListBean> call, Throwable t) {

                            }
                        });
                    }

                    // The registration title shows only for the first two entries and is hidden
                    // for the rest.
                    tvRightListviweTitle.setVisibility(View.VISIBLE);
                } else {//宝洁，搬家，维修
                    tvRightListviweTitle.setVisibility(View.GONE);
                    // Maps the menu position to the type passed to getRsOtherServiceList: 2 gives
                    // 0, 3 gives 1, 4 gives 2.
                    int type = 0;
                    switch (position) {
                        case 2:
                            type = 0;
                            break;
                        case 3:
                            type = 1;
                            break;
                        case 4:
                            type = 2;
                            break;
                    }
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(NetAddress.BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    INetApi userApi = retrofit.create(INetApi.class);
                    Call<HomeWorkBean> call = userApi.getRsOtherServiceList(type);
                    call.enqueue(new Callback<HomeWorkBean>() {
                        @Override
                        public void onResponse(Call<HomeWorkBean> call, Response<HomeWorkBean> response) {

                            // All three service types share this one field, so the response
                            // replaces homeworkList for whichever type was requested.
                            if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                                homeworkList = response.body().getData();
                                myAdapter.notifyDataSetChanged();
                            }

                        }

                        @Override
                        public void onFailure(Call<HomeWorkBean> call, Throwable t) {

                        }
                    });
                }
            }
        });
        // Creates myAdapter, which the menu click handler above uses; that handler only runs on a
        // later click, after this line has run.
        intiRightList();

        tvRightListviweTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // positionFlag only ever holds 0 or 1, since it is set only for the first two
                // entries; 0 opens NannyRegistActivity and 1 opens TeacherActivity.
                if (positionFlag == 0) {
                    overlay(NannyRegistActivity.class);
                } else {
                    overlay(TeacherActivity.class);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the first entry's list again on every resume, including the first one right
        // after onCreate, by which point myAdapter already exists.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<NannyBean> call = userApi.getRsNannyList();
        call.enqueue(new Callback<NannyBean>() {
            @Override
            public void onResponse(Call<NannyBean> call, Response<NannyBean> response) {

                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    nannyBeanList = response.body().getData();
                    myAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<NannyBean> call, Throwable t) {

            }
        });
    }

    /**
     * Starts at 0, so before any menu click the title opens the first registration screen.
     */
    int positionFlag = 0;

    private void intiRightList() {


        // The adapter, as an inner class, reads the activity's three lists directly instead of
        // holding its own copies.
        myAdapter = new MyAdapter(getApplicationContext());
        rightListView.setAdapter(myAdapter);
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void onShowPic() {

        // Shows a loading indicator; the failure callback below closes it and shows a network
        // toast.
        ToolAlert.loading(getApplicationContext());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<BannerPicBean> call = userApi.getBannerPic(8);

        call.enqueue(new Callback<BannerPicBean>() {
            @Override
            public void onResponse(Call<BannerPicBean> call, Response<BannerPicBean> response) {
                LogUtil.e("接收数据的测试");

                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {

                    // dataList is kept so a banner click can look up each picture's link by
                    // position.
                    dataList = response.body().getData();
                    // Clearing first stops list_path from growing if the request runs again.
                    if (list_path != null)
                        list_path.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }

                    // The banner setup happens in the REFRESH_UI_START branch of mHandler.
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
     * Shows one of three lists, chosen by viewTypeFlag: 0 is the nanny list, 1 the nursery teacher
     * list, and any other value homeworkList. These three modes map onto two row layouts.
     */
    class MyAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;
        /**
         * Holds the menu position last passed to onChangeView; the default 0 matches the nanny
         * list fetched in onResume.
         */
        private int viewTypeFlag = 0;


        public MyAdapter(Context mContext) {
            this.mContext = mContext;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getViewTypeCount() {
            // There are two row layouts, so ListView keeps two pools of recycled views.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends only on the mode, not on the row. For example, flag 3 gives type 1,
            // so every row uses the second layout and a recycled view's tag is always a
            // ViewHolder1.
            if (viewTypeFlag == 0 || viewTypeFlag == 1) {
                return 0;
            } else
                return 1;
        }

        /**
         * Called with the clicked menu position; notifying redraws the rows with the new count and
         * layout.
         */
        public void onChangeView(int flag) {
            this.viewTypeFlag = flag;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count comes from the list of the current mode, and getItem and getView index
            // that same list, so positions stay within it.
            if (viewTypeFlag == 0) {
                return nannyBeanList.size();
            } else if (viewTypeFlag == 1) {
                return nurserList.size();
            } else {
                return homeworkList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (viewTypeFlag == 0) {
                return nannyBeanList.get(position);
            } else if (viewTypeFlag == 1) {
                return nurserList.get(position);
            } else {
                return homeworkList.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            int viewType = getItemViewType(position);

            switch (viewType) {
                case 0:
                    ViewHolder0 holder0;
                    // A recycled view carries the holder set on it when it was inflated, and
                    // ListView only reuses a view of the same type, so the cast matches.
                    if (view != null) {
                        holder0 = (ViewHolder0) view.getTag();
                    } else {
                        view = mInflater.inflate(R.layout.item_homemaking_first_layout, parent, false);
                        holder0 = new ViewHolder0(view);
                        view.setTag(holder0);
                    }

                    if (viewTypeFlag == 0) {//月嫂
                        holder0.tvName.setText(nannyBeanList.get(position).getName());
                        // The info text joins address and age with a bar, so address X and age 30
                        // give X|30; concatenation turns experience into text for tvPrice.
                        holder0.tvInfo.setText(nannyBeanList.get(position).getAddress() + "|" + nannyBeanList.get(position).getAge());
                        holder0.tvPrice.setText(nannyBeanList.get(position).getExperience() + "");
                    } else if (viewTypeFlag == 1) {//育婴
                        holder0.tvName.setText(nurserList.get(position).getName());
                        holder0.tvInfo.setText(nurserList.get(position).getAddress() + "|" + nurserList.get(position).getAge());
                        holder0.tvPrice.setText(nurserList.get(position).getExperience() + "");
                    }


                    break;
                case 1:

                    ViewHolder1 holder1;
                    if (view != null) {
                        holder1 = (ViewHolder1) view.getTag();
                    } else {
                        view = mInflater.inflate(R.layout.item_homemaking_second_layout, parent, false);
                        holder1 = new ViewHolder1(view);
                        view.setTag(holder1);
                    }
                    // Rows in the second layout show only the entry's content text.
                    holder1.tvInfo.setText(homeworkList.get(position).getContent());

                    break;
            }
            return view;
        }


        /**
         * Caches the three text views of the first row layout; tvName is bound to the view with id
         * tvNum.
         */
        class ViewHolder0 {
            @Bind(R.id.tvNum)
            TextView tvName;
            @Bind(R.id.tvPrice)
            TextView tvPrice;
            @Bind(R.id.tvInfo)
            TextView tvInfo;

            ViewHolder0(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Caches the single text view of the second row layout.
         */
        class ViewHolder1 {
            @Bind(R.id.tvInfo)
            TextView tvInfo;

            ViewHolder1(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
