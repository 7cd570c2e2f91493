/*
 * Holds a list of ObjBean records under a return code and message.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 消费记录列表 */
public class TrapBean {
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

    /**
     * Each record exposes five String fields under the upper-case names they carry here. All are
     * read-only and null when unset, so any numeric value needs parsing by the caller.
     */
    public static class ObjBean {
        private String AAE003;
        private String AAB004;
        private String BKC095;
        private String BKC105;
        private String BKC160;

        public String getAAE003() {
            return AAE003;
        }

        public String getAAB004() {
            return AAB004;
        }

        public String getBKC095() {
            return BKC095;
        }

        public String getBKC105() {
            return BKC105;
        }

        public String getBKC160() {
            return BKC160;
        }
    }
}
