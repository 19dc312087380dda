/*
 * Loads and lists the use records of one WaterTiki detail. A sticky WaterTikiDetail event,
 * delivered on the main thread, triggers a network fetch. The result fills the data-binding
 * adapter, and the owner is told through CallBack. Tapping a row opens the order detail screen and
 * hands it the order id as a sticky OrderDetails event. The stored detail is used by the first
 * load and by every later refresh call.
 */
package com.zenlano.mall.watertiki.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.base.ProgressDialog;
import com.base.databinding.DataBindingItemClickAdapter;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.order.data.OrderDetails;
import com.zenlano.mall.order.ui.OrderDetailActivity;
import com.zenlano.mall.watertiki.data.WaterTikiDetail;
import com.zenlano.mall.watertiki.data.WaterTikiUseLog;
import com.zenlano.mall.watertiki.net.WaterTikiNetManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaterUseLogPresenter extends BasePresenter{

    /**
     * Each row is bound from item_water_user_log, and each row's click goes to orderClickListener.
     */
    public DataBindingItemClickAdapter<WaterTikiUseLog> adapter;

    /**
     * Set only by the first event received, and null until then.
     */
    WaterTikiDetail waterTikiDetail;
    CallBack callBack;

    public WaterUseLogPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;

        adapter = new DataBindingItemClickAdapter<>(R.layout.item_water_user_log,
                BR.useLog, BR.onClick, orderClickListener);
    }

    View.OnClickListener orderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            context.startActivity(intent);

            // The view's tag must hold the row's WaterTikiUseLog, and its orderId must be a
            // decimal long string, or parseLong throws NumberFormatException.
            WaterTikiUseLog item = (WaterTikiUseLog) view.getTag();
            OrderDetails details = new OrderDetails();
            details.setId(Long.parseLong(item.getOrderId()));
            // Posted sticky so the order detail screen, started just above, still receives it
            // after it subscribes.
            EventBus.getDefault().postSticky(details);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWaterTikiReceive(WaterTikiDetail item) {
        // Keeps the first detail. A later delivery reloads the logs of that first detail, not of
        // the new item.
        if (waterTikiDetail == null) {
            waterTikiDetail = item;
        }
        ProgressDialog.showLoadingView(context);
        loadUseLogs();
    }

    private void loadUseLogs() {
        WaterTikiNetManager.getWaterTikiUseLogs(waterTikiDetail.getId(), new WaterTikiNetManager
                .GetWaterTikiUseLogsListener() {
            @Override
            public void onUseLogsLoaded(List<WaterTikiUseLog> useLogs) {
                ProgressDialog.hideLoadingView((Context) context);
                showUseLogs(useLogs);
                callBack.onUseLogsLoaded();
            }

            @Override
            public void onError(Throwable tr) {
                ProgressDialog.hideLoadingView((Context) context);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Only valid after a detail has been received, because loadUseLogs reads waterTikiDetail,
     * which is null until then.
     */
    public void refresh() {
        loadUseLogs();
    }

    private void showUseLogs(List<WaterTikiUseLog> useLogs) {
        adapter.setItems(useLogs, 1);
    }

    public interface CallBack {
        void onUseLogsLoaded();
    }
}
