/*
 * Exposes only a return code and a message; no user fields are read from this reply.
 */
package com.ralrobex.benefit.bean;

/** 用户信息 */
public class UserInfoBean {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
