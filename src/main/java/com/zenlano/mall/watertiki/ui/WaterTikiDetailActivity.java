/*
 * Shows one WaterTiki's details. The presenter is created once in onCreate, bound to the layout
 * and given the forwarded lifecycle calls. It returns the loaded detail through onDetailLoaded,
 * which binds the detail for display.
 */
package com.zenlano.mall.watertiki.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityWaterTikiDetailBinding;
import com.zenlano.mall.watertiki.data.WaterTikiDetail;
import com.zenlano.mall.watertiki.presenter.WaterTIkiDetailPresenter;

public class WaterTikiDetailActivity extends BaseActivity implements WaterTIkiDetailPresenter
        .CallBack {

    ActivityWaterTikiDetailBinding binding;
    WaterTIkiDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_water_tiki_detail);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("水票详细");
        // Prevents a second presenter from being created. The binding receives the presenter only
        // when it is made here.
        if (presenter == null) {
            presenter = new WaterTIkiDetailPresenter(this, this);
            binding.setPresenter(presenter);
        }
    }

    @Override
    protected void onResume() {
        presenter.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDetailLoaded(WaterTikiDetail detail) {
        // Replaces any detail that was bound before.
        binding.setWaterTikiDetail(detail);
    }
}
