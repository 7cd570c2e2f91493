/*
 * Robolectric tests of the order list, the order detail and the address list and edit screens, run
 * against the stub ApiServer. Each test logs in, then seeds or refuses server calls, and opens
 * screens with ShopTest.open or start, which block until a predicate on the new activity holds.
 * Checks cover the texts in the rows, the intent a row click starts, and the server's "address"
 * table after submit or delete. Every list screen is read through list(), so one view id serves
 * all three.
 */
package com.ralrobex.benefit.module.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrobex.benefit.AppTest;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.module.shop.addressmanager.AddressListActivity;
import com.ralrobex.benefit.module.shop.addressmanager.SubmitAddreessActivity;
import com.ralrobex.benefit.module.shop.oreder.OrderDetailActivity;
import com.ralrobex.benefit.module.shop.oreder.OrderListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.server.ApiServer.row;
import static com.ralrobex.benefit.module.shop.ShopTest.*;

public class OrderTest extends AppTest {

    /**
     * All three screens keep their rows in the view with id pull_refresh_list, so one lookup
     * serves each of them.
     */
    private static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.pull_refresh_list);
    }

    @Test
    public void ordersListWithPayTypeStateAndTimeAndOpenTheirLines() throws Exception {
        login();
        // Adds a second order next to the seeded O1. Row 0's assertion expects pay_type 1 to show
        // the WeChat label and status 0 the unpaid label.
        server.table("orderMain").add(row("code", "O2", "order_num", "20240401090000002", "shop_user_code", "U1",
                "pay_type", 1L, "status", 0L, "create_time", "2024-04-01 09:00:00"));
        // The predicate only holds once both orders are rows, so it also proves that the list
        // request came back.
        OrderListActivity a = open(OrderListActivity.class, x -> list(x).getCount() == 2);
        // The added order is row 0 and the seeded O1 is row 1, and the assertions below depend on
        // that order.
        assertTrue(texts(list(a).getChildAt(0)).containsAll(Arrays.asList("20240401090000002", "微信", "2024-04-01 09:00:00", "未支付")));
        assertTrue(texts(list(a).getChildAt(1)).containsAll(Arrays.asList("20240320101500001", "支付宝", "2024-03-20 10:15:00", "已支付")));
        // Clicking row 1 must start the detail screen with the seeded code O1 in the orderMainCode
        // extra.
        list(a).performItemClick(list(a).getChildAt(1), 1, 1);
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals("O1", it.getStringExtra("orderMainCode"));

        // Starts the detail screen from the exact intent the list produced and waits for its
        // single goods line.
        OrderDetailActivity d = start(it, x -> list(x).getCount() == 1);
        List<String> shown = texts(d.getWindow().getDecorView());
        // Passing shown as the message makes a failure print every text on the screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("应付：45.9", "实付：45.9", "优惠 ：0.0",
                "东北大米5kg", "1", "39.9")));
    }

    /**
     * With the listed calls refused, every screen must dismiss its loading dialog, and edit and
     * delete must leave the screen open and address A1 on the server.
     */
    @Test
    public void orderAndAddressScreensOutliveRefusedRequests() throws Exception {
        login();
        AddressListActivity a = open(AddressListActivity.class, x -> list(x).getCount() == 1, "flag", "1");
        list(a).performItemClick(list(a).getChildAt(0), 0, 0);
        // The edit intent is captured before the refusals, so the edit screen can be built later
        // with row A1's data.
        Intent edit = shadowOf(a).getNextStartedActivity();
        // From here on, each named server call is refused.
        server.refuse("getRsShopOrderMainList", "getRsShopOrderChildList", "getRsShopAddressList",
                "saveAddRsShopAddressEntity", "deleteRsShopAddressEntity");
        // Each open only waits for the latest dialog, the loading one, to be dismissed.
        open(OrderListActivity.class, x -> !ShadowDialog.getLatestDialog().isShowing());
        open(OrderDetailActivity.class, x -> !ShadowDialog.getLatestDialog().isShowing(), "orderMainCode", "O1");
        open(AddressListActivity.class, x -> !ShadowDialog.getLatestDialog().isShowing(), "flag", "1");
        // x -> true means start returns right after setup, with no wait.
        SubmitAddreessActivity e = start(edit, x -> true);
        Thread.sleep(1000);
        e.findViewById(R.id.button).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Delete first asks for confirmation, and only the positive button sends the refused
        // delete request.
        e.findViewById(R.id.tvDele).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A refused save or delete must neither finish the screen nor remove A1.
        assertTrue(!e.isFinishing() && server.find("address", "code", "A1") != null);
    }

    /**
     * Pauses, clicks submit and blocks until the given toast appears, so each call checks one
     * validation answer.
     */
    private static void press(SubmitAddreessActivity a, String toast) throws Exception {
        Thread.sleep(1000);
        a.findViewById(R.id.button).performClick();
        waitForToast(toast);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Adds an address through every validation step, then edits the seeded A1 and deletes it after
     * confirming.
     */
    @Test
    public void addressesAreAddedWithEachFieldEditedAndDeletedAfterTheConfirm() throws Exception {
        login();
        AddressListActivity a = open(AddressListActivity.class, x -> list(x).getCount() == 1, "flag", "1");
        // A row lists the name, the phone and the address, in that order.
        assertEquals(Arrays.asList("张三", "13800000001", "城关区东关街道幸福路8号"), texts(list(a).getChildAt(0)));
        ((ViewGroup) a.findViewById(R.id.title)).getChildAt(2).performClick();
        SubmitAddreessActivity add = start(shadowOf(a).getNextStartedActivity(), x -> true);
        // The delete button is hidden in add mode.
        assertEquals(View.GONE, add.findViewById(R.id.tvDele).getVisibility());
        // The toasts come in a fixed order: the address is checked before the receiver, and the
        // receiver before the phone.
        press(add, "请填写收货地址");
        type(add, R.id.etAdress, "幸福路9号");
        press(add, "请填写收货人");
        type(add, R.id.etName, "李四");
        press(add, "请填写联系电话");
        type(add, R.id.etPhone, "13900000002");
        press(add, "提交成功");
        assertTrue(add.isFinishing());
        // The new address is row 1 of the "address" table, after the seeded A1 in row 0.
        assertEquals(Arrays.asList("李四", "13900000002", "幸福路9号"), Arrays.asList(server.table("address").get(1).get("name"),
                server.table("address").get(1).get("phone"), server.table("address").get(1).get("address")));

        // Clicking the seeded row opens the edit form with A1's values already filled in.
        list(a).performItemClick(list(a).getChildAt(0), 0, 0);
        Intent edit = shadowOf(a).getNextStartedActivity();
        SubmitAddreessActivity e = start(edit, x -> true);
        assertEquals("张三", ((EditText) e.findViewById(R.id.etName)).getText().toString());
        type(e, R.id.etName, "张三丰");
        ShadowToast.reset(); // the add's "提交成功" is still on record
        press(e, "提交成功");
        assertEquals("张三丰", server.find("address", "code", "A1").get("name"));

        // A fresh screen is started from the same edit intent for the delete path.
        SubmitAddreessActivity d = start(edit, x -> true);
        d.findViewById(R.id.tvDele).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog's content is the delete question, and its positive button confirms it.
        assertEquals("确定删除此地址吗？", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        waitForToast("地址已成功删除");
        assertNull(server.find("address", "code", "A1"));
        // A successful delete removes A1 and closes the screen.
        assertTrue(d.isFinishing());
    }
}
