package com.fenveza.oaid.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenveza.oaid.R;

/**
 * In-app web page: shows the "title" extra and loads the "path" extra.
 */
public class HtmlActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_html;
    }

    /**
     * The title and the page come only from intent extras, which the welcome screen's agreement
     * links set.
     */
    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        // Links on the page open here too, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("path"));
    }
}
