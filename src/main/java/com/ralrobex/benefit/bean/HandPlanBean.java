/*
 * Reply holding the service guide as a list of content strings, plus a return code and a message;
 * the list is null unless the reply filled it.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 办事指南 */
public class HandPlanBean {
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
        private String content;

        public String getContent() {
            return content;
        }
    }
}
