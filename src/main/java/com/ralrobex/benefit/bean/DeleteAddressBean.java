/*
 * Reply to deleting a shipping address: a return code plus a message, both read-only.
 */
package com.ralrobex.benefit.bean;

/** 删除收货地址的返回 */
public class DeleteAddressBean {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
