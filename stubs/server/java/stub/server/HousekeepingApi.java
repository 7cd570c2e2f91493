// Stands in for the app's API server: the housekeeping endpoints: nannies and nursery teachers with their
// registrations, the requests of those looking for one, other services, provinces and each registration's picture.
package stub.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import static stub.server.ApiServer.fail;
import static stub.server.ApiServer.ok;
import static stub.server.ApiServer.pick;
import static stub.server.ApiServer.row;

public class HousekeepingApi implements ApiServer.Area {

    private static final String[] PERSON = {"name", "address", "age", "experience"};
    private static final String[] CUSTOMER_TEXT = {"expectedDate", "name", "phone", "relation"};
    private static final String[] CUSTOMER_INT = {"childNum", "expectLevel", "expectTime"};

    @Override
    public void register(ApiServer s) {
        try {
            s.seed("housekeeping.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.api("getRsNannyList", r -> ok("data", pick(s.table("nanny"), PERSON)));
        s.api("getRsNurseryTeacherList", r -> ok("data", pick(s.table("nurseryTeacher"), PERSON)));
        s.api("getRsOtherServiceList", r -> ok("data", pick(s.where("otherService", "type", r.param("type")), "content")));
        s.api("getProvinceList", r -> ok("data", pick(s.table("province"), "provinceCode", "provinceName")));
        s.api("getRsRegisterCompleteList", r -> ok("data", pick(s.where("registerComplete", "type", r.param("type")), "img_url")));
        s.api("saveAddRsNannyEntity", save(s, "nanny", "N", new String[]{"address", "cardId", "name", "nativePlace",
                "otherLevel", "phone"}, new String[]{"age", "experience", "certificateLevel", "dietitianLevel",
                "foodMatchLevel", "massageLevel", "prolactinLevel"}));
        s.api("saveAddRsNurseryTeacherEntity", save(s, "nurseryTeacher", "T", new String[]{"address", "cardId", "name",
                "nativePlace", "phone"}, new String[]{"age", "experience"}));
        s.api("saveAddRsNannyCustomerEntity", save(s, "nannyCustomer", "NC", CUSTOMER_TEXT, CUSTOMER_INT));
        s.api("saveAddRsNurseryTeacherCustomerEntity", save(s, "nurseryTeacherCustomer", "TC", CUSTOMER_TEXT, CUSTOMER_INT));
        // each flag is "1" while the user has no such registration: the app then opens its form
        s.api("getNannyAndNurseyByShopUserCode", r -> {
            String user = r.param("shopUserCode");
            if (s.find("users", "code", user) == null) return fail("用户不存在");
            return ok("obj", row("ifExistRsNannyEntity", missing(s, "nanny", user),
                    "ifExistRsNurseryTeacherEntity", missing(s, "nurseryTeacher", user),
                    "ifExistRsNannyCustomerEntity", missing(s, "nannyCustomer", user),
                    "ifExistRsNurseryTeacherCustomerEntity", missing(s, "nurseryTeacherCustomer", user)));
        });
    }

    private static String missing(ApiServer s, String table, String user) {
        return s.where(table, "shopUserCode", user).isEmpty() ? "1" : "0";
    }

    /** Stores the user's registration in the table, in place of an earlier one. */
    private static ApiServer.Handler save(ApiServer s, String table, String prefix, String[] texts, String[] ints) {
        return r -> {
            String user = r.param("shopUserCode");
            if (s.find("users", "code", user) == null) return fail("请先登录");
            Map<String, Object> m = row("code", s.newCode(prefix), "shopUserCode", user);
            for (String k : texts) m.put(k, r.param(k));
            for (String k : ints) m.put(k, (long) r.intParam(k, 0));
            s.table(table).removeAll(s.where(table, "shopUserCode", user));
            s.table(table).add(m);
            return ok();
        };
    }
}
