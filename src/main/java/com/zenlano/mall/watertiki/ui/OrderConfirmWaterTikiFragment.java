/*
 * Confirms the purchase of a WaterTiki. The presenter is bound to the layout and reports back
 * through CallBack. On submit, the fragment asks for confirmation, then shows a loading view and
 * submits the order. On success, a WaterTikiDetail built from the returned ids is posted sticky,
 * the payment screen opens, and the host finishes. A load error closes the screen.
 */
package com.zenlano.mall.watertiki.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.base.ProgressDialog;
import com.zenlano.app.BaseFragment;
import com.zenlano.app.dialog.LNCustomDialog;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentOrderConfirmWaterTikiBinding;
import com.zenlano.mall.store.data.WaterTiki;
import com.zenlano.mall.watertiki.data.WaterTikiDetail;
import com.zenlano.mall.watertiki.presenter.OrderConfirmWaterTikiPresenter;

public class OrderConfirmWaterTikiFragment extends BaseFragment implements
        OrderConfirmWaterTikiPresenter.CallBack {

    FragmentOrderConfirmWaterTikiBinding binding;
    OrderConfirmWaterTikiPresenter presenter;

    @Override
    public CharSequence getFragmentNameCount() {
        return "水票-确认订单";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate with the host activity, before any view exists. The binding receives
        // the presenter only in onViewCreated.
        presenter = new OrderConfirmWaterTikiPresenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept across view recreation, so it is inflated only once.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_order_confirm_water_tiki, null, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setPresenter(presenter);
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
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onSubmitClicked() {
        // Only the dialog's right button shows the loading view and submits the order.
        LNCustomDialog.from(getActivity())
                .setMessage("确定购买该水票？")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProgressDialog.showLoadingView(getActivity());
                        presenter.submitOrder();
                    }
                })
                .showSaved();
    }

    @Override
    public void onSubmitError(Throwable tr) {

    }

    @Override
    public void onLoadError(Throwable tr) {
        finish();
    }

    @Override
    public void onOrderSubmitted(WaterTiki waterTiki, String id, String tiki_id) {
        // tiki_id must be a decimal int string, or parseInt throws NumberFormatException. The new
        // detail carries only the order id, the ticket id and the water quantity.
        presenter.destroy();
        WaterTikiDetail tikiDetail = new WaterTikiDetail();
        tikiDetail.setOrderId(id);
        tikiDetail.setId(Integer.parseInt(tiki_id));
        tikiDetail.setWaterQuantity(waterTiki.getWaterQuantity());
        // Posted sticky before the payment activity starts, so that screen can still receive it
        // after it subscribes.
        postStickyEvent(tikiDetail);
        openActivity(WaterTikiPaymentActivity.class);
        finish();
    }
}
