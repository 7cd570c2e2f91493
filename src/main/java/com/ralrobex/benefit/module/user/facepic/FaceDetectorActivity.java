/*
 * Starts the system camera as soon as it opens and has it write the photo to a fixed file in the
 * external cache. It finishes once the camera returns. Only a successful capture that left the
 * file in place sets result code 10002 with the file path under "path"; otherwise the caller gets
 * the default canceled result.
 */
package com.ralrobex.benefit.module.user.facepic;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.io.File;

/**
 * 拍照：用系统相机拍摄照片，返回结果码 10002 和照片路径 "path"
 */
public class FaceDetectorActivity extends BaseActivity {
    private static final int REQUEST_CAPTURE = 1;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detector);
        ((MyTitleLayout) findViewById(R.id.title)).setTitle("拍照");
        // The file name is fixed, so each capture overwrites the last one, and the parent folder
        // must exist before the camera writes into it.
        photo = new File(getExternalCacheDir(), "face/capture.jpg");
        photo.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app receives a content URI from the FileProvider under the package-name
        // authority, not a raw file path, and the next line grants it write access to that URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The exists() check covers a camera that reports success without having written the file.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && photo.exists()) {
            setResult(10002, new Intent().putExtra("path", photo.getPath()));
        }
        // Runs in every case, cancel included, so this screen never stays open after the camera.
        finish();
    }
}
