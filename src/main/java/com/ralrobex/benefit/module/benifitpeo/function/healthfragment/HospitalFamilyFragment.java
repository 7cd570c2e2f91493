/*
 * Inherits the layout and view building unchanged and supplies only its own title and body text.
 */
package com.ralrobex.benefit.module.benifitpeo.function.healthfragment;

/**
 * 健康福利：家庭医生
 */
public class HospitalFamilyFragment extends HealthExamintionFragment {

    @Override
    protected String title() {
        return "家庭医生";
    }

    @Override
    protected String content() {
        return "签约家庭医生，享受健康咨询和上门服务。";
    }
}
