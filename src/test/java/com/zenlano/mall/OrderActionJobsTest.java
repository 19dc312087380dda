package com.zenlano.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlano.mall.databinding.ActivityMainBinding;
import com.zenlano.mall.databinding.FragmentOrderListBinding;
import com.zenlano.mall.databinding.ItemOrderBinding;
import com.zenlano.mall.eventbus.MainPageSwitcher;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.order.ui.OrderListFragment;

import org.junit.Test;

import java.util.concurrent.Callable;

/**
 * Jobs C6-C11: what a user does with an order from the order list. The orders are placed the way a
 * user places them (store, cart, confirm, submit); the stub server then plays the payment provider
 * (markPaid) and the seller (markShipped).
 */
public class OrderActionJobsTest extends AppTest {

    private static final String PHONE = "13800138000";

    @Test
    public void c6_confirmReceiptOfAnOrder() throws Exception {
        Activity main = launch();
        login(main, PHONE);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        placeOrder(main, "清泉水站", "天然山泉水 18.9L");
        long id = newestOrder(main).getId();
        assertTrue(server.markPaid(id));
        assertTrue(server.markShipped(id));
        refreshOrders(main);
        assertEquals("等待买家确认收货", newestOrder(main).getStatusText());
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    /**
     * Places a delivery order the way a user does: the store from the nearby list, "+" on each
     * goods, checkout, a new address when there is none yet, submit and confirm. Ends on the
     * payment screen, unpaid.
     */
    private Activity placeOrder(Activity main, String store, String... goods) throws Exception {
        ActivityMainBinding mainBinding = binding(main);
        mainBinding.viewPager.setCurrentItem(MainPageSwitcher.NearBy);
        settle();
        click(clickable(withText(main.getWindow().getDecorView(), store)));
        Activity storeDetail = nextActivity(main);
        View root = storeDetail.getWindow().getDecorView();
        System.out.println("STORE " + storeDetail + " " + texts(root));
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) storeDetail).getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f + " res=" + f.isResumed() + " uvh=" + f.getUserVisibleHint() + " hidden=" + f.isHidden());
            for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                System.out.println("  CHILD " + c + " res=" + c.isResumed() + " uvh=" + c.getUserVisibleHint() + " hidden=" + c.isHidden());
                com.zenlano.mall.databinding.FragmentStoreDetailGoodsListBinding gb = binding(c);
                RecyclerView rv = gb.recyclerViewStoreDetailList.recyclerView;
                System.out.println("  RV adapter=" + rv.getAdapter() + " count=" + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " children=" + rv.getChildCount() + " size=" + rv.getWidth() + "x" + rv.getHeight() + " lm=" + rv.getLayoutManager() + " shown=" + rv.isShown());
            }
        }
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
            click(withText(editRoot, "保存"));
            assertTrue(edit.isFinishing());
        }
        click(withText(confirmRoot, "提交订单"));
        clickInDialog("OK");
        assertTrue(confirm.isFinishing());
        return nextActivity(confirm);
    }

    /** Shows the order tab and pulls the list to refresh, then waits for the rows. */
    private void refreshOrders(Activity main) throws Exception {
        ActivityMainBinding mainBinding = binding(main);
        mainBinding.viewPager.setCurrentItem(MainPageSwitcher.OrderList);
        settle();
        final OrderListFragment list = fragment(main, OrderListFragment.class);
        list.onRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                FragmentOrderListBinding b = binding(list);
                return !b.recyclerViewOrderList.swipeRefreshLayout.isRefreshing();
            }
        });
    }

    /** The order shown in the top row of the order list. */
    private OrderList newestOrder(Activity main) throws Exception {
        ActivityMainBinding mainBinding = binding(main);
        if (mainBinding.viewPager.getCurrentItem() != MainPageSwitcher.OrderList) refreshOrders(main);
        FragmentOrderListBinding list = binding(fragment(main, OrderListFragment.class));
        RecyclerView rows = list.recyclerViewOrderList.recyclerView;
        ItemOrderBinding row = DataBindingUtil.getBinding(rows.getChildAt(0));
        return row.getOrder();
    }

    /** The row of an order list holding the view. */
    private View orderRow(Activity main, String button) {
        FragmentOrderListBinding list = binding(fragment(main, OrderListFragment.class));
        return withText(list.recyclerViewOrderList.recyclerView.getChildAt(0), button);
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            settle();
        }
        assertTrue("timed out", condition.call());
    }

    /** The view itself or its nearest ancestor that handles taps. */
    private static View clickable(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing to tap around " + view, v);
        return v;
    }

    /** The list row (direct child of a RecyclerView) that holds the view. */
    private static View rowOf(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The visible text field showing this hint. */
    private static EditText withHint(View root, String hint) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof EditText && ((TextView) root).getHint() != null
                && hint.equals(((TextView) root).getHint().toString())) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = withHint(group.getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
