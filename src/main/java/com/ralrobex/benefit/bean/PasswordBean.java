/*
 * Exposes only a return code and a message, both null when unset; no payload comes with this
 * reply.
 */
package com.ralrobex.benefit.bean;

/** 修改密码的返回 */
public class PasswordBean {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
