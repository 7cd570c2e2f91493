/*
 * Lists the goods of one shop category and opens the detail screen for a tapped item. The category
 * code comes from the "classificationCode" intent extra, and a Retrofit call fetches the goods for
 * it. onCreate binds the views, attaches an adapter over an empty list and then starts the
 * request. The response callback swaps the received list into both the activity field and the
 * adapter, and the row click reads the activity's copy. A loading dialog is shown before the
 * request and closed in both callbacks.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.GoodsListBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description: 商城模块
 */

public class ShopGoodsListActivity extends BaseActivity {


    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;

    /**
     * The activity and the adapter each hold a reference to the goods list. onResponse points both
     * at the same received list, which keeps click positions in step with the rows shown.
     */
    ShopAdapter shopAdapter;
    List<GoodsListBean.DataBean> likeList;
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods_list);
        // title and pullRefreshList stay null until this call, so it must come before any use of
        // them.
        ButterKnife.bind(this);
        title.setTitle("商品列表");
        // Starting with an empty list makes the adapter report zero rows until the response
        // arrives.
        likeList = new ArrayList<>();
        shopAdapter = new ShopAdapter(getApplicationContext(), likeList);
        pullRefreshList.setAdapter(shopAdapter);
        // This is null when the extra is missing, and it is passed to the request unchanged.
        code = getIntent().getStringExtra("classificationCode");
        onGetShopGoodsByClass();
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent it = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                // The click position runs one ahead of the data index, so position 1 opens
                // likeList.get(0).
                it.putExtra("goodsCode", likeList.get(i - 1).getCode());
                startActivity(it);
            }
        });
    }

    private void onGetShopGoodsByClass() {
        ToolAlert.loading(this);
        // Each call of this method builds a new Retrofit instance with a Gson converter against
        // NetAddress.BASE_URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        INetApi userApi = retrofit.create(INetApi.class);

        Call<GoodsListBean> call = userApi.onGetShopGoodsByClass(code);
        call.enqueue(new retrofit2.Callback<GoodsListBean>() {
            @Override
            public void onResponse(Call<GoodsListBean> call, Response<GoodsListBean> response) {
                ToolAlert.closeLoading();
                // Only a body whose return code is "SUCCESS" fills the list, and any other code
                // shows the server's message in a toast. A null body, which Retrofit gives for an
                // HTTP error status, only closes the loading dialog.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    likeList = response.body().getData();
                    shopAdapter.onSetData(likeList);
                } else if (response.body() != null) {
                    ToastUtil.showToast("商品数据加载异常" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<GoodsListBean> call, Throwable t) {
                // Transport failures such as a lost connection arrive here instead of in
                // onResponse.
                ToolAlert.closeLoading();
            ToastUtil.showToast("商品数据加载异常，请检查网络连接！");

            }
        });
    }

    /**
     * Rows come from the adapter's own list field, which onSetData replaces.
     */
    class ShopAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        List<GoodsListBean.DataBean> likeList;

        public ShopAdapter(Context mContext, List<GoodsListBean.DataBean> likeList) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
            this.likeList = likeList;
        }

        /**
         * notifyDataSetChanged makes the list call getCount and getView again against the new
         * data.
         */
        public void onSetData(List<GoodsListBean.DataBean> likeList) {
            this.likeList = likeList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return likeList.size();
        }

        @Override
        public Object getItem(int i) {
            return likeList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply its position.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as its tag. A new row is inflated
            // without being attached to the parent, gets a holder and is tagged, so later reuse
            // skips the view lookups.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_shop_like_layout, viewGroup, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.tvTitle.setText(likeList.get(position).getName());
            holder.tvContent.setText(likeList.get(position).getBase_describe());
            // The placeholder shows until Glide loads imgUrl. mContext is the application context,
            // so the load follows the application's lifetime rather than this activity's.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.default_pic);
            Glide.with(mContext).load(likeList.get(position).getImgUrl()).apply(requestOptions).into(holder.imPic);
            // The price gets a ￥ prefix and the stock gets a 库存 prefix, so a price of 25 shows as
            // ￥25.
            holder.tvPrice.setText("￥" + likeList.get(position).getPrice());
            holder.tvNumber.setText("库存" + likeList.get(position).getSurplus_num());
            return convertView;
        }

        /**
         * Holds one row's views, which ButterKnife fills once from the row view in the
         * constructor.
         */
        class ViewHolder {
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

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
