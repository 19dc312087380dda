/*
 * Fetches one city's details from the area endpoint over xUtils and hands the parsed City to a
 * listener; the returned Cancelable lets the caller abort the request.
 */
package com.zenlano.mall.location.net;

import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.zenlano.app.net.Api;
import com.zenlano.mall.location.data.City;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class LocationManager {
    public interface OnGetCityDetailListener {
        void onCityLoaded(City city);
        void onError(Throwable throwable);
        void onFinished();
    }

    public static Callback.Cancelable getCityDetail(String code, OnGetCityDetailListener listener) {
        return XUtils.get(new RequestParams(Api.buildUrl(Api.area, code)), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The whole response body is mapped onto City with fastjson before the listener
                // sees it.
                City city = JSONObject.parseObject(s, City.class);
                // A null listener is allowed; each callback checks it and then does nothing.
                if (listener != null) {
                    listener.onCityLoaded(city);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                if (listener != null) {
                    listener.onError(throwable);
                }
            }

            // Cancellation is not forwarded to the listener from here.
            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onFinished();
                }
            }
        });
    }
}
