/*
 * Shows the signed-in user's profile on a tab screen and routes its rows to other screens, sending
 * a guest to LoginActivity first. Each handler re-reads the current LoginBean from
 * BaseApp.gainContext().getUserInfo(), and a null bean means nobody is signed in. onCreateView
 * inflates and binds the views, onResume repaints them from the bean and registers the
 * picture-path callback on MainActivity, and onDestroyView unbinds them. Two Retrofit flows, card
 * linking via relationSecurityCard and head-picture upload, each show a loading dialog and write
 * their results into that shared bean. Later onResume calls pick those results up from the bean.
 */
package com.ralrobex.benefit.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.app.BaseFragment;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.PicFlieBean;
import com.ralrobex.benefit.bean.RelationSocialCardBean;
import com.ralrobex.benefit.module.main.MainActivity;
import com.ralrobex.benefit.module.shop.ShopCarActivity;
import com.ralrobex.benefit.module.shop.addressmanager.AddressListActivity;
import com.ralrobex.benefit.module.shop.oreder.OrderListActivity;
import com.ralrobex.benefit.module.user.picmanage.PicManagerActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ImageUtil;
import com.ralrobex.benefit.utils.LogUtil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MineFragment extends BaseFragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = View.inflate(getActivity(), R.layout.mine_fragment_layout, null);
        ButterKnife.bind(this, mView);
        return mView;
    }


    View mView;
    @Bind(R.id.imUserPic)
    ImageView imUserPic;
    @Bind(R.id.tvNum)
    TextView tvName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvSocialCard)
    TextView tvSocialCard;
    @Bind(R.id.tvIdCard)
    TextView tvIdCard;
    @Bind(R.id.orderLayout)
    LinearLayout orderLayout;
    @Bind(R.id.mineInfoLayout)
    LinearLayout mineInfoLayout;
    @Bind(R.id.moneyLayout)
    LinearLayout moneyLayout;
    @Bind(R.id.setLayout)
    LinearLayout setLayout;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.textView8)
    TextView textView8;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.shopCarLayout)
    LinearLayout shopCarLayout;
    @Bind(R.id.shopAddressLayout)
    LinearLayout shopAddressLayout;
    @Bind(R.id.picManage)
    LinearLayout picManage;
    @Bind(R.id.picShare)
    LinearLayout picShare;

    /**
     * After unbind every bound field is null. Network callbacks that finish later must therefore
     * check a field before touching it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Acts only for a guest, who is sent to LoginActivity, or for a user whose social security
     * number is empty. If a number is already set, the tap does nothing.
     */
    @OnClick(R.id.tvSocialCard)
    public void onViewClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            if (ToolString.isEmpty(loginBean.getObj().getSocialSecurityNumber())) {
                ToolAlert.loading(getActivity());
                // A fresh Retrofit instance is built on each tap with the Gson converter, so the
                // JSON reply is parsed into RelationSocialCardBean.
                Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                INetApi userApi = retrofit.create(INetApi.class);
                // Only the user's code is sent. enqueue runs the call in the background, and on
                // Android Retrofit delivers the callback on the main thread, so the views can be
                // set directly inside it.
                Call<RelationSocialCardBean> call = userApi.relationSecurityCard(loginBean.getObj().getCode());
                call.enqueue(new Callback<RelationSocialCardBean>() {
                    @Override
                    public void onResponse(Call<RelationSocialCardBean> call, Response<RelationSocialCardBean> response) {
                        // The loading dialog opened before enqueue is closed first on every
                        // outcome.
                        ToolAlert.closeLoading();
                        if (response.body() == null) {
                            ToastUtil.showToast("关联社保卡失败");
                        } else if (response.body().getReturnCode().equals("SUCCESS")) {
                            // Reads the bean again at reply time. Storing the returned number in
                            // that shared bean is what makes this method's emptiness check, and
                            // the next onResume, treat the card as linked.
                            LoginBean loginBean = BaseApp.gainContext().getUserInfo();
                            String socialCard = response.body().getObj().getSocialSecurityNumber();
                            loginBean.getObj().setSocialSecurityNumber(socialCard);
                            // tvSocialCard is null once the view has been unbound, so the labels
                            // are only refreshed while the view exists. The bean update above
                            // happens either way.
                            if (tvSocialCard != null) {
                                tvSocialCard.setText(socialCard);
                                tvName.setText(response.body().getObj().getName());
                                tvPhone.setText(response.body().getObj().getPhone());
                                tvIdCard.setText(response.body().getObj().getIdNumber());
                            }
                            ToastUtil.showToast("成功关联社保卡");
                        } else {
                            // Only a return code equal to SUCCESS counts as success; any other
                            // code shows the server's own message.
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<RelationSocialCardBean> call, Throwable t) {
                        ToolAlert.closeLoading();
                        ToastUtil.showToast("关联社保卡失败");
                    }
                });

            }
        }


    }

    /**
     * Holds the picture URL from the last successful upload. upPic also copies it into the bean.
     */
    String imgUrl;

    /**
     * Runs every time the fragment comes back to the foreground, so a login, logout, linked card
     * or uploaded picture from elsewhere shows up here. The cast requires the host activity to be
     * a MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity mainActivity= (MainActivity) getActivity();
        // The callback is set again on each resume. Its onGetPath hands the picked file path to
        // upPic.
        mainActivity.setOnGetPicPath(new MainActivity.onGetPicPath() {
            @Override
            public void onGetPath(String path) {
                upPic(path);
            }
        });
        //登录用户数据
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        // Guest state: the card label becomes a login prompt, the three text fields show a
        // placeholder, and the default picture is shown.
        if (loginBean == null) {
            tvSocialCard.setText("登录");
            tvSocialCard.setTextColor(getResources().getColor(R.color.colorAppThme));
            tvName.setText("暂无");
            tvPhone.setText("暂无");
            tvIdCard.setText("暂无");
            imUserPic.setImageResource(R.mipmap.default_pic);
        } else {

            // Both branches fill the same name, phone, ID number and picture. With an empty number
            // the card label is a link prompt in the theme colour. Otherwise it shows the number
            // itself and the text colour is left as it was.
            if (ToolString.isEmpty(loginBean.getObj().getSocialSecurityNumber())) {
                tvSocialCard.setText("关联社保卡");
                tvSocialCard.setTextColor(getResources().getColor(R.color.colorAppThme));
                tvName.setText(loginBean.getObj().getName());
                tvPhone.setText(loginBean.getObj().getPhone());
                tvIdCard.setText(loginBean.getObj().getIdNumber());

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.default_pic);
                Glide.with(getContext()).load(loginBean.getObj().getImgUrl()).apply(requestOptions).into(imUserPic);
            } else {
                tvSocialCard.setText(loginBean.getObj().getSocialSecurityNumber());
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.default_pic);
                Glide.with(getContext()).load(loginBean.getObj().getImgUrl()).apply(requestOptions).into(imUserPic);
                tvName.setText(loginBean.getObj().getName());
                tvPhone.setText(loginBean.getObj().getPhone());
                tvIdCard.setText(loginBean.getObj().getIdNumber());
            }

        }

    }

    /**
     * The same guard as every other row: a null bean opens LoginActivity through
     * goFunctionActivity, otherwise the target screen opens.
     */
    @OnClick(R.id.shopCarLayout)
    public void onShopCarClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            goFunctionActivity(LoginActivity.class);
        } else {
            Intent intent = new Intent(getActivity(), ShopCarActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.shopAddressLayout)
    public void onShopAddressClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            goFunctionActivity(LoginActivity.class);
        } else {
            Intent intent = new Intent(getActivity(), AddressListActivity.class);
            // The flag is passed as the string "1", not an int, so the receiving side has to read
            // it as a string extra.
            intent.putExtra("flag", "1");
            startActivity(intent);
        }
    }

    @OnClick(R.id.orderLayout)
    public void onOrderClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            goFunctionActivity(LoginActivity.class);
        } else {
            Intent intent = new Intent(getActivity(), OrderListActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.setLayout)
    public void onSettingClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            goFunctionActivity(LoginActivity.class);
        } else {
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.mineInfoLayout)
    public void onMineInfoClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            goFunctionActivity(LoginActivity.class);
        } else {
            Intent intent = new Intent(getActivity(), ShowUserInforActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens the photo picker for one image, with the camera and preview on and GIFs hidden. It is
     * started on the host activity, not on this fragment. In this class the only way into upPic is
     * the onGetPath callback registered in onResume.
     */
    @OnClick(R.id.imUserPic)
    public void onUserPicClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            goFunctionActivity(LoginActivity.class);
        } else {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setShowGif(false)
                    .setPreviewEnabled(true)
                    .start(getActivity(),30000);
        }
    }

    /**
     * Starts the given activity class with a plain intent. Every guarded handler uses it for the
     * login redirect.
     */
    private void goFunctionActivity(Class eclass) {
        Intent intent = new Intent(getActivity(), eclass);
        startActivity(intent);
    }

    /**
     * Compresses the picked image and uploads it as a multipart request, with the user's code in a
     * text part. On a reply code of 0 it shows the new picture and stores its URL in the shared
     * bean. A guest only gets a toast, and no request is sent.
     */
    private void upPic(String path) {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            ToastUtil.showToast("请先登录");
        } else {
            ToolAlert.loading(getActivity());
            // The compressed file, not the original path, is what gets uploaded, and its name
            // becomes the form-data filename.
            final File file =  ImageUtil.compressImage(path);
            Retrofit retrofit = new Retrofit.Builder().baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            INetApi userApi = retrofit.create(INetApi.class);
            RequestBody description =
                    RequestBody.create(
                            MediaType.parse("text/plain"), loginBean.getObj().getCode());
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            file);
            // The image part is named file. The user's code goes separately as the text/plain
            // description, the second argument of uploadHeadPortrait.
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            Call<PicFlieBean> call = userApi.uploadHeadPortrait(body, description);
            call.enqueue(new Callback<PicFlieBean>() {
                @Override
                public void onResponse(Call<PicFlieBean> call, Response<PicFlieBean> response) {
                    ToolAlert.closeLoading();
                    if(response.body() == null){
                        ToastUtil.showToast("图片上传失败");
                    }else  if (response.body().getCode().equals("0")) {
                        // Here success is the string code "0", a different check from the card
                        // flow's SUCCESS. The returned src becomes both the picture shown and the
                        // bean's imgUrl.
                        imgUrl = response.body().getData().getSrc();
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.mipmap.default_pic);
                        // Checked because the view may have been unbound while the upload ran. The
                        // bean below is updated regardless, so the next onResume shows the new
                        // picture.
                        if (imUserPic != null) {
                            Glide.with(getContext()).load(imgUrl).apply(requestOptions).into(imUserPic);
                        }
                        // Writes to the bean read when the upload started, which the callback
                        // captured, not to one read at reply time.
                        loginBean.getObj().setImgUrl(imgUrl);
                    } else {
                        ToastUtil.showToast(response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<PicFlieBean> call, Throwable t) {
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("请检查网络，然后重试");
                }
            });

        }

    }

    /**
     * 图片管理
     */
    @OnClick(R.id.picManage)
    public void onPicManageClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            goFunctionActivity(LoginActivity.class);
        } else {
            Intent intent = new Intent(getActivity(), PicManagerActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 分享推广页面
     */
    @OnClick(R.id.picShare)
    public void onPicShareClicked() {
        //分享回调
        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.e("onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                LogUtil.e("onResult");
                // WEIXIN_FAVORITE is matched by its enum name and gets its own toast. The
                // platforms in the exclusion list below get no success toast, only the log line.
                if(share_media.name().equals("WEIXIN_FAVORITE")){
                    ToastUtil.showToast("收藏成功啦");
                }else if(share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                        && share_media != SHARE_MEDIA.EMAIL && share_media != SHARE_MEDIA.FLICKR
                        && share_media != SHARE_MEDIA.FOURSQUARE && share_media != SHARE_MEDIA.TUMBLR
                        && share_media != SHARE_MEDIA.POCKET && share_media != SHARE_MEDIA.PINTEREST
                        && share_media != SHARE_MEDIA.INSTAGRAM && share_media != SHARE_MEDIA.GOOGLEPLUS
                        && share_media != SHARE_MEDIA.YNOTE && share_media != SHARE_MEDIA.EVERNOTE){
                    ToastUtil.showToast("分享成功啦");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtil.e("onError");
                ToastUtil.showToast("分享失败啦");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtil.e("onCancel");
                ToastUtil.showToast("分享取消啦");
            }
        };
        //分享链接
        UMWeb web = new UMWeb(shareWebUrl);
        //标题
        web.setTitle(shareTitle);
        //缩略图
        web.setThumb(new UMImage(getActivity(), R.mipmap.people_icon));
        //描述
        web.setDescription(shareDescription);
        //开启分享
        new ShareAction(getActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener).open();
    }

    //分享回调
    private UMShareListener mShareListener;

    //分享标题
    String shareTitle = "惠民社保卡";
    //分享地址
    String shareWebUrl = "http://share.example/appPromotion.html";
    //描述
    String shareDescription = "我正在使用惠民社保卡app，畅享各种在线惠民服务";

    /**
     * The same login guard as the other rows. The notice row has this handler but no bound field.
     */
    @OnClick(R.id.notice)
    public void onNoticeClicked() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if (loginBean == null) {
            goFunctionActivity(LoginActivity.class);
        } else {
            Intent intent = new Intent(getActivity(), NoticeActivity.class);
            startActivity(intent);
        }
    }

}
