/*
 * Reply listing counties as name and county_code pairs; AreaBean uses the same entry shape for
 * streets, so both lists are filled the same way.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 县区列表 */
public class CountyBean {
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
        private String county_code;

        public String getName() {
            return name;
        }

        public String getCounty_code() {
            return county_code;
        }
    }
}
