/*
 * Payment screen for one order, driven by PaymentPresenter, which reports back through CallBack.
 * It calls back when the detail loads, on each payment outcome, when the countdown ends and when a
 * hong bao choice is needed. The root stays hidden until onDetailLoaded binds the presenter, so
 * the layout is never shown unbound. Outcomes that close the screen post a sticky RefreshOrderList
 * and then finish. Pending and failed payments only show a toast and leave the screen open. The
 * presenter is created in onCreate, follows the fragment's resume and pause, and is destroyed in
 * onDestroy.
 */
package com.zenlano.mall.order.ui;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseFragment;
import com.zenlano.app.dialog.LNCustomDialog;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentPaymentBinding;
import com.zenlano.mall.eventbus.RefreshOrderList;
import com.zenlano.mall.order.data.OrderDetails;
import com.zenlano.mall.order.presenter.PaymentPresenter;
import com.zenlano.mall.user.data.HongBao;

import java.util.List;

public class PaymentFragment extends BaseFragment<Application> implements PaymentPresenter.CallBack {

    private FragmentPaymentBinding binding;
    private PaymentPresenter presenter;

    @Override
    public CharSequence getFragmentNameCount() {
        return "支付订单";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new PaymentPresenter(getActivity(), this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is reused across view re-creation, but the toolbar below is set again on
        // every call.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, null, false);
        }
        setSupportActionBar(binding.toolbar);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until onDetailLoaded. The presenter is not bound yet at this point.
        binding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        presenter.onResume();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        presenter.onPause();
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    public void onDetailLoaded() {
        // The presenter is bound only once details exist, and only then is the view shown.
        binding.setPresenter(presenter);
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderUpdated(OrderDetails order) {
        // A single-button dialog. Both the button and dismissal post the refresh and finish, so
        // the screen closes however the dialog goes away.
        new LNCustomDialog()
                .setShowLeftButton(false)
                .setMessageRes(R.string.str_already_pay)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        RefreshOrderList.postRefreshSticky();
                        finish();
                    }
                })
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RefreshOrderList.postRefreshSticky();
                        finish();
                    }
                })
                .showIn(getChildFragmentManager());
    }

    @Override
    public void onCountDownEnd() {
        // Skips the dialog when the activity is already finishing.
        if (!getActivity().isFinishing()) {
            new LNCustomDialog()
                    .setShowLeftButton(false)
                    .setMessageRes(R.string.str_pay_time_out)
                    .setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            RefreshOrderList.postRefreshSticky();
                            finish();
                        }
                    })
                    .setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RefreshOrderList.postRefreshSticky();
                            finish();
                        }
                    })
                    .showIn(getChildFragmentManager());
            // Posted as soon as the dialog shows, as well as when it closes, so order lists
            // refresh while the dialog is still open.
            RefreshOrderList.postRefreshSticky();
        }
    }

    @Override
    public void onDetailLoadFailed() {
        finish();
    }

    @Override
    public void onPaid() {
        ToastManager.showToast(getActivity(), R.string.str_pay_success);
        // The open-activity check uses the name string "OrderDetailActivity". Tab 1 is selected
        // before the detail screen opens, and the detail screen opens only when none is already
        // open.
        if (!application.isActivityOpen("OrderDetailActivity")) {
            application.selectTab(1);
            openActivity(OrderDetailActivity.class);
        }
        RefreshOrderList.postRefreshSticky();
        finish();
    }

    @Override
    public void onPayPending() {
        ToastManager.showToast(getActivity(), R.string.str_pay_confirming);
    }

    @Override
    public void onPayCancelled() {
        ToastManager.showToast(getActivity(), R.string.str_pay_cancel);
        // Unlike onPaid, cancelling posts no list refresh. It selects tab 1 and closes.
        application.selectTab(1);
        finish();
    }

    @Override
    public void onPayFailed() {
        // The screen stays open, so the user can try paying again.
        ToastManager.showToast(getActivity(), R.string.str_pay_failed);
    }

    @Override
    public void showHongBaoList(List<HongBao> usable) {
        // The usable list travels as a sticky event. SelectUsableHongBaoFragment's sticky
        // subscriber consumes it once that fragment registers in onViewCreated.
        postStickyEvent(usable);
        new SelectUsableHongBaoFragment()
                .show(getChildFragmentManager(), "select");
    }

    @Override
    public void onPayTimeout() {
        // Both checks guard against a timeout callback that arrives after the fragment has lost or
        // is closing its activity.
        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {
                ToastManager.showToast(getActivity(), R.string.str_order_closed_cant_pay);
                RefreshOrderList.postRefreshSticky();
                finish();
            }
        }
    }
}
