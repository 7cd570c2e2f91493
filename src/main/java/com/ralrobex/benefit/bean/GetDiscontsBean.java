/*
 * Reply to claiming a coupon, holding a return code and a message.
 */
package com.ralrobex.benefit.bean;

/** 领取优惠券的返回 */
public class GetDiscontsBean {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
