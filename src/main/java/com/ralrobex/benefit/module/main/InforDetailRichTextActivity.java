/*
 * Shows HTML passed in through the intent as styled text under the fixed title 详情.
 */
package com.ralrobex.benefit.module.main;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.widget.MyTitleLayout;

/**
 * 详情：显示 "WebNetworkPageActivity" 传来的 HTML 内容
 */
public class InforDetailRichTextActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infor_detail_rich_text);
        ((MyTitleLayout) findViewById(R.id.title)).setTitle("详情");
        // The content arrives under the extra key "WebNetworkPageActivity"; when that extra is
        // absent, an empty string is rendered instead, leaving the body blank.
        String content = getIntent().getStringExtra("WebNetworkPageActivity");
        ((TextView) findViewById(R.id.tvRich)).setText(Html.fromHtml(content == null ? "" : content));
    }
}
