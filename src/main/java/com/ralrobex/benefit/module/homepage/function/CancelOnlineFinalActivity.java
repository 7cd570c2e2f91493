/*
 * Shows a screen that only inflates its own layout; it binds no views and sets no title, so
 * onCreate does nothing else.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.os.Bundle;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;

public class CancelOnlineFinalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_online_final);
    }
}
