/*
 * Shows the pickup-address selection screen: it sets the activity_select_store_service_point
 * layout and makes its toolbar the action bar.
 */
package com.zenlano.mall.store.ui;

import android.os.Bundle;

import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;

public class SelectStoreServicePointActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store_service_point);
        setSupportActionBar(R.id.toolbar);
    }

    @Override
    public CharSequence getActivityName() {
        return "选择提货地址";
    }
}
