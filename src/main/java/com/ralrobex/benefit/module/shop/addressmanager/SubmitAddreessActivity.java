/*
 * Lets a signed-in user create or edit a shipping address, and delete an existing one. onCreate
 * fills the three inputs from an optional "address" extra and remembers that address's code. The
 * submit button runs onViewClicked, which validates the input and posts it through Retrofit. The
 * delete label, wired by the generated binder, asks for confirmation before posting a delete. Both
 * requests show a loading indicator that each callback closes, and a "SUCCESS" return code
 * finishes the activity.
 */
package com.ralrobex.benefit.module.shop.addressmanager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.AddAddressBean;
import com.ralrobex.benefit.bean.AddressListBean;
import com.ralrobex.benefit.bean.DeleteAddressBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.OnMultiClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SubmitAddreessActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.etName)
    ClearEditText etName;
    @Bind(R.id.etPhone)
    ClearEditText etPhone;
    @Bind(R.id.etAdress)
    ClearEditText etAdress;
    @Bind(R.id.button)
    Button button;
    /**
     * Set only when the activity was opened to edit an existing address; it stays null for a new
     * one.
     */
    AddressListBean.DataBean dataBean;
    /**
     * Sent as the last argument of the save call: empty when adding, and the existing address's
     * code when editing.
     */
    String code = "";
    @Bind(R.id.tvDele)
    TextView tvDele;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_addreess);
        // Binding must follow setContentView, since the binder looks each id up in the inflated
        // layout. It must also come before any use of the fields below.
        ButterKnife.bind(this);
        title.setTitle("添加收货地址");
        // A missing extra yields null, so the form stays blank and the delete label keeps whatever
        // visibility the layout gives it.
        dataBean = (AddressListBean.DataBean) getIntent().getSerializableExtra("address");
        if (dataBean != null) {
            etName.setText(dataBean.getName());
            etPhone.setText(dataBean.getPhone());
            etAdress.setText(dataBean.getAddress());
            code = dataBean.getCode();
            tvDele.setVisibility(View.VISIBLE);
        }
        // This check only shows a toast and the screen still opens; onViewClicked repeats the
        // check when submitting.
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        }
        // The submit button is wired here rather than through the binder, so its clicks go through
        // OnMultiClickListener.
        button.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onViewClicked();
            }
        });
    }

    public void onViewClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        } else {
            // Values are trimmed, so input of only spaces counts as empty. The checks run in the
            // order address, name, phone, and only the first missing field is reported.
            String address = etAdress.getText().toString().trim();
            final String name = etName.getText().toString().trim();
            final String phone = etPhone.getText().toString().trim();
            if (ToolString.isEmpty(address)) {
                ToastUtil.showToast("请填写收货地址");
            } else if (ToolString.isEmpty(name)) {
                ToastUtil.showToast("请填写收货人");
            } else if (ToolString.isEmpty(phone)) {
                ToastUtil.showToast("请填写联系电话");
            } else {
                // The loading indicator stays up until one of the two callbacks closes it.
                ToolAlert.loading(this);
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(NetAddress.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                INetApi userApi = retrofit.create(INetApi.class);
                // The login's own code identifies the user, while code selects the address being
                // edited, or is empty for a new one.
                Call<AddAddressBean> call = userApi.saveAddRsShopAddressEntity(address, name, phone, loginBean.getObj().getCode(), code);
                call.enqueue(new Callback<AddAddressBean>() {
                    @Override
                    public void onResponse(Call<AddAddressBean> call, Response<AddAddressBean> response) {
                        ToolAlert.closeLoading();
                        // Retrofit gives a null body for non-success HTTP responses, so in that
                        // case only the indicator is closed and nothing is shown. Any other return
                        // code shows the server's message and keeps the form open.
                        if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                            ToastUtil.showToast("提交成功");
                            finishMe();
                        } else if (response.body() != null) {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddAddressBean> call, Throwable t) {
                        // Reached on network errors or a response that cannot be converted; the
                        // form stays filled so the user can submit again.
                        ToolAlert.closeLoading();
                        ToastUtil.showToast("提交失败");
                    }
                });
            }
        }
    }

    @OnClick(R.id.tvDele)
    public void onDeleteClicked() {
        // Nothing is sent until the positive button is pressed; the negative button only dismisses
        // the dialog.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定删除此地址吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ToolAlert.loading(SubmitAddreessActivity.this);
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(NetAddress.BASE_URL)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        INetApi userApi = retrofit.create(INetApi.class);
                        // Deletes by the code of the address passed in the intent, so this path
                        // relies on dataBean having been set when the screen opened.
                        Call<DeleteAddressBean> call = userApi.deleteRsShopAddressEntity(dataBean.getCode());
                        call.enqueue(new Callback<DeleteAddressBean>() {
                            @Override
                            public void onResponse(Call<DeleteAddressBean> call, Response<DeleteAddressBean> response) {
                                ToolAlert.closeLoading();
                                // Handled the same way as save: success finishes the activity,
                                // another return code shows the server message, and a null body
                                // shows nothing.
                                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                                    ToastUtil.showToast("地址已成功删除");
                                    finishMe();
                                } else if (response.body() != null) {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<DeleteAddressBean> call, Throwable t) {
                                ToolAlert.closeLoading();
                                ToastUtil.showToast("地址删除失败，请检查网络连接");
                            }
                        });

                    }
                })
                .show();
    }

}
