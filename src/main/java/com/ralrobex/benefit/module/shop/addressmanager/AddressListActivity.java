/*
 * Shows the logged-in user's shipping addresses. Depending on the "flag" extra, a tapped address
 * is either opened in SubmitAddreessActivity or handed back to the caller. onCreate sets up the
 * title bar and reads the flag. onResume rebuilds an empty list and adapter and fetches the
 * addresses, so the list reloads each time the screen comes back into view. The adapter reads the
 * activity's dataBeanList directly, so the network callback only has to replace that field and
 * notify.
 */
package com.ralrobex.benefit.module.shop.addressmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.AddressListBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.network.BaseRetrofitFactory;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.PullToFresh;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description:地址列表
 */

public class AddressListActivity extends BaseActivity {


    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.pull_refresh_list)
    PullToFresh pullRefreshList;
    /**
     * The adapter has no list of its own, so reassigning this field and calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    AddressAdapter adapter;
    List<AddressListBean.DataBean> dataBeanList;
    /**
     * This starts empty, but onCreate overwrites it with the "flag" extra, which is null when
     * absent. Only "1" selects the edit path.
     */
    String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        title.setTitle("我的收货地址");
        title.setRightText("新增地址");
        // Clicking the right-hand title text hands SubmitAddreessActivity to overlay.
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overlay(SubmitAddreessActivity.class);
            }
        });
        flag = getIntent().getStringExtra("flag");
    }

    /**
     * The list, adapter and click listener are rebuilt, and the addresses fetched again, on every
     * resume. That way an address added or edited on another screen shows up on return, and the
     * empty list keeps getCount at zero until the reply arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dataBeanList = new ArrayList<>();
        adapter = new AddressAdapter(getApplicationContext());
        pullRefreshList.setAdapter(adapter);
        onAddressList();
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With flag "1", the tapped address goes to SubmitAddreessActivity under
                // "address". Otherwise the whole list and the tapped index go back with result
                // code 1001 before finishMe runs. Position i indexes dataBeanList directly.
                if("1".equals(flag)){
                    Intent intent = new Intent(getApplicationContext(), SubmitAddreessActivity.class);
                    intent.putExtra("address", dataBeanList.get(i));
                    startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("index",i);
                    intent.putExtra("address",(Serializable)dataBeanList);
                    setResult(1001,intent);
                    finishMe();
                }
            }
        });
    }

    private void onAddressList() {
        // Without stored user info, no request is sent and only a login prompt appears. Otherwise
        // the code from getObj() selects the user's addresses.
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        } else {
            ToolAlert.loading(this);
            // Uses the shared Retrofit service from BaseRetrofitFactory rather than building a
            // client here.
            INetApi userApi = BaseRetrofitFactory.getInstance().getRetrofitService();
            Call<AddressListBean> call = userApi.getRsShopAddressList(loginBean.getObj().getCode());
            call.enqueue(new retrofit2.Callback<AddressListBean>() {
                @Override
                public void onResponse(Call<AddressListBean> call, Response<AddressListBean> response) {
                    ToolAlert.closeLoading();
                    // A "SUCCESS" return code replaces dataBeanList, and other codes toast the
                    // server's message. A null body, as on an HTTP error status, only closes the
                    // loading dialog.
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        dataBeanList = response.body().getData();
                        adapter.notifyDataSetChanged();
                    } else if (response.body() != null) {
                        ToastUtil.showToast(response.body().getMessage());
                    }

                }

                @Override
                public void onFailure(Call<AddressListBean> call, Throwable t) {
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("请检查网络连接");
                }
            });
        }

    }

    /**
     * getCount, getItem and getView all read the outer dataBeanList at call time.
     */
    class AddressAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public AddressAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return dataBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return dataBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is just the position.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled through the tag that holds their ViewHolder. New rows are inflated
            // without being attached to the parent.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_addresslist_layout, viewGroup, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.tvName.setText(dataBeanList.get(position).getName());
            holder.tvPhone.setText(dataBeanList.get(position).getPhone());
            holder.tvAddress.setText(dataBeanList.get(position).getAddress());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tvName)
            TextView tvName;
            @Bind(R.id.tvPhone)
            TextView tvPhone;
            @Bind(R.id.tvNum)
            TextView tvAddress;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
