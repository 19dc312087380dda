/*
 * Shows the location screen; two launchers set the static selectedMode flag and then start this
 * activity, and LocationFragment reads that flag when it builds its presenter.
 */
package com.zenlano.mall.location.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;

public class LocationActivity extends BaseActivity {

    /**
     * Static, so one value is shared by every instance and the most recent launcher call decides
     * the mode.
     */
    public static boolean selectedMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
    }

    public static void startSelectMode(Context context) {
        selectedMode = true;
        context.startActivity(new Intent(context, LocationActivity.class));
    }

    public static void startBrowseMode(Context context) {
        selectedMode = false;
        context.startActivity(new Intent(context, LocationActivity.class));
    }

}
