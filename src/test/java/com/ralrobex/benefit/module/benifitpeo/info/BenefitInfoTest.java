/*
 * Exercises the benefit page's information and service screens: their banners, left-menu and
 * right-list layouts, detail pages, and their behaviour when the API server refuses or has
 * nothing. Each screen is started with the title and type extras the benefit page uses, and
 * waitFor polls for the asynchronous loads before rows are read. Expected texts are mostly read
 * from the server's seeded tables through seed, so the assertions follow the data rather than
 * copying it. The health test swaps Glide's URL loader for a recording one and resets Glide in
 * finally so later tests start fresh.
 */
package com.ralrobex.benefit.module.benifitpeo.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.ralrobex.benefit.AppTest;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.module.benifitpeo.function.BenifitShopActivity;
import com.ralrobex.benefit.module.benifitpeo.function.CultureGoActivity;
import com.ralrobex.benefit.module.benifitpeo.function.EducationAllBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.EducationBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.EducationDetailActivity;
import com.ralrobex.benefit.module.benifitpeo.function.HealthBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.HealthNewBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.HomeworkActivity;
import com.ralrobex.benefit.module.benifitpeo.function.MoneyBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.MoreBnifitActivity;
import com.ralrobex.benefit.module.main.InforDetailRichTextActivity;
import com.ralrobex.benefit.module.main.MainActivity;
import com.ralrobex.benefit.network.WebNetworkPageActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Benefit page information and service screens against the API server stand-in (BenefitInfoApi). */
public class BenefitInfoTest extends AppTest {
    /**
     * The extra key under which both WebNetworkPageActivity and InforDetailRichTextActivity
     * receive their URL or rich-text content.
     */
    private static final String CONTENT = "WebNetworkPageActivity";

    /** Starts the screen as the Benefit page does. */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, String title) {
        // Every screen gets type 0. The title varies per test and is empty in the refusal test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title).putExtra("type", 0);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String seed(String table, int row, String key) {
        // String.valueOf turns a missing key into the text null, which then cannot match what the
        // screen shows.
        return String.valueOf(server.table(table).get(row).get(key));
    }

    private static List<String> row(ListView list, int pos) {
        // Builds a fresh row view from the adapter, with no view to recycle, and collects its
        // texts. It reads the adapter, not whatever the ListView has laid out.
        return texts(list.getAdapter().getView(pos, null, list));
    }

    /** Waits until the first row shows the text; returns the row's texts. */
    private static List<String> firstRow(ListView list, String text) throws Exception {
        // The count is checked first so row 0 is only built once it exists. The text check skips
        // over rows from an earlier load or another menu entry.
        waitFor(() -> list.getAdapter().getCount() > 0 && row(list, 0).contains(text));
        return row(list, 0);
    }

    private static Intent tap(Activity a, ListView list, int pos) {
        // A freshly built row is passed as the clicked view. The shadow gives back the activity
        // the listener started, or null when none was started.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> screen, String key, Object value) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // getStringExtra reads null for a missing or non-string extra, so value must be the String
        // the screen put there.
        assertEquals(value, intent.getStringExtra(key));
    }

    /** The banner shows the pictures of its type; a tap opens the first one's link. */
    private static void assertBanner(Activity a, int type) throws Exception {
        Banner banner = (Banner) a.findViewById(R.id.banner);
        // The banner gains children only after its picture list arrives. The code clicks child 0
        // and reads child 1 as the indicator text.
        waitFor(() -> banner.getChildCount() > 0);
        // Two marks with the first filled: the type has two pictures and the first is showing.
        assertEquals("●○", ((TextView) banner.getChildAt(1)).getText().toString());
        banner.getChildAt(0).performClick();
        // The expected link is the server base URL plus herf_url of the first seeded banner row of
        // this type, so the screen must put the base in front of the stored path.
        assertOpens(shadowOf(a).getNextStartedActivity(), WebNetworkPageActivity.class, CONTENT,
                server.baseUrl() + server.where("banner", "type", type).get(0).get("herf_url"));
    }

    /** The left menu's second entry replaces the first type's rows with the second's. */
    private static ListView assertMenuSwitches(Activity a, String first, String second) throws Exception {
        ListView list = (ListView) a.findViewById(R.id.rightListView);
        firstRow(list, first);
        // The seed has one row per menu entry. A count of 1 after switching shows the old rows
        // were replaced, not added to.
        assertEquals(1, list.getAdapter().getCount());
        tap(a, (ListView) a.findViewById(R.id.pull_refresh_list), 1);
        firstRow(list, second);
        assertEquals(1, list.getAdapter().getCount());
        return list;
    }

    @Test
    public void benefitPageOpensEachScreenWithItsTitle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPage);
        main.findViewById(R.id.mainBenifitP).performClick();
        // The tab click moves the pager to page 2. Waiting covers the pager's scroll.
        waitFor(() -> pager.getCurrentItem() == 2);
        // Page 2's fragment has a ListView as its root view. Its adapter items are the titles that
        // must be passed on.
        ListView page = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        // The order matches the page's rows: position i must open screens[i].
        Class<?>[] screens = {BenifitShopActivity.class, CultureGoActivity.class, EducationAllBenifitActivity.class,
                EducationBenifitActivity.class, HealthBenifitActivity.class, HealthNewBenifitActivity.class,
                HomeworkActivity.class, MoneyBenifitActivity.class, MoreBnifitActivity.class};
        for (int i = 0; i < screens.length; i++) {
            assertOpens(tap(main, page, i), screens[i], "title", page.getAdapter().getItem(i));
        }
    }

    @Test
    public void labourCompaniesShowBannerAndListAndOpenContent() throws Exception {
        BenifitShopActivity a = open(BenifitShopActivity.class, "劳务企业").get();
        // Type 18 picks this screen's banner rows from the banner table.
        assertBanner(a, 18);
        ListView list = (ListView) a.findViewById(R.id.rightListView);
        assertTrue(firstRow(list, seed("benefitBusiness", 0, "title")).contains(seed("benefitBusiness", 0, "brief")));
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 must open the rich-text screen with the second seeded row's content.
        assertOpens(tap(a, list, 1), InforDetailRichTextActivity.class, CONTENT, seed("benefitBusiness", 1, "content"));
    }

    @Test
    public void cultureMenuShowsNewsOfEachTypeAndRowOpensContent() throws Exception {
        CultureGoActivity a = open(CultureGoActivity.class, "文化").get();
        ListView list = assertMenuSwitches(a, seed("tour", 0, "title"), seed("tour", 1, "title"));
        // After the switch the list's only row is seed row 1, so tapping position 0 opens row 1's
        // content.
        assertOpens(tap(a, list, 0), InforDetailRichTextActivity.class, CONTENT, seed("tour", 1, "content"));
    }

    @Test
    public void courseRowOpensItsDetailAsRichText() throws Exception {
        EducationAllBenifitActivity a = open(EducationAllBenifitActivity.class, "培训课程").get();
        ListView list = (ListView) a.findViewById(R.id.rightListView);
        assertTrue(firstRow(list, "电工上岗培训").containsAll(Arrays.asList("市职业培训中心", "人民路8号")));
        Intent intent = tap(a, list, 1);
        // Row 1 is the second course. Its parCode T2 is what the detail screen requests.
        assertOpens(intent, EducationDetailActivity.class, "parCode", "T2");
        // Built from the very intent the tap started, so the detail screen sees the same parCode.
        // Its text fills in once the detail answer arrives.
        TextView rich = (TextView) Robolectric.buildActivity(EducationDetailActivity.class, intent).setup().get()
                .findViewById(R.id.tvRich);
        waitFor(() -> rich.getText().toString().contains("育婴师培训：婴幼儿护理与早教。"));
    }

    @Test
    public void trainingShowsBannerAndCourses() throws Exception {
        EducationBenifitActivity a = open(EducationBenifitActivity.class, "教育培训").get();
        // Type 11 selects the training banner rows.
        assertBanner(a, 11);
        ListView list = (ListView) a.findViewById(R.id.rightListView);
        assertTrue(firstRow(list, "电工上岗培训").containsAll(Arrays.asList("90分钟", "人民路8号")));
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void healthBannerHandsOnItsPicturesAndMenuSwitchesPages() throws Exception {
        // The banner names outside addresses: this loader takes Glide's place for them, notes them and fetches nothing.
        Set<String> asked = Collections.synchronizedSet(new LinkedHashSet<>());
        // The set is synchronized because Glide asks for URLs from its own worker threads.
        // LinkedHashSet keeps request order and drops repeats. replace puts this factory in place
        // of Glide's own loaders for GlideUrl to InputStream, for this Glide instance only.
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int w, int h, Options options) {
                                // Recording the URL and returning no load data leaves Glide
                                // nothing to fetch, so no request leaves the test.
                                asked.add(url.toStringUrl());
                                return null;
                            }

                            @Override
                            public boolean handles(GlideUrl url) {
                                // Claims every URL, so none falls through to another loader.
                                return true;
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
        try {
            ActivityController<HealthBenifitActivity> c = open(HealthBenifitActivity.class, "健康福利");
            HealthBenifitActivity a = c.get();
            // Each round waits for one more requested URL, then moves the main looper clock on by
            // 3000 ms so the banner advances and asks for the next. After four rounds exactly four
            // distinct URLs must have been asked for.
            for (int i = 1; i <= 4; i++) {
                int n = i;
                waitFor(() -> asked.size() >= n);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
            }
            assertEquals(4, asked.size());
            for (String url : asked) {
                // Each URL must start with the fixed outside prefix, showing the banner passed its
                // own list of addresses to Glide.
                assertTrue(url, url.startsWith("http://ww4.sinaimg.cn/large/"));
            }
            FragmentManager fm = a.getSupportFragmentManager();
            String[] pages = {"体检预约", "医院挂号", "家庭医生", "健康档案"};
            // Taps run 1, 2, 3, then 0, so the first page is shown again after the others. After
            // each tap only the fragment tagged with that index may be visible. A tag with no
            // fragment yet counts as not visible.
            for (int i : new int[]{1, 2, 3, 0}) {
                tap(a, (ListView) a.findViewById(R.id.pull_refresh_list), i);
                shadowOf(getMainLooper()).idle();
                for (int j = 0; j < 4; j++) {
                    Fragment f = fm.findFragmentByTag("" + j);
                    assertEquals(i == j, f != null && f.isVisible());
                }
                assertTrue(texts(fm.findFragmentByTag("" + i).getView()).contains(pages[i]));
            }
            // Turned with the third page shown, the screen keeps one page per tag and still switches them.
            tap(a, (ListView) a.findViewById(R.id.pull_refresh_list), 2);
            shadowOf(getMainLooper()).idle();
            // recreate rebuilds the activity as on a configuration change, and the fragment
            // manager restores the fragments it had. The screen must reuse these by tag instead of
            // adding a second copy of each.
            a = c.recreate().get();
            fm = a.getSupportFragmentManager();
            ListView menu = (ListView) a.findViewById(R.id.pull_refresh_list);
            // The restored menu marks entry 2, the one chosen before recreation, in red.
            assertEquals(Color.RED, ((TextView) menu.getAdapter().getView(2, null, menu)
                    .findViewById(R.id.tvMenuName)).getCurrentTextColor());
            // After recreation each tag must appear exactly once among all fragments, and a tap
            // still shows only the chosen page.
            for (int i : new int[]{1, 2}) {
                tap(a, menu, i);
                shadowOf(getMainLooper()).idle();
                for (int j = 0; j < 4; j++) {
                    int n = 0;
                    for (Fragment f : fm.getFragments()) n += ("" + j).equals(f.getTag()) ? 1 : 0;
                    assertEquals(1, n);
                    assertEquals(i == j, fm.findFragmentByTag("" + j).isVisible());
                }
            }
            // Back leaves the screen.
            a.onBackPressed();
            assertTrue(a.isFinishing());
        } finally {
            // Clears Glide's singleton, even when an assertion failed, so the recording loader
            // does not reach later tests.
            Glide.tearDown();
        }
    }

    @Test
    public void healthBenefitsShowBannerAndListAndOpenContent() throws Exception {
        HealthNewBenifitActivity a = open(HealthNewBenifitActivity.class, "健康惠民").get();
        assertBanner(a, 5);
        ListView list = (ListView) a.findViewById(R.id.rightListView);
        assertTrue(firstRow(list, seed("healthBenefit", 0, "title")).contains(seed("healthBenefit", 0, "brief")));
        assertOpens(tap(a, list, 1), InforDetailRichTextActivity.class, CONTENT, seed("healthBenefit", 1, "content"));
    }

    @Test
    public void informationScreensStayUpWhenTheServerRefuses() throws Exception {
        // Every list and detail call these screens make is refused from here on.
        server.refuse("getRsAppBroadcastList", "getRsBenefitBusinessList", "getRsTourList", "getRsTrainCourseList",
                "getRsTrainCourseDetailList", "getRsHealthBenefitList");
        List<Activity> screens = new ArrayList<>();
        for (Class<? extends Activity> screen : Arrays.asList(BenifitShopActivity.class, CultureGoActivity.class,
                EducationAllBenifitActivity.class, EducationBenifitActivity.class, HealthNewBenifitActivity.class)) {
            screens.add(open(screen, "").get());
        }
        // The detail screen gets a bare intent with only a parCode.
        TextView rich = (TextView) Robolectric.buildActivity(EducationDetailActivity.class,
                new Intent().putExtra("parCode", "T1")).setup().get().findViewById(R.id.tvRich);
        // The health list's answer closes its loading; the others' answers come meanwhile.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Lets the remaining refused answers complete before the lists are read.
        settle();
        for (Activity a : screens) {
            // Each list stays empty and the screen stays up.
            assertEquals(0, ((ListView) a.findViewById(R.id.rightListView)).getAdapter().getCount());
        }
        assertEquals("", rich.getText().toString());
    }

    @Test
    public void healthBenefitsShowTheRefusal() throws Exception {
        server.table("healthBenefit").clear();
        // The controller is not kept; only the toast and the dialog are checked.
        open(HealthNewBenifitActivity.class, "健康惠民");
        waitForToast("暂无数据");
        // An empty answer must also close the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void housekeepingListsTheServicesOfTheChosenClassification() throws Exception {
        ActivityController<HomeworkActivity> c = open(HomeworkActivity.class, "居家服务");
        HomeworkActivity a = c.get();
        ListView menu = (ListView) a.findViewById(R.id.pull_refresh_list);
        // Two classifications are seeded. Row 1 of the menu shows just its name.
        waitFor(() -> menu.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("搬家"), row(menu, 1));
        ListView list = assertMenuSwitches(a, "日常保洁", "同城搬家");
        assertTrue(row(list, 0).containsAll(Arrays.asList("全市", "0311-1000002", "小型货车，含搬运")));
        // Back on the screen it reloads the chosen classification's services.
        Object shown = list.getAdapter().getItem(0);
        // Pause and resume make the screen reload. Waiting for a different item object proves the
        // list was refilled, even though its text is unchanged.
        c.pause().resume();
        waitFor(() -> list.getAdapter().getItem(0) != shown);
        assertEquals("同城搬家", row(list, 0).get(0));
        // Back again after the chosen classification is gone, the screen stays up.
        server.table("housekeepingClass").remove(1);
        c.pause().resume();
        waitFor(() -> menu.getAdapter().getCount() == 1);
    }

    @Test
    public void financeMenuSwitchesProductTypes() throws Exception {
        // Each menu entry has a single seeded product. The first row of the second type carries
        // its rate.
        ListView list = assertMenuSwitches(open(MoneyBenifitActivity.class, "投资理财").get(), "一年定期", "稳健债券基金");
        assertTrue(row(list, 0).contains("3.20%"));
    }

    @Test
    public void moreServicesMenuSwitchesServiceTypes() throws Exception {
        // The second service type's only row mentions same-day delivery.
        ListView list = assertMenuSwitches(open(MoreBnifitActivity.class, "更多服务").get(), "二手自行车", "同城快递");
        assertTrue(row(list, 0).contains("当日送达"));
    }
}
