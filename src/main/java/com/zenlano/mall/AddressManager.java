/*
 * Fetches the logged-in user's delivery addresses and a store's pickup points with xUtils GET
 * requests, parses the "data" array of each response into Address objects through parseAddresses,
 * and reports to small callback interfaces. The two list requests share AddressListCallback, while
 * the default-address request picks one entry in its own callback. The user's uid or the store's
 * shop id is read when the request is built, so it must be set by then.
 */
package com.zenlano.mall;

import com.alibaba.fastjson.JSON;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.zenlano.app.net.Api;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.user.data.Address;
import com.zenlano.mall.user.data.User;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Static requests for the current user's delivery addresses and a store's pickup points. Each
 * returns the xUtils handle so the caller can cancel it. A null callback drops the result.
 */
public class AddressManager {

    /**
     * 获取用户收货地址列表
     */
    public static Callback.Cancelable getAddressList(final GetAddressListCallBack callBack) {
        // The uid goes into the userAddresses path through Api.buildUrl, so getAddressList and
        // getDefaultAddress hit the same endpoint.
        RequestParams params = new RequestParams(Api.buildUrl(Api.userAddresses, User.getInstance().getUid()));
        return XUtils.get(params, new AddressListCallback(callBack));
    }

    /**
     * The address marked default (1), or the first one when none is marked. An empty list counts
     * as an error, since there is no address to hand over.
     */
    public static Callback.Cancelable getDefaultAddress(final GetDefaultAddressCallBack callBack) {
        RequestParams params = new RequestParams(Api.buildUrl(Api.userAddresses, User.getInstance().getUid()));
        return XUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<Address> addresses = parseAddresses(result);
                if (callBack == null) {
                    return;
                }
                // parseAddresses yields null when the body has no "data", so a missing key and an
                // empty array both end here.
                if (addresses == null || addresses.isEmpty()) {
                    callBack.onError();
                    return;
                }
                // Starts from the first entry; the loop replaces it with the first one whose
                // defaultX is 1, so with entries marked 0, 1, 1 the second is returned.
                Address defaultAddress = addresses.get(0);
                for (Address address : addresses) {
                    if (address.getDefaultX() == 1) {
                        defaultAddress = address;
                        break;
                    }
                }
                callBack.onSuccess(defaultAddress);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (callBack != null) {
                    callBack.onError();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取商家自提点列表
     */
    public static Callback.Cancelable getAddressListByStore(StoreDetail storeDetail, final GetAddressListCallBack callBack) {
        // storeDetail is dereferenced at once, so a null store throws before any request is sent.
        RequestParams params = new RequestParams(Api.buildUrl(Api.shopServicePoints, storeDetail.getShopId()));
        return XUtils.get(params, new AddressListCallback(callBack));
    }

    /**
     * The list sits under "data"; a body without it parses to null.
     */
    private static List<Address> parseAddresses(String result) {
        return JSON.parseArray(JsonManager.getJsonValue(result, "data"), Address.class);
    }

    /**
     * Shared by both list requests; it holds the caller's callback, which may be null.
     */
    private static class AddressListCallback implements Callback.CommonCallback<String> {
        private final GetAddressListCallBack callBack;

        AddressListCallback(GetAddressListCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(String result) {
            List<Address> addresses = parseAddresses(result);
            if (callBack != null) {
                // Unlike getDefaultAddress, a null or empty list is passed on as success.
                callBack.onSuccess(addresses);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            if (callBack != null) {
                callBack.onError();
            }
        }

        /**
         * A cancelled request reaches neither onSuccess nor onError of the caller's callback.
         */
        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {

        }
    }

    public interface GetAddressListCallBack {
        void onSuccess(List<Address> addresses);

        void onError();
    }

    public interface GetDefaultAddressCallBack {
        void onSuccess(Address address);

        void onError();
    }
}
