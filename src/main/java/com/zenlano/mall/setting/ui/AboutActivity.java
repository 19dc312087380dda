/*
 * Builds the screen in code as one centered TextView: the app name, a line break, then the str_v
 * string followed by Version.getVersion.
 */
package com.zenlano.mall.setting.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.base.util.Version;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;

/**
 * Shows the app name and the installed version.
 */
public class AboutActivity extends BaseActivity<Application> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        // Both strings are read from resources on each create, so they follow the current locale.
        textView.setText(getString(R.string.zenlano_app_name) + "\n"
                + getString(R.string.str_v) + Version.getVersion(this));
        setContentView(textView);
    }

    @Override
    public CharSequence getActivityName() {
        // This title is a fixed literal and does not come from resources.
        return "关于";
    }
}
