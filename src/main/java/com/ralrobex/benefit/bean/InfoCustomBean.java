/*
 * Reply listing custom service entries, each holding only an image address, with a return code;
 * the list is null unless filled.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 定制服务列表 */
public class InfoCustomBean {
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

        public String getImg_url() {
            return img_url;
        }
    }
}
