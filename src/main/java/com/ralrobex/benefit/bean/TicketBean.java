/*
 * Lists coupons for goods under a return code and message, each entry a code and a discount
 * amount.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 商品可领的优惠券列表 */
public class TicketBean {
    private String returnCode;
    private String message;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        /**
         * discount_amount is a double and reads 0.0 when unset.
         */
        private double discount_amount;

        public String getCode() {
            return code;
        }

        public double getDiscount_amount() {
            return discount_amount;
        }
    }
}
