/*
 * Shows the signed-in user's cart for one of two tabs and lets the user tick items, change
 * quantities, pick one coupon per item and delete items, then passes the ticked items to
 * OrderAccountActivity. onResume resets to the type 1 tab and starts two Retrofit requests:
 * coupons go into discontsList and cart items into shopCarGoodsList. MyAdapter draws
 * shopCarGoodsList and writes selection, quantity and coupon choices back into its items. Every
 * change posts REFRESH_UI_START to mHandler, which recomputes the total from those items and syncs
 * the select-all button, so shopCarGoodsList is the one state that all parts read and write.
 */
package com.ralrobex.benefit.module.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.DetGoodsBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.ShopCarDELBean;
import com.ralrobex.benefit.bean.ShopCarListBean;
import com.ralrobex.benefit.bean.UserDiscontsBean;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.DoubleStringUntil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShopCarActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.buttonSubmit)
    Button buttonSubmit;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.tvShopCar)
    TextView tvShopCar;
    @Bind(R.id.tvDrugCar)
    TextView tvDrugCar;
    @Bind(R.id.tvShopCarLine)
    TextView tvShopCarLine;
    @Bind(R.id.tvDrugCarLine)
    TextView tvDrugCarLine;

    /**
     * Recreated in every onResume, together with shopCarGoodsList.
     */
    MyAdapter myAdapter;
    /**
     * Items of the current tab. Each item carries its own select flag, quantity, chosen coupon
     * code and amount, and coupon dialog index. Each successful initData response replaces the
     * whole list, which drops local selections.
     */
    List<ShopCarListBean.DataBean> shopCarGoodsList;
    /**
     * Coupons of the user, loaded by onGetDiscont. It stays null until that request succeeds, and
     * while it is null rows get no automatic coupon.
     */
    List<UserDiscontsBean.DataBean> discontsList;
    /**
     * Holds the last coupon dialog built by the tvDisconts handler.
     */
    MaterialDialog dialog;
    RadioButton RballChoose;
    MaterialDialog.Builder materialDialog;
    /**
     * The only message code mHandler acts on.
     */
    final int REFRESH_UI_START = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        ButterKnife.bind(this);
        title.setTitle("购物车");
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        // onCreate keeps running after overlay, so the rest of setup happens even when no user is
        // stored.
        if (loginBean == null) {
            overlay(LoginActivity.class);
        }
        // RballChoose has no @Bind, so it is looked up by hand. Its click toggles selectFlag
        // instead of reading the button's own checked state.
        RballChoose = findViewById(R.id.RballChoose);
        RballChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectFlag) {
                    selectFlag = true;
                    RballChoose.setChecked(true);
                    // Depends on shopCarGoodsList, which onResume creates before any click can
                    // arrive.
                    for (int i = 0; i < shopCarGoodsList.size(); i++) {
                        shopCarGoodsList.get(i).setIs_select(1);
                    }
                } else {
                    selectFlag = false;
                    RballChoose.setChecked(false);
                    for (int i = 0; i < shopCarGoodsList.size(); i++) {
                        shopCarGoodsList.get(i).setIs_select(0);

                    }
                }
                // The total is recomputed on the handler after this click returns, and
                // notifyDataSetChanged redraws each row's checkbox from the new flags.
                mHandler.sendEmptyMessage(REFRESH_UI_START);
                myAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The coupon and cart requests run at the same time. Each response calls
        // notifyDataSetChanged, so rows pick up whichever data has arrived.
        onGetDiscont();
        // Every resume returns to the type 1 tab and its colors, whatever tab was shown before.
        type = 1;
        tvShopCar.setTextColor(getResources().getColor(R.color.colorTextRed));
        tvShopCarLine.setBackgroundResource(R.color.colorTextRed);
        tvDrugCar.setTextColor(getResources().getColor(R.color.colorPicGray));
        tvDrugCarLine.setBackgroundResource(R.color.white);
        // The fresh empty list and adapter make the ListView show nothing until initData answers,
        // and all earlier selections and coupon choices are lost.
        shopCarGoodsList = new ArrayList<>();
        myAdapter = new MyAdapter(getApplicationContext());
        list.setAdapter(myAdapter);
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new MaterialDialog.Builder(ShopCarActivity.this)
                        .title("提示")
                        .content("您确定删除此商品吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ToolAlert.loading(ShopCarActivity.this);
                                Retrofit retrofit = new Retrofit.Builder()
                                        .baseUrl(NetAddress.BASE_URL)
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .build();
                                INetApi userApi = retrofit.create(INetApi.class);
                                // position is the row index at the time of the long press; the
                                // item code is read only when the user confirms.
                                Call<DetGoodsBean> call = userApi.deleteRsShopCartEntity(
                                        shopCarGoodsList.get(position).getCode());
                                call.enqueue(new Callback<DetGoodsBean>() {
                                    @Override
                                    public void onResponse(Call<DetGoodsBean> call, Response<DetGoodsBean> response) {
                                        ToolAlert.closeLoading();
                                        // A missing body and a non-SUCCESS code are both treated
                                        // as failure; the row then stays as it is.
                                        if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                                            ToastUtil.showToast("商品已删除");
                                            // Reloads the whole cart from the server instead of
                                            // removing the row locally.
                                            initData();
                                        } else {
                                            ToastUtil.showToast("商品删除失败");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<DetGoodsBean> call, Throwable t) {
                                        ToolAlert.closeLoading();
                                        ToastUtil.showToast("商品删除失败");
                                    }
                                });
                            }
                        })
                        .show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        initData();
    }

    /**
     * Loads the user's coupons, showing a loading indicator that is closed on any response and on
     * failure. Unlike initData, it shows a toast when no user is stored.
     */
    private void onGetDiscont() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        } else {
            ToolAlert.loading(ShopCarActivity.this);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            Call<UserDiscontsBean> call = userApi.getRsShopUserDiscountCouponList(
                    loginBean.getObj().getCode(), 0);
            call.enqueue(new Callback<UserDiscontsBean>() {
                @Override
                public void onResponse(Call<UserDiscontsBean> call, Response<UserDiscontsBean> response) {
                    ToolAlert.closeLoading();
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        // Redrawing lets rows without a coupon code run their automatic match;
                        // items that already have a code keep it.
                        discontsList = response.body().getData();
                        myAdapter.notifyDataSetChanged();
                    } else if (response.body() != null) {
                        ToastUtil.showToast(response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<UserDiscontsBean> call, Throwable t) {
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("网络异常，请检查网络连接");
                }
            });
        }

    }

    /**
     * Fetches the cart for the tab held in type. It does nothing without a stored user. On success
     * the list is replaced, rows are redrawn and the total is recalculated. On failure the old
     * list stays and only a toast is shown.
     */
    private void initData() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean != null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            Call<ShopCarListBean> call = userApi.getRsShopCartList(loginBean.getObj().getCode(),
                    "s.goods_code", type);
            call.enqueue(new Callback<ShopCarListBean>() {
                @Override
                public void onResponse(Call<ShopCarListBean> call, Response<ShopCarListBean> response) {
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        shopCarGoodsList = response.body().getData();
                        myAdapter.notifyDataSetChanged();
                        // This runs after the list is replaced, so the recount reads the new
                        // items.
                        mHandler.sendEmptyMessage(REFRESH_UI_START);
                    }
                }

                @Override
                public void onFailure(Call<ShopCarListBean> call, Throwable t) {
                    ToastUtil.showToast("数据加载失败");
                }
            });
        }


    }

    // Recalculates the total of the selected items and syncs the select-all button
    private Handler mHandler = new Handler() {
        // Example: a selected item with num 2, price 10.0, a coupon code and disconts_price 3.0,
        // plus an unselected item with num 1 and price 5.0, give totalPrice 2 * 10.0 - 3.0 = 17.0
        // and leave RballChoose unchecked.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI_START: {
                    int selectedCount = 0;
                    double totalPrice = 0.00;
                    // Select-all ends up checked only when every item is selected. Any unselected
                    // item clears it, and after that a selected item could set it only when
                    // selectedCount reached the list size, which is then impossible. An empty list
                    // leaves the button unchanged and shows a total of 0.
                    for (int i = 0; i < shopCarGoodsList.size(); i++) {
                        if (shopCarGoodsList.get(i).getIs_select() == 1) {
                            selectedCount = selectedCount + 1;
                            double price = shopCarGoodsList.get(i).getPrice();
                            totalPrice = totalPrice + (shopCarGoodsList.get(i).getNum() * price);
                            // The coupon amount is subtracted once per item, not per unit, and
                            // only while the item is selected.
                            if (!ToolString.isEmpty(shopCarGoodsList.get(i).getDisconts_code())) {
                                totalPrice = totalPrice - shopCarGoodsList.get(i).getDisconts_price();
                            }
                            if (selectedCount == shopCarGoodsList.size()) {
                                RballChoose.setChecked(true);
                                selectFlag = true;
                            }
                        } else {
                            RballChoose.setChecked(false);
                            selectFlag = false;
                        }
                    }
                    // onViewClicked later forwards this exact text to the order screen.
                    tvPrice.setText(DoubleStringUntil.formatDouble3(totalPrice));
                    break;
                }
            }
        }

        ;
    };

    @OnClick(R.id.buttonSubmit)
    public void onViewClicked() {
        // Sends only the ticked items, in list order, with the tab type and the shown total text.
        // The Intent is built first, and nothing starts when no item is ticked.
        Intent it = new Intent(ShopCarActivity.this, OrderAccountActivity.class);
        List<ShopCarListBean.DataBean> selectedGoodsList = new ArrayList<>();
        for (int i = 0; i < shopCarGoodsList.size(); i++) {
            if (shopCarGoodsList.get(i).getIs_select() == 1) {
                selectedGoodsList.add(shopCarGoodsList.get(i));
            }
        }
        it.putExtra("type", type);
        // The cast works because selectedGoodsList is an ArrayList; its items must also be
        // Serializable for the extra to be written.
        it.putExtra("shopCarGoodsList", (Serializable) selectedGoodsList);
        it.putExtra("tvPrice", tvPrice.getText().toString());
        if (selectedGoodsList.size() > 0) {
            startActivity(it);

        } else {
            ToastUtil.showToast("请先选择商品");
        }

    }

    /**
     * Tab selector sent with the cart request and to the order screen. It is 1 after onResume or
     * tvShopCar and 0 after tvDrugCar; the initial 0 is overwritten by onResume before the first
     * initData.
     */
    int type = 0;

    /**
     * Switching tabs reloads from the server, and the previous tab's list stays visible until the
     * response replaces it.
     */
    @OnClick({R.id.tvShopCar, R.id.tvDrugCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvShopCar:
                type = 1;
                initData();
                tvShopCar.setTextColor(getResources().getColor(R.color.colorTextRed));
                tvShopCarLine.setBackgroundResource(R.color.colorTextRed);
                tvDrugCar.setTextColor(getResources().getColor(R.color.colorPicGray));
                tvDrugCarLine.setBackgroundResource(R.color.white);
                break;
            case R.id.tvDrugCar:
                type = 0;
                initData();
                tvShopCar.setTextColor(getResources().getColor(R.color.colorPicGray));
                tvShopCarLine.setBackgroundResource(R.color.white);
                tvDrugCar.setTextColor(getResources().getColor(R.color.colorTextRed));
                tvDrugCarLine.setBackgroundResource(R.color.colorTextRed);
                break;
        }
    }

    /**
     * Mirrors whether select-all is on. RballChoose clicks and the handler's recount both set it,
     * so the next click toggles from the state on screen.
     */
    boolean selectFlag = false;

    /**
     * Reads the activity's shopCarGoodsList on every call, so assigning a new list and calling
     * notifyDataSetChanged is enough to show it; the field must not be null when the ListView asks
     * for the count.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public MyAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return shopCarGoodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return shopCarGoodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply positions.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows carry their ViewHolder as the tag, so the view lookup runs only once
            // for each inflated row.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_shop_car, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            RequestOptions requestOptions = new RequestOptions();
            // The placeholder is shown while Glide loads the item image.
            requestOptions.placeholder(R.mipmap.default_pic);
            Glide.with(mContext).load(shopCarGoodsList.get(position).getImg_url())
                    .apply(requestOptions).into(holder.imgPic);
            holder.tvTitle.setText(shopCarGoodsList.get(position).getGoods_code_name());
            holder.tvPrice.setText("￥" + DoubleStringUntil.formatDouble3(shopCarGoodsList.get(position).getPrice()));
            holder.tvNum.setText(shopCarGoodsList.get(position).getNum() + "");
            // A new listener is set on every bind, replacing the one left from this row's previous
            // position.
            holder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's fields are filled before show: etDialogNum starts at the item's
                    // current quantity with the cursor at its end, and the minus and plus labels
                    // change only that text. The server is called only when the positive button is
                    // pressed.
                    MaterialDialog dialog = new MaterialDialog.Builder(ShopCarActivity.this)
                            .title("修改购买数量")
                            .titleGravity(GravityEnum.CENTER)
                            .customView(R.layout.item_shopcar_add_num_dialog, true)
                            .positiveText("确定")
                            .btnSelector(R.color.colorTextRed, DialogAction.POSITIVE)
                            .positiveColorRes(R.color.white).backgroundColorRes(R.color.white)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    EditText editText = dialog.getCustomView().findViewById(R.id.etDialogNum);
                                    String numStr = editText.getText().toString().trim();
                                    // Empty input closes the dialog without a request.
                                    if (!ToolString.isEmpty(numStr)) {
                                        final int num = Integer.valueOf(numStr);
                                        Retrofit retrofit = new Retrofit.Builder()
                                                .baseUrl(NetAddress.BASE_URL)
                                                .addConverterFactory(GsonConverterFactory.create())
                                                .build();
                                        INetApi userApi = retrofit.create(INetApi.class);
                                        // The quantity is set locally only after the server
                                        // returns SUCCESS, followed by a redraw and a recount.
                                        Call<ShopCarDELBean> call = userApi.changeRsShopCartEntity(
                                                shopCarGoodsList.get(position).getCode(), 3, num);
                                        call.enqueue(new Callback<ShopCarDELBean>() {
                                            @Override
                                            public void onResponse(Call<ShopCarDELBean> call, Response<ShopCarDELBean> response) {
                                                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                                                    shopCarGoodsList.get(position).setNum(num);
                                                    notifyDataSetChanged();
                                                    mHandler.sendEmptyMessage(REFRESH_UI_START);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ShopCarDELBean> call, Throwable t) {

                                            }
                                        });
                                    }
                                }


                            })
                            .neutralText("取消")
                            .build();
                    View view = dialog.getCustomView();
                    final EditText num = view.findViewById(R.id.etDialogNum);
                    num.setText("" + shopCarGoodsList.get(position).getNum());
                    TextView add = view.findViewById(R.id.tvDialogAdd);
                    TextView del = view.findViewById(R.id.tvDialogDel);
                    num.setSelection(num.getText().toString().length());
                    del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String numStr = num.getText().toString().trim();
                            if (!ToolString.isEmpty(numStr)) {
                                int nums = Integer.valueOf(numStr);
                                // The decrement stops at 0, so this button never makes the field
                                // negative.
                                if (nums >= 1) {
                                    nums = nums - 1;
                                    num.setText(nums + "");
                                }
                            }
                        }
                    });
                    add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String numStr = num.getText().toString().trim();
                            if (!ToolString.isEmpty(numStr)) {
                                int nums = Integer.valueOf(numStr);
                                // No upper bound is applied here.
                                nums = nums + 1;
                                num.setText(nums + "");
                            }
                        }
                    });
                    dialog.show();
                }

                private void popSoftkeyboardInAlertDialog(Context mContext, EditText editText) {
                    editText.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            });
            // Automatic coupon: for an item with no coupon code, the first coupon in discontsList
            // with the same goods_code is written into the item, so later redraws take the else
            // branch and keep it. discontsDou, discontsCode and discontsStr only carry values
            // within this step.
            if (ToolString.isEmpty(shopCarGoodsList.get(position).getDisconts_code())) {
                if (discontsList != null) {
                    for (int i = 0; i < discontsList.size(); i++) {
                        if (shopCarGoodsList.get(position).getGoods_code().equals(discontsList.get(i).getGoods_code())) {
                            discontsDou = discontsList.get(i).getDiscount_amount();
                            discontsCode = discontsList.get(i).getDiscount_coupon_code();
                            discontsStr = "优惠：" + discontsList.get(i).getDiscount_amount();
                            holder.tvDisconts.setText(discontsStr);
                            shopCarGoodsList.get(position).setDisconts_code(discontsCode);
                            shopCarGoodsList.get(position).setDisconts_price(discontsDou);
                            break;
                        }
                    }
                }

            } else {
                // Shows the stored amount, whether it came from the automatic match or from the
                // dialog.
                holder.tvDisconts.setText("优惠：" + shopCarGoodsList.get(position).getDisconts_price());
            }
            // Final copy so the dialog callback can update this row's label.
            final ViewHolder holderRef = holder;
            holder.tvDisconts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item and itemcode are rebuilt on every tap as parallel lists of amount text
                    // and coupon code for this item's goods_code, so index which in the callback
                    // picks the matching code.
                    if (item.size() > 0) {
                        item.clear();
                        itemcode.clear();
                    }
                    if (discontsList != null) {
                        for (int i = 0; i < discontsList.size(); i++) {
                            if (shopCarGoodsList.get(position).getGoods_code().equals(discontsList.get(i).getGoods_code())) {
                                item.add(discontsList.get(i).getDiscount_amount() + "");
                                itemcode.add(discontsList.get(i).getDiscount_coupon_code());
                            }
                        }
                    }
                    materialDialog = new MaterialDialog.Builder(ShopCarActivity.this);
                    materialDialog.title("选择优惠券")
                            .items(item)
                            .itemsCallbackSingleChoice(-1,
                                    new MaterialDialog.ListCallbackSingleChoice() {
                                        @Override
                                        public boolean onSelection(MaterialDialog dialog, View view,
                                                                   int which, CharSequence text) {
                                            // The index is stored so that reopening this item's
                                            // dialog preselects it; returning true accepts the
                                            // selection.
                                            shopCarGoodsList.get(position).setIndex(which);
                                            holderRef.tvDisconts.setText("优惠：" + text.toString());
                                            shopCarGoodsList.get(position).setDisconts_code(itemcode.get(which));
                                            // The amount is parsed back from the shown text, so
                                            // "5.0" becomes 5.0; the list text and this parse must
                                            // keep the same number format.
                                            shopCarGoodsList.get(position).setDisconts_price(Double.valueOf(text.toString()));
                                            mHandler.sendEmptyMessage(REFRESH_UI_START);
                                            return true;
                                        }
                                    })
                            .positiveText("确定");
                    dialog = materialDialog.build();
                    dialog.setSelectedIndex(shopCarGoodsList.get(position).getIndex());
                    dialog.show();
                }
            });
            // The listener is removed before setChecked so that restoring this position's state on
            // a recycled row does not fire the previous position's listener and overwrite that
            // item's flag.
            holder.checkbox.setOnCheckedChangeListener(null);
            if (shopCarGoodsList.get(position).getIs_select() == 1) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        //选中
                        shopCarGoodsList.get(position).setIs_select(1);
                    } else {
                        shopCarGoodsList.get(position).setIs_select(0);
                    }
                    mHandler.sendEmptyMessage(REFRESH_UI_START);
                }
            });
            // Plus sends the item code with 0 and 1, and adds one to the local quantity only on
            // SUCCESS; a failure is only logged.
            holder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(NetAddress.BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    INetApi userApi = retrofit.create(INetApi.class);
                    Call<ShopCarDELBean> call = userApi.changeRsShopCartEntity(
                            shopCarGoodsList.get(position).getCode(), 0, 1);
                    call.enqueue(new Callback<ShopCarDELBean>() {
                        @Override
                        public void onResponse(Call<ShopCarDELBean> call, Response<ShopCarDELBean> response) {
                            if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                                shopCarGoodsList.get(position).setNum(shopCarGoodsList.get(position).getNum() + 1);
                                notifyDataSetChanged();
                                mHandler.sendEmptyMessage(REFRESH_UI_START);
                            }
                        }

                        @Override
                        public void onFailure(Call<ShopCarDELBean> call, Throwable t) {
                            Log.e("onFailure: ", "s");
                        }
                    });
                }
            });
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On SUCCESS, if the quantity was 1 the whole cart is reloaded instead of
                    // being set to 0 locally; otherwise num drops by one. Example: num 3 becomes 2
                    // with a redraw and recount, while num 1 triggers initData.
                    if (shopCarGoodsList.get(position).getNum() >= 1) {
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(NetAddress.BASE_URL)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        INetApi userApi = retrofit.create(INetApi.class);
                        Call<ShopCarDELBean> call = userApi.changeRsShopCartEntity(
                                shopCarGoodsList.get(position).getCode(), 1, 1);
                        call.enqueue(new Callback<ShopCarDELBean>() {
                            @Override
                            public void onResponse(Call<ShopCarDELBean> call, Response<ShopCarDELBean> response) {
                                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                                    if ((shopCarGoodsList.get(position).getNum() - 1) == 0) {
                                        initData();
                                    } else {
                                        shopCarGoodsList.get(position).setNum(shopCarGoodsList.get(position).getNum() - 1);
                                        notifyDataSetChanged();
                                        mHandler.sendEmptyMessage(REFRESH_UI_START);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ShopCarDELBean> call, Throwable t) {

                            }
                        });
                    }
                }
            });
            return convertView;
        }

        /**
         * Holds one row's views; the constructor fills the fields through ButterKnife using the
         * row's binder.
         */
        class ViewHolder {
            @Bind(R.id.checkbox)
            CheckBox checkbox;
            @Bind(R.id.imgPic)
            ImageView imgPic;
            @Bind(R.id.tvTitle)
            TextView tvTitle;
            @Bind(R.id.tvPrice)
            TextView tvPrice;
            @Bind(R.id.tvAdd)
            TextView tvAdd;
            @Bind(R.id.tvNum)
            TextView tvNum;
            @Bind(R.id.tvDel)
            TextView tvDel;
            @Bind(R.id.tvDisconts)
            TextView tvDisconts;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Parallel lists for the coupon dialog, with the amount text and the coupon code at the same
     * index. All rows share them, and each tap rebuilds them.
     */
    List<String> item = new ArrayList<>();
    List<String> itemcode = new ArrayList<>();
    /**
     * Carry the last automatic coupon match in getView; they are read only within that same step.
     */
    String discontsStr = "";
    double discontsDou = 0.0;
    String discontsCode = "";

}
