/*
 * Address list with selection mode turned on and its own title.
 */
package com.zenlano.mall.user.ui;

public class SelectAddressFragment extends AddressListFragment {

    @Override
    protected boolean isSelectMode() {
        return true;
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "选择收货地址";
    }
}
