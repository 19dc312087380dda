package com.zenlano.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.alipay.sdk.app.PayTask;
import com.zenlano.mall.buycar.BuyCarList;
import com.zenlano.mall.buycar.BuyCarFragment;
import com.zenlano.mall.databinding.FragmentBuyCarBinding;
import com.zenlano.mall.databinding.ActivityLoginBinding;
import com.zenlano.mall.databinding.ActivityMainBinding;
import com.zenlano.mall.eventbus.MainPageSwitcher;
import com.zenlano.mall.order.ui.OrderConfirmPostFragment;
import com.zenlano.mall.order.ui.OrderConfirmZiTiFragment;
import com.zenlano.mall.order.ui.OrderListFragment;
import com.zenlano.mall.order.ui.SelectUsableHongBaoFragment;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.ui.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class OrderJobsTest extends AppTest {

    @Before
    public void forgetLastTest() throws Exception {
        // The app's singletons outlive one test in Robolectric's class loader.
        User.logout(app());
        ((SparseArray<?>) get(BuyCarList.getInstance(), "buyCars")).clear();
    }

    @Test
    public void c1_addGoodsToTheCartAndChangeQuantities() throws Exception {
        ShadowLog.stream = System.out;
        Activity main = launch();
        Activity store = openStore(main, "生鲜", "鲜果生鲜");
        FragmentBuyCarBinding cart = binding(fragment(store, BuyCarFragment.class));
        tapInRow(store, "红富士苹果 1kg", R.id.btn_jia);
        System.out.println("C1a " + texts(cart.getRoot()));
        tapInRow(store, "香蕉 1kg", R.id.btn_jia);
        System.out.println("C1b " + texts(cart.getRoot()) + texts(root(store)));
        click(cart.imageMycar);
        System.out.println("C1c " + texts(cart.getRoot()));
        tapInRow(cart.recyclerViewBuycar, "红富士苹果 1kg", R.id.btn_buy_car_add);
        tapInRow(cart.recyclerViewBuycar, "香蕉 1kg", R.id.btn_buy_car_remove);
        System.out.println("C1d " + texts(cart.getRoot()));
        click(withText(cart.getRoot(), "去结算"));
        System.out.println("C1e " + lastToast() + " " + shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void c2_confirmAnOrderForDeliveryOrPickup() throws Exception {
        ShadowLog.stream = System.out;
        Activity main = launch();
        login(main, "13800138002");
        Activity store = openStore(main, "生鲜", "鲜果生鲜");
        for (int i = 0; i < 3; i++) tapInRow(store, "红富士苹果 1kg", R.id.btn_jia);
        click(withText(root(store), "去结算"));
        Activity confirm = nextActivity(store);
        View post = fragment(confirm, OrderConfirmPostFragment.class).getView();
        System.out.println("POST " + texts(post));
        // 3 × 12.80 = 38.40; over 30 the store takes 9.5折 (1.92 off); freight 2.00 a piece
        assertTrue(texts(post).containsAll(Arrays.asList("-¥1.92", "¥6", "¥42.48")));

        click(withText(post, "提交订单"));
        assertEquals("请选择收货地址", lastToast());

        click(withText(post, "+ 新增收货地址"));
        Activity edit = nextActivity(confirm);
        type((EditText) withHint(root(edit), "收货人姓名"), "张三");
        type((EditText) withHint(root(edit), "收货人手机号"), "13800138002");
        type((EditText) withHint(root(edit), "详细地址，如楼栋、门牌号"), "3栋201");
        click(withText(root(edit), "保存"));
        assertTrue(edit.isFinishing());
        System.out.println("POST2 " + texts(post));
        click(withText(post, "提交订单"));
        clickInDialog("OK");
        Activity payment = nextActivity(confirm);
        System.out.println("PAY " + payment.getClass() + texts(root(payment)));
        System.out.println("ORDERS " + serverGet("v1/users/" + User.getInstance().getUid() + "/orders"));

        // Back on the store page: a pickup order of 2 apples and 2 cucumbers
        for (int i = 0; i < 2; i++) tapInRow(store, "红富士苹果 1kg", R.id.btn_jia);
        for (int i = 0; i < 2; i++) tapInRow(store, "黄瓜 500g", R.id.btn_jia);
        click(withText(root(store), "去结算"));
        confirm = nextActivity(store);
        click(tappable(withText(root(confirm), "到店自提")));
        View pickup = fragment(confirm, OrderConfirmZiTiFragment.class).getView();
        System.out.println("PICKUP " + texts(pickup));
        click(withText(pickup, "提交订单"));
        System.out.println("TOAST " + lastToast());
        click(withHint(pickup, "请选择"));
        PopupWindow picker = shadowOf(app()).getLatestPopupWindow();
        System.out.println("PICKER " + texts(picker.getContentView()));
        click(withText(picker.getContentView(), "确定"));
        System.out.println("PICKUP2 " + texts(pickup));
        click(withText(pickup, "提交订单"));
        clickInDialog("OK");
        payment = nextActivity(confirm);
        System.out.println("PAY " + payment.getClass() + texts(root(payment)));
        System.out.println("ORDERS " + serverGet("v1/users/" + User.getInstance().getUid() + "/orders?fields=address"));
    }

    @Test
    public void c3_payAnOrderWithAlipay() throws Exception {
        ShadowLog.stream = System.out;
        Activity main = launch();
        login(main, "13800138003");
        long orderId = seedOrder(12, "{\"305\":\"3\"}");
        System.out.println("BONUS " + serverPost("v1/users/" + User.getInstance().getUid() + "/bonus", "{\"city\":\"南宁市\"}"));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainPageSwitcher.OrderList).select();
        settle();
        View orders = fragment(main, OrderListFragment.class).getView();
        System.out.println("ORDERS " + texts(orders));
        fragment(main, OrderListFragment.class).onRefresh();
        await("orders", () -> withText(orders, "去支付") != null);
        System.out.println("ORDERS " + texts(orders));
        click(withText(orders, "去支付"));
        Activity payment = nextActivity(main);
        System.out.println("PAY " + texts(root(payment)));
        click(tappable(withText(root(payment), "5元优惠红包")));
        SelectUsableHongBaoFragment chooser = (SelectUsableHongBaoFragment) ((FragmentActivity) payment).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("select");
        System.out.println("CHOOSER " + texts(chooser.getView()));
        click(tappable(withText(chooser.getView(), "限南宁市使用")));
        System.out.println("PAY1 " + texts(root(payment)));
        click(withText(root(payment), "确认支付"));
        System.out.println("PAY2 " + texts(root(payment)) + lastToast());
        clickInDialog("OK");
        System.out.println("PAY3 " + lastToast() + payment.isFinishing() + texts(orders));
        System.out.println("SERVER " + serverGet("v1/users/" + User.getInstance().getUid() + "/orders/" + orderId));
        await("orders", () -> withText(orders, "去支付") != null);
        click(withText(orders, "去支付"));
        payment = nextActivity(main);
        System.out.println("PAY4 " + texts(root(payment)));
        PayTask.nextResultStatus = "9000";
        click(withText(root(payment), "确认支付"));
        server.markPaid(orderId);
        System.out.println("PAY5 " + lastToast() + payment.isFinishing());
        Activity detail = nextActivity(payment);
        System.out.println("DETAIL " + detail.getClass() + texts(root(detail)));
    }

    /** An order of this user made earlier (as the app's order confirmation posts it): delivery to a new default address. */
    private long seedOrder(int shopId, String goods) throws Exception {
        String user = "v1/users/" + User.getInstance().getUid();
        int address = ((JSONObject) serverPost(user + "/address", "{\"name\":\"张三\",\"phone\":\"13800138000\",\"house_number\":\"3栋201\",\"default\":\"1\"}")).getIntValue("id");
        return ((JSONObject) serverPost(user + "/orders", "{\"delivery\":1,\"addid\":" + address + ",\"shopid\":" + shopId + ",\"goods\":" + goods + "}")).getLongValue("id");
    }

    /**
     * AppTest.login, waiting for the SMS code to reach the server: its request may outlast
     * settle()'s quiet spell, and typing the code before it is there fails the login.
     */
    @Override
    protected void login(Activity main, String phone) throws Exception {
        ActivityMainBinding mainBinding = binding(main);
        mainBinding.viewPager.setCurrentItem(MainPageSwitcher.Mine);
        settle();
        click(withText(fragment(main, MineFragment.class).getView(), "登录 / 注册"));
        Activity loginActivity = nextActivity(main);
        ActivityLoginBinding login = binding(loginActivity);
        type(login.etMobile1, phone);
        click(login.btnSetup1Next);
        if (login.btnGetVerify.getVisibility() != View.VISIBLE || !login.btnGetVerify.isShown()) {
            clickInDialog("注册新用户");
        }
        click(login.btnGetVerify);
        await("SMS code", () -> server.lastCaptcha(phone) != null);
        type(login.edtVerify, server.lastCaptcha(phone));
        click(login.btnSetup2);
        await("login", () -> User.getInstance().isLogin());
    }

    /** Goes to the Nearby tab and opens the store of this name. */
    private Activity openStore(Activity main, String category, String name) throws Exception {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainPageSwitcher.NearBy).select();
        final View root = main.getWindow().getDecorView();
        await("category " + category, () -> withText(root, category) != null);
        click(tappable(withText(root, category)));
        await("store " + name, () -> withText(root, name) != null);
        click(tappable(withText(root, name)));
        return nextActivity(main);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The visible (text) field with this hint. */
    @SuppressWarnings("unchecked")
    private static <T extends TextView> T withHint(View root, String hint) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && hint.equals(String.valueOf(((TextView) root).getHint()))) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = withHint(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the stub server holds, read as the signed-in user. */
    private JSONObject serverGet(String path) throws Exception {
        URL url = new URL(server.host() + path + (path.contains("?") ? "&" : "?") + "access_token=" + User.getInstance().getAccess_token());
        try (InputStream in = url.openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private Object serverPost(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.host() + path + "?access_token=" + User.getInstance().getAccess_token()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return JSON.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Taps the view of this id in the list row that shows the text. */
    private void tapInRow(Activity activity, String text, int id) throws Exception {
        tapInRow(root(activity), text, id);
    }

    private void tapInRow(View root, String text, int id) throws Exception {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("no row " + text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        click(view.findViewById(id));
    }

    /** Settles until the condition holds (a reply may take longer than settle()'s quiet spell). */
    private void await(String what, java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            settle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("no " + what);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The view itself or its nearest ancestor that takes taps (a list row, say). */
    private static View tappable(View view) {
        while (!view.hasOnClickListeners() && !view.isClickable()) view = (View) view.getParent();
        return view;
    }
}
