/*
 * Lets the user order a delivery from a WaterTiki they hold. The presenter loads the ticket detail
 * and drives the screen through CallBack. The detail is bound to the layout. A confirm click opens
 * a single-day picker bounded by the shop's date range, with the presenter as the listener.
 * onCancelClick asks for confirmation before calling submitWaterUse. A successful send opens the
 * order detail for the new id, and when no water is left a dialog offers to buy the same ticket
 * again.
 */
package com.zenlano.mall.watertiki.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zenlano.app.BaseActivity;
import com.zenlano.app.dialog.LNCustomDialog;
import com.zenlano.app.util.DatePickHelper;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivitySendWaterNowBinding;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.order.ui.OrderConfirmActivity;
import com.zenlano.mall.order.ui.OrderDetailActivity;
import com.zenlano.mall.watertiki.data.WaterTikiDetail;
import com.zenlano.mall.watertiki.presenter.SendWaterNowPresenter;

import org.greenrobot.eventbus.EventBus;

public class SendWaterNowActivity extends BaseActivity implements SendWaterNowPresenter.CallBack {

    SendWaterNowPresenter presenter;
    ActivitySendWaterNowBinding binding;

    @Override
    public CharSequence getActivityName() {
        return "立即送水";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_water_now);
        setSupportActionBar(R.id.toolbar);
        presenter = new SendWaterNowPresenter(this, this);

        binding.setPresenter(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onNeedsWater(WaterTikiDetail waterTikiDetail) {
        binding.setDetail(waterTikiDetail);
    }

    @Override
    public void onLoadError(Throwable tr) {
        finish();
    }

    @Override
    public void onSendSuccess(long id) {
        // Clears any earlier sticky OrderList, so only the new item carrying this order's id is
        // left for the order detail screen.
        getEventBusDefault().removeStickyEvent(OrderList.class);
        presenter.destroy();
        OrderList item = new OrderList();
        item.setId(id);
        // The event goes out before the order detail screen is opened.
        postEvent(item);
        openActivity(OrderDetailActivity.class);
        finish();
    }

    @Override
    public void onSubmitError(Throwable tr) {

    }

    @Override
    public void onConfirmClick(WaterTikiDetail waterTiki) {
        // Dates are shown as month and day. The picker is bounded by the detail's shop start and
        // end times, so getShopDate must not return null.
        DatePickHelper.create()
                .setFormats("MM-dd", null)
                .showSingleDay(binding.getRoot(),
                               waterTiki.getShopDate().getStartTime(),
                               waterTiki.getShopDate().getEndTime(),
                               presenter);
    }

    @Override
    public void onCancelClick() {
        // Only the dialog's right button submits the water use.
        LNCustomDialog.from(this)
                .setMessageRes(R.string.str_use_this_water_tiki_confirm)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.submitWaterUse();
                    }
                })
                .showSaved();
    }

    @Override
    public void onAllWaterUsed(final WaterTikiDetail waterTikiDetail) {
        LNCustomDialog.from(this)
                .setMessageRes(R.string.str_no_more_water)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .setRightTextRes(R.string.str_buy_again)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posted sticky before the order confirm screen starts, so that screen can
                        // pick up the ticket after it subscribes.
                        EventBus.getDefault().postSticky(waterTikiDetail);

                        Intent intent = new Intent(SendWaterNowActivity.this, OrderConfirmActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .showSaved();
    }
}
