/*
 * Fetches one shop's detail, asking for notices, discounts, comment count and stats, and passes
 * the parsed StoreDetail to a callback given with each call. The callback gets loaded or failed,
 * then getInfoFinish when the request ends.
 */
package com.zenlano.mall.store.net;

import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.zenlano.app.net.Api;
import com.zenlano.mall.store.data.StoreDetail;

import java.text.MessageFormat;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class StoreManager {

    public static Callback.Cancelable getStoreDetail(String shopId, final GetStoreDetailCallback callback) {
        // The id string fills the URL pattern as given.
        RequestParams params = new RequestParams(Api.toFullUrl(MessageFormat.format(Api.shopDetail, shopId + "")  ));
        params.addParameter("fields", "notices,discounts,commentCount,stats");

        return XUtils.request(params, new Callback.CommonCallback<String>() {
            // The replacement in onSuccess is textual, so every "[]" in the body, including one
            // inside a string value, becomes "{}" before StoreDetail parsing.
            @Override
            public void onSuccess(String result) {
                //将json中的空数组[]替换为 {}
                StoreDetail data = JSONObject.parseObject(result.replace("[]", "{}"), StoreDetail.class);
                if (callback != null) {
                    callback.onStoreDetailLoaded(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (callback != null) {
                    callback.onStoreDetailFailed(ex);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (callback != null) {
                    // getInfoFinish serves as the finish signal here, called after loaded or
                    // failed.
                    callback.getInfoFinish();
                }
            }
        });
    }

    /**
     * Every callback use is null-checked, so a null callback just discards the result.
     */
    public interface GetStoreDetailCallback {
        void onStoreDetailLoaded(StoreDetail data);
        void getInfoFinish();
        void onStoreDetailFailed(Throwable ex);

    }
}
