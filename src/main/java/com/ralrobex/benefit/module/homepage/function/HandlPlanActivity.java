/*
 * Shows a picture banner above HTML content rendered as spans in a TextView, and the tvYang and
 * tvYi labels switch between two content codes. onCreate starts two independent Retrofit calls
 * whose callbacks hand work to mHandler. On REFRESH_UI_START the handler builds the banner. On
 * message 3 it converts the fetched HTML on a background thread and sets the result on the UI
 * thread. Messages 1 and 2 collect image URLs and open a preview at the tapped image.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import byl.com.testprasehtml.ImgPreviewActivity;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.BannerPicBean;
import com.ralrobex.benefit.bean.HandPlanBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.network.WebNetworkPageActivity;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.MyTitleLayout;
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

public class HandlPlanActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.webView)
    TextView webView;
    @Bind(R.id.banner)
    Banner banner;
    /**
     * list_path holds the banner image URLs in the same order as dataList, so one banner position
     * indexes both lists.
     */
    List<String> list_path = new ArrayList<>();
    List<BannerPicBean.DataBean> dataList;
    HtmlSpanner htmlSpanner;
    @Bind(R.id.tvYang)
    TextView tvYang;
    @Bind(R.id.tvYi)
    TextView tvYi;
    String urlPath = NetAddress.BASE_URL + "detail2?code=";
    /**
     * codeStr selects which content getHandPlan fetches. It starts on the first tab's code and is
     * changed by onViewClicked.
     */
    String codeStr="yanglaobaoxian";
    ArrayList<String> imglist;
    final int REFRESH_UI_START = 10;
    /**
     * The Handler is created without a looper argument while the activity is constructed, so it is
     * tied to the main looper and handleMessage runs on the UI thread, where the views may be
     * touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI_START:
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
                            // A click opens WebNetworkPageActivity with the clicked item's href
                            // URL under the extra key "WebNetworkPageActivity".
                            if (dataList.size() > 0) {
                                Intent intent = new Intent(getApplicationContext(), WebNetworkPageActivity.class);
                                intent.putExtra("WebNetworkPageActivity", dataList.get(position).getHerf_url());
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 1:
                    String url = (String) msg.obj;
                    Log.e("jj", "url>>" + url);
                    // Message 1 carries an image URL string. URLs are appended in arrival order,
                    // and that order becomes the index used for previews.
                    imglist.add(url);
                    break;
                case 2:
                    MyImageSpan span = (MyImageSpan) msg.obj;
                    int position = 0;
                    // Finds the tapped span's URL in imglist. For example, with three collected
                    // URLs and a tap on the second, position is 1. If the URL is absent, position
                    // stays 0 and the preview opens at the first image.
                    for (int i = 0; i < imglist.size(); i++) {
                        if (span.getUrl().equals(imglist.get(i))) {
                            position = i;
                            break;
                        }
                    }
                    Log.e("jj", "position>>" + position);
                    Intent intent = new Intent(HandlPlanActivity.this, ImgPreviewActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("position",position);
                    // The position and the image list travel together in a Bundle stored under the
                    // extra key "b".
                    b.putStringArrayList("imglist", imglist);
                    intent.putExtra("b",b);
                    startActivity(intent);
                    break;
                case 3:
                    // Clearing imglist before re-rendering lets message 1 refill it with only the
                    // new content's images, keeping preview indexes aligned with what is shown.
                    imglist.clear();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first entry of handBean is rendered. The conversion runs on
                            // a new thread, and only closing the loading alert and setting the
                            // text go back to the UI thread.
                            final Spannable spannable = htmlSpanner.fromHtml(handBean.get(0).getContent());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToolAlert.closeLoading();
                                    webView.setText(spannable);
                                }
                            });

                        }
                    }).start();


                    break;

            }
        }
    };
    String titleStr = "";
    List<HandPlanBean.DataBean> handBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handl_plan);
        ButterKnife.bind(this);
        titleStr = getIntent().getStringExtra("title");
        title.setTitle(titleStr);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        imglist = new ArrayList<>();
        // HtmlSpanner receives the screen width in pixels and mHandler. imglist is created first,
        // because handler messages 1 to 3 all use it.
        htmlSpanner = new HtmlSpanner(this, dm.widthPixels, mHandler);
        // The two requests run concurrently and each shows the loading alert, so their completion
        // order is not fixed.
        setWebview();
        onShowPic();
    }

    private void onShowPic() {
        ToolAlert.loading(getApplicationContext());
        Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<BannerPicBean> call = userApi.getBannerPic(4);
        call.enqueue(new Callback<BannerPicBean>() {
            @Override
            public void onResponse(Call<BannerPicBean> call, Response<BannerPicBean> response) {
                // On success the old paths are cleared and refilled in dataList order, then
                // REFRESH_UI_START is posted so mHandler builds the banner on the main thread.
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    dataList = response.body().getData();
                    /**
                     * 清除图片链接地址
                     */
                    if (list_path != null) {
                        list_path.clear();
                    }

                    for (int i = 0; i < dataList.size(); i++) {
                        list_path.add(dataList.get(i).getImg_url());
                    }
                    mHandler.sendEmptyMessage(REFRESH_UI_START);
                } else {
                    ToolAlert.closeLoading();
                    // A null body shows the fixed network message; otherwise the server's own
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

    private void setWebview() {

        ToolAlert.loading(this);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<HandPlanBean> call = userApi.getHandPlan(codeStr);
        call.enqueue(new Callback<HandPlanBean>() {
            @Override
            public void onResponse(Call<HandPlanBean> call, Response<HandPlanBean> response) {
                ToolAlert.closeLoading();
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    // handBean is stored before message 3 is sent, because the handler's
                    // background thread reads handBean.get(0).
                    handBean = response.body().getData();
                    mHandler.sendEmptyMessage(3);
                }else {
                    ToastUtil.showToast(response.body() == null ? "网络连接异常" : response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<HandPlanBean> call, Throwable t) {
                ToolAlert.closeLoading();
                ToastUtil.showToast("网络连接异常");
            }
        });
    }

    /**
     * Each tab sets codeStr before setWebview runs, since the request reads codeStr when it is
     * created. The selected label takes the theme colour and the other turns gray.
     */
    @OnClick({R.id.tvYang, R.id.tvYi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvYang:
                codeStr="yanglaobaoxian";
                setWebview();
                tvYang.setTextColor(getResources().getColor(R.color.colorAppThme));
                tvYi.setTextColor(getResources().getColor(R.color.colorTextGray));
                break;
            case R.id.tvYi:
                codeStr="yiliaobaoxian";
                tvYang.setTextColor(getResources().getColor(R.color.colorTextGray));
                tvYi.setTextColor(getResources().getColor(R.color.colorAppThme));
                setWebview();
                break;
        }
    }
}
