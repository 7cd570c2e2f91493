/*
 * Exercises the logged-in cart against AppTest's API server: quantity changes, coupon choice,
 * deletion and checkout. Each check reads both the screen and the server's "cart", "userCoupon"
 * and "orderMain" tables. Extra rows go into those tables before a screen opens, because the
 * screen loads them while it opens. cart() opens on the shop tab, which holds type 1 lines, and
 * drugTab() switches to the drug tab, which holds type 0 lines. checkout() goes on from the drug
 * tab to OrderAccountActivity, whose submits store the orders that lastOrder() reads back.
 */
package com.ralrobex.benefit.module.shop;

import android.content.Intent;
import androidx.test.platform.app.InstrumentationRegistry;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.ralrobex.benefit.AppTest;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.bean.ShopCarListBean;
import com.ralrobex.benefit.module.shop.addressmanager.AddressListActivity;
import com.ralrobex.benefit.module.shop.oreder.OrderListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.server.ApiServer.row;
import static com.ralrobex.benefit.module.shop.ShopTest.*;

public class CartTest extends AppTest {

    /**
     * Reads the stored quantity of the cart row with code line. The value is read through Number
     * because rows hold longs. A missing row makes find return null, and this then throws.
     */
    private static int num(String line) {
        return ((Number) server.find("cart", "code", line).get("num")).intValue();
    }

    /**
     * Valid only while the newest dialog is a MaterialDialog; the cast fails for any other dialog.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The logged-in user's cart, once its shop lines and the user's coupons are loaded. */
    private ShopCarActivity cart(int lines) throws Exception {
        // Logs in first because the cart lists the user's own lines. Waiting for both the line
        // count and the coupon list keeps tests from reading a half-loaded screen.
        login();
        return open(ShopCarActivity.class, x -> x.shopCarGoodsList.size() == lines && x.discontsList != null);
    }

    private static void drugTab(ShopCarActivity a, int lines) throws Exception {
        a.tvDrugCar.performClick();
        // Switching tabs reloads the list, and the old list may already have the same size, so the
        // wait also requires G2 as the first line.
        waitFor(() -> a.shopCarGoodsList.size() == lines
                && "G2".equals(a.shopCarGoodsList.get(0).getGoods_code()));
    }

    @Test
    public void cartListsEachTypeAndChangesQuantitiesAtTheStandIn() throws Exception {
        ShopCarActivity a = cart(1);
        // Red text on tvShopCar marks the shop tab as the one shown.
        assertEquals(a.getResources().getColor(R.color.colorTextRed), a.tvShopCar.getCurrentTextColor());
        View row = a.list.getChildAt(0);
        assertTrue(texts(row).containsAll(Arrays.asList("压榨花生油5L", "￥89.00", "1", "优惠：10.0")));
        row.findViewById(R.id.tvAdd).performClick();
        // Each press is checked against the quantity stored on the server, not just the one on
        // screen.
        waitFor(() -> num("C1") == 2);
        a.list.getChildAt(0).findViewById(R.id.tvDel).performClick();
        waitFor(() -> num("C1") == 1);
        a.list.getChildAt(0).findViewById(R.id.tvNum).performClick();
        View numbers = dialog().getCustomView();
        numbers.findViewById(R.id.tvDialogAdd).performClick();
        EditText typed = (EditText) numbers.findViewById(R.id.etDialogNum);
        // The dialog opens at the current quantity 1, and its add button raises the field to 2
        // before 5 is typed over it.
        assertEquals("2", typed.getText().toString());
        typed.setText("5");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> num("C1") == 5);
        a.list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        // Checking the line makes the total 5 × 89.00 − 10.0 = 435.00, the quantity times the
        // price less the line's coupon.
        waitFor(() -> "435.00".equals(a.tvPrice.getText().toString()));

        drugTab(a, 1);
        assertTrue(texts(a.list.getChildAt(0)).containsAll(Arrays.asList("健胃消食片", "2")));
        // Pausing and resuming reloads the cart, which ends up with the single G6 line rather than
        // the drug tab's G2.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        waitFor(() -> a.shopCarGoodsList.size() == 1 && "G6".equals(a.shopCarGoodsList.get(0).getGoods_code()));
    }

    @Test
    public void cartCouponChoiceTotalAndCheckout() throws Exception {
        // Gives U1 two unused coupons for G1: D1 worth 2.0 and D2 worth 3.5. One G1 line is then
        // put into the drug cart (type 0), so that tab lists G2 and G1.
        for (String[] c : new String[][]{{"D1", "2.0"}, {"D2", "3.5"}}) {
            server.table("userCoupon").add(row("code", "U" + c[0], "shop_user_code", "U1", "discount_coupon_code", c[0],
                    "goods_code", "G1", "discount_amount", Double.valueOf(c[1]), "status", 0L));
        }
        server.table("cart").add(row("code", "C9", "shop_user_code", "U1", "goods_code", "G1", "num", 1L, "type", 0L));
        ShopCarActivity a = cart(1);
        drugTab(a, 2);
        a.buttonSubmit.performClick();
        // Nothing is selected yet, so submitting only shows this toast and starts nothing.
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        View g1 = a.list.getChildAt(1);
        // Row 1 is the G1 line, which starts out with the 2.0 coupon D1.
        assertTrue(texts(g1).contains("优惠：2.0"));
        g1.findViewById(R.id.tvDisconts).performClick();
        waitFor(() -> true);
        RecyclerView items = dialog().getRecyclerView();
        assertEquals(2, items.getAdapter().getItemCount());
        // Picks the second item, D2. With everything selected, the total is 19.60 for G2 plus
        // 12.50 − 3.5 = 9.00 for G1, giving 28.60; D1 would have given 30.10.
        items.getChildAt(1).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        a.RballChoose.performClick();
        waitFor(() -> "28.60".equals(a.tvPrice.getText().toString()));
        a.buttonSubmit.performClick();
        // The order screen receives the tab type (0 for drugs), the total as text and the selected
        // lines; the G1 line at index 1 carries the chosen D2.
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderAccountActivity.class.getName(), it.getComponent().getClassName());
        List<ShopCarListBean.DataBean> lines = (List<ShopCarListBean.DataBean>) it.getSerializableExtra("shopCarGoodsList");
        assertEquals(Arrays.asList(0, "28.60", 2, "D2"), Arrays.asList(it.getIntExtra("type", -1),
                it.getStringExtra("tvPrice"), lines.size(), lines.get(1).getDisconts_code()));
    }

    @Test
    public void cartKeepsTheSelectionWhileScrollingAndDeletesALineAfterTheConfirm() throws Exception {
        // Adds seven G5 lines, C3 to C9, of type 1, so together with C1 the shop tab lists eight
        // lines, enough to scroll.
        for (int i = 3; i < 10; i++) {
            server.table("cart").add(row("code", "C" + i, "shop_user_code", "U1", "goods_code", "G5", "num", 1L, "type", 1L));
        }
        ShopCarActivity a = cart(8);
        a.list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        a.list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        // 118.90 is the total of the first two rows: C1 and the first G5 line.
        waitFor(() -> "118.90".equals(a.tvPrice.getText().toString()));
        // Scrolls all the way down and back up, so the row views are reused for other lines before
        // the total is checked again; the selection must survive that reuse.
        for (int step : new int[]{100, -100}) {
            while (a.list.canScrollVertically(step)) {
                a.list.scrollListBy(step);
            }
        }
        assertEquals(0, a.list.getFirstVisiblePosition());
        waitFor(() -> true);
        assertEquals("118.90", a.tvPrice.getText().toString());
        // Long-pressing row 0 (C1) asks for confirmation before anything is removed.
        a.list.getOnItemLongClickListener().onItemLongClick(a.list, a.list.getChildAt(0), 0, 0);
        assertEquals("您确定删除此商品吗？", dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // After the deletion the list reloads with seven lines and nothing selected, so the total
        // drops to 0.00, and the server's C1 row is gone as well.
        waitFor(() -> a.shopCarGoodsList.size() == 7 && "0.00".equals(a.tvPrice.getText().toString()));
        assertEquals("商品已删除", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("cart", "code", "C1"));
    }

    @Test
    public void cartChangesNoQuantityTheServerRefusedAndOutlivesRefusedRequests() throws Exception {
        // C1 starts at quantity 2, so with everything selected the total is 2 × 89.00 − 10.0 =
        // 168.00.
        server.find("cart", "code", "C1").put("num", 2L);
        ShopCarActivity a = cart(1);
        a.RballChoose.performClick();
        waitFor(() -> "168.00".equals(a.tvPrice.getText().toString()));
        // From here on every change, delete and reload is refused; the steps below try each of
        // them once.
        server.refuse("changeRsShopCartEntity", "deleteRsShopCartEntity", "getRsShopCartList", "getRsShopUserDiscountCouponList");
        View row = a.list.getChildAt(0);
        row.findViewById(R.id.tvAdd).performClick();
        row.findViewById(R.id.tvDel).performClick();
        row.findViewById(R.id.tvNum).performClick();
        ((EditText) dialog().getCustomView().findViewById(R.id.etDialogNum)).setText("5");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // The drug tab's reload is refused, so the list keeps C1 and the long press below targets
        // it.
        a.tvDrugCar.performClick();
        a.list.getOnItemLongClickListener().onItemLongClick(a.list, a.list.getChildAt(0), 0, 0);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitForToast("商品删除失败");
        waitFor(() -> true);
        // Nothing changed on either side: the server and the screen both keep quantity 2, and the
        // total stays 168.00.
        assertEquals(Arrays.asList(2, 2, "168.00"), Arrays.asList(num("C1"), a.shopCarGoodsList.get(0).getNum(),
                a.tvPrice.getText().toString()));
        // Resuming sends the refused reloads once more; the test only requires the loading dialog
        // to close.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Checks out the whole drug cart (G2 x2, 19.60). */
    private OrderAccountActivity checkout() throws Exception {
        ShopCarActivity car = cart(1);
        drugTab(car, 1);
        car.RballChoose.performClick();
        waitFor(() -> true);
        car.buttonSubmit.performClick();
        // Waits until the order screen has its goods and the delivery text, both of which load
        // after it starts.
        return start(shadowOf(car).getNextStartedActivity(),
                x -> x.dataBeanList != null && x.tvDelivery.length() > 0);
    }

    /**
     * Throws if no order exists yet, so call it only after a submit has stored one.
     */
    private static Map<String, Object> lastOrder() {
        List<Map<String, Object>> orders = server.table("orderMain");
        return orders.get(orders.size() - 1);
    }

    @Test
    public void checkoutAddsDeliveryAndPaysForTheOrder() throws Exception {
        OrderAccountActivity a = checkout();
        // 25.60 is the 19.60 goods total plus the 6.0 delivery fee.
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(Arrays.asList("张三", "13800000001",
                "城关区东关街道幸福路8号", "6.0", "25.60", "配送费说明：每单配送费6元", "健胃消食片", "x2")));
        // The first payment option only shows a toast; the card option then stores an order with
        // pay_type 2.
        a.rbWei.performClick();
        waitFor(() -> true);
        a.buttonSubmit.performClick();
        assertEquals("微信支付暂未开通", ShadowToast.getTextOfLatestToast());
        a.rbcard.performClick();
        waitFor(() -> true);
        a.buttonSubmit.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2", "" + lastOrder().get("pay_type"));
        // PayTask reports 6001 here, so this payment fails. The order is still stored, with
        // pay_type 0, status 0, the remark and amount 25.6.
        a.rbZhi.performClick();
        a.clearEditRemark.setText("放门口");
        waitFor(() -> true);
        a.buttonSubmit.performClick();
        waitForToast("支付失败");
        Map<String, Object> o = lastOrder();
        assertEquals("[A1, 0, 0, 0, 放门口, 25.6]", Arrays.asList(o.get("address_code"), o.get("type"), o.get("pay_type"),
                o.get("status"), o.get("remark"), o.get("actual_order_amount")).toString());

        // 9000 makes the payment succeed. The finally block puts 6001 back, so later tests keep
        // the failing result even if this one throws.
        PayTask.setResultStatus("9000");
        try {
            a.buttonSubmit.performClick();
            waitForToast("支付成功");
        } finally {
            PayTask.setResultStatus("6001");
        }
        assertEquals(OrderListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void checkoutWithoutAddressAsksForOneChosenFromTheList() throws Exception {
        // With no address rows, the order screen shows placeholder texts and refuses to submit.
        server.table("address").clear();
        OrderAccountActivity a = checkout();
        assertEquals(Arrays.asList("收货地址", "点击添加地址"), Arrays.asList(a.tvName.getText().toString(),
                a.tvPhone.getText().toString()));
        a.buttonSubmit.performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // The address is added while the order screen is open, so the list opened next loads it.
        server.table("address").add(row("code", "A7", "shop_user_code", "U1", "name", "李四", "phone", "13900000002",
                "address", "幸福路9号"));
        waitFor(() -> true);
        a.layoutAddress.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1000, pick.requestCode);
        AddressListActivity list = start(pick.intent,
                x -> ((ListView) x.findViewById(R.id.pull_refresh_list)).getCount() == 1);
        ListView rows = (ListView) list.findViewById(R.id.pull_refresh_list);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertTrue(list.isFinishing());
        // Robolectric does not pass results between activities on its own, so the list's result
        // code and intent are handed to the order screen by hand.
        shadowOf(a).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("李四", a.tvName.getText().toString());
        a.buttonSubmit.performClick();
        waitForToast("支付失败");
        // The stored order now points at the chosen address A7.
        assertEquals("A7", lastOrder().get("address_code"));
    }
}
