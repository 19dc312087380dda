/*
 * Backs the water-ticket order-confirm screen. A sticky WaterTikiInfoInterface event starts the
 * load: the ticket is fetched from the shop, then the user's default address. A loading view stays
 * up until that chain ends or fails. A sticky Address event from the address screens can replace
 * the address at any time. Submitting is split in two steps: the submit button only checks that an
 * address is set and asks the callback. submitOrder then sends the purchase and posts a sticky
 * refresh for the ticket list.
 */
package com.zenlano.mall.watertiki.presenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.base.base.ProgressDialog;
import com.base.util.Log;
import com.base.util.ToastManager;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.AddressManager;
import com.zenlano.mall.R;
import com.zenlano.mall.eventbus.RefreshWaterTikiList;
import com.zenlano.mall.store.data.WaterTiki;
import com.zenlano.mall.user.data.Address;
import com.zenlano.mall.user.ui.EditAddressActivity;
import com.zenlano.mall.user.ui.SelectAddressActivity;
import com.zenlano.mall.watertiki.manager.WaterTikiInfoInterface;
import com.zenlano.mall.watertiki.net.WaterTikiNetManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 水票订单确认展示器
 */
public class OrderConfirmWaterTikiPresenter extends BasePresenter {
    /**
     * Keeps the incoming event so its original price can be copied onto the fetched ticket.
     */
    private WaterTikiInfoInterface waterTikiInfo;
    public ObservableField<WaterTiki> waterTiki = new ObservableField<>();
    public ObservableField<Address> address = new ObservableField<>();
    // 回调
    private CallBack callBack = null;

    public interface CallBack {
        void onOrderSubmitted(WaterTiki waterTiki, String oid, String watikiId);

        void onSubmitClicked();

        void onSubmitError(Throwable ex);

        void onLoadError(Throwable ex);
    }

    public OrderConfirmWaterTikiPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    /**
     * Removes the event both by type and by instance, so it is not delivered again to this or any
     * later subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWaterTikiReceive(WaterTikiInfoInterface waterTiki) {
        EventBus.getDefault().removeStickyEvent(WaterTikiInfoInterface.class);
        EventBus.getDefault().removeStickyEvent(waterTiki);
        // The ticket is loaded only once; a repeated event after the ticket is set is dropped.
        if (this.waterTiki.get() == null) {
            waterTikiInfo = waterTiki;
            ProgressDialog.showLoadingView(context);
            loadWaterTiki(waterTiki);
        }
    }

    private void loadWaterTiki(WaterTikiInfoInterface wtii) {
        WaterTikiNetManager.getWaterTikiInfo(wtii.getShopId(), wtii.getWatikiId(), new WaterTikiNetManager.GetWaterTikiInfoListener() {
            @Override
            public void onInfoLoaded(WaterTiki waterTiki) {
                // Only when the event object is itself a WaterTiki is its original price copied
                // onto the fetched ticket.
                if (waterTikiInfo instanceof WaterTiki) {
                    waterTiki.setOriginalPrice(((WaterTiki) waterTikiInfo).getOriginalPrice());
                }
                OrderConfirmWaterTikiPresenter.this.waterTiki.set(waterTiki);
                // The address is loaded only after the ticket arrives, so the loading view shown
                // on receipt stays up across both requests.
                loadDefaultAddress();
            }

            @Override
            public void onError(Throwable ex) {
                ErrorManager.managerError(context, ex, R.string.str_water_tiki_status_error);
                if (callBack != null) {
                    callBack.onLoadError(ex);
                }
                ProgressDialog.hideLoadingView(context);
            }

            // Nothing is done here; the loading view is hidden on the error path above or after
            // the address load.
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Either outcome hides the loading view; on error the address stays empty, so the submit
     * button will only show a toast.
     */
    private void loadDefaultAddress() {
        AddressManager.getDefaultAddress(new AddressManager.GetDefaultAddressCallBack() {
            @Override
            public void onSuccess(Address address) {
                OrderConfirmWaterTikiPresenter.this.address.set(address);
                ProgressDialog.hideLoadingView(context);
            }

            @Override
            public void onError() {
                ProgressDialog.hideLoadingView(context);
            }
        });
    }

    /**
     * An address chosen or created on another screen replaces the current one, whether or not the
     * default had loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAddressReceive(Address address) {
        EventBus.getDefault().removeStickyEvent(Address.class);
        this.address.set(address);
        Log.d("OrderConfirmWaterTikiPresenter", "onAddressReceive");
    }

    public View.OnClickListener addressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The add-address button opens the editor; any other view wired to this listener opens
            // the address picker.
            if (v.getId() == R.id.btn_add_address) {
                Intent intent = new Intent(context, EditAddressActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, SelectAddressActivity.class);
                context.startActivity(intent);
            }
        }
    };

    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (address.get() == null) {
                ToastManager.showToast(context, R.string.str_please_select_address);
            } else {
                callBack.onSubmitClicked();
            }
        }
    };

    /**
     * Preconditions: the ticket and the address are both set; either one missing makes this call
     * fail.
     */
    public void submitOrder() {
        request = WaterTikiNetManager.submitWaterTikiOrder(waterTiki.get(), String.valueOf(address.get().getId()),
                new WaterTikiNetManager.SubmitWaterTikiOrderConfirmListener() {
                    @Override
                    public void onSubmitted(String orderId, String buyerWatikiId) {
                        // The callback runs only when an order id came back, but the list refresh
                        // is posted in every success case.
                        if (LNTextUtil.isNotEmpty(orderId)) {
                            callBack.onOrderSubmitted(waterTiki.get(), orderId, buyerWatikiId);
                        }
                        // Sticky, so the my-tickets list refreshes when it next subscribes.
                        RefreshWaterTikiList.postRefreshSticky();
                        ProgressDialog.hideLoadingView(context);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        ProgressDialog.hideLoadingView(context);
                        ErrorManager.managerError(context, ex, R.string.str_water_tiki_status_error);
                        callBack.onSubmitError(ex);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
