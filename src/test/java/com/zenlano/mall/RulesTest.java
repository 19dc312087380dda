package com.zenlano.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.base.databinding.DataBindingItemClickAdapter;
import com.base.databinding.ItemViewHolder;
import com.zenlano.app.CountDownThread;
import com.zenlano.app.TokenPresenter;
import com.zenlano.mall.buycar.BuyCarFragment;
import com.zenlano.mall.buycar.BuyCarList;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.order.presenter.OrderConfirmPresenter;
import com.zenlano.mall.store.data.Goods;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.user.data.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the jobs rest on, each through the app's own class. */
public class RulesTest extends AppTest {

    /**
     * Count, price and freight (each goods' freight times its count) follow adds, removes and a
     * replaced goods object; below the store's minimum the checkout says what is missing.
     */
    @Test
    public void cartTotalsAndFreightFollowItsGoods() {
        BuyCar cart = new BuyCar(store(9101, 30, "{}"));
        Goods water = goods(1, 12.5, 2, 9);
        Goods fruit = goods(2, 3, 0.5, 9);
        cart.addGoods(water);
        cart.addGoods(water);
        cart.addGoods(fruit);
        assertEquals(3, cart.getTotalCount());
        assertEquals(28, cart.getTotalPrice(), 0);
        assertEquals(4.5, cart.getTotalFreight(), 0);
        assertEquals("还差¥2起送", cart.title.get());
        assertFalse(cart.selectable.get());

        cart.addGoods(water);
        assertEquals(40.5, cart.getTotalPrice(), 0);
        assertEquals(6.5, cart.getTotalFreight(), 0);
        assertEquals("去结算", cart.title.get());
        assertTrue(cart.selectable.get());

        cart.removeGoods(fruit);
        assertFalse(cart.containsGoods(fruit));
        assertEquals(1, cart.adapter.get().getAdapterItemCount());
        assertEquals(37.5, cart.getTotalPrice(), 0);

        // The list screens put their own object of the same goods in, with the count carried over.
        Goods listed = goods(1, 12.5, 2, 9);
        listed.setSelectCount(water.getSelectCount());
        cart.replaceGoods(water, listed);
        cart.removeGoods(listed);
        assertSame(listed, cart.getGoodsById(1));
        assertEquals(2, cart.getTotalCount());
        assertEquals(25, cart.getTotalPrice(), 0);
        assertEquals(4, cart.getTotalFreight(), 0);

        cart.clear();
        assertEquals(0, cart.getTotalCount());
        assertEquals(0, listed.getSelectCount());
        assertEquals(0, cart.getTotalFreight(), 0);
    }

    /**
     * Goods not on sale (status other than 10) never enter the cart; goods in the cart stop at
     * their stock. Each refusal tells why, also from the + of the cart's own row.
     */
    @Test
    public void cartRefusesGoodsNotOnSaleOrBeyondStock() {
        BuyCar cart = new BuyCar(store(9102, 0, "{}"));
        Goods offSale = goods(3, 5, 0, 9);
        offSale.setStatus(20);
        assertFalse(cart.addGoods(offSale));
        BuyCarFragment.checkCanBuy(app(), offSale);
        assertEquals("该商品暂时无法购买", lastToast());
        assertEquals(0, cart.getTotalCount());

        Goods lastOne = goods(4, 5, 0, 1);
        assertTrue(cart.addGoods(lastOne));
        DataBindingItemClickAdapter<Goods> rows = cart.adapter.get();
        ItemViewHolder row = rows.onCreateViewHolder(new FrameLayout(app()), rows.getItemViewType(0));
        rows.onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.btn_buy_car_add).performClick();
        assertEquals("库存不足", lastToast());
        assertEquals(1, lastOne.getSelectCount());
        assertEquals(5, cart.getTotalPrice(), 0);
    }

    /**
     * TokenPresenter refreshes the session only when less than expires_in / TokenTimeOut seconds
     * are left and the token has not run out; the refreshed session counts from the refresh.
     */
    @Test
    public void tokenIsRefreshedOnlyInTheLastPartOfItsLifetime() throws Exception {
        login(launch(), "13700000011");
        User user = User.getInstance();
        String token = user.getAccess_token();
        long lifetime = user.getExpiresIn();
        long now = System.currentTimeMillis() / 1000;
        TokenPresenter presenter = new TokenPresenter(app());

        user.setLoginTime(now - lifetime + lifetime / BuildConfig.TokenTimeOut + 60);
        presenter.checkTokenOutOfDate(false);
        user.setLoginTime(now - lifetime - 10);
        presenter.checkTokenOutOfDate(false);
        Thread.sleep(300);
        settle();
        assertEquals(token, user.getAccess_token());

        user.setLoginTime(now - lifetime + lifetime / BuildConfig.TokenTimeOut - 60);
        presenter.checkTokenOutOfDate(false);
        for (int i = 0; i < 40 && token.equals(user.getAccess_token()); i++) settle();
        String refreshed = user.getAccess_token();
        assertNotEquals(token, refreshed);
        assertTrue(user.isLogin());

        // After a restart the saved, refreshed session is far from its end: no new refresh.
        TokenPresenter restarted = new TokenPresenter(app());
        User.loadUserState(app());
        restarted.checkTokenOutOfDate(false);
        Thread.sleep(300);
        settle();
        assertEquals(refreshed, user.getAccess_token());
        presenter.destory();
        restarted.destory();
    }

    /**
     * CountDownThread ticks once a second from serverTime down to timeout as day, hour, minute,
     * second, then calls onFinish; cancel stops the ticks and the finish.
     */
    @Test
    public void countDownTicksToItsEndAndStopsOnCancel() throws Exception {
        List<String> ticks = new ArrayList<>();
        CountDownThread countDown = new CountDownThread(recorder(ticks), 1000, 1002);
        countDown.start();
        countDown.join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("0d0h0m2s", "0d0h0m1s", "finish"), ticks);

        ticks.clear();
        countDown = new CountDownThread(recorder(ticks), 1000, 1000 + 86400 + 3600 + 60 + 1);
        countDown.start();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        countDown.cancel();
        countDown.join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1d1h1m1s"), ticks);
    }

    /**
     * The saved user (login, token, phone) comes back on the next start; after logout nothing
     * comes back.
     */
    @Test
    public void userStateSurvivesARestartUntilLogout() {
        User user = User.getInstance();
        user.setUid(9);
        user.setPhone("13700000012");
        user.setAccess_token("tok-9");
        user.setExpiresIn(86400);
        user.setLoginTime(1700000000);
        User.saveUserState(app());

        forget(user);
        User.loadUserState(app());
        assertTrue(user.isLogin());
        assertEquals(9, user.getUid());
        assertEquals("tok-9", user.getAccess_token());
        assertEquals("13700000012", user.getPhone());
        assertEquals(86400, user.getExpiresIn());
        assertEquals(1700000000, user.getLoginTime());

        User.logout(app());
        assertFalse(user.isLogin());
        User.loadUserState(app());
        assertFalse(user.isLogin());
        assertNull(user.getPhone());
    }

    /**
     * The order-confirm price: goods total less the store's best discount (a 满减 tier or a 折扣
     * tier, the latter only when it saves strictly more, or none), plus freight for delivery only.
     */
    @Test
    public void orderConfirmPriceTakesTheBestDiscountAndFreightOnlyForDelivery() {
        StoreDetail store = store(9103, 0, "{'1':[{'satisfy':30,'discount':5},{'satisfy':60,'discount':15}],"
                + "'2':[{'satisfy':40,'discount':8.5}]}");
        BuyCar cart = BuyCarList.getInstance().obtainBuyCar(store);
        cart.clear();
        Goods water = goods(5, 20, 1.5, 9);
        cart.addGoods(water);
        cart.addGoods(water);
        OrderConfirmPresenter delivery = confirm(store, 1);
        assertEquals(2, delivery.discountType.get());
        assertEquals("满40享8.5折", delivery.discountText.get());
        assertEquals(6, delivery.discountAmount.get(), 0);
        assertEquals(37, delivery.payPrice.get(), 0);

        for (int i = 0; i < 3; i++) cart.addGoods(water);
        delivery = confirm(store, 1);
        assertEquals(1, delivery.discountType.get());
        assertEquals("满60减15", delivery.discountText.get());
        assertEquals(92.5, delivery.payPrice.get(), 0);
        assertEquals(85, confirm(store, 2).payPrice.get(), 0);
        cart.clear();

        // A store without discounts: the goods total, plus freight for delivery
        StoreDetail plain = store(9104, 0, "null");
        cart = BuyCarList.getInstance().obtainBuyCar(plain);
        cart.addGoods(water);
        cart.addGoods(water);
        assertEquals(43, confirm(plain, 1).payPrice.get(), 0);
        assertEquals(40, confirm(plain, 2).payPrice.get(), 0);
        cart.clear();
    }

    /** An order-confirm presenter that got the store the way the cart hands it over (sticky). */
    private OrderConfirmPresenter confirm(StoreDetail store, int deliverType) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderConfirmPresenter presenter = new OrderConfirmPresenter(activity, new NoOrder(), deliverType);
        EventBus.getDefault().postSticky(store);
        presenter.onResume();
        presenter.onPause();
        return presenter;
    }

    private static StoreDetail store(int id, double initPrice, String discounts) {
        return JSON.parseObject("{'id':" + id + ",'init_price':" + initPrice + ",'discounts':" + discounts + "}", StoreDetail.class);
    }

    private static Goods goods(int id, double price, double freight, int stock) {
        return JSON.parseObject("{'id':" + id + ",'price':" + price + ",'freight':" + freight
                + ",'stock_total':" + stock + ",'status':10}", Goods.class);
    }

    private static CountDownThread.CountDownTickCallBack recorder(final List<String> ticks) {
        return new CountDownThread.CountDownTickCallBack() {
            @Override
            public void onTick(long day, long hour, long minute, long second) {
                ticks.add(day + "d" + hour + "h" + minute + "m" + second + "s");
            }

            @Override
            public void onFinish() {
                ticks.add("finish");
            }
        };
    }

    /** Clears the user in memory only, as a new process starts. */
    private static void forget(User user) {
        user.setUid(0);
        user.setPhone(null);
        user.setAccess_token(null);
        user.setExpiresIn(0);
        user.setLoginTime(0);
    }

    private static class NoOrder implements OrderConfirmPresenter.CallBack {
        public void onOrderCreated(OrderList order) {
        }

        public void onOrderPaid(OrderList order) {
        }

        public void onStoreNavigate(StoreDetail store) {
        }

        public void onStoreCall(StoreDetail store) {
        }

        public void onOrderFailed() {
        }

        public void onOrderSuccess() {
        }
    }
}
