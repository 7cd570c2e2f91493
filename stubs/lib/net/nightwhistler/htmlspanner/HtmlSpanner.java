// Stand-in for the HtmlSpanner fork (net.nightwhistler.htmlspanner.HtmlSpanner): turns HTML into a
// Spannable with android.text.Html and loads its <img> images. For each image it sends the handler
// what=1 (obj = the src) and puts a clickable MyImageSpan in its place; a click sends what=2
// (obj = that MyImageSpan).
package net.nightwhistler.htmlspanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;

public class HtmlSpanner {
    private final Context context;
    private final int width;
    private final Handler handler;

    public HtmlSpanner(Context context, int widthPx, Handler handler) {
        this.context = context;
        this.width = widthPx;
        this.handler = handler;
    }

    /** Parses the HTML and loads its images over the network: call it off the main thread. */
    @SuppressWarnings("deprecation")
    public Spannable fromHtml(String html) {
        Html.ImageGetter noImage = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return new ColorDrawable(Color.TRANSPARENT);
            }
        };
        // Parsing uses android.text.Html, which knows fewer tags and no CSS, unlike HtmlSpanner's
        // own HtmlCleaner-based tag handlers.
        final SpannableStringBuilder text =
                new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, noImage, null));
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        Arrays.sort(spans, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan a, ImageSpan b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        for (ImageSpan old : spans) {
            String src = old.getSource();
            handler.obtainMessage(1, src).sendToTarget();
            int start = text.getSpanStart(old);
            int end = text.getSpanEnd(old);
            text.removeSpan(old);
            final MyImageSpan image = new MyImageSpan(load(src), src);
            text.setSpan(image, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    handler.obtainMessage(2, image).sendToTarget();
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** The image at src, at most width wide; a grey block of the full width when it cannot be had. */
    private Drawable load(String src) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(src).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            // no image: the placeholder below
        }
        Drawable drawable;
        int w;
        int h;
        if (bitmap == null) {
            drawable = new ColorDrawable(Color.LTGRAY);
            w = width;
            h = width / 2;
        } else {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            w = Math.min(bitmap.getWidth(), width);
            h = bitmap.getHeight() * w / Math.max(1, bitmap.getWidth());
        }
        drawable.setBounds(0, 0, w, h);
        return drawable;
    }
}
