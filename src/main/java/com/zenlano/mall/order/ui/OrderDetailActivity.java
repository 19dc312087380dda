/*
 * Shows one order's details through OrderdetailPresenter, forwarding resume, pause and destroy to
 * it. Nothing is bound until the presenter calls onDetailLoaded, which fills the header and two
 * lists, one for goods and one for logs. A pay timeout closes the screen for some statuses. The
 * static handleOrderAction is a shared dispatcher for order buttons: it republishes the order as a
 * sticky event and then calls, opens a screen, shows a dialog or closes the order.
 */
package com.zenlano.mall.order.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.base.base.ProgressDialog;
import com.base.databinding.DataBindingAdapter;
import com.base.util.Phone;
import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.dialog.LNCustomDialog;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityOrderDetailBinding;
import com.zenlano.mall.eventbus.RefreshOrderList;
import com.zenlano.mall.order.data.OrderDetails;
import com.zenlano.mall.order.interfaces.OrderInterface;
import com.zenlano.mall.order.net.OrderManager;
import com.zenlano.mall.order.presenter.OrderdetailPresenter;
import com.zenlano.mall.store.ui.OrderReceiveFragmentDialog;
import com.zenlano.mall.store.ui.StoreDetailActivity;
import com.zenlano.mall.watertiki.ui.SendWaterNowActivity;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity<Application> implements OrderdetailPresenter.CallBack {
    ActivityOrderDetailBinding binding;
    OrderdetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        binding.setIsDetail(true);
        setSupportActionBar(R.id.toolbar);
        // Only the presenter is created here. All data binding waits for its onDetailLoaded
        // callback.
        presenter = new OrderdetailPresenter(this, this);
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
    public CharSequence getActivityName() {
        return "订单详情";
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    public void onPayTimeout(OrderDetails orderDetails) {
        // Status 1 shows the pay-timeout toast and status 4 the confirm-timeout toast, and both
        // close the screen. Every other status leaves it open.
        switch (orderDetails.getStatus()) {
            case 1:
                ToastManager.showToast(this, R.string.str_order_pay_timeout);
                finish();
                break;
            case 4:
                ToastManager.showToast(this, R.string.str_queren_timeout);
                finish();
                break;
            default:
                break;
        }
        // This is posted for every status, so the order lists refresh even when this screen stays
        // open.
        RefreshOrderList.postRefreshSticky();
    }

    @Override
    public void onDetailLoadFailed() {

    }

    @Override
    public void onDetailLoaded(OrderDetails orderDetails) {
        // The presenter is bound only once details exist. The header reads presenter.orderDetail,
        // while both lists read the argument.
        binding.setPresenter(presenter);
        binding.setOrderDetail(presenter.orderDetail.get());
        // Separate adapters feed the goods and log RecyclerViews, each binding its item layout
        // through its own BR variable.
        DataBindingAdapter adapter = new DataBindingAdapter<>(R.layout.item_order_detail_goods, BR.goods, null);
        adapter.setItems(orderDetails.getGoods(), 1);
        binding.recyclerViewOrderDetailGoods.setAdapter(adapter);
        DataBindingAdapter logAdapter = new DataBindingAdapter<>(R.layout.item_order_detail_log, BR.log, null);
        logAdapter.setItems(orderDetails.getLogs(), 1);
        binding.recyclerViewOrderDetailLog.setAdapter(logAdapter);
        // This applies pending bindings now rather than on the next frame, so the views show the
        // new detail at once.
        binding.executePendingBindings();
    }

    @Override
    public void onConfirmClicked() {
        startActivity(new Intent(this, StoreDetailActivity.class));
    }

    /**
     * Usable from any Context. Clearing the sticky OrderDetails and posting this order as a sticky
     * event first means the next screen picks up this order rather than a stale one;
     * RefundPresenter.onOrderInterfaceReceive is one sticky subscriber that takes it this way.
     * Cases that only call, show a dialog or close the order leave intent null and start no
     * activity.
     */
    public static void handleOrderAction(final Context context, final OrderInterface orderInterface, int viewId) {
        EventBus.getDefault().removeStickyEvent(OrderDetails.class);
        // The order is posted for every view id, including the call cases that open no screen.
        EventBus.getDefault().postSticky(orderInterface);
        Intent intent = null;
        switch (viewId) {
            case R.id.btn_call_quick:
                Phone.call(context, orderInterface.getShopContact());
                break;
            case R.id.btn_go_pay:
                intent = new Intent(context, PaymentActivity.class);
                break;
            case R.id.btn_buy_again:
                // An order whose payment equals 4 is reordered through SendWaterNowActivity. Any
                // other goes to StoreDetailActivity.
                if (orderInterface.getPayment() == 4) {
                    intent = new Intent(context, SendWaterNowActivity.class);
                } else {
                    intent = new Intent(context, StoreDetailActivity.class);
                }
                break;
            // The complaint call goes to the application-wide service number, not the shop
            // contact.
            case R.id.btn_tousu:
                Phone.call(context, Application.servicePhone);
                break;
            case R.id.btn_confirm_get_product:
                // The receive dialog needs a support FragmentManager, so with any other kind of
                // Context this button does nothing.
                if (context instanceof AppCompatActivity) {
                    OrderReceiveFragmentDialog.newInstance().show(((AppCompatActivity) context).getSupportFragmentManager(), "OrderReceiveFragmentDialog");
                }
                break;
            case R.id.btn_go_comment:
                intent = new Intent(context, CommitCommentActivity.class);
                break;
            case R.id.btn_close_order:
                // The order is closed only after the dialog's right button is pressed.
                LNCustomDialog.from(context).setMessage("确认关闭该订单？")
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProgressDialog.showLoadingView((Context) context);
                                // The order id is sent as a string. Success and failure both hide
                                // the loading view and post a refresh, so the list reflects the
                                // server either way.
                                OrderManager.closeOrder(String.valueOf(orderInterface.getId()), new OrderManager.OnCloseOrderListener() {
                                    @Override
                                    public void onCloseSuccess() {
                                        ProgressDialog.hideLoadingView((Context) context);
                                        ToastManager.showToastText(context, "订单已关闭");
                                        RefreshOrderList.postRefreshSticky();
                                    }

                                    @Override
                                    public void onFinished() {
                                    }

                                    @Override
                                    public void onError(Throwable e1, boolean b) {
                                        ProgressDialog.hideLoadingView((Context) context);
                                        ErrorManager.managerError(context, e1, "关闭订单失败请重试");
                                        RefreshOrderList.postRefreshSticky();
                                    }
                                });
                            }
                        }).showSaved();
                break;
            case R.id.btn_refund:
                intent = new Intent(context, RefundActivity.class);
                break;
            // Any view id not matched above opens this detail screen, which takes the order posted
            // earlier.
            default:
                intent = new Intent(context, OrderDetailActivity.class);
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }

    }
}
