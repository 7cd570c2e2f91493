/*
 * Reply listing the job seeker entries the user has submitted; each has a name, expected salary,
 * age, experience, phone, info, education and a profession code.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 我投递的求职信息 */
public class JobMineBean {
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
        private String name;
        /**
         * Salary, age and experience are ints, so a missing value reads 0 and cannot be told apart
         * from a real zero.
         */
        private int hope_salary;
        private int age;
        private int experience;
        private String phone;
        private String info;
        private String education;
        /**
         * The profession is held only as a code; this entry carries no name for it.
         */
        private String profession_code;

        public String getName() {
            return name;
        }

        public int getHope_salary() {
            return hope_salary;
        }

        public int getAge() {
            return age;
        }

        public int getExperience() {
            return experience;
        }

        public String getPhone() {
            return phone;
        }

        public String getInfo() {
            return info;
        }

        public String getEducation() {
            return education;
        }

        public String getProfession_code() {
            return profession_code;
        }
    }
}
