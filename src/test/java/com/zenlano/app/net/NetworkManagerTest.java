package com.zenlano.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.base.network.xutils.XUtils;
import com.sun.net.httpserver.HttpServer;
import com.zenlano.mall.AppTest;
import com.zenlano.mall.eventbus.LogOutEvent;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.ui.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * NetworkManager as XUtils' registered handler: it signs every request and handles the answers.
 */
public class NetworkManagerTest extends AppTest {

    /**
     * A GET while logged out and a form POST while logged in, each sent through XUtils to a server
     * on 127.0.0.1 that records them, arrive with appid, the current timestamp, access_token only
     * when logged in, and sign = upper-case MD5 of "_url=/path&" and the sorted parameters.
     */
    @Test
    public void requestsArriveWithTheCommonParametersAndTheirSign() throws Exception {
        final LinkedBlockingQueue<String[]> received = new LinkedBlockingQueue<>();
        HttpServer recorder = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        recorder.createContext("/", exchange -> {
            received.add(new String[]{exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody())});
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        recorder.start();
        try {
            Api.HOST = "http://127.0.0.1:" + recorder.getAddress().getPort() + "/";
            User.logout(app());
            RequestParams get = new RequestParams(Api.buildUrl(Api.goodsDetail, 5));
            get.addParameter("stats", "1");
            XUtils.request(get, null);
            String[] request = next(received);
            assertEquals("GET /v1/goods/5", request[0] + " " + request[1]);
            Map<String, String> params = decode(request[2]);
            assertEquals("[appid, sign, stats, timestamp]", params.keySet().toString());
            assertSigned(request[1], params);

            User.getInstance().setUid(9);
            User.getInstance().setAccess_token("tok-9");
            RequestParams post = new RequestParams(Api.buildUrl(Api.userDetail, 9));
            post.addParameter("nickname", "水 站");
            XUtils.post(post, null);
            request = next(received);
            assertEquals("POST /v1/users/9", request[0] + " " + request[1]);
            params = decode(request[3]);
            assertEquals("[access_token, appid, nickname, sign, timestamp]", params.keySet().toString());
            assertEquals("tok-9", params.get("access_token"));
            assertEquals("水 站", params.get("nickname"));
            assertSigned(request[1], params);
        } finally {
            User.logout(app());
            recorder.stop(0);
        }
    }

    /**
     * A 401 from the server while logged in logs the user out (also in storage), tells them and
     * opens the login screen; the caller's callback still gets the error. Logged out, a 401 opens
     * nothing more.
     */
    @Test
    public void anUnauthorizedAnswerLogsTheUserOutAndOpensLogin() throws Exception {
        User.getInstance().setUid(9);
        User.getInstance().setAccess_token("tok-expired");
        User.saveUserState(app());
        final Throwable[] error = new Throwable[1];
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                error[0] = ex;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        };
        XUtils.request(new RequestParams(Api.buildUrl(Api.userAddresses, 9)), callback);
        settleUntil(() -> error[0] != null);

        assertFalse(User.getInstance().isLogin());
        User.loadUserState(app());
        assertFalse(User.getInstance().isLogin());
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
        assertNotNull(EventBus.getDefault().getStickyEvent(LogOutEvent.class));
        assertEquals(Arrays.asList("LoginOutOfDateException"), loginsOpened());

        error[0] = null;
        XUtils.request(new RequestParams(Api.buildUrl(Api.userAddresses, 9)), callback);
        settleUntil(() -> error[0] != null);
        assertEquals(0, loginsOpened().size());
    }

    /** The caller names ("ZenlaNo:ClassName") of the login screens opened since the last look. */
    private List<String> loginsOpened() {
        List<String> callers = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                callers.add(intent.getStringExtra("ZenlaNo:ClassName"));
            }
        }
        return callers;
    }

    private void assertSigned(String path, Map<String, String> params) throws Exception {
        assertEquals(app().getString(com.zenlano.mall.R.string.app_id), params.get("appid"));
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(params.get("timestamp"))) < 60);
        StringBuilder signed = new StringBuilder("_url=" + path);
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!param.getKey().equals("sign")) signed.append('&').append(param.getKey()).append('=').append(param.getValue());
        }
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8))) {
            md5.append(String.format("%02X", b));
        }
        assertEquals(md5.toString(), params.get("sign"));
    }

    /** The next request the recorder got. */
    private String[] next(LinkedBlockingQueue<String[]> received) throws Exception {
        String[] request = received.poll(10, TimeUnit.SECONDS);
        if (request == null) throw new AssertionError("no request arrived");
        return request;
    }

    /** Runs the main looper until the answer is in (settle alone may end before it arrives). */
    private void settleUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) settle();
        assertTrue("no answer", done.getAsBoolean());
    }

    private static Map<String, String> decode(String form) throws Exception {
        Map<String, String> params = new TreeMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
