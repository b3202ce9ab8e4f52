/*
 * Shows a web page under a title bar, taking the title and address from the "title" and "url"
 * extras that ActivityJumpControl.gotoWebViewActivity puts in; the back button closes the page.
 */
package com.vellalor.client.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.vellalor.client.R;
import com.vellalor.client.presenter.BaseActivity;

/**
 * 网页(价格表、用户协议、邀请好友)
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int bindLayout() {
        return R.layout.webview_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.webview_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview_web);
        // A plain WebViewClient makes links open inside this WebView instead of being handed to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.webview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
