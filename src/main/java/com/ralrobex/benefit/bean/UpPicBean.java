/*
 * Describes an upload reply: a code, plus a nested DataBean holding src. Unlike PicFlieBean, it
 * has no msg field.
 */
package com.ralrobex.benefit.bean;

/** 图片上传的返回 */
public class UpPicBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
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
