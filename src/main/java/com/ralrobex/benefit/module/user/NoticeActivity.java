/*
 * Shows the logged-in user's notices in a pull-to-refresh list and opens each one in a dialog when
 * tapped. onCreate attaches the adapter to an empty dataBeanList and then calls onNoticeList. On
 * success the callback replaces the list reference and tells the adapter to redraw. The inner
 * adapter reads the outer dataBeanList field on every call instead of keeping its own list, so
 * replacing that field is enough to change what is shown.
 */
package com.ralrobex.benefit.module.user;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.NoticeBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.PullToFresh;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能:在线通知
 * 包名：com.ralrobex.benefit.module.user
 */

public class NoticeActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.pull_refresh_list)
    PullToFresh pullRefreshList;
    AddressAdapter adapter;
    List<NoticeBean.DataBean> dataBeanList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        title.setTitle("在线通知");
        // The adapter's getCount dereferences this list, so it is created before the adapter is
        // attached.
        dataBeanList = new ArrayList<>();
        adapter=new AddressAdapter(getApplicationContext());
        pullRefreshList.setAdapter(adapter);
        onNoticeList();
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is used directly as the index into dataBeanList. The
                // positive button's callback is empty, so the button keeps the dialog's default
                // behaviour.
                new MaterialDialog.Builder(NoticeActivity.this)
                        .title("通知详情")
                        .content(dataBeanList.get(position).getContent())
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        }).show();
            }
        });
    }
    /**
     * Requests the notice list for the stored user's code. With no stored user it only shows a
     * login prompt and the list stays empty. The loading indicator opened here is closed in both
     * callbacks, so every path after enqueue ends it.
     */
    private void onNoticeList() {

        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        } else {
            ToolAlert.loading(this);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            Call<NoticeBean> call = userApi.getRsShopUserNoticeList(loginBean.getObj().getCode());
            call.enqueue(new retrofit2.Callback<NoticeBean>() {
                @Override
                public void onResponse(Call<NoticeBean> call, Response<NoticeBean> response) {
                    ToolAlert.closeLoading();
                    // Only a body whose return code equals "SUCCESS" replaces the list. Any other
                    // non-null body shows the server's message. A null body, which Retrofit gives
                    // for non-2xx responses, shows nothing.
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                            // Assigning a new list works because the adapter always reads this
                            // field. notifyDataSetChanged then makes the list view query getCount
                            // and getView again.
                            dataBeanList=response.body().getData();
                            adapter.notifyDataSetChanged();
                    } else if (response.body() != null) {
                        ToastUtil.showToast(response.body().getMessage());
                    }
                }
                @Override
                public void onFailure(Call<NoticeBean> call, Throwable t) {
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("请检查网络连接");
                }
            });
        }
    }

    /**
     * Turns each notice into a row of item_addresslist_layout. Recycled rows are reused through a
     * ViewHolder kept in the view's tag. Item ids are just positions, so they shift whenever the
     * list is replaced.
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
        public Object getItem(int position) {
            return dataBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Only new rows are inflated and bound, because a recycled convertView already carries its
         * holder. tvPhone is hidden on every call, so recycled rows get the same treatment. The
         * title goes to tvName and create_time goes to tvAddress.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_addresslist_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.tvName.setText(dataBeanList.get(position).getTitle());
            holder.tvPhone.setVisibility(View.GONE);
            holder.tvAddress.setText( dataBeanList.get(position).getCreate_time());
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
