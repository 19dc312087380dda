package com.zenlano.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.base.databinding.DataBindingAdapter;
import com.zenlano.mall.databinding.ActivityMainBinding;
import com.zenlano.mall.databinding.ActivityMyWaterTikiBinding;
import com.zenlano.mall.databinding.ActivitySendWaterNowBinding;
import com.zenlano.mall.databinding.ActivityWaterTikiRefundBinding;
import com.zenlano.mall.databinding.ActivityWaterTikiPaymentBinding;
import com.zenlano.mall.eventbus.MainPageSwitcher;
import com.zenlano.mall.store.ui.NearByFragment;
import com.zenlano.mall.user.ui.MineFragment;
import com.zenlano.mall.watertiki.ui.MultiSelectUsableHongBaoFragment;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs F1-F7: water tickets. The screens run as on a device: a screen a tap starts comes on top and
 * the one below pauses and stops; a screen that finishes goes and the one below resumes (the app
 * registers its presenters on resume, so sticky events arrive then). A tall screen keeps the lists'
 * rows laid out.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class WaterTicketJobsTest extends AppTest {

    @Test
    public void f1_buyAWaterTicketFromAStore() throws Exception {
        Activity main = start("13800001111");
        Activity confirm = openTicketConfirm(main, "清泉水站", "10桶");
        assertEquals("OrderConfirmActivity", confirm.getClass().getSimpleName());
        assertTrue(texts(root(confirm)).containsAll(Arrays.asList("清泉水站", "天然山泉水 18.9L", "10桶水票", "160")));

        // No delivery address yet
        tap(withText(root(confirm), "提交订单"));
        assertEquals("请选择地址", lastToast());

        addAddress(confirm);
        assertTrue(texts(root(confirm)).contains("南宁市青秀区民族大道88号3栋501"));
        tap(withText(root(confirm), "提交订单"));
        assertEquals("确定购买该水票？", dialogMessage());
        Activity payment = tapInDialog("确定");

        assertEquals("WaterTikiPaymentActivity", payment.getClass().getSimpleName());
        assertTrue(confirm.isDestroyed());
        List<String> shown = texts(root(payment));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("支付订单", "待付款", "¥160", "确认支付")));
    }

    @Test
    public void f2_payForAWaterTicketOrderWithRedPackets() throws Exception {
        Activity main = start("13800002222");
        claimRedPackets(main);
        Activity payment = buyTicket(main, "山泉水铺", "5桶");
        assertTrue(texts(root(payment)).contains("¥70"));

        // 5 buckets allow 2 of the 3 red packets: the first 2 are ticked, a third tick is refused
        MultiSelectUsableHongBaoFragment packets = fragment(payment, MultiSelectUsableHongBaoFragment.class);
        List<CheckBox> boxes = checkBoxes(packets.getView());
        assertEquals(3, boxes.size());
        assertTrue(boxes.get(0).isChecked() && boxes.get(1).isChecked());
        assertTrue(texts(root(payment)).containsAll(Arrays.asList("-￥11.5", "¥58.5")));
        tap(boxes.get(2));
        assertEquals("只能使用2个红包哦！", lastToast());
        assertFalse(boxes.get(2).isChecked());

        // Swap the 10% packet for the 3 yuan one: 5 + 3 off
        tap(boxes.get(1));
        tap(boxes.get(2));
        assertTrue(texts(root(payment)).containsAll(Arrays.asList("-￥8", "¥62")));

        // Pay: the packets are applied on the server, then Alipay, where the user cancels
        tap(withText(root(payment), "确认支付"));
        tapInDialog("OK");
        assertEquals("已取消支付", lastToast());
        assertTrue(texts(root(payment)).containsAll(Arrays.asList("已使用红包抵扣8元", "¥62")));

        // Pay again, and this time Alipay pays
        payWithAlipay(payment);
        Activity detail = turn();
        assertEquals("支付成功", lastToast());
        assertTrue(payment.isDestroyed());
        assertEquals("WaterTikiDetailActivity", detail.getClass().getSimpleName());
        assertEquals("MyWaterTikiListActivity", below(detail).getClass().getSimpleName());
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("等待商家接单", "5桶水票", "-¥8", "¥62")));
    }

    @Test
    public void f3_seeMyWaterTicketsAndActOnThem() throws Exception {
        Activity main = start("13800003333");
        // One ticket paid and taken by the shop, then 11 left unpaid
        Activity storePage = back(back(buyAndPay(main, "清泉水站", "10桶")));
        for (int i = 0; i < 11; i++) {
            View row = tappable(withText(root(storePage), "20桶"));
            Activity confirm = tap(row.findViewById(R.id.btn_buy_water_tiki));
            tap(withText(root(confirm), "提交订单"));
            assertEquals(storePage, back(tapInDialog("确定")));
        }
        back(storePage);

        // The Nearby tab's card holds the usable ticket; "my water tickets" there opens the usable tab
        View card = fragment(main, NearByFragment.class).getView();
        assertTrue(texts(card).containsAll(Arrays.asList("我的水票", "天然山泉水 18.9L", "立即送水")));
        Activity list = tap(withText(card, "我的水票"));
        ActivityMyWaterTikiBinding listBinding = binding(list);
        DataBindingAdapter<?> rows = (DataBindingAdapter<?>) listBinding.ultimateMyWater.getAdapter();
        assertEquals(1, rows.getAdapterItemCount());
        assertTrue(texts(root(list)).containsAll(Arrays.asList("待使用", "天然山泉水 18.9L", "（剩余10桶）", "送水", "联系商家")));

        // Unpaid ones, 10 a page: the end of the list brings the 11th
        tap(withText(root(list), "待付款"));
        assertEquals(10, rows.getAdapterItemCount());
        assertTrue(texts(root(list)).containsAll(Arrays.asList("待付款", "纯净水 18.9L", "300", "去支付")));
        listBinding.ultimateMyWater.recyclerView.scrollToPosition(9);
        settle();
        assertEquals(11, rows.getAdapterItemCount());

        // Pay one from its row
        Activity payment2 = tap(withText(root(list), "去支付"));
        assertTrue(texts(root(payment2)).containsAll(Arrays.asList("支付订单", "¥300")));
        assertEquals(list, back(payment2));

        tap(withText(root(list), "其他"));
        assertEquals(0, rows.getAdapterItemCount());

        // Back to the usable one: call the shop, send water
        tap(withText(root(list), "可使用"));
        assertEquals(1, rows.getAdapterItemCount());
        tap(withText(root(list), "联系商家"));
        assertEquals("tel:077188000011", outside.get(0).getDataString());
        Activity send = tap(tappable(withText(root(list), "送水")));
        assertEquals("SendWaterNowActivity", send.getClass().getSimpleName());
        assertTrue(texts(root(send)).contains("清泉水站"));
    }

    @Test
    public void f4_viewAWaterTicketsDetail() throws Exception {
        Activity main = start("13800004444");
        back(back(buyTicket(main, "清泉水站", "20桶")));

        // Mine, my water tickets, unpaid: the detail counts down the time left to pay
        ((ActivityMainBinding) binding(main)).viewPager.setCurrentItem(MainPageSwitcher.Mine);
        settle();
        Activity list = tap(tappable(withText(fragment(main, MineFragment.class).getView(), "我的水票")));
        tap(withText(root(list), "待付款"));
        Activity detail = tap(tappable(withText(root(list), "纯净水 18.9L")));
        assertEquals("WaterTikiDetailActivity", detail.getClass().getSimpleName());
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("水票详细", "等待买家付款", "清泉水站", "纯净水 18.9L",
                "x20", "20桶水票", "¥300", "张三,13800001111", "南宁市青秀区民族大道88号3栋501", "去支付", "联系商家", "投诉")));
        assertTrue(countDownShown(detail));

        // Go to pay and come back
        Activity pay = tap(withText(root(detail), "去支付"));
        assertTrue(texts(root(pay)).containsAll(Arrays.asList("支付订单", "¥300")));
        assertEquals(detail, back(pay));
        assertTrue(countDownShown(detail));

        // Its store: another ticket bought there (the ticket lists and details are told to refresh); back
        // on the detail, it reloads and counts down again
        Activity storePage = tap(detail.findViewById(R.id.btn_store_detail));
        assertTrue(texts(root(storePage)).contains("清泉水站"));
        tap(tappable(withText(root(storePage), "水票")));
        Activity confirm = tap(tappable(withText(root(storePage), "10桶")).findViewById(R.id.btn_buy_water_tiki));
        tap(withText(root(confirm), "提交订单"));
        assertEquals(storePage, back(tapInDialog("确定")));
        assertEquals(detail, back(storePage));
        assertTrue(countDownShown(detail));

        // Its goods
        Activity goods = tap(detail.findViewById(R.id.btn_goods_detail));
        assertEquals("GoodsDetailActivity", goods.getClass().getSimpleName());
        assertTrue(texts(root(goods)).contains("纯净水 18.9L"));
        back(goods);

        // Paid and taken by the shop: ready to use
        long orderId = payWithAlipay(tap(withText(root(detail), "去支付")));
        assertTrue(server.markShipped(orderId));
        Activity paid = turn();
        assertTrue(texts(root(paid)).containsAll(Arrays.asList("待使用", "共有20桶，已使用0桶", "送水", "（剩余20桶）", "¥300", String.valueOf(orderId))));
    }

    @Test
    public void f5_haveWaterDeliveredNowFromATicket() throws Exception {
        Activity main = start("13800005555");
        Activity detail = buyAndPay(main, "山泉水铺", "5桶");
        Activity send = tap(tappable(withText(root(detail), "送水")));
        assertEquals("SendWaterNowActivity", send.getClass().getSimpleName());
        assertTrue(texts(root(send)).containsAll(Arrays.asList("张三,13800001111", "南宁市青秀区民族大道88号3栋501", "山泉水铺", "高山泉水 18.9L", "1", "本次送水后剩余4桶")));
        ActivitySendWaterNowBinding sendBinding = binding(send);

        // None to send
        tap(sendBinding.btnJian);
        tap(button(root(send), "立即送水"));
        assertEquals("确定使用该水票送水吗？", dialogMessage());
        tapInDialog("确定");
        assertEquals("请输入送水数量", lastToast());

        // 2 buckets, at a time picked on the wheels, with a remark
        tap(sendBinding.btnJia);
        tap(sendBinding.btnJia);
        assertTrue(texts(root(send)).containsAll(Arrays.asList("2", "本次送水后剩余3桶")));
        String time = pickTime(send);
        assertTrue(texts(root(send)).contains(time));
        type(editText(root(send)), "放门口");
        tap(button(root(send), "立即送水"));
        Activity order = tapInDialog("确定");
        assertEquals("OrderDetailActivity", order.getClass().getSimpleName());
        assertTrue(send.isDestroyed());
        assertTrue(texts(root(order)).containsAll(Arrays.asList("订单详情", "待接单", "山泉水铺", "期望送达时间：" + time, "放门口")));

        // Back on the ticket: 3 left; all 3 now, as soon as can be (one more is refused)
        assertEquals(detail, back(order));
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("使用中", "共有5桶，已使用2桶", "（剩余3桶）")));
        send = tap(tappable(withText(root(detail), "送水")));
        sendBinding = binding(send);
        tap(sendBinding.btnJia);
        tap(sendBinding.btnJia);
        tap(sendBinding.btnJia);
        assertEquals("亲~没有那么多水了喔", lastToast());
        assertTrue(texts(root(send)).containsAll(Arrays.asList("3", "本次送水后剩余0桶")));
        tap(tappable(withText(root(send), "山泉水铺")));
        tap(withText(shadowOf(app()).getLatestPopupWindow().getContentView(), "尽快送达"));
        assertTrue(texts(root(send)).contains("尽快送达"));
        tap(button(root(send), "立即送水"));
        order = tapInDialog("确定");
        assertTrue(texts(root(order)).contains("期望送达时间：尽快送达"));

        // The ticket is used up, and leaves the usable ones
        assertEquals(detail, back(order));
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("交易完成", "共有5桶，已使用5桶", "再次购买")));
        Activity list = back(detail);
        assertEquals(0, ((DataBindingAdapter<?>) ((ActivityMyWaterTikiBinding) binding(list)).ultimateMyWater.getAdapter()).getAdapterItemCount());
    }

    @Test
    public void f6_refundAWaterTicket() throws Exception {
        Activity main = start("13800006666");
        // Paid, not yet taken by the shop: refund is offered
        payWithAlipay(buyTicket(main, "清泉水站", "10桶"));
        Activity detail = turn();
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("等待商家接单", "申请退款")));

        Activity refund = tap(tappable(withText(root(detail), "申请退款")));
        assertEquals("WaterTikiRefundActivity", refund.getClass().getSimpleName());
        assertTrue(texts(root(refund)).containsAll(Arrays.asList("申请退款", "请选择退款原因", "160.0元")));
        ActivityWaterTikiRefundBinding form = binding(refund);
        assertEquals(6, form.spinner.getCount());

        // Each field the form checks, in turn
        tap(button(root(refund), "提交申请"));
        assertEquals("请选择退款原因", lastToast());
        form.spinner.setSelection(3);
        settle();
        assertEquals("卖家缺货", form.spinner.getSelectedItem().toString());
        tap(button(root(refund), "提交申请"));
        assertEquals("请输入联系电话", lastToast());
        type(form.tvPhone, "1380000");
        tap(button(root(refund), "提交申请"));
        assertEquals("手机号格式不正确", lastToast());
        type(form.tvPhone, "13800006666");
        tap(button(root(refund), "提交申请"));
        assertEquals("请输入退款说明", lastToast());
        type(form.tvExplain, "买多了");

        // Sent: the screen closes, the ticket is closed (the other tickets)
        assertEquals(detail, tap(button(root(refund), "提交申请")));
        assertEquals("退款申请已提交", lastToast());
        assertTrue(refund.isDestroyed());
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("交易关闭", "用户申请退款")));
        Activity list = back(detail);
        tap(withText(root(list), "其他"));
        assertTrue(texts(root(list)).containsAll(Arrays.asList("订单关闭", "天然山泉水 18.9L", "查看详情")));
    }

    @Test
    public void f7_seeATicketsUseLogAndOpenADeliveryOrder() throws Exception {
        Activity main = start("13800007777");
        Activity detail = buyAndPay(main, "山泉水铺", "5桶");
        // Water sent twice: 1 bucket, then 2
        List<String> orders = new ArrayList<>();
        for (int count = 1; count <= 2; count++) {
            Activity send = tap(tappable(withText(root(detail), "送水")));
            if (count == 2) tap(((ActivitySendWaterNowBinding) binding(send)).btnJia);
            tap(button(root(send), "立即送水"));
            Activity order = tapInDialog("确定");
            orders.add(withTextStarting(root(order), "订单编号：").substring("订单编号：".length()));
            assertEquals(detail, back(order));
        }

        // The log, newest first; a row opens its delivery order
        Activity log = tap(detail.findViewById(R.id.tv_show_use_log));
        assertEquals("WaterUseLogActivity", log.getClass().getSimpleName());
        List<String> rows = texts(root(log));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("使用记录", "2桶", "订单号：" + orders.get(1), "1桶", "订单号：" + orders.get(0))));
        assertTrue(rows.indexOf("2桶") < rows.indexOf("1桶"));
        Activity order = tap(tappable(withText(root(log), "订单号：" + orders.get(0))));
        assertEquals("OrderDetailActivity", order.getClass().getSimpleName());
        assertEquals("订单编号：" + orders.get(0), withTextStarting(root(order), "订单编号："));
    }

    // ---- paths the jobs share

    /** Logs in with phone from the launcher activity; returns the main screen. */
    private Activity start(String phone) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        push(Robolectric.buildActivity(activityClass(info.activityInfo.name), intent).setup());
        settle();
        Activity main = stack.peek();
        login(main, phone);
        return main;
    }

    /** Main screen, Nearby tab: the store's page, its water-ticket category, "buy" on the ticket row. */
    private Activity openTicketConfirm(Activity main, String store, String ticket) throws Exception {
        ActivityMainBinding mainBinding = binding(main);
        mainBinding.viewPager.setCurrentItem(MainPageSwitcher.NearBy);
        settle();
        Activity storePage = tap(tappable(withText(root(main), store)));
        tap(tappable(withText(root(storePage), "水票")));
        View row = tappable(withText(root(storePage), ticket));
        return tap(row.findViewById(R.id.btn_buy_water_tiki));
    }

    /** F1 and F2: a ticket bought, paid and taken by the shop; returns its detail (on the ticket list). */
    private Activity buyAndPay(Activity main, String store, String ticket) throws Exception {
        assertTrue(server.markShipped(payWithAlipay(buyTicket(main, store, ticket))));
        return turn();
    }

    /**
     * Pay on the payment screen, and Alipay pays: the provider tells the server. The screens the app
     * opens then come on the next turn. Returns the order id.
     */
    private long payWithAlipay(Activity payment) throws Exception {
        long orderId = ((ActivityWaterTikiPaymentBinding) binding(payment)).getOrderDetail().getId();
        PayTask.nextResultStatus = "9000";
        click(withText(root(payment), "确认支付"));
        assertTrue(server.markPaid(orderId));
        return orderId;
    }

    /** F1 with a new address: up to the payment screen. */
    private Activity buyTicket(Activity main, String store, String ticket) throws Exception {
        Activity confirm = openTicketConfirm(main, store, ticket);
        addAddress(confirm);
        tap(withText(root(confirm), "提交订单"));
        return tapInDialog("确定");
    }

    /** "+ 新增收货地址" on the confirm screen, the form filled in, saved. */
    private void addAddress(Activity confirm) throws Exception {
        Activity edit = tap(withText(root(confirm), "+ 新增收货地址"));
        type(withHint(root(edit), "收货人姓名"), "张三");
        type(withHint(root(edit), "收货人手机号"), "13800001111");
        type(withHint(root(edit), "详细地址，如楼栋、门牌号"), "3栋501");
        Activity location = tap(withHint(root(edit), "点击选择收货位置"));
        click(tappable(withText(root(location), "当前位置")));
        // The location screen closes 200 ms after the pick
        Thread.sleep(500);
        settle();
        assertEquals(edit, turn());
        assertEquals(confirm, tap(withText(root(edit), "保存")));
        assertEquals("地址保存成功", lastToast());
    }

    /** The floating red-packet button on the main screen: the claim screen claims what the city offers. */
    private void claimRedPackets(Activity main) throws Exception {
        ActivityMainBinding mainBinding = binding(main);
        mainBinding.viewPager.setCurrentItem(MainPageSwitcher.NearBy);
        settle();
        Activity claim = tap(hongBaoButton(main));
        assertTrue(texts(root(claim)).contains("红包已放入您的账户"));
        back(claim);
    }

    private static View hongBaoButton(Activity main) throws Exception {
        java.lang.reflect.Field field = ActivityMainBinding.class.getDeclaredField("btnHongbao");
        field.setAccessible(true);
        return (View) field.get(binding(main));
    }

    /**
     * On the send-water screen, taps the order block (it opens the time picker and shows the time),
     * picks the second slot of the day offered, confirms; returns the time as the screen shows it.
     */
    private String pickTime(Activity send) throws Exception {
        tap(tappable(withText(root(send), "山泉水铺")));
        View picker = shadowOf(app()).getLatestPopupWindow().getContentView();
        WheelView<?> days = picker.findViewById(R.id.wheelView_day);
        WheelView<?> hours = picker.findViewById(R.id.wheelView_hour);
        int slot = Math.min(1, hours.getCount() - 1);
        hours.performItemClick(hours.getChildAt(slot), slot, slot);
        String day = String.valueOf(days.getSelectionItem());
        String time = day.substring(5, 10) + " " + hours.getSelectionItem();
        tap(withText(picker, "确定"));
        return time;
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    /** The detail's status line counts down the time left to pay. */
    private static boolean countDownShown(Activity detail) {
        for (String text : texts(root(detail))) {
            if (text.startsWith("请在") && text.endsWith("内完成支付，超时订单将自动关闭")) return true;
        }
        return false;
    }

    // ---- screens as on a device

    private final Deque<Activity> stack = new ArrayDeque<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /** Intents for other apps (the dialer, say), latest first. */
    private final List<Intent> outside = new ArrayList<>();

    private void push(ActivityController<? extends Activity> controller) {
        controllers.put(controller.get(), controller);
        stack.push(controller.get());
    }

    /** Taps the view and plays what follows on a device (see turn); returns the screen on top. */
    private Activity tap(View view) throws Exception {
        click(view);
        return turn();
    }

    /** The back key. */
    private Activity back(Activity activity) throws Exception {
        activity.onBackPressed();
        return turn();
    }

    private Activity tapInDialog(String text) throws Exception {
        clickInDialog(text);
        return turn();
    }

    /**
     * The screens started since the last turn come on top in the order they were started, and the
     * screen below pauses and stops (or goes, when it finished); finished screens on top go and the
     * one below resumes.
     */
    private Activity turn() throws Exception {
        List<Intent> started = new ArrayList<>();
        for (Intent i = shadowOf(app()).getNextStartedActivity(); i != null; i = shadowOf(app()).getNextStartedActivity()) {
            if (i.getComponent() == null) {
                outside.add(0, i);
            } else {
                started.add(0, i);
            }
        }
        if (!started.isEmpty()) {
            Activity below = stack.peek();
            controllers.get(below).pause();
            for (int n = 0; n < started.size(); n++) {
                if (n > 0) controllers.get(stack.peek()).pause().stop();
                Intent intent = started.get(n);
                push(Robolectric.buildActivity(activityClass(intent.getComponent().getClassName()), intent).setup());
            }
            controllers.get(below).stop();
            if (below.isFinishing()) {
                controllers.get(below).destroy();
                stack.remove(below);
            }
            settle();
        }
        while (stack.size() > 1 && stack.peek().isFinishing()) {
            Activity top = stack.pop();
            controllers.get(top).pause();
            controllers.get(stack.peek()).restart().resume();
            controllers.get(top).stop().destroy();
            settle();
        }
        return stack.peek();
    }

    /** The screen under this one. */
    private Activity below(Activity activity) {
        List<Activity> list = new ArrayList<>(stack);
        return list.get(list.indexOf(activity) + 1);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    // ---- finding views

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first visible text that starts with prefix. */
    private static String withTextStarting(View root, String prefix) {
        for (String text : texts(root)) {
            if (text.startsWith(prefix)) return text;
        }
        return null;
    }

    /** The visible view with this text that takes taps itself (a button, not a title). */
    private static View button(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && root.hasOnClickListeners() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The check boxes in the tree, in order. */
    private static List<CheckBox> checkBoxes(View root) {
        List<CheckBox> out = new ArrayList<>();
        if (root instanceof CheckBox) out.add((CheckBox) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(checkBoxes(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The first visible text field. */
    private static EditText editText(View root) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

}
