/*
 * Wraps the reply to placing an order: a return code, a message and one nested ObjBean with code
 * and data as plain strings. If obj is absent, getObj() returns null.
 */
package com.ralrobex.benefit.bean;

/** 下订单的返回 */
public class OrderBean {
    private String returnCode;
    private String message;
    private ObjBean obj;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String code;
        private String data;

        public String getCode() {
            return code;
        }

        public String getData() {
            return data;
        }
    }
}
