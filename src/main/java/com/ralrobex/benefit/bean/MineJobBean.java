/*
 * Reply to applying for a job posting, carrying only a return code.
 */
package com.ralrobex.benefit.bean;

/** 投递岗位的返回 */
public class MineJobBean {
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }
}
