/*
 * Reply listing user notices with a return code and a message; each notice holds a title, content
 * and creation time.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 用户通知列表 */
public class NoticeBean {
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
        private String title;
        /**
         * Held as the raw string received; nothing here parses it or sorts by it.
         */
        private String create_time;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }
}
