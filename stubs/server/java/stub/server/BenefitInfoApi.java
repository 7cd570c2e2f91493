// Stands in for the app's API server: the Benefit page's information and service lists (labour companies, culture
// news by type, training courses and their details, health benefits, housekeeping classifications and services,
// finance products and more services by type), seeded from benefit-info.json.
package stub.server;

import java.util.List;
import java.util.Map;

import static stub.server.ApiServer.fail;
import static stub.server.ApiServer.ok;
import static stub.server.ApiServer.pick;

public class BenefitInfoApi implements ApiServer.Area {

    @Override
    public void register(ApiServer s) {
        try {
            s.seed("benefit-info.json");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        s.api("getRsBenefitBusinessList", r -> list(s.where("benefitBusiness")));
        s.api("getRsTourList", r -> list(s.where("tour", "type", r.param("type"))));
        s.api("getRsTrainCourseList", r -> list(pick(s.where("trainCourse"), "code", "title", "company_name", "address", "time_length")));
        s.api("getRsTrainCourseDetailList", r -> list(pick(s.where("trainCourse", "code", r.param("parCode")), "detail")));
        s.api("getRsHealthBenefitList", r -> list(s.where("healthBenefit")));
        s.api("getRsHousekeepingClassificationList", r -> list(s.where("housekeepingClass")));
        s.api("getRsHousekeepingList", r -> list(s.where("housekeeping", "parCode", r.param("parCode"))));
        s.api("getRsFinancialList", r -> list(s.where("financial", "type", r.param("type"))));
        s.api("getRsMoreServiceList", r -> list(s.where("moreService", "type", r.param("type"))));
    }

    /** The rows, or FAIL "暂无数据" when there are none. */
    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? fail("暂无数据") : ok("data", rows);
    }
}
