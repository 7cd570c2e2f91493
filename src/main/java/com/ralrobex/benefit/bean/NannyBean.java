/*
 * Reply listing carers under a return code; each entry has a name, an address, and an int age and
 * experience.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 护理员列表 */
public class NannyBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String address;
        /**
         * Ints, so an absent age or experience reads 0 rather than null.
         */
        private int age;
        private int experience;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public int getAge() {
            return age;
        }

        public int getExperience() {
            return experience;
        }
    }
}
