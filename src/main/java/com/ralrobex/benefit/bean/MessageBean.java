/*
 * Reply listing notification messages with their title, content and release time, plus a return
 * code, a message and an int count kept separately from the list.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 通知消息列表 */
public class MessageBean {
    private String returnCode;
    private String message;
    /**
     * Separate from data, so it need not equal the list size; a missing count reads 0.
     */
    private int count;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String releace_time;
        private String title;

        public String getContent() {
            return content;
        }

        public String getReleace_time() {
            return releace_time;
        }

        public String getTitle() {
            return title;
        }
    }
}
