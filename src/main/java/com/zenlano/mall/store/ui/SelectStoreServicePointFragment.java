/*
 * Lists the addresses of one store so that one can be picked as a pickup point. It reuses
 * AddressListFragment in select mode without the add menu. The store arrives as a sticky
 * StoreDetail EventBus event, and refresh loads that store's addresses through AddressManager into
 * the base adapter.
 */
package com.zenlano.mall.store.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.zenlano.mall.AddressManager;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.user.data.Address;
import com.zenlano.mall.user.ui.AddressListFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectStoreServicePointFragment extends AddressListFragment {

    private StoreDetail storeDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        register(this);
    }

    @Override
    protected boolean isSelectMode() {
        return true;
    }

    @Override
    protected boolean showAddMenu() {
        return false;
    }

    @Override
    protected void refresh() {
        // Until a StoreDetail has arrived, refresh does nothing.
        if (storeDetail != null) {
            AddressManager.getAddressListByStore(storeDetail, new AddressManager.GetAddressListCallBack() {
                @Override
                public void onSuccess(List<Address> addresses) {
                    // The fetched list replaces the adapter items, the adapter is reattached, and
                    // the refresh state ends.
                    adapter.setItems(addresses, 1);
                    binding.recyclerViewSelectAddress.setAdapter(adapter);
                    finishRefresh();
                }

                @Override
                public void onError() {
                    // On failure the adapter is reattached with its existing items and the refresh
                    // state still ends.
                    binding.recyclerViewSelectAddress.setAdapter(adapter);
                    finishRefresh();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStoreDetail(StoreDetail storeDetail) {
        this.storeDetail = storeDetail;
        // If the event arrives before the binding exists, only the store is kept, and a later
        // refresh call uses it.
        if (binding != null) {
            refresh();
        }
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "选择自提点";
    }
}
