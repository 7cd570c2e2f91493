// Stands in for the app's API server: the shop and drug store endpoints (type 0 = drug store, 1 = shop): banners,
// classifications, goods, coupons, cart, addresses, delivery cost and orders.
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stub.server.ApiServer.empty;
import static stub.server.ApiServer.fail;
import static stub.server.ApiServer.ok;
import static stub.server.ApiServer.page;
import static stub.server.ApiServer.pick;
import static stub.server.ApiServer.row;
import static stub.server.ApiServer.str;

/**
 * Registers shop and drug store handlers on the given ApiServer, each reading or changing its
 * named in-memory tables. A claimed coupon is a userCoupon row with status 0. Cart adds keep one
 * line per user and good and sum the quantities; a change of type 0 adds, 1 subtracts, 3 sets, and
 * a line at zero or below is removed. Placing an order needs a registered user, one of that user's
 * addresses, equally long comma lists and held, unused coupons for goods in the order. It then
 * writes an orderChild row per good, drops those goods' cart lines, marks the coupons used (status
 * 1), adds the first delivery cost and subtracts the discounts from the rounded total. It stores
 * an orderMain row, answers with a payment-style query string, and lists a user's orders newest
 * first.
 */
public class ShopApi implements ApiServer.Area {

    private static final String[] GOODS_ROW = {"code", "name", "base_describe", "imgUrl", "price", "surplus_num"};

    @Override
    public void register(ApiServer s) {
        s.api("getRsAppBroadcastList", r -> ok("data", pick(s.where("banner", "type", r.param("type")), "img_url", "herf_url")));
        s.api("getRsShopClassificationList", r -> ok("data", pick(s.where("classification", "type", r.param("type")),
                "code", "name")));
        s.api("getRsShopGoodsRecommendList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : s.where("goods", "type", r.param("type"), "recommend", 1)) {
                if (empty(r.param("name")) || str(g.get("name")).contains(r.param("name").trim())) l.add(pick(g, GOODS_ROW));
            }
            return page(r, l);
        });
        s.api("getRsShopGoodsByClassificationList", r -> page(r, pick(s.where("goods", "classification_code",
                str(r.param("classificationCode"))), GOODS_ROW)));
        s.api("getRsShopGoodsEntity", r -> {
            Map<String, Object> g = s.find("goods", "code", r.param("code"));
            if (g == null) return fail("商品不存在");
            List<Map<String, Object>> files = new ArrayList<>();
            for (Object f : (List<?>) g.get("files")) files.add(row("imgUrl", f));
            return ok("obj", row("rsShopGoodsFileList", files,
                    "rsShopGoodsEntity", row("code", g.get("code"), "name", g.get("name"), "price", g.get("price"),
                            "surplusNum", g.get("surplus_num"), "baseDescribe", g.get("base_describe"),
                            "specification", g.get("specification"), "produceEnterprise", g.get("produce_enterprise")),
                    "rsShopGoodsDetailList", Collections.singletonList(row("detail", g.get("detail")))));
        });
        s.api("getRsShopGoodsParameterList", r -> ok("data", pick(s.where("goodsParameter", "par_code",
                str(r.param("parCode"))), "title", "content")));
        s.api("getRsShopDiscountCouponList", r -> ok("data", pick(s.where("discountCoupon", "goods_code",
                str(r.param("goodsCode"))), "code", "goods_code", "discount_amount")));
        s.api("saveAddRsShopUserDiscountCouponEntity", r -> {
            Map<String, Object> c = s.find("discountCoupon", "code", r.param("discountCouponCode"));
            String user = r.param("shopUserCode");
            if (c == null || s.find("users", "code", user) == null) return fail("优惠券或用户不存在");
            if (!s.where("userCoupon", "shop_user_code", user, "discount_coupon_code", c.get("code")).isEmpty()) {
                return fail("您已领取过该优惠券");
            }
            s.table("userCoupon").add(row("code", s.newCode("UD"), "shop_user_code", user, "discount_coupon_code", c.get("code"),
                    "goods_code", c.get("goods_code"), "discount_amount", c.get("discount_amount"), "status", 0));
            return ok();
        });
        s.api("getRsShopUserDiscountCouponList", r -> ok("data", pick(s.where("userCoupon", "shop_user_code",
                str(r.param("shopUserCode")), "status", r.param("status")),
                "code", "discount_coupon_code", "goods_code", "discount_amount", "status")));

        // cart: one line per user and good; the good's name, picture and price are read at query time
        s.api("saveAddRsShopCartEntity", r -> {
            String user = r.param("shopUserCode");
            Map<String, Object> g = s.find("goods", "code", r.param("goodsCode"));
            int num = r.intParam("num", 1);
            if (g == null || s.find("users", "code", user) == null || num < 1) return fail("商品添加失败");
            List<Map<String, Object>> line = s.where("cart", "shop_user_code", user, "goods_code", g.get("code"));
            if (line.isEmpty()) {
                s.table("cart").add(row("code", s.newCode("C"), "shop_user_code", user, "goods_code", g.get("code"),
                        "num", (long) num, "type", g.get("type")));
            } else {
                line.get(0).put("num", ((Number) line.get(0).get("num")).longValue() + num);
            }
            return ok();
        });
        s.api("getRsShopCartList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : s.where("cart", "shop_user_code", str(r.param("shopUserCode")), "type", r.param("type"))) {
                Map<String, Object> g = s.find("goods", "code", c.get("goods_code"));
                l.add(row("code", c.get("code"), "goods_code", c.get("goods_code"), "goods_code_name", g.get("name"),
                        "img_url", g.get("imgUrl"), "price", g.get("price"), "num", c.get("num")));
            }
            return ok("data", l);
        });
        s.api("changeRsShopCartEntity", r -> {
            Map<String, Object> c = s.find("cart", "code", r.param("code"));
            if (c == null) return fail("购物车中没有此商品");
            long num = ((Number) c.get("num")).longValue(), n = r.intParam("num", 0);
            int type = r.intParam("type", -1);
            num = type == 0 ? num + n : type == 1 ? num - n : type == 3 ? n : num;
            if (num <= 0) {
                s.table("cart").remove(c);
            } else {
                c.put("num", num);
            }
            return ok();
        });
        s.api("deleteRsShopCartEntity", r -> s.table("cart").remove(s.find("cart", "code", r.param("code"))) ? ok() : fail("购物车中没有此商品"));

        // addresses: an empty or absent code adds one, else edits it
        s.api("getRsShopAddressList", r -> ok("data", pick(s.where("address", "shop_user_code", str(r.param("shopUserCode"))),
                "code", "name", "phone", "address")));
        s.api("saveAddRsShopAddressEntity", r -> {
            String user = r.param("shopUserCode");
            if (s.find("users", "code", user) == null) return fail("请先登录");
            if (empty(r.param("address")) || empty(r.param("name")) || empty(r.param("phone"))) return fail("请填写完整的收货信息");
            Map<String, Object> a;
            if (empty(r.param("code"))) {
                a = row("code", s.newCode("A"), "shop_user_code", user);
                s.table("address").add(a);
            } else if ((a = s.find("address", "code", r.param("code"))) == null) {
                return fail("地址不存在");
            }
            a.put("name", r.param("name"));
            a.put("phone", r.param("phone"));
            a.put("address", r.param("address"));
            return ok();
        });
        s.api("deleteRsShopAddressEntity", r -> s.table("address").remove(s.find("address", "code", r.param("code"))) ? ok() : fail("地址不存在"));
        s.api("getRsDeliveryCostList", r -> ok("data", pick(s.table("deliveryCost"), "cost", "remark")));

        // orders: goodsCode, num, price and discountCouponCode are lists, each entry after a comma (",G1,G2")
        s.api("saveAddRsShopOrderEntity", r -> {
            String user = r.param("shopUserCode");
            Map<String, Object> address = s.find("address", "code", r.param("addressCode"));
            List<String> goods = list(r.param("goodsCode")), nums = list(r.param("num")), prices = list(r.param("price"));
            if (s.find("users", "code", user) == null) return fail("请先登录");
            if (address == null || !user.equals(address.get("shop_user_code"))) return fail("请选择收货地址");
            if (goods.isEmpty() || nums.size() != goods.size() || prices.size() != goods.size()) return fail("订单商品有误");
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (String code : list(r.param("discountCouponCode"))) {
                List<Map<String, Object>> held = s.where("userCoupon", "shop_user_code", user, "discount_coupon_code", code, "status", 0);
                if (held.isEmpty() || !goods.contains(str(held.get(0).get("goods_code")))) return fail("优惠券不可用");
                coupons.add(held.get(0));
            }
            for (String code : goods) if (s.find("goods", "code", code) == null) return fail("商品不存在");
            String main = s.newCode("O");
            Date now = new Date();
            double amount = 0, discount = 0;
            for (int i = 0; i < goods.size(); i++) {
                Map<String, Object> g = s.find("goods", "code", goods.get(i));
                double price = Double.parseDouble(prices.get(i));
                long num = Long.parseLong(nums.get(i));
                amount += price * num;
                s.table("orderChild").add(row("code", s.newCode("OC"), "order_main_code", main, "goods_code", g.get("code"),
                        "goods_code_name", g.get("name"), "num", num, "price", price));
                s.table("cart").removeAll(s.where("cart", "shop_user_code", user, "goods_code", g.get("code")));
            }
            for (Map<String, Object> c : coupons) {
                discount += ((Number) c.get("discount_amount")).doubleValue();
                c.put("status", 1);
            }
            if (!s.table("deliveryCost").isEmpty()) amount += ((Number) s.table("deliveryCost").get(0).get("cost")).doubleValue();
            String orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(now) + main.substring(1);
            double actual = Math.round((amount - discount) * 100) / 100.0;
            s.table("orderMain").add(row("code", main, "order_num", orderNum, "shop_user_code", user,
                    "address_code", address.get("code"), "pay_type", (long) r.intParam("payType", 0), "status", 0,
                    "type", (long) r.intParam("type", 0), "remark", str(r.param("remark")),
                    "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now),
                    "order_amount", Math.round(amount * 100) / 100.0, "actual_order_amount", actual, "discount_amount", discount));
            return ok("obj", row("code", "200", "data", "out_trade_no=" + orderNum + "&total_amount=" + actual
                    + "&subject=" + main));
        });
        // the app always sends status "1": the user's orders, paid (status 1) and unpaid (status 0); newest first
        s.api("getRsShopOrderMainList", r -> {
            List<Map<String, Object>> l = pick(s.where("orderMain", "shop_user_code", str(r.param("shopUserCode"))), "code",
                    "order_num", "pay_type", "status", "create_time", "order_amount", "actual_order_amount", "discount_amount");
            Collections.reverse(l);
            return ok("data", l);
        });
        s.api("getRsShopOrderChildList", r -> ok("data", pick(s.where("orderChild", "order_main_code",
                str(r.param("orderMainCode"))), "goods_code", "goods_code_name", "num", "price")));
    }

    private static List<String> list(String commaList) {
        List<String> l = new ArrayList<>();
        for (String x : str(commaList).split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }
}
