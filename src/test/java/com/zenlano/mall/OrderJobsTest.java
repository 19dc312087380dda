package com.zenlano.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.zenlano.mall.buycar.BuyCarList;
import com.zenlano.mall.buycar.BuyCarFragment;
import com.zenlano.mall.databinding.FragmentBuyCarBinding;
import com.zenlano.mall.eventbus.MainPageSwitcher;
import com.zenlano.mall.order.ui.OrderConfirmPostFragment;
import com.zenlano.mall.order.ui.OrderConfirmZiTiFragment;
import com.zenlano.mall.user.data.User;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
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

    /** Taps the view of this id in the list row that shows the text. */
    private void tapInRow(Activity activity, String text, int id) throws Exception {
        View view = withText(activity.getWindow().getDecorView(), text);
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
