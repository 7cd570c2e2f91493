/*
 * Robolectric tests for the housekeeping and information-registration screens, run against the
 * server that AppTest starts. fromBenefitPage opens the main screen, switches to the third page
 * and taps a named entry. It checks that the started intent names the expected screen and carries
 * the label as "title", and each test then builds that screen from the returned intent. rows and
 * showsRows compare list contents as text through the looper, because answers arrive from other
 * threads.
 */
package com.ralrobex.benefit.module.benifitpeo.housekeeping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrobex.benefit.AppTest;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.module.benifitpeo.function.FindNannyActivity;
import com.ralrobex.benefit.module.benifitpeo.function.FindTeacherActivity;
import com.ralrobex.benefit.module.benifitpeo.function.HomemakingBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.InfoNotNullActivity;
import com.ralrobex.benefit.module.benifitpeo.function.InfoRegisterActivity;
import com.ralrobex.benefit.module.benifitpeo.function.NannyRegistActivity;
import com.ralrobex.benefit.module.benifitpeo.function.TeacherActivity;
import com.ralrobex.benefit.module.main.MainActivity;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.network.WebNetworkPageActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HousekeepingTest extends AppTest {

    /** Taps the entry of the Benefit page and returns the intent it starts. */
    static Intent fromBenefitPage(String label, Class<?> screen) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainBenifitP).performClick();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPage);
        // Waits until the pager reports index 2 before reading that page.
        waitFor(() -> pager.getCurrentItem() == 2);
        // The fragment at index 2 is expected to have the entry list as its root view.
        ListView list = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        int pos = 0;
        while (!label.equals(list.getAdapter().getItem(pos))) pos++;
        // A row view for that position is built from the adapter so the click has a view to pass
        // to the listener.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        // getNextStartedActivity removes the intent from Robolectric's queue, so a later call
        // returns the next start, not this one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(label, intent.getStringExtra("title"));
        return intent;
    }

    /**
     * Returns the class name of the next started screen and fails with an exception if nothing was
     * started.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The texts of the list's rows, each row's texts joined by "/". */
    static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh view is built for each row instead of reading visible children, so rows off
            // screen count too.
            rows.add(String.join("/", texts(list.getAdapter().getView(i, null, list))));
        }
        return rows;
    }

    static void showsRows(ListView list, String... expected) throws Exception {
        // Rows must match exactly and in order; a lasting mismatch fails when waitFor times out.
        waitFor(() -> rows(list).equals(Arrays.asList(expected)));
    }

    @Test
    public void housekeepingShowsBannerServicesAndOpensRegistrations() throws Exception {
        Intent intent = fromBenefitPage("家政服务", HomemakingBenifitActivity.class);
        HomemakingBenifitActivity a = Robolectric.buildActivity(HomemakingBenifitActivity.class, intent).setup().get();
        Banner banner = (Banner) a.findViewById(R.id.banner);
        // The banner shows two children: the slide view and an indicator text whose ● marks the
        // current slide.
        waitFor(() -> banner.getChildCount() == 2);
        int shown = ((TextView) banner.getChildAt(1)).getText().toString().indexOf('●');
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebNetworkPageActivity.class.getName(), web.getComponent().getClassName());
        // The expected link follows the shown slide: slide 0 gives "/page/1" + 1, that is
        // /page/11.html, and slide 1 gives /page/12.html.
        assertEquals(server.baseUrl() + "/page/1" + (shown + 1) + ".html", web.getStringExtra("WebNetworkPageActivity"));

        ListView menu = (ListView) a.findViewById(R.id.pull_refresh_list);
        ListView right = (ListView) a.findViewById(R.id.rightListView);
        TextView header = (TextView) a.findViewById(R.id.tvRightListviweTitle);
        // The first menu entry is active on open, so its rows appear without a tap, and the header
        // opens the matching registration form.
        showsRows(right, "李秀兰/城关区|42/8/", "王桂芳/七里河区|38/5/");
        header.performClick();
        assertEquals(NannyRegistActivity.class.getName(), next(a));

        // Position and id are both the menu index, and no row view is needed for the menu's
        // handler.
        menu.performItemClick(null, 1, 1);
        showsRows(right, "赵丽/安宁区|30/4/");
        assertEquals("我是育婴师，我要登记", header.getText().toString());
        header.performClick();
        assertEquals(TeacherActivity.class.getName(), next(a));

        // Entries 2 to 4 list services only, with the header hidden for each.
        String[][] services = {{"日常保洁 40元/小时", "开荒保洁 8元/平方米"}, {"同城搬家 300元起"}, {"水电维修 上门50元"}};
        for (int i = 0; i < 3; i++) {
            menu.performItemClick(null, i + 2, i + 2);
            showsRows(right, services[i]);
            assertEquals(View.GONE, header.getVisibility());
        }
        // Returning to entry 0 brings back its rows, the header text and the visible header.
        menu.performItemClick(null, 0, 0);
        showsRows(right, "李秀兰/城关区|42/8/", "王桂芳/七里河区|38/5/");
        assertEquals("我是月嫂，我要登记", header.getText().toString());
        assertEquals(View.VISIBLE, header.getVisibility());
    }

    @Test
    public void infoRegisterOpensEachFormWhileMissingAndItsPageOnceStored() throws Exception {
        Intent intent = fromBenefitPage("信息登记", InfoRegisterActivity.class);
        ActivityController<InfoRegisterActivity> c = Robolectric.buildActivity(InfoRegisterActivity.class, intent).setup();
        InfoRegisterActivity a = c.get();
        // Without a logged-in user, the screen redirects to login and toasts at once.
        assertEquals(LoginActivity.class.getName(), next(a));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        login();
        int[] taps = {R.id.layNanny, R.id.layTeature, R.id.layForNanny, R.id.layFindTeacher};
        String[] forms = {NannyRegistActivity.class.getName(), TeacherActivity.class.getName(),
                FindNannyActivity.class.getName(), FindTeacherActivity.class.getName()};
        String[] tables = {"nanny", "nurseryTeacher", "nannyCustomer", "nurseryTeacherCustomer"};
        // Pass 0 runs with no stored records, and each tap must open its form without a type
        // extra. Pass 1 runs after rows for shopUserCode U1 were added. Each tap must then open
        // InfoNotNullActivity with type equal to the entry's index.
        for (int stored = 0; stored < 2; stored++) {
            String flag = stored == 0 ? "1" : "0";
            // The test relies on pause and resume making the screen fetch the user's status again,
            // then waits on the findTeacher field for the value expected in this pass.
            c.pause().resume();
            waitFor(() -> flag.equals(ReflectionHelpers.getField(a, "findTeacher")));
            for (int i = 0; i < 4; i++) {
                a.findViewById(taps[i]).performClick();
                // Idling runs the work the click posted, so its started intent is recorded before
                // being read.
                shadowOf(getMainLooper()).idle();
                Intent started = shadowOf(a).getNextStartedActivity();
                assertEquals(stored == 0 ? forms[i] : InfoNotNullActivity.class.getName(), started.getComponent().getClassName());
                // An intent without a type extra reads back as the default -1.
                assertEquals(stored == 0 ? -1 : i, started.getIntExtra("type", -1));
                // The row is added only in the first pass, after that form has been checked, so
                // the second pass finds all four stored.
                if (stored == 0) server.table(tables[i]).add(ApiServer.row("shopUserCode", "U1"));
            }
        }
    }

    @Test
    public void infoPageShowsThePictureOfItsType() throws Exception {
        // Keeps only type-3 records, so type 3 has a picture and type 2 has none.
        server.table("registerComplete").removeIf(r -> !"3".equals(ApiServer.str(r.get("type"))));
        Activity a = Robolectric.buildActivity(InfoNotNullActivity.class, new Intent().putExtra("type", 3)).setup().get();
        ImageView image = (ImageView) a.findViewById(R.id.ivPictrue);
        // the stand-in's pictures are 160x120; the placeholder is square
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && image.getDrawable().getIntrinsicWidth() * 3 == image.getDrawable().getIntrinsicHeight() * 4);
        // Type 2 finds no record and is expected to toast the no-data message.
        Robolectric.buildActivity(InfoNotNullActivity.class, new Intent().putExtra("type", 2)).setup();
        waitForToast("暂无数据");
    }
}
