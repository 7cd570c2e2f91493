/*
 * Reply carrying a return code, a message and a list of shipping addresses; each entry is
 * Serializable, so it can be placed in an Intent or Bundle.
 */
package com.ralrobex.benefit.bean;

import java.io.Serializable;
import java.util.List;

/** 收货地址列表 */
public class AddressListBean {
    private String returnCode;
    private String message;
    /**
     * Null unless the reply filled it, so check it before iterating.
     */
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

    public static class DataBean implements Serializable {
        private String name;
        private String phone;
        private String address;
        private String code;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getCode() {
            return code;
        }
    }
}
