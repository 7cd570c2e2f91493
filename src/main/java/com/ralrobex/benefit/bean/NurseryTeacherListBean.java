/*
 * Holds a list of nursery teacher entries under a return code; nothing in the class writes its
 * fields, so an unset string reads as null and an unset age or experience reads as 0.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 育婴师列表 */
public class NurseryTeacherListBean {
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
