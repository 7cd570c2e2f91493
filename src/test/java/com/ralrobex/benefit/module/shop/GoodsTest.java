/*
 * Covers the goods screens against AppTest's API server: search with paging, the classification
 * list, and the goods detail page with its rich text, coupons and add-to-cart. Screens are opened
 * by helpers such as open(), which wait for a condition on the activity. In these pull-to-refresh
 * lists, position 0 is an extra row, so every count is the number of goods plus one. touch() drags
 * pull a list to refresh it or to load its next page. Failures are checked through toasts and
 * through the loading dialog closing.
 */
package com.ralrobex.benefit.module.shop;

import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.AppTest;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.module.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import byl.com.testprasehtml.ImgPreviewActivity;
import stub.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralrobex.benefit.module.shop.ShopTest.*;

public class GoodsTest extends AppTest {

    /**
     * Scrolls step by step until the list can no longer move that way: positive steps reach the
     * bottom, negative steps the top.
     */
    private static void scroll(ListView list, int step) {
        while (list.canScrollVertically(step)) {
            list.scrollListBy(step);
        }
    }

    @Test
    public void searchFindsGoodsOfItsTypeAndPagesOn() throws Exception {
        // Ten more type-1 goods are added so that an unfiltered search spans two pages.
        for (int i = 0; i < 10; i++) {
            server.table("goods").add(ApiServer.row("code", "X" + i, "type", 1L, "recommend", 1L, "name", "香皂" + i));
        }
        GoodsSerchActivity a = open(GoodsSerchActivity.class, x -> true, "type", 1);
        PullToRefreshListView pr = (PullToRefreshListView) a.findViewById(R.id.pull_refresh_list);
        ListView list = pr.getRefreshableView();
        // The spaces around the term are kept; the search must still find its one match, G5, at
        // row 1 after the extra row.
        a.etName.setText(" 东北大米 ");
        a.tvSerch.performClick();
        waitFor(() -> list.getCount() == 2);
        assertEquals("G5", openRow(a, list, 1));
        a.etName.setText("颗粒");
        a.tvSerch.performClick();
        // No match: total is 0 and only the extra row remains.
        waitFor(() -> a.total == 0 && list.getCount() == 1);
        a.etName.setText("");
        a.tvSerch.performClick();
        // An empty term finds all 13 type-1 goods; the first page shows ten of them, so the count
        // is 11.
        waitFor(() -> a.total == 13 && list.getCount() == 11);
        scroll(list, 500);
        // Dragging at the bottom loads page two with the last three goods, giving a count of 14,
        // with 香皂6 and 香皂7 at likeList 9 and 10.
        touch(pr, -1, 400, 100);
        waitFor(() -> list.getCount() == 14);
        assertEquals(Arrays.asList("香皂6", "香皂7"), Arrays.asList(a.likeList.get(9).getName(), a.likeList.get(10).getName()));
        scroll(list, 500);
        touch(pr, -1, 400, 100);
        // There is no further page, so only this toast appears.
        waitForToast("已经加载到底部");
        scroll(list, -500);
        // Pulling down at the top reloads from page 1, with ten rows.
        touch(pr, -1, 100, 400);
        waitFor(() -> list.getCount() == 11);
        assertEquals(1, a.pageNo);
        scroll(list, 500);
        touch(pr, -1, 400, 100);
        waitFor(() -> a.pageNo == 2 && list.getCount() == 14);
        a.etName.setText("花生油");
        a.tvSerch.performClick();
        waitFor(() -> list.getCount() == 2);
        assertEquals("G6", openRow(a, list, 1));
    }

    @Test
    public void goodsScreensOutliveRefusedRequests() throws Exception {
        server.refuse("getRsShopGoodsRecommendList", "getRsShopGoodsByClassificationList", "getRsShopGoodsEntity",
                "getRsShopGoodsParameterList", "getRsShopDiscountCouponList", "saveAddRsShopCartEntity");
        GoodsSerchActivity s = open(GoodsSerchActivity.class, x -> true, "type", 1);
        PullToRefreshListView pr = (PullToRefreshListView) s.findViewById(R.id.pull_refresh_list);
        // Position 0 is the extra row, and its first child is the indicator shown while a refresh
        // runs.
        View refreshing = ((ViewGroup) pr.getRefreshableView().getAdapter().getView(0, null, null)).getChildAt(0);
        touch(pr, -1, 100, 400);
        assertEquals(View.VISIBLE, refreshing.getVisibility());
        // Even though the refresh is refused, the indicator must be hidden again.
        waitFor(() -> refreshing.getVisibility() == View.GONE);
        // Each screen must close its loading dialog although its requests are refused; adding to
        // the cart then reports failure.
        open(ShopGoodsListActivity.class, x -> !ShadowDialog.getLatestDialog().isShowing(), "classificationCode", "K1");
        GoodsDetailActivity a = open(GoodsDetailActivity.class, x -> !ShadowDialog.getLatestDialog().isShowing(), "goodsCode", "G1");
        login();
        a.btShopCar.performClick();
        waitForToast("商品添加失败");
    }

    @Test
    public void classificationListsItsGoods() throws Exception {
        // Classification K1 holds two goods; position 2 is the second of them, G4.
        ShopGoodsListActivity a = open(ShopGoodsListActivity.class, x -> x.likeList.size() == 2, "classificationCode", "K1");
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(texts(list.getAdapter().getView(2, null, list)).contains("板蓝根颗粒"));
        assertEquals("G4", openRow(a, list, 2));
    }

    private static GoodsDetailActivity detail(String code) throws Exception {
        // Waits until the coupons, the goods record and the list rows have all arrived.
        return open(GoodsDetailActivity.class, x -> x.discontlist != null && x.goodsEntity != null
                && x.pullRefreshList.getCount() > 0, "goodsCode", code);
    }

    @Test
    public void detailShowsTheGoodAndItsRichTextImageOpensThePreview() throws Exception {
        GoodsDetailActivity a = detail("G1");
        waitFor(() -> a.tvRich.getText() instanceof Spanned && a.tvRich.getLayout() != null);
        // list_path holds the goods' two images, not the image inside the rich text.
        assertEquals(Arrays.asList(server.baseUrl() + "/img/g1.png", server.baseUrl() + "/img/g1b.png"), a.list_path);
        List<String> shown = texts(a.getWindow().getDecorView());
        for (String s : new String[]{"￥12.5", "库存200", "感冒灵颗粒", "解热镇痛，用于感冒引起的头痛发热", "规格: 10g*9袋",
                "生产商家: 华润三九医药", "批准文号", "国药准字Z44021940", "有效期"}) {
            assertTrue(s, shown.contains(s));
        }
        assertTrue(a.tvRich.getText().toString().startsWith("感冒灵颗粒，开水冲服"));

        Spanned rich = (Spanned) a.tvRich.getText();
        int at = rich.getSpanStart(rich.getSpans(0, rich.length(), ClickableSpan.class)[0]);
        Layout layout = a.tvRich.getLayout();
        int line = layout.getLineForOffset(at);
        // Touches five pixels right of the span's start and five pixels above the bottom of its
        // line, shifted by the view's padding, so the touch lands on the image.
        touch(a.tvRich, layout.getPrimaryHorizontal(at) + 5 + a.tvRich.getTotalPaddingLeft(),
                layout.getLineBottom(line) - 5 + a.tvRich.getTotalPaddingTop(), layout.getLineBottom(line) - 5);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets a bundle "b" that lists only the rich-text image g1d.png, opened at
        // position 0.
        assertEquals(0, preview.getBundleExtra("b").getInt("position"));
        assertEquals(Arrays.asList(server.baseUrl() + "/img/g1d.png"), preview.getBundleExtra("b").getStringArrayList("imglist"));
    }

    @Test
    public void couponsAreListedAndClaimedByALoggedInUser() throws Exception {
        // G2 has no coupons, so only a toast appears.
        detail("G2").tvYouhui.performClick();
        assertEquals("暂无优惠券", ShadowToast.getTextOfLatestToast());

        GoodsDetailActivity a = detail("G1");
        a.tvYouhui.performClick();
        // The coupons appear in a popup window, two for G1; row 1 is the 3.5 coupon D2.
        ListView coupons = (ListView) a.popupWindow.getContentView().findViewById(R.id.pull_refresh_list);
        ListAdapter adapter = coupons.getAdapter();
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, coupons);
        assertTrue(texts(row).contains("优惠：3.5"));
        row.findViewById(R.id.butSubmit).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login();
        row.findViewById(R.id.butSubmit).performClick();
        waitForToast("领取成功");
        List<Map<String, Object>> held = server.table("userCoupon");
        // The claim is stored as the second userCoupon row, after the one already there.
        assertEquals(Arrays.asList("U1", "D2"), Arrays.asList(held.get(1).get("shop_user_code"), held.get(1).get("discount_coupon_code")));
        row.findViewById(R.id.butSubmit).performClick();
        // A second claim of the same coupon is refused.
        waitForToast("您已领取过该优惠券");
    }

    @Test
    public void addToCartNeedsLoginAndAddsOneToTheGoodsCart() throws Exception {
        GoodsDetailActivity a = detail("G1");
        a.btShopCar.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        login();
        waitFor(() -> true);
        a.btShopCar.performClick();
        waitForToast("商品已经添加到购物车");
        // The new line is the third cart row, after the two already there, with quantity 1 and
        // type 0, the drug cart's type.
        Map<String, Object> line = server.table("cart").get(2);
        assertEquals(Arrays.asList("G1", 1L, "0"), Arrays.asList(line.get("goods_code"), line.get("num"), "" + line.get("type")));
    }
}
