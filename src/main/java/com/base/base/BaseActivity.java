/*
 * Base activity that casts the app's Application to the subclass's App type on create and keeps
 * itself in that Application's activity list until it is destroyed. It can also install a toolbar
 * as the action bar, titled with getActivityName and showing an up arrow; pressing that arrow
 * finishes the activity. The int overload finds the toolbar by id, so the layout must already be
 * set with setContentView.
 */
package com.base.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.base.app.Application;

/**
 * Activity基类：类型化的application、标题栏
 *
 * @param <App> 应用的Application
 */
public class BaseActivity<App extends Application> extends AppCompatActivity {

    /**
     * app
     */
    protected App application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast: erasure only checks com.base.app.Application here, so a wrong App
        // subtype fails later, where a subclass uses App's own members.
        application = (App) getApplication();
        // Kept in the app's list so Application.isActivityOpen and exit see this screen.
        application.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in onCreate, so the screen leaves the app's list when it is
        // destroyed.
        application.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 页面名称，作为标题栏标题；默认为清单中的标题
     */
    public CharSequence getActivityName() {
        return getTitle();
    }

    /**
     * 用布局中的Toolbar作为标题栏
     */
    public void setSupportActionBar(int toolbarResId) {
        setSupportActionBar((Toolbar) findViewById(toolbarResId));
    }

    /**
     * 标题为页面名称，带返回箭头
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Guarded because getSupportActionBar can return null.
        if (actionBar != null) {
            actionBar.setTitle(getActivityName());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
