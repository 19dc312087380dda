package com.zenlano.mall.order.ui;

import android.os.Bundle;

import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;

/**
 * Hosts PaymentFragment, which takes the order from the sticky OrderInterface event and brings its
 * own toolbar.
 */
public class PaymentActivity extends BaseActivity<Application> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restore the fragment manager brings the fragment back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new PaymentFragment())
                    .commit();
        }
    }

    @Override
    public CharSequence getActivityName() {
        return "支付订单";
    }
}
