/*
 * Lists the user's talent entries under a return code and message. Each DataBean is Serializable,
 * so a single entry can go wherever java.io.Serializable is required; all of its fields are
 * read-only.
 */
package com.ralrobex.benefit.bean;

import java.io.Serializable;
import java.util.List;

/** 我的人才信息列表 */
public class TalentBean {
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

    public static class DataBean implements Serializable {
        private String name;
        private String profession_code_name;
        /**
         * hope_salary, age and experience are ints that read 0 when unset, so a real 0 can't be
         * told apart from a missing value.
         */
        private int hope_salary;
        private int age;
        private String phone;
        private String education;
        private int experience;
        private String info;

        public String getName() {
            return name;
        }

        public String getProfession_code_name() {
            return profession_code_name;
        }

        public int getHope_salary() {
            return hope_salary;
        }

        public int getAge() {
            return age;
        }

        public String getPhone() {
            return phone;
        }

        public String getEducation() {
            return education;
        }

        public int getExperience() {
            return experience;
        }

        public String getInfo() {
            return info;
        }
    }
}
