/*
 * Reply listing health benefit articles with a return code and a message; each entry has a title,
 * a brief, the full content and an image address.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 健康福利列表 */
public class BeniftHealthBean {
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

    /**
     * Has the same fields as BusinessBean.DataBean and NewListBean.DataBean, but it is a separate
     * type, so the three cannot be used interchangeably.
     */
    public static class DataBean {
        private String content;
        private String title;
        private String img_url;
        private String brief;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getBrief() {
            return brief;
        }
    }
}
