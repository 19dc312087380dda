/*
 * Stand-in for the app's backend API server, which can't be had here: its data and rules. Stores,
 * goods, water-ticket products, ads, red-packet offers, refund causes, help article, areas and
 * version come from the seed file; users, tokens, captchas, addresses, positions, orders, red
 * packets, bought water tickets, use logs and new comments live in memory while the server runs.
 * All methods are called with the lock on this object held.
 */
package com.zenlano.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

class StubState {

    /** Shops within this many metres of the request's position are "nearby", the rest "beyond". */
    static final int NEARBY_RADIUS = 3000;
    static final long TOKEN_LIFETIME = 86400;
    /** Seconds an order waits for payment before it closes. */
    static final long PAY_TIMEOUT = 1800;
    /** Seconds a shipped order waits before it counts as received. */
    static final long CONFIRM_TIMEOUT = 7 * 86400;
    /** Goods status "on sale". */
    static final int ON_SALE = 10;
    static final String APK_TYPE = "application/vnd.android.package-archive";
    static final int APK_SIZE = 512 * 1024;

    /** Base URL of the running server (for uploaded files). */
    String host = "";

    private final JSONObject seed;
    private final Map<Integer, JSONObject> shops = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> goods = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> watikis = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> servicePoints = new LinkedHashMap<>();
    private final List<JSONObject> comments = new ArrayList<>();

    private final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    private final Map<Integer, JSONObject> addresses = new LinkedHashMap<>();
    private final List<JSONObject> positions = new ArrayList<>();
    private final Map<Long, JSONObject> orders = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> bonuses = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> tickets = new LinkedHashMap<>();
    private final List<JSONObject> useLogs = new ArrayList<>();
    final Map<String, Upload> files = new HashMap<>();

    // Every id stays below 1000 (the app formats some ids with digit grouping).
    private int nextUid = 7;
    private int nextAddress = 51;
    private int nextBonus = 61;
    private int nextTicket = 77;
    private int nextComment = 1;
    private int nextFile = 1;
    private long nextOrder = 101;
    private final Random random = new Random();

    StubState(JSONObject seed) {
        this.seed = seed;
        for (Object o : seed.getJSONArray("shops")) {
            JSONObject shop = (JSONObject) o;
            int shopId = shop.getIntValue("id");
            shops.put(shopId, shop);
            for (Object g : list(shop, "goods")) {
                ((JSONObject) g).put("shop_id", shopId);
                goods.put(((JSONObject) g).getIntValue("id"), (JSONObject) g);
            }
            for (Object w : list(shop, "watiki")) {
                ((JSONObject) w).put("shop_id", shopId);
                watikis.put(((JSONObject) w).getIntValue("id"), (JSONObject) w);
            }
            for (Object p : list(shop, "service_points")) {
                ((JSONObject) p).put("shop_id", shopId);
                servicePoints.put(((JSONObject) p).getIntValue("id"), (JSONObject) p);
            }
        }
        for (Object c : list(seed, "comments")) {
            comments.add((JSONObject) c);
            nextComment = Math.max(nextComment, ((JSONObject) c).getIntValue("id") + 1);
        }
        // The installer of the newer version (its content does not matter, only its download).
        String apk = seed.getJSONObject("version").getString("url").substring("files/".length());
        files.put(apk, new Upload(apk, APK_TYPE, new byte[APK_SIZE]));
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    static class Upload {
        final String filename;
        final String contentType;
        final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An ordered JSON object of name/value pairs; null values are left out. */
    static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                o.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return o;
    }

    private static JSONArray list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        return a != null ? a : new JSONArray();
    }

    private static StubServer.ApiError err(int status, String message, String code) {
        return new StubServer.ApiError(status, message, code);
    }

    private static StubServer.ApiError bad(String message) {
        return err(400, message, "400");
    }

    private static StubServer.ApiError notFound(String message) {
        return err(404, message, "404");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static String minuteTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    private static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static int toInt(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            throw bad("参数错误");
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static Set<String> fields(StubServer.Req r) {
        String f = r.param("fields");
        return f == null ? null : new HashSet<>(Arrays.asList(f.split(",")));
    }

    private static boolean wants(Set<String> fields, String name) {
        return fields == null || fields.contains(name);
    }

    /** limit/offset paging; without limit the rest of the list. */
    private static List<JSONObject> page(List<JSONObject> items, StubServer.Req r) {
        int offset = Math.max(0, r.intParam("offset", 0));
        int limit = r.intParam("limit", -1);
        if (offset >= items.size()) {
            return new ArrayList<>();
        }
        int end = limit < 0 ? items.size() : Math.min(items.size(), offset + limit);
        return new ArrayList<>(items.subList(offset, end));
    }

    /** Haversine distance in metres; position = {lng, lat}. */
    private static int distance(double[] position, JSONObject shop) {
        double lat1 = Math.toRadians(position[1]);
        double lat2 = Math.toRadians(shop.getDoubleValue("lat"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(shop.getDoubleValue("lng") - position[0]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    // ---------------------------------------------------------------------------------------
    // Users and tokens

    /**
     * The user of the request's access_token; 401 when it is missing, unknown or expired, 403 when
     * the path names another user.
     */
    JSONObject me(StubServer.Req r, String uid) {
        String token = r.param("access_token");
        JSONObject t = token == null ? null : tokens.get(token);
        if (t == null || t.getLongValue("expires") < now() || !users.containsKey(t.getIntValue("uid"))) {
            throw err(401, "登录已过期，请重新登录", "401");
        }
        JSONObject user = users.get(t.getIntValue("uid"));
        if (uid != null && Integer.parseInt(uid) != user.getIntValue("uid")) {
            throw err(403, "无权访问该用户的数据", "403");
        }
        return user;
    }

    private JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) {
            if (!isEmpty(phone) && phone.equals(u.getString("phone"))) {
                return u;
            }
        }
        return null;
    }

    private JSONObject newUser(String phone, String nickname, int bindWeixin, String weixin) {
        int uid = nextUid++;
        JSONObject u = obj("uid", uid, "phone", phone, "nickname", nickname, "avatar", "",
                "bind_weixin", bindWeixin, "weixin", weixin, "claimed", new JSONArray());
        users.put(uid, u);
        return u;
    }

    private JSONObject issueToken(JSONObject user) {
        String token = "tok-" + user.getIntValue("uid") + "-" + Long.toHexString(random.nextLong() & 0xffffffffL);
        tokens.put(token, obj("uid", user.getIntValue("uid"), "expires", now() + TOKEN_LIFETIME));
        return obj("access_token", token, "uid", user.getIntValue("uid"), "expires_in", TOKEN_LIFETIME);
    }

    private void checkCaptcha(String phone, String captcha) {
        String sent = captchas.get(phone);
        if (sent == null || !sent.equals(captcha)) {
            throw err(400, "验证码错误", "408");
        }
    }

    Object sendCaptcha(StubServer.Req r) {
        String phone = r.body().getString("phone");
        if (!isPhone(phone)) {
            throw err(400, "手机号码格式不正确", "408");
        }
        captchas.put(phone, String.format(Locale.US, "%06d", random.nextInt(1000000)));
        return obj("sleep_time", 60);
    }

    Object checkPhoneCaptcha(String phone, String captcha) {
        checkCaptcha(phone, captcha);
        captchas.remove(phone);
        return new JSONObject();
    }

    Object usersByPhone(String phone) {
        JSONArray data = new JSONArray();
        JSONObject u = userByPhone(phone);
        if (u != null) {
            data.add(obj("uid", u.getIntValue("uid"), "nickname", u.getString("nickname"), "bind_weixin", u.getIntValue("bind_weixin")));
        }
        return obj("data", data);
    }

    /** Login of an existing phone; an unknown phone gets a 200 without token (the app then offers to register). */
    Object login(StubServer.Req r) {
        String phone = r.body().getString("phone");
        checkCaptcha(phone, r.body().getString("captcha"));
        JSONObject u = userByPhone(phone);
        if (u == null) {
            return new JSONObject();
        }
        captchas.remove(phone);
        return issueToken(u);
    }

    Object register(StubServer.Req r) {
        String phone = r.body().getString("phone");
        if (!isPhone(phone)) {
            throw bad("手机号码格式不正确");
        }
        checkCaptcha(phone, r.body().getString("captcha"));
        if (userByPhone(phone) != null) {
            throw bad("该手机号已注册，请直接登录");
        }
        captchas.remove(phone);
        return issueToken(newUser(phone, phone.substring(0, 3) + "****" + phone.substring(7), 0, null));
    }

    /**
     * The authorisation code is never exchanged with WeChat. It is stored as the user's weixin
     * value and matched directly, so sending the same code again logs into the same account. A
     * real WeChat code is single-use and yields an openid only through WeChat's token exchange.
     */
    Object weixinLogin(StubServer.Req r) {
        String code = r.body().getString("code");
        if (isEmpty(code)) {
            code = r.param("code");
        }
        if (isEmpty(code)) {
            throw bad("缺少微信授权码");
        }
        for (JSONObject u : users.values()) {
            if (code.equals(u.getString("weixin"))) {
                return issueToken(u);
            }
        }
        return issueToken(newUser("", "微信用户", 1, code));
    }

    /** A fresh token for the user of the current one (which stays valid until it expires). */
    Object refreshToken(JSONObject me) {
        return issueToken(me);
    }

    Object logout(StubServer.Req r) {
        tokens.remove(r.param("access_token"));
        return new JSONObject();
    }

    Object profile(StubServer.Req r, JSONObject me) {
        String token = r.param("access_token");
        return obj("uid", me.getIntValue("uid"), "nickname", me.getString("nickname"), "nickName", me.getString("nickname"),
                "avatar", me.getString("avatar"), "phone", me.getString("phone"), "bind_weixin", me.getIntValue("bind_weixin"),
                "access_token", token, "expires_in", tokens.get(token).getLongValue("expires") - now());
    }

    Object changeNickname(StubServer.Req r, JSONObject me) {
        String nickname = r.body().getString("nickname");
        me.put("nickname", nickname);
        return obj("nickname", nickname);
    }

    Object uploadAvatar(StubServer.Req r, JSONObject me) {
        Upload upload = r.files.get("avatar");
        if (upload == null) {
            throw bad("请选择头像图片");
        }
        String lower = upload.filename.toLowerCase();
        String ext = lower.endsWith(".png") ? ".png" : lower.endsWith(".gif") ? ".gif"
                : upload.contentType.contains("png") ? ".png" : ".jpg";
        String type = ".png".equals(ext) ? "image/png" : ".gif".equals(ext) ? "image/gif" : "image/jpeg";
        String name = "avatar-" + me.getIntValue("uid") + "-" + nextFile++ + ext;
        files.put(name, new Upload(upload.filename, type, upload.bytes));
        me.put("avatar", host + "files/" + name);
        return obj("avatar", me.getString("avatar"));
    }

    Object phoneBound(JSONObject me) {
        String phone = me.getString("phone");
        return obj("phone", isEmpty(phone) ? 0L : Long.parseLong(phone));
    }

    Object bindPhone(StubServer.Req r, JSONObject me) {
        String phone = r.body().getString("phone");
        if (!isPhone(phone)) {
            throw bad("手机号码格式不正确");
        }
        checkCaptcha(phone, r.body().getString("captcha"));
        JSONObject owner = userByPhone(phone);
        if (owner != null && owner != me) {
            // The number is proven to be the caller's: a merge may follow.
            me.put("verified_phone", phone);
            throw err(400, "该手机号已绑定其他账号", "AUTH_PHONE_EXIST");
        }
        captchas.remove(phone);
        me.put("phone", phone);
        return obj("phone", phone);
    }

    /** Merges the account owning phone into the caller's; the phone must have been verified by the caller. */
    Object merge(StubServer.Req r, JSONObject me) {
        String phone = r.body().getString("phone");
        JSONObject other = userByPhone(phone);
        if (other == null) {
            throw notFound("该手机号未注册");
        }
        if (other == me) {
            throw bad("不能与自己的账号合并");
        }
        if (!phone.equals(me.getString("verified_phone"))) {
            throw bad("请先验证该手机号");
        }
        if (other.getIntValue("bind_weixin") == 1 && me.getIntValue("bind_weixin") == 1) {
            throw bad("该手机号已绑定微信，无法合并");
        }
        int uid = me.getIntValue("uid");
        int otherUid = other.getIntValue("uid");
        List<JSONObject> owned = new ArrayList<>();
        owned.addAll(addresses.values());
        owned.addAll(positions);
        owned.addAll(orders.values());
        owned.addAll(bonuses.values());
        owned.addAll(tickets.values());
        for (JSONObject o : owned) {
            if (o.getIntValue("uid") == otherUid) {
                o.put("uid", uid);
            }
        }
        for (JSONObject c : comments) {
            if (c.getIntValue("buyer_id") == otherUid) {
                c.put("buyer_id", uid);
            }
        }
        for (Object offer : other.getJSONArray("claimed")) {
            if (!me.getJSONArray("claimed").contains(offer)) {
                me.getJSONArray("claimed").add(offer);
            }
        }
        users.remove(otherUid);
        for (Iterator<JSONObject> it = tokens.values().iterator(); it.hasNext(); ) {
            if (it.next().getIntValue("uid") == otherUid) {
                it.remove();
            }
        }
        me.put("phone", phone);
        me.remove("verified_phone");
        captchas.remove(phone);
        return obj("uid", uid);
    }

    // ---------------------------------------------------------------------------------------
    // Stores, goods, comments, categories, ads, config

    Object shopList(StubServer.Req r) {
        double[] position = null;
        String p = r.param("position");
        if (p != null && p.contains(",")) {
            try {
                position = new double[]{Double.parseDouble(p.split(",")[0].trim()), Double.parseDouble(p.split(",")[1].trim())};
            } catch (NumberFormatException e) {
                throw bad("位置参数错误");
            }
        }
        String filter = r.param("filter");
        int category = r.intParam("category", 0);
        Set<String> fields = fields(r);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject shop : shops.values()) {
            int distance = position == null ? 0 : distance(position, shop);
            boolean near = position == null || distance <= NEARBY_RADIUS;
            if (category > 0 && shop.getIntValue("category") != category
                    || "nearby".equals(filter) && !near || "beyond".equals(filter) && near
                    || !hasDiscounts(shop, r.param("discount"))) {
                continue;
            }
            items.add(shopJson(shop, distance, r.intParam("uid", 0), fields));
        }
        final String sortby = r.param("sortby");
        Collections.sort(items, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                if ("sales".equals(sortby)) {
                    return Integer.compare(b.getIntValue("st"), a.getIntValue("st"));
                } else if ("price".equals(sortby)) {
                    return Double.compare(a.getDoubleValue("init_price"), b.getDoubleValue("init_price"));
                }
                return Integer.compare(a.getIntValue("distance"), b.getIntValue("distance"));
            }
        });
        return obj("data", page(items, r));
    }

    /** discount = "1,3": the shop must offer each kind (1 reduction, 2 rebate, 3 water tickets). */
    private boolean hasDiscounts(JSONObject shop, String discount) {
        if (isEmpty(discount)) {
            return true;
        }
        JSONObject d = shop.getJSONObject("discounts");
        for (String kind : discount.split(",")) {
            kind = kind.trim();
            boolean has = "3".equals(kind) ? !watikisOf(shop.getIntValue("id")).isEmpty()
                    : d != null && !list(d, kind).isEmpty();
            if (!kind.isEmpty() && !has) {
                return false;
            }
        }
        return true;
    }

    Object shopDetail(StubServer.Req r, int shopId) {
        JSONObject shop = shop(shopId);
        JSONObject o = shopJson(shop, 0, r.intParam("uid", 0), fields(r));
        o.put("info", shop.getString("info"));
        return o;
    }

    private JSONObject shop(int shopId) {
        JSONObject shop = shops.get(shopId);
        if (shop == null) {
            throw notFound("店铺不存在");
        }
        return shop;
    }

    /** A Store / StoreDetail; empty lists are left out (the app turns "[]" into "{}"). */
    private JSONObject shopJson(JSONObject shop, int distance, int uid, Set<String> fields) {
        int shopId = shop.getIntValue("id");
        JSONObject o = obj("id", shopId, "name", shop.getString("name"), "logo", shop.getString("logo"),
                "address", shop.getString("address"), "contact", shop.getString("contact"),
                "lng", shop.getDoubleValue("lng"), "lat", shop.getDoubleValue("lat"));
        JSONObject tags = shop.getJSONObject("tags");
        if (tags != null && !tags.isEmpty()) {
            o.put("tags", tags);
        }
        o.put("open_stime", shop.getString("open_stime"));
        o.put("open_etime", shop.getString("open_etime"));
        o.put("init_price", shop.getDoubleValue("init_price"));
        o.put("distance", distance);
        o.put("category", shop.getIntValue("category"));
        o.put("bought", bought(shopId, uid));
        o.put("st", shop.getIntValue("st"));
        o.put("open_fetch", shop.getIntValue("open_fetch"));
        o.put("open_status", shop.getIntValue("open_status"));
        o.put("status", shop.getIntValue("status"));
        if (wants(fields, "discounts")) {
            JSONObject discounts = new JSONObject(true);
            JSONObject d = shop.getJSONObject("discounts");
            for (String kind : new String[]{"1", "2"}) {
                if (d != null && !list(d, kind).isEmpty()) {
                    discounts.put(kind, list(d, kind));
                }
            }
            JSONArray offers = new JSONArray();
            for (JSONObject w : watikisOf(shopId)) {
                offers.add(obj("name", w.getString("watiki_name") + " ￥" + money(w.getDoubleValue("amount"))).toJSONString());
            }
            if (!offers.isEmpty()) {
                discounts.put("watiki", offers);
            }
            if (!discounts.isEmpty()) {
                o.put("discounts", discounts);
            }
        }
        if (wants(fields, "notices")) {
            JSONArray notices = new JSONArray();
            for (Object n : list(shop, "notices")) {
                JSONObject notice = (JSONObject) n;
                if (notice.getLongValue("start_time") <= now() && now() <= notice.getLongValue("end_time")) {
                    notices.add(obj("id", notice.getIntValue("id"), "shop_id", shopId, "seller_id", notice.getIntValue("seller_id"),
                            "content", notice.getString("content"), "start_time", notice.getLongValue("start_time"),
                            "end_time", notice.getLongValue("end_time"), "add_time", notice.getLongValue("add_time")));
                }
            }
            if (!notices.isEmpty()) {
                o.put("notices", notices);
            }
        }
        if (wants(fields, "stats")) {
            o.put("stats", obj("comment", commentsOf(shopId, 0).size(), "watiki", watikisOf(shopId).size()));
        }
        if (wants(fields, "groups")) {
            JSONArray groups = new JSONArray();
            for (Object g : list(shop, "groups")) {
                int groupId = ((JSONObject) g).getIntValue("id");
                int count = 0;
                for (JSONObject item : goods.values()) {
                    if (item.getIntValue("shop_id") == shopId && item.getIntValue("group_id") == groupId
                            && item.getIntValue("status") == ON_SALE) {
                        count++;
                    }
                }
                groups.add(obj("id", groupId, "name", ((JSONObject) g).getString("name"), "goodsCount", count));
            }
            if (!groups.isEmpty()) {
                o.put("groups", groups);
            }
        }
        return o;
    }

    /** How many paid goods orders uid has placed at the shop. */
    private int bought(int shopId, int uid) {
        int count = 0;
        for (JSONObject o : orders.values()) {
            int status = o.getIntValue("status");
            if (uid > 0 && o.getIntValue("uid") == uid && o.getIntValue("shop_id") == shopId
                    && o.getIntValue("type") == 1 && status >= 2 && status <= 5) {
                count++;
            }
        }
        return count;
    }

    private List<JSONObject> watikisOf(int shopId) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject w : watikis.values()) {
            if (w.getIntValue("shop_id") == shopId) {
                items.add(w);
            }
        }
        return items;
    }

    Object servicePoints(int shopId) {
        shop(shopId);
        JSONArray data = new JSONArray();
        for (JSONObject p : servicePoints.values()) {
            if (p.getIntValue("shop_id") == shopId) {
                data.add(obj("id", p.getIntValue("id"), "name", p.getString("name"), "contact", p.getString("contact"),
                        "phone", p.getString("contact"), "address", p.getString("address"),
                        "house_number", p.getString("house_number"), "houseNumber", p.getString("house_number"),
                        "lat", p.getDoubleValue("lat"), "lng", p.getDoubleValue("lng")));
            }
        }
        return obj("data", data);
    }

    Object goodsList(StubServer.Req r) {
        int shopId = r.intParam("shopid", 0);
        int groupId = r.intParam("groupid", 0);
        boolean onSaleOnly = "normal".equals(r.param("status"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject g : goods.values()) {
            if (shopId > 0 && g.getIntValue("shop_id") != shopId || groupId > 0 && g.getIntValue("group_id") != groupId
                    || onSaleOnly && g.getIntValue("status") != ON_SALE) {
                continue;
            }
            items.add(goodsJson(g));
        }
        return obj("data", page(items, r));
    }

    Object goodsDetail(int goodsId) {
        JSONObject g = goods.get(goodsId);
        if (g == null) {
            throw notFound("商品不存在");
        }
        return goodsJson(g);
    }

    private JSONObject goodsJson(JSONObject g) {
        JSONArray images = g.getJSONArray("images");
        if (images == null || images.isEmpty()) {
            images = new JSONArray();
            images.add(obj("src", g.getString("img"), "front", 1));
        }
        return obj("id", g.getIntValue("id"), "shop_id", g.getIntValue("shop_id"), "group_id", g.getIntValue("group_id"),
                "name", g.getString("name"), "status", g.getIntValue("status"), "price", g.getDoubleValue("price"),
                "open_status", shops.get(g.getIntValue("shop_id")).getIntValue("open_status"),
                "stock_total", g.getIntValue("stock_total"), "sale_total", g.getIntValue("sale_total"),
                "freight", g.getDoubleValue("freight"), "img", g.getString("img"), "description", g.getString("description"),
                "stats", obj("comment_count", commentsOf(0, g.getIntValue("id")).size()), "images", images);
    }

    /** Comments of a shop (shopId > 0) or of one goods (goodsId > 0), oldest first. */
    private List<JSONObject> commentsOf(int shopId, int goodsId) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject c : comments) {
            JSONObject g = goods.get(c.getIntValue("goods_id"));
            if (shopId > 0 && g != null && g.getIntValue("shop_id") == shopId || goodsId > 0 && c.getIntValue("goods_id") == goodsId) {
                items.add(c);
            }
        }
        return items;
    }

    Object commentList(StubServer.Req r, int shopId, int goodsId) {
        if (shopId > 0) {
            shop(shopId);
        } else if (!goods.containsKey(goodsId)) {
            throw notFound("商品不存在");
        }
        List<JSONObject> all = commentsOf(shopId, goodsId);
        int[] levels = new int[4];
        // The app's level filter sends the names of its radio buttons: good / mid / bad = 1 / 2 / 3.
        String level = r.param("level");
        int named = Arrays.asList("good", "mid", "bad").indexOf(level);
        if (named >= 0) {
            level = String.valueOf(named + 1);
        }
        List<JSONObject> items = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject c = all.get(i);
            int l = c.getIntValue("level");
            if (l >= 1 && l <= 3) {
                levels[l]++;
            }
            if (!isEmpty(level) && !level.equals(String.valueOf(l))) {
                continue;
            }
            JSONObject g = goods.get(c.getIntValue("goods_id"));
            items.add(obj("id", c.getIntValue("id"), "buyer_id", c.getIntValue("buyer_id"), "buyer_name", c.getString("buyer_name"),
                    "buyer_avatar", c.getString("buyer_avatar"), "goods_id", c.getIntValue("goods_id"), "anonym", c.getIntValue("anonym"),
                    "level", l, "content", c.getString("content"), "add_time", c.getString("add_time"),
                    "goods_name", c.containsKey("goods_name") ? c.getString("goods_name") : g.getString("name"),
                    "goods_price", c.containsKey("goods_price") ? c.getDoubleValue("goods_price") : g.getDoubleValue("price"),
                    "reply", c.getIntValue("reply"), "reply_content", c.getString("reply_content"), "reply_time", c.getString("reply_time")));
        }
        return obj("stats", obj("all_quantity", all.size(), "good_quantity", levels[1], "mid_quantity", levels[2], "bad_quantity", levels[3]),
                "data", page(items, r));
    }

    Object categories() {
        JSONArray data = new JSONArray();
        data.add(obj("category_id", 0, "category_name", "全部", "shop_count", shops.size()));
        for (Object o : list(seed, "categories")) {
            int id = ((JSONObject) o).getIntValue("category_id");
            int count = 0;
            for (JSONObject shop : shops.values()) {
                if (shop.getIntValue("category") == id) {
                    count++;
                }
            }
            data.add(obj("category_id", id, "category_name", ((JSONObject) o).getString("category_name"), "shop_count", count));
        }
        return obj("data", data);
    }

    Object ads() {
        return obj("data", list(seed, "ads"));
    }

    Object help() {
        return obj("content", seed.getString("help"));
    }

    Object config() {
        return seed.getJSONObject("config");
    }

    Object causes() {
        return seed.getJSONObject("causes");
    }

    /** As UpdateHelper reads it: {"version", "url", "description"}; the url is the installer this server serves. */
    Object version() {
        JSONObject v = (JSONObject) seed.getJSONObject("version").clone();
        v.put("url", host + v.getString("url"));
        return v;
    }

    Object area(String city) {
        JSONObject a = seed.getJSONObject("areas").getJSONObject(city);
        if (a == null) {
            throw notFound("未找到该城市");
        }
        return obj("name", city, "code", a.getString("code"), "parent_code", a.getString("parent_code"), "parentCode", a.getString("parent_code"));
    }

    private String cityName(String code) {
        for (Map.Entry<String, Object> e : seed.getJSONObject("areas").entrySet()) {
            if (((JSONObject) e.getValue()).getString("code").equals(code)) {
                return e.getKey();
            }
        }
        return code;
    }

    // ---------------------------------------------------------------------------------------
    // Addresses and positions

    private JSONObject address(JSONObject me, int id) {
        JSONObject a = addresses.get(id);
        if (a == null || a.getIntValue("uid") != me.getIntValue("uid")) {
            throw notFound("地址不存在");
        }
        return a;
    }

    private static JSONObject addressJson(JSONObject a) {
        return obj("id", a.getIntValue("id"), "name", a.getString("name"), "contact", a.getString("phone"), "phone", a.getString("phone"),
                "address", a.getString("address"), "house_number", a.getString("house_number"), "houseNumber", a.getString("house_number"),
                "lat", a.getDoubleValue("lat"), "lng", a.getDoubleValue("lng"), "default", a.getIntValue("default"));
    }

    Object addressList(JSONObject me) {
        JSONArray data = new JSONArray();
        for (JSONObject a : addresses.values()) {
            if (a.getIntValue("uid") == me.getIntValue("uid")) {
                data.add(addressJson(a));
            }
        }
        return obj("data", data);
    }

    /** Adds (id 0) or changes an address; "default":"1" makes it the only default one. */
    Object saveAddress(StubServer.Req r, JSONObject me, int id) {
        JSONObject b = r.body();
        JSONObject a;
        if (id > 0) {
            a = address(me, id);
        } else {
            a = obj("id", nextAddress++, "uid", me.getIntValue("uid"), "address", "");
            addresses.put(a.getIntValue("id"), a);
        }
        a.put("name", b.getString("name"));
        a.put("phone", b.getString("phone"));
        if (b.containsKey("address")) {
            a.put("address", b.getString("address"));
        }
        a.put("house_number", b.getString("house_number"));
        a.put("lat", b.getDoubleValue("lat"));
        a.put("lng", b.getDoubleValue("lng"));
        boolean isDefault = "1".equals(b.getString("default"));
        if (isDefault) {
            for (JSONObject other : addresses.values()) {
                if (other.getIntValue("uid") == me.getIntValue("uid")) {
                    other.put("default", 0);
                }
            }
        }
        a.put("default", isDefault ? 1 : 0);
        return addressJson(a);
    }

    Object deleteAddress(JSONObject me, int id) {
        addresses.remove(address(me, id).getIntValue("id"));
        return new JSONObject();
    }

    /** Newest first, one entry per place. */
    Object positionList(JSONObject me) {
        JSONArray data = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (int i = positions.size() - 1; i >= 0; i--) {
            JSONObject p = positions.get(i);
            if (p.getIntValue("uid") == me.getIntValue("uid") && seen.add(p.getString("address_name") + "|" + p.getString("address"))) {
                data.add(obj("lat", p.getDoubleValue("lat"), "lng", p.getDoubleValue("lng"), "address", p.getString("address"),
                        "address_name", p.getString("address_name"), "addressName", p.getString("address_name"),
                        "city", p.getString("city") == null ? null : cityName(p.getString("city")),
                        "city_code", p.getString("city"), "province", p.getString("province")));
            }
        }
        return obj("data", data);
    }

    Object savePosition(StubServer.Req r, JSONObject me) {
        JSONObject b = r.body();
        positions.add(obj("uid", me.getIntValue("uid"), "lat", b.getDoubleValue("lat"), "lng", b.getDoubleValue("lng"),
                "address", b.getString("address"), "address_name", b.getString("address_name"),
                "province", b.getString("province"), "city", b.getString("city")));
        return new JSONObject();
    }

    // ---------------------------------------------------------------------------------------
    // Orders

    private JSONObject order(JSONObject me, long id) {
        JSONObject o = orders.get(id);
        if (o == null || o.getIntValue("uid") != me.getIntValue("uid")) {
            throw notFound("订单不存在");
        }
        return o;
    }

    private static void log(JSONObject order, String text) {
        order.getJSONArray("logs").add(obj("date", minuteTime(now()), "status", text));
    }

    /** A new unpaid order; type 1 goods order, type 3 water-ticket purchase (not in the order list). */
    private JSONObject newOrder(JSONObject me, JSONObject shop, int type, int logistice, int payment) {
        long id = nextOrder++;
        JSONObject o = obj("id", id, "uid", me.getIntValue("uid"), "shop_id", shop.getIntValue("id"), "type", type,
                "logistice", logistice, "payment", payment, "status", 1, "add_time", time(now()),
                "deadline", now() + PAY_TIMEOUT, "confirm_deadline", 0L, "total_amount", 0.0, "freight", 0.0,
                "shop_discount", 0.0, "shop_discount_type", 0, "bonuses_amount", 0.0, "real_pay", 0.0, "commented", 0,
                "remark", "", "close_reason", "", "goods", new JSONArray(), "logs", new JSONArray(), "bonus_ids", new JSONArray());
        log(o, "订单提交");
        orders.put(id, o);
        return o;
    }

    /** OrderList / OrderDetails; type and logistice come before address (the app needs that order). */
    private JSONObject orderJson(JSONObject o, Set<String> fields) {
        JSONObject shop = shops.get(o.getIntValue("shop_id"));
        int status = o.getIntValue("status");
        long timeout = status == 1 ? o.getLongValue("deadline") : status == 4 ? o.getLongValue("confirm_deadline") : 0;
        JSONObject j = obj("id", o.getLongValue("id"), "shop_id", shop.getIntValue("id"), "shop_name", shop.getString("name"),
                "shop_logo", shop.getString("logo"), "shop_contact", shop.getString("contact"), "type", o.getIntValue("type"),
                "logistice", o.getIntValue("logistice"), "payment", o.getIntValue("payment"), "status", status,
                "add_time", o.getString("add_time"), "total_amount", o.getDoubleValue("total_amount"),
                "freight", o.getDoubleValue("freight"), "shop_discount", o.getDoubleValue("shop_discount"),
                "shop_discount_type", o.getIntValue("shop_discount_type"), "bonuses_amount", o.getDoubleValue("bonuses_amount"),
                "mall_discount", o.getDoubleValue("bonuses_amount"), "real_pay", o.getDoubleValue("real_pay"),
                "commented", o.getIntValue("commented"), "remark", o.getString("remark"), "close_reason", o.getString("close_reason"),
                "buyer_watiki_id", o.getString("buyer_watiki_id"), "serverTime", now(), "timeout", timeout);
        if (wants(fields, "goods")) {
            j.put("goods", o.getJSONArray("goods"));
        }
        if (wants(fields, "address")) {
            j.put("address", o.get("address"));
        }
        if (wants(fields, "logs")) {
            j.put("logs", o.getJSONArray("logs"));
        }
        return j;
    }

    Object orderList(StubServer.Req r, JSONObject me) {
        Set<String> fields = fields(r);
        List<JSONObject> items = new ArrayList<>();
        List<JSONObject> all = new ArrayList<>(orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject o = all.get(i);
            if (o.getIntValue("uid") == me.getIntValue("uid") && o.getIntValue("type") != 3) {
                items.add(orderJson(o, fields == null ? new HashSet<String>() : fields));
            }
        }
        return obj("data", page(items, r));
    }

    Object orderDetail(StubServer.Req r, JSONObject me, long id) {
        return orderJson(order(me, id), fields(r));
    }

    /**
     * Builds the order from the posted goods at the stored prices, with the shop's best discount
     * (as the app computes it) and, for delivery, each goods' freight times its count (as BuyCar does).
     */
    Object createOrder(StubServer.Req r, JSONObject me) {
        JSONObject b = r.body();
        boolean pickup = b.getIntValue("delivery") == 2;
        JSONObject shop = shop(b.getIntValue("shopid"));
        int openStatus = shop.getIntValue("open_status");
        if (shop.getIntValue("status") != 1 || openStatus == 0 || openStatus == 3 || openStatus == 5) {
            throw bad("店铺休息中，暂不接单");
        }
        if (pickup && shop.getIntValue("open_fetch") != 1) {
            throw bad("该店铺不支持到店自提");
        }
        JSONObject wanted = b.getJSONObject("goods");
        if (wanted == null || wanted.isEmpty()) {
            throw bad("请选择商品");
        }
        JSONArray lines = new JSONArray();
        double total = 0;
        double freight = 0;
        for (Map.Entry<String, Object> e : wanted.entrySet()) {
            JSONObject g = goods.get(toInt(e.getKey()));
            int count = toInt(e.getValue());
            if (g == null || g.getIntValue("shop_id") != shop.getIntValue("id")) {
                throw bad("商品不存在");
            }
            if (g.getIntValue("status") != ON_SALE) {
                throw bad(g.getString("name") + "已下架");
            }
            if (count <= 0 || g.getIntValue("stock_total") < count) {
                throw bad(g.getString("name") + "库存不足");
            }
            total += g.getDoubleValue("price") * count;
            freight += g.getDoubleValue("freight") * count;
            lines.add(obj("goods_id", g.getIntValue("id"), "goods_name", g.getString("name"), "goods_img", g.getString("img"),
                    "goods_price", g.getDoubleValue("price"), "goods_quantity", count, "commented", 0));
        }
        total = round2(total);
        if (!pickup && total < shop.getDoubleValue("init_price")) {
            throw bad("未达到起送价" + money(shop.getDoubleValue("init_price")) + "元");
        }
        Object address;
        if (pickup) {
            JSONObject point = servicePoints.get(b.getIntValue("addid"));
            if (point == null || point.getIntValue("shop_id") != shop.getIntValue("id")) {
                throw bad("自提点不存在");
            }
            address = obj("reserve_person", obj("people", b.getString("people"), "phone", b.getString("phone"), "time", b.getString("time")),
                    "service_branches", obj("name", point.getString("name"), "contact", point.getString("contact"),
                            "address", point.getString("address") + point.getString("house_number")));
            freight = 0;
        } else {
            JSONObject a = addresses.get(b.getIntValue("addid"));
            if (a == null || a.getIntValue("uid") != me.getIntValue("uid")) {
                throw bad("收货地址不存在");
            }
            address = obj("address", a.getString("address") + " " + a.getString("house_number"), "people", a.getString("name"),
                    "phone", a.getString("phone"), "delivery_time", isEmpty(b.getString("time")) ? "尽快送达" : b.getString("time"));
        }
        double[] discount = shopDiscount(shop, total);
        JSONObject o = newOrder(me, shop, 1, pickup ? 3 : 1, 1);
        o.put("total_amount", total);
        o.put("freight", round2(freight));
        o.put("shop_discount", discount[0]);
        o.put("shop_discount_type", (int) discount[1]);
        o.put("real_pay", round2(total - discount[0] + freight));
        o.put("remark", b.getString("remark") == null ? "" : b.getString("remark"));
        o.put("goods", lines);
        o.put("address", address);
        for (Object line : lines) {
            JSONObject g = goods.get(((JSONObject) line).getIntValue("goods_id"));
            g.put("stock_total", g.getIntValue("stock_total") - ((JSONObject) line).getIntValue("goods_quantity"));
        }
        return orderJson(o, null);
    }

    /** {amount, type}: the best reduction (type 1) or, when it saves more, rebate (type 2). */
    private static double[] shopDiscount(JSONObject shop, double total) {
        JSONObject d = shop.getJSONObject("discounts");
        double best = 0;
        int type = 0;
        if (d != null) {
            for (Object o : list(d, "1")) {
                JSONObject dis = (JSONObject) o;
                if (total >= dis.getDoubleValue("satisfy") && dis.getDoubleValue("discount") > best) {
                    best = dis.getDoubleValue("discount");
                    type = 1;
                }
            }
            for (Object o : list(d, "2")) {
                JSONObject dis = (JSONObject) o;
                double saving = round2(total * (1 - dis.getDoubleValue("discount") / 10.0));
                if (total >= dis.getDoubleValue("satisfy") && saving > best) {
                    best = saving;
                    type = 2;
                }
            }
        }
        return new double[]{round2(best), type};
    }

    /** Closes unpaid orders past their pay deadline and receives shipped ones past theirs. */
    void expireOrders() {
        for (JSONObject o : orders.values()) {
            if (o.getIntValue("status") == 1 && now() > o.getLongValue("deadline")) {
                close(o, "超时未支付，订单已关闭");
            } else if (o.getIntValue("status") == 4 && now() > o.getLongValue("confirm_deadline")) {
                o.put("status", 5);
                log(o, "自动确认收货");
            }
        }
    }

    private void close(JSONObject o, String reason) {
        o.put("status", 6);
        o.put("close_reason", reason);
        log(o, "订单关闭");
        if (o.getIntValue("type") == 1) {
            for (Object line : o.getJSONArray("goods")) {
                JSONObject g = goods.get(((JSONObject) line).getIntValue("goods_id"));
                g.put("stock_total", g.getIntValue("stock_total") + ((JSONObject) line).getIntValue("goods_quantity"));
            }
        }
        for (Object id : o.getJSONArray("bonus_ids")) {
            bonuses.get(toInt(id)).put("status", 1);
        }
        if (o.getIntValue("type") == 3) {
            JSONObject t = tickets.get(toInt(o.getString("buyer_watiki_id")));
            t.put("status", 5);
            t.put("close_reason", reason);
        }
    }

    boolean markPaid(long orderId) {
        JSONObject o = orders.get(orderId);
        if (o == null || o.getIntValue("status") != 1) {
            return false;
        }
        paid(o);
        return true;
    }

    /** Goods orders wait for the seller (2); so does a bought water ticket (2, until the shop takes it). */
    private void paid(JSONObject o) {
        o.put("status", 2);
        log(o, "支付成功");
        if (o.getIntValue("type") == 3) {
            tickets.get(toInt(o.getString("buyer_watiki_id"))).put("status", 2);
            return;
        }
        JSONObject shop = shops.get(o.getIntValue("shop_id"));
        for (Object line : o.getJSONArray("goods")) {
            JSONObject g = goods.get(((JSONObject) line).getIntValue("goods_id"));
            int quantity = ((JSONObject) line).getIntValue("goods_quantity");
            g.put("sale_total", g.getIntValue("sale_total") + quantity);
            shop.put("st", shop.getIntValue("st") + quantity);
        }
    }

    boolean markShipped(long orderId) {
        JSONObject o = orders.get(orderId);
        if (o != null && o.getIntValue("type") == 3 && o.getIntValue("status") == 2) {
            // a paid water-ticket order: the shop takes it and the ticket becomes usable (3)
            o.put("status", 3);
            log(o, "商家已接单");
            tickets.get(toInt(o.getString("buyer_watiki_id"))).put("status", 3);
            return true;
        }
        if (o == null || o.getIntValue("type") != 1 || o.getIntValue("status") != 2 && o.getIntValue("status") != 3) {
            return false;
        }
        o.put("status", 4);
        o.put("confirm_deadline", now() + CONFIRM_TIMEOUT);
        log(o, "商家已发货");
        return true;
    }

    /** use_bonus: fixed packets first, then each rate packet on what is left (as the app shows it). */
    Object useBonus(StubServer.Req r, JSONObject me, long id) {
        JSONObject o = order(me, id);
        JSONObject b = r.body();
        if (!"use_bonus".equals(b.getString("action"))) {
            throw bad("不支持的操作");
        }
        if (o.getIntValue("status") != 1) {
            throw bad("订单状态已变更，请刷新");
        }
        if (o.getDoubleValue("bonuses_amount") > 0) {
            throw bad("该订单已使用红包");
        }
        List<JSONObject> chosen = new ArrayList<>();
        for (String s : String.valueOf(b.get("bonusids") == null ? "" : b.get("bonusids")).split(",")) {
            if (s.trim().isEmpty()) {
                continue;
            }
            JSONObject h = bonuses.get(toInt(s));
            if (h == null || h.getIntValue("uid") != me.getIntValue("uid") || !usableFor(h, o)) {
                throw bad("红包不可用");
            }
            chosen.add(h);
        }
        if (chosen.isEmpty()) {
            throw bad("请选择红包");
        }
        double realPay = o.getDoubleValue("real_pay");
        double discount = 0;
        for (JSONObject h : chosen) {
            if (h.getIntValue("type") == 2) {
                discount += h.getDoubleValue("discount");
            }
        }
        discount = Math.min(discount, realPay);
        for (JSONObject h : chosen) {
            if (h.getIntValue("type") == 1) {
                discount += (realPay - discount) * (1 - h.getDoubleValue("discount"));
            }
        }
        discount = realPay - discount < 0.01 ? realPay : round2(discount);
        for (JSONObject h : chosen) {
            h.put("status", 2);
            o.getJSONArray("bonus_ids").add(h.getIntValue("id"));
        }
        o.put("bonuses_amount", discount);
        o.put("real_pay", round2(realPay - discount));
        log(o, "使用红包");
        if (o.getDoubleValue("real_pay") < 0.01) {
            o.put("real_pay", 0.0);
            paid(o);
        }
        return orderJson(o, null);
    }

    Object alipayParams(JSONObject me, long id) {
        JSONObject o = order(me, id);
        if (o.getIntValue("status") != 1 || o.getDoubleValue("real_pay") <= 0) {
            throw bad("该订单无需支付");
        }
        // This order string carries no sign, sign_type or biz_content, unlike the signed order
        // string the Alipay app SDK expects, so it will not complete a real Alipay payment. Here
        // an order becomes paid only through markPaid or through useBonus when red packets cover
        // the whole amount.
        return obj("data", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + id + "&total_amount="
                + money(o.getDoubleValue("real_pay")) + "&subject=" + shops.get(o.getIntValue("shop_id")).getString("name"));
    }

    Object receiveOrder(JSONObject me, long id) {
        JSONObject o = order(me, id);
        if (o.getIntValue("status") != 3 && o.getIntValue("status") != 4) {
            throw bad("订单当前不能确认收货");
        }
        o.put("status", 5);
        log(o, "确认收货");
        return obj("id", id, "status", 5);
    }

    Object closeOrder(JSONObject me, long id) {
        JSONObject o = order(me, id);
        if (o.getIntValue("status") != 1) {
            throw bad("订单当前不能取消");
        }
        close(o, "用户取消订单");
        return obj("id", id, "status", 6);
    }

    Object refundOrder(StubServer.Req r, JSONObject me, long id) {
        JSONObject o = order(me, id);
        int status = o.getIntValue("status");
        if (o.getIntValue("type") != 1 || status < 2 || status > 4) {
            throw bad("订单当前不能退款");
        }
        JSONObject b = r.body();
        String cause = seed.getJSONObject("causes").getString(String.valueOf(b.getString("reason")));
        if (cause == null) {
            throw bad("请选择退款原因");
        }
        o.put("refund", obj("reason", b.getString("reason"), "phone", b.getString("phone"), "explain", b.getString("explain")));
        o.put("status", 7);
        log(o, "申请退款：" + cause);
        return obj("status", 7);
    }

    Object addComment(StubServer.Req r, JSONObject me) {
        JSONObject b = r.body();
        JSONObject o = order(me, b.getLongValue("orderid"));
        if (o.getIntValue("status") != 5 || o.getIntValue("type") != 1) {
            throw bad("订单完成后才能评价");
        }
        JSONObject line = null;
        for (Object l : o.getJSONArray("goods")) {
            if (((JSONObject) l).getIntValue("goods_id") == b.getIntValue("goodsid")) {
                line = (JSONObject) l;
            }
        }
        if (line == null) {
            throw bad("订单中没有该商品");
        }
        if (line.getIntValue("commented") == 1) {
            throw bad("该商品已评价");
        }
        int level = b.getIntValue("level");
        if (level < 1 || level > 3) {
            throw bad("请选择评价等级");
        }
        boolean anonym = b.getIntValue("anonym") == 1;
        JSONObject c = obj("id", nextComment++, "buyer_id", me.getIntValue("uid"),
                "buyer_name", anonym ? "匿名用户" : me.getString("nickname"), "buyer_avatar", anonym ? "" : me.getString("avatar"),
                "goods_id", line.getIntValue("goods_id"), "anonym", anonym ? 1 : 0, "level", level, "content", b.getString("content"),
                "add_time", time(now()), "goods_name", line.getString("goods_name"), "goods_price", line.getDoubleValue("goods_price"),
                "reply", 0);
        comments.add(c);
        line.put("commented", 1);
        boolean all = true;
        for (Object l : o.getJSONArray("goods")) {
            all &= ((JSONObject) l).getIntValue("commented") == 1;
        }
        o.put("commented", all ? 1 : 0);
        return obj("id", c.getIntValue("id"));
    }

    // ---------------------------------------------------------------------------------------
    // Red packets

    /** 1 usable, 2 used, 3 void, 4 frozen, 5 expired. */
    private static int bonusStatus(JSONObject h) {
        int status = h.getIntValue("status");
        return status == 1 && h.getString("expire_time").compareTo(time(now())) < 0 ? 5 : status;
    }

    private boolean usableFor(JSONObject h, JSONObject order) {
        int category = h.getIntValue("category");
        return bonusStatus(h) == 1 && order.getIntValue("status") == 1
                && order.getDoubleValue("total_amount") >= h.getDoubleValue("min_amount")
                && (category == 0 || category == shops.get(order.getIntValue("shop_id")).getIntValue("category"));
    }

    /** other_limits is a flag: 1 when the packet has extra limit lines (the app shows the row only for 1). */
    private static JSONObject bonusJson(JSONObject h) {
        return obj("id", h.getIntValue("id"), "name", h.getString("name"), "type", h.getIntValue("type"),
                "discount", h.getDoubleValue("discount"), "status", bonusStatus(h), "start_time", h.getString("start_time"),
                "expire_time", h.getString("expire_time"), "category_limit", h.getString("category_limit"),
                "city_limit", h.getString("city_limit"), "amount_limit", h.getString("amount_limit"),
                "other_limits", list(h, "limits").isEmpty() ? 0 : 1);
    }

    /** status=normal: usable; status=invalid: used, void, frozen or expired; none: all. */
    Object bonusList(StubServer.Req r, JSONObject me) {
        String status = r.param("status");
        JSONArray data = new JSONArray();
        for (JSONObject h : bonuses.values()) {
            boolean usable = bonusStatus(h) == 1;
            if (h.getIntValue("uid") == me.getIntValue("uid")
                    && ("normal".equals(status) ? usable : !"invalid".equals(status) || !usable)) {
                data.add(bonusJson(h));
            }
        }
        return obj("data", data);
    }

    Object orderBonuses(JSONObject me, long orderId) {
        JSONObject o = order(me, orderId);
        JSONArray data = new JSONArray();
        if (o.getDoubleValue("bonuses_amount") == 0) {
            for (JSONObject h : bonuses.values()) {
                if (h.getIntValue("uid") == me.getIntValue("uid") && usableFor(h, o)) {
                    data.add(bonusJson(h));
                }
            }
        }
        return data;
    }

    Object bonusLimits(JSONObject me, int bonusId) {
        JSONObject h = bonuses.get(bonusId);
        if (h == null || h.getIntValue("uid") != me.getIntValue("uid")) {
            throw notFound("红包不存在");
        }
        return list(h, "limits");
    }

    /** Offers the user has not claimed yet and that hold in city. */
    private List<JSONObject> claimable(JSONObject me, String city) {
        List<JSONObject> items = new ArrayList<>();
        for (Object o : list(seed, "offers")) {
            JSONObject offer = (JSONObject) o;
            String offerCity = offer.getString("city");
            if (!me.getJSONArray("claimed").contains(offer.getIntValue("id")) && (isEmpty(offerCity) || offerCity.equals(city))) {
                items.add(offer);
            }
        }
        return items;
    }

    Object search(StubServer.Req r, JSONObject me) {
        if (!"bonus".equals(r.param("resource")) || !"can-claim".equals(r.param("act"))) {
            throw bad("不支持的查询");
        }
        JSONArray data = new JSONArray();
        for (JSONObject offer : claimable(me, r.param("city"))) {
            data.add(obj("id", offer.getIntValue("id"), "name", offer.getString("name"), "type", offer.getIntValue("type"),
                    "discount", offer.getDoubleValue("discount")));
        }
        return data;
    }

    private boolean phoneSupported(String phone) {
        for (Object prefix : list(seed, "bonus_unsupported_phone_prefixes")) {
            if (phone.startsWith(String.valueOf(prefix))) {
                return false;
            }
        }
        return true;
    }

    /** Claims every open offer; a user without a phone binds one with a captcha first. */
    Object claimBonuses(StubServer.Req r, JSONObject me) {
        JSONObject b = r.body();
        if (isEmpty(me.getString("phone"))) {
            String phone = b.getString("phone");
            if (!isPhone(phone)) {
                throw bad("手机号码格式不正确");
            }
            checkCaptcha(phone, b.getString("captcha"));
            if (!phoneSupported(phone)) {
                throw err(400, "该手机号不支持领取红包", "PHONE_NONSUPPORT");
            }
            JSONObject owner = userByPhone(phone);
            if (owner != null && owner != me) {
                me.put("verified_phone", phone);
                throw err(400, "该手机号已绑定其他账号", "AUTH_PHONE_EXISTS");
            }
            captchas.remove(phone);
            me.put("phone", phone);
        } else if (!phoneSupported(me.getString("phone"))) {
            throw err(400, "该手机号不支持领取红包", "PHONE_NONSUPPORT");
        }
        JSONArray claimed = new JSONArray();
        for (JSONObject offer : claimable(me, b.getString("city"))) {
            long start = now();
            JSONObject h = obj("id", nextBonus++, "uid", me.getIntValue("uid"), "name", offer.getString("name"),
                    "type", offer.getIntValue("type"), "discount", offer.getDoubleValue("discount"), "status", 1,
                    "start_time", time(start), "expire_time", time(start + offer.getLongValue("days") * 86400),
                    "min_amount", offer.getDoubleValue("min_amount"), "category", offer.getIntValue("category"),
                    "category_limit", offer.getString("category_limit"), "city_limit", offer.getString("city_limit"),
                    "amount_limit", offer.getString("amount_limit"), "limits", list(offer, "limits"));
            bonuses.put(h.getIntValue("id"), h);
            me.getJSONArray("claimed").add(offer.getIntValue("id"));
            claimed.add(bonusJson(h));
        }
        return claimed;
    }

    // ---------------------------------------------------------------------------------------
    // Water tickets

    private JSONObject watikiJson(JSONObject w) {
        JSONObject g = goods.get(w.getIntValue("goods_id"));
        return obj("id", w.getIntValue("id"), "watiki_id", w.getIntValue("id"), "shop_id", w.getIntValue("shop_id"),
                "shop_name", shops.get(w.getIntValue("shop_id")).getString("name"), "goods_id", g.getIntValue("id"),
                "good_id", g.getIntValue("id"), "name", g.getString("name"), "goods_name", g.getString("name"),
                "watiki_name", w.getString("watiki_name"), "water_quantity", w.getIntValue("water_quantity"),
                "amount", w.getDoubleValue("amount"), "original_price", w.getDoubleValue("original_price"));
    }

    Object shopWatikiList(int shopId) {
        shop(shopId);
        JSONArray data = new JSONArray();
        for (JSONObject w : watikisOf(shopId)) {
            data.add(watikiJson(w));
        }
        return obj("data", data);
    }

    Object shopWatiki(int shopId, int watikiId) {
        JSONObject w = watikis.get(watikiId);
        if (w == null || w.getIntValue("shop_id") != shopId) {
            throw notFound("水票不存在");
        }
        return watikiJson(w);
    }

    private JSONObject ticket(JSONObject me, int id) {
        JSONObject t = tickets.get(id);
        if (t == null || t.getIntValue("uid") != me.getIntValue("uid")) {
            throw notFound("水票不存在");
        }
        return t;
    }

    /** MyWaterTiki (list) or WaterTikiDetail (detail). */
    private JSONObject ticketJson(JSONObject t, boolean detail) {
        JSONObject o = orders.get(Long.parseLong(t.getString("order_id")));
        JSONObject shop = shops.get(t.getIntValue("shop_id"));
        JSONObject j = obj("id", t.getIntValue("id"), "buyer_id", t.getIntValue("uid"), "shop_id", shop.getIntValue("id"),
                "order_id", t.getString("order_id"), "status", t.getIntValue("status"), "watiki_id", t.getIntValue("watiki_id"),
                "goods_id", t.getIntValue("goods_id"), "goods_name", t.getString("goods_name"),
                "water_quantity", t.getIntValue("water_quantity"), "watiki_amount", t.getDoubleValue("watiki_amount"),
                "water_used", t.getIntValue("water_used"));
        if (detail) {
            j.put("add_time", t.getString("add_time"));
            j.put("watiki_name", t.getString("watiki_name"));
            j.put("close_reason", t.getString("close_reason"));
            j.put("address", t.getJSONObject("address"));
            j.put("shop_date", obj("startTime", shop.getString("open_stime"), "endTime", shop.getString("open_etime")));
        } else {
            j.put("order_add_time", o.getString("add_time"));
        }
        j.put("order_bonuses_amount", o.getDoubleValue("bonuses_amount"));
        j.put("order_real_pay", o.getDoubleValue("real_pay"));
        j.put("shop_name", shop.getString("name"));
        j.put("shop_phone", shop.getString("contact"));
        j.put("shop_logo", shop.getString("logo"));
        j.put("pay_expire_time", t.getIntValue("status") == 1 ? Math.max(0, o.getLongValue("deadline") - now()) : 0);
        j.put("server_time", now());
        return j;
    }

    /** Buys the ticket product watikiId: an unpaid order (type 3) and a ticket waiting for it. */
    Object buyTicket(StubServer.Req r, JSONObject me, int watikiId) {
        JSONObject w = watikis.get(watikiId);
        if (w == null) {
            throw notFound("水票不存在");
        }
        JSONObject a = addresses.get(toInt(r.body().get("addrid")));
        if (a == null || a.getIntValue("uid") != me.getIntValue("uid")) {
            throw bad("收货地址不存在");
        }
        JSONObject g = goods.get(w.getIntValue("goods_id"));
        int ticketId = nextTicket++;
        JSONObject o = newOrder(me, shops.get(w.getIntValue("shop_id")), 3, 1, 1);
        JSONObject address = obj("person", a.getString("name"), "contact", a.getString("phone"), "address", a.getString("address"),
                "zipcode", "", "houseNumber", a.getString("house_number"));
        o.put("total_amount", w.getDoubleValue("amount"));
        o.put("real_pay", w.getDoubleValue("amount"));
        o.put("buyer_watiki_id", String.valueOf(ticketId));
        o.getJSONArray("goods").add(obj("goods_id", g.getIntValue("id"), "goods_name", w.getString("watiki_name"),
                "goods_img", g.getString("img"), "goods_price", w.getDoubleValue("amount"), "goods_quantity", 1, "commented", 0));
        o.put("address", address);
        tickets.put(ticketId, obj("id", ticketId, "uid", me.getIntValue("uid"), "shop_id", w.getIntValue("shop_id"),
                "order_id", String.valueOf(o.getLongValue("id")), "status", 1, "watiki_id", watikiId,
                "watiki_name", w.getString("watiki_name"), "goods_id", g.getIntValue("id"), "goods_name", g.getString("name"),
                "water_quantity", w.getIntValue("water_quantity"), "watiki_amount", w.getDoubleValue("amount"), "water_used", 0,
                "add_time", time(now()), "close_reason", "", "address", address));
        return obj("oid", String.valueOf(o.getLongValue("id")), "buyer_watiki_id", String.valueOf(ticketId));
    }

    /** status=use: 3, 4; wait: 1, 2; other: 5, 6; newest first. */
    Object ticketList(StubServer.Req r, JSONObject me) {
        String status = r.param("status");
        List<Integer> wanted = "use".equals(status) ? Arrays.asList(3, 4) : "wait".equals(status) ? Arrays.asList(1, 2)
                : "other".equals(status) ? Arrays.asList(5, 6) : Arrays.asList(1, 2, 3, 4, 5, 6);
        List<JSONObject> items = new ArrayList<>();
        List<JSONObject> all = new ArrayList<>(tickets.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject t = all.get(i);
            if (t.getIntValue("uid") == me.getIntValue("uid") && wanted.contains(t.getIntValue("status"))) {
                items.add(ticketJson(t, false));
            }
        }
        return obj("data", page(items, r));
    }

    Object ticketDetail(JSONObject me, int id) {
        return obj("data", ticketJson(ticket(me, id), true));
    }

    /** action=use: a delivery order (payment 4, waiting for the seller) and a use-log entry. */
    Object useTicket(StubServer.Req r, JSONObject me, int id) {
        JSONObject t = ticket(me, id);
        JSONObject b = r.body();
        if (t.getIntValue("status") != 3 && t.getIntValue("status") != 4) {
            throw bad("水票当前不能使用");
        }
        int quantity = toInt(b.get("quantity"));
        int left = t.getIntValue("water_quantity") - t.getIntValue("water_used");
        if (quantity <= 0 || quantity > left) {
            throw bad("水票剩余数量不足");
        }
        JSONObject g = goods.get(t.getIntValue("goods_id"));
        JSONObject a = t.getJSONObject("address");
        String when = b.getString("time");
        JSONObject o = newOrder(me, shops.get(t.getIntValue("shop_id")), 1, 1, 4);
        o.put("status", 2);
        o.put("buyer_watiki_id", String.valueOf(id));
        o.put("remark", b.getString("remark") == null ? "" : b.getString("remark"));
        o.getJSONArray("goods").add(obj("goods_id", g.getIntValue("id"), "goods_name", g.getString("name"), "goods_img", g.getString("img"),
                "goods_price", g.getDoubleValue("price"), "goods_quantity", quantity, "commented", 0));
        o.put("address", obj("address", a.getString("address") + " " + a.getString("houseNumber"), "people", a.getString("person"),
                "phone", a.getString("contact"), "delivery_time", isEmpty(when) || "0".equals(when) ? "尽快送达" : when));
        t.put("water_used", t.getIntValue("water_used") + quantity);
        t.put("status", quantity == left ? 6 : 4);
        String orderId = String.valueOf(o.getLongValue("id"));
        useLogs.add(obj("ticket_id", id, "quantity", quantity, "order_id", orderId, "orderId", orderId,
                "add_time", minuteTime(now()), "addTime", minuteTime(now())));
        return obj("oid", o.getLongValue("id"));
    }

    /** action=refund: the ticket closes and its order goes to refunding (7). */
    Object refundTicket(StubServer.Req r, JSONObject me, int id) {
        JSONObject t = ticket(me, id);
        int status = t.getIntValue("status");
        if (status < 2 || status > 4) {
            throw bad("水票当前不能退款");
        }
        JSONObject b = r.body();
        JSONObject o = orders.get(Long.parseLong(t.getString("order_id")));
        t.put("refund", obj("cause", b.getString("cause"), "remark", b.getString("remark"), "phone", b.getString("phone")));
        t.put("status", 5);
        t.put("close_reason", "用户申请退款");
        o.put("status", 7);
        log(o, "申请退款");
        return obj("oid", o.getLongValue("id"));
    }

    Object ticketLogs(JSONObject me, int id) {
        ticket(me, id);
        JSONArray data = new JSONArray();
        for (int i = useLogs.size() - 1; i >= 0; i--) {
            JSONObject l = useLogs.get(i);
            if (l.getIntValue("ticket_id") == id) {
                data.add(obj("quantity", l.getIntValue("quantity"), "order_id", l.getString("order_id"), "orderId", l.getString("orderId"),
                        "add_time", l.getString("add_time"), "addTime", l.getString("addTime")));
            }
        }
        return obj("data", data);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
