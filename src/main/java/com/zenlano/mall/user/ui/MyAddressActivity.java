/*
 * Shows the activity_address_my layout with a toolbar and supplies the screen title; any list it
 * shows comes from that layout.
 */
package com.zenlano.mall.user.ui;

import android.os.Bundle;

import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;

public class MyAddressActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_my);
        setSupportActionBar(R.id.toolbar);
    }

    @Override
    public CharSequence getActivityName() {
        return "我的收货地址";
    }
}
