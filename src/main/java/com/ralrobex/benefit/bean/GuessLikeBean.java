/*
 * Reply for the recommendations request, holding only a return code and a message.
 */
package com.ralrobex.benefit.bean;

/** 猜你喜欢 */
public class GuessLikeBean {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
