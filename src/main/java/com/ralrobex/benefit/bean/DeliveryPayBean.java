/*
 * Reply listing delivery fees, each one a double cost with a remark string.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 配送费用列表 */
public class DeliveryPayBean {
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
        /**
         * A double, so amounts such as 0.1 are held in binary floating point, and a missing cost
         * reads 0.0.
         */
        private double cost;
        private String remark;

        public double getCost() {
            return cost;
        }

        public String getRemark() {
            return remark;
        }
    }
}
