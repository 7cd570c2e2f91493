// Stands in for the app's API server: the user endpoints: login, SMS codes, registration, passwords, the insured
// person's records, social security card linking, head portrait, user notices and the face photo collection.
package stub.server;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stub.server.ApiServer.empty;
import static stub.server.ApiServer.fail;
import static stub.server.ApiServer.ok;
import static stub.server.ApiServer.pick;
import static stub.server.ApiServer.row;
import static stub.server.ApiServer.str;

/**
 * Registers the user handlers on the given ApiServer over its tables. A login matches phone and
 * password, files a new random token against the user's code in "tokens" and returns it as a
 * response header. Each SMS request stores a fresh six-digit code as the only row for that phone
 * in "sms"; a password reset must match that code and then deletes it. Linking a card copies
 * AAZ500 from the insured row whose AAC002 equals the user's idNumber. Uploaded files are kept
 * through s.store. A face photo record replaces any earlier one for the same user and idCard, and
 * its image URL is saved as a path without scheme and host.
 */
public class UserApi implements ApiServer.Area {

    static final String[] USER = {"code", "name", "phone", "idNumber", "socialSecurityNumber", "imgUrl", "sex", "nation", "workplace"};
    private final Random random = new Random();

    @Override
    public void register(ApiServer s) {
        s.api("shopUserLogin", r -> {
            Map<String, Object> u = s.find("users", "phone", r.param("phone"));
            if (u == null || !str(u.get("password")).equals(r.param("password"))) return fail("手机号或密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            s.table("tokens").add(row("token", token, "shopUserCode", u.get("code")));
            r.header("token", token);
            return ok("obj", pick(u, USER));
        });
        // SMS codes: a new random code per request, the last one kept per phone (table "sms")
        s.api("getSMSCode", r -> sms(s, r.param("phone")));
        s.api("getSMSCodeForUpdate", r -> s.find("users", "phone", r.param("phone")) == null ? fail("该手机号未注册")
                : sms(s, r.param("phone")));
        s.api("saveAddShopUser", r -> {
            String phone = r.param("phone");
            if (empty(phone) || empty(r.param("password"))) return fail("请填写手机号和密码");
            if (s.find("users", "phone", phone) != null) return fail("该手机号已注册");
            s.table("users").add(row("code", s.newCode("U"), "phone", phone, "password", r.param("password"),
                    "name", str(r.param("name")), "idNumber", str(r.param("idNumber")), "socialSecurityNumber", "", "imgUrl", "",
                    "sex", (long) r.intParam("sex", 0), "nation", str(r.param("nation")), "workplace", str(r.param("workplace")),
                    "car_id", str(r.param("car_id")), "education", str(r.param("education")), "profession", str(r.param("profession"))));
            return ok();
        });
        s.api("editShopUserPwd", r -> {
            Map<String, Object> u = s.find("users", "phone", r.param("phone"));
            Map<String, Object> code = s.find("sms", "phone", r.param("phone"));
            if (u == null) return fail("该手机号未注册");
            if (code == null || !str(code.get("smscode")).equals(r.param("smscode"))) return fail("验证码不正确");
            if (empty(r.param("password"))) return fail("请填写密码");
            u.put("password", r.param("password"));
            s.table("sms").remove(code);
            return ok();
        });
        s.api("editPwd", r -> {
            Map<String, Object> u = s.find("users", "code", r.param("shopUserCode"));
            if (u == null) return fail("用户不存在");
            if (!str(u.get("password")).equals(r.param("oldPwd"))) return fail("原密码不正确");
            if (empty(r.param("newPwd"))) return fail("请输入新密码");
            u.put("password", r.param("newPwd"));
            return ok();
        });
        s.api("getUserInfoList", r -> ok("obj", s.where("insured", "AAC002", str(r.param("idNumber")))));
        s.api("relationSecurityCard", r -> {
            Map<String, Object> u = s.find("users", "code", r.param("shopUserCode"));
            Map<String, Object> p = u == null ? null : s.find("insured", "AAC002", u.get("idNumber"));
            if (p == null) return fail("未查询到您的社保信息");
            u.put("socialSecurityNumber", p.get("AAZ500"));
            return ok("obj", pick(u, "socialSecurityNumber", "name", "phone", "idNumber"));
        });
        s.api("uploadHeadPortrait", r -> {
            Map<String, Object> u = s.find("users", "code", r.param("shopUserCode"));
            if (u == null || r.file("file") == null) return row("code", "1", "msg", "图片上传失败");
            u.put("imgUrl", s.store(r.file("file"), r.fileName("file")));
            return row("code", "0", "msg", "上传成功", "data", row("src", u.get("imgUrl")));
        });
        s.api("getRsShopUserNoticeList", r -> ok("data", pick(s.where("userNotice", "shop_user_code",
                str(r.param("shopUserCode"))), "title", "create_time", "content")));

        // face photos: one record per collecting user and person, replaced when collected again; all of the user's
        // when idCard is empty
        s.api("getRsOnlineRegisterCardList", r -> ok("data", s.where("onlineCard", "shopUserCode", str(r.param("shopUserCode")),
                "idCard", empty(r.param("idCard")) ? null : r.param("idCard"))));
        s.api("getRsCountyList", r -> ok("data", pick(s.table("county"), "name", "county_code")));
        s.api("getRsSubdistrictList", r -> ok("data", pick(s.where("subdistrict", "par_code", str(r.param("countyCode"))),
                "name", "county_code")));
        s.api("uploadOnlineCardImg", r -> r.file("file") == null ? row("code", "1", "msg", "请选择图片")
                : row("code", "0", "msg", "上传成功", "data", row("src", s.store(r.file("file"), r.fileName("file")))));
        s.api("saveAddRsOnlineRegisterCardEntity", r -> {
            String user = r.param("shopUserCode"), idCard = r.param("idCard");
            if (s.find("users", "code", user) == null) return fail("请先登录");
            if (empty(idCard) || empty(r.param("imgUrl"))) return fail("请填写身份证号并上传照片");
            s.table("onlineCard").removeAll(s.where("onlineCard", "shopUserCode", user, "idCard", idCard));
            s.table("onlineCard").add(row("code", s.newCode("P"), "shopUserCode", user, "idCard", idCard,
                    "name", str(r.param("name")), "imgUrl", local(r.param("imgUrl")), "countyCode", str(r.param("countyCode")),
                    "subdistrictCode", str(r.param("subdistrictCode"))));
            return ok();
        });
    }

    private Object sms(ApiServer s, String phone) {
        if (empty(phone)) return fail("请填写手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        s.table("sms").removeAll(s.where("sms", "phone", phone));
        s.table("sms").add(row("phone", phone, "smscode", code));
        return ok("obj", row("smscode", code));
    }

    /** An URL of this server kept as its path, so that it is sent with the base URL of each request. */
    private static String local(String url) {
        return url.replaceFirst("^https?://[^/]+(?=/(img|page|download|file)/)", "");
    }
}
