/*
 * Reply listing household service types as name and code pairs, alongside a return code; the list
 * is null unless the reply filled it.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 家政类型列表 */
public class BenifutHomeWorkClassBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
