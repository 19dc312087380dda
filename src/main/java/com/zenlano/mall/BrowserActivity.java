package com.zenlano.mall;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.mall.databinding.ActivityBrowserBinding;

/**
 * Shows the web page given by the "url" extra (ad links).
 */
public class BrowserActivity extends BaseActivity<Application> {

    public static final String URL = "url";

    ActivityBrowserBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_browser);
        setSupportActionBar(binding.toolbar);
        // Links followed on the page stay in this WebView.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    protected ViewDataBinding getViewDataBind() {
        return binding;
    }
}
