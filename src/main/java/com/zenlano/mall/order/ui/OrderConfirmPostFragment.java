/*
 * One of the two order-confirmation tabs. It creates an OrderConfirmPresenter with argument 1 (the
 * ziti tab passes 2) and binds it to a layout that is inflated only once. The presenter is resumed
 * and paused when the tab is shown or hidden. The presenter's callbacks open a single-day picker
 * bounded by the store's opening times, move to payment once an order is created, or close the
 * confirmation screens after payment.
 */
package com.zenlano.mall.order.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseFragment;
import com.zenlano.app.util.DatePickHelper;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentOrderConfirmPostBinding;
import com.zenlano.mall.eventbus.RefreshOrderList;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.order.presenter.OrderConfirmPresenter;
import com.zenlano.mall.store.data.StoreDetail;

public class OrderConfirmPostFragment extends BaseFragment<Application> implements OrderConfirmPresenter.CallBack {
    OrderConfirmPresenter presenter;
    FragmentOrderConfirmPostBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null guard keeps an existing presenter if onCreate runs again on the same instance.
        if (presenter == null)
            presenter = new OrderConfirmPresenter(getActivity(), this, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives view recreation, so later calls return the same root. It is
        // inflated with no parent because the fragment manager attaches the returned view.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_confirm_post, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached once the view exists, which is also when a kept binding is
        // reused.
        binding.setOrderConfirmPresenter(presenter);
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        presenter.onResume();
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onStoreNavigate(StoreDetail storeDetail) {
        // The chosen day is reported to the presenter, which is passed in as the picker's
        // listener.
        DatePickHelper.create().showSingleDay(binding.getRoot(), storeDetail.getOpenStime(), storeDetail.getOpenEtime(), presenter);
    }

    @Override
    public void onStoreCall(StoreDetail storeDetail) {

    }

    @Override
    public void onOrderFailed() {

    }

    @Override
    public void onOrderSuccess() {

    }

    @Override
    public void onOrderCreated(OrderList orderList) {
        // This tab finishes before opening PaymentActivity, while the ziti tab starts the activity
        // first.
        finish();
        openActivity(PaymentActivity.class);

    }

    @Override
    public void onOrderPaid(OrderList orderList) {
        // finishActivities(1) runs first, then the order lists are refreshed, a waiting message is
        // shown, and this screen finishes.
        application.finishActivities(1);
        RefreshOrderList.postRefreshSticky();
        ToastManager.showToast(getActivity(), R.string.str_order_confirm_wait);
        finish();
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "确认订单-配送子页面";
    }
}
