/*
 * Exposes just a return code and a message; no payload is read from this reply.
 */
package com.ralrobex.benefit.bean;

/** 保存签名信息的返回 */
public class SavePicBean {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
