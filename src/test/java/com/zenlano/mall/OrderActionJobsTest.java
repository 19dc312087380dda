package com.zenlano.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlano.app.net.Api;
import com.zenlano.mall.databinding.ActivityCommitCommentBinding;
import com.zenlano.mall.databinding.ActivityMainBinding;
import com.zenlano.mall.databinding.ActivityRefundBinding;
import com.zenlano.mall.databinding.FragmentOrderListBinding;
import com.zenlano.mall.databinding.ItemGoodsCommentEdtBinding;
import com.zenlano.mall.databinding.ItemOrderBinding;
import com.zenlano.mall.eventbus.MainPageSwitcher;
import com.zenlano.mall.location.BDLocationManager;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.order.ui.CommitCommentActivity;
import com.zenlano.mall.order.ui.OrderDetailActivity;
import com.zenlano.mall.order.ui.OrderListFragment;
import com.zenlano.mall.order.ui.PaymentActivity;
import com.zenlano.mall.order.ui.RefundActivity;
import com.zenlano.mall.store.presenter.FilterPresenter;
import com.zenlano.mall.store.ui.StoreDetailActivity;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.ui.MineFragment;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Jobs C6-C11: what a user does with an order from the order list. Orders are placed the way a
 * user places them (store, cart, checkout, submit); the stub server then plays the payment
 * provider (markPaid) and the seller (markShipped), which the app never does itself.
 */
public class OrderActionJobsTest extends AppTest {

    private static final String PHONE = "13800138000";
    private static final String STORE = "清泉水站";
    private static final String WATER = "天然山泉水 18.9L";
    private static final String PURE = "纯净水 18.9L";

    @Test
    public void c6_confirmReceiptOfAnOrder() throws Exception {
        Activity main = launch();
        login(main, PHONE);
        long id = placeOrder(main, STORE, WATER);
        assertTrue(server.markPaid(id));
        assertTrue(server.markShipped(id));
        waitForNewest(main, "等待买家确认收货");

        // Tapped by mistake: cancelling leaves the order waiting for receipt.
        click(rowButton(main, "确认收货"));
        assertNotNull(withText(dialogRoot(), "您确定要确认收货？"));
        clickInDialog("取消");
        waitForNewest(main, "等待买家确认收货");

        click(rowButton(main, "确认收货"));
        clickInDialog("确定");
        assertEquals("已确认收货", lastToast());
        // The list refreshes by itself: completed, with comment and buy-again offered.
        waitForNewest(main, "交易完成");
        assertNull(rowButton(main, "确认收货"));
        assertNotNull(rowButton(main, "去评价"));
        assertNotNull(rowButton(main, "再来一单"));
    }

    @Test
    public void c7_closeAnUnpaidOrder() throws Exception {
        Activity main = launch();
        login(main, PHONE);
        placeOrder(main, STORE, WATER);
        waitForNewest(main, "等待买家付款");
        click(rowButton(main, "取消订单"));
        assertNotNull(withText(dialogRoot(), "确认关闭该订单？"));
        clickInDialog("确定");
        assertEquals("订单已关闭", lastToast());
        waitForNewest(main, "交易关闭");

        // The list still shows an order as unpaid when the payment has just gone through: the
        // server refuses to close it and the app shows why.
        long id = placeOrder(main, STORE, PURE);
        waitForNewest(main, "等待买家付款");
        assertTrue(server.markPaid(id));
        click(rowButton(main, "取消订单"));
        clickInDialog("确定");
        assertEquals("订单当前不能取消", lastToast());
        waitForNewest(main, "等待卖家接单");
    }

    @Test
    public void c8_requestARefundForAnOrder() throws Exception {
        Activity main = launch();
        login(main, PHONE);
        long id = placeOrder(main, STORE, WATER);
        assertTrue(server.markPaid(id));
        waitForNewest(main, "等待卖家接单");

        click(rowButton(main, "申请退款"));
        Activity refund = nextActivity(main);
        assertTrue(refund instanceof RefundActivity);
        ActivityRefundBinding form = binding(refund);
        View root = refund.getWindow().getDecorView();
        assertEquals("18元", form.tvTotalAmount.getText().toString());
        // Reasons come from the server, after the placeholder.
        assertEquals(6, form.spinner.getCount());
        assertEquals("请选择退款原因", form.spinner.getItemAtPosition(0).toString());
        assertEquals("不想要了", form.spinner.getItemAtPosition(2).toString());

        click(withText(root, "退款说明"));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(texts(popup.getContentView()).get(0).startsWith("退款说明：订单付款后"));
        popup.dismiss();

        click(form.btnSubmit);
        assertEquals("请选择退款原因", lastToast());
        // The reason picked as from the spinner's drop-down.
        form.spinner.setSelection(2);
        settle();
        click(form.btnSubmit);
        assertEquals("请输入联系电话", lastToast());
        type(form.tvPhone, "1380013800");
        click(form.btnSubmit);
        assertEquals("手机号格式不正确", lastToast());
        type(form.tvPhone, PHONE);
        click(form.btnSubmit);
        assertEquals("请输入退款说明", lastToast());
        type(form.tvExplain, "买重了");
        click(form.btnSubmit);
        assertNotNull(withText(dialogRoot(), "确定要提交退款申请吗？"));
        clickInDialog("OK");
        assertEquals("退款申请已提交", lastToast());
        assertTrue(refund.isFinishing());
        // The row reads its new status at once, before the list reloads.
        assertNotNull(texts(newestRow(main).getRoot()).toString(), withText(newestRow(main).getRoot(), "退款中"));
        waitForNewest(main, "退款中");
    }

    @Test
    public void c9_commentOnAnOrdersGoods() throws Exception {
        final Activity main = launch();
        login(main, PHONE);
        long id = placeOrder(main, STORE, WATER, PURE);
        assertTrue(server.markPaid(id));
        assertTrue(server.markShipped(id));
        receive(main);

        click(rowButton(main, "去评价"));
        Activity comment = nextActivity(main);
        assertTrue(comment instanceof CommitCommentActivity);
        ActivityCommitCommentBinding form = binding(comment);
        View root = comment.getWindow().getDecorView();
        RecyclerView rows = form.recyclerViewGoodsComment;
        assertEquals(2, rows.getChildCount());
        ItemGoodsCommentEdtBinding first = DataBindingUtil.getBinding(rows.getChildAt(0));
        ItemGoodsCommentEdtBinding second = DataBindingUtil.getBinding(rows.getChildAt(1));
        assertEquals(WATER, first.tvGoodsName.getText().toString());
        assertEquals(PURE, second.tvGoodsName.getText().toString());

        // Every goods needs a comment.
        click(withText(root, "提交评价"));
        assertEquals("请输入评价内容", lastToast());
        type(first.etContent, "水很甜");
        click(withText(root, "提交评价"));
        assertEquals("请输入评价内容", lastToast());
        type(second.etContent, "送得慢了点");
        click(second.btnZhongping);
        click(withText(root, "匿名评价"));

        // The connection drops while the first comment is on its way (its request was made by the
        // tap): it arrives, the second one fails.
        String host = Api.HOST;
        tappable(withText(root, "提交评价")).performClick();
        Api.HOST = "http://127.0.0.1:" + freePort() + "/";
        settle();
        assertEquals("提交失败，请稍后重试", lastToast());
        assertFalse(comment.isFinishing());

        // Submitting again skips the goods already commented and posts the other one.
        Api.HOST = host;
        click(withText(root, "提交评价"));
        assertEquals("提交成功", lastToast());
        assertTrue(comment.isFinishing());
        // Both goods are commented now: the list no longer offers it.
        waitForOrders(main, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowButton(main, "去评价") == null;
            }
        });
        assertEquals("交易完成", newestRow(main).getOrder().getStatusText());
    }

    @Test
    public void c10_buyAgainFromAnOrder() throws Exception {
        Activity main = launch();
        login(main, PHONE);
        long id = placeOrder(main, STORE, WATER);
        assertTrue(server.markPaid(id));
        assertTrue(server.markShipped(id));
        receive(main);

        // A completed order: buy again from the list opens its store.
        click(rowButton(main, "再来一单"));
        Activity store = nextActivity(main);
        assertTrue(store instanceof StoreDetailActivity);
        assertTrue(texts(store.getWindow().getDecorView()).contains(STORE));
        assertTrue(texts(store.getWindow().getDecorView()).contains(WATER));

        // A closed order offers buy again only on its detail page.
        placeOrder(main, STORE, PURE);
        waitForNewest(main, "等待买家付款");
        click(rowButton(main, "取消订单"));
        clickInDialog("确定");
        waitForNewest(main, "交易关闭");
        assertNull(rowButton(main, "再来一单"));
        click(newestRow(main).mainView1);
        Activity detail = nextActivity(main);
        assertTrue(detail instanceof OrderDetailActivity);
        click(withText(detail.getWindow().getDecorView(), "再来一单"));
        Activity storeAgain = nextActivity(detail);
        assertTrue(storeAgain instanceof StoreDetailActivity);
        assertTrue(texts(storeAgain.getWindow().getDecorView()).contains(STORE));
    }

    @Test
    public void c11_callTheShopOrComplainByPhone() throws Exception {
        Activity main = launch();
        login(main, PHONE);
        long id = placeOrder(main, STORE, WATER);
        assertTrue(server.markPaid(id));
        assertTrue(server.markShipped(id));
        waitForNewest(main, "等待买家确认收货");

        click(rowButton(main, "催单"));
        assertDial(main, "tel:077188000011");
        click(rowButton(main, "投诉"));
        assertDial(main, "tel:4008000000");

        // The service hotline on the Mine tab.
        ActivityMainBinding mainBinding = binding(main);
        mainBinding.viewPager.setCurrentItem(MainPageSwitcher.Mine);
        settle();
        View mine = fragment(main, MineFragment.class).getView();
        click(tappable(withText(mine, "联系客服：4008000000")));
        assertDial(main, "tel:4008000000");
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    /**
     * Places a delivery order the way a user does: the store from the nearby list, "+" on each
     * goods, checkout, a new address when there is none yet, submit and confirm. The payment
     * screen that follows is left unpaid. Returns the id of the order the list then shows on top.
     */
    private long placeOrder(Activity main, String store, String... goods) throws Exception {
        ActivityMainBinding mainBinding = binding(main);
        mainBinding.viewPager.setCurrentItem(MainPageSwitcher.NearBy);
        settle();
        click(tappable(withText(main.getWindow().getDecorView(), store)));
        Activity storeDetail = nextActivity(main);
        View root = storeDetail.getWindow().getDecorView();
        for (String name : goods) {
            click(rowOf(withText(root, name)).findViewById(R.id.btn_jia));
        }
        click(withText(root, "去结算"));
        Activity confirm = nextActivity(storeDetail);
        View confirmRoot = confirm.getWindow().getDecorView();
        View addAddress = withText(confirmRoot, "+ 新增收货地址");
        if (addAddress != null && addAddress.isShown()) {
            click(addAddress);
            Activity edit = nextActivity(confirm);
            View editRoot = edit.getWindow().getDecorView();
            type(withHint(editRoot, "收货人姓名"), "张三");
            type(withHint(editRoot, "收货人手机号"), PHONE);
            type(withHint(editRoot, "详细地址，如楼栋、门牌号"), "1栋101");
            pickCurrentLocation(edit);
            click(withText(editRoot, "保存"));
            assertTrue(edit.isFinishing());
        }
        click(withText(confirmRoot, "提交订单"));
        clickInDialog("OK");
        assertTrue(confirm.isFinishing());
        assertTrue(nextActivity(confirm) instanceof PaymentActivity);
        return waitForNewest(main, "等待买家付款").getId();
    }

    /** Confirms receipt of the newest order (C6) so that it is completed. */
    private void receive(Activity main) throws Exception {
        waitForNewest(main, "等待买家确认收货");
        click(rowButton(main, "确认收货"));
        clickInDialog("确定");
        waitForNewest(main, "交易完成");
    }

    /**
     * Shows the order tab and waits until its top row shows the status, pulling the list to
     * refresh now and then as a user would. Returns that row's order.
     */
    private OrderList waitForNewest(final Activity main, final String status) throws Exception {
        waitForOrders(main, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ItemOrderBinding row = newestRow(main);
                return row != null && status.equals(row.getOrder().getStatusText());
            }
        });
        return newestRow(main).getOrder();
    }

    /** Shows the order tab and waits until the condition holds, pulling to refresh now and then. */
    private void waitForOrders(Activity main, Callable<Boolean> condition) throws Exception {
        ActivityMainBinding mainBinding = binding(main);
        if (mainBinding.viewPager.getCurrentItem() != MainPageSwitcher.OrderList) {
            mainBinding.viewPager.setCurrentItem(MainPageSwitcher.OrderList);
            settle();
        }
        OrderListFragment list = fragment(main, OrderListFragment.class);
        for (int i = 0; i < 60 && !condition.call(); i++) {
            if (i % 10 == 9) list.onRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            settle();
        }
        ItemOrderBinding row = newestRow(main);
        assertTrue("newest order: " + (row == null ? "none" : row.getOrder().getStatusText() + " "
                + texts(row.getRoot())), condition.call());
    }

    /** The binding of the top row of the order list, or null. */
    private ItemOrderBinding newestRow(Activity main) {
        FragmentOrderListBinding list = binding(fragment(main, OrderListFragment.class));
        RecyclerView rows = list.recyclerViewOrderList.recyclerView;
        return rows.getChildCount() == 0 ? null : (ItemOrderBinding) DataBindingUtil.getBinding(rows.getChildAt(0));
    }

    /** The visible button with this text in the top row of the order list, or null. */
    private View rowButton(Activity main, String text) {
        return withText(newestRow(main).getRoot(), text);
    }

    private static View dialogRoot() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private void assertDial(Activity from, String uri) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    private static int freePort() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    /** The list row (direct child of a RecyclerView) that holds the view. */
    private static View rowOf(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

}
