/*
 * Reply to a nursery teacher sign-up, carrying only a return code.
 */
package com.ralrobex.benefit.bean;

/** 育婴师报名的返回 */
public class BenifitTeacherBean {
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }
}
