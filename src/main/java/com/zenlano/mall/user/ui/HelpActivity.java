/*
 * Loads the help article from the server and shows it in a WebView. A GET to Api.HOST plus
 * Api.helpArticle returns JSON. The HTML in its content field gets a style rule added in front and
 * is then loaded into the page. A loading view is shown before the request and hidden in
 * onFinished, which runs on every outcome. Failures go to ErrorManager with a fixed retry message.
 */
package com.zenlano.mall.user.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.base.base.ProgressDialog;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.mall.R;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 帮助页面
 */
public class HelpActivity extends BaseActivity {

    /**
     * This is the key of the JSON field that holds the article HTML.
     */
    public static final String CONTENT = "content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setSupportActionBar(R.id.toolbar);

        loadHelpContent();
    }

    private void loadHelpContent() {
        ProgressDialog.showLoadingView(this, null, null);
        RequestParams params = new RequestParams(Api.HOST + Api.helpArticle);
        XUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                WebView webView = (WebView) findViewById(R.id.webView2);
                // Images scale to the WebView's width and keep their aspect ratio.
                String css="<style>img{width:100%;height:auto;}</style>";
                // With a null base URL, WebView uses about:blank, so relative links and image
                // paths in the article have no host to resolve against.
                webView.loadDataWithBaseURL(null, css+JsonManager.getJsonValue(s,CONTENT), "text/html; charset=UTF-8", "UTF-8", null);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ErrorManager.managerError(HelpActivity.this, throwable, "加载失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
                ProgressDialog.hideLoadingView(HelpActivity.this);
            }
        });
    }



    @Override
    public CharSequence getActivityName() {
        return "使用帮助";
    }
}
