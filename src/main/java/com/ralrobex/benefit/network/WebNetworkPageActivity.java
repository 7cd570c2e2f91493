/*
 * Shows the web page whose address arrives in the intent extra keyed "WebNetworkPageActivity",
 * with JavaScript enabled.
 */
package com.ralrobex.benefit.network;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.widget.MyTitleLayout;

/**
 * 网页：打开 "WebNetworkPageActivity" 传来的地址
 */
public class WebNetworkPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_network_page);
        ((MyTitleLayout) findViewById(R.id.title)).setTitle("详情");
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("WebNetworkPageActivity"));
    }
}
