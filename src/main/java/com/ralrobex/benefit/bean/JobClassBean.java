/*
 * Reply listing job categories with a return code and a message; each entry has a name, a code and
 * a per_code.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 职业类别列表 */
public class JobClassBean {
    private String returnCode;
    private String message;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;
        /**
         * per_code is stored as a plain string next to code; nothing in this class relates entries
         * to each other.
         */
        private String per_code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getPer_code() {
            return per_code;
        }
    }
}
