/*
 * Reply listing household services; each entry has a title, address, phone and content text, all
 * strings returned unchanged by the getters.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 家政服务列表 */
public class BenifitHomeworkServiceListBean {
    private String returnCode;
    /**
     * Stays null when absent, since there is no initializer or setter.
     */
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String address;
        private String phone;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getContent() {
            return content;
        }
    }
}
