/*
 * Reply listing multi-service entries, each an image address, a title and content text, with a
 * return code and no message; the list is null unless filled.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 多服务型列表 */
public class MoreServiceBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img_url;
        private String title;
        private String content;

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
