/*
 * Static wrappers around the water-ticket HTTP endpoints. Each method builds a URL from an Api
 * path plus ids, sends it through XUtils and parses the JSON reply with fastjson into data
 * objects. It then reports to a caller-supplied listener and returns the Cancelable handle so the
 * caller can abort. Every listener call is null-checked. onFinish is forwarded from the library's
 * onFinished, and cancellation is otherwise ignored, so a cancelled request reaches neither the
 * loaded nor the error callback.
 */
package com.zenlano.mall.watertiki.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.zenlano.app.net.Api;
import com.zenlano.mall.store.data.WaterTiki;
import com.zenlano.mall.store.interfaces.StoreInterface;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.watertiki.data.MyWaterTiki;
import com.zenlano.mall.watertiki.data.WaterTikiDetail;
import com.zenlano.mall.watertiki.data.WaterTikiUseLog;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class WaterTikiNetManager {
    /**
     * 获取水票列表
     */
    public static Callback.Cancelable getWaterTikiList(StoreInterface shopInfo,
                                                       final GetWaterTikiListListener listener) {
        // Lists the tickets a shop sells; the URL is signed and carries only the shop id.
        RequestParams params = new RequestParams(Api.buildSignedUrl(Api.shopWatiki, shopInfo.getShopId()));
        return XUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The list sits under the top-level "data" key, so that key is extracted first and
                // the string is then parsed as an array.
                String dataJson = JsonManager.getJsonValue(result, "data");
                List<WaterTiki> waterTikis = JSONObject.parseArray(dataJson, WaterTiki.class);
                if (listener != null) {
                    listener.onListLoaded(waterTikis);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (listener != null) {
                    listener.onError(ex);
                }
            }

            // Left empty, so a cancelled request reports no data and no error.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * 提交水票订单
     */
    public static Callback.Cancelable submitWaterTikiOrder(WaterTiki waterTiki, String addrId,
                                                           final SubmitWaterTikiOrderConfirmListener listener) {
        // Buys a ticket for the current user; the signed URL carries the user id and the shop's
        // ticket id, and the delivery address id goes in the body.
        RequestParams params = new RequestParams(Api.buildSignedUrl(Api.userWatiki,
                User.getInstance().getUid(),
                waterTiki.getWatikiId()));
        JSONObject paramsJson = JSON.parseObject("{}");
        paramsJson.put("addrid", addrId);
        // The whole JSON object is added as one string under an empty parameter name, not as
        // separate named fields.
        params.addParameter("", paramsJson.toJSONString());
        return XUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (listener != null) {
                    // Unlike the list calls, the order id and the buyer's ticket id are read from
                    // the top level of the reply, not from under "data".
                    listener.onSubmitted(JsonManager.getJsonValue(result, "oid"),
                            JsonManager.getJsonValue(result, "buyer_watiki_id"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (listener != null) {
                    listener.onError(ex);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * 获取我的水票列表
     *
     * @param status    状态
     * @param pageIndex 页码
     * @param pageSize  每页数量
     * @param listener  回调
     * @return 任务句柄
     */
    public static Callback.Cancelable getMyWaterTikiList(String status, int pageIndex, int pageSize,
                                                         final GetMyWaterTikiListListener listener) {
        // This URL is built unsigned, unlike the two calls above.
        RequestParams params = new RequestParams(Api.buildUrl(Api.userWatikis,
                User.getInstance().getUid()));
        params.addParameter("status", status);
        params.addParameter("limit", pageSize);
        // Page numbers start at 1, so the offset is the count of earlier rows; for example, page 3
        // with size 10 gives offset 20.
        params.addParameter("offset", (pageIndex - 1) * pageSize);
        return XUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String dataJson = JsonManager.getJsonValue(result, "data");
                List<MyWaterTiki> myWaterTikis = JSONObject.parseArray(dataJson, MyWaterTiki.class);
                if (listener != null) {
                    listener.onListLoaded(myWaterTikis);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (listener != null) {
                    listener.onError(ex);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * Fetches one purchased ticket of the current user by its id, which is passed here as a
     * string.
     */
    public static Callback.Cancelable getWaterTikiDetail(String detailId,
                                                         final GetWaterTikiDetailListener listener) {
        RequestParams params = new RequestParams(Api.buildUrl(Api.userWatikiUpdate,
                User.getInstance().getUid(),
                detailId));
        // The request and the raw reply are written to the debug log under the tag "idebug".
        Log.d("idebug", params.toString());
        return XUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("idebug", result);
                String dataJson = JsonManager.getJsonValue(result, "data");
                // The "data" value is a single object here, so parseObject is used rather than
                // parseArray.
                WaterTikiDetail data = JSONObject.parseObject(dataJson, WaterTikiDetail.class);
                if (listener != null) {
                    listener.onDetailLoaded(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (listener != null) {
                    listener.onError(ex);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * Fetches the usage history of one purchased ticket; the numeric id goes into the path after
     * the user id.
     */
    public static Callback.Cancelable getWaterTikiUseLogs(long id,
                                                          final GetWaterTikiUseLogsListener listener) {
        RequestParams params = new RequestParams(Api.buildUrl(Api.userWatikiLogs,
                User.getInstance().getUid(),
                id));
        Log.d("idebug", params.toString());
        return XUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("idebug", result);
                String dataJson = JsonManager.getJsonValue(result, "data");
                List<WaterTikiUseLog> data = JSONObject.parseArray(dataJson, WaterTikiUseLog.class);
                if (listener != null) {
                    listener.onUseLogsLoaded(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (listener != null) {
                    listener.onError(ex);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * Fetches a shop's ticket by shop id and ticket id; this call needs no user id.
     */
    public static Callback.Cancelable getWaterTikiInfo(int shopId, int watikiId,
                                                       final GetWaterTikiInfoListener listener) {
        RequestParams params = new RequestParams(Api.buildUrl(Api.shopWatikiDetail,
                shopId,
                watikiId));
        Log.d("idebug", params.toString());
        return XUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The whole reply is parsed as the ticket, with no "data" unwrapping, unlike every
                // other call here.
                WaterTiki waterTiki = JSONObject.parseObject(result, WaterTiki.class);
                if (listener != null) {
                    listener.onInfoLoaded(waterTiki);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (listener != null) {
                    listener.onError(ex);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * Every listener below shares one shape: a result callback, onError, and onFinish, which
     * follows both the result and the error.
     */
    public interface GetWaterTikiInfoListener {
        void onInfoLoaded(WaterTiki waterTiki);

        void onError(Throwable ex);

        void onFinish();
    }

    public interface GetWaterTikiUseLogsListener {
        void onUseLogsLoaded(List<WaterTikiUseLog> useLogs);

        void onError(Throwable ex);

        void onFinish();
    }

    public interface GetWaterTikiDetailListener {
        void onDetailLoaded(WaterTikiDetail waterTikiDetail);

        void onError(Throwable ex);

        void onFinish();
    }

    public interface GetMyWaterTikiListListener {
        void onListLoaded(List<MyWaterTiki> myWaterTikis);

        void onError(Throwable ex);

        void onFinish();
    }

    /**
     * Both ids arrive as strings, and either may be missing if the reply lacks the key.
     */
    public interface SubmitWaterTikiOrderConfirmListener {
        void onSubmitted(String orderId, String buyerWatikiId);

        void onError(Throwable ex);

        void onFinish();
    }

    public interface GetWaterTikiListListener {
        void onListLoaded(List<WaterTiki> waterTikis);

        void onError(Throwable ex);

        void onFinish();
    }
}
