/*
 * Shows a bundled HTML page from the app's assets in a WebView; finish() is overridden so that
 * leaving this page also starts LoginActivity, the screen that opens it.
 */
package com.zenlano.mall.user.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;

public class ZhucexieyiActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhucexieyi);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/zhucexieyi.htm");
    }

    @Override
    public void finish() {
        super.finish();
        openActivity(LoginActivity.class);
    }
}
