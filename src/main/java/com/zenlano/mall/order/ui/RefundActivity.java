/*
 * Refund-request screen. It binds a RefundPresenter into the layout, fills a spinner with the
 * refund reasons the presenter loads, and closes once the presenter reports the refund committed.
 * It also shows a popup with the refund description just below a tapped view.
 */
package com.zenlano.mall.order.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.base.base.PopupWindowManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.model.KeyValue;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityRefundBinding;
import com.zenlano.mall.order.presenter.RefundPresenter;

import java.util.List;

public class RefundActivity extends BaseActivity<Application>
        implements RefundPresenter.CallBack {

    ActivityRefundBinding binding;
    RefundPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the presenter is bound to it and before the toolbar is
        // looked up by id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund);
        presenter = new RefundPresenter(this, this);
        binding.setPresenter(presenter);
        setSupportActionBar(R.id.toolbar);
    }

    @Override
    public CharSequence getActivityName() {
        return "申请退款";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is resumed on every return to the screen, not just the first.
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    public void onReasonsLoaded(List<KeyValue> reasons) {
        // ArrayAdapter shows each KeyValue by its toString(). The array is sized exactly to the
        // list.
        ArrayAdapter<KeyValue> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                reasons.toArray(new KeyValue[reasons.size()])
        );
        binding.spinner.setAdapter(adapter);
    }

    @Override
    public void onReasonsLoadFailed() {

    }

    @Override
    public void onRefundCommitted() {
        finish();
    }

    /**
     * Takes the tapped View as its only argument, the form an XML onClick handler uses.
     */
    public void showRefundDescription(View view) {
        View ops = getLayoutInflater().inflate(R.layout.popup_refund_description, null);
        ((TextView) ops.findViewById(R.id.tv_refund_description))
                .setText(R.string.str_refund_descrition);
        // getLocationInWindow fills x into index 0 and y into index 1. Only y is used, so the
        // popup's top sits at the view's bottom edge, with x fixed at the dimen_40dp offset. For
        // example, a view at y 300 px and 48 px tall puts the popup at y 348.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        PopupWindowManager.createDefaultPopupWindow(ops)
                .showAtLocation(view, Gravity.NO_GRAVITY,
                        getResources().getDimensionPixelOffset(R.dimen.dimen_40dp),
                        location[1] + view.getHeight());
    }

}
