/*
 * Reply to setting a new password after a forgotten one: a return code and a message.
 */
package com.ralrobex.benefit.bean;

/** 忘记密码后重设密码的返回 */
public class ForgetnewPwBean {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
