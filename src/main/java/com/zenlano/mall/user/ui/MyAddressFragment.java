/*
 * Address list with selection mode turned off and its own title.
 */
package com.zenlano.mall.user.ui;

public class MyAddressFragment extends AddressListFragment {

    @Override
    protected boolean isSelectMode() {
        return false;
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "我的收货地址";
    }
}
