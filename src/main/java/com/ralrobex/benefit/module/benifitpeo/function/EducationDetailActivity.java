/*
 * Shows one training course's detail as rendered HTML. The course code is read from the launching
 * intent's "parCode" extra and fetched through Retrofit. When the response arrives, message 3 is
 * posted to a shared Handler. That handler parses the HTML on a worker thread and sets the result
 * on the main thread. The same Handler, also given to HtmlSpanner, collects image urls and opens a
 * preview of all collected images when one is tapped.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import byl.com.testprasehtml.ImgPreviewActivity;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.EducationDetailBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.util.ArrayList;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.MyImageSpan;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EducationDetailActivity extends BaseActivity {


    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.tvRich)
    TextView tvRich;
    /**
     * Built with the screen width and the handler, so it can size images and post messages back to
     * this activity.
     */
    HtmlSpanner htmlSpanner;
    /**
     * Image urls in the order they are added; the preview gets this list and an index into it.
     */
    ArrayList<String> imglist;
    /**
     * Raw HTML of the course detail; set by the network callback before message 3 is sent.
     */
    String hmtl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_education_detail);
        ButterKnife.bind(this);

        title.setTitle("教育信息详情");
        imglist = new ArrayList<String>();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        htmlSpanner = new HtmlSpanner(this, dm.widthPixels, handler);

        intil();
    }

    /**
     * Created on the main thread, so every case runs there. What 1 adds a url, 2 opens the preview
     * for a tapped image span, and 3 starts HTML parsing.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String url = (String) msg.obj;
                    Log.e("jj", "url>>" + url);
                    imglist.add(url);
                    break;
                case 2:
                    MyImageSpan mis = (MyImageSpan) msg.obj;
                    int position = 0;
                    // Finds the tapped span's url in imglist; for example, with urls [a, b, c] and
                    // a tap on b, position is 1. A url not in the list falls back to position 0.
                    for (int i = 0; i < imglist.size(); i++) {
                        if (mis.getUrl().equals(imglist.get(i))) {
                            position = i;
                            break;
                        }
                    }
                    Log.e("jj", "position>>" + position);
                    Intent intent = new Intent(EducationDetailActivity.this, ImgPreviewActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("position", position);
                    // The preview receives the full list inside a bundle stored under the extra
                    // key "b".
                    b.putStringArrayList("imglist", imglist);
                    intent.putExtra("b", b);
                    startActivity(intent);
                    break;
                case 3:
                    // HtmlSpanner parsing runs on a new thread, and only the setText call returns
                    // to the UI thread through runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Spannable spannable = htmlSpanner.fromHtml(hmtl);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvRich.setText(spannable);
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

    private void intil() {
        // The course code comes from the launching intent; it is null if the caller did not add
        // the extra.
        String code = getIntent().getStringExtra("parCode");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Log.e("SS", "SDA");
        INetApi userApi = retrofit.create(INetApi.class);

        Call<EducationDetailBean> call = userApi.getRsTrainCourseDetailList(code);
        call.enqueue(new retrofit2.Callback<EducationDetailBean>() {
            @Override
            public void onResponse(Call<EducationDetailBean> call, Response<EducationDetailBean> response) {
                if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                    // Only the first element of the data list is used, so the response must hold
                    // at least one entry.
                    hmtl = response.body().getData().get(0).getDetail();

                    handler.sendEmptyMessage(3);
                }

            }

            // A failed request does nothing, so tvRich stays empty and the user is shown no
            // message.
            @Override
            public void onFailure(Call<EducationDetailBean> call, Throwable t) {

            }
        });

    }
}
