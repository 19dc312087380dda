/*
 * The second order-confirmation tab, paired with OrderConfirmPostFragment in OrderConfirmActivity.
 * It differs by passing 2 to OrderConfirmPresenter, by using its own layout, and by answering
 * onStoreCall with a week picker where the post tab answers onStoreNavigate with a single-day
 * picker. Its presenter follows tab visibility rather than the activity lifecycle. The presenter's
 * callbacks lead to payment after an order is created, or close the confirmation screens once it
 * is paid.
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
import com.zenlano.mall.databinding.FragmentOrderConfirmZitiBinding;
import com.zenlano.mall.eventbus.RefreshOrderList;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.order.presenter.OrderConfirmPresenter;
import com.zenlano.mall.store.data.StoreDetail;

public class OrderConfirmZiTiFragment extends BaseFragment<Application> implements OrderConfirmPresenter.CallBack {

    OrderConfirmPresenter presenter;
    FragmentOrderConfirmZitiBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null guard keeps the existing presenter if onCreate runs again on this instance.
        if (presenter == null) {
            presenter = new OrderConfirmPresenter(getActivity(), this, 2);
        }
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once without a parent and reused, so a recreated view returns
        // the same root.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_confirm_ziti, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setOrderConfirmPresenter(presenter);
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // onFragmentShow and onFragmentHide drive the presenter's resume and pause, not the
        // activity's lifecycle.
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

    }

    @Override
    public void onStoreCall(StoreDetail storeDetail) {
        // The week picker is bounded by the store's opening start and end times and reports its
        // choice to the presenter.
        DatePickHelper.create().showWeek(binding.getRoot(), storeDetail.getOpenStime(), storeDetail.getOpenEtime(), presenter);

    }

    @Override
    public void onOrderFailed() {

    }

    @Override
    public void onOrderSuccess() {

    }

    @Override
    public void onOrderCreated(OrderList orderList) {
        // PaymentActivity is started while this screen is still alive, and only then does the
        // screen finish.
        openActivity(PaymentActivity.class);
        finish();
    }

    @Override
    public void onOrderPaid(OrderList orderList) {
        // This matches the post tab: finishActivities(1), an order-list refresh, a waiting toast,
        // then finish.
        application.finishActivities(1);
        RefreshOrderList.postRefreshSticky();
        ToastManager.showToast(getActivity(), R.string.str_order_confirm_wait);
        finish();
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "确认订单-自提子页面";
    }
}
