/*
 * Runs a paged goods search. The search button, pull-down and pull-up each set pageNo, and then
 * call getDatas. getDatas asks INetApi.getShopLikeThings for one page of pageSize rows of the
 * intent's type, filtered by name. A successful response stores the server's count in total,
 * replaces likeList on page 1 or extends it on later pages, and tells ShopAdapter to redraw.
 * ShopAdapter reads likeList directly, so the list, the page counters and the adapter are state
 * shared by all these callbacks. Tapping a row opens GoodsDetailActivity with that row's goods
 * code.
 */
package com.ralrobex.benefit.module.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.ShopLikeDBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Search screen that shows goods of the "type" passed in the intent, filtered by the typed name,
 * loaded one page at a time.
 */
public class GoodsSerchActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.tvSerch)
    TextView tvSerch;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    @Bind(R.id.etName)
    ClearEditText etName;
    /**
     * pageNo counts pages from 1, and the pull-up check multiplies it by pageSize to decide
     * whether all total rows are loaded.
     */
    int pageSize = 10;
    int pageNo = 1;
    /**
     * Holds the count from the last successful response; while it is 0, pull-up skips the end
     * check and always asks for the next page.
     */
    long total = 0;
    int type = 0;
    /**
     * Stays empty until the search button is pressed, so a refresh before any search sends an
     * empty filter.
     */
    String name = "";
    List<ShopLikeDBean.DataBean> likeList;
    ShopAdapter shopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_serch);
        ButterKnife.bind(this);
        title.setTitle("商品查找");
        // If the intent has no "type" extra, type 0 is used.
        type = getIntent().getIntExtra("type", 0);
        // BOTH turns on pull-down refresh and pull-up load-more, which reach the two
        // OnRefreshListener2 methods below.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        // The list is created before the adapter is attached because ShopAdapter reads it for
        // every count and row.
        likeList = new ArrayList<>();
        shopAdapter = new ShopAdapter(getApplicationContext());
        pullRefreshList.setAdapter(shopAdapter);
        initListener();
    }

    @OnClick(R.id.tvSerch)
    public void onViewClicked() {
        // The trimmed text is the filter for this search and for every later refresh and page
        // until the next search; resetting to page 1 makes the response replace the current rows.
        name = etName.getText().toString().trim();
        pageNo = 1;
        getDatas();
    }

    void initListener() {
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                likeList.clear();
                pageNo = 1;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Worked example with total 25 and pageSize 10: at pageNo 2, 20 < 25, so the empty
                // branch falls through and page 3 is requested. At pageNo 3, 30 >= 25, so a toast
                // shows and no request is sent.
                if (total != 0) {
                    if (pageNo * pageSize < total) {
                    } else {
                        ToolAlert.toastShort("已经加载到底部");
                        // onRefreshComplete is posted 1000 ms later instead of called at once, so
                        // the load-more footer stays visible for a second beside the toast.
                        pullRefreshList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pullRefreshList.onRefreshComplete();
                            }
                        }, 1000L);
                        return;
                    }
                }
                // pageNo is advanced before the request because getDatas reads the field to choose
                // the page.
                pageNo++;
                getDatas();
            }
        });
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                // position 0 is the pull-to-refresh header
                it.putExtra("goodsCode", likeList.get(position - 1).getCode());
                startActivity(it);
            }
        });
    }

    private void getDatas() {
        // A new Retrofit instance and INetApi proxy are built for every request. enqueue runs the
        // call in the background, and on Android Retrofit delivers both callbacks on the main
        // thread, where they change the list and the views.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<ShopLikeDBean> call = userApi.getShopLikeThings(type, pageSize, pageNo, name);
        call.enqueue(new Callback<ShopLikeDBean>() {
            @Override
            public void onResponse(Call<ShopLikeDBean> call, Response<ShopLikeDBean> response) {
                // Only a body whose returnCode equals SUCCESS changes the data. A body with any
                // other code shows its message, and a response without a body changes nothing.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    total = response.body().getCount();
                    if (pageNo == 1) likeList.clear();
                    // Page 1 starts the list over; each later page is appended to the rows shown.
                    likeList.addAll(response.body().getData());
                    shopAdapter.notifyDataSetChanged();
                } else if (response.body() != null) {
                    ToastUtil.showToast(response.body().getMessage());
                }
                // Reached on each path of onResponse, as in onFailure, so the refresh header or
                // footer stops spinning whatever the outcome.
                pullRefreshList.onRefreshComplete();
            }

            @Override
            public void onFailure(Call<ShopLikeDBean> call, Throwable t) {
                ToastUtil.showToast("请检查网络连接，然后重试");
                pullRefreshList.onRefreshComplete();
            }
        });
    }

    /**
     * Wraps the outer activity's likeList without copying it, so any change to the list needs
     * notifyDataSetChanged before the ListView sees it.
     */
    class ShopAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public ShopAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return likeList.size();
        }

        @Override
        public Object getItem(int position) {
            return likeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable when a reload replaces the
            // rows.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row brings its holder in its tag. A new row is inflated with parent for
            // layout params but is not attached, and gets a holder that binds its views once.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_shop_like_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            holder.tvTitle.setText(likeList.get(position).getName());
            holder.tvContent.setText(likeList.get(position).getBase_describe());
            // Glide shows default_pic while the image loads. mContext is the application context,
            // so the load is tied to the application rather than to this activity's lifecycle.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.default_pic);
            Glide.with(mContext)
                    .load(likeList.get(position).getImgUrl())
                    .apply(requestOptions)
                    .into(holder.imPic);
            // Price and stock are plain string concatenations of the raw bean values after a fixed
            // prefix.
            holder.tvPrice.setText("￥" + likeList.get(position).getPrice());
            holder.tvNumber.setText("库存" + likeList.get(position).getSurplus_num());
            return convertView;
        }

        class ViewHolder {
            ViewHolder(View rootView) {
                // Fills the annotated fields below through the matching ViewBinder, so the row
                // layout must contain all five ids.
                ButterKnife.bind(this, rootView);
            }

            @Bind(R.id.im_pic)
            ImageView imPic;
            @Bind(R.id.tvTitle)
            TextView tvTitle;
            @Bind(R.id.tvContent)
            TextView tvContent;
            @Bind(R.id.tvPrice)
            TextView tvPrice;
            @Bind(R.id.tvNumber)
            TextView tvNumber;
        }
    }
}
