/*
 * Checkout screen that turns the cart items passed in by intent into an order and starts an Alipay
 * payment. onCreate shows the cart in a list and starts the default-address and delivery-fee
 * requests over Retrofit. Their callbacks fill shared fields (addressCode, price, deliveryCost)
 * that onSubmit later reads. The pay-way radio buttons set payType, and onSubmit joins the cart
 * into comma-prefixed strings, posts the order and, for payType 0, hands the returned order data
 * to PayTask on a worker thread. Results from that thread and from the delivery-fee request reach
 * the UI through mHandler, and a different address chosen in the picker comes back through
 * onActivityResult.
 */
package com.ralrobex.benefit.module.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.AddressListBean;
import com.ralrobex.benefit.bean.DeliveryPayBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.OrderBean;
import com.ralrobex.benefit.bean.ShopCarListBean;
import com.ralrobex.benefit.module.shop.addressmanager.AddressListActivity;
import com.ralrobex.benefit.module.shop.oreder.OrderListActivity;
import com.ralrobex.benefit.module.shop.payway.AuthResult;
import com.ralrobex.benefit.module.shop.payway.PayResult;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.DoubleStringUntil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.PullToFresh;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrderAccountActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvNum)
    TextView tvAddress;
    @Bind(R.id.pull_refresh_list)
    PullToFresh pullRefreshList;
    @Bind(R.id.rbZhi)
    RadioButton rbZhi;
    @Bind(R.id.rbWei)
    RadioButton rbWei;
    @Bind(R.id.rbcard)
    RadioButton rbcard;
    @Bind(R.id.rgPayWay)
    RadioGroup rgPayWay;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.buttonSubmit)
    Button buttonSubmit;
    @Bind(R.id.layoutAddress)
    RelativeLayout layoutAddress;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.clearEditRemark)
    ClearEditText clearEditRemark;
    @Bind(R.id.tvDelivery)
    TextView tvDelivery;

    /**
     * Cart items read from the intent extra "shopCarGoodsList"; both the adapter and onSubmit read
     * it directly, so it has to be non-null.
     */
    List<ShopCarListBean.DataBean> shopCarGoodsList;
    /**
     * Holds the latest address list, either from the server load or from the picker result; the
     * chosen entry's code is copied into addressCode.
     */
    List<AddressListBean.DataBean> dataBeanList;
    MyAdapter myAdapter;
    /**
     * Running order total: it starts as the intent's "tvPrice" value and has the delivery cost
     * added once the fee response arrives.
     */
    double price;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Order type from the intent extra "type", default 0, sent unchanged with the order request.
     */
    int type;
    /**
     * Code of the chosen address. It stays null until a load or a picker result sets it, and
     * onSubmit refuses to order while it is empty.
     */
    String addressCode;
    /**
     * Selected pay way: 0 for rbZhi, 1 for rbWei, 2 for rbcard; only 0 leads on to pay().
     */
    int payType = 0;
    /**
     * Set from the delivery-fee response just before message 3 is sent, and parsed as a double by
     * the handler.
     */
    String deliveryCost = "";
    String deliveryRemark = "";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        // On success, checkout ends by calling forward with OrderListActivity.
                        forward(OrderListActivity.class);
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                // Message 3 is sent by onGetDeliveryPay after it stores deliveryCost and
                // deliveryRemark. Each such message adds the fee to price; for example, a cart
                // total of 100 and a cost of "8" show 108, and a second message would add the fee
                // again. Double.valueOf throws NumberFormatException if the cost text is not
                // numeric.
                case 3: {
                    tvMoney.setText(deliveryCost);
                    price = price + Double.valueOf(deliveryCost);
                    tvPrice.setText("" + DoubleStringUntil.formatDouble3(price));
                    tvDelivery.setText("配送费说明：" + deliveryRemark);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to follow setContentView so that the views exist, and has to come
        // before any use of the bound fields, such as title below.
        setContentView(R.layout.activity_order_account);
        ButterKnife.bind(this);
        title.setTitle("结算");
        // Preselects rbZhi, which matches payType's initial 0, the only pay way that starts a
        // payment.
        rbZhi.setChecked(true);
        // Starts the asynchronous address load; when no user is logged in, it only shows a toast.
        onAddressList();
        Intent intent = getIntent();
        shopCarGoodsList = (List<ShopCarListBean.DataBean>) intent.getSerializableExtra("shopCarGoodsList");
        // The price arrives as a string. A missing extra makes Double.valueOf throw
        // NullPointerException, and non-numeric text makes it throw NumberFormatException, ending
        // onCreate.
        price = Double.valueOf(intent.getStringExtra("tvPrice"));
        type = intent.getIntExtra("type", 0);
        tvPrice.setText("" + DoubleStringUntil.formatDouble3(price));
        // The adapter reads shopCarGoodsList directly, so the list is set above before the adapter
        // is attached.
        myAdapter = new MyAdapter(getApplicationContext());
        pullRefreshList.setAdapter(myAdapter);

        // The delivery fee is added to price only when it arrives, so tvPrice first shows the cart
        // total alone.
        onGetDeliveryPay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the choice to rbZhi on every resume. On the first resume no listener is set yet
        // and payType is still its initial 0; on later ones the listener from the previous resume
        // fires and sets payType back to 0.
        rbZhi.setChecked(true);
        // Each listener keeps the three buttons mutually exclusive by hand and records its
        // payType, acting only when its button becomes checked. Tapping rbWei, for instance, sets
        // payType 1 and unchecks rbZhi and rbcard, whose listeners then see false and do nothing,
        // so the calls don't cascade.
        rbZhi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payType = 0;
                    rbZhi.setChecked(isChecked);
                    rbWei.setChecked(!isChecked);
                    rbcard.setChecked(isChecked ? false : true);
                }
            }
        });
        rbWei.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payType = 1;
                    rbZhi.setChecked(!isChecked);
                    rbWei.setChecked(isChecked);
                    rbcard.setChecked(isChecked ? false : true);
                }
            }
        });
        rbcard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payType = 2;
                    rbZhi.setChecked(!isChecked);
                    rbWei.setChecked(isChecked ? false : true);
                    rbcard.setChecked(isChecked);
                }
            }
        });
    }

    private void onGetDeliveryPay() {
        // A new Retrofit instance is built for each request against NetAddress.BASE_URL, with a
        // Gson converter.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();
        ToolAlert.loading(this);
        INetApi userApi = retrofit.create(INetApi.class);
        Call<DeliveryPayBean> call = userApi.getRsDeliveryCostList();
        call.enqueue(new Callback<DeliveryPayBean>() {
            @Override
            public void onResponse(Call<DeliveryPayBean> call, Response<DeliveryPayBean> response) {
                // The loading dialog is closed on every outcome; a null body closes it without any
                // message.
                ToolAlert.closeLoading();
                if (response.body() != null) {
                    if (response.body().getReturnCode().equals("SUCCESS")) {
                        // Only the first entry of the fee list is used, and an empty list throws
                        // IndexOutOfBoundsException here.
                        deliveryCost = "" + response.body().getData().get(0).getCost();
                        deliveryRemark = response.body().getData().get(0).getRemark();
                        // The screen update is left to case 3 of mHandler instead of being done in
                        // this callback.
                        mHandler.sendEmptyMessage(3);
                    } else {
                        ToastUtil.showToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DeliveryPayBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }

    @OnClick({R.id.buttonSubmit, R.id.rbZhi, R.id.rbWei, R.id.rbcard})
    public void onViewClicked(View view) {
        // Only the submit button acts here; clicks on the radio buttons fall through, because
        // pay-way changes are handled by the checked-change listeners set in onResume.
        switch (view.getId()) {
            case R.id.buttonSubmit:
                onSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * 发起支付
     */
    private void pay(final String orderInfo) {
        // payV2 runs on its own thread instead of the main thread, and its result map comes back
        // to mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderAccountActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void onSubmit() {

        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        // Without a logged-in user, the order stops with a toast before any string is built or any
        // request is sent.
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        } else {
            // Each field is a comma-prefixed join. For two items with codes A and B and nums 1 and
            // 3, goodsCode becomes ",A,B" and num ",1,3". Discount codes are added only for items
            // that have one, so that string can list fewer entries than the others.
            StringBuffer discountCouponCode = new StringBuffer();
            StringBuffer goodsCode = new StringBuffer();
            StringBuffer num = new StringBuffer();
            // This local price hides the price field and holds the per-item prices, not the total.
            StringBuffer price = new StringBuffer();
            for (int i = 0; i < shopCarGoodsList.size(); i++) {
                goodsCode.append("," + shopCarGoodsList.get(i).getGoods_code());
                num.append("," + shopCarGoodsList.get(i).getNum());
                price.append("," + shopCarGoodsList.get(i).getPrice());
                if (shopCarGoodsList.get(i).getDisconts_code() != null) {
                    discountCouponCode.append("," + shopCarGoodsList.get(i).getDisconts_code());
                }
            }
            if (ToolString.isEmpty(addressCode)) {
                ToastUtil.showToast("请选择收货地址");
            } else {
                // payType 1 stops here before any request; payType 2 still sends the order, but
                // nothing below starts a payment for it.
                if (payType == 1) {
                    toast("微信支付暂未开通");
                } else {
                    String remark = clearEditRemark.getText().toString().trim();
                    ToolAlert.loading(this);
                    Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create()).build();
                    INetApi userApi = retrofit.create(INetApi.class);
                    Call<OrderBean> call = userApi.saveAddRsShopOrderEntity(addressCode, discountCouponCode.toString(), goodsCode.toString(),
                            num.toString(), payType, price.toString(), loginBean.getObj().getCode(), type, remark);
                    call.enqueue(new Callback<OrderBean>() {
                        @Override
                        public void onResponse(Call<OrderBean> call, Response<OrderBean> response) {
                            ToolAlert.closeLoading();
                            if (response.body() == null) {
                                return;
                            }
                            if (response.body().getReturnCode().equals("SUCCESS")) {
                                // Only a returned code of "200" with payType 0 passes the order
                                // data on to pay().
                                if (response.body().getObj().getCode().equals("200") && payType == 0) {
                                    pay(response.body().getObj().getData());
                                }
                                if (response.body().getObj().getCode().equals("200") && payType == 1) {
                                    toast("微信支付");
                                }
                            } else {
                                ToastUtil.showToast(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<OrderBean> call, Throwable t) {
                            ToolAlert.closeLoading();
                            // A transport failure of the order request is reported to the user as
                            // a payment failure.
                            ToastUtil.showToast("支付失败");
                        }
                    });
                }
            }
        }
    }

    private void onAddressList() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        } else {
            ToolAlert.loading(this);
            Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            INetApi userApi = retrofit.create(INetApi.class);
            Call<AddressListBean> call = userApi.getRsShopAddressList(loginBean.getObj().getCode());
            call.enqueue(new Callback<AddressListBean>() {
                @Override
                public void onResponse(Call<AddressListBean> call, Response<AddressListBean> response) {
                    ToolAlert.closeLoading();
                    if (response.body() == null) {
                        return;
                    }
                    if (response.body().getReturnCode().equals("SUCCESS")) {
                        dataBeanList = response.body().getData();
                        // With no saved address, the fields show a prompt and addressCode is left
                        // unchanged, so a submit without a picker result asks for an address.
                        if (dataBeanList.size() > 0) {
                            tvName.setText(dataBeanList.get(0).getName());
                            tvPhone.setText(dataBeanList.get(0).getPhone());
                            tvAddress.setText(dataBeanList.get(0).getAddress());
                            addressCode = dataBeanList.get(0).getCode();
                        } else {
                            tvName.setText("收货地址");
                            tvPhone.setText("点击添加地址");
                            tvAddress.setText(" ");
                        }
                    } else {
                        ToastUtil.showToast(response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<AddressListBean> call, Throwable t) {
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("网络异常，请检查网络连接");
                }
            });
        }
    }

    @OnClick(R.id.layoutAddress)
    public void onViewClicked() {
        Intent it = new Intent(this, AddressListActivity.class);
        it.putExtra("flag", "0");
        startActivityForResult(it, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 1000 with result code 1001 and non-null data are used; the
        // returned list and "index" (default 0) pick the address shown and its code.
        if (requestCode == 1000 && resultCode == 1001 && data != null) {
            dataBeanList = (List<AddressListBean.DataBean>) data.getSerializableExtra("address");
            int pos = data.getIntExtra("index", 0);
            tvName.setText(dataBeanList.get(pos).getName());
            tvPhone.setText(dataBeanList.get(pos).getPhone());
            tvAddress.setText(dataBeanList.get(pos).getAddress());
            addressCode = dataBeanList.get(pos).getCode();
        }
    }

    class MyAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public MyAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Count and items come straight from shopCarGoodsList, and each row's position serves
            // as its item id.
            return shopCarGoodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return shopCarGoodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already carries its ViewHolder in its tag. A new row is inflated
            // without being attached to parent, bound once and tagged, so view lookups happen only
            // for new rows.
            ViewHolder holder = null;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_order_goods, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.default_pic);
            // Glide replaces any earlier load into the recycled ImageView, and the placeholder
            // shows until the new image arrives.
            Glide.with(mContext).load(shopCarGoodsList.get(position).getImg_url()).apply(requestOptions).into(holder.imgPic);
            holder.tvTitle.setText(shopCarGoodsList.get(position).getGoods_code_name());
            holder.tvPrice.setText("￥" + DoubleStringUntil.formatDouble3(shopCarGoodsList.get(position).getPrice()));
            holder.tvNum.setText("x" + shopCarGoodsList.get(position).getNum());
            holder.tvDisconts.setText("优惠：" + shopCarGoodsList.get(position).getDisconts_price());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.imgPic)
            ImageView imgPic;
            @Bind(R.id.tvTitle)
            TextView tvTitle;
            @Bind(R.id.tvPrice)
            TextView tvPrice;
            @Bind(R.id.tvNum)
            TextView tvNum;
            @Bind(R.id.tvDisconts)
            TextView tvDisconts;

            /**
             * Fills the holder's fields from this row through the ViewHolder view binder.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
