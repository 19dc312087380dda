/*
 * Stand-in for the app's backend API server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers every path the app calls under Api.HOST (v1/...) from the in-memory state
 * of StubState, seeded from the class path resource stub-server-data.json. It does not check sign.
 */
package com.zenlano.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point: start(port) in tests, main(args) from the command line. Api.HOST must be set to
 * host() (it ends with "/", the paths are appended to it).
 */
public class StubServer {

    private static final String JSON_TYPE = "application/json;charset=utf-8";

    private final HttpServer server;
    private final StubState state;

    private StubServer(HttpServer server, StubState state) {
        this.server = server;
        this.state = state;
    }

    /**
     * Binds 127.0.0.1 at port (0 = any free port) and starts serving. Requests are handled one at
     * a time on the server's own thread.
     */
    public static StubServer start(int port) {
        try {
            HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            final StubServer stub = new StubServer(httpServer, new StubState(loadSeed()));
            httpServer.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    stub.handle(exchange);
                }
            });
            httpServer.start();
            stub.state.host = stub.host();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Base URL for Api.HOST, e.g. "http://127.0.0.1:8080/".
     */
    public String host() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The last captcha sent to phone and not used yet (the real server would send it by SMS), or
     * null.
     */
    public String lastCaptcha(String phone) {
        synchronized (state) {
            return state.captchas.get(phone);
        }
    }

    /**
     * Plays the payment provider: the unpaid order (goods order or water-ticket order) becomes
     * paid. Returns false when the order does not exist or is not waiting for payment.
     */
    public boolean markPaid(long orderId) {
        synchronized (state) {
            state.expireOrders();
            return state.markPaid(orderId);
        }
    }

    /**
     * Plays the seller: a paid order (status 2 or 3) is shipped and waits for receipt (status 4); a
     * paid water-ticket order is taken, and its ticket becomes usable (ticket status 3).
     */
    public boolean markShipped(long orderId) {
        synchronized (state) {
            state.expireOrders();
            return state.markShipped(orderId);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer stub = start(port);
        System.out.println("Stub API server: " + stub.host());
    }

    private static JSONObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stub-server-data.json");
        if (in == null) {
            throw new IOException("class path resource stub-server-data.json not found");
        }
        try {
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        } finally {
            in.close();
        }
    }

    // ---------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = JSON_TYPE;
        byte[] out;
        try {
            Req req = parse(exchange);
            synchronized (state) {
                state.expireOrders();
                if (req.seg.length == 2 && "files".equals(req.seg[0]) && state.files.containsKey(req.seg[1])) {
                    StubState.Upload file = state.files.get(req.seg[1]);
                    type = file.contentType;
                    out = file.bytes;
                } else {
                    out = toJson(route(req));
                }
            }
        } catch (ApiError e) {
            status = e.status;
            out = toJson(StubState.obj("error", e.getMessage(), "code", e.code));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = toJson(StubState.obj("error", "服务器错误", "code", "500"));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        OutputStream os = exchange.getResponseBody();
        if (StubState.APK_TYPE.equals(type)) {
            // An installer comes at a mobile network's pace (about 2 s), so a running download
            // can be seen and cancelled.
            for (int i = 0; i < out.length; i += 8192) {
                os.write(out, i, Math.min(8192, out.length - i));
                os.flush();
                sleep(30);
            }
        } else {
            os.write(out);
        }
        os.close();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static byte[] toJson(Object value) {
        return JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Routes "v1/..." by method and path; all-digit segments match "*" and are passed as args.
     */
    private Object route(Req r) {
        StubState s = state;
        if (r.seg.length < 2 || !"v1".equals(r.seg[0])) {
            throw new ApiError(404, "接口不存在", "404");
        }
        StringBuilder key = new StringBuilder();
        for (int i = 1; i < r.seg.length; i++) {
            String seg = r.seg[i];
            boolean variable = seg.matches("\\d+") || (i == 2 && "areas".equals(r.seg[1]));
            if (variable) {
                r.args.add(seg);
            }
            key.append(i > 1 ? "/" : "").append(variable ? "*" : seg);
        }
        switch (key.toString()) {
            // stores, goods, comments, categories, ads
            case "shops":
                r.need("GET");
                return s.shopList(r);
            case "shops/*":
                r.need("GET");
                return s.shopDetail(r, r.intArg(0));
            case "shops/*/comments":
                r.need("GET");
                return s.commentList(r, r.intArg(0), 0);
            case "shops/*/service-points":
                r.need("GET");
                return s.servicePoints(r.intArg(0));
            case "shops/*/watiki":
                r.need("GET");
                return s.shopWatikiList(r.intArg(0));
            case "shops/*/watiki/*":
                r.need("GET");
                return s.shopWatiki(r.intArg(0), r.intArg(1));
            case "goods":
                r.need("GET");
                return s.goodsList(r);
            case "goods/*":
                r.need("GET");
                return s.goodsDetail(r.intArg(0));
            case "goods/*/comments":
                r.need("GET");
                return s.commentList(r, 0, r.intArg(0));
            case "categories":
                r.need("GET");
                return s.categories();
            case "ad":
                r.need("GET");
                return s.ads();
            case "article/help":
                r.need("GET");
                return s.help();
            case "config":
                r.need("GET");
                return s.config();
            case "config/causes":
                r.need("GET");
                return s.causes();
            case "areas/*":
                r.need("GET");
                return s.area(r.args.get(0));
            case "version":
                r.need("GET", "POST");
                return s.version();
            case "search":
                r.need("GET");
                return s.search(r, s.me(r, null));
            // account
            case "captcha":
                r.need("POST");
                return s.sendCaptcha(r);
            case "phone/*/captcha/*":
                r.need("GET");
                return s.checkPhoneCaptcha(r.args.get(0), r.args.get(1));
            case "session":
                if ("POST".equals(r.method) && r.body().containsKey("phone")) {
                    return s.login(r);
                }
                r.need("GET", "PUT", "PATCH", "POST");
                return s.refreshToken(s.me(r, null));
            case "session/weixin":
                r.need("POST");
                return s.weixinLogin(r);
            case "users":
                if ("POST".equals(r.method)) {
                    return s.register(r);
                }
                r.need("GET");
                return s.usersByPhone(r.param("phone"));
            case "users/*":
                if ("GET".equals(r.method)) {
                    return s.profile(r, s.me(r, r.args.get(0)));
                }
                r.need("PUT", "POST", "PATCH");
                return s.changeNickname(r, s.me(r, r.args.get(0)));
            case "users/*/avatar":
                r.need("POST", "PUT");
                return s.uploadAvatar(r, s.me(r, r.args.get(0)));
            case "users/*/auth":
                if ("GET".equals(r.method)) {
                    return s.phoneBound(s.me(r, r.args.get(0)));
                }
                r.need("PUT", "POST", "PATCH");
                return s.bindPhone(r, s.me(r, r.args.get(0)));
            case "users/*/mergence":
                r.need("PUT", "POST", "PATCH");
                return s.merge(r, s.me(r, r.args.get(0)));
            case "users/*/session":
                r.need("DELETE");
                s.me(r, r.args.get(0));
                return s.logout(r);
            // addresses and positions
            case "users/*/address":
                if ("GET".equals(r.method)) {
                    return s.addressList(s.me(r, r.args.get(0)));
                }
                r.need("POST");
                return s.saveAddress(r, s.me(r, r.args.get(0)), 0);
            case "users/*/address/*":
                if ("DELETE".equals(r.method)) {
                    return s.deleteAddress(s.me(r, r.args.get(0)), r.intArg(1));
                }
                r.need("PUT", "POST", "PATCH");
                return s.saveAddress(r, s.me(r, r.args.get(0)), r.intArg(1));
            case "users/*/positions":
                if ("GET".equals(r.method)) {
                    return s.positionList(s.me(r, r.args.get(0)));
                }
                r.need("POST");
                return s.savePosition(r, s.me(r, r.args.get(0)));
            // orders
            case "users/*/orders":
                if ("GET".equals(r.method)) {
                    return s.orderList(r, s.me(r, r.args.get(0)));
                }
                r.need("POST");
                return s.createOrder(r, s.me(r, r.args.get(0)));
            case "users/*/orders/*":
                if ("GET".equals(r.method)) {
                    return s.orderDetail(r, s.me(r, r.args.get(0)), r.longArg(1));
                }
                r.need("PUT", "POST", "PATCH");
                return s.useBonus(r, s.me(r, r.args.get(0)), r.longArg(1));
            case "users/*/orders/*/bonus":
                r.need("GET");
                return s.orderBonuses(s.me(r, r.args.get(0)), r.longArg(1));
            case "users/*/orders/*/payment-paras/alipay":
                r.need("GET");
                return s.alipayParams(s.me(r, r.args.get(0)), r.longArg(1));
            case "users/*/orders/*/receive":
                r.need("PUT", "POST", "PATCH", "GET");
                return s.receiveOrder(s.me(r, r.args.get(0)), r.longArg(1));
            case "users/*/orders/*/close":
                r.need("PUT", "POST", "PATCH");
                return s.closeOrder(s.me(r, r.args.get(0)), r.longArg(1));
            case "users/*/orders/*/refund":
                r.need("PUT", "POST", "PATCH");
                return s.refundOrder(r, s.me(r, r.args.get(0)), r.longArg(1));
            case "users/*/comments":
                r.need("POST");
                return s.addComment(r, s.me(r, r.args.get(0)));
            // red packets
            case "users/*/bonus":
                if ("GET".equals(r.method)) {
                    return s.bonusList(r, s.me(r, r.args.get(0)));
                }
                r.need("POST");
                return s.claimBonuses(r, s.me(r, r.args.get(0)));
            case "users/*/bonus/*/limits":
                r.need("GET");
                return s.bonusLimits(s.me(r, r.args.get(0)), r.intArg(1));
            // water tickets
            case "users/*/watiki":
                r.need("GET");
                return s.ticketList(r, s.me(r, r.args.get(0)));
            case "users/*/watiki/*":
                if ("GET".equals(r.method)) {
                    return s.ticketDetail(s.me(r, r.args.get(0)), r.intArg(1));
                }
                r.need("PUT", "POST", "PATCH");
                String action = r.body().getString("action");
                if ("use".equals(action)) {
                    return s.useTicket(r, s.me(r, r.args.get(0)), r.intArg(1));
                } else if ("refund".equals(action)) {
                    return s.refundTicket(r, s.me(r, r.args.get(0)), r.intArg(1));
                }
                r.need("POST");
                return s.buyTicket(r, s.me(r, r.args.get(0)), r.intArg(1));
            case "users/*/watiki/*/logs":
                r.need("GET");
                return s.ticketLogs(s.me(r, r.args.get(0)), r.intArg(1));
            default:
                throw new ApiError(404, "接口不存在", "404");
        }
    }

    // ---------------------------------------------------------------------------------------
    // Request parsing: query string, urlencoded form body, raw JSON body, multipart.

    private static Req parse(HttpExchange exchange) throws IOException {
        Req r = new Req();
        r.method = exchange.getRequestMethod().toUpperCase();
        String path = decode(exchange.getRequestURI().getRawPath(), false);
        List<String> segs = new ArrayList<>();
        for (String seg : path.split("/")) {
            if (!seg.isEmpty()) {
                segs.add(seg);
            }
        }
        r.seg = segs.toArray(new String[0]);
        parseForm(exchange.getRequestURI().getRawQuery(), r.params);

        InputStream in = exchange.getRequestBody();
        byte[] body = readAll(in);
        in.close();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, contentType, r);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.body = JSON.parseObject(text, Feature.OrderedField);
            } else {
                parseForm(text, r.params);
            }
        }
        return r;
    }

    /**
     * Adds name=value pairs; the first value of a repeated name wins.
     */
    private static void parseForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq), true);
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1), true);
            if (!params.containsKey(name)) {
                params.put(name, value);
            }
        }
    }

    /**
     * Percent-decodes as UTF-8; also takes raw UTF-8 bytes that arrived as ISO-8859-1 chars.
     */
    private static String decode(String raw, boolean plusIsSpace) {
        if (raw == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '%' && i + 2 < raw.length() && isHex(raw.charAt(i + 1)) && isHex(raw.charAt(i + 2))) {
                bytes.write(Integer.parseInt(raw.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+' && plusIsSpace) {
                bytes.write(' ');
            } else if (c < 0x100) {
                bytes.write(c);
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                bytes.write(b, 0, b.length);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    private static void parseMultipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        // ISO-8859-1 maps bytes 1:1 to chars, so the file bytes survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerParam(head, "name");
            if (name == null) {
                continue;
            }
            String filename = headerParam(head, "filename");
            if (filename == null) {
                if (!r.params.containsKey(name)) {
                    r.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            } else {
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                r.files.put(name, new StubState.Upload(filename, type, content.getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
    }

    private static String headerParam(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * One parsed request.
     */
    static class Req {
        String method;
        String[] seg;
        final List<String> args = new ArrayList<>();
        final Map<String, String> params = new LinkedHashMap<>();
        JSONObject body;
        final Map<String, StubState.Upload> files = new HashMap<>();

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /**
         * The raw JSON body, or an empty object.
         */
        JSONObject body() {
            return body != null ? body : new JSONObject();
        }

        int intArg(int i) {
            return Integer.parseInt(args.get(i));
        }

        long longArg(int i) {
            return Long.parseLong(args.get(i));
        }

        void need(String... methods) {
            for (String m : methods) {
                if (m.equals(method)) {
                    return;
                }
            }
            throw new ApiError(405, "请求方法不支持", "405");
        }
    }

    /**
     * An error answered as {"error": message, "code": code} with an HTTP status.
     */
    static class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String message, String code) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
