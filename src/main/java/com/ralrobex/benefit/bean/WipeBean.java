/*
 * Holds a list of Obj records under a return code and message.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 报销记录列表 */
public class WipeBean {
    private String returnCode;
    private String message;
    private List<Obj> obj;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public List<Obj> getObj() {
        return obj;
    }

    /**
     * Unlike the other beans, the entry class is named Obj; its four String fields keep the
     * upper-case names shown and are null when unset.
     */
    public static class Obj {
        private String AKA130;
        private String AKE010;
        private String AKB021;
        private String AKC264;

        public String getAKA130() {
            return AKA130;
        }

        public String getAKE010() {
            return AKE010;
        }

        public String getAKB021() {
            return AKB021;
        }

        public String getAKC264() {
            return AKC264;
        }
    }
}
