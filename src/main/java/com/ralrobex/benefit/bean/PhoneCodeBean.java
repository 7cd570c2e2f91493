/*
 * Wraps the SMS reply: a return code and a message, with the code itself nested as obj.smscode.
 * Callers must null-check getObj() before reading it.
 */
package com.ralrobex.benefit.bean;

/** 短信验证码 */
public class PhoneCodeBean {
    private String returnCode;
    private String message;
    private ObjBean obj;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String smscode;

        public String getSmscode() {
            return smscode;
        }
    }
}
