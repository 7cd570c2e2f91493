/*
 * Shows a screen that is only a titled layout: it inflates the layout, binds the title view, then
 * sets the title text.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class CardPlanActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_plan);
        // Must follow setContentView, because binding looks views up in the inflated layout, and
        // must precede setTitle, which reads the bound field.
        ButterKnife.bind(this);
        title.setTitle("办卡进度");
    }
}
