/*
 * Asks the user to confirm receipt of an order and sends the confirmation. The order arrives as a
 * sticky OrderList EventBus event, delivered while the dialog is registered between onResume and
 * onPause. The right button sends a signed PUT carrying the user id and order id and shows a
 * loading view. On success the dialog hides the loading view, posts a sticky order-list refresh,
 * shows a toast and dismisses. On error it hides the loading view, reports through ErrorManager
 * with a receive-failed message and dismisses. The left button only dismisses.
 */
package com.zenlano.mall.store.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.base.BaseDialogFragment;
import com.base.base.ProgressDialog;
import com.base.network.xutils.XUtils;
import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.DialogAlertBaseBinding;
import com.zenlano.mall.eventbus.RefreshOrderList;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.user.data.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class OrderReceiveFragmentDialog extends BaseDialogFragment<Application> {

    /**
     * The argument bundle is empty; the order comes through EventBus, not arguments.
     */
    public static OrderReceiveFragmentDialog newInstance() {
        Bundle args = new Bundle();
        OrderReceiveFragmentDialog fragmentDialog = new OrderReceiveFragmentDialog();
        fragmentDialog.setArguments(args);
        return fragmentDialog;
    }

    DialogAlertBaseBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once without a parent and reused if the view is recreated.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_alert_base, null, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setOnLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the loading view appears, and both the success and
                // error callbacks hide it again.
                receiveOrder();
                ProgressDialog.showLoadingView(getActivity());
            }
        });
        binding.title.setText(getString(R.string.str_notice));
        binding.setTitleVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here delivers any pending sticky OrderList as soon as the dialog resumes,
        // after onViewCreated, so binding already exists for the message.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause stops delivery while the dialog is hidden; the sticky event stays
        // and is delivered again on the next resume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sticky OrderList is kept through a configuration change so the recreated dialog
        // receives it again.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            EventBus.getDefault().removeStickyEvent(OrderList.class);
        }
    }

    private void receiveOrder() {
        // The signed URL is built from the user id and the order stored by
        // onOrderInterfaceReceive, so that event must have been delivered before the right button
        // is clicked.
        RequestParams params = new RequestParams(Api.buildSignedUrl(Api.userOrderReceive, User.getInstance().getUid(), selectedOrder.getId()));
        XUtils.put(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ProgressDialog.hideLoadingView(getActivity());
                // Posted sticky so order lists that subscribe later still learn that they must
                // refresh.
                RefreshOrderList.postRefreshSticky();
                ToastManager.showToast(getActivity(), R.string.str_receive_order_success);
                dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ProgressDialog.hideLoadingView(getActivity());
                ErrorManager.managerError(getActivity(), ex, R.string.str_receive_order_failed);
                dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private OrderList selectedOrder;

    /**
     * No threadMode is given, so EventBus's default posting-thread delivery applies.
     */
    @Subscribe(sticky = true)
    public void onOrderInterfaceReceive(com.zenlano.mall.order.data.OrderList selectedOrderList) {
        selectedOrder = selectedOrderList;
        binding.message.setText("您确定要确认收货？");
    }
}
