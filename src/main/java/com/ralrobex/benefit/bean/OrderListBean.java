/*
 * Lists a user's orders under a return code and message. Each entry carries a code, an order
 * number, a payment type, a status, a creation time and three amounts.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 订单列表 */
public class OrderListBean {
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
        private String order_num;
        /**
         * pay_type and status are raw ints whose values are not defined in this class; both read 0
         * when unset.
         */
        private int pay_type;
        private int status;
        /**
         * create_time stays a String and is never parsed here.
         */
        private String create_time;
        /**
         * The three amounts are separate doubles; nothing here checks that actual_order_amount
         * equals order_amount minus discount_amount.
         */
        private double order_amount;
        private double actual_order_amount;
        private double discount_amount;

        public String getCode() {
            return code;
        }

        public String getOrder_num() {
            return order_num;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public double getActual_order_amount() {
            return actual_order_amount;
        }

        public double getDiscount_amount() {
            return discount_amount;
        }
    }
}
