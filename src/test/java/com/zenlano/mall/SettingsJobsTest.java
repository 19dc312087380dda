package com.zenlano.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.zenlano.app.Application;
import com.zenlano.app.CheckTokenOutDate;
import com.zenlano.app.TokenPresenter;
import com.zenlano.app.net.Api;
import com.zenlano.mall.databinding.ActivityMainBinding;
import com.zenlano.mall.databinding.ActivitySettingBinding;
import com.zenlano.mall.databinding.FragmentMineBinding;
import com.zenlano.mall.eventbus.MainPageSwitcher;
import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.ui.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Settings and misc: G1 clear cache, G2 update check and cancelled download, G3 log out, G4 help,
 * G5 about, G6 the hidden host switch; and the background token refresh.
 */
public class SettingsJobsTest extends AppTest {


    @Test
    public void g1_settingsScreenClearsTheCache() throws Exception {
        main = launch();
        // Logged out, settings are not offered.
        ((ActivityMainBinding) binding(main)).viewPager.setCurrentItem(MainPageSwitcher.Mine);
        settle();
        tapSettings(main);
        assertToast("请先登录");

        login(main, "13800138021");
        // Pictures cached by earlier use: 1 MB in a folder of the app's cache, 1.5 MB in Glide's.
        File picture = write(new File(app().getExternalCacheDir(), "cache/img/a.jpg"), 1024 * 1024);
        File photo = write(new File(Glide.getPhotoCacheDir(app()), "b.0"), 1536 * 1024);
        tapSettings(main);
        Activity settings = nextActivity(main);
        ActivitySettingBinding b = binding(settings);
        // (The sizes are summed on a background thread.)
        waitFor(() -> b.txtSettingCache.getText().length() > 0);
        assertEquals("2.5 M", b.txtSettingCache.getText().toString());

        click(b.layoutSettingClear);
        waitFor(() -> !"2.5 M".equals(b.txtSettingCache.getText().toString()));
        assertTrue(ShadowToast.showedToast(app().getString(R.string.str_cleanning)));
        assertToast(app().getString(R.string.str_clean_success));
        assertEquals("0M", b.txtSettingCache.getText().toString());
        assertFalse(picture.exists());
        assertFalse(photo.exists());
    }

    @Test
    public void g2_checkForAnUpdateAndCancelItsDownload() throws Exception {
        Activity settings = openSettings("13800138022");
        ActivitySettingBinding b = binding(settings);
        assertTrue(texts(b.getRoot()).contains("1.0"));

        // The server offers 1.1.0; the download starts and shows its progress notification.
        click(b.layoutSettingCheckUpdate);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本 1.1.0"));
        // (Tapped without waiting: the dialog hands the tap on through the main looper.)
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = downloadNotification();
        assertNotNull(notification);

        // A tap on the notification opens the screen that cancels the download.
        notification.contentIntent.send();
        Intent tapped = shadowOf(app()).getNextStartedActivity();
        ResolveInfo target = app().getPackageManager().resolveActivity(tapped, 0);
        assertEquals("com.zenlano.mall.setting.ui.CancelActivity", target.activityInfo.name);
        @SuppressWarnings("unchecked")
        Activity cancel = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(target.activityInfo.name), tapped)
                .setup().get();
        settle();
        assertTrue(cancel.isFinishing());
        assertNull(downloadNotification());
        assertNull(installer());

        // Settings now tell of the new version; this time the download runs to the installer.
        settings.finish();
        Activity again = openSettingsFromMine();
        List<String> shown = texts(again.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("新版本") && shown.contains("V1.1.0"));
        click(((ActivitySettingBinding) binding(again)).layoutSettingCheckUpdate);
        clickInDialog("立即更新");
        assertNull(downloadNotification());
        Intent install = installer();
        assertNotNull(install);
        assertEquals("com.zenlano.mall.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void g3_logOut() throws Exception {
        Activity settings = openSettings("13800138023");
        ActivitySettingBinding b = binding(settings);

        // Thinking better of it keeps the user logged in.
        click(b.layoutSettingLogout);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app().getString(R.string.str_confirm_logout)));
        clickInDialog("取消");
        assertTrue(User.getInstance().isLogin());
        assertFalse(settings.isFinishing());

        click(b.layoutSettingLogout);
        clickInDialog("确定");
        assertFalse(User.getInstance().isLogin());
        assertTrue(settings.isFinishing());
        assertNull(app().getSharedPreferences("user", Context.MODE_PRIVATE).getString("user_state", null));
        assertNotNull(withText(fragment(main, MineFragment.class).getView(), "登录 / 注册"));
    }

    @Test
    public void g4_readTheHelpPage() throws Exception {
        Activity main = launch();
        ((ActivityMainBinding) binding(main)).viewPager.setCurrentItem(MainPageSwitcher.Mine);
        settle();
        tap(fragment(main, MineFragment.class).getView(), app().getString(R.string.str_help));
        Activity help = nextActivity(main);
        assertTrue(texts(help.getWindow().getDecorView()).contains("使用帮助"));
        WebView page = help.findViewById(R.id.webView2);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<b>如何订水？</b>"));
        assertTrue(html, html.contains("<b>水票怎么用？</b>"));
    }

    @Test
    public void g5_about() throws Exception {
        Activity settings = openSettings("13800138025");
        click(((ActivitySettingBinding) binding(settings)).layoutSettingAbout);
        Activity about = nextActivity(settings);
        List<String> shown = texts(about.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("便民送水商城\nV1.0"));
    }

    @Test
    public void g6_hostSwitchIsHidden() throws Exception {
        Activity settings = openSettings("13800138026");
        ActivitySettingBinding b = binding(settings);
        assertEquals(View.GONE, b.btnSettingHost.getVisibility());
        for (String text : texts(settings.getWindow().getDecorView())) {
            assertFalse(text, text.contains("203.0.113.10") || text.contains("api.shop.example"));
        }
        // The API host stays the one the app was given (the stub server's).
        assertEquals(server.host(), Api.HOST);
    }

    @Test
    public void h_tokenNearExpiryIsRefreshed() throws Exception {
        main = launch();
        login(main, "13800138027");
        User user = User.getInstance();
        TokenPresenter tokens = field(app(), Application.class, "tokenPresenter");
        String first = user.getAccess_token();

        // A fresh session is left as it is.
        tokens.checkTokenOutOfDate(false);
        settle();
        assertEquals(first, user.getAccess_token());

        // The session ended on the server (signed out elsewhere) and has a minute left here: the
        // refresh is refused, the app logs out, and its check task is told to stop.
        assertEquals(200, request("DELETE", "v1/users/" + user.getUid() + "/session?access_token=" + first));
        user.setLoginTime(System.currentTimeMillis() / 1000 - user.getExpiresIn() + 60);
        tokens.checkTokenOutOfDate(false);
        settle();
        assertFalse(user.isLogin());
        assertToast(app().getString(R.string.str_login_out_date));
        CheckTokenOutDate stopped = field(tokens, TokenPresenter.class, "checkTokenTask");
        assertTrue(stopped.cancel);
        // A minute on, it has ended (its sleep is cut short here).
        stopped.interrupt();
        stopped.join(5000);

        // The next login starts a new check task; with a minute left, a new token is asked for and
        // stored, its day counting from now.
        login(main, "13800138027");
        CheckTokenOutDate next = field(tokens, TokenPresenter.class, "checkTokenTask");
        assertTrue(next != stopped && next.isAlive());
        // Its first check (a fresh token: nothing to do) is over once it sleeps.
        for (int i = 0; i < 200 && next.getState() != Thread.State.TIMED_WAITING; i++) Thread.sleep(10);
        String second = user.getAccess_token();
        long now = System.currentTimeMillis() / 1000;
        user.setLoginTime(now - user.getExpiresIn() + 60);
        tokens.checkTokenOutOfDate(false);
        settle();
        String third = user.getAccess_token();
        assertFalse(second.equals(third));
        assertTrue(user.getLoginTime() >= now);
        assertTrue(app().getSharedPreferences("user", Context.MODE_PRIVATE).getString("user_state", "").contains(third));
        assertEquals(200, request("GET", "v1/users/" + user.getUid() + "?access_token=" + third));
    }

    // ---------------------------------------------------------------------------------------

    /**
     * The last steps showed this toast (checked among all shown since the last check, as a screen
     * left behind may toast meanwhile).
     */
    private void assertToast(String text) {
        assertTrue("no toast '" + text + "', last: " + lastToast(), ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    private Activity main;

    /** Launcher, log in, Mine's settings. */
    private Activity openSettings(String phone) throws Exception {
        main = launch();
        login(main, phone);
        return openSettingsFromMine();
    }

    private Activity openSettingsFromMine() throws Exception {
        tapSettings(main);
        return nextActivity(main);
    }

    /** The settings icon in Mine's toolbar (an action view that carries the update badge). */
    private void tapSettings(Activity main) throws Exception {
        FragmentMineBinding mine = binding(fragment(main, MineFragment.class));
        click(mine.toolbar.getMenu().findItem(R.id.m_mine_setting).getActionView());
    }

    /** Taps the text as a user does: the tap lands on the nearest clickable view holding it. */
    private void tap(View root, String text) throws Exception {
        View view = withText(root, text);
        assertNotNull("no '" + text + "' in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    /** The installer the app handed the downloaded package to, if it did. */
    private Intent installer() {
        for (Intent started = shadowOf(app()).getNextStartedActivity(); started != null;
             started = shadowOf(app()).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(started.getAction())
                    && "application/vnd.android.package-archive".equals(started.getType())) {
                return started;
            }
        }
        return null;
    }

    private Notification downloadNotification() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        return all.isEmpty() ? null : all.get(0);
    }

    private interface Condition {
        boolean holds() throws Exception;
    }

    /** Settles until the condition holds (work on other threads, e.g. a download, takes its time). */
    private void waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            settle();
            Thread.sleep(50);
        }
        assertTrue("condition not met in time", condition.holds());
    }

    private static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }

    /** A request to the stub server from outside the app; its status. */
    private int request(String method, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.host() + path).openConnection();
        connection.setRequestMethod(method);
        int code = connection.getResponseCode();
        connection.disconnect();
        return code;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
