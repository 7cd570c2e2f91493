/*
 * Holds a list of ObjBean records under a return code and message. Each record has three read-only
 * String fields named as they stand; they are null when unset, and any numeric use needs parsing.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 账户余额 */
public class UserBalancBean {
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
        private String AAE135;
        private String AAC003;
        private String JMYLZH;

        public String getAAE135() {
            return AAE135;
        }

        public String getAAC003() {
            return AAC003;
        }

        public String getJMYLZH() {
            return JMYLZH;
        }
    }
}
