/*
 * Static helpers for two order actions: fetching Alipay payment parameters with a GET and closing
 * an order with a PUT. Each builds a URL from the current user's uid and the order id, sends the
 * request through XUtils, forwards success, error and finish to an optional listener, and returns
 * the request's cancelable handle.
 */
package com.zenlano.mall.order.net;

import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.zenlano.app.net.Api;
import com.zenlano.mall.user.data.User;

import java.text.MessageFormat;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class OrderManager {
    public interface GetAlipayOrderInfoListener {
        void onInfoLoaded(String paramsString);

        void onError(Throwable throwable);

        void onFinished();
    }

    /**
     * Does not check login before building the URL from the user's uid. On success only the "data"
     * value of the JSON response reaches the listener, as a string.
     */
    public static Callback.Cancelable getAlipayOrderInfo(String orderId, final GetAlipayOrderInfoListener listener) {
        RequestParams params = new RequestParams(Api.buildUrl(Api.alipayPaymentParams, User.getInstance().getUid(), orderId));
        return XUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (listener != null) {
                    listener.onInfoLoaded(JsonManager.getJsonValue(result, "data"));
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                if (listener != null) {
                    // The boolean from xUtils is dropped because this listener's onError takes
                    // only the throwable.
                    listener.onError(throwable);
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onFinished();
                }
            }
        });
    }

    public interface OnCloseOrderListener {
        void onCloseSuccess();

        void onError(Throwable throwable, boolean b);

        void onFinished();
    }

    /**
     * Returns null and makes no request when no user is logged in. The response body is ignored,
     * so any successful reply counts as a closed order.
     */
    public static Callback.Cancelable closeOrder(String orderId, final OnCloseOrderListener listener) {
        if (User.getInstance().isLogin()) {
            RequestParams params = new RequestParams(Api.toFullUrl(MessageFormat.format(Api.userOrderClose, User.getInstance().getUid(), orderId)));
            return XUtils.put(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    if (listener != null) {
                        listener.onCloseSuccess();
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    if (listener != null) {
                        listener.onError(throwable, b);
                    }
                }

                @Override
                public void onCancelled(CancelledException e) {

                }

                @Override
                public void onFinished() {
                    if (listener != null) {
                        listener.onFinished();
                    }
                }
            });
        } else {
            return null;
        }
    }
}
