/*
 * Reply with a course's detail text, wrapped in a list of entries that each hold one detail
 * string; the list is null unless filled.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 培训课程详情 */
public class EducationDetailBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String detail;

        public String getDetail() {
            return detail;
        }
    }
}
