/*
 * Reply to submitting a customer request, carrying only a return code.
 */
package com.ralrobex.benefit.bean;

/** 提交客户需求的返回 */
public class FindNannyBean {
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }
}
