/*
 * Keeps the parent's onCreateView and layout; only the title and content strings differ.
 */
package com.ralrobex.benefit.module.benifitpeo.function.healthfragment;

/**
 * 健康福利：医院挂号
 */
public class HospitalRegisterFragment extends HealthExamintionFragment {

    @Override
    protected String title() {
        return "医院挂号";
    }

    @Override
    protected String content() {
        return "在定点医院挂号就诊，可使用社保卡结算。";
    }
}
