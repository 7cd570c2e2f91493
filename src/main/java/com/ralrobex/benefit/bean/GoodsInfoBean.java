/*
 * Reply listing a product's parameters as pairs of title and content strings, together with a
 * return code and a message.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 商品参数列表 */
public class GoodsInfoBean {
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
     * Both fields are plain strings with no setters.
     */
    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
