/*
 * Uses code and msg rather than returnCode and message, and keeps the uploaded image's src in the
 * nested DataBean.
 */
package com.ralrobex.benefit.bean;

/** 图片上传的返回 */
public class PicFlieBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
