/*
 * Shrinks an image file by a power-of-two sample size until its longer side is at most 1024. It
 * then writes the result as JPEG quality 80 to a new, timestamp-named file in the app cache and
 * returns that file.
 */
package com.ralrobex.benefit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralrobex.benefit.app.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    private static final int MAX_SIDE = 1024;

    /** 把图片缩小到最长边不超过 1024 并压缩为 JPEG，返回缓存目录中的新文件 */
    public static File compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: for 4000x3000, 4000/1 and 4000/2 are both above 1024, but 4000/4 is 1000, so
        // the sample size is 4 and the bitmap becomes 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        File file = new File(BaseApp.gainContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            LogUtil.e(e.toString());
        }
        return file;
    }
}
