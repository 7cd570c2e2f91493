/*
 * Reply to submitting company information, carrying only a return code.
 */
package com.ralrobex.benefit.bean;

/** 提交公司信息的返回 */
public class CompanyRegisterBean {
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }
}
