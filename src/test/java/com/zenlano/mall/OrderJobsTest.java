/*
 * Robolectric tests that drive the shop app end to end: each test launches the main activity, taps
 * views found by text, hint or id, and checks the texts, toasts, dialogs and started activities
 * that follow. A stub server, reached through the server field and the serverGet and serverPost
 * helpers, holds the user's data. Tests seed addresses and orders with posts signed by the
 * logged-in user's access token, and read back what the app sent. Helpers such as openStore,
 * ordersTab and await call settle() until replies arrive, so most steps rely on the previous
 * screen having loaded.
 */
package com.zenlano.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.zenlano.mall.buycar.BuyCarFragment;
import com.zenlano.mall.buycar.BuyCarList;
import com.zenlano.mall.databinding.ActivityLoginBinding;
import com.zenlano.mall.databinding.ActivityMainBinding;
import com.zenlano.mall.databinding.FragmentBuyCarBinding;
import com.zenlano.mall.databinding.FragmentOrderListBinding;
import com.zenlano.mall.eventbus.MainPageSwitcher;
import com.zenlano.mall.order.ui.OrderConfirmPostFragment;
import com.zenlano.mall.order.ui.OrderConfirmZiTiFragment;
import com.zenlano.mall.order.ui.OrderDetailActivity;
import com.zenlano.mall.order.ui.OrderListFragment;
import com.zenlano.mall.order.ui.PaymentActivity;
import com.zenlano.mall.order.ui.RefundActivity;
import com.zenlano.mall.order.ui.SelectUsableHongBaoFragment;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.ui.LoginActivity;
import com.zenlano.mall.user.ui.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Jobs C1-C5: the cart, order confirmation (delivery and pickup), paying with Alipay and a red
 * packet, the order list and an order's detail.
 */
public class OrderJobsTest extends AppTest {

    @Test
    public void c1_addGoodsToTheCartAndChangeQuantities() throws Exception {
        Activity main = launch();
        Activity store = openStore(main, "生鲜", "鲜果生鲜");
        // The cart bar belongs to a BuyCarFragment inside the store activity; its binding gives
        // direct access to the cart icon and list used below.
        FragmentBuyCarBinding cart = binding(fragment(store, BuyCarFragment.class));

        tapInRow(root(store), "红富士苹果 1kg", R.id.btn_jia);
        // Below the store's minimum order of 20 the checkout tells what is missing.
        View checkout = withText(cart.getRoot(), "还差¥7.2起送");
        // The message lists every text in the cart bar, so a wording change shows what was
        // actually rendered.
        assertNotNull(texts(cart.getRoot()).toString(), checkout);
        assertFalse(checkout.isEnabled());
        tapInRow(root(store), "香蕉 1kg", R.id.btn_jia);
        // 12.80 + 7.50 = 20.3 reaches the minimum, so the bar shows the total and the same
        // checkout view becomes enabled.
        assertEquals(Arrays.asList("20.3", "去结算", "2"), texts(cart.getRoot()));
        assertTrue(checkout.isEnabled());

        // The cart list: one more apple, one banana less (it leaves the cart).
        click(cart.imageMycar);
        assertEquals(Arrays.asList("红富士苹果 1kg", "12.8", "1", "香蕉 1kg", "7.5", "1", "20.3", "去结算", "2"), texts(cart.getRoot()));
        tapInRow(cart.recyclerViewBuycar, "红富士苹果 1kg", R.id.btn_buy_car_add);
        tapInRow(cart.recyclerViewBuycar, "香蕉 1kg", R.id.btn_buy_car_remove);
        // Only apples remain: 2 × 12.80 = 25.6 becomes the total and the banana row is gone from
        // the list.
        assertEquals(Arrays.asList("红富士苹果 1kg", "12.8", "2", "25.6", "去结算", "2"), texts(cart.getRoot()));
        // The store rows mirror the cart: the apple row now shows 2 and the banana row no longer
        // shows 1.
        assertTrue(rowTexts(root(store), "红富士苹果 1kg").contains("2"));
        assertFalse(rowTexts(root(store), "香蕉 1kg").contains("1"));

        // Checking out before logging in
        click(checkout);
        assertEquals("请先登录", lastToast());
        // The tap both toasts and starts LoginActivity; Robolectric records the intent instead of
        // launching it.
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void c2_confirmAnOrderForDeliveryOrPickup() throws Exception {
        Activity main = launch();
        login(main, "13800138002");
        Activity store = openStore(main, "生鲜", "鲜果生鲜");
        for (int i = 0; i < 3; i++) tapInRow(root(store), "红富士苹果 1kg", R.id.btn_jia);
        click(withText(root(store), "去结算"));
        // Checkout opens the confirmation activity, which shows its delivery fragment first.
        Activity confirm = nextActivity(store);

        // Delivery: 3 × 12.80 = 38.40; over 30 the store gives 9.5折 (1.92 off); freight 2 a piece.
        View post = fragment(confirm, OrderConfirmPostFragment.class).getView();
        // 38.40 - 1.92 + 6 = 42.48 is the amount due.
        assertTrue(texts(post).toString(), texts(post).containsAll(Arrays.asList("红富士苹果 1kg", "-¥1.92", "¥6", "¥42.48")));
        click(withText(post, "提交订单"));
        // Submitting with no address is refused before any order is sent.
        assertEquals("请选择收货地址", lastToast());

        click(withText(post, "+ 新增收货地址"));
        Activity edit = nextActivity(confirm);
        type((EditText) withHint(root(edit), "收货人姓名"), "张三");
        type((EditText) withHint(root(edit), "收货人手机号"), "13800138002");
        type((EditText) withHint(root(edit), "详细地址，如楼栋、门牌号"), "3栋201");
        pickCurrentLocation(edit);
        click(withText(root(edit), "保存"));
        // Saving closes the editor, and the new address fills the confirmation page.
        assertTrue(edit.isFinishing());
        assertTrue(texts(post).contains("张三,13800138002"));
        // The delivery-time row reads 尽快送达 until a time is picked from the day's time picker;
        // the picked slot goes with the order.
        TextView deliveryTime = (TextView) ((ViewGroup) tappable(withText(post, "送达时间"))).getChildAt(1);
        // An empty text showing only the hint is what marks that no time has been picked yet.
        assertEquals("", deliveryTime.getText().toString());
        assertEquals("尽快送达", deliveryTime.getHint().toString());
        click(tappable(withText(post, "送达时间")));
        // Confirming the popup picker without changing it takes its preselected slot, formatted as
        // date plus hours and minutes.
        click(withText(shadowOf(app()).getLatestPopupWindow().getContentView(), "确定"));
        String slot = deliveryTime.getText().toString();
        assertTrue(slot, slot.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        click(withText(post, "提交订单"));
        // Submitting shows a dialog that carries the app name; its OK leads on to payment.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app().getString(R.string.zenlano_app_name)));
        clickInDialog("OK");
        Activity payment = nextActivity(confirm);
        assertEquals(PaymentActivity.class, payment.getClass());
        assertTrue(texts(root(payment)).contains("¥42.48"));
        // orders() lists newest first, so index 0 is the order just submitted, and its fields show
        // what the app posted.
        JSONObject order = orders().getJSONObject(0);
        // logistice is 1 for this delivery order and 3 for the pickup order below.
        assertEquals(1, order.getIntValue("logistice"));
        assertEquals(42.48, order.getDoubleValue("real_pay"), 0.001);
        assertEquals(6, order.getDoubleValue("freight"), 0.001);
        assertEquals(slot, order.getJSONObject("address").getString("delivery_time"));

        // Pickup from the store page the user comes back to: 2 apples and 2 cucumbers, 33.20,
        // 1.66 off and no freight.
        for (int i = 0; i < 2; i++) tapInRow(root(store), "红富士苹果 1kg", R.id.btn_jia);
        for (int i = 0; i < 2; i++) tapInRow(root(store), "黄瓜 500g", R.id.btn_jia);
        click(withText(root(store), "去结算"));
        confirm = nextActivity(store);
        // Switching tabs brings up OrderConfirmZiTiFragment, which shows the pickup point and the
        // name and phone saved above.
        click(tappable(withText(root(confirm), "到店自提")));
        View pickup = fragment(confirm, OrderConfirmZiTiFragment.class).getView();
        // 2 × 12.80 = 25.60 of apples within 33.20 puts each cucumber at 3.80; 33.20 - 1.66 =
        // 31.54 with zero freight.
        assertTrue(texts(pickup).toString(), texts(pickup).containsAll(Arrays.asList(
                "鲜果生鲜自提柜,077188000012", "张三", "13800138002", "-¥1.66", "¥0", "¥31.54")));
        click(withText(pickup, "提交订单"));
        // Pickup refuses to submit until a time is chosen.
        assertEquals("请选择送达时间", lastToast());

        TextView time = withHint(pickup, "请选择");
        click(time);
        PopupWindow picker = shadowOf(app()).getLatestPopupWindow();
        click(withText(picker.getContentView(), "确定"));
        // Confirming closes the picker and writes the chosen time into the field.
        assertFalse(picker.isShowing());
        assertTrue(time.getText().length() > 0);
        click(withText(pickup, "提交订单"));
        clickInDialog("OK");
        payment = nextActivity(confirm);
        assertTrue(texts(root(payment)).contains("¥31.54"));
        order = orders().getJSONObject(0);
        assertEquals(3, order.getIntValue("logistice"));
        assertEquals(31.54, order.getDoubleValue("real_pay"), 0.001);
        // The pickup time is posted under address.reserve_person.time and the point under
        // address.service_branches.name.
        assertEquals(time.getText().toString(), order.getJSONObject("address").getJSONObject("reserve_person").getString("time"));
        assertEquals("鲜果生鲜自提柜", order.getJSONObject("address").getJSONObject("service_branches").getString("name"));
    }

    @Test
    public void c3_payAnOrderWithAlipay() throws Exception {
        Activity main = launch();
        login(main, "13800138003");
        // Seeded before the orders tab loads, so the order appears there as unpaid.
        long orderId = seedOrder(12, "{\"305\":\"3\"}");
        // The user's red packets: 5 and 3 off hold for this store (the third only for water stores).
        serverPost(me() + "/bonus", "{\"city\":\"南宁市\"}");
        OrderListFragment list = ordersTab(main);
        click(withText(list.getView(), "去支付"));
        Activity payment = nextActivity(main);

        // The best packet comes first; the user picks the 3 one instead.
        assertTrue(texts(root(payment)).containsAll(Arrays.asList("¥42.48", "5元优惠红包", "¥37.48")));
        click(tappable(withText(root(payment), "5元优惠红包")));
        // The chooser is a child fragment tagged select under the payment activity's first
        // fragment, not in the activity's own manager.
        SelectUsableHongBaoFragment chooser = (SelectUsableHongBaoFragment) ((FragmentActivity) payment)
                .getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("select");
        click(tappable(withText(chooser.getView(), "限南宁市使用")));
        // 42.48 - 3 = 39.48 after switching packets.
        assertTrue(texts(root(payment)).containsAll(Arrays.asList("3元优惠红包", "¥39.48")));

        // Unpaid: the packet is used, then Alipay answers that the user cancelled.
        click(withText(root(payment), "确认支付"));
        clickInDialog("OK");
        assertEquals("已取消支付", lastToast());
        assertTrue(payment.isFinishing());
        // The server already records the packet and the reduced price, although the order stays at
        // status 1.
        JSONObject order = (JSONObject) serverGet(me() + "/orders/" + orderId);
        assertEquals(1, order.getIntValue("status"));
        assertEquals(3, order.getDoubleValue("bonuses_amount"), 0.001);
        assertEquals(39.48, order.getDoubleValue("real_pay"), 0.001);

        // Paid, from the order list again
        await("orders", () -> withText(list.getView(), "去支付") != null);
        click(withText(list.getView(), "去支付"));
        payment = nextActivity(main);
        // On the second visit the packet shows as already deducted instead of being offered again.
        assertTrue(texts(root(payment)).containsAll(Arrays.asList("已使用红包抵扣3元", "¥39.48")));
        // Sets the result the stubbed PayTask returns for the next payment, so this attempt
        // succeeds.
        PayTask.nextResultStatus = "9000";
        click(withText(root(payment), "确认支付"));
        // Marks the order paid on the stub server so the detail page opened next loads it as paid.
        server.markPaid(orderId);
        assertEquals("支付成功", lastToast());
        Activity detail = nextActivity(payment);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        // The detail shows the paid order awaiting acceptance, with the 3 deduction and 39.48.
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("待接单", "红包抵扣", "-¥3", "¥39.48")));
    }

    @Test
    public void c4_listMyOrdersAndActFromTheList() throws Exception {
        Activity main = launch();
        OrderListFragment list = ordersTab(main);
        // Logged out, ordersTab skips the refresh and the tab shows only the login prompt.
        assertEquals(Arrays.asList("登录后查看您的订单", "去登录"), texts(list.getView()));

        // 11 orders of 1 to 11 bottles of 18: the oldest paid, the next shipped, the rest unpaid.
        login(main, "13800138004");
        long[] ids = new long[11];
        // Order i holds i + 1 of the same goods at store 11, so ids[i] stands for i + 1 bottles.
        for (int i = 0; i < ids.length; i++) ids[i] = seedOrder(11, "{\"301\":\"" + (i + 1) + "\"}");
        server.markPaid(ids[0]);
        server.markPaid(ids[1]);
        // ids[0] stays paid and ids[1] moves on to shipped; the other nine stay unpaid.
        server.markShipped(ids[1]);
        ordersTab(main);
        RecyclerView rows = ((FragmentOrderListBinding) binding(list)).recyclerViewOrderList.recyclerView;
        // The first page holds 10 of the 11 orders.
        assertEquals(10, rows.getAdapter().getItemCount());
        // Newest first: 11 bottles, 198 less 12 off over 100
        assertEquals(Arrays.asList("清泉水站", "等待买家付款"), rowTexts(rows.getChildAt(0)).subList(0, 2));
        // 11 × 18 = 198, and 198 - 12 = 186 is the amount shown.
        assertTrue(rowTexts(rows.getChildAt(0)).containsAll(Arrays.asList("天然山泉水 18.9L", "11", "186", "去支付")));

        // Scrolling to the end loads the next page.
        rows.scrollBy(0, 100000);
        // The second page adds the one remaining order, the oldest.
        await("page 2", () -> rows.getAdapter().getItemCount() == 11);
        rows.scrollBy(0, 100000);
        settle();
        // The shipped order holds 2 bottles, 2 × 18 = 36, and the paid one holds 1 bottle, 18.
        List<String> shipped = rowTexts(withText(list.getView(), "等待买家确认收货"));
        List<String> paid = rowTexts(withText(list.getView(), "等待卖家接单"));
        assertTrue(shipped.toString(), shipped.containsAll(Arrays.asList("36", "确认收货")));
        assertTrue(paid.toString(), paid.containsAll(Arrays.asList("18", "申请退款")));
        assertFalse(paid.contains("去支付"));

        click(withText(list.getView(), "申请退款"));
        Activity refund = nextActivity(main);
        assertEquals(RefundActivity.class, refund.getClass());
        // The refund page shows the paid order's 18.
        assertTrue(texts(root(refund)).contains("18元"));
        // Scrolling back to the top brings the newest unpaid row into view for the next withText
        // lookup.
        rows.scrollToPosition(0);
        settle();
        click(withText(list.getView(), "去支付"));
        Activity payment = nextActivity(main);
        assertTrue(texts(root(payment)).contains("¥186"));
    }

    @Test
    public void c5_viewAnOrdersDetail() throws Exception {
        Activity main = launch();
        login(main, "13800138005");
        long delivery = seedOrder(12, "{\"305\":\"3\"}");
        server.markPaid(delivery);
        server.markShipped(delivery);
        // A pickup order (delivery 2), posted directly with the person, phone and time that pickup
        // asks for.
        serverPost(me() + "/orders", "{\"delivery\":2,\"addid\":82,\"shopid\":12,\"people\":\"李四\",\"phone\":\"13800138005\","
                + "\"time\":\"2030-01-02 10:00\",\"goods\":{\"306\":\"2\",\"307\":\"1\"}}");
        OrderListFragment list = ordersTab(main);

        // An unpaid pickup order: pay countdown, goods, pickup point, person and time, the log.
        click(tappable(withText(list.getView(), "等待买家付款")));
        Activity detail = nextActivity(main);
        List<String> shown = texts(root(detail));
        // 2 × 7.50 = 15 of bananas leaves 4.50 for the tomatoes in the 19.5 paid.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("待付款", "取消订单", "去支付", "香蕉 1kg", "西红柿 500g", "实付款", "¥19.5",
                "鲜果生鲜自提柜,077188000012", "李四,13800138005", "2030-01-02 10:00")));
        // The countdown is matched by pattern because its minutes and seconds depend on when the
        // order was made.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("请在\\d+分\\d+秒内完成支付，超时订单将自动关闭")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("订单提交")));
        // Finishing the detail returns to the list for the second tap.
        detail.finish();

        // A shipped delivery order: receipt countdown, discount, freight, address and the log.
        click(tappable(withText(list.getView(), "等待买家确认收货")));
        detail = nextActivity(main);
        shown = texts(root(detail));
        // Same 3 apples as c2: 38.40 - 1.92 + 6 = 42.48, and the address is the one seedOrder
        // posted.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("待收货", "确认收货", "红富士苹果 1kg", "店铺折扣", "-¥1.92",
                "配送费", "¥6", "¥42.48", "张三,13800138000", "期望送达时间：尽快送达", "订单编号：" + delivery)));
        // Right after shipping, the receipt countdown reads exactly 7 days or a few minutes less.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("(7天0小时0分0秒|6天23小时\\d+分\\d+秒)后将自动确认收货")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("商家已发货")));
    }

    /** Goes to the Nearby tab, picks the category and opens the store of this name. */
    private Activity openStore(Activity main, String category, String name) throws Exception {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainPageSwitcher.NearBy).select();
        View root = root(main);
        await("category " + category, () -> withText(root, category) != null);
        click(tappable(withText(root, category)));
        await("store " + name, () -> withText(root, name) != null);
        click(tappable(withText(root, name)));
        // The store opens as a new activity, which nextActivity returns.
        return nextActivity(main);
    }

    /** The Orders tab, pulled down to refresh (the pull gesture calls the fragment's onRefresh). */
    private OrderListFragment ordersTab(Activity main) throws Exception {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainPageSwitcher.OrderList).select();
        settle();
        OrderListFragment list = fragment(main, OrderListFragment.class);
        // Refreshes only when logged in. Waiting for a child row means a logged-in user needs at
        // least one order, or await fails.
        if (User.getInstance().isLogin()) {
            list.onRefresh();
            FragmentOrderListBinding binding = binding(list);
            await("orders", () -> binding.recyclerViewOrderList.recyclerView.getChildCount() > 0);
        }
        return list;
    }

    /** An earlier order of this user, made as order confirmation posts it: delivery to a new default address. */
    private long seedOrder(int shopId, String goods) throws Exception {
        // Posts the address as the default; its returned id links the order to it.
        int address = ((JSONObject) serverPost(me() + "/address",
                "{\"name\":\"张三\",\"phone\":\"13800138000\",\"house_number\":\"3栋201\",\"default\":\"1\"}")).getIntValue("id");
        // delivery 1 makes this a delivery order; goods is posted as given, with its values the
        // quantities.
        return ((JSONObject) serverPost(me() + "/orders",
                "{\"delivery\":1,\"addid\":" + address + ",\"shopid\":" + shopId + ",\"goods\":" + goods + "}")).getLongValue("id");
    }

    private static String me() {
        // Needs a logged-in user, since the uid comes from the User singleton.
        return "v1/users/" + User.getInstance().getUid();
    }

    /** The user's orders on the server, newest first. */
    private JSONArray orders() throws Exception {
        // fields=address asks for each order's address, which c2 reads.
        return ((JSONObject) serverGet(me() + "/orders?fields=address")).getJSONArray("data");
    }

    /** What the stub server answers the signed-in user. */
    private Object serverGet(String path) throws Exception {
        // Joins the token with & when the path already has a query and with ? otherwise; fastjson
        // parses the reply into a JSONObject or JSONArray.
        URL url = new URL(server.host() + path + (path.contains("?") ? "&" : "?") + "access_token=" + User.getInstance().getAccess_token());
        try (InputStream in = url.openStream()) {
            return JSON.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private Object serverPost(String path, String json) throws Exception {
        // Unlike serverGet, the token is always joined with ?, so the path must carry no query.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.host() + path + "?access_token="
                + User.getInstance().getAccess_token()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // Writing the body and then calling getInputStream sends the request; a non-2xx reply
        // makes getInputStream throw an IOException.
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return JSON.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Settles until the condition holds (a reply may take longer than settle()'s quiet spell). */
    private void await(String what, BooleanSupplier condition) throws Exception {
        // Allows up to 100 rounds of a 50 ms sleep plus settle(), about 5 seconds beyond settling
        // time, before giving up.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            settle();
        }
        // The final check lets a condition met on the last round pass; the message names what
        // never appeared.
        if (!condition.getAsBoolean()) throw new AssertionError("no " + what);
    }

    private static View root(Activity activity) {
        // The decor view covers the whole window, including views outside the content layout.
        return activity.getWindow().getDecorView();
    }

    /** Taps the view of this id in the list row that shows the text. */
    private void tapInRow(View root, String text, int id) throws Exception {
        click(row(withText(root, text)).findViewById(id));
    }

    /** The texts of the list row that shows the text. */
    private static List<String> rowTexts(View root, String text) {
        return rowTexts(withText(root, text));
    }

    private static List<String> rowTexts(View inRow) {
        return texts(row(inRow));
    }

    private static View row(View view) {
        // withText yields null when nothing matches, so failing here names the cause instead of
        // causing a NullPointerException.
        if (view == null) throw new AssertionError("no such row");
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
