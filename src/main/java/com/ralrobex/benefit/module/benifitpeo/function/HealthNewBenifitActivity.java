/*
 * Shows a screen with an image banner on top, a two-entry menu on the left and a list of benefit
 * items on the right, all loaded from the server. onCreate binds the views and sets up both lists,
 * then starts two Retrofit calls. The banner callback copies image URLs into list_path and posts
 * REFRESH_UI_START, which mHandler handles by configuring and starting the banner. The item
 * callback replaces messageList and refreshes MyAdapter. Picking a menu entry switches MyAdapter's
 * view type and reloads the items, and tapping a banner image or an item opens a detail page.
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
import com.ralrobex.benefit.bean.BeniftHealthBean;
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
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HealthNewBenifitActivity extends BaseActivity {

    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.ivLeftGo)
    ImageView ivLeftGo;
    @Bind(R.id.pull_refresh_list)
    ListView pullRefreshList;
    @Bind(R.id.rightListView)
    ListView rightListView;

    /**
     * Adapter and labels for the left menu. It has two fixed entries, and the clicked row's
     * position becomes the right list's view-type flag.
     */
    LeftMenuListAdapter leftMenuAdapter;
    List<String> leftMenuStrList;

    /**
     * Banner records from the last successful banner load, or null until that load succeeds.
     * list_path holds their image URLs in the same order, so one banner position indexes both
     * lists.
     */
    List<BannerPicBean.DataBean> dataList;

    List<String> list_path = new ArrayList<>();
    /**
     * Message code that makes mHandler configure and start the banner.
     */
    final int REFRESH_UI_START = 0;
    final int REFRESH_UI_MESSAGE = 4;

    MyAdapter myAdapter;
    /**
     * Items shown in the right list. MyAdapter reads this outer field on every call, so replacing
     * the list and calling notifyDataSetChanged is enough to show new data. It starts empty, so
     * the list shows no rows before the first load.
     */
    List<BeniftHealthBean.DataBean> messageList;

    /**
     * Set to the position of the last left menu entry clicked.
     */
    int cultUreFlag = 0;

    //定义主线程的Handler一次来进行UI操作
    private Handler mHandler = new Handler() {
        // The no-argument Handler is tied to the looper of the thread that constructs the
        // activity, which is the main thread. The banner is therefore set up there after
        // onShowPic's callback posts the message.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI_START:
                    // Uses dot indicators on the right, a new image every 3000 ms, and autoplay.
                    // setImages reads list_path, which the callback has already refilled before
                    // posting.
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(list_path);
                    banner.setIndicatorGravity(BannerConfig.RIGHT);
                    banner.setDelayTime(3000);//设置轮播时间
                    banner.isAutoPlay(true);
                    banner.start();
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The listener is attached only after a successful load, so dataList
                            // is set by now. The size check skips an empty result, and the clicked
                            // record's link is passed under the key WebNetworkPageActivity.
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

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_new_benifit);
        // Binding must come before any use of the view fields below, which are null until then.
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
                // Highlights the row and switches the right list's view type to this position,
                // where 0 keeps type 0 and any other value gives type 1. It then stores the
                // position and reloads the items.
                leftMenuAdapter.setSelectedPosition(position);
                myAdapter.onChangeView(position);
                cultUreFlag = position;
                onShowMessage();
            }
        });
        // intiRightList must run before both loads and before any menu click, because the item
        // callback and the menu listener use myAdapter.
        intiRightList();
        onShowPic();//更新图片
        onShowMessage();

    }

    private void intiRightList() {
        messageList = new ArrayList<>();
        myAdapter = new MyAdapter(getApplicationContext());
        rightListView.setAdapter(myAdapter);
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), InforDetailRichTextActivity.class);
                // Rows are drawn from messageList by position, so the same index gives the tapped
                // item's content. That content is passed under the key WebNetworkPageActivity.
                intent.putExtra("WebNetworkPageActivity", messageList.get(position).getContent());
                startActivity(intent);
            }
        });
    }

    private void onShowMessage() {
        // Shows a loading dialog that both callbacks close. Retrofit runs these callbacks on the
        // Android main thread, so the adapter can be refreshed directly.
        ToolAlert.loading(this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<BeniftHealthBean> call = userApi.getRsHealthBenefitList();
        call.enqueue(new retrofit2.Callback<BeniftHealthBean>() {
            @Override
            public void onResponse(Call<BeniftHealthBean> call, Response<BeniftHealthBean> response) {
                ToolAlert.closeLoading();
                // A body whose return code is SUCCESS replaces the items. Any other body shows the
                // server's message. A null body, as Retrofit gives for a non-2xx reply, only
                // closes the dialog.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    messageList = response.body().getData();
                    myAdapter.notifyDataSetChanged();
                } else if (response.body() != null) {
                    ToastUtil.showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BeniftHealthBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接");
            }
        });

    }

    private void onShowPic() {
        ToolAlert.loading(getApplicationContext());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<BannerPicBean> call = userApi.getBannerPic(5);
        call.enqueue(new retrofit2.Callback<BannerPicBean>() {
            @Override
            public void onResponse(Call<BannerPicBean> call, Response<BannerPicBean> response) {
                LogUtil.e("接收数据的测试");
                // On success, the image URLs are copied into list_path in record order, replacing
                // the old contents rather than adding to them so a second load does not repeat
                // images. The banner is then set up through mHandler. A non-SUCCESS or null body
                // leaves the banner as it was.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    dataList = response.body().getData();
                    if (list_path != null) {
                        list_path.clear();
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }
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
     * Adapter for the right list. Its data is the outer messageList, and viewTypeFlag, set from
     * the left menu, picks one row type for all rows at once.
     */
    class MyAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        private int viewTypeFlag = 0;

        public MyAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getViewTypeCount() {
            // Two types let ListView keep recycled rows of each type apart, so any convertView
            // passed to getView was built for the type being requested.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row gets the same type. For example, after onChangeView(1) all rows report
            // type 1, and after onChangeView(0) all report type 0.
            return viewTypeFlag == 0 ? 0 : 1;
        }

        public void onChangeView(int viewTypeFlag) {
            this.viewTypeFlag = viewTypeFlag;
            // The refresh makes the ListView rebuild its visible rows with the new type.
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
            // Both types inflate item_benifitp_notice and fill title, image and brief the same
            // way. A recycled row reuses the ViewHolder0 stored in its tag, and a new row is
            // inflated and given a holder.
            int viewType = getItemViewType(position);
            final ViewHolder0 holder;
            switch (viewType) {
                case 0:
                    if (convertView != null) {
                        holder = (ViewHolder0) convertView.getTag();
                    } else {
                        convertView = mInflater.inflate(R.layout.item_benifitp_notice, parent, false);
                        /****初始化所有的控件*/
                        holder = new ViewHolder0(convertView);
                        convertView.setTag(holder);
                    }
                    holder.tvTitle.setText(messageList.get(position).getTitle());

                    // Glide shows default_pic while the item's image URL loads into the row's
                    // ImageView, which may be a reused one.
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.mipmap.default_pic);
                    Glide.with(mContext).load(messageList.get(position).getImg_url())
                            .apply(requestOptions)
                            .into(holder.imShowPic);
                    holder.tvContent.setText(messageList.get(position).getBrief());
                    break;
                case 1:
                    if (convertView != null) {
                        holder = (ViewHolder0) convertView.getTag();
                    } else {
                        convertView = mInflater.inflate(R.layout.item_benifitp_notice, parent, false);
                        /****初始化所有的控件*/
                        holder = new ViewHolder0(convertView);
                        convertView.setTag(holder);
                    }
                    holder.tvTitle.setText(messageList.get(position).getTitle());

                    RequestOptions requestOptions1 = new RequestOptions();
                    requestOptions1.placeholder(R.mipmap.default_pic);
                    Glide.with(mContext).load(messageList.get(position).getImg_url())
                            .apply(requestOptions1)
                            .into(holder.imShowPic);
                    holder.tvContent.setText(messageList.get(position).getBrief());
                    break;
                default:
                    break;
            }
            return convertView;
        }

        /**
         * Holds one row's views, bound by ButterKnife when it is constructed so getView does not
         * look them up again for recycled rows.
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
