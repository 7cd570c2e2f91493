/*
 * Lets the logged-in user choose between collecting a face photo for themselves or for another
 * person. Each time the screen resumes, it asks the server through getRsOnlineRegisterCardList,
 * using the user's code and id number, whether photos already exist, and stores a non-empty answer
 * in flagPic. The self button reads that flag: when it is set, the user must confirm an overwrite
 * before FacePicCollectActivity opens with typeFlag "self". The other button always opens the
 * id-card entry screen.
 */
package com.ralrobex.benefit.module.user.facepic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.GetPicBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.module.user.facepic.otherface.FacePicOtherIdcardActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 上传照片选择
 */
public class FacePicMenuActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.butFaceSelf)
    Button butFaceSelf;
    @Bind(R.id.butFaceOther)
    Button butFaceOther;
    /**
     * This is the value sent as the "typeFlag" extra, and this screen only ever sets it to "self".
     */
    String typeFlag;
    /**
     * Starts false and is only ever set to true by onGetPicNum, so once photos have been seen it
     * stays true for the life of this instance.
     */
    boolean flagPic = false;
    String titleStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_pic_menu);
        ButterKnife.bind(this);
        // The title comes from the launching intent; if the extra is absent, getStringExtra
        // returns null and setTitle receives that null.
        titleStr = getIntent().getStringExtra("title");
        title.setTitle(titleStr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs in onResume rather than onCreate, so flagPic is refreshed after returning
        // from the collect screen and a photo uploaded just now triggers the prompt on the next
        // self click.
        onGetPicNum();

    }

    @OnClick({R.id.butFaceSelf, R.id.butFaceOther})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.butFaceSelf:

                // Until the onResume query answers, flagPic keeps its earlier value, so on a first
                // visit a click made before the response opens the collect screen with no prompt.
                if (flagPic) {
                    // The collect screen opens only from the positive button; cancelling just
                    // closes the dialog.
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("您已经上传过照片，需要重新上传覆盖吗？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                                    Intent it = new Intent(FacePicMenuActivity.this,
                                            FacePicCollectActivity.class);
                                    typeFlag = "self";
                                    it.putExtra("typeFlag", typeFlag);
                                    startActivity(it);
                                }
                            })
                            .show();
                } else {
                    Intent it = new Intent(this, FacePicCollectActivity.class);
                    typeFlag = "self";
                    it.putExtra("typeFlag", typeFlag);
                    startActivity(it);
                }

                break;
            case R.id.butFaceOther:
                // This path does not consult flagPic, because that screen runs its own check
                // against the id number the user enters.
                Intent it = new Intent(this, FacePicOtherIdcardActivity.class);
                startActivity(it);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when no user is logged in. Otherwise it shows the loading indicator, which both
     * callbacks close, and builds a new Retrofit client for this single call.
     */
    private void onGetPicNum() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean != null) {
            ToolAlert.loading(this);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(
                            GsonConverterFactory.create())//必要的数据转换器
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            // The query uses the logged-in user's own id number, so the answer covers only their
            // photos.
            Call<GetPicBean> call = userApi.getRsOnlineRegisterCardList(
                    loginBean.getObj().getCode(),
                    loginBean.getObj().getIdNumber());
            call.enqueue(new Callback<GetPicBean>() {

                @Override
                public void onResponse(Call<GetPicBean> call, Response<GetPicBean> response) {
                    ToolAlert.closeLoading();
                    if (response.body() != null) {
                        // A SUCCESS reply with a non-empty data list sets flagPic, while a null or
                        // empty list leaves it unchanged. Any other return code shows the server's
                        // message, and a null body only closes the loading indicator.
                        if (response.body().getReturnCode().equals("SUCCESS")) {
                            List<GetPicBean.DataBean> picList = response.body().getData();
                            if (picList != null) {
                                if (picList.size() > 0) {
                                    flagPic = true;
                                }
                            }
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetPicBean> call, Throwable t) {
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("网络连接异常，请重试");

                }
            });
        }
    }
}
