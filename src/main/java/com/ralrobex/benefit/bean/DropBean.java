/*
 * A single dropdown option whose name is fixed at construction and never changes.
 */
package com.ralrobex.benefit.bean;

/** 下拉框的一项 */
public class DropBean {
    private String name;

    public DropBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
