// Stands in for the app's API server: the job endpoints: professions, companies (registered by a user, status 0 under
// review, 1 approved, 2 refused), their published jobs, picture upload, job seekers' applications and the talents list.
package stub.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stub.server.ApiServer.empty;
import static stub.server.ApiServer.fail;
import static stub.server.ApiServer.ok;
import static stub.server.ApiServer.pick;
import static stub.server.ApiServer.row;
import static stub.server.ApiServer.str;

public class JobApi implements ApiServer.Area {

    private static final String[] COMPANY = {"code", "company_name", "address", "email", "phone", "license_img", "logo_img", "status"};
    private static final String[] SEEKER = {"name", "profession_code", "hope_salary", "age", "experience", "phone", "education", "info"};

    @Override
    public void register(ApiServer s) {
        try {
            s.seed("job.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.api("getRsProfessionList", r -> ok("data", pick(s.table("profession"), "code", "name", "per_code")));
        s.api("getRsCompanyList", r -> ok("data", pick(s.where("company", "shop_user_code", str(r.param("shopUserCode"))), COMPANY)));
        s.api("uploadImg", r -> r.file("file") == null ? row("code", "1", "msg", "请选择图片")
                : row("code", "0", "msg", "上传成功", "data", row("src", s.store(r.file("file"), r.fileName("file")))));
        // one company per user: saving again updates it; either way it waits for review
        s.api("saveAddRsCompanyEntity", r -> {
            String user = r.param("shopUserCode");
            if (s.find("users", "code", user) == null) return fail("用户不存在");
            Map<String, Object> c = s.find("company", "shop_user_code", user);
            if (c == null) {
                c = row("code", s.newCode("CO"), "shop_user_code", user);
                s.table("company").add(c);
            }
            c.putAll(row("company_name", r.param("companyName"), "address", r.param("address"), "email", r.param("email"),
                    "phone", r.param("phone"), "license_img", r.param("licenseImg"), "logo_img", r.param("logoImg"), "status", 0L));
            return ok();
        });
        // all jobs, newest first, or one company's; place names are stored as sent
        s.api("getRsRecruitList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> j : s.where("recruit", "company_code", empty(r.param("companyCode")) ? null : r.param("companyCode"))) {
                Map<String, Object> c = s.find("company", "code", j.get("company_code"));
                Map<String, Object> m = row("company_code_name", c.get("company_name"), "logo_img", c.get("logo_img"),
                        "city_code_name", j.get("city_code"), "country_code_name", j.get("country_code"));
                m.putAll(j);
                l.add(m);
            }
            l.sort((a, b) -> str(b.get("create_time")).compareTo(str(a.get("create_time"))));
            return ok("data", l);
        });
        s.api("saveAddRsRecruitEntity", r -> {
            Map<String, Object> c = s.find("company", "code", r.param("companyCode"));
            if (c == null || !"1".equals(str(c.get("status")))) return fail("企业未通过审核，不能发布职位");
            if (s.find("profession", "code", r.param("professionCode")) == null) return fail("请选择职位类别");
            s.table("recruit").add(row("code", s.newCode("R"), "company_code", c.get("code"), "job_name", r.param("jobName"),
                    "profession_code", r.param("professionCode"), "min_salary", (long) r.intParam("minSalary", 0),
                    "max_salary", (long) r.intParam("maxSalary", 0), "education", r.param("education"),
                    "experience", (long) r.intParam("experience", 0), "province_code", r.param("provinceCode"),
                    "city_code", r.param("cityCode"), "country_code", r.param("countryCode"), "num", (long) r.intParam("num", 0),
                    "phone", r.param("phone"), "duty", r.param("duty"),
                    "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            return ok();
        });
        s.api("getRsRecruitRegisterList", r -> ok("data", pick(s.where("seeker", "shop_user_code", str(r.param("shopUserCode"))), SEEKER)));
        // one application per user, replaced when saved again
        s.api("saveAddRsRecruitRegisterEntity", r -> {
            String user = r.param("shopUserCode");
            if (s.find("users", "code", user) == null) return fail("用户不存在");
            if (s.find("profession", "code", r.param("professionCode")) == null) return fail("请选择职业");
            s.table("seeker").removeAll(s.where("seeker", "shop_user_code", user));
            s.table("seeker").add(row("shop_user_code", user, "name", r.param("name"), "profession_code", r.param("professionCode"),
                    "hope_salary", (long) r.intParam("hopeSalary", 0), "age", (long) r.intParam("age", 0),
                    "experience", (long) r.intParam("experience", 0), "phone", r.param("phone"),
                    "education", r.param("education"), "info", r.param("info")));
            return ok();
        });
        s.api("getTalentsList", r -> {
            if (s.find("users", "code", r.param("shopUserCode")) == null) return fail("用户不存在");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : s.table("seeker")) {
                Map<String, Object> m = pick(t, SEEKER);
                m.put("profession_code_name", s.find("profession", "code", t.get("profession_code")).get("name"));
                l.add(m);
            }
            return ok("data", l);
        });
    }
}
