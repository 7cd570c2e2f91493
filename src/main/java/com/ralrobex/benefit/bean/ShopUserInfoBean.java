/*
 * A response object that exposes its return code and message read-only and has no other behaviour.
 */
package com.ralrobex.benefit.bean;

/** 用户注册、修改信息的返回 */
public class ShopUserInfoBean {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
