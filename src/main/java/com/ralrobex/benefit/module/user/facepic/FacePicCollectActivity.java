/*
 * Collects a person's face photo and registers it with the server. onCreate fills the name, ID
 * number and workplace fields from the logged-in user or from intent extras, then looks up that
 * person's county and subdistrict codes. A photo comes from the picker or FaceDetectorActivity, is
 * cropped by UCrop into the fixed uri, and mHandler shows it in ivPic, with filePath carrying the
 * file between these steps. Submitting checks the background and the face, then upPic uploads the
 * file and onSubmit saves the record, with one loading dialog kept open across both calls.
 */
package com.ralrobex.benefit.module.user.facepic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.AreaBean;
import com.ralrobex.benefit.bean.CountyBean;
import com.ralrobex.benefit.bean.GetInforBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.PicFlieBean;
import com.ralrobex.benefit.bean.SavePicBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.PicPressUtil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.vise.xsnow.permission.OnPermissionCallback;
import com.vise.xsnow.permission.PermissionManager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FacePicCollectActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout   title;
    @Bind(R.id.ivPic)
    ImageView       ivPic;
    @Bind(R.id.butSubmit)
    Button          butSubmit;
    @Bind(R.id.spinnerJi)
    Spinner         spinnerJi;
    @Bind(R.id.etName)
    TextView        etName;
    @Bind(R.id.etIdcard)
    TextView        etIdcard;
    @Bind(R.id.face_detector_demo)
    Button          faceDetectorDemo;
    @Bind(R.id.spinnerJi2)
    Spinner         spinnerJi2;
    @Bind(R.id.etWork)
    TextView        etWork;
    @Bind(R.id.tvDivision)
    TextView        tvDivision;
    @Bind(R.id.tvStreet)
    TextView        tvStreet;
    private Context mContext;
    private Button  mFace_detector_demo;

    /**
     * Every crop writes to this one file, so each new crop replaces the previous face.jpg.
     */
    private static Uri  uri       = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/data/face.jpg"));
    /**
     * Starts at a fixed cache path, then is replaced by UCrop's output path and after that by the
     * path PicPressUtil returns. onViewClicked goes ahead only when a file exists at whatever path
     * this holds.
     */
    String              filePath  = "/storage/emulated/0/Android/data/com.ralrobex.benefit/cache/face/avatar.jpg";
    private String      countyCode;
    List<CountyBean.DataBean> dataBeenList;
    private List<String>      data_list;
    private ArrayAdapter<String> arr_adapter;
    /**
     * "self" means the logged-in user. Any other value takes the person from the "otherInfo" and
     * "id" extras.
     */
    String typeFlag       = "";
    List<GetInforBean.ObjBean> listInfo;
    /**
     * Both codes are set only by onGetPeopleInfo and sent by onSubmit. They stay empty if that
     * lookup returns no rows or fails.
     */
    String  tvDivisionCode = "";
    String  tvStreetCode   = "";
    List<AreaBean.DataBean> areaList;
    private List<String>    area_list;
    private ArrayAdapter<String> area_adapter;
    private String areaCode;
    String imgUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_view);
        ButterKnife.bind(this);
        mContext = this;
        title.setTitle("照片采集");
        typeFlag=getIntent().getStringExtra("typeFlag");
        init();
        // Each profile value is written only when it is non-empty, so an empty value leaves the
        // field's layout text in place.
        if (typeFlag.equals("self")){
            LoginBean loginBean=BaseApp.gainContext().getUserInfo();
            String name=loginBean.getObj().getName();
            String id=loginBean.getObj().getIdNumber();
            String place=loginBean.getObj().getWorkplace();

            // The lookup is asynchronous and may later overwrite etWork with the workplace the
            // server returns.
            onGetPeopleInfo(id);
            if (name.length()>0){
                etName.setText(name);
            }
            if (id.length()>0){
                etIdcard.setText(id);
            }
            if (place.length()>0){
                etWork.setText(place);
            }
        }else {
            // Expects the caller to pass the person records and the ID number. Only the first
            // record's name is shown.
            listInfo= (List<GetInforBean.ObjBean>)getIntent().getSerializableExtra("otherInfo");
            etName.setText(listInfo.get(0).getAAC003());
            String id=getIntent().getStringExtra("id");
            etIdcard.setText(id);
            onGetPeopleInfo(id);
        }

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows one existing photo, with no camera and no GIFs. The result comes back to
                // onActivityResult under request code 30000.
                PhotoPicker.builder().setPhotoCount(1).setShowCamera(false).setShowGif(false).setPreviewEnabled(true).start(FacePicCollectActivity.this, 30000);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the picker, the detector or the cropper reloads
        // the county list and sets countyCode back to the first county.
        onGetCounty();
    }

    /**
     * 获取人员详细信息
     */
    private void onGetPeopleInfo(String id){
        // Both callbacks close this dialog. A null body closes it and shows nothing else.
        ToolAlert.loading(this);
        Retrofit retrofit=new Retrofit.Builder().baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        INetApi    userApi=retrofit.create(INetApi.class);
        Call<GetInforBean> call=userApi.getUserInfoList(id);
        call.enqueue(new Callback<GetInforBean>() {
            @Override
            public void onResponse(Call<GetInforBean> call, Response<GetInforBean> response) {
                ToolAlert.closeLoading();
                // SUCCESS with rows takes the first row's county and subdistrict names and codes.
                // SUCCESS with no rows shows a toast saying the person is not enrolled in social
                // insurance. Any other non-null reply shows the server's message.
                if (response.body()!=null&&response.body().getReturnCode().equals("SUCCESS")){
                    List<GetInforBean.ObjBean> list=response.body().getObj();
                    if (list.size()>0){
                        tvDivision.setText(list.get(0).getCountyName());
                        tvDivisionCode=list.get(0).getCountyCode();
                        etWork.setText(list.get(0).getAAE044());
                        tvStreet.setText(list.get(0).getSubdistrictName());
                        tvStreetCode=list.get(0).getSubdistrictCode();
                    }else {
                        ToastUtil.showToast("未参加社保，不需要采集照片");
                    }
                }else if (response.body()!=null){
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

    /**
     * 获取机构信息
     */
    private void onGetCounty(){
        Retrofit retrofit=new Retrofit.Builder().baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        INetApi    userApi=retrofit.create(INetApi.class);
        Call<CountyBean> call=userApi.getRsCountyList();
        call.enqueue(new Callback<CountyBean>() {
            @Override
            public void onResponse(Call<CountyBean> call, Response<CountyBean> response) {
                if (response.body()!=null&&response.body().getReturnCode().equals("SUCCESS")){
                    dataBeenList=response.body().getData();
                    data_list=new ArrayList<String>();
                    // Labels are added in the same order as dataBeenList, so a spinner position
                    // indexes straight into dataBeenList.
                    for(int i=0;i<dataBeenList.size();i++){
                        data_list.add(dataBeenList.get(i).getName());
                    }
                    // The first county's subdistricts are loaded at once. With an empty list,
                    // countyCode keeps its previous value and spinnerJi2 is not refreshed.
                    if (dataBeenList.size()>0){
                        countyCode=dataBeenList.get(0).getCounty_code();
                        onShowContry(countyCode);
                    }
                    arr_adapter= new ArrayAdapter<String>(getApplicationContext(), R.layout.dropdown_stytle, data_list);
                    spinnerJi.setAdapter(arr_adapter);
                    spinnerJi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Maps the selected position to its county code and reloads the
                            // subdistrict spinner for it.
                            countyCode = dataBeenList.get(position).getCounty_code();
                            onShowContry(countyCode);
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<CountyBean> call, Throwable t) {

            }
        });
    }

    /**
     * Fills spinnerJi2 with the subdistricts of the given county. areaCode follows the selection
     * and is read from each entry's county code field.
     */
    private void onShowContry(String countyCode){
        Retrofit retrofit=new Retrofit.Builder().baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        INetApi    userApi=retrofit.create(INetApi.class);
        Call<AreaBean> call=userApi.getRsSubdistrictList(countyCode);
        call.enqueue(new Callback<AreaBean>() {
            @Override
            public void onResponse(Call<AreaBean> call, Response<AreaBean> response) {
                if (response.body()!=null&&response.body().getReturnCode().equals("SUCCESS")){
                    areaList=response.body().getData();
                    area_list=new ArrayList<>();
                    for (int i=0;i<areaList.size();i++){
                        area_list.add(areaList.get(i).getName());
                    }
                    if (areaList.size()>0){
                        // An empty list leaves areaCode at the previous county's value.
                        areaCode=areaList.get(0).getCounty_code();
                    }
                    area_adapter= new ArrayAdapter<String>(getApplicationContext(), R.layout.dropdown_stytle, area_list);
                    area_adapter.setDropDownViewResource(R.layout.dropdown_stytle);
                    spinnerJi2.setAdapter(area_adapter);
                    spinnerJi2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            areaCode = areaList.get(position).getCounty_code();
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<AreaBean> call, Throwable t) {

            }
        });
    }

    private void init() {
        // This is the same view ButterKnife binds to faceDetectorDemo; the click listener is
        // attached here.
        mFace_detector_demo = findViewById(R.id.face_detector_demo);
        mFace_detector_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From Android 6 onward, the camera permission is requested at runtime, and the
                // detector opens only once it is granted. On older versions the permission is
                // granted at install, so the detector opens directly.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    PermissionManager.instance().with(((Activity)mContext)).request(new OnPermissionCallback() {
                        @Override
                        public void onRequestAllow(String permissionName) {
                            Intent intent = new Intent(mContext, FaceDetectorActivity.class);
                            // FaceDetectorActivity is expected to answer with result code 10002
                            // and a "path" extra, as onActivityResult reads it.
                            startActivityForResult(intent, 10001);
                        }
                        @Override
                        public void onRequestRefuse(String permissionName) {
                            ToastUtil.showToast("权限申请被拒绝，请重试！");
                        }
                        @Override
                        public void onRequestNoAsk(String permissionName) {
                            ToastUtil.showToast("权限申请被拒绝且不再询问，请进入设置打开权限再试！");
                        }
                    }, Manifest.permission.CAMERA);

                } else {
                    Intent intent = new Intent(mContext, FaceDetectorActivity.class);
                    startActivityForResult(intent, 10001);
                }
            }
        });

        // The storage permission is requested on every creation. Refusing it closes the screen,
        // since the photo files are read and written on external storage.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionManager.instance().with((Activity) mContext).request(new OnPermissionCallback() {
                @Override
                public void onRequestAllow(String permissionName) {
                }

                @Override
                public void onRequestRefuse(String permissionName) {
                    ToastUtil.showToast("权限申请被拒绝，请重试！");
                    finish();
                }

                @Override
                public void onRequestNoAsk(String permissionName) {
                    ToastUtil.showToast("权限申请被拒绝且不再询问，请进入设置打开权限再试！");
                    finish();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 is a custom result code rather than RESULT_OK, so it is matched explicitly against
        // request 10001.
        if(requestCode == 10001 && resultCode == 10002){
            if(data != null) {
                String path = data.getStringExtra("path");
                Uri uriUcrop = Uri.fromFile(new File(path));
                setCrop(uriUcrop);
            }
        }
        if (resultCode == RESULT_OK && requestCode == 30000) {
            if (data != null) {
                // The picker returns file paths. Only the first is used, since the picker was
                // limited to one photo.
                ArrayList<String> photos =data.getStringArrayListExtra("SELECTED_PHOTOS");
                //返回的是文件路径
                Uri uriUcrop = Uri.fromFile(new File(photos.get(0)));
                setCrop(uriUcrop);
            }
        }

        // A null data intent or a missing output makes getOutput or getPath throw. The method then
        // returns without touching filePath or the preview.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            try {
                final Uri resultUri = UCrop.getOutput(data);
                filePath=resultUri.getPath();
            }catch (NullPointerException exception){
                return;
            }

            // Compressing, decoding and showing the image are left to mHandler's message 0, which
            // runs after this method returns.
            mHandler.sendEmptyMessage(0);

        } else if(resultCode == UCrop.RESULT_ERROR) {
            Log.e("---cropERR---", data.toString());
        }
    }

    public void setCrop(Uri photoUri){
        // 100:123 is almost exactly the 358 by 440 grid that onViewClicked scales its samples to
        // (358/440 ≈ 0.814 and 100/123 ≈ 0.813).
        UCrop uCrop = UCrop.of(photoUri, uri);
        uCrop.withAspectRatio(100,123);
        // 配置项对象
        UCrop.Options options=new UCrop.Options();
        options.setToolbarColor(Color.parseColor("#008CEE"));
        options.setStatusBarColor(Color.parseColor("#008CEE"));
        // JPEG output matches the .jpg name of the target file.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        //设置手势模式的级别：NONE；SCALE 缩放；ROTATE 旋转；ALL 三种手势都可以操作
        options.setAllowedGestures(1, 3, 3);
        //是否显示边框
        options.setShowCropFrame(true);
        uCrop.withOptions(options);
        // UCrop answers with UCrop.REQUEST_CROP, which onActivityResult handles.
        uCrop.start(this);
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // filePath takes the returned path, so the preview and any later submit both
                    // read the processed file.
                    filePath= PicPressUtil.getBitmapFromPath(filePath);
                    Bitmap bm = BitmapFactory.decodeFile(filePath);
                    ivPic.setImageBitmap(bm);
                    break;
            }
        }
    };

    @OnClick(R.id.butSubmit)
    public void onViewClicked() {
        // A missing file means no photo has been taken or cropped yet, and the user is told to
        // take one first.
        File file=new File(filePath);
        if (file.exists()) {
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            //随机取像素点判断照片背景色
            Random random=new Random();
            boolean whiteBackground=true;
            int rulerColor=150;
            // The left strip is sampled: x in 0..59 and y in 0..149 on a 358 by 440 grid, scaled
            // to the bitmap. For a 716×880 bitmap, x=59 and y=149 map to pixel (118, 298). A
            // sample fails when any channel is below 150, so (200, 140, 200) fails on green.
            for (int i=0;i<10;i++){
                int x = random.nextInt(60);
                int y = random.nextInt(150);
                int color = bm.getPixel(x*bm.getWidth()/358,y*bm.getHeight()/440);
                int r= Color.red(color);
                int g= Color.green(color);
                int b= Color.blue(color);
                if(r<rulerColor ||g<rulerColor || b<rulerColor){
                    ToastUtil.showToast("请选择纯白色拍照背景");
                    whiteBackground=false;
                    break;
                }
            }
            // The right strip is sampled the same way with x in 300..357. For a 716-pixel-wide
            // bitmap, that maps to columns 600..714.
            for (int i=0;i<10;i++){
                int x=random.nextInt(58) + 300;
                int y=random.nextInt(150);
                int color = bm.getPixel(x*bm.getWidth()/358,y*bm.getHeight()/440);
                int r= Color.red(color);
                int g= Color.green(color);
                int b= Color.blue(color);
                if(r<rulerColor ||g<rulerColor || b<rulerColor){
                    ToastUtil.showToast("请选择纯白色拍照背景");
                    whiteBackground=false;
                    break;

                }
            }

            // android.media.FaceDetector needs an RGB_565 bitmap, so the decoded image is copied
            // into that format first.
            bm = bm.copy(Bitmap.Config.RGB_565, true);
            int MAX_FACE_NUM = 1;
            FaceDetector faceDetector = new FaceDetector(bm.getWidth(),bm.getHeight(),
                    MAX_FACE_NUM);
            FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACE_NUM];
            // Returns how many faces were found, capped at MAX_FACE_NUM, so the result is 0 or 1
            // here.
            int realFaceNum = faceDetector.findFaces(bm, faces);
            if (realFaceNum<=0){
                ToastUtil.showToast("请上传符合要求的照片");
                return;
            }

            // Uploading happens only when the background check passed and a face was found. A
            // failed background check has already shown its toast.
            if (whiteBackground) {
                upPic(filePath);
            }
        }else {
            ToastUtil.showToast("请先拍照");
        }
    }

    /**
     * 上传认证图片
     */
    private void upPic(String path){
        // The file is checked again before the confirm dialog, since the upload reads it later.
        final File file=new File(path);
        if (!file.exists()){
            toast("所选照片不存在");
            return;
        }
        // Nothing is sent unless the user confirms that the ID number, name and photo belong to
        // the same person.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("请核对身份证号、姓名、照片是否为同一人")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        ToolAlert.loading(FacePicCollectActivity.this);
                        Retrofit retrofit=new Retrofit.Builder().baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
                        INetApi    userApi=retrofit.create(INetApi.class);
                        // The whole file is sent as one multipart part named "file", keeping its
                        // own file name.
                        RequestBody requestFile =RequestBody.create(MediaType.parse("multipart/form-data"),file);
                        MultipartBody.Part    body =MultipartBody.Part.createFormData("file",file.getName(),requestFile);

                        Call<PicFlieBean> call=userApi.uploadOnlineCardImg(body);
                        call.enqueue(new Callback<PicFlieBean>() {
                            @Override
                            public void onResponse(Call<PicFlieBean> call, Response<PicFlieBean> response) {
                                if (response.body()==null){
                                    ToolAlert.closeLoading();
                                }else if (response.body().getCode().equals("0")){
                                    imgUrl=response.body().getData().getSrc();
                                    onSubmit(imgUrl,countyCode);
                                }else {
                                    ToolAlert.closeLoading();
                                    ToastUtil.showToast(response.body().getMsg());
                                }

                            }
                            @Override
                            public void onFailure(Call<PicFlieBean> call, Throwable t) {

                                ToastUtil.showToast("请检查网络，然后重试");
                                ToolAlert.closeLoading();
                            }
                        });


                    }
                })
                .show();

    }

    /**
     * Checks the login and both text fields, closing the loading dialog opened in upPic on each
     * early exit, then saves the record.
     */
    private void onSubmit(String imgUrl,String countyCode){
        String name=etName.getText().toString();
        String idCard=etIdcard.getText().toString();
        LoginBean loginBean=BaseApp.gainContext().getUserInfo();
       if (loginBean==null){
           ToolAlert.closeLoading();
           ToastUtil.showToast("请先登录");
       }else {
           if (ToolString.isEmpty(name)){
              ToolAlert.closeLoading();
              ToastUtil.showToast("请填写姓名");
               return;
           }
           if (ToolString.isEmpty(idCard)){
               ToolAlert.closeLoading();
               ToastUtil.showToast("请填写身份证号");
               return;
           }
           Retrofit retrofit=new Retrofit.Builder().baseUrl(NetAddress.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
           INetApi    userApi=retrofit.create(INetApi.class);
           // Sends the codes found by onGetPeopleInfo rather than the spinner selections, together
           // with the uploaded image URL and the logged-in user's code.
           Call<SavePicBean> call=userApi.saveAddRsOnlineRegisterCardEntity(tvDivisionCode, imgUrl, idCard, name, tvStreetCode, loginBean.getObj().getCode());
           call.enqueue(new Callback<SavePicBean>() {
               @Override
               public void onResponse(Call<SavePicBean> call, Response<SavePicBean> response) {
                   ToolAlert.closeLoading();
                   // The dialog is already closed, so each outcome only needs a toast.
                   if (response.body() == null) {
                       ToastUtil.showToast("照片采集失败");
                   }
                   else if (response.body().getReturnCode().equals("SUCCESS")) {
                       ToastUtil.showToast("图片采集成功");
                       finishMe();
                   } else {
                       ToastUtil.showToast(response.body().getMessage());
                   }
               }

               @Override
               public void onFailure(Call<SavePicBean> call, Throwable t) {
                   ToolAlert.closeLoading();
                   ToastUtil.showToast("请检查网络，然后重试");
               }
           });
       }
    }

}
