/*
 * Reply to a lookup by ID card number, holding a return code, a message and a list under obj
 * rather than data, unlike most replies here.
 */
package com.ralrobex.benefit.bean;

import java.io.Serializable;
import java.util.List;

/** 按身份证号查询的人员信息 */
public class GetInforBean {
    private String returnCode;
    private String message;
    /**
     * Null unless filled, and it may also be empty, so check both before reading the first entry.
     */
    private List<ObjBean> obj;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    /**
     * Serializable, so a found person can be handed to another screen; the upper-case fields keep
     * their names as they stand and sit next to the county and subdistrict names and codes.
     */
    public static class ObjBean implements Serializable {
        private String AAC003;
        private String AAC004;
        private String AAC005;
        private String AAZ500;
        private String AAE010;
        private String BAZ838;
        private String AAZ502;
        private String AAE044;
        /**
         * County and subdistrict each come as a name and code pair, returned exactly as received.
         */
        private String countyName;
        private String countyCode;
        private String subdistrictName;
        private String subdistrictCode;

        public String getAAC003() {
            return AAC003;
        }

        public String getAAC004() {
            return AAC004;
        }

        public String getAAC005() {
            return AAC005;
        }

        public String getAAZ500() {
            return AAZ500;
        }

        public String getAAE010() {
            return AAE010;
        }

        public String getBAZ838() {
            return BAZ838;
        }

        public String getAAZ502() {
            return AAZ502;
        }

        public String getAAE044() {
            return AAE044;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getSubdistrictName() {
            return subdistrictName;
        }

        public String getSubdistrictCode() {
            return subdistrictCode;
        }
    }
}
