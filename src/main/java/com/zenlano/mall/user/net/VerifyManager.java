/*
 * Requests an SMS verification code for a phone number with a signed POST whose body is a JSON
 * object holding only the phone. On success the server's sleep_time goes to the listener, and
 * onFinish follows either way.
 */
package com.zenlano.mall.user.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.zenlano.app.net.Api;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class VerifyManager {
    public Callback.Cancelable requestVerifyCode(final String phone,final GetVerifyListener listener) {
        RequestParams requestParams = new RequestParams(Api.toSignedUrl(Api.captcha));
        requestParams.addParameter("",buildVerifyBody(phone));
        return XUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null parse result skips onSuccess, but onFinish still follows.
                JSONObject json=JSON.parseObject(result);
                if(json!=null){
                    // sleep_time is read from the top-level object and passed to onSuccess
                    // unchanged.
                    int sleep_time=json.getInteger("sleep_time");
                    if(listener!=null)listener.onSuccess(sleep_time);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if(listener!=null)listener.onError(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if(listener!=null)listener.onFinish();
            }
        });
    }

    private String buildVerifyBody(String phone) {
        // Starts from an empty object and adds only phone, so 123 becomes {"phone":"123"}.
        String text = "{}";
        JSONObject json=JSON.parseObject(text);
        json.put("phone",phone);
        return json.toString();
    }

    /**
     * No-op defaults let callers override just the events they need; a null listener is skipped.
     */
    public static class GetVerifyListener{
        //获取发送短信验证接口调用成功，服务器接收到手机号码
        public void onSuccess(int sleep_time){}
        public void onError(Throwable ex){}
        //无论成功或失败，都会被调用
        public void onFinish(){}
    }
}
