/*
 * Reply to publishing a job posting, with a return code and a message.
 */
package com.ralrobex.benefit.bean;

/** 发布招聘岗位的返回 */
public class JobPublishBean {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
