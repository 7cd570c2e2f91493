/*
 * Drives the nanny and nursery-teacher registration forms and the find-nanny and find-teacher
 * request forms through Robolectric against the API server. For each form it checks the toast for
 * every required field, the row stored for user U1, and the screen that follows. The helpers build
 * on one another: withProvince logs in and waits for the province spinner, fillEach walks the
 * required fields in the order the form checks them, and submitted presses the button once
 * everything is filled and reads back what was stored. The list checks reuse HousekeepingTest's
 * showsRows, next and rows.
 */
package com.ralrobex.benefit.module.benifitpeo.housekeeping;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrobex.benefit.AppTest;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.module.benifitpeo.function.FindNannyActivity;
import com.ralrobex.benefit.module.benifitpeo.function.FindTeacherActivity;
import com.ralrobex.benefit.module.benifitpeo.function.HomemakingBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.InfoNotNullActivity;
import com.ralrobex.benefit.module.benifitpeo.function.NannyRegistActivity;
import com.ralrobex.benefit.module.benifitpeo.function.TeacherActivity;
import com.ralrobex.benefit.module.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.server.ApiServer;

import static android.os.Looper.getMainLooper;
import static com.ralrobex.benefit.module.benifitpeo.housekeeping.HousekeepingTest.next;
import static com.ralrobex.benefit.module.benifitpeo.housekeeping.HousekeepingTest.showsRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationTest extends AppTest {

    /**
     * Clicks, then drains the main looper so the click handler and anything it posts (toasts,
     * dialogs, started activities) have run before the caller asserts.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Submits with the fields filled one by one in the order checked: each empty one says so. */
    static void fillEach(Activity a, Object... idTextMessage) {
        // The varargs come in triples of view id, text to enter and expected toast. Each round
        // presses submit while that field is still empty, so its message must be the first one the
        // form reports. The triples must therefore follow the form's own checking order. After the
        // loop the last field is filled but not yet submitted.
        for (int i = 0; i < idTextMessage.length; i += 3) {
            click(a, R.id.button);
            assertEquals(idTextMessage[i + 2], ShadowToast.getTextOfLatestToast());
            ((TextView) a.findViewById((Integer) idTextMessage[i])).setText((String) idTextMessage[i + 1]);
        }
    }

    /** Submits the complete form: stored for U1 (the given values), then the page of its type instead of the form. */
    static void submitted(Activity a, String table, int type, String stored, String... keys) throws Exception {
        // This press comes after the last field fillEach filled, and it is the one that should
        // succeed.
        click(a, R.id.button);
        // The save answers asynchronously, so the test waits for the form to finish itself before
        // reading the toast and the stored row.
        waitFor(a::isFinishing);
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());
        // pick keeps only the listed keys of U1's row, and the comparison is on its text, so the
        // expected string lists them in the same order as keys.
        assertEquals(stored, ApiServer.pick(server.find(table, "shopUserCode", "U1"), keys).toString());
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(InfoNotNullActivity.class.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing extra fail against every type used here, which runs from
        // 0 for nanny to 3 for teacher request.
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    /** Opens the form logged in once the provinces are there, and picks the third one. */
    static <T extends Activity> T withProvince(Class<T> form) throws Exception {
        login();
        T a = Robolectric.buildActivity(form).setup().get();
        Spinner spinner = (Spinner) a.findViewById(R.id.spinnerJi);
        // The spinner has no adapter until the province list arrives, so null means keep waiting.
        // teacherFormSurvivesServerErrors relies on the same null when that request is refused.
        waitFor(() -> spinner.getAdapter() != null);
        assertEquals("[北京市, 广东省, 甘肃省]", HousekeepingTest.rows(spinner).toString());
        // Position 2 is the third province, which both registration tests expect back as
        // nativePlace P62. The looper is drained so the selection listener runs before any field
        // is filled.
        spinner.setSelection(2);
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /**
     * Opens the housekeeping screen without a login, taps entry menu in its left list (0 nannies,
     * 1 nursery teachers, as the tests below use it) and returns the right-hand list. The item
     * click passes no row view, only position and id.
     */
    static ListView housekeepingList(int menu) {
        HomemakingBenifitActivity h = Robolectric.buildActivity(HomemakingBenifitActivity.class).setup().get();
        ((ListView) h.findViewById(R.id.pull_refresh_list)).performItemClick(null, menu, menu);
        return (ListView) h.findViewById(R.id.rightListView);
    }

    @Test
    public void nannyRegistrationIsStoredAndListed() throws Exception {
        NannyRegistActivity a = withProvince(NannyRegistActivity.class);
        // These three radio clicks account for the three non-zero levels in the stored row; the
        // two groups left alone are stored as 0.
        click(a, R.id.rbRank3);
        click(a, R.id.rbRank22);
        click(a, R.id.rgCuiru22);
        ((TextView) a.findViewById(R.id.etPhone)).setText("13900000001");
        fillEach(a, R.id.etName, "刘芳", "请填写姓名", R.id.etAdress, "城关区", "请填写居住地址",
                R.id.etPrice, "8000", "请填写期望月薪", R.id.etOther, "无", "请填写其他证书",
                R.id.etPeopleId, "110101198505052345", "请填写身份证号", R.id.etAge, "35", "请填写年龄",
                R.id.etYear, "6", "请填写工作年限");
        submitted(a, "nanny", 0, "{name=刘芳, nativePlace=P62, phone=13900000001, age=35, experience=6, "
                        + "certificateLevel=2, dietitianLevel=1, foodMatchLevel=0, massageLevel=0, prolactinLevel=1}",
                "name", "nativePlace", "phone", "age", "experience", "certificateLevel", "dietitianLevel",
                "foodMatchLevel", "massageLevel", "prolactinLevel");
        // The new registration is listed last, after the two seeded rows, in the same
        // name/area|age/years/ format.
        showsRows(housekeepingList(0), "李秀兰/城关区|42/8/", "王桂芳/七里河区|38/5/", "刘芳/城关区|35/6/");
    }

    @Test
    public void teacherRegistrationIsStoredAndListed() throws Exception {
        TeacherActivity a = withProvince(TeacherActivity.class);
        fillTeacher(a);
        submitted(a, "nurseryTeacher", 1, "{name=陈静, cardId=110101197012123456, nativePlace=P62, age=28, experience=3}",
                "name", "cardId", "nativePlace", "age", "experience");
        showsRows(housekeepingList(1), "赵丽/安宁区|30/4/", "陈静/安宁区|28/3/");
    }

    @Test
    public void refusedRegistrationStaysOnTheForm() throws Exception {
        TeacherActivity a = withProvince(TeacherActivity.class);
        // With the users table cleared, the server refuses the save. The form stays put and the
        // teacher table keeps only its one seeded row.
        server.table("users").clear();
        fillTeacher(a);
        click(a, R.id.button);
        waitForToast("登记失败");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(1, server.table("nurseryTeacher").size());
    }

    @Test
    public void teacherFormSurvivesServerErrors() throws Exception {
        // Both the province list and the save fail from here on.
        server.refuse("getProvinceList", "saveAddRsNurseryTeacherEntity");
        login();
        TeacherActivity a = Robolectric.buildActivity(TeacherActivity.class).setup().get();
        // settle lets the refused province request complete, so the null-adapter check below is
        // not merely early.
        settle();
        assertNull(((Spinner) a.findViewById(R.id.spinnerJi)).getAdapter());
        fillTeacher(a);
        click(a, R.id.button);
        waitForToast("登记失败");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Logged out the form asks for login; logged in it takes the due date from the picker and stores the request. */
    private void findRequest(Class<? extends Activity> form, String table, int type) throws Exception {
        // Built before login, so the first press must lead to LoginActivity instead of saving.
        Activity a = Robolectric.buildActivity(form).setup().get();
        TextView time = (TextView) a.findViewById(R.id.tvTime);
        // The due date starts at today's date in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), time.getText().toString());
        click(a, R.id.button);
        assertEquals(LoginActivity.class.getName(), next(a));
        // The same activity instance is used after login, so the form must read the login state
        // when the button is pressed, not when it was created.
        login();

        click(a, R.id.tvTime);
        // The picker's month is zero-based: month 2 in updateDate shows as 03 in the field. The
        // stored expectedDate uses slashes instead of dashes.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(2026, 2, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("2026-03-09", time.getText().toString());
        // These three radio choices set the numeric fields childNum, expectLevel and expectTime
        // checked in the stored row.
        click(a, R.id.rbRank22);
        click(a, R.id.rbFood22);
        click(a, R.id.rbTuina22);
        fillEach(a, R.id.etName, "周敏", "请填写姓名", R.id.etRelation, "母亲", "请填写与孩子的关系",
                R.id.etPhone, "13900000002", "请填写联系电话");
        submitted(a, table, type, "{name=周敏, relation=母亲, phone=13900000002, expectedDate=2026/03/09, childNum=1, "
                + "expectLevel=1, expectTime=1}", "name", "relation", "phone", "expectedDate", "childNum", "expectLevel",
                "expectTime");
    }

    @Test
    public void findNannyRequestIsStored() throws Exception {
        findRequest(FindNannyActivity.class, "nannyCustomer", 2);
    }

    @Test
    public void findTeacherRequestIsStored() throws Exception {
        findRequest(FindTeacherActivity.class, "nurseryTeacherCustomer", 3);
    }

    /** Fills the nursery-teacher form field by field, each empty field's message checked on the way. */
    private static void fillTeacher(Activity a) {
        // Callers press the button themselves or through submitted, since the last field is filled
        // without a press.
        fillEach(a, R.id.etName, "陈静", "请填写姓名", R.id.etAdress, "安宁区", "请填写居住地址",
                R.id.etPeopleId, "110101197012123456", "请填写身份证号", R.id.etAge, "28", "请填写年龄",
                R.id.etYear, "3", "请填写工作年限");
    }
}
