/*
 * Lists cart entries under a return code. Each DataBean is Serializable and has setters for count,
 * selection, discount and index, so the client can change an entry after reading it; its other
 * fields stay read-only.
 */
package com.ralrobex.benefit.bean;

import java.io.Serializable;
import java.util.List;

/** 购物车列表 */
public class ShopCarListBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only DataBean implements Serializable, so single entries can go wherever
     * java.io.Serializable is required, but the outer ShopCarListBean can't.
     */
    public static class DataBean implements Serializable {
        private String code;
        private String goods_code;
        private String goods_code_name;
        private String img_url;
        private double price;
        private int num;
        /**
         * is_select is a plain int flag; the class restricts it to no particular values.
         */
        private int is_select;
        /**
         * disconts_code and disconts_price have separate setters; setting one leaves the other as
         * it was.
         */
        private String disconts_code;
        private double disconts_price;
        /**
         * index has a setter and no meaning fixed here; like num and is_select it defaults to 0.
         */
        private int index;

        public String getCode() {
            return code;
        }

        public String getGoods_code() {
            return goods_code;
        }

        public String getGoods_code_name() {
            return goods_code_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getIs_select() {
            return is_select;
        }

        public void setIs_select(int is_select) {
            this.is_select = is_select;
        }

        public String getDisconts_code() {
            return disconts_code;
        }

        public void setDisconts_code(String disconts_code) {
            this.disconts_code = disconts_code;
        }

        public double getDisconts_price() {
            return disconts_price;
        }

        public void setDisconts_price(double disconts_price) {
            this.disconts_price = disconts_price;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
