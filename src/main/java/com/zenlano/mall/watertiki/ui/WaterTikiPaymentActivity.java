/*
 * Pays for a WaterTiki order. The presenter loads the order and reports its state through
 * CallBack. A payable order is bound to the layout, and one with usable HongBao entries also gets
 * a MultiSelectUsableHongBaoFragment. Already-paid, refunded or failed orders end the screen after
 * posting sticky refresh events for the order and ticket lists. After payment, the paid item is
 * posted sticky and the ticket list and detail screens are opened.
 */
package com.zenlano.mall.watertiki.ui;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.base.util.ToastManager;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.dialog.LNCustomDialog;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityWaterTikiPaymentBinding;
import com.zenlano.mall.eventbus.RefreshOrderList;
import com.zenlano.mall.eventbus.RefreshWaterTikiList;
import com.zenlano.mall.order.data.OrderDetails;
import com.zenlano.mall.user.data.HongBao;
import com.zenlano.mall.watertiki.interfaces.WaterTikiInterface;
import com.zenlano.mall.watertiki.presenter.WaterTikiPaymentPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaterTikiPaymentActivity extends BaseActivity implements WaterTikiPaymentPresenter.CallBack {

    ActivityWaterTikiPaymentBinding binding;
    WaterTikiPaymentPresenter presenter;

    /**
     * Created only when the order has at least one usable entry.
     */
    MultiSelectUsableHongBaoFragment hongBaoFragment;

    @Override
    public CharSequence getActivityName() {
        return "支付订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_water_tiki_payment);
        presenter = new WaterTikiPaymentPresenter(this, this);
        binding.setPresenter(presenter);

        setSupportActionBar(R.id.toolbar);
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
    public void onPayFailed() {

    }

    @Override
    public void onWaterTikiPaid(WaterTikiInterface item) {
        presenter.onPause();
        ToastManager.showToast(this, R.string.str_pay_success);
        // Posting the item sticky lets a screen opened afterwards receive it once it subscribes.
        // The list screen is opened before the detail screen.
        EventBus.getDefault().postSticky(item);
        RefreshWaterTikiList.postRefreshSticky();
        RefreshOrderList.postRefreshSticky();
        openActivity(MyWaterTikiListActivity.class);
        openActivity(WaterTikiDetailActivity.class);
        finish();
    }

    @Override
    public void onPayCancelled() {
        ToastManager.showToast(this, R.string.str_pay_cancel);
    }

    @Override
    public void onError(Throwable tr) {
        // Finishes first, then posts refresh events for both lists.
        finish();
        RefreshOrderList.postRefreshSticky();
        RefreshWaterTikiList.postRefreshSticky();
    }

    @Override
    public void showOrder(OrderDetails orderDetails, WaterTikiInterface item) {
        binding.setOrderDetail(orderDetails);
    }

    @Override
    public void showPendingOrder(OrderDetails orderDetails) {
        // A dialog with one button. Both the button and dismissal post the refresh events and
        // finish the screen.
        new LNCustomDialog()
                .setShowLeftButton(false)
                .setMessageRes(R.string.str_already_pay)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        RefreshOrderList.postRefreshSticky();
                        RefreshWaterTikiList.postRefreshSticky();
                        finish();
                    }
                })
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RefreshOrderList.postRefreshSticky();
                        RefreshWaterTikiList.postRefreshSticky();
                        finish();
                    }
                })
                .showIn(this.getSupportFragmentManager());
    }

    @Override
    public void showOrderWithHongBaos(OrderDetails orderDetails, WaterTikiInterface item,
                                      List<HongBao> hongBaos, List<HongBao> selectedHongBaoList) {
        // A null or empty list leaves the frame without a fragment.
        if (hongBaos != null && hongBaos.size() > 0) {
            hongBaoFragment = new MultiSelectUsableHongBaoFragment();

            // Filled before the fragment is added, so its rows bind as checked.
            hongBaoFragment.selectedHongBaos.addAll(selectedHongBaoList);
            // The static fields are set before commit because the fragment reads usableHongBaos in
            // onViewCreated, which runs only after the transaction executes. The limit comes from
            // the presenter, and a limit of 0 blocks all selection.
            MultiSelectUsableHongBaoFragment.usableHongBaos = hongBaos;

            MultiSelectUsableHongBaoFragment.maxUsableHongBaoCount = presenter
                    .getCanUseHongBaoCount();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frame_hongbao, hongBaoFragment);
            transaction.commit();
        }
    }

    @Override
    public void showRefundedOrder(OrderDetails orderDetails) {
        // Does nothing when the screen is already finishing, so a repeated call shows no second
        // toast and posts no second pair of events.
        if (!isFinishing()) {
            ToastManager.showToast(this, R.string.str_order_closed_cant_pay);
            RefreshOrderList.postRefreshSticky();
            RefreshWaterTikiList.postRefreshSticky();
            finish();
        }
    }

    @Override
    public void onHongBaoUsed() {
        // Hides the frame that holds the selection fragment.
        binding.frameHongbao.setVisibility(View.GONE);
    }
}
