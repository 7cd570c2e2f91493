/*
 * Lets a logged-in user enter or edit a company's name, address, phone, email, business-licence
 * image and logo, and submit them to the backend. onCreate prefills the form from a
 * "companyInfoList" extra, and tapping either image opens a single-photo picker. onActivityResult
 * previews the picked photo and uploads it through upPic, whose callback stores the returned
 * server path in companyPicPath or logoPicPath. onRegister validates the fields and both stored
 * paths, then posts everything with saveAddRsCompanyEntity. The two path fields and companyCode
 * are the state shared between these steps, so validation passes only once uploads have returned
 * or prefill has supplied the paths.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.CompanyInfoBean;
import com.ralrobex.benefit.bean.CompanyRegisterBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.UpPicBean;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.ImageUtil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.OnMultiClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CompanyInfoActivity extends BaseActivity {


    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.etName)
    ClearEditText etName;
    @Bind(R.id.etAdress)
    ClearEditText etAdress;
    @Bind(R.id.etAge)
    ClearEditText etAge;
    @Bind(R.id.imCompany)
    ImageView imCompany;
    @Bind(R.id.imLogo)
    ImageView imLogo;
    @Bind(R.id.button)
    Button button;

    @Bind(R.id.etPhone)
    ClearEditText etPhone;

    /**
     * Only the first element is ever read; it is the record being shown and edited.
     */
    List<CompanyInfoBean.DataBean> companyInfoList;

    /**
     * Server paths of the licence and logo images; they stay empty until prefill or a successful
     * upload sets them, and onRegister refuses to submit while either is empty.
     */
    String companyPicPath = "";
    String logoPicPath = "";
    /**
     * Code of the existing company record, sent on submission; it stays empty when no list was
     * passed in.
     */
    String companyCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        ButterKnife.bind(this);
        title.setTitle("企业信息");

        // Unchecked cast of the serializable extra; when the extra is absent this is null and the
        // form starts blank.
        companyInfoList = (List<CompanyInfoBean.DataBean>) getIntent().getSerializableExtra("companyInfoList");

        if (companyInfoList!=null&&companyInfoList.size()>0){
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.default_pic);
            // Prefilled paths are kept as they are, so the user can resubmit without uploading
            // either image again.
            companyPicPath = companyInfoList.get(0).getLicense_img();
            logoPicPath = companyInfoList.get(0).getLogo_img();
            Glide.with(CompanyInfoActivity.this).load(companyInfoList.get(0).getLogo_img()).apply(options).into(imLogo);
            Glide.with(CompanyInfoActivity.this).load(companyInfoList.get(0).getLicense_img()).apply(options).into(imCompany);

            etName.setText(companyInfoList.get(0).getCompany_name());
            etAdress.setText(companyInfoList.get(0).getAddress());
            // etAge holds the company email: it is filled from getEmail here and sent as the email
            // argument in onRegister.
            etAge.setText(companyInfoList.get(0).getEmail());

            companyCode = companyInfoList.get(0).getCode();
        }

        button.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onRegister();
            }
        });


    }

    /**
     * The request code chooses which image the result updates: 30000 for the licence and 233 for
     * the logo. onActivityResult must keep the same pairing.
     */
    @OnClick({R.id.imCompany, R.id.imLogo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imCompany:
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(true)
                        .start(this, 30000);
                break;
            case R.id.imLogo:
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(true)
                        .start(this, 233);
                break;
        }
    }


    /**
     * Without a logged-in user it opens LoginActivity and submits nothing. The checks run in the
     * order name, address, phone, email, licence, logo, and the first empty one shows its toast
     * and stops. For example, a filled form whose logo upload has not returned yet stops at the
     * logo check.
     */
    private void onRegister() {
        LoginBean loginBean = BaseApp.gainContext().getUserInfo();
        if(loginBean==null){
            overlay(LoginActivity.class);
        }else {

        String name = etName.getText().toString().trim();
        String address = etAdress.getText().toString().trim();
        String emil = etAge.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        if (ToolString.isEmpty(name)) {
            ToastUtil.showToast("请填写公司名称");
            return;
        }
        if (ToolString.isEmpty(address)) {
            ToastUtil.showToast("请填写公司地址");
            return;
        }

        if (ToolString.isEmpty(phone)) {
            ToastUtil.showToast("请填写公司电话");
            return;
        }

        if (ToolString.isEmpty(emil)) {
            ToastUtil.showToast("请填写公司邮箱");
            return;
        }

        if (ToolString.isEmpty(companyPicPath)) {
            ToastUtil.showToast("请上传营业执照");
            return;
        }

        if (ToolString.isEmpty(logoPicPath)) {
            ToastUtil.showToast("请上传公司logo");
            return;
        }

        // A new Retrofit client is built for each submission; the image paths sent are the
        // server-side values from upPic or from prefill, not local files.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);
        Call<CompanyRegisterBean> call = userApi.saveAddRsCompanyEntity(address,
                name, emil, companyPicPath, logoPicPath, loginBean.getObj().getCode(),companyCode,phone);
        call.enqueue(new Callback<CompanyRegisterBean>() {
            @Override
            public void onResponse(Call<CompanyRegisterBean> call, Response<CompanyRegisterBean> response) {
                if (response.body() != null) {
                    // Only a returnCode of "SUCCESS" closes the screen; any other code leaves the
                    // form open for another try.
                    if (response.body().getReturnCode().equals("SUCCESS")) {
                        ToastUtil.showToast("注册成功");
                        finishMe();
                    } else {
                        ToastUtil.showToast("注册失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyRegisterBean> call, Throwable t) {
                ToastUtil.showToast("注册失败，请重试");
            }
        });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches read the picker's first selected path, show it at once as a local preview,
        // then upload it. The flag passed to upPic (0 for the logo, 1 for the licence) decides
        // which path field the server result overwrites.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            Glide.with(CompanyInfoActivity.this).load(photos.get(0)).into(imLogo);
            upPic(photos.get(0), 0);
        }
        if (resultCode == RESULT_OK && requestCode == 30000 && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            Glide.with(CompanyInfoActivity.this).load(photos.get(0)).into(imCompany);
            upPic(photos.get(0), 1);
        }
    }


    // flag 1: business licence picture, otherwise: company logo
    private void upPic(String path, int flag) {
        // The compressed file, not the original pick, is sent as the multipart part named "file".
        File file = ImageUtil.compressImage(path);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        INetApi userApi = retrofit.create(INetApi.class);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Call<UpPicBean> call = userApi.uploadImg(body);
        call.enqueue(new Callback<UpPicBean>() {
            @Override
            public void onResponse(Call<UpPicBean> call, Response<UpPicBean> response) {
                // A response code of "0" counts as success, and only then is the returned src
                // stored; a failed upload keeps the previous path in the field.
                if (response.body() != null && response.body().getCode().equals("0")) {

                    if (flag == 1) {
                        companyPicPath = response.body().getData().getSrc();
                    } else {
                        logoPicPath = response.body().getData().getSrc();
                    }

                } else {
                    ToastUtil.showToast("图片上传失败，请重试");
                }
            }

            @Override
            public void onFailure(Call<UpPicBean> call, Throwable t) {
                ToastUtil.showToast("图片上传失败，请重试");
            }
        });
    }

}
