/*
 * Collects a face photo on behalf of another person, identified by an 18-character id number. On
 * submit it validates the input, then asks getRsOnlineRegisterCardList, keyed by the logged-in
 * user's code and the entered number, whether photos already exist; if they do, the user must
 * confirm an overwrite. Either way it then calls getUserInfoList for that number. A non-empty
 * result opens FacePicCollectActivity with the list, the number and typeFlag "other", and closes
 * this screen. Each network step shows the loading indicator and closes it in both its success and
 * failure callbacks.
 */
package com.ralrobex.benefit.module.user.facepic.otherface;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;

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
import com.ralrobex.benefit.bean.GetInforBean;
import com.ralrobex.benefit.bean.GetPicBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.module.user.facepic.FacePicCollectActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 他人采集，以身份证为核心
 */
public class FacePicOtherIdcardActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.et_peopleIdcard)
    ClearEditText etPeopleIdcard;
    @Bind(R.id.buttonSubmit)
    Button buttonSubmit;

    boolean flagPic = false;//判断是否以前上传过照片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_pic_other_idcard);
        ButterKnife.bind(this);
        title.setTitle("替他人采集照片");
    }


    @OnClick(R.id.buttonSubmit)
    public void onViewClicked() {
        // Trimming comes first, so an entry with a leading space, a trailing space and 18
        // characters between them counts as length 18.
        final String idcard = etPeopleIdcard.getText().toString().trim();
        if (ToolString.isEmpty(idcard)) {
            ToastUtil.showToast("请填写身份证号");
        } else if (idcard.length() != 18) {
            ToastUtil.showToast("请填写正确的身份证号");
        } else {
            ToolAlert.loading(this);
            // This path assumes a logged-in user, since the bean and its getObj() are dereferenced
            // directly to build the query.
            LoginBean loginBean = BaseApp.gainContext().getUserInfo();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(
                            GsonConverterFactory.create())//必要的数据转换器
                    .build();
            // Declared final so the nested callbacks can reuse this client for the follow-up
            // getUserInfoList call without building another one.
            final INetApi userApi = retrofit.create(INetApi.class);
            Call<GetPicBean> call = userApi.getRsOnlineRegisterCardList(
                    loginBean.getObj().getCode(), idcard);
            call.enqueue(new Callback<GetPicBean>() {

                @Override
                public void onResponse(Call<GetPicBean> call, Response<GetPicBean> response) {

                    ToolAlert.closeLoading();
                    // The photo check must finish before the user-info lookup, because its list
                    // size decides whether the overwrite dialog comes first. A non-SUCCESS body
                    // shows the server message, a null body only closes the loader, and a null
                    // data list ends the flow silently.
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        final List<GetPicBean.DataBean> picList = response.body().getData();
                        if (picList != null) {

                            // A non-empty list means photos already exist for this number, so the
                            // lookup waits for confirmation. Cancelling stops the flow and leaves
                            // the screen open for another entry.
                            if (picList.size() > 0) {
                                new MaterialDialog.Builder(FacePicOtherIdcardActivity.this)
                                        .title("提示")
                                        .content("您已经上传过照片，需要重新上传覆盖吗？")
                                        .positiveText("确定")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog,
                                                    @NonNull DialogAction which) {
                                                // A new loading indicator is needed because the
                                                // first one closed when the photo check answered.
                                                ToolAlert.loading(FacePicOtherIdcardActivity.this);
                                                Call<GetInforBean> call = userApi.getUserInfoList(idcard);
                                                call.enqueue(new Callback<GetInforBean>() {

                                                    @Override
                                                    public void onResponse(Call<GetInforBean> call, Response<GetInforBean> response) {
                                                        ToolAlert.closeLoading();
                                                        if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                                                            List<GetInforBean.ObjBean> list = response.body().getObj();
                                                            // A non-empty list lets collection go ahead. An
                                                            // empty list shows a toast saying the person has no
                                                            // social insurance record and needs no photo, and
                                                            // this screen stays open.
                                                            if (list.size() > 0) {
                                                                Intent it = new Intent(FacePicOtherIdcardActivity.this,
                                                                        FacePicCollectActivity.class);
                                                                String typeFlag = "other";
                                                                // The cast sends the list as a Serializable extra,
                                                                // and it throws at runtime if the concrete list type
                                                                // is not Serializable.
                                                                it.putExtra("otherInfo", (Serializable) list);
                                                                it.putExtra("id", idcard);
                                                                it.putExtra("typeFlag", typeFlag);
                                                                startActivity(it);
                                                                // Because this screen finishes after starting the
                                                                // collect screen, going back from there skips the
                                                                // id-number entry.
                                                                finishMe();
                                                            } else {
                                                                ToastUtil.showToast("未参加社保，不需要采集照片");
                                                            }
                                                        } else if (response.body() != null) {
                                                            // A failure reply shows the server message as a long
                                                            // toast, while a null body only closes the loader.
                                                            ToastUtil.showToastLong(response.body().getMessage());
                                                        }

                                                    }

                                                    @Override
                                                    public void onFailure(Call<GetInforBean> call, Throwable t) {
                                                        ToolAlert.closeLoading();
                                                        ToastUtil.showToastLong("请检查网络，再重试");

                                                    }
                                                });
                                            }
                                        })
                                        .show();
                            } else {
                                // When no photos exist, the lookup runs without asking. This
                                // branch repeats the confirmed path's handling, so both pass the
                                // same extras and finish this screen the same way.
                                ToolAlert.loading(FacePicOtherIdcardActivity.this);
                                Call<GetInforBean> call1 = userApi.getUserInfoList(idcard);
                                call1.enqueue(new Callback<GetInforBean>() {

                                    @Override
                                    public void onResponse(Call<GetInforBean> call, Response<GetInforBean> response) {
                                        ToolAlert.closeLoading();
                                        if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                                            List<GetInforBean.ObjBean> list = response.body().getObj();
                                            if (list.size() > 0) {
                                                Intent it = new Intent(FacePicOtherIdcardActivity.this,
                                                        FacePicCollectActivity.class);
                                                String typeFlag = "other";
                                                it.putExtra("otherInfo", (Serializable) list);
                                                it.putExtra("id", idcard);
                                                it.putExtra("typeFlag", typeFlag);
                                                startActivity(it);
                                                finishMe();
                                            } else {
                                                ToastUtil.showToast("未参加社保，不需要采集照片");
                                            }
                                        } else if (response.body() != null) {
                                            // The message stays on screen as a long toast, and the
                                            // entered number remains in the field so the user can
                                            // correct it and submit again.
                                            ToastUtil.showToastLong(response.body().getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<GetInforBean> call, Throwable t) {
                                        ToolAlert.closeLoading();
                                        ToastUtil.showToastLong("请检查网络，再重试");

                                    }
                                });
                            }

                        }
                    } else if (response.body() != null) {
                        ToastUtil.showToast(response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetPicBean> call, Throwable t) {

                    ToolAlert.closeLoading();
                    // If the photo check fails in transport, the user sees a retry prompt and no
                    // lookup is made; the entered number stays in the field for another attempt.
                    ToastUtil.showToastLong("请检查网络，再重试");
                }
            });
        }
    }
}
