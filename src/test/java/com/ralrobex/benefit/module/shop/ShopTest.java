package com.ralrobex.benefit.module.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ralrobex.benefit.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Retrofit answers on OkHttp's own thread off a device, where a view change may not reach a laid-out window; so
 * these helpers keep the window unshown or its layout pending (the main looper still) until the answer is in.
 */
public abstract class ShopTest extends AppTest {

    /** Starts the screen with these extras (name, value, ...), shown once cond holds. */
    static <T extends Activity> T open(Class<T> screen, Predicate<T> cond, Object... extras) throws Exception {
        Intent it = new Intent().setClassName("com.ralrobex.benefit", screen.getName());
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                it.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                it.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return show(Robolectric.buildActivity(screen, it), cond);
    }

    static <T extends Activity> T show(ActivityController<T> c, Predicate<T> cond) throws Exception {
        T a = c.create().start().postCreate(null).resume().get();
        await(() -> cond.test(a));
        return c.visible().get();
    }

    /** Does the action in a's window, then waits until cond holds. */
    static void act(Activity a, Runnable action, Callable<Boolean> cond) throws Exception {
        a.getWindow().getDecorView().requestLayout();
        action.run();
        await(cond);
    }

    private static void await(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.call()) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        Thread.sleep(50);
        waitFor(() -> true);
    }

    /** Taps row pos and returns the goodsCode of the GoodsDetailActivity it starts. */
    static String openRow(Activity a, ListView list, int pos) {
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("goodsCode");
    }

    static void touch(View v, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, toY, 0));
    }
}
