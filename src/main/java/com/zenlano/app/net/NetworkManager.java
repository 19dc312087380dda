/*
 * Signs outgoing HTTP requests and reacts to request failures, acting as the xUtils request hook.
 * init creates one shared instance, and getInstance returns null until init has run. Before each
 * request, signRequest adds an access_token when present, plus timestamp and appid, then sorts the
 * string parameters by key. It hashes them with the path and a secret decrypted through the
 * Alibaba security cipher and adds the upper-case MD5 as sign. buildSignedUrl produces the same
 * kind of signature for a plain URL string.
 */
package com.zenlano.app.net;

import com.alibaba.fastjson.JSONException;
import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.SecurityCipher;
import com.base.network.xutils.XUtilsInterface;
import com.base.util.Log;
import com.base.util.StringUtils;
import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.model.LoginOutOfDateException;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.User;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.common.util.MD5;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

public class NetworkManager implements XUtilsInterface {

    public static final String APPID1 = "appid";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String TIMESTAMP = "timestamp";
    public static final String SIGN = "sign";

    private static NetworkManager instance;

    public static NetworkManager getInstance() {
        return instance;
    }

    /**
     * Creates the instance only on the first call; later calls ignore their argument and return
     * the existing one.
     */
    public static NetworkManager init(Application application) {
        if (instance == null) instance = new NetworkManager(application);
        return instance;
    }

    //alibaba security
    SecurityCipher securityCipher;
    private final String cipherKeyName;
    private final String KEY;
    private final String appId;

    private final Application application;

    /**
     * The cipher key name, the encrypted secret and the app id are read from string resources once
     * here and reused for every signature.
     */
    private NetworkManager(Application application) {
        //alibaba security
        this.application = application;

        securityCipher = new SecurityCipher(application);
        cipherKeyName = application.getString(R.string.str_afjjelldfjlkjd_);
        KEY = application.getString(R.string.str_sdlkjcviiglldldfjlkjlksjdf);
        appId = application.getString(R.string.app_id);
    }

    @Override
    public void beforeRequest(RequestParams params) {
        //添加签名数据
        signRequest(params);
    }

    @Override
    public void afterRequest(RequestParams params) {
    }

    @Override
    public void onSuccess(String result) {
        Log.d("NetworkManager", "onSuccess");
    }

    @Override
    public void onFinished() {
        Log.d("NetworkManager", "onFinished");
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        Log.d("NetworkManager", "onCancelled");
    }

    /**
     * A 401 while the user is logged in logs out, posts LoginOutOfDateException on EventBus and
     * toasts. A 502, a socket failure or a JSON error each get a toast. Every error's stack trace
     * is printed.
     */
    @Override
    public void onError(Throwable ex) {
        if (ex instanceof HttpException) {
            HttpException httpEx = (HttpException) ex;
            int code = httpEx.getCode();
            if (code == 401) {
                if (User.getInstance().isLogin()) {
                    User.logout(application);
                    EventBus.getDefault().post(new LoginOutOfDateException());
                    ToastManager.showToast(application, R.string.str_login_out_date);
                }
            } else if (code == 502) {
                ToastManager.showToast(application, com.base.R.string.str_network_error);
            }
        } else if (ex instanceof SocketException || ex instanceof SocketTimeoutException) {
            ToastManager.showToast(application, com.base.R.string.str_network_error);
        } else if (ex instanceof JSONException) {
            ToastManager.showToast(application, R.string.str_data_parse_error);
        }
        ex.printStackTrace();
    }

    /**
     * 给RequestParams添加公共参数和签名
     */
    public String signRequest(RequestParams params) {
        String sign;
        addCommonParams(params);
        List<KeyValue> paramList = sort(params.getStringParams());
        sign = computeSign(paramList, stripHost(params.getUri()));
        params.addParameter(SIGN, sign);
        Log.d("getSign", sign);
        return sign;
    }

    private void addCommonParams(RequestParams params) {
        if (!StringUtils.isEmpty(User.getInstance().getAccess_token())) {
            params.addParameter(ACCESS_TOKEN, User.getInstance().getAccess_token());
        }
        params.addParameter(TIMESTAMP, (int) (Calendar.getInstance().getTimeInMillis() / 1000));
        params.addParameter(APPID1, appId);
    }

    /**
     * Sorts the list in place by key with String.compareTo, i.e. by character code, so "Zip"
     * precedes "appid". Equal keys keep their order because Collections.sort is stable.
     */
    private List<KeyValue> sort(List<KeyValue> paramList) {
        Collections.sort(paramList, new Comparator<KeyValue>() {
            public int compare(KeyValue kv1, KeyValue kv2) {
                return kv1.key.compareTo(kv2.key);
            }
        });
        return paramList;
    }

    private String computeSign(List<KeyValue> paramList, String url) {
        StringBuilder stringBuilder;
        try {
            // For a URL without "?", indexOf returns -1, so substring throws and the catch uses
            // the whole URL; e.g. "/v1/shops?page=2" gives "_url=/v1/shops&".
            stringBuilder = new StringBuilder("_url=" + url.substring(0, url.indexOf("?")) + "&");
        } catch (Exception e) {
            stringBuilder = new StringBuilder("_url=" + url + "&");
        }

        int paramCount = paramList.size();
        KeyValue kv = null;
        for (int i = 0; i < paramCount; i++) {
            kv = paramList.get(i);
            stringBuilder.append(kv.key);
            stringBuilder.append("=");
            stringBuilder.append(kv.value);
            // Joins the pairs as k1=v1&k2=v2 with no trailing ampersand, and values are appended
            // without URL encoding.
            if (i != paramCount - 1)
                stringBuilder.append("&");
        }
        try {
            // The decrypted secret follows the last value with no separator. If decryption throws,
            // the error is logged and the string is hashed without it.
            stringBuilder.append(securityCipher.decryptString(cipherKeyName, KEY));
        } catch (JAQException e) {
            Log.e("JAQException=====", "error======================" + e.getErrorCode());
        }

        String res = MD5.md5(stringBuilder.toString());
        return res.toUpperCase();
    }

    /**
     * If splitting on the host yields two pieces, the path is returned with a leading slash, e.g.
     * HOST + "v1/shops" gives "/v1/shops". Otherwise the URI is returned unchanged.
     */
    private String stripHost(String url) {
        String[] result = url.split(Api.HOST);
        if (result.length == 2) {
            return "/" + result[1];
        } else {
            return url;
        }
    }

    /**
     * 生成带参数签名的url
     */
    public String buildSignedUrl(String url) {
        // Nothing is sorted here: access_token, appid and timestamp are written in a fixed order
        // that is already alphabetical, matching the layout signRequest would produce for these
        // three.
        StringBuilder stringBuilder = new StringBuilder("_url=/" + url + "&");

        StringBuilder builder = new StringBuilder();

        if (!StringUtils.isEmpty(User.getInstance().getAccess_token())) {
            builder.append(ACCESS_TOKEN);
            builder.append("=");
            builder.append(User.getInstance().getAccess_token());
            builder.append("&");
        }

        builder.append(APPID1);
        builder.append("=");
        builder.append(appId);
        builder.append("&");
        builder.append(TIMESTAMP);
        builder.append("=");
        builder.append((int) (Calendar.getInstance().getTimeInMillis() / 1000));

        String beforeSign = stringBuilder.toString() + builder.toString();
        try {
            beforeSign += securityCipher.decryptString(cipherKeyName, KEY);
        } catch (JAQException e) {
            Log.e("JAQException=====", "error======================" + e.getErrorCode());
        }

        String sign = MD5.md5(beforeSign);
        // The signed query, without the secret, is reused in the returned URL, so the URL carries
        // exactly the timestamp that was signed.
        String result = new StringBuilder(url).append("?").append(builder).append("&").append(SIGN).append("=").append(sign.toUpperCase()).toString();
        return result;
    }
}
