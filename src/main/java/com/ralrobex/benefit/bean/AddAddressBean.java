/*
 * Reply to saving a shipping address: a return code and a message, both read-only.
 */
package com.ralrobex.benefit.bean;

/** 保存收货地址的返回 */
public class AddAddressBean {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
