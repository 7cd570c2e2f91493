package com.ralrobex.benefit.module.benifitpeo;

import com.ralrobex.benefit.module.homepage.HomePageFragment;

/**
 * 福利页：各项福利服务的入口
 */
public class BenifitPeopleFragment extends HomePageFragment {

    @Override
    protected String[] titles() {
        return new String[]{};
    }

    @Override
    protected Class<?>[] screens() {
        return new Class<?>[]{};
    }
}
