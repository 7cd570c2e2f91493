/*
 * Reply listing the goods in a category; each entry gives a code, name, short description, image
 * address, a double price and an int surplus_num.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 分类下的商品列表 */
public class GoodsListBean {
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
        private String name;
        private String base_describe;
        private String imgUrl;
        /**
         * A double, so arithmetic on the price can carry floating point rounding; an absent price
         * reads 0.0.
         */
        private double price;
        /**
         * An int, so an absent value reads 0, which looks the same as a real count of zero.
         */
        private int surplus_num;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getBase_describe() {
            return base_describe;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getPrice() {
            return price;
        }

        public int getSurplus_num() {
            return surplus_num;
        }
    }
}
