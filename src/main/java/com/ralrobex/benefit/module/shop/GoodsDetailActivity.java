/*
 * Shows a shop item's detail screen for the goods code passed in the launching intent. onCreate
 * binds the views and fires three separate requests keyed by that code: the item detail, its
 * parameter list and its coupon list. Retrofit delivers the responses on the main thread, where
 * they are stored in fields. The detail response then drives mHandler, which fills the banner and
 * text views and parses the rich-text description on a worker thread. The parameter list feeds
 * MyAdapter in the inline list, while coupons wait until the coupon text is tapped and then appear
 * in a bottom popup whose rows can claim one; adding to the cart and claiming both need a
 * logged-in user.
 */
package com.ralrobex.benefit.module.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import byl.com.testprasehtml.ImgPreviewActivity;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.GetDiscontsBean;
import com.ralrobex.benefit.bean.GoodsInfoBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.ShopGoodsDetailBean;
import com.ralrobex.benefit.bean.ShopSaveGoodsBean;
import com.ralrobex.benefit.bean.TicketBean;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.PullToFresh;
import com.ralrobex.benefit.widget.banner.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.MyImageSpan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoodsDetailActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    @Bind(R.id.tvGoodsSpeci)
    TextView tvGoodsSpeci;
    @Bind(R.id.tvGoodsProduce)
    TextView tvGoodsProduce;
    @Bind(R.id.btShopCar)
    Button btShopCar;
    @Bind(R.id.tvYouhui)
    TextView tvYouhui;
    @Bind(R.id.pull_refresh_list)
    ListView pullRefreshList;

    @Bind(R.id.tvRich)
    TextView tvRich;
    /**
     * Key for every request on this screen; it is null when the intent carries no "goodsCode"
     * extra.
     */
    String goodsCode;
    /**
     * Image files of the item from the detail response; their URLs are copied in order into
     * list_path for the banner.
     */
    List<ShopGoodsDetailBean.ObjBean.RsShopGoodsFileListBean> dataList;
    ShopGoodsDetailBean.ObjBean.RsShopGoodsEntityBean goodsEntity;
    /**
     * First entry of the detail list, set only when that list is non-empty and read by message 3
     * to render the rich text.
     */
    ShopGoodsDetailBean.ObjBean.RsShopGoodsDetailListBean goodsDetailListBean ;
    /**
     * Backs MyAdapter; it starts as an empty list so the list shows nothing until onShowGoodsS
     * replaces it.
     */
    List<GoodsInfoBean.DataBean> goodsSpeciList;
    MyAdapter myAdapter;
    PopupWindow popupWindow;
    /**
     * Stays null until onDisconts succeeds; onCouponsClicked treats null and empty the same way.
     */
    List<TicketBean.DataBean> discontlist;
    /**
     * Banner image URLs, cleared and refilled on each detail response so repeated loads do not
     * pile up entries.
     */
    List<String> list_path = new ArrayList<>();
    HtmlSpanner htmlSpanner;
    @Bind(R.id.tvGoodsBaseDetail)
    TextView tvGoodsBaseDetail;
    /**
     * URLs collected through message 1 in arrival order; a clicked image's index in this list is
     * the start position handed to the preview.
     */
    ArrayList<String> imglist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Binding must follow setContentView, because the views are looked up in that layout, and
        // must come before title is used.
        ButterKnife.bind(this);
        title.setTitle("商品详情");
        goodsCode = getIntent().getStringExtra("goodsCode");
        goodsSpeciList = new ArrayList<>();
        myAdapter = new MyAdapter(getApplicationContext());
        // The adapter is attached before any data arrives, so it reads the empty list until the
        // parameter response comes in.
        pullRefreshList.setAdapter(myAdapter);

        DisplayMetrics dm = new DisplayMetrics();
        GoodsDetailActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        imglist = new ArrayList<>();
        // The spanner gets the screen width and mHandler, and it is built before onGoodsDetail
        // because message 3 parses with it.
        htmlSpanner = new HtmlSpanner(this,dm.widthPixels,mHandler);
        // The three requests run concurrently, and each shows and closes the loading indicator on
        // its own.
        onGoodsDetail();
        onShowGoodsS();
        onDisconts();
    }
    /**
     * Being final with a constant initializer makes this a compile-time constant, which is what
     * lets it serve as a case label in mHandler; 99 keeps it apart from messages 1, 2 and 3.
     */
    final int REFRESH_UI_START = 99;
    /**
     * Fetches the item detail, stores the image list, the item entity and the first detail entry,
     * then asks mHandler to render them.
     */
    private void onGoodsDetail() {
        ToolAlert.loading(this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<ShopGoodsDetailBean> call = userApi.onGetShopGoodsDetail(goodsCode);
        call.enqueue(new Callback<ShopGoodsDetailBean>() {
            @Override
            public void onResponse(Call<ShopGoodsDetailBean> call, Response<ShopGoodsDetailBean> response) {
                ToolAlert.closeLoading();
                // A null body, which Retrofit gives for a non-2xx status, only closes the loading
                // indicator, with no toast.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    dataList = response.body().getObj().getRsShopGoodsFileList();
                    goodsEntity = response.body().getObj().getRsShopGoodsEntity();
                    // Only the first detail entry is used, and the rich-text message is sent only
                    // when one exists.
                    if (response.body().getObj().getRsShopGoodsDetailList().size()>0) {
                        goodsDetailListBean = response.body().getObj().getRsShopGoodsDetailList().get(0);
                        mHandler.sendEmptyMessage(3);
                    }
                    if (list_path!=null) list_path.clear();
                    // Keeping dataList's order means banner page i shows dataList entry i.
                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImgUrl());
                    }
                    // The views are filled through the handler only after list_path and
                    // goodsEntity are both set.
                    mHandler.sendEmptyMessage(REFRESH_UI_START);
                } else if (response.body() != null) {
                    ToastUtil.showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ShopGoodsDetailBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }

    /**
     * Opens the coupon popup only when the coupon list has loaded with at least one entry;
     * otherwise the user gets a no-coupon toast.
     */
    @OnClick(R.id.tvYouhui)
    public void onCouponsClicked() {
        if (null == discontlist) {
            ToastUtil.showToast("暂无优惠券");
        } else {
            //弹出优惠券
            if (discontlist.size() > 0) {
                onShowPopwindow();
            } else {
                ToastUtil.showToast("暂无优惠券");
            }
        }
    }

    @OnClick(R.id.btShopCar)
    public void onViewClicked() {
        // A null user means nobody is logged in, so the login screen opens instead of the cart
        // request.
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (null == loginBean) {
            overlay(LoginActivity.class);
        } else {
            //加入购物车
            ToolAlert.loading(GoodsDetailActivity.this);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            // Each tap adds quantity 1 of this item for the logged-in user's code.
            Call<ShopSaveGoodsBean> call = userApi.saveAddRsShopCartEntity(
                    goodsCode,
                    1,
                    loginBean.getObj().getCode()
            );
            call.enqueue(new Callback<ShopSaveGoodsBean>() {
                @Override
                public void onResponse(Call<ShopSaveGoodsBean> call, Response<ShopSaveGoodsBean> response) {
                    ToolAlert.closeLoading();
                    // Any non-success answer, including a null body, gets the same failure toast
                    // as a network error.
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        ToastUtil.showToast("商品已经添加到购物车");
                    } else {
                        ToastUtil.showToast("商品添加失败");
                    }
                }

                @Override
                public void onFailure(Call<ShopSaveGoodsBean> call, Throwable t) {
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("商品添加失败");
                }
            });

        }
    }

    // 1: image url found in the rich text, 2: image in the rich text clicked,
    // 3: render the rich text detail, REFRESH_UI_START: show the goods info
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case REFRESH_UI_START:

                    // The banner shows a page-number indicator on the right, plays the image URLs
                    // in list_path, and does not auto-advance.
                    banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(list_path);
                    banner.setIndicatorGravity(BannerConfig.RIGHT);
                    banner.setDelayTime(3000);
                    banner.isAutoPlay(false);
                    banner.start();
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                        }
                    });

                    // goodsEntity is non-null here only because this message is sent after the
                    // detail response has set it.
                    tvPrice.setText("￥" + goodsEntity.getPrice());
                    tvNumber.setText("库存" + goodsEntity.getSurplusNum());
                    tvGoodsName.setText("" + goodsEntity.getName());
                    // An empty base description hides its view; the text is still set, so a later
                    // visibility change would show "null" or an empty string.
                    if (ToolString.isEmpty(goodsEntity.getBaseDescribe())) {
                        tvGoodsBaseDetail.setVisibility(View.GONE);
                    }
                    tvGoodsBaseDetail.setText("" + goodsEntity.getBaseDescribe());
                    // The specification and producer labels always show, with nothing after the
                    // colon when the value is empty.
                    if (ToolString.isEmpty(goodsEntity.getSpecification())) {
                        tvGoodsSpeci.setText("规格: " );
                    } else {
                        tvGoodsSpeci.setText("规格: " + goodsEntity.getSpecification());
                    }
                    if (ToolString.isEmpty( goodsEntity.getProduceEnterprise())) {
                        tvGoodsProduce.setText("生产商家: ");
                    } else {
                        tvGoodsProduce.setText("生产商家: " + goodsEntity.getProduceEnterprise());
                    }
                    // Closes the loading indicator again once the views are filled.
                    ToolAlert.closeLoading();

                    break;
                case 1:
                    String url = (String) msg.obj;
                    Log.e("jj", "url>>" + url);
                    imglist.add(url);
                    break;
                case 2:
                    // Position defaults to 0 when no collected URL matches. For example, with
                    // imglist [a, b, c] and a clicked span whose URL is b, the loop stops at i =
                    // 1, so the preview opens on the second image.
                    int position = 0;
                    MyImageSpan span = (MyImageSpan) msg.obj;
                    for (int i = 0; i < imglist.size(); i++) {
                        if (span.getUrl().equals(imglist.get(i))) {
                            position = i;
                            break;
                        }
                    }
                    Log.e("jj", "position>>" + position);
                    Intent intent = new Intent(GoodsDetailActivity.this, ImgPreviewActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("position", position);
                    // The whole collected list goes to the preview so it can page through every
                    // image, not only the clicked one.
                    b.putStringArrayList("imglist", imglist);
                    intent.putExtra("b", b);
                    startActivity(intent);
                    break;
                case 3:
                    // HTML parsing runs on a new thread to keep the main thread free; the result
                    // comes back through runOnUiThread, because tvRich may only be changed on the
                    // main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Spannable spannable = htmlSpanner.fromHtml(goodsDetailListBean.getDetail());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvRich.setText(spannable);
                                    // LinkMovementMethod is what lets clickable spans in the text
                                    // react to taps.
                                    tvRich.setMovementMethod(LinkMovementMethod.getInstance());
                                }
                            });
                        }
                    }).start();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fetches the item's parameter list, which fills the key and value rows of the inline list.
     */
    public void onShowGoodsS() {
        ToolAlert.loading(this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<GoodsInfoBean> call = userApi.getRsShopGoodsParameterList(goodsCode);
        call.enqueue(new Callback<GoodsInfoBean>() {
            @Override
            public void onResponse(Call<GoodsInfoBean> call, Response<GoodsInfoBean> response) {
                ToolAlert.closeLoading();
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    // The adapter reads goodsSpeciList on every call, so replacing the field and
                    // then notifying is enough to show the new rows.
                    goodsSpeciList = response.body().getData();
                    myAdapter.notifyDataSetChanged();
                } else if (response.body() != null) {
                    ToastUtil.showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<GoodsInfoBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("网络连接异常，请检查重试");
            }
        });

    }

    /**
     * Lists one row per parameter entry, with the title as the key and the content as the value.
     */
    class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context mContext;
        private int viewTypeFlag = 0;

        public MyAdapter(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
        }

        public void onChangeView(int position) {
            this.viewTypeFlag = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count comes from whatever list the field holds now, so it follows reassignments
            // made in onShowGoodsS.
            return goodsSpeciList.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsSpeciList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder0 holder;
            // A recycled row already carries its holder in the tag, so its views are not looked up
            // again.
            if (convertView != null) {
                holder = (ViewHolder0) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_goods_specifiction_layout, parent, false);
                holder = new ViewHolder0(convertView);
                convertView.setTag(holder);
            }

            holder.tvKey.setText(goodsSpeciList.get(position).getTitle());
            holder.tvValue.setText(goodsSpeciList.get(position).getContent());
            return convertView;
        }

        class ViewHolder0 {

            @Bind(R.id.tvKey)
            TextView tvKey;
            @Bind(R.id.tvValue)
            TextView tvValue;

            ViewHolder0(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Shows the coupon list in a full-width popup anchored to the bottom of the screen and dims
     * the activity while it is open.
     */
    public void onShowPopwindow() {
        View layout = View.inflate(this, R.layout.popwindow_layout_disconts, null);
        PullToFresh listView = layout.findViewById(R.id.pull_refresh_list);
        // A new adapter over the current discontlist is built on every call, so the popup lists
        // the latest loaded coupons.
        MyAdapterDisCounts adapterDisCounts = new MyAdapterDisCounts(getApplicationContext());
        listView.setAdapter(adapterDisCounts);
        // A window is created only when none exists; onDismiss nulls the field, so each call after
        // a dismissal builds a fresh one.
        if (null == popupWindow) {
            popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setAnimationStyle(R.style.popwindow_animations);

        popupWindow.setFocusable(true);

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int heightPixels = dm.heightPixels;

        popupWindow.setWidth(screenWidth);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_window_backgroup));
        // Together with focusability and a background drawable, this lets a touch outside the
        // popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window alpha drops to 0.3 while the popup shows, and onDismiss sets it back to 1.
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                popupWindow = null;
            }
        });

    }

    /**
     * Fetches the coupons available for this item; on success the list is stored for
     * onCouponsClicked and is not shown right away.
     */
    private void onDisconts() {
        ToolAlert.loading(this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<TicketBean> call = userApi.getRsShopDiscountCouponList(goodsCode);
        call.enqueue(new Callback<TicketBean>() {
            @Override
            public void onResponse(Call<TicketBean> call, Response<TicketBean> response) {
                ToolAlert.closeLoading();
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    discontlist = response.body().getData();
                } else if (response.body() != null) {
                    ToastUtil.showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<TicketBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("网络连接异常，请重试");
            }
        });

    }

    /**
     * Lists one row per coupon with its discount amount and a claim button.
     */
    class MyAdapterDisCounts extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context mContext;
        private int viewTypeFlag = 0;

        public MyAdapterDisCounts(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
        }

        public void onChangeView(int position) {
            this.viewTypeFlag = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // This adapter is only created from onShowPopwindow, which onCouponsClicked reaches
            // only with a non-empty discontlist.
            return discontlist.size();
        }

        @Override
        public Object getItem(int position) {
            return discontlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder0 holder0;
            if (convertView != null) {
                holder0 = (ViewHolder0) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_disconts_layout, parent, false);
                holder0 = new ViewHolder0(convertView);
                convertView.setTag(holder0);
            }
            // Shows the discount amount after a fixed label.
            holder0.tvDiscontsContent.setText("优惠：" + discontlist.get(position).getDiscount_amount());

            // A new listener is set on every bind, because a recycled row may now stand for a
            // different coupon and must claim that position's code.
            holder0.butSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGetDisconts(discontlist.get(position).getCode());
                }

                // Claims the coupon for the logged-in user against this item; without a login it
                // stops after a toast and sends no request.
                private void onGetDisconts(String discountCode) {
                    LoginBean loginBean = BaseApp.gainContext().getUserInfo();
                    if (null == loginBean) {
                        ToastUtil.showToast("请先登录");
                        return;
                    }

                    ToolAlert.loading(GoodsDetailActivity.this);

                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(NetAddress.BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    INetApi userApi = retrofit.create(INetApi.class);
                    Call<GetDiscontsBean> call = userApi.saveAddRsShopUserDiscountCouponEntity(
                            discountCode,
                            goodsCode,
                            loginBean.getObj().getCode()
                    );
                    call.enqueue(new Callback<GetDiscontsBean>() {
                        @Override
                        public void onResponse(Call<GetDiscontsBean> call, Response<GetDiscontsBean> response) {
                            ToolAlert.closeLoading();
                            // A null body closes the loading indicator with no toast; otherwise
                            // the server's message is shown whenever the claim is not a success.
                            if (null != response.body()) {
                                if (response.body().getReturnCode().equals("SUCCESS")) {
                                    ToastUtil.showToast("领取成功");
                                } else {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<GetDiscontsBean> call, Throwable t) {
                            ToolAlert.closeLoading();
                            ToastUtil.showToast("领取失败");
                        }
                    });

                }
            });
            return convertView;
        }

        class ViewHolder0 {

            @Bind(R.id.tvDiscontsContent)
            TextView tvDiscontsContent;
            @Bind(R.id.butSubmit)
            Button butSubmit;

            ViewHolder0(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    String urlPath = NetAddress.BASE_URL + "detail?code=";
}
