/*
 * Global hooks that XUtils calls for each request: before it is sent, after it is queued, and then
 * on success (with the result as text), error, cancel and finish.
 */
package com.base.network.xutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 全局请求处理：每个请求发送前后、返回时都会调用（如添加签名、统一处理错误）。
 */
public interface XUtilsInterface {

    /**
     * 发送前，可修改请求参数
     */
    void beforeRequest(RequestParams params);

    /**
     * 发送后
     */
    void afterRequest(RequestParams params);

    void onSuccess(String result);

    void onFinished();

    void onCancelled(Callback.CancelledException cex);

    void onError(Throwable ex);
}
