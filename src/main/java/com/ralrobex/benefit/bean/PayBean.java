/*
 * Holds a list of ObjBean records under a return code and message; each record exposes four fields
 * under the upper-case names they carry here.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 缴费记录列表 */
public class PayBean {
    private String returnCode;
    private String message;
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

    public static class ObjBean {
        /**
         * All four fields are Strings, so any numeric use needs parsing by the caller, and each is
         * null when unset.
         */
        private String ALLMONEY;
        private String AAE003;
        private String AAE036;
        private String AAB004;

        public String getALLMONEY() {
            return ALLMONEY;
        }

        public String getAAE003() {
            return AAE003;
        }

        public String getAAE036() {
            return AAE036;
        }

        public String getAAB004() {
            return AAB004;
        }
    }
}
