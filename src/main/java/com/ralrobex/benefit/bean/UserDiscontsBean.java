/*
 * Lists the coupons a user can apply, under a return code and message; each entry pairs a goods
 * code with a discount amount and a coupon code.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 用户可用的优惠券列表 */
public class UserDiscontsBean {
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
        private String goods_code;
        /**
         * discount_amount reads 0.0 when unset; several entries may share one goods_code, as
         * nothing here enforces uniqueness.
         */
        private double discount_amount;
        private String discount_coupon_code;

        public String getGoods_code() {
            return goods_code;
        }

        public double getDiscount_amount() {
            return discount_amount;
        }

        public String getDiscount_coupon_code() {
            return discount_coupon_code;
        }
    }
}
