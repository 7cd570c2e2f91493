// Stands in for the app's API server: the home page endpoints: the logged-in user's insured records (card, balance,
// consumption, payments, reimbursements), the service guide (detail2) and the public notices.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.ApiServer.fail;
import static stub.server.ApiServer.ok;
import static stub.server.ApiServer.page;
import static stub.server.ApiServer.pick;
import static stub.server.ApiServer.row;
import static stub.server.ApiServer.str;

public class HomeApi implements ApiServer.Area {

    @Override
    public void register(ApiServer s) {
        s.api("getCarInfo", r -> ok("obj", pick(records(s, "insured", r), "AAE010", "BAZ838", "AAZ502")));
        s.api("getTrapList", r -> ok("obj", pick(records(s, "trap", r), "AAE003", "AAB004", "BKC095", "BKC105", "BKC160")));
        s.api("getPaymentList", r -> ok("obj", pick(records(s, "payment", r), "ALLMONEY", "AAE003", "AAE036", "AAB004")));
        s.api("getWipeList", r -> ok("obj", pick(records(s, "wipe", r), "AKA130", "AKE010", "AKB021", "AKC264")));
        s.api("getUserBalance", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : records(s, "insured", r)) {
                l.add(row("AAE135", p.get("AAC002"), "AAC003", p.get("AAC003"), "JMYLZH", p.get("JMYLZH")));
            }
            return ok("obj", l);
        });
        s.api("detail2", r -> {
            Map<String, Object> g = s.find("guide", "code", r.param("code"));
            return g == null ? fail("暂无该办事指南") : ok("data", pick(s.where("guide", "code", g.get("code")), "content"));
        });
        s.api("getRsNoticeList", r -> {
            List<Map<String, Object>> l = pick(s.where("notice", "type", r.param("type")), "title", "content", "releace_time");
            l.sort((a, b) -> str(b.get("releace_time")).compareTo(str(a.get("releace_time"))));
            return page(r, l);
        });
    }

    /** The rows of the table that belong to the insured person whose id number the user (shopUserCode) has. */
    private static List<Map<String, Object>> records(ApiServer s, String table, ApiServer.Req r) {
        Map<String, Object> u = s.find("users", "code", r.param("shopUserCode"));
        return s.where(table, "AAC002", u == null ? "-" : str(u.get("idNumber")));
    }
}
