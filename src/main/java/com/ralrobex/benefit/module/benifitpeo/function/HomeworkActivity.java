/*
 * Shows a screen with an image carousel on top, a left list of service categories and a right list
 * of entries for the chosen category, all loaded from the server through Retrofit. onCreate binds
 * views, starts the carousel request and wires both lists. onResume loads the categories each time
 * the screen returns, and that response then triggers the entry request for the remembered
 * position. Responses replace the shared lists that the adapters read, followed by
 * notifyDataSetChanged. The carousel is configured only after its image list arrives, through a
 * message to mHandler.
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
import com.ralrobex.benefit.bean.BenifitHomeworkServiceListBean;
import com.ralrobex.benefit.bean.BenifutHomeWorkClassBean;
import com.ralrobex.benefit.bean.HomeWorkBean;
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

public class HomeworkActivity extends BaseActivity {
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.ivLeftGo)
    ImageView ivLeftGo;

    /**
     * Image URLs for the carousel, kept in the same order as dataList so that one carousel
     * position indexes both lists.
     */
    List<String> list_path = new ArrayList<>();
    @Bind(R.id.pull_refresh_list)
    ListView pullRefreshList;
    @Bind(R.id.rightListView)
    ListView rightListView;
    /**
     * Built over leftMenuStrList, which onResume clears and refills in place rather than
     * reassigning.
     */
    LeftMenuListAdapter leftMenuAdapter;
    MyAdapter myAdapter;
    List<String> leftMenuStrList;

    /**
     * Entries for the selected category. MyAdapter reads this field on every call, so assigning a
     * new list and calling notifyDataSetChanged is enough to refresh the right list.
     */
    List<BenifitHomeworkServiceListBean.DataBean> nannyBeanList;
    List<NurseryTeacherListBean.DataBean> nurserList;
    List<HomeWorkBean.DataBean> homeworkList;
    /**
     * Categories from the last successful request. It stays null until then, and onRighetData
     * reads the category code from it by position.
     */
    List<BenifutHomeWorkClassBean.DataBean> dataBeanList;

    List<BannerPicBean.DataBean> dataList;
    /**
     * Message code that tells mHandler to configure and start the carousel.
     */
    final int REFRESH_UI_START = 0;
    /**
     * Created while the activity object is built, so handleMessage runs on that thread's looper
     * and the banner is touched from there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI_START:
                    // 设置banner样式
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    // 设置图片加载器
                    banner.setImageLoader(new GlideImageLoader());
                    // 设置图片网址或地址的集合
                    banner.setImages(list_path);
                    // 设置指示器位置
                    banner.setIndicatorGravity(BannerConfig.RIGHT);
                    // 设置轮播时间
                    banner.setDelayTime(3000);
                    // 设置自动轮播
                    banner.isAutoPlay(true);

                    banner.start();
                    // A click opens WebNetworkPageActivity with the clicked item's link. The size
                    // check skips the lookup when the response held no items.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            if (dataList.size() > 0) {
                                Intent intent = new Intent(getApplicationContext(), WebNetworkPageActivity.class);
                                // The position matches dataList because list_path was filled from
                                // it in order. For example, the third image (position 2) opens the
                                // link of dataList.get(2).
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
        setContentView(R.layout.activity_homework);
        ButterKnife.bind(this);
        onShowPic();
        // These lists must be non-null before intiRightList creates MyAdapter, because getCount
        // reads their sizes. Empty lists give a right list of zero rows until data arrives.
        nannyBeanList = new ArrayList<>();
        nurserList = new ArrayList<>();
        homeworkList = new ArrayList<>();
        ivLeftGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishMe();
            }
        });
        //左边
        leftMenuStrList = new ArrayList<>();

        leftMenuAdapter = new LeftMenuListAdapter(getApplicationContext(), leftMenuStrList);
        pullRefreshList.setAdapter(leftMenuAdapter);
        pullRefreshList.setVerticalScrollBarEnabled(false);
        // Tapping a category highlights it, remembers it in positionFlag and loads its entries.
        // The menu only has rows after onResume filled it from dataBeanList, so dataBeanList is
        // set by the time a tap arrives.
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftMenuAdapter.setSelectedPosition(position);
                positionFlag = position;
                onRighetData(position);


            }
        });
        //右边
        intiRightList();

    }

    /**
     * Index of the selected category, starting at the first. It survives pauses so that onResume
     * can reload the same category.
     */
    int positionFlag = 0;

    /**
     * Requests the entries for the category at this position, using its code. On a SUCCESS body it
     * replaces nannyBeanList and refreshes the right list; on a network failure it only shows a
     * toast.
     */
    private void onRighetData(int position) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<BenifitHomeworkServiceListBean> call = userApi.getRsHousekeepingList(dataBeanList.get(position).getCode());
        call.enqueue(new Callback<BenifitHomeworkServiceListBean>() {
            @Override
            public void onResponse(Call<BenifitHomeworkServiceListBean> call, Response<BenifitHomeworkServiceListBean> response) {
                // A missing body or any return code other than SUCCESS leaves the current entries
                // on screen.
                if (null != response.body() && response.body().getReturnCode().equals("SUCCESS")) {
                    nannyBeanList = response.body().getData();

                    myAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call<BenifitHomeworkServiceListBean> call, Throwable t) {
                ToastUtil.showToast("请检查网络连接!");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        INetApi userApi = retrofit.create(INetApi.class);
        Call<BenifutHomeWorkClassBean> call = userApi.getRsHousekeepingClassificationList();
        call.enqueue(new Callback<BenifutHomeWorkClassBean>() {
            @Override
            public void onResponse(Call<BenifutHomeWorkClassBean> call, Response<BenifutHomeWorkClassBean> response) {
                if (null != response.body() && response.body().getReturnCode().equals("SUCCESS")) {
                    dataBeanList = response.body().getData();
                    // Clears and refills the same list object the left adapter was built with, so
                    // the menu shows the new names in server order.
                    leftMenuStrList.clear();

                    for (int i = 0; i < dataBeanList.size(); i++) {
                        leftMenuStrList.add(dataBeanList.get(i).getName());
                        leftMenuAdapter.notifyDataSetChanged();

                    }
                    //刷新右侧内容
                    if (positionFlag < dataBeanList.size()) onRighetData(positionFlag);


                }
            }

            @Override
            public void onFailure(Call<BenifutHomeWorkClassBean> call, Throwable t) {
                ToastUtil.showToast("请检查网络");
            }
        });


    }

    /**
     * The item click listener is empty, so tapping an entry does nothing.
     */
    private void intiRightList() {
        myAdapter = new MyAdapter(getApplicationContext());
        rightListView.setAdapter(myAdapter);


        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    /**
     * Fetches the carousel pictures with argument 8, copies each item's image URL into list_path
     * and hands off to mHandler to start the banner. A loading indicator is shown first, and
     * onFailure closes it.
     */
    private void onShowPic() {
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
                if (null != response.body() && response.body().getReturnCode().equals("SUCCESS")) {
                    dataList = response.body().getData();

                    if (null != list_path) {
                        list_path.clear();
                    }

                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }
                    // The banner is set up only after list_path holds the URLs, since setImages is
                    // given this list.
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
     * Right-list adapter whose rows come from one of three lists chosen by viewTypeFlag: 0 uses
     * nannyBeanList, 1 uses nurserList, and any other value uses homeworkList.
     */
    class MyAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        private int viewTypeFlag = 0;

        public MyAdapter(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getViewTypeCount() {
            // Two row layouts are declared, so ListView keeps a separate recycling pool for each
            // type.
            return 2;
        }


        @Override
        public int getItemViewType(int position) {
            // Every row reports type 0, so getView always takes the first layout, and recycled
            // views always carry a ViewHolder0.
            return 0;
        }

        /**
         * Switches the source list and redraws; getCount and getItem follow the new flag at once.
         */
        public void onChangeView(int flag) {
            viewTypeFlag = flag;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The row count is the size of the selected list. For example, flag 1 with three
            // nurses gives three rows.
            return viewTypeFlag == 0 ? nannyBeanList.size() : viewTypeFlag == 1 ? nurserList.size() : homeworkList.size();
        }

        @Override
        public Object getItem(int position) {
            return viewTypeFlag == 0 ? nannyBeanList.get(position) : viewTypeFlag == 1 ? nurserList.get(position) : homeworkList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the holder stored in the row view's tag when ListView passes a view back.
         * Otherwise it inflates the layout for the row type and stores a new holder as the tag.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);

            switch (type) {
                case 0:
                    ViewHolder0 holder0;
                    if (convertView != null) {
                        holder0 = (ViewHolder0) convertView.getTag();
                    } else {
                        convertView = mInflater.inflate(R.layout.item_homemaking_first_layout, parent, false);
                        holder0 = new ViewHolder0(convertView);
                        convertView.setTag(holder0);
                    }

                    // Fills the row from the nanny entry at this position: tvName gets the title,
                    // tvInfo the address, tvPrice the phone and tvContent the content.
                    holder0.tvName.setText(nannyBeanList.get(position).getTitle());
                    holder0.tvInfo.setText(nannyBeanList.get(position).getAddress());
                    holder0.tvPrice.setText(nannyBeanList.get(position).getPhone());
                    holder0.tvContent.setText(nannyBeanList.get(position).getContent());
                    break;

                case 1:
                    ViewHolder1 holder1;
                    if (convertView != null) {
                        holder1 = (ViewHolder1) convertView.getTag();
                    } else {
                        convertView = mInflater.inflate(R.layout.item_homemaking_second_layout, parent, false);
                        holder1 = new ViewHolder1(convertView);
                        convertView.setTag(holder1);
                    }

                    // The second layout shows only the content of the homework entry at this
                    // position.
                    holder1.tvInfo.setText(homeworkList.get(position).getContent());
                    break;
                default:
                    break;
            }


            return convertView;
        }

        /**
         * Holder for the first row layout, bound by ButterKnife from the row view; tvName comes
         * from the tvNum id.
         */
        class ViewHolder0 {

            @Bind(R.id.tvNum)
            TextView tvName;
            @Bind(R.id.tvPrice)
            TextView tvPrice;
            @Bind(R.id.tvContent)
            TextView tvContent;
            @Bind(R.id.tvInfo)
            TextView tvInfo;


            ViewHolder0(View view) {
                ButterKnife.bind(this, view);
            }

        }

        /**
         * Holder for the second row layout, holding just its tvInfo text.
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
