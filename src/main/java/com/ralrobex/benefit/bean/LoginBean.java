/*
 * Login reply with a return code and the user's details under obj; BaseApp keeps a LoginBean as
 * the current user.
 */
package com.ralrobex.benefit.bean;

/** 登录返回的用户信息 */
public class LoginBean {
    private String returnCode;
    private ObjBean obj;

    public String getReturnCode() {
        return returnCode;
    }

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Only socialSecurityNumber and imgUrl have setters, so these two can be updated in place
     * after login while the rest stay as received.
     */
    public static class ObjBean {
        private String code;
        private String idNumber;
        private String name;
        private String phone;
        private String socialSecurityNumber;
        private String imgUrl;
        /**
         * Sex is an int; its values are not defined here, and a missing value reads 0.
         */
        private int sex;
        private String nation;
        private String workplace;

        public String getCode() {
            return code;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSocialSecurityNumber() {
            return socialSecurityNumber;
        }

        /**
         * Changes this object in place, so every holder of the same instance sees the new value.
         */
        public void setSocialSecurityNumber(String socialSecurityNumber) {
            this.socialSecurityNumber = socialSecurityNumber;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getSex() {
            return sex;
        }

        public String getNation() {
            return nation;
        }

        public String getWorkplace() {
            return workplace;
        }
    }
}
