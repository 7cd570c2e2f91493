/*
 * Shows a screen with an auto-playing image banner, a fixed left-hand menu of three entries and a
 * right-hand course list. On create, it starts an async banner request and a course-list request,
 * each through Retrofit. The banner result goes through a main-thread Handler, which configures
 * and starts the banner. The course result replaces the shared list field, which MyAdapter reads
 * directly, and then refreshes the adapter. Tapping a menu entry marks it selected and repeats the
 * course request.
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

public class EducationBenifitActivity extends BaseActivity {


    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.ivLeftGo)
    ImageView ivLeftGo;
    @Bind(R.id.pull_refresh_list)
    ListView pullRefreshList;
    @Bind(R.id.rightListView)
    ListView rightListView;

    MyAdapter myAdapter;
    List<String> leftMenuStrList;
    /**
     * MyAdapter reads this field on every call, so assigning a new list and calling
     * notifyDataSetChanged is enough to show fresh rows.
     */
    List<BenifitEducationBean.DataBean> list;
    /**
     * Indexes match list_path, so a banner position leads back to the item whose link is opened.
     */
    List<BannerPicBean.DataBean> dataList;
    /**
     * Image urls handed to the banner, rebuilt from dataList on each successful banner response.
     */
    List<String> list_path = new ArrayList<>();

    LeftMenuListAdapter leftMenuAdapter;

    /**
     * Holds the position of the left-menu entry tapped last, starting at the first entry.
     */
    int flagRight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_benifit);
        // Binding must come before anything below, because the listeners and adapters are set on
        // the bound fields.
        ButterKnife.bind(this);
        onShowPic();
        ivLeftGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishMe();
            }
        });

        // Three fixed labels; their order sets the positions passed to the item-click listener.
        leftMenuStrList = new ArrayList<>();
        leftMenuStrList.add("免费课程");
        leftMenuStrList.add("技能培训");
        leftMenuStrList.add("特色教育");

        leftMenuAdapter = new LeftMenuListAdapter(getApplicationContext(), leftMenuStrList);
        pullRefreshList.setAdapter(leftMenuAdapter);
        pullRefreshList.setVerticalScrollBarEnabled(false);

        // Every tap updates the highlight, stores the position and issues the same course-list
        // request again.
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftMenuAdapter.setSelectedPosition(position);
                flagRight = position;
                intiData();
            }
        });
        // Must run before intiData so that list and myAdapter exist when the course response calls
        // notifyDataSetChanged.
        intiRightList();
        intiData();
    }

    /**
     * Creates an empty list before the adapter is attached, so getCount returns 0 instead of
     * failing while no data has arrived.
     */
    private void intiRightList() {
        list = new ArrayList<>();
        myAdapter = new MyAdapter(getApplicationContext());
        rightListView.setAdapter(myAdapter);
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    final int REFRESH_UI_START = 0;
    /**
     * Created with the activity on the main thread, so handleMessage runs there; the Retrofit
     * callback hands banner data here before it touches the Banner view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI_START:

                    // Circle indicators are placed on the right, images load through Glide, and
                    // the banner pages every 3000 ms until stopped.
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    banner.setImageLoader(new GlideImageLoader());
                    // The banner receives the list_path object itself; its contents were filled
                    // just before this message was sent.
                    banner.setImages(list_path);
                    banner.setIndicatorGravity(BannerConfig.RIGHT);
                    banner.setDelayTime(3000);
                    banner.isAutoPlay(true);
                    banner.start();
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The check skips navigation for an empty result; otherwise position
                            // indexes dataList in the same order as list_path.
                            if (dataList.size() > 0) {

                                Intent intent = new Intent(getApplicationContext(), WebNetworkPageActivity.class);
                                // The extra key matches the target activity's class name; the
                                // value is the clicked item's link.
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
     * Shows a loading indicator, builds a Retrofit client with Gson conversion, and requests
     * banner pictures with the argument 11. The answer arrives on a callback, not on the return.
     */
    private void onShowPic() {
        ToolAlert.loading(getApplicationContext());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<BannerPicBean> call = retrofit.create(INetApi.class).getBannerPic(11);
        call.enqueue(new retrofit2.Callback<BannerPicBean>() {
            @Override
            public void onResponse(Call<BannerPicBean> call, Response<BannerPicBean> response) {
                LogUtil.e("接收数据的测试");
                // Only a body whose return code is "SUCCESS" is used; any other response is
                // ignored.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    dataList = response.body().getData();
                    if (list_path != null) {
                        // Clearing first keeps a repeated load from appending; for example, three
                        // returned items always leave exactly three urls.
                        list_path.clear();
                    }

                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }
                    // Banner setup is deferred to mHandler rather than done inline in the
                    // callback.
                    mHandler.sendEmptyMessage(REFRESH_UI_START);
                }

            }

            @Override
            public void onFailure(Call<BannerPicBean> call, Throwable t) {
                // On a network failure, the loading indicator closes and a toast asks the user to
                // check the connection.
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }


    /**
     * Builds a new Retrofit client on every call and requests the course list with no arguments.
     * Each menu tap therefore sends an identical request.
     */
    private void intiData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<BenifitEducationBean> call = userApi.getRsTrainCourseList();
        call.enqueue(new retrofit2.Callback<BenifitEducationBean>() {
            @Override
            public void onResponse(Call<BenifitEducationBean> call, Response<BenifitEducationBean> response) {
                LogUtil.e("接收数据的测试");
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    // Replaces the reference instead of copying into the old list; this works
                    // because MyAdapter reads the outer field each time.
                    list = response.body().getData();
                    myAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<BenifitEducationBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接");
            }
        });

    }

    /**
     * List adapter over the activity's list field, declaring two row layouts; each layout has a
     * holder bound by ButterKnife.
     */
    class MyAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        private int viewTypeFlag = 0;

        public MyAdapter(Context context) {

            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getViewTypeCount() {
            // ListView keeps a separate recycle pool per type, so a reused convertView always
            // matches the type getItemViewType reports.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 0 for every position, so every row uses the item_education_layout row and
            // ViewHolder0.
            return 0;
        }

        /**
         * Stores the flag and forces the list to redraw every visible row.
         */
        public void onChangeView(int flag) {
            viewTypeFlag = flag;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reads the outer list at call time, so the count follows whatever intiData last
            // assigned.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id; ids change when the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row and its holder only when no recycled view is offered, and keeps the
            // holder in the view's tag. A recycled view's tag is cast back using the same view
            // type, which relies on the per-type recycle pools.
            ViewHolder0 holder0 = null;
            ViewHolder1 holder1 = null;
            int viewType = getItemViewType(position); // 获取当前的ViewType
            View view = convertView;
            if (view == null) {
                switch (viewType) {
                    case 0:
                        view = mInflater.inflate(R.layout.item_education_layout, parent, false);
                        holder0 = new ViewHolder0(view);
                        view.setTag(holder0);
                        break;
                    case 1:
                        view = mInflater.inflate(R.layout.item_benifitp_city_go, parent, false);
                        holder1 = new ViewHolder1(view);
                        view.setTag(holder1);
                        break;
                }

            } else {
                switch (viewType) {
                    case 0:
                        holder0 = (ViewHolder0) view.getTag();
                        break;
                    case 1:
                        holder1 = (ViewHolder1) view.getTag();
                        break;
                }
            }

            switch (viewType) {
                case 0:
                    holder0.tvName.setText(list.get(position).getTitle());
                    // The length gets a minutes suffix; for example, a time length of 45 is shown
                    // as "45分钟".
                    holder0.tvLength.setText(list.get(position).getTime_length() + "分钟");
                    // The tvTime view shows the item's address, not a time value.
                    holder0.tvTime.setText(list.get(position).getAddress());

                    break;
                case 1:
                    break;
            }
            return view;
        }

        /**
         * Holder for the type 1 layout: a picture and a text field.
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

        /**
         * Holder for the type 0 row: title, address and length, bound to views in
         * item_education_layout.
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

    }
}
