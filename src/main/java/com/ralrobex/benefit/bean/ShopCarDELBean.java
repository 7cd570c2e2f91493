/*
 * Exposes only a return code; this reply has no message or payload.
 */
package com.ralrobex.benefit.bean;

/** 购物车数量加减的返回 */
public class ShopCarDELBean {
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }
}
