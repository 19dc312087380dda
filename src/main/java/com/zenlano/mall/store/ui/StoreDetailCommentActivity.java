/*
 * Shows the store comment screen by inflating its layout, passing the toolbar id to
 * setSupportActionBar and naming the activity with str_shop_comment.
 */
package com.zenlano.mall.store.ui;

import android.os.Bundle;

import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;

public class StoreDetailCommentActivity extends BaseActivity<Application> {
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_store_detail_comment );
        setSupportActionBar( R.id.toolbar );
    }

    @Override
    public CharSequence getActivityName() {
        return getString( R.string.str_shop_comment );
    }
}
