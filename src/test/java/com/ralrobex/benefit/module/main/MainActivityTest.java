/*
 * Drives MainActivity under Robolectric against the API server kept by AppTest. Each test builds
 * the activity with start(). It reaches a page through tap(), which clicks a tab and waits until
 * the ViewPager has moved, and then checks that page's fragment views or the intents the activity
 * started. Server rows and permissions are changed before start(), because the activity asks for
 * that data while it is being set up. The last test covers ToastUtil's press-twice logic on its
 * own.
 */
package com.ralrobex.benefit.module.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrobex.benefit.AppTest;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.module.benifitpeo.BenifitPeopleFragment;
import com.ralrobex.benefit.module.drugstore.DrugStoreFragment;
import com.ralrobex.benefit.module.homepage.HomePageFragment;
import com.ralrobex.benefit.module.shop.GoodsDetailActivity;
import com.ralrobex.benefit.module.shop.ShopFragemt;
import com.ralrobex.benefit.module.shop.ShopGoodsListActivity;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.module.user.MineFragment;
import com.ralrobex.benefit.network.WebNetworkPageActivity;
import com.ralrobex.benefit.utils.ToastUtil;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    /**
     * TABS and LABELS are parallel arrays indexed by page position: tab i, label i and pager item
     * i all belong to the same page, and tap() and assertHighlighted() rely on that.
     */
    private static final int[] TABS = {R.id.mainHomepage, R.id.mainDrugShop, R.id.mainBenifitP, R.id.mainShop, R.id.mainMine};
    private static final int[] LABELS = {R.id.mainTvHomepage, R.id.mainTvDrugShop, R.id.mainTvBenifitP, R.id.mainTvShop, R.id.mainTvMine};

    /**
     * Set by start() and read by every helper, so start() must run before tap(), page() or
     * assertHighlighted().
     */
    private MainActivity activity;
    private ViewPager pager;

    private void start() {
        // setup() takes the activity through create, start, resume and becoming visible, so the
        // pager and its first page already exist when findViewById runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.viewPage);
    }

    /**
     * Callers read the returned fragment's view and fields, so this relies on getItem handing back
     * the instance the pager shows; index must lie in 0..4.
     */
    private Fragment page(int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * The click may not move the pager at once, so waiting on getCurrentItem keeps the next checks
     * from reading the previous page.
     */
    private void tap(int tab) throws Exception {
        activity.findViewById(TABS[tab]).performClick();
        waitFor(() -> pager.getCurrentItem() == tab);
    }

    /**
     * Exactly one label may carry colorTextBlue. For tab 2, labels 0, 1, 3 and 4 must differ from
     * blue and label 2 must match it; the message names the failing index.
     */
    private void assertHighlighted(int tab) {
        int blue = activity.getResources().getColor(R.color.colorTextBlue);
        for (int i = 0; i < LABELS.length; i++) {
            int color = ((TextView) activity.findViewById(LABELS[i])).getCurrentTextColor();
            assertEquals("tab " + i, i == tab, color == blue);
        }
    }

    /**
     * Taps every tab in order, then moves to page 2 through the pager itself, to show that the
     * highlight follows page changes and not only clicks.
     */
    @Test
    public void eachTabAndSwipeShowsItsPage() throws Exception {
        start();
        Class<?>[] pages = {HomePageFragment.class, DrugStoreFragment.class, BenifitPeopleFragment.class,
                ShopFragemt.class, MineFragment.class};
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < TABS.length; i++) {
            tap(i);
            assertEquals(pages[i], page(i).getClass());
            assertHighlighted(i);
        }
        pager.setCurrentItem(2, true);
        waitFor(() -> pager.getCurrentItem() == 2);
        assertHighlighted(2);
    }

    /**
     * Must run before start(). It edits the first "update" row that the startup check reads, and
     * grants storage and install-package permissions in advance. The two tests below show that
     * version 2 brings up a dialog and version 1 stays silent.
     */
    private void allowUpdateCheck(long versionCode) {
        Map<String, Object> update = server.table("update").get(0);
        update.put("versionCode", versionCode);
        update.put("updateLog", "新增在线办卡");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
    }

    @Test
    public void startupCheckOffersANewerVersion() throws Exception {
        allowUpdateCheck(2);
        start();
        // The check answers asynchronously, so the dialog is polled for rather than read right
        // after setup.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新增在线办卡", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void startupCheckIsSilentForTheInstalledVersion() throws Exception {
        allowUpdateCheck(1);
        start();
        // settle() lets the startup request finish first; without it the null check could pass
        // only because no answer had arrived yet.
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Loads the page, then opens a classification, a recommended good and a banner. Returns the first good. */
    private String openFromShopPage(int tab, String firstClass) throws Exception {
        start();
        tap(tab);
        View root = page(tab).getView();
        ListView goods = (ListView) root.findViewById(R.id.pull_refresh_list);
        ViewPager menu = (ViewPager) root.findViewById(R.id.vpShopMenu);
        Banner banner = (Banner) root.findViewById(R.id.banner);
        // Waits until the goods list has rows, the classification pager has an adapter and the
        // banner holds an image, since findImage returns null until then.
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > 0 && menu.getAdapter() != null
                && findImage(banner) != null);

        // The first classification page belongs to the inner pager and may not have its view yet,
        // hence the wait.
        Fragment classPage = ((FragmentPagerAdapter) menu.getAdapter()).getItem(0);
        waitFor(() -> classPage.getView() != null);
        GridView grid = (GridView) classPage.getView().findViewById(R.id.gridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // getNextStartedActivity removes the intent it returns, so each later call reads the next
        // launch in turn: grid item, then goods row, then banner.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopGoodsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(firstClass, intent.getStringExtra("classificationCode"));

        ListAdapter adapter = goods.getAdapter();
        goods.performItemClick(adapter.getView(0, null, goods), 0, 0);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0's goodsCode is returned so the caller can compare it with its page's first good:
        // G1 in the drug store (tab 1, class K1) and G5 in the shop (tab 3, class K11).
        String good = intent.getStringExtra("goodsCode");

        findImage(banner).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebNetworkPageActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("WebNetworkPageActivity").startsWith(server.baseUrl() + "/page/"));
        return good;
    }

    /**
     * Searches depth-first in child order and returns the first ImageView, or the view itself if
     * it is one. It returns null when no ImageView lies beneath, which the wait above treats as
     * not loaded yet.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ImageView found = findImage(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void drugStorePageLoadsDrugData() throws Exception {
        assertEquals("G1", openFromShopPage(1, "K1"));
    }

    @Test
    public void shopPageLoadsShopData() throws Exception {
        assertEquals("G5", openFromShopPage(3, "K11"));
    }

    @Test
    public void minePageLoggedOutAsksForLogin() throws Exception {
        start();
        tap(4);
        View root = page(4).getView();
        assertEquals("登录", ((TextView) root.findViewById(R.id.tvSocialCard)).getText().toString());
        assertEquals("暂无", ((TextView) root.findViewById(R.id.tvPhone)).getText().toString());
        root.findViewById(R.id.shopCarLayout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drugStorePageSurvivesServerErrors() throws Exception {
        // All three requests the drug store page makes are refused. The page must show the network
        // toast and close its loading dialog without crashing, and settle() then drains any
        // remaining work.
        server.refuse("getRsAppBroadcastList", "getRsShopClassificationList", "getRsShopGoodsRecommendList");
        start();
        tap(1);
        waitForToast("请检查网络连接");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
    }

    @Test
    public void leavingTheDrugStoreWhileItLoadsDoesNotCrash() throws Exception {
        // before the answers
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(TABS[1]).performClick();
        // Destroys the activity while its requests are still out, so settle() delivers their
        // answers to a page that is already gone.
        c.pause().stop().destroy();
        settle();
        // after the answers, with the page's refreshes pending
        c = Robolectric.buildActivity(MainActivity.class).setup();
        activity = c.get();
        pager = (ViewPager) activity.findViewById(R.id.viewPage);
        activity.findViewById(TABS[1]).performClick();
        // mHandler is private, so reflection reads it in order to watch the page's pending
        // messages with what values 0, 1 and 3.
        Field f = DrugStoreFragment.class.getDeclaredField("mHandler");
        f.setAccessible(true);
        Handler h = (Handler) f.get(page(1));
        // the answers arrive (the clock stands still, so the page's delayed refreshes stay pending)
        long end = System.currentTimeMillis() + 10000;
        while (!(h.hasMessages(0) && h.hasMessages(1) && h.hasMessages(3)) && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(h.hasMessages(0) && h.hasMessages(1) && h.hasMessages(3));
        // With those messages still pending, the activity is torn down and idleFor moves the clock
        // two seconds, so the delayed messages run after destroy; the test passes if none of them
        // throws.
        c.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The no-argument showToast returns false on a first press and true on a second press inside
     * the window.
     */
    @Test
    public void exitNeedsASecondBackWithinTwoSeconds() throws Exception {
        // An unrelated toast shown first must not count as the first press, so the next call still
        // returns false.
        ToastUtil.showToast("已保存");
        assertFalse(ToastUtil.showToast());
        assertTrue(ToastUtil.showToast());
        // A real sleep of 2100 ms, just past two seconds, so the following call counts as a first
        // press again and returns false.
        Thread.sleep(2100);
        assertFalse(ToastUtil.showToast());
    }
}
