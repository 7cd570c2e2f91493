/*
 * Shared helpers that other shop tests import statically, plus one test of MainActivity's shop
 * page. open turns name and value pairs into an explicit intent and hands it to start. start
 * creates the activity through Robolectric's full setup and polls the predicate with waitFor, so
 * every caller gets an activity whose data has arrived. openRow and touch drive list taps and
 * vertical swipes.
 */
package com.ralrobex.benefit.module.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ralrobex.benefit.AppTest;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the shop tests, and the shop page of MainActivity. */
public class ShopTest extends AppTest {

    /**
     * With the banner call refused, the shop page must close its loading dialog and survive
     * answers that arrive after its activity is destroyed.
     */
    @Test
    public void shopPageClosesItsLoadingOnARefusedBannerAndOutlivesItsView() throws Exception {
        server.refuse("getRsAppBroadcastList");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = (ViewPager) c.get().findViewById(R.id.viewPage);
        c.get().findViewById(R.id.mainShop).performClick();
        // The shop tab is pager item 3.
        waitFor(() -> pager.getCurrentItem() == 3);
        ShopFragemt page = (ShopFragemt) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // the menu's and goods' answers and messages come after the views are gone
        c.pause().stop().destroy();
        // A null view confirms that the views are gone before the late answers come in.
        assertEquals(null, page.getView());
        // Waits at least 1.5 s, so the late answers are handled, and also until both lists have
        // been set.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end && page.menuList != null && page.likeList != null);
    }

    /** Starts the screen with these extras (name, value, ...) and waits until cond holds. */
    static <T extends Activity> T open(Class<T> screen, Predicate<T> cond, Object... extras) throws Exception {
        // The component is set by package and class name, so start can find the class again
        // through getComponent.
        Intent it = new Intent().setClassName("com.ralrobex.benefit", screen.getName());
        // Extras are read in pairs. An odd count throws ArrayIndexOutOfBoundsException, and a
        // value that is neither Integer nor String throws ClassCastException.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                // Unboxing picks the putExtra(String, int) overload, so the screen can read the
                // value with getIntExtra.
                it.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                it.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return start(it, cond);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent it, Predicate<T> cond) throws Exception {
        // The class is loaded by its name from the intent, so intents captured with
        // getNextStartedActivity work as well.
        T a = Robolectric.buildActivity((Class<T>) Class.forName(it.getComponent().getClassName()), it).setup().get();
        waitFor(() -> cond.test(a));
        return a;
    }

    /** Taps row pos and returns the goodsCode of the GoodsDetailActivity it starts. */
    static String openRow(Activity a, ListView list, int pos) {
        // The row view comes from the adapter, not from getChildAt, so a row that is not laid out
        // can still be tapped. pos serves as both position and id.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        Intent started = shadowOf(a).getNextStartedActivity();
        // Fails when the row opens any screen other than GoodsDetailActivity.
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("goodsCode");
    }

    /**
     * Sends a down at fromY and an up at toY 50 ms later, at the same x and with no move events in
     * between.
     */
    static void touch(View v, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, toY, 0));
    }
}
