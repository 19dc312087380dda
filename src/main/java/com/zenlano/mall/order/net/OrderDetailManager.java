/*
 * Fetches one order's details over HTTP for the logged-in user and hands the parsed OrderDetails
 * to the listener given at construction. fetchOrderDetail asks for the goods fields, while
 * fetchOrderDetailFields lets the caller choose the fields parameter. Both return a cancelable
 * handle, or null when no user is logged in.
 */
package com.zenlano.mall.order.net;

import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.zenlano.app.net.Api;
import com.zenlano.mall.order.data.OrderDetails;
import com.zenlano.mall.user.data.User;

import java.text.MessageFormat;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class OrderDetailManager {
    /**
     * May be null; each callback checks it before forwarding.
     */
    OnGetOrderDetailListener listener;

    public OrderDetailManager(OnGetOrderDetailListener listener) {
        this.listener = listener;
    }

    public Callback.Cancelable fetchOrderDetail(long id) {
        return fetchOrderDetailFields(id, "goods");
    }

    public Callback.Cancelable fetchOrderDetailFields(long id, String fields) {
        // Without a login no request is made and the listener hears nothing, so callers must
        // handle the null return.
        if (User.getInstance().isLogin()) {
            // uid and id are turned into strings first because MessageFormat would format numbers
            // with grouping separators, for example 12345 as "12,345", which would corrupt the
            // path.
            RequestParams params = new RequestParams(Api.toFullUrl(MessageFormat.format(Api.userOrder, User
                    .getInstance().getUid() + "", id + "")));
            params.addParameter("fields", fields);
            return XUtils.get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // The whole response body is parsed into OrderDetails before the listener sees
                    // it.
                    OrderDetails details = JSONObject.parseObject(s, OrderDetails.class);
                    if (listener != null) {
                        listener.onOrderDetailLoaded(details);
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


    public interface OnGetOrderDetailListener {
        void onOrderDetailLoaded(OrderDetails details);

        void onError(Throwable throwable, boolean b);

        void onFinished();

    }
}
