/*
 * Reads back a return code and message only; nothing else from that reply is kept.
 */
package com.ralrobex.benefit.bean;

/** 登录（旧接口） */
public class UserBean {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
