/*
 * A static screen showing hongbao usage rules from the activity_hongbao_how_use layout, with a
 * toolbar and a fixed title; it loads no data.
 */
package com.zenlano.mall.user.ui;

import android.os.Bundle;

import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;

/**
 * 红包使用规则页面
 */
public class HongBaoUseRule extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao_how_use);
        setSupportActionBar(R.id.toolbar);

    }

    @Override
    public CharSequence getActivityName() {
        return "红包使用规则";
    }
}
