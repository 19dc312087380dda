/*
 * Runs the payment screen for a water-ticket order. A sticky WaterTikiInterface event from
 * EventBus starts loadOrderDetails. The loaded OrderDetails reach the view through CallBack, a pay
 * countdown runs while status is 1, and HongBao entries are fetched and auto-selected. A click
 * either asks for Alipay order info right away or reloads the order first, then either posts the
 * selected HongBao ids to the server (handled by payCallback) or opens Alipay, whose results come
 * back through the OnPayCallBack methods. orderDetails, selectedHongBaos and the bound observable
 * fields are shared by all of these steps, and nearly every step needs orderDetails to be loaded
 * already.
 */
package com.zenlano.mall.watertiki.presenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.base.ProgressDialog;
import com.base.network.xutils.XUtils;
import com.base.util.DoubleUtil;
import com.base.util.ToastManager;
import com.zenlano.app.CountDownThread;
import com.zenlano.app.dialog.LNDialogManager;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.order.data.OrderDetails;
import com.zenlano.mall.order.net.OrderDetailManager;
import com.zenlano.mall.order.net.OrderManager;
import com.zenlano.mall.user.data.HongBao;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.net.HongBaoManager;
import com.zenlano.mall.watertiki.data.MyWaterTiki;
import com.zenlano.mall.watertiki.interfaces.WaterTikiInterface;

import java.util.ArrayList;
import java.util.List;

import mall.lianni.alipay.Alipay;
import mall.lianni.alipay.PayResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class WaterTikiPaymentPresenter extends BasePresenter implements Alipay.OnPayCallBack {
    private WaterTikiInterface waterTiki;
    private OrderDetails orderDetails;
    /**
     * Rewritten on every countdown tick by updateCountDownText while the order status is 1.
     */
    public ObservableField<String> countDown = new ObservableField<>();
    CountDownThread countDownThread;
    public ObservableField<String> statusText = new ObservableField<>();
    /**
     * Set from realPay each time order details load, on the first load and on reloads alike.
     */
    public ObservableDouble payPrice = new ObservableDouble();
    private boolean orderDetailLoading;
    HongBaoManager hongBaoManager;
    /**
     * 当前的红包
     */
    private List<HongBao> hongBaoList;

    /**
     * Replaced by the sticky HongBao events and by selectHongBaos, and cleared once the server
     * reports a bonus already applied, since realPay then already includes it.
     */
    private List<HongBao> selectedHongBaos = new ArrayList<>();

    /**
     * Stays true until reloadOrder. It decides whether a loaded order is only displayed or is
     * carried on into payment.
     */
    private boolean initialLoad = true;

    public WaterTikiPaymentPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    /**
     * Upper bound used by selectHongBaos. For example, a water quantity of 7 allows 2, 4 allows 0,
     * and 12 allows 4; with no ticket yet it returns 0.
     */
    public int getCanUseHongBaoCount() {
        if (waterTiki == null) {
            return 0;
        }
        if (waterTiki.getWaterQuantity() < 5) {
            return 0;
        }
        if (waterTiki.getWaterQuantity() < 10) {
            return 2;
        }
        return 4;
    }

    /**
     * Set only in onSuccess. Once set, a sticky WaterTikiInterface event arriving again no
     * longer reloads the order or shows a loading view.
     */
    private boolean payCompleted;

    @Subscribe(sticky = true)
    public void onWaterTikiRecieve(WaterTikiInterface waterTiki) {
        if (!payCompleted) {
            // Removes the sticky event both by class and by instance, so a later registration does
            // not deliver the same ticket again.
            EventBus.getDefault().removeStickyEvent(WaterTikiInterface.class);
            EventBus.getDefault().removeStickyEvent(waterTiki);
            this.waterTiki = waterTiki;
            loadOrderDetails();
            // Shown after the request starts; the load callbacks, or the payment steps they
            // trigger, hide it.
            ProgressDialog.showLoadingView(context);
        }
    }

    private CallBack callBack;

    @Subscribe(sticky = true)
    public void onHongBaoReceive(HongBao hongBao) {
        // A single pick replaces the whole selection. An entry with id 0 in first place is treated
        // by getDiscount and updateHongBaoDisplay as no HongBao chosen.
        EventBus.getDefault().removeStickyEvent(HongBao.class);
        selectedHongBaos.clear();
        selectedHongBaos.add(hongBao);
        updateHongBaoDisplay();
    }

    @Subscribe(sticky = true)
    public void onHongBaoReceives(List<HongBao> hongBaos) {
        // Receives list events. The selection is replaced wholesale rather than merged.
        EventBus.getDefault().removeStickyEvent(hongBaos);
        EventBus.getDefault().removeStickyEvent(List.class);
        selectedHongBaos.clear();
        selectedHongBaos.addAll(hongBaos);
        updateHongBaoDisplay();
    }

    /**
     * On the first load, this shows the order and sets up the countdown and HongBao state. On a
     * reload (initialLoad false, set by reloadOrder), it continues to payment if the order is still
     * awaiting payment, and otherwise treats it as paid.
     */
    private void loadOrderDetails() {
        orderDetailLoading = true;
        OrderDetailManager orderManager = new OrderDetailManager(new OrderDetailManager.OnGetOrderDetailListener() {
            @Override
            public void onOrderDetailLoaded(OrderDetails orderDetails) {
                WaterTikiPaymentPresenter.this.orderDetails = orderDetails;
                // Status text is taken from the fresh order on every load, so a reload also
                // refreshes it.
                statusText.set(MyWaterTiki.describeStatus(WaterTikiPaymentPresenter.this.orderDetails.getStatus()));
                payPrice.set(orderDetails.getRealPay());
                if (initialLoad) {
                    callBack.showOrder(WaterTikiPaymentPresenter.this.orderDetails, waterTiki);
                    refreshOrderState();
                } else {
                    // For status 1 the loading view stays up, because checkOrderStatus goes
                    // straight into a payment request whose own callbacks hide it.
                    if (WaterTikiPaymentPresenter.this.orderDetails.getStatus() != 1) {
                        ProgressDialog.hideLoadingView(context);
                    }
                    checkOrderStatus();
                }
            }

            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                ProgressDialog.hideLoadingView(context);
                ErrorManager.managerError(context, error, R.string.str_order_state_error);
                callBack.onError(error);
                orderDetailLoading = false;
            }

            @Override
            public void onFinished() {
                orderDetailLoading = false;
            }
        });
        // getOrderId is a String, so a non-numeric value throws NumberFormatException here before
        // any request is sent.
        orderManager.fetchOrderDetail(Long.parseLong(waterTiki.getOrderId()));
    }

    /**
     * Runs only after a reload. Status 1 means payment is still due. If the server has already
     * applied a bonus, or no HongBao row is shown, it goes straight to Alipay. Otherwise it uses
     * Alipay only when nothing is selected, and first posts the selection when something is.
     */
    private void checkOrderStatus() {
        if (orderDetails.getStatus() == 1) {
            //待支付
            if (orderDetails.getBonusesAmount() > 0 || !tipVisible.get()) {
                selectedHongBaos.clear();
                title.set(application.getString(R.string.str_already_use_hongbao) + LNTextUtil.formatAmount(orderDetails.getBonusesAmount()) + application.getString(R.string.str_yuan));
                requestAlipayPay();
            } else {
                if (selectedHongBaos.size() == 0) {
                    requestAlipayPay();
                } else payWithHongBao();
            }
        } else {
            //已支付
            ToastManager.showToast(context, R.string.str_already_pay);
            // Any status other than 1 is handled as paid here, including refunded or pending ones.
            onOrderPaid(orderDetails);
        }
    }

    /**
     * The orderDetails argument is not used; the view is handed the ticket only.
     */
    private void onOrderPaid(OrderDetails orderDetails) {
        callBack.onWaterTikiPaid(waterTiki);
    }

    /**
     * The result is handled by payCallback, whose onFinished hides the loading view on success and
     * on error.
     */
    private void payWithHongBao() {
        ProgressDialog.showLoadingView(context, null, null);
        RequestParams requestParams = new RequestParams(
                Api.buildSignedUrl(Api.userOrderInfo, User.getInstance().getUid(), orderDetails.getId())
        );
        // The JSON text is sent as a body parameter with an empty name.
        requestParams.addBodyParameter("", buildHongBaoParams());
        request = XUtils.send(requestParams, payCallback);
    }

    /**
     * Builds a JSON body with action use_bonus, payment alipay and a comma-joined id list. For
     * example, selected ids 12 and 34 give bonusids "12,34", and an empty selection gives an empty
     * string.
     */
    private String buildHongBaoParams() {
        JSONObject jsonBody = JSON.parseObject("{}");
        jsonBody.put("action", "use_bonus");
        String ids = "";
        for (int i = 0; i < selectedHongBaos.size(); i++) {
            ids += selectedHongBaos.get(i).getId();
            if (i < selectedHongBaos.size() - 1) ids += ",";
        }
        jsonBody.put("bonusids", ids);
        jsonBody.put("payment", "alipay");
        return jsonBody.toJSONString();
    }

    /**
     * Picks the view by status: 1 starts the countdown, 6 shows the refunded layout, and anything
     * else shows the pending layout. With no bonus applied yet it loads HongBao entries, whose
     * callbacks hide the loading view. Otherwise it shows the applied amount and hides the view
     * here.
     */
    private void refreshOrderState() {
        switch (orderDetails.getStatus()) {
            case 1:
                //待支付
                startCountDown();
                break;
            case 6:
                callBack.showRefundedOrder(orderDetails);
                break;
            default:
                callBack.showPendingOrder(orderDetails);
        }
        if (orderDetails.getBonusesAmount() <= 0)
            loadHongBaos();
        else {
            tipVisible.set(true);
            thirdPay.set(true);
            // Makes bound views call getThirdPayPrice again, which also recomputes thirdPay.
            notifyPropertyChanged(BR.thirdPayPrice);
            payPrice.set(orderDetails.getRealPay());
            title.set(application.getString(R.string.str_already_use_hongbao) + LNTextUtil.formatAmount(orderDetails.getBonusesAmount()) + application.getString(R.string.str_yuan));
            ProgressDialog.hideLoadingView(context);
        }
    }

    private void startCountDown() {
        if (countDownThread == null) {
            // Created once, from the server time and timeout of the first order that reaches here;
            // later calls reuse it.
            countDownThread = new CountDownThread(new CountDownThread.CountDownTickCallBack() {
                @Override
                public void onTick(long day, long hour, long minute, long second) {
                    // Ticks update the text only while the stored order is still awaiting payment,
                    // so a paid order stops changing it.
                    if (orderDetails.getStatus() == 1)
                        updateCountDownText(day, hour, minute, second);
                }

                @Override
                public void onFinish() {
                    ToastManager.showToast(context, R.string.str_order_pay_timeout);
                    // context must be an Activity, or this cast throws ClassCastException.
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            }, orderDetails.getServerTime(), orderDetails.getTimeout());
        }
        countDownThread.start();
    }

    /**
     * Leading zero units are dropped, and lower units always stay. For example, day 0, hour 1,
     * minute 5, second 9 gives the please text, then 1, the hour unit, 5, the minute unit, 9, the
     * second unit, and the timeout hint. With hour 0 only minutes and seconds appear, even when
     * minute is 0.
     */
    private void updateCountDownText(long day, long hour, long minute, long second) {
        StringBuilder textBuilder = new StringBuilder("");
        if (day > 0) {
            textBuilder.append(application.getString(R.string.str_please))
                    .append(day).append("天")
                    .append(hour).append(application.getString(R.string.str_hour))
                    .append(minute).append(application.getString(R.string.str_minute))
                    .append(second).append(application.getString(R.string.str_second))
                    .append(application.getString(R.string.str_time_out_hint));
        } else if (hour > 0) {
            textBuilder.append(application.getString(R.string.str_please))
                    .append(hour).append(application.getString(R.string.str_hour))
                    .append(minute).append(application.getString(R.string.str_minute))
                    .append(second).append(application.getString(R.string.str_second))
                    .append(application.getString(R.string.str_time_out_hint));
        } else {
            textBuilder.append(application.getString(R.string.str_please))
                    .append(minute).append(application.getString(R.string.str_minute))
                    .append(second).append(application.getString(R.string.str_second))
                    .append(application.getString(R.string.str_time_out_hint));
        }
        countDown.set(textBuilder.toString());
    }

    @Override
    public void destroy() {
        // Cancelling here keeps a late onFinish from finishing an Activity after the presenter is
        // gone.
        if (countDownThread != null) countDownThread.cancel();
        super.destroy();
    }

    /**
     * Implemented by the screen that shows the order. Every call is made from this presenter's
     * load and payment callbacks.
     */
    public interface CallBack {
        void showOrder(OrderDetails orderDetail, WaterTikiInterface waterTiki);

        void showOrderWithHongBaos(OrderDetails orderDetail, WaterTikiInterface waterTiki, List<HongBao> hongBaoList, List<HongBao> selectedHongBaos);

        void showPendingOrder(OrderDetails orderDetails);

        void onWaterTikiPaid(WaterTikiInterface waterTiki);

        void showRefundedOrder(OrderDetails orderDetails);

        void onPayCancelled();

        void onPayFailed();

        void onHongBaoUsed();

        void onError(Throwable ex);
    }

    /**
     * Clearing initialLoad makes the next result go through checkOrderStatus. Payment therefore
     * always uses the latest server status and amount.
     */
    private void reloadOrder() {
        initialLoad = false;
        ProgressDialog.showLoadingView(context);
        loadOrderDetails();
    }

    /**
     * Requires orderDetails to have loaded. An order with a bonus already applied skips the reload
     * and pays the remainder through Alipay.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (orderDetails.getBonusesAmount() > 0) {
                requestAlipayPay();
            } else reloadOrder();
        }
    };

    /**
     * Each successful response replaces the stored orderDetails with the order the server returns
     * after applying HongBao.
     */
    Callback.CommonCallback payCallback = new Callback.CommonCallback<String>() {

        @Override
        public void onSuccess(String result) {
            orderDetails = JSONObject.parseObject(result, OrderDetails.class);
            if (orderDetails != null) {
                switch (orderDetails.getStatus()) {
                    // Status 1 means the bonus was applied but a remainder is still due. The
                    // confirm dialog's button starts Alipay for it.
                    case 1:
                        //使用红包支付成功
                        LNDialogManager.createConfirmDialog(context,
                                application.getString(R.string.str_hongbao_use_success)
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestAlipayPay();
                                    }
                                });
                        if (orderDetails.getBonusesAmount() > 0) {
                            selectedHongBaos.clear();
                            title.set(application.getString(R.string.str_already_use_hongbao) + LNTextUtil.formatAmount(orderDetails.getBonusesAmount()) + application.getString(R.string.str_yuan));
                        }
                        // Drops the loaded list, since the chosen entries are now spent on the
                        // server.
                        hongBaoList = null;
                        callBack.onHongBaoUsed();
                        break;
                    case 2:
                    case 3:
                        //支付成功
                        ToastManager.showToast(context, R.string.str_pay_success);
                        onOrderPaid(orderDetails);
                        break;
                    // Any other status is reported as a failure, and the view is rebuilt from the
                    // returned order. That reloads HongBao entries if no bonus was applied.
                    default:
                        callBack.onPayFailed();
                        refreshOrderState();
                }

            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // No view callback is made here; onFinished still hides the loading view.
            ErrorManager.managerError(context, ex, R.string.str_pay_failed);
        }

        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {
            ProgressDialog.hideLoadingView(context);
        }
    };

    // 付款   ---- Start ----------------------------------------------------------------------------------------------------------------------

    public void payWithAlipay(Activity activity, String orderInfo, Alipay.OnPayCallBack callBack) {
        Alipay aliPay = Alipay.getInstance();
        aliPay.pay(activity, orderInfo, callBack);
    }

    /**
     * Fetches the order info string for this order id from the server, then opens Alipay with this
     * presenter as the result callback. The loading view is hidden once the pay call is made, or
     * on error.
     */
    private void requestAlipayPay() {
        ProgressDialog.showLoadingView(context);
        OrderManager.getAlipayOrderInfo(String.valueOf(orderDetails.getId()),
                new OrderManager.GetAlipayOrderInfoListener() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onInfoLoaded(String orderInfo) {
                        payWithAlipay((Activity) context, orderInfo, WaterTikiPaymentPresenter.this);
                        ProgressDialog.hideLoadingView(context);
                    }

                    @Override
                    public void onError(Throwable error) {
                        ErrorManager.managerError(context, error, "");
                        ProgressDialog.hideLoadingView(context);
                    }
                });
    }

    // 付款   ---- End ----------------------------------------------------------------------------------------------------------------------

    @Override
    public void onSuccess(PayResult result) {
        // Stops any later sticky ticket event from reloading the order over the paid state.
        payCompleted = true;
        callBack.onWaterTikiPaid(waterTiki);
    }

    @Override
    public void onFail(PayResult result) {
        ProgressDialog.hideLoadingView(context);
        callBack.onPayFailed();
    }

    @Override
    public void onConfirming(PayResult result) {
        ProgressDialog.hideLoadingView(context);
    }

    @Override
    public void onCancel(PayResult result) {
        ProgressDialog.hideLoadingView(context);
        callBack.onPayCancelled();
    }

    // ---- 红包 -----------------------------------

    public ObservableBoolean tipVisible = new ObservableBoolean(false);
    /**
     * Holds the HongBao row text: the amount already applied, a "-￥" discount, or the fixed text
     * shown when nothing is selected.
     */
    public ObservableField<String> title = new ObservableField<>();
    /**
     * True when part of the price must still be paid through a third party. getThirdPayPrice
     * rewrites it each time it is evaluated.
     */
    public ObservableBoolean thirdPay = new ObservableBoolean(false);

    /**
     * While the order awaits payment with HongBao already applied on the server, realPay is the
     * remainder. Otherwise the local discount is subtracted. For example, realPay 20 with discount
     * 19.995 leaves 0.005, which is under 0.01, so this returns 0 and thirdPay becomes false.
     */
    @Bindable
    public double getThirdPayPrice() {
        double thirdPayPrice = 0;
        if (orderDetails != null) {
            if (orderDetails.getStatus() == 1 && orderDetails.getBonusesAmount() > 0) {
                thirdPayPrice = orderDetails.getRealPay();
            } else {
                double p = DoubleUtil.sub(orderDetails.getRealPay(), getDiscount());
                if (p >= 0.01) {
                    // This getter has a side effect: each binding read sets thirdPay from the
                    // remainder.
                    thirdPay.set(true);
                } else {
                    thirdPay.set(false);
                }
                thirdPayPrice = p >= 0.01 ? p : 0;
            }
        }
        return thirdPayPrice;
    }

    /**
     * All type 2 amounts are added first, then each type 1 entry takes its share of whatever
     * remains, and other types are ignored. For example, realPay 100 with a type 2 of 10 and a
     * type 1 of 0.8 gives 10, then 10 + (100 - 10) * (1 - 0.8) = 28. A remainder under 0.01
     * returns realPay as the discount.
     */
    private double getDiscount() {
        double discount = 0;
        // An empty selection, or id 0 in first place, means no discount.
        if (selectedHongBaos.size() == 0 || selectedHongBaos.get(0).getId() == 0) return 0;

        for (HongBao hongBao : selectedHongBaos) {
            // Type 2 entries go first whatever their position in the list, so type 1 shares are
            // always taken from the price after fixed amounts.
            discount = hongBao.getType() == 2 ? DoubleUtil.add(Double.valueOf(discount), Double.valueOf(hongBao.getDiscount())).doubleValue() : discount;
        }
        for (HongBao hongBao : selectedHongBaos) {
            discount = hongBao.getType() == 1 ? DoubleUtil.add(discount, DoubleUtil.mul(DoubleUtil.sub(orderDetails.getRealPay(), discount), DoubleUtil.sub(1, hongBao.getDiscount()))) : discount;
        }

        discount = DoubleUtil.sub(orderDetails.getRealPay(), discount) >= 0.01 ? discount : orderDetails.getRealPay();
        return discount;
    }

    /**
     * Needs orderDetails when a real selection exists. The shown discount is capped at realPay,
     * and thirdPay is false when the discount covers the whole price.
     */
    private void updateHongBaoDisplay() {
        if (selectedHongBaos.size() != 0 && selectedHongBaos.get(0).getId() != 0) {
            double discount = getDiscount();
            title.set("-￥" + LNTextUtil.formatPrice(getDiscount() >= orderDetails.getRealPay() ? orderDetails.getRealPay() : discount));
            tipVisible.set(true);
            thirdPay.set(getDiscount() >= orderDetails.getRealPay() ? false : true);
        } else {
            thirdPay.set(true);
            title.set("不使用红包");
        }

        notifyPropertyChanged(BR.thirdPayPrice);
    }

    /**
     * Used when no HongBao entries are available or loading fails: the row is hidden and the full
     * price goes to the third party.
     */
    private void resetHongBao() {
        tipVisible.set(false);
        thirdPay.set(true);
        notifyPropertyChanged(BR.thirdPayPrice);
    }

    /**
     * The manager is created once and reused; each call requests entries for the current order id.
     * On success the view receives the list and the current selection. On error only the HongBao
     * state is reset and the loading view hidden.
     */
    private void loadHongBaos() {
        if (hongBaoManager == null) {
            hongBaoManager = new HongBaoManager(new HongBaoManager.GetHongBaoCallBack() {
                @Override
                public void onHongBaosLoaded(List<HongBao> hongBaos) {
                    hongBaoList = hongBaos;
                    // A null or empty list resets the row instead of auto-selecting.
                    if (hongBaos == null || hongBaos.size() == 0) {
                        resetHongBao();
                    } else {
                        selectHongBaos();
                        updateHongBaoDisplay();
                        hongBaoList = hongBaos;

                    }
                    ProgressDialog.hideLoadingView(context);
                    callBack.showOrderWithHongBaos(orderDetails, waterTiki, hongBaos, selectedHongBaos);
                }

                @Override
                public void onError(Throwable error, boolean isOnCallback) {
                    resetHongBao();
                    ProgressDialog.hideLoadingView(context);
                }

                @Override
                public void onFinish() {
                }
            });
        }
        hongBaoManager.loadAvailableHongBaos(String.valueOf(orderDetails.getId()));
    }

    /**
     * Takes the first allowed number of HongBao in server order. thirdPay here compares the
     * plain sum of their discount values with realPay; updateHongBaoDisplay then recomputes it
     * with getDiscount.
     */
    private void selectHongBaos() {
        double realPay = orderDetails.getRealPay();
        double discount = 0;
        selectedHongBaos.clear();
        // getCanUseHongBaoCount is read on every pass. For example, 6 entries and a water quantity
        // of 7 select the first 2.
        for (int i = 0; i < hongBaoList.size() && i < getCanUseHongBaoCount(); i++) {
            selectedHongBaos.add(hongBaoList.get(i));
            discount = DoubleUtil.add(discount, hongBaoList.get(i).getDiscount());
        }
        if (discount >= realPay) {
            thirdPay.set(false);
        } else thirdPay.set(true);
    }
}
