/*
 * Loads the list of refund reasons and submits a refund request for the order given at
 * construction. getRefundReasons does not use that order, but submitRefund reads its id, so the
 * constructor argument must be non-null before submitting. Both calls go through XUtils and report
 * to listeners that have only success and error callbacks, so cancellation and finish are not
 * forwarded.
 */
package com.zenlano.mall.order.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.zenlano.app.model.KeyValue;
import com.zenlano.app.net.Api;
import com.zenlano.mall.order.interfaces.OrderInterface;
import com.zenlano.mall.user.data.User;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class RefundManager {
    OrderInterface order;

    public RefundManager(OrderInterface orderInterface) {
        order = orderInterface;
    }

    public Callback.Cancelable getRefundReasons(final OnGetRefundReasonListener listener) {
        RequestParams params = new RequestParams(Api
                .toFullUrl(Api.configCauses));
        return XUtils
                .get(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The response must be a JSON object whose keys are reason ids and whose
                        // values are labels; each entry becomes one KeyValue with the value turned
                        // into text.
                        JSONObject object = JSON.parseObject(s);
                        List<KeyValue> reasons = new ArrayList<>();
                        for (Map.Entry entry : object.entrySet()) {
                            reasons.add(new KeyValue(entry.getKey().toString(), entry.getValue().toString()));
                        }
                        // Sorts by key as strings, not numbers, so keys "1", "10" and "2" come out
                        // in that order.
                        Collections.sort(reasons, new Comparator() {
                            @Override
                            public int compare(Object o1, Object o2) {
                                return compareByKey((KeyValue) o1, (KeyValue) o2);
                            }

                            public int compareByKey(KeyValue o1, KeyValue o2) {
                                return o1.key.compareTo(o2.key);
                            }
                        });
                        if (listener != null) {
                            listener.onReasonsLoaded(reasons);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Sends a PUT to the user's refund path for this order without checking login first; the
     * server's raw reply text is passed to onSubmitSuccess.
     */
    public Callback.Cancelable submitRefund(final OnPutRefundListener listener, String reasonId, String phone, String explain) {
        RequestParams params = new RequestParams(Api
                .toFullUrl(MessageFormat.format(Api.userOrderRefund, User.getInstance().getUid() + "", order.getId() + "")));
        // Builds the body with reason, phone and explain; fastjson leaves null values out of
        // toJSONString by default, so a null argument drops its key from the sent text.
        JSONObject object = JSON.parseObject("{}");
        object.put("reason", reasonId);
        object.put("phone", phone);
        object.put("explain", explain);
        // The JSON text goes out as a single body parameter with an empty name.
        params.addBodyParameter("", object.toJSONString());
        return XUtils
                .put(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (listener != null) {
                            listener.onSubmitSuccess(s);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    public interface OnPutRefundListener {
        void onSubmitSuccess(String result);

        void onError(Throwable throwable);
    }

    public interface OnGetRefundReasonListener {
        void onReasonsLoaded(List<KeyValue> reasons);

        void onError(Throwable throwable);
    }
}
