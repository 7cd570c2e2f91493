/*
 * Shows the logged-in user's captured photos in a list, each row holding a thumbnail beside the
 * name and ID number. onCreate wires an ArrayAdapter to picList and then requests the records. The
 * callback replaces picList's contents in place and notifies the adapter, so both share that one
 * list. A loading dialog covers the request and is closed in both the success and the failure
 * callback.
 */
package com.ralrobex.benefit.module.user.picmanage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.GetPicBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.network.BaseRetrofitFactory;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 图片管理：用户采集过的照片
 */
public class PicManagerActivity extends BaseActivity {
    /**
     * The adapter holds this exact list, so refreshes must change it in place with clear and
     * addAll rather than assign a new list.
     */
    private final List<GetPicBean.DataBean> picList = new ArrayList<>();
    private ArrayAdapter<GetPicBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_manager);
        ((MyTitleLayout) findViewById(R.id.title)).setTitle("图片管理");
        adapter = new ArrayAdapter<GetPicBean.DataBean>(this, R.layout.item_pic_manager_layout, R.id.tvName, picList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses the row and fills tvName from the item's
                // toString(); the next line then overwrites that text.
                View view = super.getView(position, convertView, parent);
                GetPicBean.DataBean bean = getItem(position);
                ((TextView) view.findViewById(R.id.tvName)).setText(bean.getName() + "  " + bean.getIdCard());
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.default_pic);
                // The placeholder image shows until Glide has loaded the record's image URL into
                // this row.
                Glide.with(getContext()).load(bean.getImgUrl()).apply(options).into((ImageView) view.findViewById(R.id.ivPic));
                return view;
            }
        };
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        getPicList();
    }

    /**
     * Needs a logged-in user: without one it only shows a toast and leaves the current list
     * untouched.
     */
    private void getPicList() {
        LoginBean user = BaseApp.gainContext().getUserInfo();
        if (user == null) {
            ToastUtil.showToast("请先登录");
            return;
        }
        ToolAlert.loading(this);
        BaseRetrofitFactory.getInstance().getRetrofitService().getRsOnlineRegisterCardList(user.getObj().getCode(), "")
                .enqueue(new Callback<GetPicBean>() {
                    @Override
                    public void onResponse(Call<GetPicBean> call, Response<GetPicBean> response) {
                        ToolAlert.closeLoading();
                        // Success needs both a body and the return code "SUCCESS". Any other
                        // answer toasts the server's message, or a generic load error when the
                        // body is null.
                        if (response.body() != null && "SUCCESS".equals(response.body().getReturnCode())) {
                            picList.clear();
                            picList.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                            // Checked after the refresh, so an empty answer still clears the old
                            // rows before the hint appears.
                            if (picList.isEmpty()) {
                                ToastUtil.showToast("暂无采集的照片");
                            }
                        } else {
                            ToastUtil.showToast(response.body() == null ? "数据加载异常" : response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetPicBean> call, Throwable t) {
                        // Network failures also close the dialog, then toast a connection hint.
                        ToolAlert.closeLoading();
                        ToastUtil.showToast("请检查网络连接");
                    }
                });
    }
}
