/*
 * A response object whose only value, the return code, is exposed read-only.
 */
package com.ralrobex.benefit.bean;

/** 加入购物车的返回 */
public class ShopSaveGoodsBean {
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }
}
