/*
 * Shows the online loss-report screen: onCreate sets the layout, binds the title view and sets its
 * text.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class LossOnlineActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_online);
        // Binding must come after setContentView, or title would still be null when setTitle runs.
        ButterKnife.bind(this);
        title.setTitle("在线挂失");
    }

}
