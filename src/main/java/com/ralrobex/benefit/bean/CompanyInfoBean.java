/*
 * Reply with the user's company details as a list; each entry holds licence and logo image
 * addresses, a name, address, email, code and an integer status.
 */
package com.ralrobex.benefit.bean;

import java.io.Serializable;
import java.util.List;

/** 用户的公司信息 */
public class CompanyInfoBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, unlike the outer class, so a single entry can travel in an Intent while the
     * reply itself cannot.
     */
    public static class DataBean implements Serializable {
        private String license_img;
        private String logo_img;
        private String company_name;
        private String address;
        private String email;
        private String code;
        /**
         * An int, so a missing value reads as 0.
         */
        private int status;

        public String getLicense_img() {
            return license_img;
        }

        public String getLogo_img() {
            return logo_img;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public String getCode() {
            return code;
        }

        public int getStatus() {
            return status;
        }
    }
}
