/*
 * Robolectric tests that open the home-page screens with explicit intents and drive them through
 * taps, swipes, dialogs and spinners. They check what each screen shows, its toasts and the
 * intents it starts against rows held by the inherited server object. Most tests that need a user
 * call login() before starting a screen. Some tests change server rows before starting a screen,
 * so the screen loads the changed data. row() and refreshed() read the pull-to-refresh list
 * through its adapter, where position 0 is always the header. Tests that leave requests in flight
 * end with settle() so those requests finish before the next test.
 */
package com.ralrobex.benefit.module.homepage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.AppTest;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.module.homepage.function.*;
import com.ralrobex.benefit.module.main.InforDetailRichTextActivity;
import com.ralrobex.benefit.module.main.MainActivity;
import com.ralrobex.benefit.module.user.LoginActivity;
import com.ralrobex.benefit.module.user.UserInfoActivity;
import com.ralrobex.benefit.network.BaseRetrofitFactory;
import com.ralrobex.benefit.network.WebNetworkPageActivity;

import net.nightwhistler.htmlspanner.MyImageSpan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gets server, login, waitFor, waitForToast, settle and the View-based texts overload from
 * AppTest, and every test below depends on them.
 */
public class HomeScreensTest extends AppTest {

    /**
     * Sets an explicit component under the app package so the intent resolves without a manifest
     * lookup, and setup() carries the screen through create, start and resume. Type 0 is the
     * default notice type, as the notices test shows by opening a screen with type 1 instead.
     */
    private static Activity start(Class<? extends Activity> screen, String title) {
        Intent intent = new Intent().putExtra("title", title).putExtra("type", 0);
        return Robolectric.buildActivity(screen, intent.setClassName("com.ralrobex.benefit", screen.getName())).setup().get();
    }

    /**
     * Reads from the decor view, so title-bar text counts along with the content.
     */
    private static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Throws ClassCastException if the id is not a TextView, so callers use it only on text
     * fields.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The pull-to-refresh widget wraps the real ListView; the inner view's adapter includes the
     * refresh header.
     */
    private static ListView list(Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /** Waits for the list's rows (header not counted) and gives the texts of row i. */
    private static List<String> row(Activity a, int rows, int i) throws Exception {
        ListView list = list(a);
        // The adapter count includes the header at position 0, so rows=2 waits for a count of 3,
        // and row i=0 is read from position 1.
        waitFor(() -> list.getAdapter().getCount() == rows + 1);
        // Passing a null convertView makes the adapter inflate a fresh row, so reading it does not
        // disturb the on-screen list.
        return texts(list.getAdapter().getView(i + 1, null, list));
    }

    /** Whether the list's "refreshing" header row is hidden again. */
    private static boolean refreshed(Activity a) {
        ListView l = list(a);
        // Builds the header afresh and checks its first child, so this depends on the header
        // layout keeping the refresh indicator as that child.
        return ((ViewGroup) l.getAdapter().getView(0, null, l)).getChildAt(0).getVisibility() == View.GONE;
    }

    private static void pull(Activity a, float dy) {
        View v = a.findViewById(R.id.pull_refresh_list);
        // Both events share one timestamp and no MOVE is sent, so the gesture is a zero-duration
        // jump of dy pixels. A positive dy pulls down and a negative dy pulls up.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
    }

    @Test
    public void everyHomeEntryOpensItsScreenWithItsLabel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPage);
        // The first pager page is a fragment whose root view is the menu ListView, and its adapter
        // items are the label strings.
        ListView menu = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            String label = (String) menu.getAdapter().getItem(i);
            // The view argument is null and the id equals the position, so the click handler must
            // rely only on the position.
            menu.performItemClick(null, i, i);
            // getNextStartedActivity removes the intent, so each pass sees only the screen its own
            // click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(label, intent.getStringExtra("title"));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Rebuilds the started screen from the same intent, so the label passed as "title"
            // must show up somewhere in its window.
            assertTrue(label, texts(Robolectric.buildActivity(c, intent).setup().get()).contains(label));
        }
        // let the screens' requests finish here rather than in a later test
        settle();
    }

    @Test
    public void loggedOutScreensAskForLogin() {
        // These three screens show a login toast and start nothing.
        for (Class<? extends Activity> c : new Class[]{SocialCardActivity.class, PayQueryActivity.class, PeopleAccontActivty.class}) {
            // Reset so the latest toast comes from this screen and not from the one before it.
            ShadowToast.reset();
            Activity a = start(c, "t");
            assertEquals(c.getName(), "请先登录", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
            // The account screen has no pull list, so only the other two are pulled.
            if (c != PeopleAccontActivty.class) {
                // A pull made while logged out must still end with the header hidden rather than
                // stuck refreshing.
                pull(a, 400);
                assertTrue(refreshed(a));
            }
        }
        // These two screens send the user to LoginActivity instead of showing a toast.
        for (Class<? extends Activity> c : new Class[]{ExpenseQueryActivity.class, ReimbursmentQueryActivity.class}) {
            assertEquals(LoginActivity.class.getName(), shadowOf(start(c, "t")).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void socialCardShowsCardAndConsumption() throws Exception {
        login();
        Activity a = start(SocialCardActivity.class, "社保卡查询");
        // Waits for two records and checks that the first one holds the ID, time and amount of the
        // consumption.
        assertTrue(row(a, 2, 0).containsAll(asList("XF0001", "2024-03-02 10:15:00", "35.50")));
        // The card fields fill in apart from the list, so the test waits for the account text
        // before comparing the fields.
        waitFor(() -> text(a, R.id.et_Account).length() > 0);
        assertEquals("6217000010001", text(a, R.id.et_Account));
        assertEquals("农业银行", text(a, R.id.et_Bank));
        assertEquals("正常", text(a, R.id.etStatus));
        assertEquals("110101199001011234", text(a, R.id.et_peopleIdcard));
        assertEquals("张三", text(a, R.id.et_peopleName));
    }

    @Test
    public void expenseAndReimbursementShowUserAndRecords() throws Exception {
        // Edits the U1 user before login, so the social number shown later comes from this change.
        server.find("users", "code", "U1").put("socialSecurityNumber", "S10001");
        login();
        Activity a = start(ExpenseQueryActivity.class, "消费查询");
        // Index 1 is the second record, because row() already skips the header.
        assertTrue(row(a, 2, 1).containsAll(asList("市人民医院", "120.00", "2024-03-18 09:40:00")));
        assertEquals("110101199001011234", text(a, R.id.et_peopleIdcard));
        assertEquals("张三", text(a, R.id.et_peopleName));
        assertEquals("S10001", text(a, R.id.et_peopleSocial));
        Activity b = start(ReimbursmentQueryActivity.class, "报销查询");
        assertTrue(row(b, 2, 0).containsAll(asList("门诊报销", "2024-03-20", "市人民医院", "84.00")));
        assertEquals("张三", text(b, R.id.et_peopleName));
    }

    @Test
    public void payQueryShowsPayments() throws Exception {
        login();
        Activity a = start(PayQueryActivity.class, "缴费查询");
        // The second payment row is checked, together with the screen title taken from the intent.
        assertTrue(row(a, 2, 1).containsAll(asList("1200.00", "城乡居民养老保险", "2023-12-20", "JF2023012")));
        assertTrue(texts(a).contains("缴费查询"));
    }

    @Test
    public void peopleAccountShowsBalance() throws Exception {
        login();
        Activity a = start(PeopleAccontActivty.class, "个人账户");
        waitFor(() -> text(a, R.id.et_peopleSocial).length() > 0);
        // On this screen et_peopleSocial holds the balance, and the balance label sits beside it.
        assertEquals("1268.50", text(a, R.id.et_peopleSocial));
        assertTrue(texts(a).contains("账户余额"));
        assertEquals("110101199001011234", text(a, R.id.et_peopleIdcard));
        assertEquals("张三", text(a, R.id.et_peopleName));
        // After the idNumber changes, the second screen must leave the balance empty once its
        // loading dialog closes.
        server.find("users", "code", "U1").put("idNumber", "none");
        Activity b = start(PeopleAccontActivty.class, "个人账户");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(b, R.id.et_peopleSocial));
    }

    @Test
    public void queryListsReloadOnEitherPull() throws Exception {
        login();
        String id = "110101199001011234";
        Object[][] screens = {{ExpenseQueryActivity.class, "trap"}, {SocialCardActivity.class, "trap"},
                {PayQueryActivity.class, "payment"}, {ReimbursmentQueryActivity.class, "wipe"}};
        for (Object[] s : screens) {
            // Restores the server rows for each screen so row counts from an earlier screen do not
            // carry over.
            server.reset();
            @SuppressWarnings("unchecked")
            Activity a = start((Class<? extends Activity>) s[0], "t");
            String table = (String) s[1];
            // n counts the table rows for the test ID number, which is the number of rows the
            // screen should list.
            int n = server.where(table, "AAC002", id).size();
            row(a, n, 0);
            ListView l = list(a);
            for (float dy : new float[]{-400, 400}) {
                // the list at the end the pull starts from
                l.scrollListBy(dy < 0 ? 10000 : -10000);
                // canScrollVertically(1) is false at the bottom and (-1) is false at the top, so
                // the pull starts at a real edge.
                waitFor(() -> !l.canScrollVertically(dy < 0 ? 1 : -1));
                // Adds a copy of a matching row so the table grows by one without sharing a map
                // with the existing row.
                server.table(table).add(new HashMap<>(server.where(table, "AAC002", id).get(0)));
                pull(a, dy);
                // Both pulls must show every matching row. With n=2 the list must reach 3 rows
                // after the first pull and 4 after the second.
                row(a, ++n, 0);
                waitFor(() -> refreshed(a));
            }
        }
    }

    @Test
    public void queryScreensSayServerErrors() throws Exception {
        login();
        // Every service call these screens make is refused, so each screen runs its failure path.
        server.refuse("getTrapList", "getPaymentList", "getWipeList", "getUserBalance", "getCarInfo", "getRsNoticeList",
                "detail2", "getRsAppBroadcastList");
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[]{SocialCardActivity.class, PayQueryActivity.class,
                ReimbursmentQueryActivity.class, PeopleAccontActivty.class, MoreNoteActivity.class,
                ExpenseQueryActivity.class, HandlPlanActivity.class};
        // Matches the screens by index. A null entry means no toast is waited for, and only the
        // dialog check applies.
        String[] says = {"数据加载异常", "数据加载异常", "数据加载异常", "网络连接异常，请重试", "请检查网络连接，然后重试", null, null};
        for (int i = 0; i < screens.length; i++) {
            ShadowToast.reset();
            start(screens[i], "t");
            if (says[i] != null) {
                waitForToast(says[i]);
            }
            // Every screen must close its loading dialog even when its request fails.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        settle();
    }

    @Test
    public void serviceGuideShowsBannerAndBothGuides() throws Exception {
        Activity a = start(HandlPlanActivity.class, "办事指南");
        // The R.id.webView id refers to a TextView that shows the guide as spanned HTML.
        TextView web = (TextView) a.findViewById(R.id.webView);
        waitFor(() -> web.getText().toString().contains("养老保险办理"));
        // Keeps the first guide's image URL to compare later with the list passed to the image
        // preview.
        MyImageSpan[] images = ((Spanned) web.getText()).getSpans(0, web.length(), MyImageSpan.class);
        assertTrue(images[0].getUrl().endsWith("/img/guide1.png"));
        a.findViewById(R.id.tvYi).performClick();
        waitFor(() -> web.getText().toString().contains("医疗保险办理"));
        ViewGroup banner = (ViewGroup) a.findViewById(R.id.banner);
        waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        // A banner click opens WebNetworkPageActivity with the page address in an extra named
        // after that class.
        Intent web2 = shadowOf(a).getNextStartedActivity();
        assertEquals(WebNetworkPageActivity.class.getName(), web2.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/page/5.html", web2.getStringExtra("WebNetworkPageActivity"));
        a.findViewById(R.id.tvYang).performClick();
        waitFor(() -> web.getText().toString().contains("养老保险办理"));
        Spanned rich = (Spanned) web.getText();
        // Calls the first clickable span directly, because Robolectric does not turn a tap on text
        // into a span click.
        rich.getSpans(0, rich.length(), ClickableSpan.class)[0].onClick(web);
        // The preview starts a moment after the click, so the test waits with peek, which leaves
        // the intent in place for the line below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(asList(images[0].getUrl()), preview.getBundleExtra("b").getStringArrayList("imglist"));
    }

    @Test
    public void serviceGuideSaysWhenTheGuideIsMissing() throws Exception {
        // With every guide removed, the screen shows a toast, and the banner still fills because
        // it loads by itself.
        server.table("guide").clear();
        Activity a = start(HandlPlanActivity.class, "办事指南");
        waitForToast("暂无该办事指南");
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.banner)).getChildCount() > 0);
    }

    @Test
    public void noticesListReloadPageAndOpen() throws Exception {
        Activity a = start(MoreNoteActivity.class, "公示公告");
        assertTrue(texts(a).contains("公示公告"));
        // The release date is split, so a row shows the year and the month.day as separate texts.
        assertTrue(row(a, 3, 0).containsAll(asList("2024年", "09.01", "2024年城乡居民医保缴费开始")));
        Map<String, Object> n = new HashMap<>(server.table("notice").get(0));
        n.put("title", "新公告");
        n.put("content", "<p>新内容</p>");
        n.put("releace_time", "2024-10-02 08:00:00");
        server.table("notice").add(n);
        pull(a, 400);
        // The new notice is dated latest and must come first after a downward pull, bringing the
        // list to four rows.
        assertTrue(row(a, 4, 0).contains("10.02"));
        pull(a, -400);
        // With all rows loaded, an upward pull only shows the end-of-list toast.
        waitForToast("已经加载到底部");
        ListView list = list(a);
        // Position 1 is the first notice, because position 0 is the header. Its HTML content goes
        // to the detail screen as the extra.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(InforDetailRichTextActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("<p>新内容</p>", intent.getStringExtra("WebNetworkPageActivity"));
        // a screen opened for another type lists that type's notices
        n.put("type", 1);
        Intent other = new Intent().putExtra("type", 1).setClassName("com.ralrobex.benefit", MoreNoteActivity.class.getName());
        assertTrue(row(Robolectric.buildActivity(MoreNoteActivity.class, other).setup().get(), 1, 0).contains("10.02"));
    }

    @Test
    public void cardApplicationDropDownsAndDeliveryChoice() throws Exception {
        Activity a = start(CardOnlineActivity.class, "在线办卡");
        int[] ids = {R.id.dbSex, R.id.dbNation, R.id.dbBankName, R.id.dbServicSite, R.id.dbFristGrade, R.id.dbSecondGrade, R.id.dbThirdGrade};
        String[] last = {"女", "其他", "中国农业银行", "金怡社区服务点", "河东区", "上海街道", "盛大社区"};
        // These are the item counts each dialog must offer. Clicking the last item must put
        // last[i] at the start of its button's text.
        int[] sizes = {2, 57, 3, 2, 3, 4, 3};
        for (int i = 0; i < ids.length; i++) {
            TextView button = (TextView) a.findViewById(ids[i]);
            button.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(sizes[i], shadowOf(dialog).getItems().length);
            shadowOf(dialog).clickOnItem(sizes[i] - 1);
            assertTrue(button.getText().toString().startsWith(last[i]));
        }
        // Picking the sex also writes the chosen value to the "benefit" log tag.
        assertTrue(ShadowLog.getLogsForTag("benefit").stream().anyMatch(l -> l.msg.equals("女")));
        CheckBox express = (CheckBox) a.findViewById(R.id.cboxExpress);
        CheckBox self = (CheckBox) a.findViewById(R.id.cboxSelf);
        express.performClick();
        assertTrue(express.isChecked() && !self.isChecked());
        self.performClick();
        assertTrue(self.isChecked() && !express.isChecked());
        // The two boxes keep exactly one checked. Clicking the checked one again moves the check
        // back to the other box.
        self.performClick();
        assertTrue(express.isChecked() && !self.isChecked());
    }

    private static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static void submitSays(Activity a, String message) throws Exception {
        a.findViewById(R.id.buttonSubmit).performClick();
        // The toast is read right after the click, so the screen must check fields synchronously.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
    }

    @Test
    public void registrationChecksEachFieldAndRegisters() throws Exception {
        Activity a = start(UserInfoActivity.class, "个人信息注册");
        Spinner sex = (Spinner) a.findViewById(R.id.dbSex);
        Spinner nation = (Spinner) a.findViewById(R.id.dbNation);
        assertEquals(2, sex.getCount());
        assertEquals(57, nation.getCount());
        // The nation spinner starts on 汉族. Index 2 is later expected to be stored as 回族.
        assertEquals("汉族", nation.getSelectedItem());
        sex.setSelection(1);
        nation.setSelection(2);
        submitSays(a, "请填写身份证号");
        set(a, R.id.et_peopleIdcard, "110101198505052345");
        submitSays(a, "请填写用户名称");
        set(a, R.id.etName, "李四");
        submitSays(a, "请填写密码");
        set(a, R.id.etNewPassword, "abc123");
        // An empty confirm field gives the same message as an empty password.
        submitSays(a, "请填写密码");
        set(a, R.id.etNewpassword, "abc124");
        submitSays(a, "请确保两次填写的密码一致");
        set(a, R.id.etNewpassword, "abc123");
        submitSays(a, "请填写手机号");
        // The send-code button also refuses to work until a phone number is set.
        a.findViewById(R.id.timebutton).performClick();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        set(a, R.id.etPhone, "13800000009");
        submitSays(a, "请填写验证码");
        set(a, R.id.etCode, "x");
        submitSays(a, "验证码不正确");
        a.findViewById(R.id.timebutton).performClick();
        waitFor(() -> !server.table("sms").isEmpty());
        set(a, R.id.etCode, (String) server.table("sms").get(0).get("smscode"));
        // the code arrives in the screen shortly after the stand-in stores it
        waitFor(() -> {
            ShadowToast.reset();
            a.findViewById(R.id.buttonSubmit).performClick();
            return ShadowToast.getTextOfLatestToast() == null;
        });
        waitForToast("注册成功");
        assertTrue(a.isFinishing());
        // Logging in through the service with the new phone and password proves the account was
        // created.
        assertEquals("SUCCESS", BaseRetrofitFactory.getInstance().getRetrofitService().onLogin("abc123", "13800000009")
                .execute().body().getReturnCode());
        Map<String, Object> user = server.find("users", "phone", "13800000009");
        // The selected sex index is stored as the number 1, which is read back as a Long.
        assertEquals(1L, user.get("sex"));
        assertEquals("回族", user.get("nation"));
        assertEquals("李四", user.get("name"));
    }

    @Test
    public void staticScreensShowTitlesAndFixedRows() throws Exception {
        assertTrue(texts(start(CardPlanActivity.class, "办卡进度")).contains("办卡进度"));
        assertTrue(texts(start(LossOnlineActivity.class, "在线挂失")).contains("在线挂失"));
        assertTrue(texts(start(CancelOnlineActivity.class, "在线注销")).contains("在线注销"));
        assertTrue(texts(start(CancelOnlineFinalActivity.class, "注销确认")).contains("注销确认"));
        Activity a = start(InterruptQueryActivity.class, "中断查询");
        assertTrue(texts(a).contains("中断查询"));
        // The count includes the header, so the interrupt screen shows four fixed rows.
        assertEquals(5, list(a).getAdapter().getCount());
    }
}
