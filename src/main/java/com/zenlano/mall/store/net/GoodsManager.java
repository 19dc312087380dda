/*
 * Fetches goods lists and single goods details over HTTP and reports the results to listeners
 * passed with each call. getGoodsList pages through a shop's goods with status normal, optionally
 * within one group, and parses the data array of the response. getGoodDetail either parses a full
 * Goods from the response or copies detail fields into the Goods it was given, depending on
 * whether that object already has a shop id. Each request ends with a finished callback after the
 * loaded or failed one.
 */
package com.zenlano.mall.store.net;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.base.util.StringUtils;
import com.zenlano.app.net.Api;
import com.zenlano.mall.store.data.Goods;
import com.zenlano.mall.store.interfaces.StoreInterface;

import java.text.MessageFormat;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class GoodsManager {

    public Callback.Cancelable getGoodsList(StoreInterface shop, int groupId, int currentPage, final int pageSize, final GetGoodsListListener listener) {
        RequestParams params = new RequestParams(Api.toFullUrl(Api.goodsList));
        params.addParameter("status", "normal");
        // shop must not be null, since its id is read directly.
        params.addParameter("shopid", shop.getShopId());
        // A groupId of 0 or less sends no group filter, so goods from every group of the shop are
        // listed.
        if (groupId > 0) {
            params.addParameter("groupid", groupId);
        }
        params.addParameter("limit", pageSize);
        // Offset counts the items to skip before a 1-based page: page 2 with pageSize 20 gives 20,
        // and page 1 gives 0.
        params.addParameter("offset", (currentPage - 1) * pageSize);

        return XUtils.request(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only the response's data field is parsed, as an array of Goods.
                List<Goods> goodses = JSONObject.parseArray(JsonManager.getJsonValue(result, "data"), Goods.class);
                if (listener != null) {
                    listener.onGoodsListLoaded(goodses);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (listener != null) {
                    listener.onGoodsListFailed(ex);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onGoodsListFinished();
                }
            }
        });
    }

    public Callback.Cancelable getGoodDetail(final Goods goods, final GetGoodDetailListener listener) {
        // goods must not be null; its id is turned into a String so MessageFormat inserts it
        // without number formatting.
        RequestParams params = new RequestParams(Api.toFullUrl(MessageFormat.format(Api.goodsDetail, goods.getId() + "")));
        params.addParameter("stats", "1");

        return XUtils.request(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("idebug", result);
                Goods goodsResult = null;
                // An empty body skips parsing: for a goods with shop id 0 the listener then gets
                // null, otherwise it gets goods unchanged.
                if (StringUtils.isNotEmpty(result)) {
                    //shopId为0时,从返回结果解析完整商品
                    if (goods.getShopId() == 0) {
                        goodsResult = JSONObject.parseObject(result, Goods.class);
                    }
                    //否则补全已有商品的详情信息
                    else {
                        // Writes description, stats, images and open status into the caller's own
                        // Goods object, so every holder of that reference sees the new values.
                        String description = JsonManager.getJsonValue(result, "description");
                        goods.setDescription(description);
                        String statsJson = JsonManager.getJsonValue(result, "stats");
                        Goods.StatsBean stats = JSONObject.parseObject(statsJson, Goods.StatsBean.class);
                        goods.setStats(stats);
                        String imagesJson = JsonManager.getJsonValue(result, "images");
                        List<Goods.ImagesBean> list = JSONObject.parseArray(imagesJson, Goods.ImagesBean.class);
                        goods.setImages(list);
                        String openStatus = JsonManager.getJsonValue(result, "open_status");
                        // open_status is applied only when present; a non-numeric value makes
                        // parseInt throw.
                        if (StringUtils.isNotEmpty(openStatus)) {
                            goods.setOpenStatus(Integer.parseInt(openStatus));
                        }
                    }
                }
                if (listener != null) {
                    // Example: a goods with shop id 5 is delivered as the same instance, now
                    // filled in; with shop id 0 the listener gets the newly parsed object instead.
                    listener.onGoodDetailLoaded(goods.getShopId() == 0 ? goodsResult : goods);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (listener != null) {
                    listener.onGoodDetailFailed(ex);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onGoodDetailFinished();
                }
            }
        });
    }

    public interface GetGoodsListListener {
        void onGoodsListLoaded(List<Goods> data);

        void onGoodsListFinished();

        void onGoodsListFailed(Throwable ex);
    }

    public interface GetGoodDetailListener {
        void onGoodDetailLoaded(Goods data);

        void onGoodDetailFinished();

        void onGoodDetailFailed(Throwable ex);
    }
}
