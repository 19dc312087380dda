/*
 * Static wrapper over xUtils HTTP that sends every request through one path. The registered global
 * handler sees the params before and just after the request is queued, then a RequestCallback
 * reports each outcome first to that handler and then to the caller's callback. The public methods
 * only choose the HTTP method, and optionally log a tag with the URI, before calling the private
 * request. init must run first, because it sets up xUtils and stores the handler; with no handler,
 * requests still run but skip the global hooks.
 */
package com.base.network.xutils;

import android.app.Application;

import com.base.util.Log;

import org.xutils.common.Callback;
import org.xutils.common.util.ParameterizedTypeUtil;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.lang.reflect.Type;

/**
 * xUtils3 网络请求封装：每个请求先经过注册的 XUtilsInterface（签名），结果再分发给它和调用者。
 * <p>
 * get/request/sendRequest 为 GET，post 为 POST，put/send 为 PUT，delete 为 DELETE。
 */
public class XUtils {

    /**
     * Shared by all requests; each request reads it once, so a later init doesn't affect a request
     * already sent.
     */
    private static XUtilsInterface xUtilsInterface;

    /**
     * 初始化 xUtils 并注册全局请求处理（在 Application.onCreate 中调用）
     */
    public static void init(Application application, XUtilsInterface xUtilsInterface) {
        // Must run before x.http() is used.
        x.Ext.init(application);
        XUtils.xUtilsInterface = xUtilsInterface;
    }

    public static <T> Callback.Cancelable get(RequestParams params, Callback.CommonCallback<T> callback) {
        return request(HttpMethod.GET, params, callback);
    }

    /**
     * @param tag 请求名称，只用于日志，可为空
     */
    public static <T> Callback.Cancelable get(RequestParams params, Callback.CommonCallback<T> callback, String tag) {
        // Logs the tag and the params' URI before the GET is sent.
        logTag(tag, params);
        return get(params, callback);
    }

    public static <T> Callback.Cancelable post(RequestParams params, Callback.CommonCallback<T> callback) {
        return request(HttpMethod.POST, params, callback);
    }

    public static <T> Callback.Cancelable put(RequestParams params, Callback.CommonCallback<T> callback) {
        return request(HttpMethod.PUT, params, callback);
    }

    public static <T> Callback.Cancelable delete(RequestParams params, Callback.CommonCallback<T> callback) {
        return request(HttpMethod.DELETE, params, callback);
    }

    /**
     * 提交数据（JSON请求体）到已有资源
     */
    public static <T> Callback.Cancelable send(RequestParams params, Callback.CommonCallback<T> callback) {
        // Uses PUT, the same as put.
        return request(HttpMethod.PUT, params, callback);
    }

    /**
     * 读取数据
     */
    public static <T> Callback.Cancelable request(RequestParams params, Callback.CommonCallback<T> callback) {
        return request(HttpMethod.GET, params, callback);
    }

    /**
     * @param tag 请求名称，只用于日志，可为空
     */
    public static <T> Callback.Cancelable request(RequestParams params, Callback.CommonCallback<T> callback, String tag) {
        logTag(tag, params);
        return request(params, callback);
    }

    /**
     * 读取数据
     */
    public static <T> Callback.Cancelable sendRequest(RequestParams params, Callback.CommonCallback<T> callback) {
        // Same as request(params, callback): a GET.
        return request(HttpMethod.GET, params, callback);
    }

    private static void logTag(String tag, RequestParams params) {
        // A null or empty tag logs nothing.
        if (tag != null && tag.length() > 0) {
            Log.d("XUtils", tag + ": " + params.getUri());
        }
    }

    private static <T> Callback.Cancelable request(HttpMethod method, RequestParams params, Callback.CommonCallback<T> callback) {
        // Copied to a local so that beforeRequest, afterRequest and the callback all use the same
        // handler, even if init replaces it meanwhile.
        final XUtilsInterface handler = xUtilsInterface;
        if (handler != null) {
            // Runs before the request is created, so changes it makes to params, such as added
            // signature fields, are sent.
            handler.beforeRequest(params);
        }
        // The request runs asynchronously; the returned Cancelable lets the caller stop it.
        Callback.Cancelable cancelable = x.http().request(method, params, new RequestCallback<T>(handler, callback));
        if (handler != null) {
            // Runs once the request is queued, not when the response arrives.
            handler.afterRequest(params);
        }
        return cancelable;
    }

    /**
     * Calls the global handler, then the caller's callback (which may be null). It is a
     * TypedCallback so xUtils converts the result to the caller's type, and a ProgressCallback so
     * upload progress still reaches a caller's ProgressCallback.
     */
    private static class RequestCallback<T> implements Callback.TypedCallback<T>, Callback.ProgressCallback<T> {
        private final XUtilsInterface handler;
        private final Callback.CommonCallback<T> callback;
        private final Type loadType;

        RequestCallback(XUtilsInterface handler, Callback.CommonCallback<T> callback) {
            this.handler = handler;
            this.callback = callback;
            Type type = null;
            // A TypedCallback supplies its own type. Otherwise the CommonCallback type argument is
            // read from the callback's class, for example String for an anonymous new
            // CommonCallback<String>(){}.
            if (callback != null) {
                type = callback instanceof Callback.TypedCallback
                        ? ((Callback.TypedCallback) callback).getLoadType()
                        : ParameterizedTypeUtil.getParameterizedType(callback.getClass(), Callback.CommonCallback.class, 0);
            }
            // Raw or missing callbacks get the body as a String.
            this.loadType = type instanceof Class || type instanceof java.lang.reflect.ParameterizedType ? type : String.class;
        }

        @Override
        public Type getLoadType() {
            return loadType;
        }

        @Override
        public void onSuccess(T result) {
            if (handler != null) {
                // The handler always gets text through String.valueOf, whatever type the caller
                // asked for; a null result stays null.
                handler.onSuccess(result == null ? null : String.valueOf(result));
            }
            if (callback != null) {
                // The caller is called after the handler, so the handler can act on the result
                // first.
                callback.onSuccess(result);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Error and cancel follow the same order as success: handler first, then caller. The
            // handler does not receive isOnCallback.
            if (handler != null) {
                handler.onError(ex);
            }
            if (callback != null) {
                callback.onError(ex, isOnCallback);
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            if (handler != null) {
                handler.onCancelled(cex);
            }
            if (callback != null) {
                callback.onCancelled(cex);
            }
        }

        @Override
        public void onFinished() {
            // Reaches the handler before the caller, as the outcome callbacks do.
            if (handler != null) {
                handler.onFinished();
            }
            if (callback != null) {
                callback.onFinished();
            }
        }

        @Override
        public void onWaiting() {
            // Progress events go only to a caller that is also a ProgressCallback; the handler has
            // no progress hooks.
            if (callback instanceof Callback.ProgressCallback) {
                ((Callback.ProgressCallback) callback).onWaiting();
            }
        }

        @Override
        public void onStarted() {
            if (callback instanceof Callback.ProgressCallback) {
                ((Callback.ProgressCallback) callback).onStarted();
            }
        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {
            if (callback instanceof Callback.ProgressCallback) {
                ((Callback.ProgressCallback) callback).onLoading(total, current, isDownloading);
            }
        }
    }
}
