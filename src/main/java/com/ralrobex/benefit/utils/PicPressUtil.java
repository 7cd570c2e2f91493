/*
 * Decodes a photo and stretches it to exactly 358x440 regardless of its own aspect ratio. It saves
 * the result as JPEG quality 95 to face/avatar.jpg in the external cache and returns that path. If
 * writing fails, it logs the error and returns the original path instead.
 */
package com.ralrobex.benefit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralrobex.benefit.app.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 采集照片缩放为 358x440（宽为偶数，比例 100:123），保存到缓存目录 face/avatar.jpg
 */
public class PicPressUtil {
    private static final int WIDTH = 358;
    private static final int HEIGHT = 440;

    public static String getBitmapFromPath(String path) {
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(path), WIDTH, HEIGHT, true);
        File file = new File(BaseApp.gainContext().getExternalCacheDir(), "face/avatar.jpg");
        // The face folder has to exist before the first write, and each call overwrites the same
        // avatar file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            LogUtil.e(e.toString());
            return path;
        }
        return file.getPath();
    }
}
