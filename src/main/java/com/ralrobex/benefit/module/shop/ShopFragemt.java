/*
 * Runs the shop tab: each time it becomes visible it sends three asynchronous requests, for banner
 * pictures, category menu and featured goods. A successful callback stores its data in a field and
 * posts a delayed message to mHandler. The handler then fills the banner, builds the menu pager or
 * attaches the goods list, but only while the view exists and the fragment is the visible tab.
 * ButterKnife binds the views in onCreateView and clears them in onDestroyView, and the handler
 * checks for a live view before touching any of them.
 */
package com.ralrobex.benefit.module.shop;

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
import com.ralrobex.benefit.module.shop.shopclass.ShopClassFirstFragment;
import com.ralrobex.benefit.module.shop.shopclass.ShopClassSecondFragment;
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
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShopFragemt extends BaseFragment {
    /**
     * Banner image URLs kept in the same order as dataList, so a banner position indexes both
     * lists.
     */
    List<String> list_path = new ArrayList<>();
    private Handler mHandler;
    /**
     * Message codes for mHandler: REFRESH_UI_START fills the banner, REFRESH_UI_END the goods list
     * and REFRESH_MENU the category pager.
     */
    final int REFRESH_UI_START = 0;
    List<ShopClassMenuBean.DataBean> menuList;
    List<ShopLikeDBean.DataBean> likeList;
    final int REFRESH_UI_END = 1;
    /**
     * Milliseconds every success callback waits before its message is handled.
     */
    final int DELAY_TIME = 500;
    final int REFRESH_MENU = 3;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.pull_refresh_list)
    PullToFresh pullRefreshList;
    @Bind(R.id.vpShopMenu)
    ViewPager vpShopMenu;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    /**
     * Pages served by FunctionAdapter; onViewPageData rebuilds this list each time menu data
     * arrives.
     */
    List<Fragment> PageFragmentList;
    FunctionAdapter functionAdapter;
    @Bind(R.id.laySerch)
    LinearLayout laySerch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView is the source ButterKnife searches for the @Bind ids, and the view later returned
        // by getView.
        mView = View.inflate(getActivity(), R.layout.shop_layout, null);
        ButterKnife.bind(this, mView);
        return mView;
    }
    List<BannerPicBean.DataBean> dataList;
    View mView;

    public ShopFragemt() {
        // Created with no explicit looper, so the handler runs on the thread that constructed the
        // fragment; all view updates from the network callbacks pass through here.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages are delayed and can arrive after onDestroyView, when the bound fields
                // are null; with no view the message is dropped.
                if (getView() == null) return;
                switch (msg.what) {
                    case REFRESH_UI_START:
                        // Only the banner case re-posts itself every DELAY_TIME ms until the tab
                        // is visible; the menu and goods cases simply drop the update when hidden.
                        if (getUserVisibleHint()) {
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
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
                                    // dataList produced list_path, so the clicked position picks
                                    // the matching item, whose link is passed to the web page
                                    // screen under the extra key WebNetworkPageActivity.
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
                        // Runs on both branches, so the indicator opened by onShowPic closes even
                        // while the banner is still waiting to be shown.
                        ToolAlert.closeLoading();
                        break;

                    case REFRESH_UI_END:

                        if (getUserVisibleHint()) {
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                            // A new adapter is built from the current likeList on every refresh;
                            // it holds its own reference to that list.
                            shopAdapter = new ShopAdapter(getContext(), likeList);
                            pullRefreshList.setAdapter(shopAdapter);
                            pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Nothing in this class sets flagGoods to true, so a tap opens
                                    // the goods detail screen; position is at most 2, because the
                                    // adapter shows three items at most.
                                    if (flagGoods) {
                                        ToastUtil.showToast("招商进行中");
                                    } else {
                                        Intent it = new Intent(getActivity(), GoodsDetailActivity.class);
                                        it.putExtra("goodsCode", likeList.get(position).getCode());
                                        startActivity(it);
                                    }
                                }
                            });
                            // Scrolled to the top again once the adapter is attached, since the
                            // list content changes the height of the scroll view.
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                        break;

                    // Rebuilds the category pager from menuList, which getMenu set just before
                    // posting this message.
                    case REFRESH_MENU:
                        if (getUserVisibleHint()) {
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                            onViewPageData();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 功能：分类菜单ViewPage页面数据
     */
    private void onViewPageData() {
        // Splits the menu at eight entries: with 11 entries the first page gets the whole menuList
        // and the second gets entries 8 to 10; with 8 or fewer there is a single page.
        PageFragmentList = new ArrayList<>();
        List<ShopClassMenuBean.DataBean> secondPageMenuList = new ArrayList<>();
        if (menuList.size() > 8) {
            for (int i = 8; i < menuList.size(); i++) {
                secondPageMenuList.add(menuList.get(i));
            }
            PageFragmentList.add(new ShopClassFirstFragment(menuList, true));
            PageFragmentList.add(new ShopClassSecondFragment(secondPageMenuList, true));

        } else {
            PageFragmentList.add(new ShopClassFirstFragment(menuList, true));
        }
        // Pages live in the child fragment manager, so they follow this fragment's lifecycle; each
        // menu refresh replaces the adapter.
        functionAdapter = new FunctionAdapter(getChildFragmentManager());
        vpShopMenu.setAdapter(functionAdapter);
        vpShopMenu.setCurrentItem(0);
        // 给ViewPager设置滑动监听
        vpShopMenu.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.d(position + "滑动的小viewpage");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Must come after setAdapter, because the indicator reads the page count from the pager's
        // adapter and rejects a pager without one.
        indicator.setViewPager(vpShopMenu);
    }


    /**
     * Requests banner pictures with argument 3, showing a loading indicator until a response or a
     * failure arrives; a reply whose return code is not SUCCESS closes the indicator and leaves
     * the banner as it was.
     */
    private void onShowPic() {
        ToolAlert.loading(getContext());
        // A new Retrofit with the Gson converter is built for each request, here and in getMenu
        // and getLike alike.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        Call<BannerPicBean> call = retrofit.create(INetApi.class).getBannerPic(3);
        call.enqueue(new retrofit2.Callback<BannerPicBean>() {
            @Override
            public void onResponse(Call<BannerPicBean> call, Response<BannerPicBean> response) {
                LogUtil.e("接收数据的测试");
                ToolAlert.closeLoading();

                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    dataList = response.body().getData();
                    // Cleared and refilled in dataList order, so each return to the tab replaces
                    // the images instead of appending duplicates.
                    if (list_path != null) {
                        list_path.clear();
                    }

                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }
                    mHandler.sendEmptyMessageDelayed(REFRESH_UI_START, DELAY_TIME);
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
     * 获取菜单
     */
    public void getMenu() {
        // Requests the category menu with argument 1; a failure is ignored and the current pager
        // stays.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        Call<ShopClassMenuBean> call = retrofit.create(INetApi.class).getShopClassMenuList(1);
        call.enqueue(new retrofit2.Callback<ShopClassMenuBean>() {
            @Override
            public void onResponse(Call<ShopClassMenuBean> call, Response<ShopClassMenuBean> response) {
                // Only a non-null body with return code SUCCESS replaces menuList; any other reply
                // changes nothing.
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

    /**
     * 功能:获取商店商品
     */
    public void getLike() {
        // Requests the featured goods with argument 1; as with the menu, failures and non-SUCCESS
        // replies leave the list untouched.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        Call<ShopLikeDBean> call = retrofit.create(INetApi.class).getShopLikeThings(1);
        call.enqueue(new retrofit2.Callback<ShopLikeDBean>() {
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

    /**
     * Bound by ButterKnife to the search row; opens the goods search screen with type 1.
     */
    @OnClick(R.id.laySerch)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), GoodsSerchActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            LogUtil.e("对的+homepage");
            onShowPic();
            getMenu();
            getLike();
        } else {
            LogUtil.e("错的+homepage");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; any message still pending then stops at the getView()
        // check in the handler.
        ButterKnife.unbind(this);
    }

    ShopAdapter shopAdapter;
    boolean flagGoods = false;

    /**
     * 功能：商店商品
     */
    class ShopAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;
        List<ShopLikeDBean.DataBean> likeList;

        public ShopAdapter(Context context, List<ShopLikeDBean.DataBean> likeList) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
            this.likeList = likeList;
        }

        @Override
        public int getCount() {
            // Caps the rows at three: a list of 5 shows items 0 to 2, and a list of 2 shows both.
            return likeList.size() <= 3 ? likeList.size() : 3;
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
            // Recycled rows already carry their ViewHolder as a tag, so the views are bound only
            // once, when a row is inflated.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_shop_like_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.tvTitle.setText(likeList.get(position).getName());
            holder.tvContent.setText(likeList.get(position).getBase_describe());
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.default_pic);
            // Shows the default picture until Glide finishes loading, or if the load fails.
            Glide.with(mContext).load(likeList.get(position).getImgUrl()).apply(options).into(holder.imPic);
            holder.tvPrice.setText("￥" + likeList.get(position).getPrice());
            holder.tvNumber.setText("库存" + likeList.get(position).getSurplus_num());
            return convertView;
        }

        /**
         * Holds one row's views; the constructor binds them through ButterKnife.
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
     * Serves the category pages from PageFragmentList, giving one or two pages depending on the
     * size of the menu.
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
}
