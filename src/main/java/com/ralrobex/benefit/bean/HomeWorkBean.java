/*
 * Reply listing other services, each entry one content string, with a return code and no message
 * field.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 其他服务列表 */
public class HomeWorkBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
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
