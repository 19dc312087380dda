/*
 * Shows the use log of one water ticket in a pull-to-refresh list driven by WaterUseLogPresenter.
 * The activity sets up the list and passes each pull-down to presenter.refresh. It also forwards
 * onResume and destroy to the presenter. The presenter reports the end of each load through
 * onUseLogsLoaded.
 */
package com.zenlano.mall.watertiki.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityWaterUseLogBinding;
import com.zenlano.mall.watertiki.presenter.WaterUseLogPresenter;

/**
 * Use log of one water ticket (sticky WaterTikiDetail). A row opens its delivery order; pulling
 * down reloads the log.
 */
public class WaterUseLogActivity extends BaseActivity<Application>
        implements WaterUseLogPresenter.CallBack {

    ActivityWaterUseLogBinding binding;
    WaterUseLogPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_water_use_log);
        setSupportActionBar(R.id.toolbar);
        binding.ultimateWaterUseLogs.setLayoutManager(new LinearLayoutManager(this));
        // The listener reads the presenter field only when a pull happens, and by then onCreate
        // has assigned it.
        binding.ultimateWaterUseLogs.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        presenter = new WaterUseLogPresenter(this, this);
        binding.setPresenter(presenter);
    }

    @Override
    public CharSequence getActivityName() {
        return "使用记录";
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    public void onUseLogsLoaded() {
        // Without this call, the pull-to-refresh indicator would keep spinning after a load ends.
        binding.ultimateWaterUseLogs.setRefreshing(false);
    }
}
