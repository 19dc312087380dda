package com.zenlano.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zenlano.mall.databinding.ActivityLoginBinding;
import com.zenlano.mall.databinding.ActivityMainBinding;
import com.zenlano.mall.eventbus.MainPageSwitcher;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.ui.MineFragment;

import com.base.util.ClickUtil;
import com.zenlano.app.Application;
import com.zenlano.app.net.Api;
import com.zenlano.app.net.NetworkManager;
import com.zenlano.mall.buycar.BuyCarList;
import com.zenlano.mall.location.BDLocationManager;
import com.zenlano.mall.store.presenter.FilterPresenter;
import com.zenlano.stub.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs the app the way its host starts it: the manifest's application class (created by Robolectric),
 * then the MAIN/LAUNCHER activity, against a fresh stub API server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;
    /** The activities this test started, destroyed after it as the system would. */
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = StubServer.start(0);
        Api.HOST = server.host();
    }

    @After
    public void stopServer() throws Exception {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the app itself
            }
        }
        server.stop();
        User.logout(app());
        // The app's singletons outlive one test in Robolectric's class loader: the next test starts
        // with a fresh bus, filters, location, carts and network manager, as a new process would.
        reset(EventBus.class, "defaultInstance");
        reset(BDLocationManager.class, "instance");
        reset(NetworkManager.class, "instance");
        FilterPresenter.instance = null;
        Field carts = BuyCarList.class.getDeclaredField("buyCars");
        carts.setAccessible(true);
        ((SparseArray<?>) carts.get(BuyCarList.getInstance())).clear();
    }

    private static void reset(Class<?> type, String staticField) throws Exception {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest declares and lets it settle. */
    protected Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        settle();
        // The nearby list waits for the filter FilterPresenter posts a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        return controller.get();
    }

    /** Runs the main looper until the network and the posted work have been quiet for a while. */
    protected void settle() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        for (int i = 0; quiet < 4; i++) {
            if (i == 1200) throw new AssertionError("not settled after 30 s: looper idle " + looper.isIdle()
                    + ", requests running " + requestsRunning());
            looper.idle();
            Thread.sleep(25);
            quiet = looper.isIdle() && !requestsRunning() ? quiet + 1 : 0;
        }
        looper.idle();
    }

    /** Whether xUtils still has a request queued or running on its executors. */
    private static boolean requestsRunning() throws Exception {
        for (String name : new String[]{"HTTP_EXECUTOR", "CACHE_EXECUTOR"}) {
            Field field = HttpTask.class.getDeclaredField(name);
            field.setAccessible(true);
            ThreadPoolExecutor executor = ((PriorityExecutor) field.get(null)).getThreadPoolExecutor();
            if (executor.getActiveCount() > 0 || !executor.getQueue().isEmpty()) return true;
        }
        return false;
    }

    /** The activity on top once the looper settled (the one the last tap started). */
    protected Activity nextActivity(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(app()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    /** On the address form, the place comes from the location screen's 当前位置 row (A3). */
    protected void pickCurrentLocation(Activity edit) throws Exception {
        click(withHint(edit.getWindow().getDecorView(), "点击选择收货位置"));
        Activity location = nextActivity(edit);
        click(tappable(withText(location.getWindow().getDecorView(), "当前位置")));
    }

    /** Taps a view as a user would: after a pause longer than ClickUtil's 800 ms guard (on the wall clock). */
    protected void click(View view) throws Exception {
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    protected void type(EditText field, String text) throws Exception {
        field.setText(text);
        settle();
    }

    /** The data binding of an activity's content view. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The data binding of a fragment's view. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T binding(Fragment fragment) {
        return (T) DataBindingUtil.getBinding(fragment.getView());
    }

    /** The fragment of the given type among the activity's fragments (the main tabs, say). */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Logs in from the main screen the way a user does (D1): Mine tab, log in, phone, next, get the
     * SMS code (read from the stub server, which stands for the SMS), code, log in.
     */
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
        type(login.edtVerify, server.lastCaptcha(phone));
        click(login.btnSetup2);
        if (!User.getInstance().isLogin()) throw new AssertionError("login failed: " + lastToast());
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view with this text in the dialog shown last. */
    protected void clickInDialog(String text) throws Exception {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog showing");
        View view = withText(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no '" + text + "' in " + texts(dialog.getWindow().getDecorView()));
        click(view);
    }

    /** The visible view in the tree whose text is the given one. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view itself or its nearest ancestor that takes taps (a list row, a button, a tab). */
    protected static View tappable(View view) {
        if (view == null) throw new AssertionError("nothing to tap");
        View target = view;
        while (!target.hasOnClickListeners() && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return target;
    }

    /** The visible text view or field in the tree whose hint is the given one. */
    @SuppressWarnings("unchecked")
    protected static <T extends TextView> T withHint(View root, String hint) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && hint.equals(String.valueOf(((TextView) root).getHint()))) return (T) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = withHint(group.getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every text shown in the view tree, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
