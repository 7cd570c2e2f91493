/*
 * Reply listing a company's job postings; each entry holds a salary range, education, experience,
 * head count, contact phone, duties, logo, creation time and location codes with their names.
 */
package com.ralrobex.benefit.bean;

import java.io.Serializable;
import java.util.List;

/** 公司的招聘岗位列表 */
public class CompanyJobBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so one posting can be passed to another screen as an Intent extra.
     */
    public static class DataBean implements Serializable {
        private String job_name;
        private String company_code_name;
        /**
         * Both salary bounds are ints returned as given; a missing bound reads as 0.
         */
        private int min_salary;
        private int max_salary;
        private String education;
        private int experience;
        /**
         * Location is held as province, city and country codes, but only city and country have
         * matching name fields, so a province name is not available from this entry.
         */
        private String province_code;
        private String city_code;
        private String country_code;
        private int num;
        private String phone;
        private String duty;
        private String logo_img;
        private String city_code_name;
        private String country_code_name;
        /**
         * Kept as the raw string from the reply; no date parsing happens here.
         */
        private String create_time;

        public String getJob_name() {
            return job_name;
        }

        public String getCompany_code_name() {
            return company_code_name;
        }

        public int getMin_salary() {
            return min_salary;
        }

        public int getMax_salary() {
            return max_salary;
        }

        public String getEducation() {
            return education;
        }

        public int getExperience() {
            return experience;
        }

        public String getProvince_code() {
            return province_code;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getCountry_code() {
            return country_code;
        }

        public int getNum() {
            return num;
        }

        public String getPhone() {
            return phone;
        }

        public String getDuty() {
            return duty;
        }

        public String getLogo_img() {
            return logo_img;
        }

        public String getCity_code_name() {
            return city_code_name;
        }

        public String getCountry_code_name() {
            return country_code_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
