/*
 * Drives an order detail screen: a sticky OrderInterface event supplies the order id,
 * loadOrderDetail fetches the detail, and the loaded OrderDetails is stored in orderDetail, mapped
 * to countDownField text by status, and passed to the CallBack. A sticky RefreshOrderDetail event
 * reloads the same order, guarded by the refreshing flag that the manager listener's onFinished
 * clears. For statuses 1 and 4 a CountDownThread ticks from the server time and timeout, writing
 * the formatted remaining time into countDownField, and its end is reported through onPayTimeout.
 * An older countdown is cancelled before a new one starts, and destroy cancels the last one.
 */
package com.zenlano.mall.order.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.base.base.ProgressDialog;
import com.zenlano.app.CountDownThread;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.eventbus.RefreshOrderDetail;
import com.zenlano.mall.order.data.OrderDetails;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.order.interfaces.OrderInterface;
import com.zenlano.mall.order.net.OrderDetailManager;
import com.zenlano.mall.order.ui.OrderDetailActivity;
import com.zenlano.mall.user.data.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the order detail screen. It takes the order from a sticky OrderInterface event,
 * loads the full detail by id, and turns the order status into countDownField. Statuses 1 and 4 get a
 * live countdown.
 */
public class OrderdetailPresenter extends BasePresenter {

    /**
     * Null until the first load succeeds; that null is what lets onOrderInterfaceReceive start the
     * first load, and what a refresh checks before reloading.
     */
    public ObservableField<OrderDetails> orderDetail = new ObservableField<>();
    public ObservableField<String> countDownField = new ObservableField<>();
    /**
     * True from the start of a refresh until the listener's onFinished, so refresh events arriving
     * in between are ignored rather than starting parallel loads.
     */
    private boolean refreshing;
    CountDownThread countDownThread;
    CallBack callBack;

    public OrderdetailPresenter(Context c, CallBack cb){
        super(c);
        callBack = cb;
    }

    /**
     * Sticky, so a refresh posted before this presenter registered is still delivered when it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshOrderDeteail(RefreshOrderDetail refresh){
        if(!refreshing){
            refreshing = true;
            // Stop the old countdown so it cannot write a tick into countDownField after it has been
            // cleared for the reload.
            if(countDownThread != null){
                countDownThread.cancel();
            }
            countDownField.set("");
            refresh.release();
            ProgressDialog.showLoadingView(context);
            // Without a loaded order there is no id to reload, so the flag and loading view are
            // reset at once; otherwise onFinished resets the flag after the request.
            if(orderDetail.get() != null)
                loadOrderDetail(orderDetail.get().getId());
            else {
                refreshing = false;
                ProgressDialog.hideLoadingView(context);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOrderInterfaceReceive(OrderInterface i){
        // Only the first OrderInterface is used; once a detail is loaded, later events are
        // ignored.
        if(orderDetail.get() == null){
            // Both this instance and the sticky event of that class are removed so the order is
            // not delivered again on a later registration.
            EventBus.getDefault().removeStickyEvent(i);
            EventBus.getDefault().removeStickyEvent(OrderInterface.class);
            // When the user is not logged in nothing is loaded and orderDetail stays null.
            if(User.getInstance().isLogin()){
                ProgressDialog.showLoadingView(context);
                loadOrderDetail(i.getId());
            }
        }
    }

    OrderDetailManager orderDetailManager;

    private void loadOrderDetail(long id){
        // The manager and its listener are built once and reused by every later reload, so the
        // same onFinished resets the shared refreshing flag.
        if(orderDetailManager == null){
            orderDetailManager = new OrderDetailManager(new OrderDetailManager.OnGetOrderDetailListener() {
                @Override
                public void onOrderDetailLoaded(OrderDetails bean) {
                    // The detail is stored before updateStatusText, which reads it back from
                    // orderDetail.
                    orderDetail.set(bean);
                    updateStatusText();
                    callBack.onDetailLoaded(bean);
                    ProgressDialog.hideLoadingView(context);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ProgressDialog.hideLoadingView(context);
                    ErrorManager.managerError(context, ex, R.string.str_order_no_exist);
                    callBack.onDetailLoadFailed();
                }

                @Override
                public void onFinished() {
                    refreshing = false;
                }
            });
        }
        orderDetailManager.fetchOrderDetailFields(id, "goods,address,logs");
    }

    private void updateStatusText(){
        // Statuses 1 and 4 start a countdown; 3 and 6 show a message, 6 preferring the server's
        // close reason and falling back to the pay-timeout string; 2, 5 and 7 clear the text; any
        // other value shows the closed-order string.
        switch(orderDetail.get().getStatus()){
            case 1: //待支付
                startCountDown();
                break;
            case 2:
                countDownField.set("");
                break;
            case 3:
                countDownField.set(application.getString(R.string.str_order_is_confirm_wait));
                break;
            case 4:
                startCountDown();
                break;
            case 5:
                countDownField.set("");
                break;
            case 6://已关闭(未付款超时)
                countDownField.set(LNTextUtil.isEmpty(orderDetail.get().getCloseReason()) ? application.getString(R.string.str_order_pay_timeout) : orderDetail.get().getCloseReason());
                break;
            case 7:
                countDownField.set("");
                break;
            default:
                countDownField.set(application.getString(R.string.str_order_close));
                break;
        }
    }

    /**
     * Cancel the previous thread first so only one countdown writes into countDownField.
     */
    private void startCountDown(){
        if(countDownThread != null) {
            countDownThread.cancel();
        }
        // The tick callback reads orderDetail on every tick, so the same thread shows the pay text
        // while the status is 1 and the deliver text otherwise, and a newly loaded detail changes
        // the wording.
        countDownThread = new CountDownThread(new CountDownThread.CountDownTickCallBack(){

            @Override
            public void onTick(long day, long hour, long minute, long second) {
                if(orderDetail.get().getStatus() == 1){
                    showPayCountDown(day, hour, minute, second);
                } else {
                    showDeliverCountDown(day, hour, minute, second);
                }
            }

            @Override
            public void onFinish() {
                // The detail passed is whatever orderDetail holds when the countdown ends.
                callBack.onPayTimeout(orderDetail.get());
            }
        }, orderDetail.get().getServerTime(), orderDetail.get().getTimeout());
        countDownThread.start();
    }

    /**
     * Leading zero units are dropped: day > 0 shows days to seconds, else hour > 0 shows hours to
     * seconds, else only minutes and seconds. E.g. (0, 2, 5, 9) gives the please-text, 2 hour 5
     * minute 9 second, then the timeout hint.
     */
    private void showPayCountDown(long day, long hour, long minute, long second){
        StringBuilder sb = new StringBuilder("");
        if(day > 0){
            sb.append(application.getString(R.string.str_please)).append(day).append("天").append(hour).append(application.getString(R.string.str_hour))
                    .append(minute).append(application.getString(R.string.str_minute)).append(second).append(application.getString(R.string.str_second)).append(application.getString(R.string.str_time_out_hint));
        } else if(hour > 0){
            sb.append(application.getString(R.string.str_please)).append(hour).append(application.getString(R.string.str_hour)).append(minute).append(application.getString(R.string.str_minute))
                    .append(second).append(application.getString(R.string.str_second)).append(application.getString(R.string.str_time_out_hint));
        } else {
            sb.append(application.getString(R.string.str_please)).append(minute).append(application.getString(R.string.str_minute)).append(second).append(application.getString(R.string.str_second))
                    .append(application.getString(R.string.str_time_out_hint));
        }
        countDownField.set(sb.toString());
    }

    /**
     * Same unit selection as showPayCountDown, without the leading please-text and ending with the
     * confirm-deliver string.
     */
    private void showDeliverCountDown(long day, long hour, long minute, long second){
        StringBuilder sb = new StringBuilder("");
        if(day > 0){
            sb.append(day).append("天").append(hour).append(application.getString(R.string.str_hour))
                    .append(minute).append(application.getString(R.string.str_minute)).append(second).append(application.getString(R.string.str_second)).append(application.getString(R.string.str_confirm_deliver));
        } else if(hour > 0){
            sb.append(hour).append(application.getString(R.string.str_hour)).append(minute).append(application.getString(R.string.str_minute))
                    .append(second).append(application.getString(R.string.str_second)).append(application.getString(R.string.str_confirm_deliver));
        } else {
            sb.append(minute).append(application.getString(R.string.str_minute)).append(second).append(application.getString(R.string.str_second)).append(application.getString(R.string.str_confirm_deliver));
        }
        countDownField.set(sb.toString());
    }


    public View.OnClickListener goStoreDetailClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callBack.onConfirmClicked();
            EventBus.getDefault().unregister(this);
            // Posted sticky, so a screen opened from onConfirmClicked still receives the detail
            // when it registers later.
            EventBus.getDefault().postSticky(orderDetail.get());
        }
    };

    public View.OnClickListener orderButtonClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The button's tag must hold an OrderList; any other tag makes the cast fail. The list
            // is posted sticky before the action is handled.
            OrderList list = (OrderList) v.getTag();
            EventBus.getDefault().postSticky(list);
            OrderDetailActivity.handleOrderAction(context, list, v.getId());
        }
    };

    /**
     * Cancel the countdown so it stops updating countDownField after the screen is gone.
     */
    @Override
    public void destroy() {
        super.destroy();
        // Removes the sticky OrderDetails posted by goStoreDetailClick so later subscribers do not
        // receive it.
        EventBus.getDefault().removeStickyEvent(OrderDetails.class);
        if(countDownThread != null){
            countDownThread.cancel();
        }
    }

    public static interface CallBack {
        public void onPayTimeout(OrderDetails o);
        public void onDetailLoaded(OrderDetails o);
        public void onDetailLoadFailed();

        void onConfirmClicked();
    }
}
