package com.zenlano.mall.watertiki.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.model.KeyValue;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityWaterTikiRefundBinding;
import com.zenlano.mall.watertiki.data.WaterTikiDetail;
import com.zenlano.mall.watertiki.presenter.WaterTikiRefundPresenter;

import java.util.List;

/**
 * Refund request for a water ticket. The ticket arrives as a sticky event that the presenter takes
 * once it registers in onResume; the screen closes when the refund is submitted.
 */
public class WaterTikiRefundActivity extends BaseActivity<Application>
        implements WaterTikiRefundPresenter.CallBack {

    ActivityWaterTikiRefundBinding binding;
    WaterTikiRefundPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter: its constructor already hands over the
        // reasons.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_water_tiki_refund);
        setSupportActionBar(R.id.toolbar);
        presenter = new WaterTikiRefundPresenter(this, this);
        binding.setPresenter(presenter);
    }

    @Override
    public CharSequence getActivityName() {
        return "申请退款";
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
    public void showRefundReasons(List<KeyValue> refundReasons) {
        ArrayAdapter<KeyValue> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                refundReasons.toArray(new KeyValue[refundReasons.size()])
        );
        binding.spinner.setAdapter(adapter);
    }

    @Override
    public void showWaterTikiDetail(WaterTikiDetail waterTikiDetail) {
        binding.setWaterTikiDetail(waterTikiDetail);
    }

    @Override
    public void onRefundSubmitted() {
        finish();
    }
}
