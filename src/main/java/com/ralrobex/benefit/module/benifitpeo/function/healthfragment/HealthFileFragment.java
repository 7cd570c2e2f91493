/*
 * Reuses the parent fragment's layout and onCreateView, overriding only the two strings it shows.
 */
package com.ralrobex.benefit.module.benifitpeo.function.healthfragment;

/**
 * 健康福利：健康档案
 */
public class HealthFileFragment extends HealthExamintionFragment {

    @Override
    protected String title() {
        return "健康档案";
    }

    @Override
    protected String content() {
        return "查看个人健康档案和历次体检记录。";
    }
}
