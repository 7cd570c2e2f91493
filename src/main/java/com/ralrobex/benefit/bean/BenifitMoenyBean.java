/*
 * Reply listing financial information entries made of title, content and last_rate.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 金融信息列表 */
public class BenifitMoenyBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a String, so any number formatting is left to the caller.
         */
        private String last_rate;
        private String title;
        private String content;

        public String getLast_rate() {
            return last_rate;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
