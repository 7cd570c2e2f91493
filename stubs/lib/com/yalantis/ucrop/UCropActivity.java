// Stand-in for uCrop (com.yalantis.ucrop.UCropActivity): crops the largest centred region of the
// asked aspect ratio from the source (file path or content Uri), writes it to the destination path
// (JPEG unless asked otherwise, quality 90) and finishes with RESULT_OK and the output Uri, or with
// UCrop.RESULT_ERROR.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    /** Images are decoded at most this many pixels wide or high. */
    private static final int MAX_SIDE = 2048;

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            // No crop screen is shown: the largest centred region is taken at once, where uCrop
            // lets the user move and scale the crop frame.
            Bitmap bitmap = crop(decode(source), in.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0),
                    in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0));
            String format = in.getStringExtra(UCrop.EXTRA_FORMAT);
            File file = new File(output.getPath());
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format == null ? Bitmap.CompressFormat.JPEG
                        : Bitmap.CompressFormat.valueOf(format), 90, out);
            }
            // Only the output Uri is returned, where uCrop also returns the crop's aspect ratio,
            // size and offset.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, opts);
        }
        opts.inSampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        try (InputStream in = open(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            return bitmap;
        }
    }

    private InputStream open(Uri uri) throws IOException {
        if ("content".equals(uri.getScheme())) {
            return getContentResolver().openInputStream(uri);
        }
        return new FileInputStream(uri.getPath());
    }

    /** The largest centred part of the bitmap with width:height = x:y (all of it when no ratio). */
    private static Bitmap crop(Bitmap src, float x, float y) {
        int w = src.getWidth();
        int h = src.getHeight();
        if (x <= 0 || y <= 0) {
            return src;
        }
        int cw = w;
        int ch = Math.round(w * y / x);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * x / y);
        }
        return Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }
}
