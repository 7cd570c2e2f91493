/*
 * Reuses the home page's menu list and tap handling but supplies its own fifteen titles and
 * fifteen target screens. The inherited onCreateView pairs them by index, so tapping row i opens
 * screens()[i] with titles()[i] as the "title" extra and 0 as "type".
 */
package com.ralrobex.benefit.module.benifitpeo;

import com.ralrobex.benefit.module.benifitpeo.function.BenifitShopActivity;
import com.ralrobex.benefit.module.benifitpeo.function.CultureGoActivity;
import com.ralrobex.benefit.module.benifitpeo.function.EducationAllBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.EducationBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.HealthBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.HealthNewBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.HomemakingBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.HomeworkActivity;
import com.ralrobex.benefit.module.benifitpeo.function.InfoRegisterActivity;
import com.ralrobex.benefit.module.benifitpeo.function.JobPublicActivity;
import com.ralrobex.benefit.module.benifitpeo.function.JobRegisterActivity;
import com.ralrobex.benefit.module.benifitpeo.function.MineJobActivity;
import com.ralrobex.benefit.module.benifitpeo.function.MoneyBenifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.MoreBnifitActivity;
import com.ralrobex.benefit.module.benifitpeo.function.PeopleJobPublicActivity;
import com.ralrobex.benefit.module.homepage.HomePageFragment;

/**
 * 福利页：各项福利服务的入口
 */
public class BenifitPeopleFragment extends HomePageFragment {

    /**
     * This order must match screens() entry for entry: index 0, 劳务企业, opens BenifitShopActivity,
     * and index 14, 信息登记, opens InfoRegisterActivity.
     */
    @Override
    protected String[] titles() {
        return new String[]{"劳务企业", "文化", "培训课程", "教育培训", "健康福利", "健康惠民", "居家服务", "投资理财", "更多服务", "职位大厅", "职位发布",
                "我要求职", "人才大厅", "家政服务", "信息登记"};
    }

    /**
     * Must have exactly as many entries as titles(); if this array is shorter, tapping a trailing
     * row throws ArrayIndexOutOfBoundsException.
     */
    @Override
    protected Class<?>[] screens() {
        return new Class<?>[]{BenifitShopActivity.class, CultureGoActivity.class, EducationAllBenifitActivity.class,
                EducationBenifitActivity.class, HealthBenifitActivity.class, HealthNewBenifitActivity.class,
                HomeworkActivity.class, MoneyBenifitActivity.class, MoreBnifitActivity.class, JobPublicActivity.class,
                JobRegisterActivity.class, MineJobActivity.class, PeopleJobPublicActivity.class,
                HomemakingBenifitActivity.class, InfoRegisterActivity.class};
    }
}
