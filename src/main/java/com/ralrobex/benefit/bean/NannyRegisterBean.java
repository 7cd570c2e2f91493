/*
 * Reply to a carer sign-up, carrying only a return code.
 */
package com.ralrobex.benefit.bean;

/** 护理员报名的返回 */
public class NannyRegisterBean {
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }
}
