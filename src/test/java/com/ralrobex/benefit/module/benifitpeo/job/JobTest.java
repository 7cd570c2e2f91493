/*
 * Covers the job screens against the API server and its seeded company, recruit, seeker and
 * profession tables: the job hall, company registration with picture uploads, job publishing, job
 * seeking and the talent list. Form submits go through press, which waits out the screens'
 * one-click-per-second guard on the wall clock. fillChecking walks the required fields in the
 * order a form checks them. The list screens use a PullToRefreshListView whose adapter counts a
 * header, so data rows start at position 1 and an empty list has count 1. State shared across
 * screens, such as a company's approval status, is changed directly in the server's rows between
 * presses.
 */
package com.ralrobex.benefit.module.benifitpeo.job;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.AppTest;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.module.benifitpeo.function.CompanyInfoActivity;
import com.ralrobex.benefit.module.benifitpeo.function.JobDetailActivity;
import com.ralrobex.benefit.module.benifitpeo.function.JobPublicActivity;
import com.ralrobex.benefit.module.benifitpeo.function.JobPublishActivity;
import com.ralrobex.benefit.module.benifitpeo.function.JobRegisterActivity;
import com.ralrobex.benefit.module.benifitpeo.function.MineJobActivity;
import com.ralrobex.benefit.module.benifitpeo.function.PeopleJobDetailActivity;
import com.ralrobex.benefit.module.benifitpeo.function.PeopleJobPublicActivity;
import com.ralrobex.benefit.module.main.MainActivity;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.network.WebNetworkPageActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;
import stub.server.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobTest extends AppTest {

    /** Starts a screen as the Benefit page list does. */
    private static <T extends Activity> T open(Class<T> screen) {
        // Uses the same extras as the benefit page list, with an empty title.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("title", "").putExtra("type", 0)).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails early when the intent targets a different screen, so a wrong navigation shows up
        // here instead of as an odd screen later.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView list(Activity a) {
        // Returns the inner ListView. Its adapter includes the pull-to-refresh header, which is
        // why counts here are one above the data rows.
        return ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    private static void waitForRows(Activity a, int rows) throws Exception {
        // rows + 1 accounts for the header: two data rows give a count of 3.
        waitFor(() -> list(a).getAdapter().getCount() == rows + 1);
    }

    /** The texts of row pos (counting the header). */
    private static List<String> row(Activity a, int pos) {
        // Position 1 is the first data row.
        return texts(list(a).getAdapter().getView(pos, null, list(a)));
    }

    private static Intent tapRow(Activity a, int pos) {
        ListView l = list(a);
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The title bar's right text. */
    private static TextView rightText(Activity a) {
        // Child 2 of the title bar is taken as its right-hand text.
        return (TextView) ((ViewGroup) a.findViewById(R.id.title)).getChildAt(2);
    }

    /**
     * Wall-clock time of the last click made by press. It starts at 0, so the first press needs no
     * wait. Being static, it carries over between tests in the same run.
     */
    private static long lastPress;

    /** Clicks a second after the last press (the buttons take one click a second, by the wall clock). */
    private static void press(View v) throws InterruptedException {
        press(v, "");
    }

    /** As press, unless the toast has shown by then; says whether it clicked. */
    private static boolean press(View v, String unlessToast) throws InterruptedException {
        // Sleeps until at least 1001 ms have passed since the last press, and Math.max keeps the
        // sleep at 0 once they have. For example, with lastPress at 10000 and the time now 10400,
        // it sleeps 601 ms.
        Thread.sleep(Math.max(0, lastPress + 1001 - System.currentTimeMillis()));
        // Draining the looper first lets a toast posted by the previous press's answer appear
        // before it is checked.
        shadowOf(getMainLooper()).idle();
        // showedToast checks every toast since the last reset, not only the newest. This is why
        // the tests reset toasts before a press whose text already appeared.
        if (ShadowToast.showedToast(unlessToast)) {
            return false;
        }
        lastPress = System.currentTimeMillis();
        v.performClick();
        return true;
    }

    /** For each field: press with it empty and expect its message, then fill it. */
    private static void fillChecking(Activity a, View button, Object... idTextMessage) throws Exception {
        // Each round goes through press, so it also waits out the one-second guard before
        // clicking.
        for (int i = 0; i < idTextMessage.length; i += 3) {
            press(button);
            assertEquals(idTextMessage[i + 2], ShadowToast.getTextOfLatestToast());
            ((TextView) a.findViewById((Integer) idTextMessage[i])).setText((String) idTextMessage[i + 1]);
        }
    }

    /** Presses until the toast shows (an upload or a request is under way). */
    private static void pressUntil(View button, String toast) throws Exception {
        // Up to ten presses, about a second apart. press returns false once the toast has shown,
        // which ends the loop, and the assertion fails if it never showed.
        for (int i = 0; i < 10 && press(button, toast); i++) {
            Thread.sleep(100);
        }
        assertTrue(toast, ShadowToast.showedToast(toast));
    }


    private static void fill(Activity a, Object... idText) {
        // Pairs of view id and text, set without pressing anything.
        for (int i = 0; i < idText.length; i += 2) {
            ((TextView) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        }
    }

    private static boolean loadingClosed() {
        // True only once a dialog has been shown and then closed. With no dialog ever shown, the
        // latest is null and this stays false.
        return ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void benefitPageOpensTheJobScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPage);
        main.findViewById(R.id.mainBenifitP).performClick();
        waitFor(() -> pager.getCurrentItem() == 2);
        ListView menu = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        List<?> screens = Arrays.asList("职位大厅", JobPublicActivity.class, "职位发布", JobRegisterActivity.class,
                "我要求职", MineJobActivity.class, "人才大厅", PeopleJobPublicActivity.class);
        for (int i = 0; i < screens.size(); i += 2) {
            // Positions are found by title, so the menu order need not be known. A missing title
            // runs past the adapter's end and ends in an error.
            int pos = 0;
            while (!screens.get(i).equals(menu.getAdapter().getItem(pos))) pos++;
            menu.performItemClick(menu.getAdapter().getView(pos, null, menu), pos, pos);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) screens.get(i + 1)).getName(), intent.getComponent().getClassName());
            assertEquals(screens.get(i), intent.getStringExtra("title"));
        }
    }

    @Test
    public void jobHallListsEveryJobAndOpensOne() throws Exception {
        JobPublicActivity hall = open(JobPublicActivity.class);
        Banner banner = (Banner) hall.findViewById(R.id.banner);
        // The two job rows and the banner load separately, so both are waited for.
        waitForRows(hall, 2);
        waitFor(() -> banner.getChildCount() > 0);
        // Row 1 is the first data row: name, salary range, city|education|years, district, then
        // the posting date.
        assertEquals(Arrays.asList("食堂厨师", "4000-6000", "临沂市|高中|3年", "兰山区", "2024-03-10"), row(hall, 1));
        assertEquals("家庭保洁", row(hall, 2).get(0));

        // The second job's row must open its detail screen, which fills each field from that job.
        JobDetailActivity detail = open(JobDetailActivity.class, tapRow(hall, 2));
        assertEquals(Arrays.asList("家庭保洁", "城关家政服务有限公司", "3000-4500", "初中", "1", "山东省济南市历下区", "5",
                "0931-8123456", "上门保洁"), Arrays.asList(text(detail, R.id.tvJobName), text(detail, R.id.tvCompanyName),
                text(detail, R.id.tvPriceD), text(detail, R.id.tvEducation), text(detail, R.id.tvYearNum),
                text(detail, R.id.tvAddress), text(detail, R.id.etpeopleNum), text(detail, R.id.etPhone), text(detail, R.id.etWork)));

        banner.getChildAt(0).performClick();
        Intent page = shadowOf(hall).getNextStartedActivity();
        assertEquals(WebNetworkPageActivity.class.getName(), page.getComponent().getClassName());
        // The pattern accepts either banner page, so the test does not depend on which picture is
        // current.
        assertTrue(page.getStringExtra("WebNetworkPageActivity").matches(".*/page/(19|20)\\.html"));
    }

    /** Picks a picture through the PhotoPicker stand-in for the screen's click on view id. */
    private static void pickPicture(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        // The screen starts the picker. The picker then starts its own activity, which is answered
        // below with RESULT_OK and the file's URI.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        PhotoPickerActivity picker = open(PhotoPickerActivity.class, pick);
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A real 8x8 PNG is written so the screen has an actual image file to read and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(f)));
        // The picker's result reaches the screen under the screen's original request intent.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void companyRegistrationChecksUploadsAndSaves() throws Exception {
        login();
        JobRegisterActivity jobs = open(JobRegisterActivity.class);
        // U1 has no company yet, so the screen says so on opening and the publish button refuses
        // with the not-registered toast.
        waitForToast("请先注册企业信息");
        press(jobs.findViewById(R.id.tvJobGo));
        assertEquals("企业未注册", ShadowToast.getTextOfLatestToast());
        assertEquals("企业注册", rightText(jobs).getText().toString());
        rightText(jobs).performClick();
        // The right title text opens the company form.
        CompanyInfoActivity company = open(CompanyInfoActivity.class, shadowOf(jobs).getNextStartedActivity());

        View button = company.findViewById(R.id.button);
        // The company email is entered in etAge, the view the form reads it from.
        fillChecking(company, button, R.id.etName, "城关劳务公司", "请填写公司名称", R.id.etAdress, "城关区东关街9号", "请填写公司地址",
                R.id.etPhone, "0931-8000000", "请填写公司电话", R.id.etAge, "job@example.com", "请填写公司邮箱");
        press(button);
        // With all text filled, the business licence picture is the next check.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        pickPicture(company, R.id.imCompany);
        // The licence uploads in the background, so presses repeat until the form moves on to
        // asking for the logo.
        pressUntil(button, "请上传公司logo");
        pickPicture(company, R.id.imLogo);
        // Presses again until both uploads and the save are done and the form finishes.
        pressUntil(button, "注册成功");
        assertTrue(company.isFinishing());
        Map<String, Object> saved = server.where("company", "shop_user_code", "U1").get(0);
        // A new company is stored with status 0, pending approval. Numbers come back from the
        // server as Long.
        assertEquals(Arrays.asList("城关劳务公司", "城关区东关街9号", "0931-8000000", "job@example.com", 0L),
                Arrays.asList(saved.get("company_name"), saved.get("address"), saved.get("phone"), saved.get("email"), saved.get("status")));
        // Both pictures are stored as server file URLs with a numeric name.
        assertTrue(saved.get("license_img").toString().matches("http://.*/file/\\d+\\.jpg"));
        assertTrue(saved.get("logo_img").toString().matches("http://.*/file/\\d+\\.jpg"));

        jobs = open(JobRegisterActivity.class);
        // Reopened, the list screen sees the company as pending and reopens the form with the
        // saved values.
        waitForToast("企业审核中");
        rightText(jobs).performClick();
        company = open(CompanyInfoActivity.class, shadowOf(jobs).getNextStartedActivity());
        assertEquals(Arrays.asList("城关劳务公司", "城关区东关街9号", "job@example.com"),
                Arrays.asList(text(company, R.id.etName), text(company, R.id.etAdress), text(company, R.id.etAge)));
    }

    @Test
    public void companyUnderReviewOrRefusedSaysSo() throws Exception {
        login();
        Map<String, Object> company = server.find("company", "code", "CO1");
        // Giving seeded company CO1 to U1, whose status each round then sets.
        company.put("shop_user_code", "U1");
        // Status 0 reads as pending approval and 2 as approval failed. The same text appears on
        // opening and on pressing publish.
        for (Object[] status : new Object[][]{{0L, "企业审核中"}, {2L, "企业审核失败"}}) {
            company.put("status", status[0]);
            JobRegisterActivity jobs = open(JobRegisterActivity.class);
            waitForToast((String) status[1]);
            // Reset, so the press's toast is not mistaken for the one shown on opening.
            ShadowToast.reset();
            press(jobs.findViewById(R.id.tvJobGo));
            assertEquals(status[1], ShadowToast.getTextOfLatestToast());
            // Only the header: CO1's jobs are not listed while it is not approved, although the
            // approved test lists two of them.
            assertEquals(1, list(jobs).getAdapter().getCount());
        }
    }

    @Test
    public void approvedCompanyPublishesAJob() throws Exception {
        login();
        // With CO1's seeded status its two jobs are listed and publishing is allowed.
        server.find("company", "code", "CO1").put("shop_user_code", "U1");
        JobRegisterActivity jobs = open(JobRegisterActivity.class);
        waitForRows(jobs, 2);
        assertEquals("食堂厨师", row(jobs, 1).get(0));
        press(jobs.findViewById(R.id.tvJobGo));
        Intent intent = shadowOf(jobs).getNextStartedActivity();
        assertEquals("CO1", intent.getStringExtra("code"));
        JobPublishActivity publish = open(JobPublishActivity.class, intent);
        Spinner professions = (Spinner) publish.findViewById(R.id.spinnerJi);
        waitFor(() -> professions.getAdapter() != null);
        assertEquals(Arrays.asList("厨师", "保洁员", "司机"), Arrays.asList(professions.getAdapter().getItem(0),
                professions.getAdapter().getItem(1), professions.getAdapter().getItem(2)));
        // Position 1 is the second profession, stored as profession_code P2.
        professions.setSelection(1);

        View button = publish.findViewById(R.id.button);
        // The minimum and maximum salary share one message, so only the order of the triples tells
        // them apart.
        fillChecking(publish, button, R.id.etName, "保洁主管", "请填写职位名称", R.id.etPriceD, "5000", "请填写工资标准",
                R.id.etPriceG, "7000", "请填写工资标准", R.id.etYear, "4", "请填写工作经验", R.id.etEducation, "大专", "请填写学历");
        press(button);
        // With every text filled, the address chosen from a dialog is the last check.
        assertEquals("请填写公司地址", ShadowToast.getTextOfLatestToast());
        publish.findViewById(R.id.etIt).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("城市选择", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Confirming the city dialog without changes takes its default choice, shown as one
        // province-city-district text.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("山东省临沂市兰山区", text(publish, R.id.etIt));
        fillChecking(publish, button, R.id.etpeopleNum, "3", "请填写招聘人数", R.id.etPhone, "0931-8000001", "请填写联系电话",
                R.id.etWork, "带领保洁组", "请填写工作职责");

        // Status 2 makes the server refuse the publish, and 1 lets it pass. The change goes
        // straight into the server's row, so the next press sees it without reopening anything.
        server.find("company", "code", "CO1").put("status", 2L);
        press(button);
        waitForToast("企业未通过审核，不能发布职位");
        server.find("company", "code", "CO1").put("status", 1L);
        press(button);
        waitForToast("发布成功");
        assertTrue(publish.isFinishing());
        Map<String, Object> job = server.find("recruit", "job_name", "保洁主管");
        // Salaries, experience and head count are stored as Long. The chosen address is split into
        // separate province, city and district fields.
        assertEquals(Arrays.asList("CO1", "P2", 5000L, 7000L, 4L, "山东省", "临沂市", "兰山区", 3L),
                Arrays.asList(job.get("company_code"), job.get("profession_code"), job.get("min_salary"), job.get("max_salary"),
                        job.get("experience"), job.get("province_code"), job.get("city_code"), job.get("country_code"), job.get("num")));

        JobPublicActivity hall = open(JobPublicActivity.class);
        waitForRows(hall, 3);
        // The new job becomes the first data row, ahead of the two seeded ones.
        assertEquals(Arrays.asList("保洁主管", "5000-7000", "临沂市|大专|4年", "兰山区"), row(hall, 1).subList(0, 4));
        jobs = open(JobRegisterActivity.class);
        waitForRows(jobs, 3);
        assertEquals("保洁主管", row(jobs, 1).get(0));
    }

    @Test
    public void jobSeekingSavesAndShowsTheApplication() throws Exception {
        login();
        MineJobActivity mine = open(MineJobActivity.class);
        Spinner professions = (Spinner) mine.findViewById(R.id.spinnerJi);
        // Waits for all three professions, not just for an adapter.
        waitFor(() -> professions.getAdapter() != null && professions.getAdapter().getCount() == 3);
        // Position 2 is stored as profession_code P3.
        professions.setSelection(2);
        View button = mine.findViewById(R.id.button);
        fillChecking(mine, button, R.id.etName, "张三", "请填写姓名", R.id.etPhone, "13800000001", "请填写电话号码",
                R.id.etPrice, "6000", "请填写期望月薪", R.id.etEducation, "本科", "请填写学历", R.id.etAge, "34", "请填写年龄",
                R.id.etYear, "10", "请填写工作年限");
        press(button);
        waitForToast("发布成功");
        Map<String, Object> saved = server.find("seeker", "shop_user_code", "U1");
        // info is empty because no view for it was filled.
        assertEquals(Arrays.asList("张三", "P3", 6000L, 34L, 10L, "13800000001", "本科", ""),
                Arrays.asList(saved.get("name"), saved.get("profession_code"), saved.get("hope_salary"), saved.get("age"),
                        saved.get("experience"), saved.get("phone"), saved.get("education"), saved.get("info")));

        // Reopened, the screen loads the saved application into its fields and selects its
        // profession again.
        mine = open(MineJobActivity.class);
        // A second variable that is never reassigned, so the lambda can use it while mine is
        // reassigned above.
        MineJobActivity again = mine;
        waitFor(() -> "张三".equals(text(again, R.id.etName)));
        assertEquals(Arrays.asList("6000", "34", "10", "13800000001", "本科"), Arrays.asList(text(mine, R.id.etPrice),
                text(mine, R.id.etAge), text(mine, R.id.etYear), text(mine, R.id.etPhone), text(mine, R.id.etEducation)));
        assertEquals(2, ((Spinner) mine.findViewById(R.id.spinnerJi)).getSelectedItemPosition());
        ShadowToast.reset();
        // Pressing with the loaded values saves again with the same profession.
        press(mine.findViewById(R.id.button));
        waitForToast("发布成功");
        assertEquals("P3", server.find("seeker", "shop_user_code", "U1").get("profession_code"));
    }

    @Test
    public void talentsListOpensATalent() throws Exception {
        login();
        PeopleJobPublicActivity talents = open(PeopleJobPublicActivity.class);
        waitForRows(talents, 1);
        // The one seeded seeker: name, profession and phone.
        assertEquals(Arrays.asList("李四", "司机", "13800000002"), row(talents, 1));
        PeopleJobDetailActivity detail = open(PeopleJobDetailActivity.class, tapRow(talents, 1));
        assertEquals(Arrays.asList("李四", "司机", "5000", "35", "13800000002", "高中", "8", "持C1驾照"), Arrays.asList(
                text(detail, R.id.etName), text(detail, R.id.etpre), text(detail, R.id.etPrice), text(detail, R.id.etAge),
                text(detail, R.id.etPhone), text(detail, R.id.etEducation), text(detail, R.id.etYear), text(detail, R.id.etIt)));
    }

    @Test
    public void loggedOutScreensAskForLoginAndEmptyTalentsSaySo() throws Exception {
        // Logged out, the talent list toasts and shows only its header. The two forms start login
        // instead.
        PeopleJobPublicActivity talents = open(PeopleJobPublicActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(talents).getAdapter().getCount());
        for (Class<? extends Activity> screen : Arrays.asList(JobRegisterActivity.class, MineJobActivity.class)) {
            Intent login = shadowOf(open(screen)).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        }
        login();
        // With no seekers, the logged-in list reports that there is nothing to view.
        server.table("seeker").clear();
        open(PeopleJobPublicActivity.class);
        waitForToast("暂无可以查看的信息");
    }

    @Test
    public void jobListEmptiedOnResumeShowsNoRows() throws Exception {
        login();
        server.find("company", "code", "CO1").put("shop_user_code", "U1");
        ActivityController<JobRegisterActivity> c = Robolectric.buildActivity(JobRegisterActivity.class).setup();
        waitForRows(c.get(), 2);
        server.table("recruit").clear();
        // Pause and resume reload the list. The empty answer toasts and leaves only the header.
        c.pause().resume();
        waitForToast("暂未发布职位");
        assertEquals(1, list(c.get()).getCount());
    }

    @Test
    public void jobPublishingScreensSurviveServerErrors() throws Exception {
        login();
        server.find("company", "code", "CO1").put("shop_user_code", "U1");
        // The job list is refused, so only the header shows, but the company lookup still lets
        // publish open.
        server.refuse("getRsRecruitList");
        JobRegisterActivity jobs = open(JobRegisterActivity.class);
        settle();
        assertEquals(1, list(jobs).getCount());
        press(jobs.findViewById(R.id.tvJobGo));
        Intent intent = shadowOf(jobs).getNextStartedActivity();

        server.refuse("getRsProfessionList", "saveAddRsRecruitEntity");
        JobPublishActivity publish = open(JobPublishActivity.class, intent);
        settle();
        // With the profession list refused the spinner gets no adapter. The form is filled without
        // fillChecking, since the refused save is what is being checked.
        assertNull(((Spinner) publish.findViewById(R.id.spinnerJi)).getAdapter());
        fill(publish, R.id.etName, "保洁主管", R.id.etPriceD, "5000", R.id.etPriceG, "7000", R.id.etYear, "4",
                R.id.etEducation, "大专", R.id.etpeopleNum, "3", R.id.etPhone, "0931-8000001", R.id.etWork, "带领保洁组");
        publish.findViewById(R.id.etIt).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        press(publish.findViewById(R.id.button));
        // The save is refused. The loading dialog closing marks the end of the request, and the
        // form must still be open.
        waitFor(JobTest::loadingClosed);
        assertFalse(publish.isFinishing());

        // With the company list refused the screen cannot find U1's company and treats it as not
        // registered.
        server.refuse("getRsAppBroadcastList", "getRsCompanyList");
        jobs = open(JobRegisterActivity.class);
        settle();
        press(jobs.findViewById(R.id.tvJobGo));
        assertEquals("企业未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jobSeekingSurvivesServerErrors() throws Exception {
        login();
        server.refuse("getRsRecruitRegisterList", "saveAddRsRecruitRegisterEntity");
        MineJobActivity mine = open(MineJobActivity.class);
        // The application lookup is refused, so the form opens empty once its loading dialog
        // closes. The save is refused too and shows the retry toast.
        waitFor(JobTest::loadingClosed);
        fill(mine, R.id.etName, "张三", R.id.etPhone, "13800000001", R.id.etPrice, "6000", R.id.etEducation, "本科",
                R.id.etAge, "34", R.id.etYear, "10");
        press(mine.findViewById(R.id.button));
        waitForToast("发布失败，请重试");

        // With the profession list refused, a fresh form leaves the spinner without an adapter.
        server.refuse("getRsProfessionList");
        mine = open(MineJobActivity.class);
        settle();
        assertNull(((Spinner) mine.findViewById(R.id.spinnerJi)).getAdapter());
    }

    @Test
    public void jobSeekingKeepsEditsOnResume() throws Exception {
        // A saved application for U1 exists before login.
        server.table("seeker").add(ApiServer.row("shop_user_code", "U1", "name", "张三", "profession_code", "P3",
                "hope_salary", 6000L, "age", 34L, "experience", 10L, "phone", "13800000001", "education", "本科", "info", ""));
        ActivityController<MineJobActivity> c = Robolectric.buildActivity(MineJobActivity.class).setup();
        MineJobActivity mine = c.get();
        waitForToast("请先登录");
        login();
        // Resuming after login loads the saved application.
        c.pause().resume();
        waitFor(() -> "张三".equals(text(mine, R.id.etName)));
        Spinner professions = (Spinner) mine.findViewById(R.id.spinnerJi);
        fill(mine, R.id.etName, "王五");
        professions.setSelection(0);
        // Edits made by hand must survive a further pause and resume; the reload must not
        // overwrite them.
        c.pause().resume();
        settle();
        assertEquals(Arrays.asList("王五", 0), Arrays.asList(text(mine, R.id.etName), professions.getSelectedItemPosition()));
        press(mine.findViewById(R.id.button));
        waitForToast("发布成功");
        Map<String, Object> saved = server.find("seeker", "shop_user_code", "U1");
        // Position 0 is stored as P1, and the edited name is saved in place of the loaded one.
        assertEquals(Arrays.asList("王五", "P1"), Arrays.asList(saved.get("name"), saved.get("profession_code")));
    }
}
