/*
 * Reply for the menu request, holding just a return code and a message.
 */
package com.ralrobex.benefit.bean;

/** 菜单列表 */
public class MenuBean {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
