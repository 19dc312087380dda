/*
 * Loads one water ticket's detail, shows its status, and routes the detail screen's buttons. A
 * sticky WaterTikiInterface event supplies the ticket, loadDetail fetches its detail, updateStatus
 * turns the status code into the two bound texts, and the CallBack receives the detail. For status
 * 1, a CountDownThread rewrites the lower text on each tick and closes the activity when it
 * finishes. A sticky RefreshWaterTikiDetail event triggers a reload, and the loading flag keeps
 * refreshes from overlapping. Each button starts another activity and hands it data by posting a
 * sticky event.
 */
package com.zenlano.mall.watertiki.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.base.base.ProgressDialog;
import com.base.util.Phone;
import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.CountDownThread;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.eventbus.RefreshWaterTikiDetail;
import com.zenlano.mall.order.ui.OrderConfirmActivity;
import com.zenlano.mall.store.data.Goods;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.store.ui.GoodsDetailActivity;
import com.zenlano.mall.store.ui.StoreDetailActivity;
import com.zenlano.mall.watertiki.data.MyWaterTiki;
import com.zenlano.mall.watertiki.data.WaterTikiDetail;
import com.zenlano.mall.watertiki.interfaces.WaterTikiInterface;
import com.zenlano.mall.watertiki.net.WaterTikiNetManager;
import com.zenlano.mall.watertiki.ui.SendWaterNowActivity;
import com.zenlano.mall.watertiki.ui.WaterTikiPaymentActivity;
import com.zenlano.mall.watertiki.ui.WaterTikiRefundActivity;
import com.zenlano.mall.watertiki.ui.WaterUseLogActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaterTIkiDetailPresenter extends BasePresenter {

    /**
     * Latest loaded detail; the click listener and the countdown callbacks read it, so they rely
     * on a completed load.
     */
    private WaterTikiDetail waterTikiDetail;
    /**
     * Taken from the first ticket event and kept; its id is reused by every reload.
     */
    private WaterTikiInterface waterTiki;
    /**
     * True from the start of loadDetail until the request's onFinish runs.
     */
    private boolean loading;
    ObservableField<String> statusText = new ObservableField<>("");
    /**
     * Holds the amounts, the close reason, or the payment countdown, depending on status.
     */
    ObservableField<String> statusDownText = new ObservableField<>("");
    private CallBack callBack;
    /**
     * Only status 1 keeps this running; any other status, and destroy, cancel it.
     */
    CountDownThread countDownThread;

    public WaterTIkiDetailPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshDetail(RefreshWaterTikiDetail refreshWaterTikiDetail) {
        // A refresh is skipped entirely while a load is running, so no second request replaces the
        // running one, and before a ticket has been received.
        if (!loading && waterTiki != null) {
            // Released only when the refresh is actually processed, so a skipped refresh is not
            // released.
            refreshWaterTikiDetail.release();
            ProgressDialog.showLoadingView(context);
            // Both texts are cleared before the reload, so a status that sets neither, such as a
            // code outside 1 to 6, shows blank text.
            statusDownText.set("");
            statusText.set("");
            loadDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWaterTikiReceive(WaterTikiInterface waterTiki) {
        // Only the first ticket is accepted; the sticky copies are removed so the event is not
        // delivered again when another subscriber registers.
        if (this.waterTiki == null) {
            EventBus.getDefault().removeStickyEvent(WaterTikiInterface.class);
            EventBus.getDefault().removeStickyEvent(waterTiki);
            this.waterTiki = waterTiki;
            ProgressDialog.showLoadingView(context);
            loadDetail();
        }
    }

    private void loadDetail() {
        loading = true;
        // 取消上一次的请求
        if (request != null) {
            request.cancel();
        }
        request = WaterTikiNetManager.getWaterTikiDetail(String.valueOf(waterTiki.getId()), new WaterTikiNetManager.GetWaterTikiDetailListener() {
            @Override
            public void onDetailLoaded(WaterTikiDetail waterTiki) {
                // The loading view is hidden before the detail is stored, on both success and
                // error.
                ProgressDialog.hideLoadingView(context);
                waterTikiDetail = waterTiki;
                updateStatus();
                callBack.onDetailLoaded(waterTikiDetail);
            }

            @Override
            public void onError(Throwable ex) {
                // On error only the loading view is hidden; the previous detail, texts and
                // countdown stay as they were.
                ProgressDialog.hideLoadingView(context);
            }

            @Override
            public void onFinish() {
                loading = false;
            }
        });
    }

    public ObservableField<String> getStatusText() {
        return statusText;
    }

    public ObservableField<String> getStatusDownText() {
        return statusDownText;
    }

    private void updateStatus() {
        // Cancelling here matters because onFinish does not check the status, so an expired timer
        // could otherwise close the page after payment has moved the ticket on.
        if (waterTikiDetail.getStatus() != 1 && countDownThread != null) {
            countDownThread.cancel();
            countDownThread = null;
        }
        switch (waterTikiDetail.getStatus()) {
            case 1:
                statusText.set("等待买家付款");
                startCountDown();
                break;
            case 2:
                statusText.set("等待商家接单");
                statusDownText.set("");
                break;
            case 3:
                statusText.set("待使用");
                // With quantity 10 and 3 used this reads "共有10桶，已使用3桶".
                statusDownText.set("共有" + waterTikiDetail.getWaterQuantity() + "桶，已使用" + waterTikiDetail.getWaterUsed() + "桶");
                break;
            case 4:
                statusText.set("使用中");
                statusDownText.set("共有" + waterTikiDetail.getWaterQuantity() + "桶，已使用" + waterTikiDetail.getWaterUsed() + "桶");
                break;
            case 5:
                statusText.set("交易关闭");
                // An empty close reason is replaced with the default timeout text.
                statusDownText.set(waterTikiDetail.getCloseReason().equals("") ? "支付超时，系统关闭" : waterTikiDetail.getCloseReason());
                break;
            case 6:
                statusText.set("交易完成");
                statusDownText.set("共有" + waterTikiDetail.getWaterQuantity() + "桶，已使用" + waterTikiDetail.getWaterUsed() + "桶");
                break;
        }
    }

    /**
     * Called on every load that finds status 1, so each reload restarts the countdown from the new
     * detail.
     */
    private void startCountDown() {
        if (countDownThread != null) {
            countDownThread.cancel();
            countDownThread = null;
        }
        // A cancelled thread cannot start again, so each load builds a new one from its detail.
        if (countDownThread == null) {
            countDownThread = new CountDownThread(new CountDownThread.CountDownTickCallBack() {
                @Override
                public void onTick(long day, long hour, long minute, long second) {
                    // 更新倒计时
                    if (waterTikiDetail.getStatus() == 1) {
                        updateCountDownText(day, hour, minute, second);
                    }
                }

                @Override
                public void onFinish() {
                    // 完成时 给出提示 并强制退出当前页面
                    ToastManager.showToast(context, R.string.str_order_pay_timeout);
                    ((Activity) context).finish();
                }
            }, 0, waterTikiDetail.getPayExpireTime());
        }
        countDownThread.start();
    }

    /**
     * Leading zero units are dropped: 0 days, 2 hours, 5 minutes, 9 seconds gives the please text,
     * "2" hours, "5" minutes, "9" seconds and the hint. Once days are shown, hours always appear,
     * even when 0.
     */
    private void updateCountDownText(long day, long hour, long minute, long second) {
        StringBuilder builder = new StringBuilder("");
        if (day > 0) {
            builder.append(application.getString(R.string.str_please))
                    .append(day)
                    .append("天")
                    .append(hour)
                    .append(application.getString(R.string.str_hour))
                    .append(minute)
                    .append(application.getString(R.string.str_minute))
                    .append(second)
                    .append(application.getString(R.string.str_second))
                    .append(application.getString(R.string.str_time_out_hint));
        } else if (hour > 0) {
            builder.append(application.getString(R.string.str_please))
                    .append(hour)
                    .append(application.getString(R.string.str_hour))
                    .append(minute)
                    .append(application.getString(R.string.str_minute))
                    .append(second)
                    .append(application.getString(R.string.str_second))
                    .append(application.getString(R.string.str_time_out_hint));
        } else {
            builder.append(application.getString(R.string.str_please))
                    .append(minute)
                    .append(application.getString(R.string.str_minute))
                    .append(second)
                    .append(application.getString(R.string.str_second))
                    .append(application.getString(R.string.str_time_out_hint));
        }
        statusDownText.set(builder.toString());
    }

    @Override
    public void destroy() {
        // The countdown is cancelled before base cleanup, so no tick or finish runs after the
        // screen is gone.
        if (countDownThread != null) {
            countDownThread.cancel();
            countDownThread = null;
        }
        super.destroy();
    }

    /**
     * A single listener serves every button by view id; each branch reads waterTikiDetail.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_show_use_log) {
                Intent intent = new Intent(context, WaterUseLogActivity.class);
                // The activity starts before the data is posted; this works because a sticky event
                // is delivered to subscribers that register later.
                context.startActivity(intent);
                // 传递数据
                EventBus.getDefault().postSticky(waterTikiDetail);
            }
            if (v.getId() == R.id.btn_store_detail) {
                // 跳转到店铺详情
                Intent intent = new Intent(context, StoreDetailActivity.class);
                context.startActivity(intent);
                // 传递数据
                StoreDetail storeDetail = new StoreDetail();
                storeDetail.setId(waterTikiDetail.getShopId());
                EventBus.getDefault().postSticky(storeDetail);
            }
            if (v.getId() == R.id.btn_goods_detail) {
                // 跳转到商品详情
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                context.startActivity(intent);
                // 传递数据
                Goods product = new Goods();
                product.setId(waterTikiDetail.getGoodsId());
                EventBus.getDefault().postSticky(product);
            }
            if (v.getId() == R.id.btn_go_pay) {
                goToPay();
            }
            if (v.getId() == R.id.btn_call_quick) {
                // 拨打电话
                Phone.call(context, waterTikiDetail.getShopPhone());
            }
            if (v.getId() == R.id.btn_tousu) {
                // 拨打投诉电话
                Phone.call(context,
                        LNTextUtil.isNotEmpty(Application.servicePhone) ? Application.servicePhone : context.getString(R.string._400));
            }
            if (v.getId() == R.id.btn_buy_again) {
                // 跳转到水票确定页
                Intent intent = new Intent(context, OrderConfirmActivity.class);
                context.startActivity(intent);
                EventBus.getDefault().postSticky(waterTikiDetail);
            }
            if (v.getId() == R.id.btn_send_water) {
                // 跳转到定水页
                Intent intent = new Intent(context, SendWaterNowActivity.class);
                context.startActivity(intent);
                // 传递数据
                MyWaterTiki myWaterTiki = new MyWaterTiki();
                myWaterTiki.setId(waterTikiDetail.getId());
                EventBus.getDefault().postSticky(myWaterTiki);
            }
            if (v.getId() == R.id.btn_refund) {
                Intent intent = new Intent(context, WaterTikiRefundActivity.class);
                context.startActivity(intent);
                // 传递数据
                EventBus.getDefault().postSticky(waterTikiDetail);
            }
        }
    };

    private void goToPay() {
        // Posting before the activity starts, the reverse of the other buttons, works just as well
        // because the event is sticky.
        EventBus.getDefault().postSticky(waterTikiDetail);
        Intent intent = new Intent(context, WaterTikiPaymentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Receives each successfully loaded detail, after the status texts have been updated.
     */
    public interface CallBack {
        void onDetailLoaded(WaterTikiDetail waterTiki);
    }
}
