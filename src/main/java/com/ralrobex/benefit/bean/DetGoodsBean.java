/*
 * Reply to removing goods from the cart, carrying only a return code.
 */
package com.ralrobex.benefit.bean;

/** 删除购物车商品的返回 */
public class DetGoodsBean {
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }
}
