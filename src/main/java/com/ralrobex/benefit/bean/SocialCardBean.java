/*
 * Holds a list of ObjBean records under a return code, with no message. Each record has three
 * read-only String fields named as they stand, null when unset.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 社保卡信息 */
public class SocialCardBean {
    private String returnCode;
    private List<ObjBean> obj;

    public String getReturnCode() {
        return returnCode;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String AAE010;
        private String BAZ838;
        private String AAZ502;

        public String getAAE010() {
            return AAE010;
        }

        public String getBAZ838() {
            return BAZ838;
        }

        public String getAAZ502() {
            return AAZ502;
        }
    }
}
