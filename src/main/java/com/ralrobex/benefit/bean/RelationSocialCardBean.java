/*
 * Holds the reply to linking a card: a return code, a message, and an ObjBean with the card
 * number, name, phone and ID number.
 */
package com.ralrobex.benefit.bean;

/** 关联社保卡的返回 */
public class RelationSocialCardBean {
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

    /**
     * All four fields are read-only Strings; a reply without obj makes getObj() return null, so
     * callers check it before reading any of them.
     */
    public static class ObjBean {
        private String socialSecurityNumber;
        private String name;
        private String phone;
        private String idNumber;

        public String getSocialSecurityNumber() {
            return socialSecurityNumber;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdNumber() {
            return idNumber;
        }
    }
}
