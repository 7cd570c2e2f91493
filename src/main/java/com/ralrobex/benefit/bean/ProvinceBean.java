/*
 * Lists provinces as name and code pairs under a return code, with no message field. If the data
 * list is unset, getData() returns null rather than an empty list.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 省份列表 */
public class ProvinceBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String provinceName;
        private String provinceCode;

        public String getProvinceName() {
            return provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }
    }
}
