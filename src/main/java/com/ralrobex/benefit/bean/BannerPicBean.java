/*
 * Reply holding the carousel images: a return code, a message, and entries that pair an image
 * address with a link address, both kept as plain strings with no validation.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 轮播图列表 */
public class BannerPicBean {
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
        private String img_url;
        private String herf_url;

        public String getImg_url() {
            return img_url;
        }

        public String getHerf_url() {
            return herf_url;
        }
    }
}
