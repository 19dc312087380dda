/*
 * Runs the payment screen for one order: a sticky OrderInterface supplies the order,
 * requestOrderDetail loads its detail, and updatePayView starts the pay countdown or reports the
 * status, then either loads the user's red packets or shows the discount already applied. The
 * packet with the largest saving is preselected and can be replaced through a sticky HongBao
 * event; getDiscount and getThirdPayPrice derive the remaining amount and needThirdPay from it.
 * Pressing pay reloads the detail with fromRefresh false, which leads to onOrderStatusLoaded: an
 * unpaid order with a selected packet first sends a use_bonus request and confirms it in a dialog,
 * then Alipay order info is fetched and Alipay launched. Results go out through CallBack and a
 * sticky order-list refresh.
 */
package com.zenlano.mall.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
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
import com.zenlano.mall.eventbus.RefreshOrderList;
import com.zenlano.mall.order.data.OrderDetails;
import com.zenlano.mall.order.interfaces.OrderInterface;
import com.zenlano.mall.order.net.OrderDetailManager;
import com.zenlano.mall.order.net.OrderManager;
import com.zenlano.mall.user.data.HongBao;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.net.HongBaoManager;

import java.text.MessageFormat;
import java.util.List;

import mall.lianni.alipay.Alipay;
import mall.lianni.alipay.PayResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PaymentPresenter extends BasePresenter implements CountDownThread.CountDownTickCallBack{

    /**
     * A HongBao with this id stands for no packet: applyHongBao labels it as not using one, and
     * useHongBao treats ids at or below it as none.
     */
    public final static int NO_HONGBAO_ID = 0;
    private CountDownThread countDownThread;
    private CallBack callBack;
    private OrderInterface orderInterface;
    public ObservableField<OrderDetails> orderDetail = new ObservableField<>();
    public ObservableField<String> countDownText = new ObservableField<>();
    public ObservableBoolean hasHongBao = new ObservableBoolean(false);
    /**
     * True while an amount remains to pay through Alipay after the packet saving; false once the
     * saving covers realPay.
     */
    public ObservableBoolean needThirdPay = new ObservableBoolean(false);
    public ObservableField<HongBao> selectedHongBao = new ObservableField<>();
    public ObservableField<String> hongBaoText = new ObservableField<>();
    /**
     * Packets offered for this order; null until loaded, and set back to null after a use_bonus
     * response with status 1.
     */
    private List<HongBao> hongBaoList;

    public PaymentPresenter(Context context, CallBack callBack){
        super(context);
        this.callBack = callBack;
    }

    public static interface CallBack{
        public void onOrderUpdated(OrderDetails details);
        public void onPayFailed();
        public void onPayTimeout();
        public void onDetailLoaded();
        public void onCountDownEnd();
        public void onDetailLoadFailed();
        public void onPaid();
        public void onPayPending();
        public void onPayCancelled();
        public void showHongBaoList(List<HongBao> list);
    }

    private void updatePayView(){
        // Status 1 starts the countdown, 6 reports a timeout, and any other status goes to
        // onOrderUpdated; the packet handling below runs for every status.
        switch(orderDetail.get().getStatus()){
            case 1: //待支付
                startCountDown();
                break;
            case 6://已关闭(未付款超时)
                callBack.onPayTimeout();
                break;
            default:
                callBack.onOrderUpdated(orderDetail.get());
                break;
        }

        // A positive mall discount means a packet is already applied to the order, so its amount
        // is shown instead of loading packets to choose from.
        if(orderDetail.get().getMallDiscount() <= 0){
            loadHongBaos();
        } else {
            hasHongBao.set(true);
            hongBaoText.set(application.getString(R.string.str_already_use_hongbao) + LNTextUtil.formatDouble(orderDetail.get().getMallDiscount()) + application.getString(R.string.str_yuan));
            needThirdPay.set(true);
        }
    }

    private void startCountDown(){
        if(countDownThread != null){
            countDownThread.cancel();
        }
        // Ticks and the end come back to this presenter's onTick and onFinish.
        countDownThread = new CountDownThread(this, orderDetail.get().getServerTime(), orderDetail.get().getTimeout());
        countDownThread.start();
    }

    @Override
    public void onFinish(){
        callBack.onCountDownEnd();
    }

    @Override
    public void onTick(long d, long h, long m, long s) {
        // The day count d is not part of the text; with zero hours only minutes and seconds
        // appear. E.g. (0, 0, 4, 30) gives the please-text, 4 minute 30 second, then the timeout
        // hint.
        if(h == 0){
            countDownText.set(application.getString(R.string.str_please) + m + application.getString(R.string.str_minute) + s + application.getString(R.string.str_second) + application.getString(R.string.str_time_out_hint));
        } else {
            countDownText.set(application.getString(R.string.str_please) + h + application.getString(R.string.str_hour) + m + application.getString(R.string.str_minute) + s + application.getString(R.string.str_second) + application.getString(R.string.str_time_out_hint));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventGetOrder(OrderInterface oi){
        // Only the first order is taken; orderInterface stays set, so later sticky events are
        // ignored.
        if(orderInterface == null){
            orderInterface = oi;
            requestOrderDetail(true);
        }
    }

    /**
     * True means a plain reload that rebuilds the view through updatePayView; false means the pay
     * button started the load and it continues into payment.
     */
    private boolean fromRefresh = true;
    /**
     * Set while a detail request runs so the pay and packet buttons ignore clicks; cleared in the
     * listener's onFinished.
     */
    private boolean requesting = false;

    public void requestOrderDetail(boolean refresh){
        // Logged out, nothing happens and requesting stays false.
        if(User.getInstance().isLogin()){
            requesting = true;
            fromRefresh = refresh;

            ProgressDialog.showLoadingView(context, null, null);

            if(orderDetailManager == null)
                orderDetailManager = new OrderDetailManager(orderDetailListener);
            // An earlier request still held in request is cancelled before the new one replaces
            // it.
            if(request != null) {
                request.cancel();
            }
            request = orderDetailManager.fetchOrderDetail(orderInterface.getId());
        }
    }

    OrderDetailManager orderDetailManager;
    OrderDetailManager.OnGetOrderDetailListener orderDetailListener = new OrderDetailManager.OnGetOrderDetailListener() {
        @Override
        public void onOrderDetailLoaded(OrderDetails bean) {

            // A pay-button load for an already shown order continues into onOrderStatusLoaded; the
            // first load or a refresh rebuilds the view instead.
            if(orderDetail.get() != null && !fromRefresh){
                orderDetail.set(bean);
                onOrderStatusLoaded();
                notifyPropertyChanged(BR.thirdPayPrice);
            } else {
                orderDetail.set(bean);
                updatePayView();
                callBack.onDetailLoaded();
            }
            // On the refresh path with no mall discount, loadHongBaos hides the loading view once
            // the packets arrive.
            if(orderDetail.get().getMallDiscount() > 0) {
                ProgressDialog.hideLoadingView(context);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            ErrorManager.managerError(context, ex, R.string.str_order_state_error);
            ProgressDialog.hideLoadingView(context);
            callBack.onDetailLoadFailed();
        }

        @Override
        public void onFinished() {
            requesting = false;
        }
    };

    @Bindable
    public double getThirdPayPrice(){
        double price = 0d;
        if(orderDetail.get().getStatus() == 1 && orderDetail.get().getMallDiscount() > 0){
            price = orderDetail.get().getRealPay();
        } else {
            price = DoubleUtil.sub(orderDetail.get().getRealPay(), getDiscount());
            if(price >= 0.01)
                needThirdPay.set(true);
            else
                needThirdPay.set(false);
            price = price >= 0.01 ? price : 0;
        }
        return price;
    }

    public View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!requesting){
                // The order is reloaded first so payment starts from its current server status.
                requestOrderDetail(false);
            }
        }
    };

    public View.OnClickListener hongBaoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!requesting){
                if(hongBaoList != null && hongBaoList.size() > 0)
                    callBack.showHongBaoList(hongBaoList);
            }
        }
    };

    private void onOrderStatusLoaded(){
        // Status 1 is still unpaid, so payment proceeds; any other status is treated as already
        // paid.
        if(orderDetail.get().getStatus() == 1){
            if(orderDetail.get().getMallDiscount() > 0){
                selectedHongBao.set(null);
                hongBaoText.set(application.getString(R.string.str_already_use_hongbao) + LNTextUtil.formatDouble(orderDetail.get().getMallDiscount()) + application.getString(R.string.str_yuan));
            }
            useHongBao();
        } else {
            ToastManager.showToast(context, R.string.str_already_pay);
            onPaySuccess();
        }
    }

    /**
     * Handles the use_bonus response, whose body is parsed as the updated OrderDetails.
     */
    Callback.CommonCallback payCallback = new Callback.CommonCallback<String>(){

        @Override
        public void onSuccess(String s) {
            orderDetail.set(JSONObject.parseObject(s, OrderDetails.class));
            if(orderDetail.get() != null){
                // Status 1 shows the packet-used dialog whose confirm starts the Alipay step;
                // statuses 2 and 5 count as paid; anything else is reported as pending and the
                // view rebuilt.
                switch (orderDetail.get().getStatus()){
                    case 1: //待支付
                        LNDialogManager.createConfirmDialog(context, application.getString(R.string.str_hongbao_use_success), new View.OnClickListener(){

                            @Override
                            public void onClick(View v) {
                                requestAlipayOrder();
                            }
                        });
                        if(orderDetail.get().getMallDiscount() > 0){
                            selectedHongBao.set(null);
                            hongBaoText.set(application.getString(R.string.str_already_use_hongbao) + LNTextUtil.formatDouble(orderDetail.get().getMallDiscount()) + application.getString(R.string.str_yuan));
                        }
                        // Dropping the list makes the packet button offer no further choice after
                        // a packet is used.
                        hongBaoList = null;
                        break;
                    case 2:
                    case 5:
                        ToastManager.showToast(context, R.string.str_pay_success);
                        onPaySuccess();
                        break;
                    default:
                        callBack.onPayPending();
                        updatePayView();
                        break;
                }
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            ErrorManager.managerError(context, ex, R.string.str_pay_failed);
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {

        }

        @Override
        public void onFinished() {
            // Hides the loading view shown by useHongBao, whatever the outcome.
            ProgressDialog.hideLoadingView(context);
        }
    };

    private void onPaySuccess(){
        RefreshOrderList.postRefreshSticky();
        callBack.onPaid();
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread.
     */
    @Subscribe(sticky = true)
    public void onHongBaoReceive(HongBao bean){
        // The sticky packet is removed so it is applied once and not delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(HongBao.class);
        selectedHongBao.set(bean);
        applyHongBao(bean);
    }

    private double getDiscount(){
        // Type 1 is a rate: saving = realPay from orderInterface × (1 − discount), e.g. 100 and
        // 0.8 give 20. Type 2 is a fixed amount used as is. Any other type, or no selection, gives
        // 0.
        return selectedHongBao.get() != null ?
                (selectedHongBao.get().getType() == 1 ?
                        DoubleUtil.mul(Double.valueOf(orderInterface.getRealPay()),
                                Double.valueOf(DoubleUtil.sub(Double.valueOf(1.0), Double.valueOf(selectedHongBao.get().getDiscount())))).doubleValue() :
                        (selectedHongBao.get().getType() == 2 ? selectedHongBao.get().getDiscount() : 0)) :
                0d;
    }

    private void applyHongBao(HongBao bean){
        // The type-1 label multiplies the rate by ten, e.g. 0.85 shows as 8.5 before the 折 label.
        if(bean.getId() == NO_HONGBAO_ID) {
            needThirdPay.set(true);
            hongBaoText.set("不使用红包");
        } else {
            if(selectedHongBao.get().getType() == 1)
                hongBaoText.set(LNTextUtil.formatDouble(selectedHongBao.get().getDiscount() * 10) + "折优惠红包");
            else if(selectedHongBao.get().getType() == 2)
                hongBaoText.set(LNTextUtil.formatDouble(selectedHongBao.get().getDiscount()) + "元优惠红包");
        }
        hasHongBao.set(true);
        // needThirdPay is recomputed from the saving against realPay, replacing the value set
        // above for the no-packet case.
        if(getDiscount() >= orderInterface.getRealPay())
            needThirdPay.set(false);
        else
            needThirdPay.set(true);
        // Makes data binding read getThirdPayPrice again.
        notifyPropertyChanged(BR.thirdPayPrice);
    }

    private void clearHongBao(){
        hasHongBao.set(false);
        needThirdPay.set(true);
        notifyPropertyChanged(BR.thirdPayPrice);
    }

    HongBaoManager hongBaoManager;

    private void loadHongBaos(){
        if(hongBaoManager == null) {
            hongBaoManager = new HongBaoManager(new HongBaoManager.GetHongBaoCallBack(){

                @Override
                public void onHongBaosLoaded(List<HongBao> list) {
                    if (list != null && list.size() != 0) {
                        selectBestHongBao(list);
                        hongBaoList = list;
                    } else {
                        clearHongBao();
                    }
                    ProgressDialog.hideLoadingView(context);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    clearHongBao();
                    ProgressDialog.hideLoadingView(context);
                }

                @Override
                public void onFinish() {
                }
            });
        }
        // The order id is sent as a string.
        hongBaoManager.loadAvailableHongBaos(orderInterface.getId() + "");
    }

    // Picks the red packet with the largest saving; on a tie the one with the later expire time wins.
    private void selectBestHongBao(List<HongBao> list){
        // Savings are compared against the detail's realPay; a packet must save more than 0 to be
        // picked, because maxDiscount starts at 0 and a tie needs an earlier pick. E.g. with
        // realPay 100, a type-1 packet at 0.9 and a type-2 packet of 10 both save 10, so the one
        // whose expire time compares later wins.
        double totalPrice = orderDetail.get().getRealPay();
        HongBao maxHongBao = null;
        double maxDiscount = 0.0;
        for(int i = 0; i < list.size(); i++) {
            HongBao bean = list.get(i);
            double discount = 0;
            if (bean.getType() == 1) {
                discount = DoubleUtil.mul(totalPrice, DoubleUtil.sub(1, bean.getDiscount()));
                if (discount > maxDiscount) {
                    maxDiscount = discount;
                    maxHongBao = bean;
                } else if (discount == maxDiscount) {
                    if (maxHongBao != null && maxHongBao.getExpire_time().compareTo(bean.getExpire_time()) < 0) {
                        maxDiscount = discount;
                        maxHongBao = bean;
                    }
                }
            } else {
                discount = bean.getDiscount();
                if (discount > maxDiscount) {
                    maxDiscount = discount;
                    maxHongBao = bean;
                } else if (discount == maxDiscount) {
                    if (maxHongBao != null && maxHongBao.getExpire_time().compareTo(bean.getExpire_time()) < 0) {
                        maxDiscount = discount;
                        maxHongBao = bean;
                    }
                }
            }
        }

        // This value is replaced right below by applyHongBao or clearHongBao.
        if (maxDiscount >= totalPrice)
            needThirdPay.set(false);
        else
            needThirdPay.set(true);

        if(maxHongBao != null) {
            selectedHongBao.set(maxHongBao);
            applyHongBao(maxHongBao);
        } else {
            clearHongBao();
        }
    }

    private void useHongBao(){
        // No packet, or an id at or below the no-packet id, goes straight to Alipay; otherwise the
        // packet is first applied to the order on the server.
        if(selectedHongBao.get() == null || selectedHongBao.get().getId() <= NO_HONGBAO_ID){
            requestAlipayOrder();
        } else {
            ProgressDialog.showLoadingView(context, null, null);

            RequestParams params = new RequestParams(Api.toFullUrl(MessageFormat.format(Api.userOrderInfo, User.getInstance().getUid() + "",
                    orderDetail.get().getId() + "")));
            // The JSON is sent as a body parameter with an empty name.
            params.addBodyParameter("", buildUseBonusJson());
            request = XUtils.send(params, payCallback);
        }
    }

    private String buildUseBonusJson(){
        JSONObject object = JSON.parseObject("{}");
        object.put("action", "use_bonus");
        // Only the one selected packet id is sent.
        object.put("bonusids", selectedHongBao.get().getId());
        object.put("payment", "alipay");
        return object.toJSONString();
    }

    private void requestAlipayOrder(){
        ProgressDialog.showLoadingView(context);
        OrderManager.getAlipayOrderInfo(String.valueOf(orderDetail.get().getId()), new OrderManager.GetAlipayOrderInfoListener(){

            @Override
            public void onInfoLoaded(String info) {
                // The info string from the server is passed to Alipay unchanged.
                payWithAlipay(info);
                ProgressDialog.hideLoadingView(context);
            }

            @Override
            public void onError(Throwable ex) {
                ErrorManager.managerError(context, ex, "");
                ProgressDialog.hideLoadingView(context);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void payWithAlipay(final String param){
        // context must be an Activity, or the cast fails.
        Alipay.getInstance().pay((Activity) context, param, new Alipay.OnPayCallBack() {
            @Override
            public void onSuccess(PayResult result) {
                onPaySuccess();
            }

            @Override
            public void onConfirming(PayResult result) {
                callBack.onPayPending();
                // A payment still being confirmed triggers a plain reload so the screen shows the
                // status the server reports.
                requestOrderDetail(true);
                RefreshOrderList.postRefreshSticky();
            }

            @Override
            public void onCancel(PayResult result) {
                callBack.onPayCancelled();
                RefreshOrderList.postRefreshSticky();
            }

            @Override
            public void onFail(PayResult result) {
                callBack.onPayFailed();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        if(countDownThread != null){
            countDownThread.cancel();
            countDownThread = null;
        }
        // Removes the sticky order so a later payment screen does not receive this one.
        EventBus.getDefault().removeStickyEvent(OrderInterface.class);
    }

}
