/*
 * Drug store home page: whenever the fragment becomes visible it starts three independent
 * requests, for the like list, the category menu and the banner pictures. Each success callback
 * stores its data in a field and posts a delayed message to mHandler. The handler refreshes the
 * matching view only while the view exists and the page is user-visible. The menu is split into
 * ViewPager pages of eight, the like list shows at most three rows through ShopAdapter, and the
 * search row opens the search screen. Views are bound in onCreateView and unbound in
 * onDestroyView, so refreshes must fall between the two.
 */
package com.ralrobex.benefit.module.drugstore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseFragment;
import com.ralrobex.benefit.bean.BannerPicBean;
import com.ralrobex.benefit.bean.ShopClassMenuBean;
import com.ralrobex.benefit.bean.ShopLikeDBean;
import com.ralrobex.benefit.module.shop.GoodsDetailActivity;
import com.ralrobex.benefit.module.shop.GoodsSerchActivity;
import com.ralrobex.benefit.module.shop.shopclass.ShopClassFirstFragment;
import com.ralrobex.benefit.module.shop.shopclass.ShopClassSecondFragment;
import com.ralrobex.benefit.module.shop.shopclass.ShopClassThritFragment;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.network.WebNetworkPageActivity;
import com.ralrobex.benefit.utils.LogUtil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.PullToFresh;
import com.ralrobex.benefit.widget.banner.GlideImageLoader;
import com.viewpagerindicator.CirclePageIndicator;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DrugStoreFragment extends BaseFragment {


    @Bind(R.id.banner)
    Banner banner;

    @Bind(R.id.pull_refresh_list)
    PullToFresh pullRefreshList;

    @Bind(R.id.vpShopMenu)
    ViewPager vpShopMenu;
    FunctionAdapter functionAdapter;
    /**
     * Pages for vpShopMenu, read by FunctionAdapter; rebuilt from scratch on every menu refresh,
     * so it holds one to three fragments.
     */
    List<Fragment> PageFragmentList;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;

    ShopAdapter shopAdapter;
    @Bind(R.id.laySerch)
    LinearLayout laySerch;
    View mView;
    ScrollView myScrollView;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = View.inflate(getActivity(), R.layout.drug_store_fragment_layout, null);
        // Binding fills the @Bind fields that mHandler later writes to, so it must run before any
        // refresh message is handled.
        ButterKnife.bind(this, mView);
        myScrollView = mView.findViewById(R.id.myScrollView);
        return mView;
    }


    /**
     * Splits menuList into pages of eight: the first page is handed the whole menuList, the second
     * gets indices 8 to 15 and the third gets 16 onward. For 20 entries that gives three pages,
     * the second with 8 items and the third with 4. For 12 entries it gives two pages, the second
     * holding indices 8 to 11, and for 8 or fewer a single page. menuList must already be set,
     * which getMenu does before posting REFRESH_MENU.
     */
    private void onViewPageData() {
        PageFragmentList = new ArrayList<>();
        // Index 8 is the first entry past page one, so both loops below start from it.
        int i = 8;
        List<ShopClassMenuBean.DataBean> secondPageMenuList = new ArrayList<>();
        List<ShopClassMenuBean.DataBean> thirdPageMenuList = new ArrayList<>();
        if (menuList.size() > 8) {
            if (menuList.size() > 16) {

                while (i < 16) {
                    secondPageMenuList.add(menuList.get(i));
                    i++;
                }

                for (int k = 16; k < menuList.size(); k++) {
                    thirdPageMenuList.add(menuList.get(k));
                }
                PageFragmentList.add(new ShopClassFirstFragment(menuList, false));
                PageFragmentList.add(new ShopClassSecondFragment(secondPageMenuList, false));
                PageFragmentList.add(new ShopClassThritFragment(thirdPageMenuList, false));
            } else {
                while (i < menuList.size()) {
                    secondPageMenuList.add(menuList.get(i));
                    i++;
                }
                PageFragmentList.add(new ShopClassFirstFragment(menuList, false));
                PageFragmentList.add(new ShopClassSecondFragment(secondPageMenuList, false));
            }
        } else {
            PageFragmentList.add(new ShopClassFirstFragment(menuList, false));
        }
        // The adapter uses the child fragment manager, so the menu pages are nested in this
        // fragment and follow its lifecycle.
        functionAdapter = new FunctionAdapter(getChildFragmentManager());
        vpShopMenu.setAdapter(functionAdapter);
        vpShopMenu.setCurrentItem(0);
        vpShopMenu.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setViewPager needs the pager to have an adapter already, so the indicator is attached
        // only after setAdapter.
        indicator.setViewPager(vpShopMenu);
    }

    /**
     * Banner records from the last successful response; list_path holds their image URLs in the
     * same order, so one banner position indexes both.
     */
    List<BannerPicBean.DataBean> dataList;
    List<String> list_path = new ArrayList<>();
    /**
     * Message codes for mHandler: REFRESH_UI_START refreshes the banner, REFRESH_UI_END the like
     * list and REFRESH_MENU the menu pager. DELAY_TIME is the 500 ms wait before each is handled.
     */
    final int REFRESH_UI_START = 0;
    final int REFRESH_UI_END = 1;
    final int DELAY_TIME = 500;
    final int REFRESH_MENU = 3;

    /**
     * Shows the loading dialog and requests the banner pictures. The dialog is closed in every
     * outcome: by the failure callback, by the error branch, or by mHandler once the banner
     * message is handled.
     */
    private void onShowPic() {
        ToolAlert.loading(getContext());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi iNetApi = retrofit.create(INetApi.class);
        Call<BannerPicBean> call = iNetApi.getBannerPic(2);
        call.enqueue(new Callback<BannerPicBean>() {
            @Override
            public void onResponse(Call<BannerPicBean> call, Response<BannerPicBean> response) {
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    dataList = response.body().getData();
                    // Clearing first keeps repeat visits from stacking duplicate URLs onto the
                    // banner.
                    if (list_path != null) {
                        list_path.clear();
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }
                    // The banner is drawn on the handler after the delay, not here, so the view
                    // and visibility checks in handleMessage apply to it.
                    mHandler.sendEmptyMessageDelayed(REFRESH_UI_START, DELAY_TIME);
                } else {
                    ToolAlert.closeLoading();
                    // A null body gets a generic network-check toast; otherwise the server's own
                    // message is shown.
                    ToastUtil.showToast(response.body() == null ? "请检查网络连接" : response.body().getMessage());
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
     * Requests the category menu without a loading dialog. On success it stores menuList and posts
     * REFRESH_MENU, while failures and non-success replies leave the menu as it was.
     */
    public void getMenu() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Log.e("SS", "SDA");
        INetApi iNetApi = retrofit.create(INetApi.class);
        Call<ShopClassMenuBean> call = iNetApi.getShopClassMenuList(0);
        call.enqueue(new Callback<ShopClassMenuBean>() {
            @Override
            public void onResponse(Call<ShopClassMenuBean> call, Response<ShopClassMenuBean> response) {
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    menuList = response.body().getData();
                    mHandler.sendEmptyMessageDelayed(REFRESH_MENU, DELAY_TIME);
                }
            }

            @Override
            public void onFailure(Call<ShopClassMenuBean> call, Throwable t) {

            }
        });
    }


    List<ShopLikeDBean.DataBean> likeList;

    /**
     * Requests the like list. On success it stores likeList and posts REFRESH_UI_END, and any
     * failure is silently dropped.
     */
    public void getLike() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi iNetApi = retrofit.create(INetApi.class);
        Call<ShopLikeDBean> call = iNetApi.getShopLikeThings(0);
        call.enqueue(new Callback<ShopLikeDBean>() {
            @Override
            public void onResponse(Call<ShopLikeDBean> call, Response<ShopLikeDBean> response) {
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    likeList = response.body().getData();
                    mHandler.sendEmptyMessageDelayed(REFRESH_UI_END, DELAY_TIME);
                }
            }

            @Override
            public void onFailure(Call<ShopLikeDBean> call, Throwable t) {

            }
        });
    }

    List<ShopClassMenuBean.DataBean> menuList;
    /**
     * 刷新轮播图、推荐列表和分类菜单
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // an answer that came after the page's view was destroyed has nothing to refresh
            if (getView() == null) {
                return;
            }
            switch (msg.what) {
                case REFRESH_UI_START:
                    // If the page is not user-visible, the banner message is re-posted every 500
                    // ms until it is; for example, a page hidden for two seconds retries about
                    // four times. The loading dialog is closed on the first pass either way.
                    if (getUserVisibleHint()) {
                        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(list_path);
                        banner.setIndicatorGravity(BannerConfig.RIGHT);
                        banner.setDelayTime(3000);
                        banner.isAutoPlay(true);
                        banner.start();
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // position indexes dataList because list_path was built from it in
                                // the same order. The link goes to the web page screen under the
                                // extra key WebNetworkPageActivity.
                                if (dataList.size() > 0) {
                                    Intent intent = new Intent(getActivity(), WebNetworkPageActivity.class);
                                    intent.putExtra("WebNetworkPageActivity", dataList.get(position).getHerf_url());
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        mHandler.sendEmptyMessageDelayed(REFRESH_UI_START, DELAY_TIME);
                    }
                    ToolAlert.closeLoading();
                    break;
                case REFRESH_UI_END:
                    if (getUserVisibleHint()) {
                        // The adapter is built once and afterwards only given the new list, so
                        // repeat refreshes keep one instance.
                        if (shopAdapter == null) {
                            shopAdapter = new ShopAdapter(getActivity(), likeList);
                        } else {
                            shopAdapter.onChangData(likeList);
                        }
                        pullRefreshList.setAdapter(shopAdapter);
                        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent it = new Intent(getActivity(), GoodsDetailActivity.class);
                                // Reads the fragment's likeList, the same list just handed to the
                                // adapter, so a row's position maps to its item.
                                it.putExtra("goodsCode", likeList.get(position).getCode());
                                startActivity(it);
                                LogUtil.e("sdasdada点击了");
                            }
                        });
                        pullRefreshList.setFocusable(false);
                        myScrollView.smoothScrollTo(0,20);
                    }
                    break;
                case REFRESH_MENU:
                    // Unlike the banner, a menu or like-list message that arrives while the page
                    // is hidden is dropped, not retried; the next change to visible requests the
                    // data again.
                    if (getUserVisibleHint())
                        onViewPageData();
                    break;
            }
        }
    };


    /**
     * Serves PageFragmentList to vpShopMenu. It reads the outer field on each call, so the count
     * follows the latest split of the menu.
     */
    class FunctionAdapter extends FragmentPagerAdapter {

        public FunctionAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PageFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return PageFragmentList.size();
        }
    }

    /**
     * Shows the like list as rows of picture, title, description, price and stock, reusing
     * recycled rows through ViewHolder.
     */
    class ShopAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;
        List<ShopLikeDBean.DataBean> likeList;

        public ShopAdapter(Context mContext, List<ShopLikeDBean.DataBean> likeList) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
            this.likeList = likeList;
        }

        public void onChangData(List<ShopLikeDBean.DataBean> likeList) {
            this.likeList = likeList;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Caps the list at three rows: five items show three rows, and two items show two.
            if (likeList.size() <= 3) {
                return likeList.size();
            } else {
                return 3;
            }
        }


        @Override
        public Object getItem(int position) {
            return likeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its holder in its tag. A new row is inflated without
            // attaching it to the parent, and its holder is stored in the tag for later reuse.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_shop_like_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.tvTitle.setText(likeList.get(position).getName());
            holder.tvContent.setText(likeList.get(position).getBase_describe());
            RequestOptions requestOptions = new RequestOptions();
            // The placeholder image fills the picture slot until Glide finishes loading the item's
            // image.
            requestOptions.placeholder(R.mipmap.default_pic);
            Glide.with(mContext).load(likeList.get(position).getImgUrl()).apply(requestOptions).into(holder.imPic);
            holder.tvPrice.setText("￥" + likeList.get(position).getPrice());
            holder.tvNumber.setText("库存" + likeList.get(position).getSurplus_num());

            return convertView;
        }

        /**
         * Holds one row's views; its constructor binds them from the row layout by id.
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

    /**
     * Opens the goods search screen with type 0; the view binder attaches this to the search row
     * with a debounced click.
     */
    @OnClick(R.id.laySerch)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), GoodsSerchActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }


    /**
     * Overrides BaseFragment's visibility hook. Every switch to visible starts all three requests
     * again, so each visit reloads the page, and the replies may come back in any order.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            LogUtil.e("dui的+药");
            getLike();
            getMenu();
            onShowPic();
        } else {
            LogUtil.e("错的+药");
        }
    }

    /**
     * Unbinding sets the bound views to null; messages that arrive later find getView() null and
     * return before touching them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
