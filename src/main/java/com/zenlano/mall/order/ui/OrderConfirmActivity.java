/*
 * Order-confirmation screen whose ViewPager holds two tabs, OrderConfirmPostFragment and
 * OrderConfirmZiTiFragment, each with its own presenter. A sticky StoreDetail event is bound to
 * the layout. A sticky WaterTikiInfoInterface event sets water-ticket mode and adds a third
 * fragment into a separate frame rather than as a tab. The screen closes whenever it resumes with
 * no logged-in user.
 */
package com.zenlano.mall.order.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.base.base.adapter.BaseTabFragmentAdapter;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityOrderConfirmBinding;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.watertiki.manager.WaterTikiInfoInterface;
import com.zenlano.mall.watertiki.ui.OrderConfirmWaterTikiFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmActivity extends BaseActivity<Application> {
    ActivityOrderConfirmBinding binding;
    Fragment postFragment;
    Fragment zitiFragment;
    Fragment waterTikiFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_confirm);
        postFragment = new OrderConfirmPostFragment();
        zitiFragment = new OrderConfirmZiTiFragment();
        waterTikiFragment = new OrderConfirmWaterTikiFragment();
        setSupportActionBar(binding.toolbar);

        setupTabs();

        // Registration comes last, after the binding and the fragments exist, because the sticky
        // subscribers below use both as soon as a pending event is delivered.
        register(this);
    }

    private void setupTabs() {

        BaseTabFragmentAdapter adapter = new BaseTabFragmentAdapter(getSupportFragmentManager(), this);
        // Tabs follow insertion order: the post fragment is tab 0 and the ziti fragment is tab 1.
        // waterTikiFragment is never added here.
        adapter.addFragment(postFragment, getString(R.string.str_post));
        adapter.addFragment(zitiFragment, getString(R.string.str_ziti));


        binding.viewPagerOrderConfirm.setAdapter(adapter);
        binding.tabLayoutOrderConfirm.setupWithViewPager(binding.viewPagerOrderConfirm);
    }

    @Override
    public CharSequence getActivityName() {
        return getString(R.string.str_order_confirm);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStoreDetail(StoreDetail storeDetail) {
        binding.setStoreDetail(storeDetail);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWaterTikiReceive(WaterTikiInfoInterface info) {
        // Only attach the water ticket fragment once
        if (getSupportFragmentManager().findFragmentByTag("water_tiki") == null) {
            binding.setIsWaterTiki(true);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frame_order_confir_water_confirm, waterTikiFragment, "water_tiki");
            transaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so returning to this screen after logging out closes it.
        if (!User.getInstance().isLogin()) finish();
    }
}
