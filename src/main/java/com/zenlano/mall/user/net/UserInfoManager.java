/*
 * Reloads the current user's details from the server, replaces the User singleton with the parsed
 * result and saves it through saveUserState. The listener hears onLoadSuccess or onLoadError, then
 * onLoadFinish.
 */
package com.zenlano.mall.user.net;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.zenlano.app.net.Api;
import com.zenlano.mall.user.data.User;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class UserInfoManager {
    public static Callback.Cancelable getUserInfo(final Context context, final OnGetUserInfoListener listener) {
        RequestParams requestParams = new RequestParams(Api.buildUrl(Api.userDetail, User.getInstance().getUid()));
        Callback.CommonCallback commonCallback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                User user = JSONObject.parseObject(result, User.class);
                // A parsed uid of 0 keeps the existing singleton and saved state, yet
                // onLoadSuccess is still called.
                if(user.getUid()!=0){
                    User.setInstance(user);
                    User.saveUserState(context);
                }if(listener!=null)listener.onLoadSuccess();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if(listener!=null)listener.onLoadError(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {if(listener!=null)listener.onLoadFinish();
            }
        };
        return XUtils.get(requestParams, commonCallback);
    }

    /**
     * Its methods do nothing, so callers override only the events they need; a null listener is
     * also accepted.
     */
    public static class OnGetUserInfoListener{
        public void onLoadSuccess(){}
        public void onLoadFinish(){}
        public void onLoadError(Throwable ex){}
    }

}
