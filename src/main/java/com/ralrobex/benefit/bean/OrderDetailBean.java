/*
 * Lists the goods of one order under a return code and message, each entry holding a name, a count
 * and a price.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 订单商品列表 */
public class OrderDetailBean {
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
        private String goods_code_name;
        /**
         * num and price read 0 when unset, so an entry with count 0 can't be told apart from one
         * whose count was never filled.
         */
        private int num;
        private double price;

        public String getGoods_code_name() {
            return goods_code_name;
        }

        public int getNum() {
            return num;
        }

        public double getPrice() {
            return price;
        }
    }
}
