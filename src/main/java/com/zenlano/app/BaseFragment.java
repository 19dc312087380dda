/*
 * Base fragment that hands its toolbar to the host activity and reaches the action bar and finish
 * through it; the host must be an AppCompatActivity, or the casts fail.
 */
package com.zenlano.app;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * app 的 Fragment 基类：标题栏交给宿主 Activity
 */
public class BaseFragment<App extends Application> extends com.base.base.BaseFragment<App> {

    /**
     * 用 Fragment 布局中的 Toolbar 作为宿主的标题栏：标题为页面名称，带返回箭头
     */
    public void setSupportActionBar(Toolbar toolbar) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getFragmentNameCount());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setSupportActionBar(int toolbarResId) {
        // Works only once the fragment view exists, since getView returns null before
        // onCreateView.
        setSupportActionBar((Toolbar) getView().findViewById(toolbarResId));
    }

    public ActionBar getSupportActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * 关闭宿主 Activity
     */
    public void finish() {
        getActivity().finish();
    }
}
