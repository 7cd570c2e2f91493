/*
 * Shows a financial-products screen with a picture banner on top, a two-entry left menu and a
 * right list whose rows come from the server. onCreate binds the views, starts the banner request,
 * wires the left menu and builds the right list before its first load. Each left-menu tap stores
 * its position in flagRight, which intiData sends as the request argument; the response replaces
 * list, which MyAdapter reads on every call. The banner response fills dataList and list_path in
 * the same order and hands off to mHandler, which configures and starts the banner and maps a
 * tapped picture back to its link.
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
import com.ralrobex.benefit.bean.BenifitMoenyBean;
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
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 投资理财
 */

public class MoneyBenifitActivity extends BaseActivity {

    @Bind(R.id.banner)
    Banner banner;
    /**
     * Image URLs for the banner, kept in the same order as dataList so one banner position indexes
     * both.
     */
    List<String> list_path = new ArrayList<>();

    @Bind(R.id.ivLeftGo)
    ImageView ivLeftGo;
    @Bind(R.id.pull_refresh_list)
    ListView pullRefreshList;
    /**
     * Holds the selected position for highlighting and is updated on each left-menu tap.
     */
    LeftMenuListAdapter leftMenuAdapter;

    List<String> leftMenuStrList;


    @Bind(R.id.rightListView)
    ListView rightListView;
    MyAdapter myAdapter;
    /**
     * Position of the chosen left-menu entry, 0 or 1 given the two entries added in onCreate,
     * passed as the argument of getRsFinancialList.
     */
    int flagRight = 0;//类型标识
    /**
     * Message code that mHandler matches to set up the banner.
     */
    final int REFRESH_UI_START = 0;
    /**
     * Rows of the right list. MyAdapter reads this field directly, so assigning a new list and
     * calling notifyDataSetChanged is enough to show it.
     */
    List<BenifitMoenyBean.DataBean> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_benifit);
        // Must follow setContentView so the ids bound here already exist in the view tree.
        ButterKnife.bind(this);
        onShowPic();
        ivLeftGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishMe();
            }
        });
        /**
         * 左侧列表
         */
        leftMenuStrList = new ArrayList<>();
        // Two entries give positions 0 and 1, the only values flagRight can take.
        leftMenuStrList.add("定期");
        leftMenuStrList.add("基金");
        leftMenuAdapter = new LeftMenuListAdapter(getApplicationContext(), leftMenuStrList);
        pullRefreshList.setAdapter(leftMenuAdapter);
        pullRefreshList.setVerticalScrollBarEnabled(false);
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping the second entry highlights row 1, passes 1 to the adapter,
                // sets flagRight to 1 and requests the rows for 1.
                leftMenuAdapter.setSelectedPosition(position);
                myAdapter.onChangeView(position);
                flagRight = position;
                intiData();
            }
        });
        /**
         * 右侧列表
         */
        intiRightList();
        // intiRightList runs just before this so myAdapter and list exist when the response
        // callback calls notifyDataSetChanged.
        intiData();
    }

    /**
     * 初始化右侧列表
     */
    private void intiRightList() {
        // Starts empty so getCount returns 0 until the first successful response.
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
     * Builds a fresh Retrofit client on each call and fetches rows for the current flagRight
     * asynchronously; each left-menu tap starts a new request, and whichever response arrives last
     * sets list.
     */
    private void intiData() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<BenifitMoenyBean> call = userApi.getRsFinancialList(flagRight);
        call.enqueue(new retrofit2.Callback<BenifitMoenyBean>() {
            @Override
            public void onResponse(Call<BenifitMoenyBean> call, Response<BenifitMoenyBean> response) {
                LogUtil.e("接收数据的测试");
                // A null body or a return code other than SUCCESS leaves the current rows
                // unchanged.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    list = response.body().getData();
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BenifitMoenyBean> call, Throwable t) {
                // Closes the loading indicator and reports a network problem to the user.
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }



    /**
     * Shows the loading indicator, then requests banner pictures with argument 10 and, on success,
     * fills dataList and list_path before signalling mHandler.
     */
    private void onShowPic() {
        ToolAlert.loading(getApplicationContext());
        Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<BannerPicBean> call = userApi.getBannerPic(10);
        call.enqueue(new retrofit2.Callback<BannerPicBean>() {
            @Override
            public void onResponse(Call<BannerPicBean> call, Response<BannerPicBean> response) {
                LogUtil.e("接收数据的测试");
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    dataList = response.body().getData();
                    // list_path is assigned at declaration, so the clear drops URLs from any
                    // earlier response before the new ones are added.
                    if (list_path != null) {
                        list_path.clear();
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }
                    // Banner setup runs in handleMessage, on the thread whose Looper mHandler was
                    // created with.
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
     * Banner entries from the last successful response; OnBannerClick reads it by position.
     */
    List<BannerPicBean.DataBean> dataList;
    /**
     * Built without an explicit Looper, so it uses the Looper of the thread that creates the
     * activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI_START:
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(list_path);
                    banner.setIndicatorGravity(BannerConfig.RIGHT);
                    // Three seconds between pages, with autoplay switched on.
                    banner.setDelayTime(3000);
                    banner.isAutoPlay(true);
                    banner.start();
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Position p comes from the banner images, which were built from
                            // dataList in order, so dataList.get(p) is the tapped picture's entry
                            // and its link is passed to WebNetworkPageActivity under the key
                            // WebNetworkPageActivity.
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
     * Adapter for the right list; it reads the outer list on every call and picks a row layout
     * from getItemViewType.
     */
    class MyAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getViewTypeCount() {
            // Two layouts: type 0 uses item_money_benifit_notice with ViewHolder0, and type 1 uses
            // item_benifitp_city_go with ViewHolder1.
            return 2;
        }

        private int viewTypeFlag = 0;

        @Override
        public int getItemViewType(int position) {

            if (viewTypeFlag == 0) {

            }

            // Returns 0 for every position, so getView takes the ViewHolder0 branch for each row.
            return 0;
        }

        /**
         * Stores the left-menu position in viewTypeFlag and redraws the rows with the current
         * list.
         */
        public void onChangeView(int flag) {
            viewTypeFlag = flag;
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
            // A recycled convertView comes from a row of the same type, so its tag is the matching
            // holder class.
            int currentType = getItemViewType(position);
            ViewHolder0 holder0;
            ViewHolder1 holder1;
            switch (currentType) {
                case 0:
                    if (convertView != null) {
                        holder0 = (ViewHolder0) convertView.getTag();
                    } else {
                        convertView = mInflater.inflate(R.layout.item_money_benifit_notice, parent, false);
                        holder0 = new ViewHolder0(convertView);
                        convertView.setTag(holder0);
                    }
                    // Concatenating with an empty string turns the numeric rate into text, so
                    // setText receives a string.
                    holder0.tvRate.setText("" + list.get(position).getLast_rate());
                    holder0.tvTitle.setText(list.get(position).getTitle());
                    holder0.tvContent.setText(list.get(position).getContent());
                    break;

                // Inflates or reuses the row and its holder but fills none of its fields.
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
         * Looks up the picture and text views of an item_benifitp_city_go row once, so reused rows
         * skip the lookup.
         */
        class ViewHolder1 {

            @Bind(R.id.imShowPic)
            ImageView imShowPic;//图片
            @Bind(R.id.tvContent)
            TextView tvContent;//内容

            ViewHolder1(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Looks up the text views of an item_money_benifit_notice row once and is stored as the
         * row's tag for reuse.
         */
        class ViewHolder0 {
            @Bind(R.id.tvRate)
            TextView tvRate;//利率
            @Bind(R.id.tvYear)
            TextView tvYear;
            @Bind(R.id.tvTitle)
            TextView tvTitle;//标题
            @Bind(R.id.tvContent)
            TextView tvContent;//内容

            ViewHolder0(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
