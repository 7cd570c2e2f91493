package com.ralrobex.benefit.module.user;

import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.module.user.picmanage.PicManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stub.server.ApiServer.row;

public class UserPagesTest extends UserTest {

    @Test
    public void noticesListTheUsersNoticesAndShowOneInTheDialog() throws Exception {
        login();
        NoticeActivity a = open(NoticeActivity.class, null);
        ListView list = (ListView) a.findViewById(R.id.pull_refresh_list);
        // The adapter is read only after waitFor sees it holding the two notices from the server's
        // data, so the row checks below never run on a list that has not loaded yet.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 0 yields three strings in view order, and the middle one is empty for this notice.
        assertEquals(Arrays.asList("订单已发货", "", "2024-03-21 15:20:00"), texts(list.getAdapter().getView(0, null, list)));
        // Position 1 with id 1 goes to the item click listener, so the dialog must show the second
        // notice's text, not the first row's.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("通知详情", dialog.getTitleView().getText().toString());
        assertEquals("您申请的社保卡已制成，请到社区服务中心领取。", dialog.getContentView().getText().toString());
    }

    @Test
    public void userInformationShowsTheUser() throws Exception {
        login();
        List<String> shown = texts(open(ShowUserInforActivity.class, null).getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("张三", "男", "汉族", "110101199001011234", PHONE)));
    }

    @Test
    public void photoManagementShowsThePhotosCollectedByTheUser() throws Exception {
        // Three rows are seeded, two for U1 and one for U2, and only U1's two may appear, in the
        // order they were added. For example, a list that also took U2's row would count 3 and
        // fail the exact check below.
        server.table("onlineCard").addAll(Arrays.asList(
                row("shopUserCode", "U1", "idCard", "110101199001011234", "name", "张三", "imgUrl", "/img/p1.png"),
                row("shopUserCode", "U2", "idCard", "110101197012123456", "name", "王五", "imgUrl", "/img/p2.png"),
                row("shopUserCode", "U1", "idCard", "110101198505052345", "name", "李四", "imgUrl", "/img/p3.png")));
        login();
        PicManagerActivity a = open(PicManagerActivity.class, null);
        ListView list = (ListView) a.findViewById(R.id.list);
        // waitFor only needs a non-empty list, and the exact count is then asserted, so a wrong
        // count fails rather than waits.
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        // The first text of a row joins the name and the ID number with two spaces.
        assertEquals("张三  110101199001011234", texts(list.getAdapter().getView(0, null, list)).get(0));
        assertEquals("李四  110101198505052345", texts(list.getAdapter().getView(1, null, list)).get(0));
    }

    @Test
    public void refusedNoticesAndPasswordChangeLeaveTheScreensOpen() throws Exception {
        // Both named calls are refused, so the notice fetch and the password edit each take their
        // failure path.
        server.refuse("getRsShopUserNoticeList", "editPwd");
        login();
        NoticeActivity notices = open(NoticeActivity.class, null);
        // The loading dialog closing is taken as the end of the failed fetch, and the list must
        // then still be empty.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ListView) notices.findViewById(R.id.pull_refresh_list)).getAdapter().getCount());

        PasswordAlterActivity a = open(PasswordAlterActivity.class, null);
        type(a, R.id.et_oldpass, PASSWORD);
        // The same value goes into both new-password fields, so the screen's outcome rests on the
        // refused call.
        type(a, R.id.et_newpass, "654321");
        type(a, R.id.et_vinewpass, "654321");
        click(a, R.id.btn_submit);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The screen must stay open after the refusal; an activity that is finishing would show
        // the failure handled as a success.
        assertFalse(a.isFinishing());
    }
}
