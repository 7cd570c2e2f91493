/*
 * Reply listing training courses; each entry holds a code, title, company name, address and an
 * integer time_length.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 培训课程列表 */
public class BenifitEducationBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String title;
        private String company_name;
        private String address;
        /**
         * A primitive int, so it reads 0 rather than null when the reply omits it; no unit is
         * fixed here.
         */
        private int time_length;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getAddress() {
            return address;
        }

        public int getTime_length() {
            return time_length;
        }
    }
}
