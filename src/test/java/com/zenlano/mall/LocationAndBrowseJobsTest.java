package com.zenlano.mall;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.zenlano.mall.databinding.ActivityBrowserBinding;
import com.zenlano.mall.databinding.ActivityMainBinding;
import com.zenlano.mall.databinding.FragmentFilterCategoryBinding;
import com.zenlano.mall.databinding.FragmentFilterDiscountsBinding;
import com.zenlano.mall.databinding.FragmentFilterSortBinding;
import com.zenlano.mall.databinding.FragmentLocationBinding;
import com.zenlano.mall.databinding.FragmentNearByBinding;
import com.zenlano.mall.location.BDLocationManager;
import com.zenlano.mall.location.ui.LocationFragment;
import com.zenlano.mall.store.presenter.FilterPresenter;
import com.zenlano.mall.store.ui.FilterCategoryFragment;
import com.zenlano.mall.store.ui.FilterDiscountsFragment;
import com.zenlano.mall.store.ui.FilterSortFragment;
import com.zenlano.mall.store.ui.NearByFragment;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.ui.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Jobs A1-A3 (choosing a location) and B1-B2 (ad banner, nearby stores). The Baidu stand-ins put
 * "here" at 南宁市青秀区民族大道88号 and know the places of baidu-places.json; the stub server's
 * stores lie around "here" (11 at 324 m ... 15 and 16 beyond reach). A tall screen lets the store
 * list lay out every row.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class LocationAndBrowseJobsTest extends AppTest {

    private static final List<String> STORES = asList("清泉水站", "鲜果生鲜", "山泉水铺", "绿野蔬菜", "远山桶装水", "城东果园");
    private static final String HERE = "南宁市青秀区民族大道88号";

    private static boolean urlsLikeAndroid;

    /**
     * Android's HTTP stack sends the non-ASCII characters of a URL percent-encoded (UTF-8); the JVM's
     * sends them raw, which the stub server's HTTP parser refuses with 400. The app puts city names in
     * paths (v1/areas/南宁市), so requests go out here as they would from a phone.
     */
    @After
    public void locateAgain() {
        System.clearProperty("baidu.location.locType");
        System.clearProperty("baidu.location.pois");
    }

    @Before
    public void sendUrlsLikeAndroid() throws Exception {
        if (urlsLikeAndroid) return;
        urlsLikeAndroid = true;
        // Made before the factory is set, so it keeps the JVM's own http handler
        final URL base = new URL("http://127.0.0.1/");
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL(base, ascii(url.toExternalForm())).openConnection();
                }

                @Override
                protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
                    return new URL(base, ascii(url.toExternalForm())).openConnection(proxy);
                }
            });
        } catch (Error alreadySet) {
            // Set by another sandbox of this run
        }
    }

    @Test
    public void a1_chooseMyCurrentLocationByFixSearchMapAndHistory() throws Exception {
        // The device finds no fix: after about 8 s the store list stops waiting and opens the picker
        System.setProperty("baidu.location.locType", "62");
        Activity main = launch();
        FragmentNearByBinding near = binding(fragment(main, NearByFragment.class));
        assertEquals("正在定位…", near.tvAddress.getText().toString());
        Thread.sleep(7000);
        until(() -> "请先选择您的位置".equals(lastToast()));
        assertEquals("请先选择您的位置", lastToast());
        Activity picker = nextActivity(main);
        assertEquals("LocationActivity", picker.getClass().getSimpleName());
        click(tappable(withText(picker.getWindow().getDecorView(), "当前位置")));
        assertEquals("正在定位…", lastToast());

        // Locating again finds the spot, at first with no place named near it; taking it fills the
        // bar and lists the stores around it
        System.clearProperty("baidu.location.locType");
        System.setProperty("baidu.location.pois", "");
        click(pickerBinding(picker).imgLocationRefresh);
        assertTrue(texts(picker.getWindow().getDecorView()).contains("南宁市青秀区民族大道88号"));
        System.clearProperty("baidu.location.pois");
        click(pickerBinding(picker).imgLocationRefresh);
        click(tappable(withText(picker.getWindow().getDecorView(), "民族大道社区服务中心")));
        closed(picker);
        assertEquals(HERE, near.tvAddress.getText().toString());
        assertShown(near.getRoot(), "324m");

        // Logged in, picks are kept on the server. A keyword search in the city, then a suggestion
        login(main, "13800138011");
        ((ActivityMainBinding) binding(main)).tabLayout.getTabAt(0).select();
        settle();
        click(near.layoutNearbyTop);
        picker = nextActivity(main);
        FragmentLocationBinding location = pickerBinding(picker);
        type(location.autoCompleteAddressKey, "书店");
        click(location.btnSearch);
        assertTrue(texts(location.recyclerViewLocationResult).containsAll(asList("东葛路书店", "友爱路书店")));
        click(tappable(withText(location.recyclerViewLocationResult, "友爱路书店")));
        closed(picker);
        assertEquals("西乡塘区友爱南路22号", near.tvAddress.getText().toString());
        assertShown(near.getRoot(), "附近暂无店铺");

        // Another city, then a tap on the map picks the place there
        click(near.layoutNearbyTop);
        picker = nextActivity(main);
        location = pickerBinding(picker);
        location.spinnerCity.setSelection(1);
        settle();
        tapMap(location, 0, 0);
        closed(picker);
        assertEquals("柳州市城中区中山西路40号", near.tvAddress.getText().toString());

        // The history lists both picks, newest first; a tap takes one again
        click(near.layoutNearbyTop);
        picker = nextActivity(main);
        View history = pickerBinding(picker).recyclerViewLocationHistory;
        until(() -> texts(history).size() == 4);
        assertEquals(asList("中山路书店", "柳州市城中区中山西路40号", "友爱路书店", "西乡塘区友爱南路22号"), texts(history));
        click(tappable(withText(history, "友爱路书店")));
        closed(picker);
        assertEquals("西乡塘区友爱南路22号", near.tvAddress.getText().toString());
    }

    @Test
    public void a2_quickPickARecentAddressFromThePopup() throws Exception {
        ActivityController<? extends Activity> run = start();
        login(run.get(), "13800138012");

        // Next start, logged in: the popup offers recent addresses (none yet) or another one
        run = restart(run);
        View popup = window("选择其他地址");
        assertEquals(asList("历史地址", "选择其他地址"), texts(popup));
        click(tappable(withText(popup, "选择其他地址")));
        assertNull(window("选择其他地址"));
        pickBySearch(nextActivity(run.get()), "书店", "东葛路书店");
        FragmentNearByBinding near = binding(fragment(run.get(), NearByFragment.class));
        click(near.layoutNearbyTop);
        pickBySearch(nextActivity(run.get()), "菜市场", "竹溪菜市场");
        assertEquals("青秀区竹溪大道20号", near.tvAddress.getText().toString());

        // Next start: both, newest first; a tap closes the popup and moves the store list there
        run = restart(run);
        popup = window("选择其他地址");
        assertEquals(asList("历史地址", "竹溪菜市场", "青秀区竹溪大道20号", "东葛路书店", "青秀区东葛路30号", "选择其他地址"), texts(popup));
        click(tappable(withText(popup, "东葛路书店")));
        assertNull(window("选择其他地址"));
        near = binding(fragment(run.get(), NearByFragment.class));
        assertEquals("青秀区东葛路30号", near.tvAddress.getText().toString());
        assertShown(near.getRoot(), "478m");

        // The pick was saved again, so it leads the list at the next start
        run = restart(run);
        assertEquals("东葛路书店", texts(window("选择其他地址")).get(1));
    }

    @Test
    public void a3_pickTheLocationOfADeliveryAddress() throws Exception {
        ActivityController<? extends Activity> main = start();
        login(main.get(), "13800138013");
        click(tappable(withText(fragment(main.get(), MineFragment.class).getView(), "收货地址")));
        ActivityController<? extends Activity> addresses = open(main);
        shadowOf(addresses.get()).clickMenuItem(R.id.m_address_add);
        ActivityController<? extends Activity> edit = open(addresses);
        View form = edit.get().getWindow().getDecorView();
        click(tappable(withHint(form, "点击选择收货位置")));
        ActivityController<? extends Activity> picker = open(edit);
        FragmentLocationBinding location = pickerBinding(picker.get());

        // A tap on the map where no place is known
        location.spinnerCity.setSelection(1);
        settle();
        tapMap(location, -170, 0);
        assertEquals("没有找到相关地址", lastToast());

        // A search in Nanning: the suggestion becomes the address's location
        location.spinnerCity.setSelection(0);
        settle();
        pickBySearch(picker.get(), "菜市场", "竹溪菜市场");
        back(picker, edit);
        assertTrue(texts(form).contains("青秀区竹溪大道20号"));
        type((EditText) withHint(form, "收货人姓名"), "李明");
        type((EditText) withHint(form, "收货人手机号"), "13800138013");
        type((EditText) withHint(form, "详细地址，如楼栋、门牌号"), "3栋201");
        click(tappable(withText(form, "保存")));
        assertEquals("地址保存成功", lastToast());
        back(edit, addresses);
        assertShown(addresses.get().getWindow().getDecorView(), "青秀区竹溪大道20号3栋201");

        // Only the address took it: back on the main screen the current location is the same
        addresses.get().finish();
        back(addresses, main);
        FragmentNearByBinding near = binding(fragment(main.get(), NearByFragment.class));
        assertEquals(HERE, near.tvAddress.getText().toString());
    }

    @Test
    public void b1_seeTheHomeBannerAndOpenAnAd() throws Exception {
        Activity main = launch();
        FragmentNearByBinding near = binding(fragment(main, NearByFragment.class));
        assertEquals(View.VISIBLE, near.layoutMainAd.getVisibility());
        ViewPager ads = near.viewPagerAd;
        assertEquals(3, ads.getAdapter().getCount());

        // The shop ad opens its store
        click(page(ads, 0));
        Activity store = nextActivity(main);
        assertEquals("StoreDetailActivity", store.getClass().getSimpleName());
        assertShown(store.getWindow().getDecorView(), "清泉水站");

        // The banner turns a page every 5 s; the goods ad opens its goods
        waitFor(5000);
        assertEquals(1, ads.getCurrentItem());
        click(page(ads, 1));
        assertEquals("GoodsDetailActivity", nextActivity(main).getClass().getSimpleName());

        // Any other link opens in the browser
        waitFor(5000);
        assertEquals(2, ads.getCurrentItem());
        click(page(ads, 2));
        Activity browser = nextActivity(main);
        String url = "http://m.shop.example/activity/new-user.html";
        assertEquals(url, browser.getIntent().getStringExtra("url"));
        assertEquals(url, shadowOf(((ActivityBrowserBinding) binding(browser)).webView).getLastLoadedUrl());
    }

    /** The drawable resource of the check image in a discount panel row. */
    private static int checkOf(ViewGroup row) {
        return shadowOf(((ImageView) row.getChildAt(1)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void b2_browseNearbyStoresWithCategoriesFiltersSortAndFurtherStores() throws Exception {
        Activity main = launch();
        NearByFragment nearBy = fragment(main, NearByFragment.class);
        FragmentNearByBinding near = binding(nearBy);
        View root = nearBy.getView();
        // A second on the screen: the filter presenter sends its first filter, which reloads the list
        waitFor(1000);
        // The location fix reaches the bar, and the list holds the stores within reach of it
        assertEquals(HERE, near.tvAddress.getText().toString());
        assertStores(root, "清泉水站", "鲜果生鲜", "山泉水铺", "绿野蔬菜");
        assertTrue(texts(root).containsAll(asList("324m", "1.21km", "月售320单", "起送价¥20 免配送费",
                "满50减5，满100减12", "满30享9.5折", "商家休息，接受预订 >>")));
        // Each row shows its store's tags by key: 清泉水站 has "2" (准时达), 鲜果生鲜 "4" (新店)
        List<String> clear = texts(tappable(withText(root, "清泉水站")));
        assertTrue(clear.toString(), clear.contains("准时达") && !clear.contains("新店"));
        List<String> fresh = texts(tappable(withText(root, "鲜果生鲜")));
        assertTrue(fresh.toString(), fresh.contains("新店") && !fresh.contains("准时达"));

        // More stores further away, then fold them away again
        click(tappable(withText(root, "以下店铺超出配送范围")));
        assertStores(root, STORES.toArray(new String[0]));
        click(tappable(withText(root, "以下店铺超出配送范围")));
        assertStores(root, "清泉水站", "鲜果生鲜", "山泉水铺", "绿野蔬菜");

        // A category not open yet, then the water tab
        click(tappable(withText(root, "超市")));
        assertEquals("敬请期待", lastToast());
        click(tappable(withText(root, "送水")));
        assertStores(root, "清泉水站", "山泉水铺");

        // Category panel: stores per category, then fresh food
        click(near.btnFilterCategory);
        FragmentFilterCategoryBinding category = binding(fragment(nearBy, FilterCategoryFragment.class));
        assertEquals(asList("全部", "6", "送水", "3", "生鲜", "3"), texts(category.getRoot()));
        click(category.itemCategoryFresh);
        waitFor(2000);
        assertTrue(near.radioButtonFresh.isChecked());
        assertStores(root, "鲜果生鲜", "绿野蔬菜");

        // Sort panel: lowest minimum order first
        click(near.btnFilterSort);
        click(((FragmentFilterSortBinding) binding(fragment(nearBy, FilterSortFragment.class))).itemSortPrice);
        waitFor(2000);
        assertStores(root, "绿野蔬菜", "鲜果生鲜");

        // Discount panel: stores with a rebate only
        click(near.btnFilterDiscounts);
        FragmentFilterDiscountsBinding discounts = binding(fragment(nearBy, FilterDiscountsFragment.class));
        click(discounts.itemDiscountZhe);
        waitFor(2000);
        assertStores(root, "鲜果生鲜");
        // Only the rebate row is ticked
        assertEquals(R.drawable.icon_checkbox_selected, checkOf(discounts.itemDiscountZhe));
        assertEquals(R.drawable.icon_checkbox_unselect, checkOf(discounts.itemDiscountJian));

        // A store opens its page
        click(tappable(withText(root, "鲜果生鲜")));
        assertEquals("StoreDetailActivity", nextActivity(main).getClass().getSimpleName());
    }

    // ---- helpers

    /** Picks a place in the picker by a keyword search and one of its suggestions; the picker closes. */
    private void pickBySearch(Activity picker, String keyword, String place) throws Exception {
        FragmentLocationBinding location = pickerBinding(picker);
        type(location.autoCompleteAddressKey, keyword);
        click(location.btnSearch);
        click(tappable(withText(location.recyclerViewLocationResult, place)));
        closed(picker);
    }

    private static FragmentLocationBinding pickerBinding(Activity picker) {
        return binding(fragment(picker, LocationFragment.class));
    }

    /** A finger tap on the map, this many pixels off its centre. */
    private void tapMap(FragmentLocationBinding location, float dx, float dy) throws Exception {
        MapView map = location.mapViewLocation;
        float x = map.getWidth() / 2f + dx;
        float y = map.getHeight() / 2f + dy;
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Waits for the picker to close itself (200 ms after a pick, timed on a background thread). */
    private void closed(Activity picker) throws Exception {
        until(picker::isFinishing);
        assertTrue("picker still open", picker.isFinishing());
    }

    /** Starts the launcher activity as AppTest.launch does, keeping its controller. */
    private ActivityController<? extends Activity> start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    /** The user leaves the app and starts it again (the process stays). */
    private ActivityController<? extends Activity> restart(ActivityController<? extends Activity> run) throws Exception {
        run.pause().stop().destroy();
        settle();
        return start();
    }

    /**
     * Brings up the activity the last tap in the one below started, as Android does: the one below
     * pauses, the new one comes up, then the one below stops.
     */
    private ActivityController<? extends Activity> open(ActivityController<? extends Activity> below) throws Exception {
        settle();
        Intent intent = shadowOf(below.get()).getNextStartedActivity();
        if (intent == null) intent = shadowOf(app()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        below.pause();
        ActivityController<? extends Activity> top = Robolectric.buildActivity(type, intent).setup();
        below.stop();
        settle();
        return top;
    }

    /** The activity on top has finished: it pauses, the one below comes back, then it goes away. */
    private void back(ActivityController<? extends Activity> top, ActivityController<? extends Activity> below) throws Exception {
        until(top.get()::isFinishing);
        assertTrue(top.get().isFinishing());
        top.pause();
        below.restart().resume();
        top.stop().destroy();
        settle();
    }

    /** The root of a shown window (a popup) holding this text, or null. */
    @SuppressWarnings("unchecked")
    private static View window(String text) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (View view : new ArrayList<>((List<View>) views.get(instance))) {
            if (view.isAttachedToWindow() && withText(view, text) != null) return view;
        }
        return null;
    }

    /** Settles until the condition holds: the network answers on its own threads, so one settle may end before it. */
    private void until(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            settle();
        }
    }

    /** Lets this much time pass on the main looper's clock (posted delays, the filter's wait), then settles. */
    private void waitFor(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    private void assertShown(View root, String text) throws Exception {
        until(() -> texts(root).contains(text));
        assertTrue("'" + text + "' not in " + texts(root), texts(root).contains(text));
    }

    /** The list shows these stores, in this order (once its load has come in). */
    private void assertStores(View root, String... names) throws Exception {
        until(() -> stores(root).equals(asList(names)));
        assertEquals(asList(names), stores(root));
    }

    private static List<String> stores(View root) {
        List<String> out = new ArrayList<>();
        for (String text : texts(root)) {
            if (STORES.contains(text)) out.add(text);
        }
        return out;
    }

    /** The page of the ad banner that shows the ad at this position. */
    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (Integer.valueOf(position).equals(child.getTag(R.id.item_position))) return child;
        }
        throw new AssertionError("no ad page " + position);
    }

    /** The child fragment of this type (the nearby lists and filter panels live in NearByFragment). */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String ascii(String url) {
        StringBuilder out = new StringBuilder();
        for (char c : url.toCharArray()) {
            if (c < 0x80) {
                out.append(c);
            } else {
                for (byte b : String.valueOf(c).getBytes(StandardCharsets.UTF_8)) out.append(String.format("%%%02X", b & 0xff));
            }
        }
        return out.toString();
    }
}
