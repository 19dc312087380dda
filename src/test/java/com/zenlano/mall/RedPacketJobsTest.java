package com.zenlano.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenlano.mall.databinding.ActivityGetHongbaoBinding;
import com.zenlano.mall.databinding.ActivityMainBinding;
import com.zenlano.mall.databinding.FragmentMyHongbaoBinding;
import com.zenlano.mall.eventbus.MainPageSwitcher;
import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.ui.MineFragment;
import com.zenlano.mall.user.ui.MyHongBaoFragment;
import com.zenlano.mall.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Red packets: E1 my red packets and their rules, E2 claiming, E3 the indicator.
 */
public class RedPacketJobsTest extends AppTest {

    /** Controllers of the activities this test opened, to come back to one as the back key does. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void e1_seeMyRedPacketsAndTheirRules() throws Exception {
        Activity main = start();
        login(main, "13800138001");
        View mine = fragment(main, MineFragment.class).getView();

        // No packets yet: an empty list, no "use now" bar; the "get red packets" image is offered.
        tap(mine, app().getString(R.string.str_my_hongbao));
        Activity list = open(main);
        assertEquals("MyHongBaoActivity", list.getClass().getSimpleName());
        FragmentMyHongbaoBinding listBinding = binding(fragment(list, MyHongBaoFragment.class));
        assertEquals(0, items(listBinding).getAdapter().getItemCount());
        assertEquals(View.GONE, listBinding.layoutUseNow.getVisibility());
        assertEquals(View.VISIBLE, listBinding.imageGethongbao.getVisibility());

        // Get red packets (the phone is bound, so they are claimed at once), then view the list.
        click(listBinding.imageGethongbao);
        Activity claim = open(list);
        tap(claim.getWindow().getDecorView(), "查看我的红包");
        list = open(claim);
        assertEquals("MyHongBaoActivity", list.getClass().getSimpleName());
        listBinding = binding(fragment(list, MyHongBaoFragment.class));
        assertEquals(4, items(listBinding).getAdapter().getItemCount());
        assertTrue(texts(row(listBinding, 0)).contains("满20元可用"));
        assertTrue(texts(row(listBinding, 1)).contains("限桶装水店铺使用"));
        assertTrue(texts(row(listBinding, 2)).contains("限南宁市使用"));
        assertEquals(View.VISIBLE, listBinding.layoutUseNow.getVisibility());
        assertEquals(View.GONE, listBinding.imageGethongbao.getVisibility());

        // A packet with extra limits expands them.
        tap(row(listBinding, 1), "其他限制");
        assertNotNull(texts(row(listBinding, 1)).toString(),
                withText(row(listBinding, 1), "限桶装水使用\n不可与店铺满减同享"));

        // The entry after the usable ones asks for the others: none are used or expired yet.
        click(row(listBinding, 3));
        assertToast(app().getString(R.string.str_no_unuseable_hongbao));
        assertEquals(4, items(listBinding).getAdapter().getItemCount());

        // The rules page from the menu.
        tap(list.getWindow().getDecorView(), "使用规则");
        Activity rules = open(list);
        List<String> rulesShown = texts(rules.getWindow().getDecorView());
        assertTrue(rulesShown.toString(), rulesShown.contains("2. 红包需在有效期内使用，过期自动失效。"));
    }

    @Test
    public void e2_claimRedPacketsWithPhoneVerificationAndAccountMerge() throws Exception {
        // Someone registered 13800138002 on another device; here the user logs in with WeChat
        // (no phone on that account) and then claims with that number.
        registerElsewhere("13800138002");
        Activity main = start();
        loginWithWeChat(main, "wx-code-e2");
        click(redPacketButton(main));
        Activity claim = open(main);
        ActivityGetHongbaoBinding b = binding(claim);
        assertTrue(phoneField(claim).isShown());

        // Mistakes the screen checks: no phone for the code, a short phone, no code.
        click(getCode(claim));
        assertToast(app().getString(R.string.str_please_input_correct_phone));
        type(phoneField(claim), "1380013");
        tap(b.getRoot(), "领取红包");
        assertToast(app().getString(R.string.str_error_phone));
        type(phoneField(claim), "13800138002");
        tap(b.getRoot(), "领取红包");
        assertToast(app().getString(R.string.str_input_verify));

        // A number the red packets are not offered to: the server's reason, and the screen closes.
        type(phoneField(claim), "17000000001");
        click(getCode(claim));
        assertToast(app().getString(R.string.str_verify_already_send));
        assertFalse(getCode(claim).isEnabled());
        type(codeField(claim), server.lastCaptcha("17000000001"));
        tap(b.getRoot(), "领取红包");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该手机号不支持领取红包"));
        clickInDialog("确定");
        assertTrue(claim.isFinishing());
        back(claim);

        // Again with the number of the other account: code, claim, merge offered, merged, claimed.
        click(redPacketButton(main));
        claim = open(main);
        b = binding(claim);
        type(phoneField(claim), "13800138002");
        click(getCode(claim));
        type(codeField(claim), server.lastCaptcha("13800138002"));
        tap(b.getRoot(), "领取红包");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该手机号已绑定其他账号。"));
        clickInDialog(app().getString(R.string.str_merge));
        assertToast(app().getString(R.string.str_merge_success));
        assertEquals("13800138002", User.getInstance().getPhone());
        clickInDialog("马上领取红包");
        assertNotNull(withText(b.getRoot(), "红包已放入您的账户"));
        assertEquals(2, b.recyclerViewHongbao.getAdapter().getItemCount());
    }

    @Test
    public void e3_redPacketIndicatorOnTheMainScreen() throws Exception {
        Activity main = start();
        ActivityMainBinding b = binding(main);
        // Logged out: the button invites to claim, on the Nearby tab only.
        assertEquals(View.VISIBLE, redPacketButton(main).getVisibility());
        b.tabLayout.getTabAt(MainPageSwitcher.Mine).select();
        settle();
        assertEquals(View.INVISIBLE, redPacketButton(main).getVisibility());
        b.tabLayout.getTabAt(MainPageSwitcher.NearBy).select();
        settle();
        assertEquals(View.VISIBLE, redPacketButton(main).getVisibility());
        click(redPacketButton(main));
        Activity claim = open(main);
        assertTrue(texts(claim.getWindow().getDecorView()).contains("登录后即可领取红包"));
        back(claim);

        // Logged in with packets to claim: still shown; once claimed: hidden.
        login(main, "13800138003");
        b.tabLayout.getTabAt(MainPageSwitcher.NearBy).select();
        returnTo(main);
        assertEquals(View.VISIBLE, redPacketButton(main).getVisibility());
        click(redPacketButton(main));
        claim = open(main);
        assertEquals(2, ((ActivityGetHongbaoBinding) binding(claim)).recyclerViewHongbao.getAdapter().getItemCount());
        back(claim);
        assertEquals(View.INVISIBLE, redPacketButton(main).getVisibility());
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

    private static View redPacketButton(Activity main) {
        return withDescription(main.getWindow().getDecorView(), "领红包");
    }

    private static EditText phoneField(Activity claim) {
        return (EditText) withHint(claim.getWindow().getDecorView(), "请输入手机号");
    }

    private static EditText codeField(Activity claim) {
        return (EditText) withHint(claim.getWindow().getDecorView(), "请输入验证码");
    }

    /** The "get code" text, which turns into the countdown once a code was sent. */
    private static View getCode(Activity claim) {
        return ((ViewGroup) codeField(claim).getParent()).getChildAt(1);
    }

    private static View withDescription(View root, String description) {
        if (description.equals(String.valueOf(root.getContentDescription()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withDescription(((ViewGroup) root).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the launcher activity like launch(), keeping its controller. */
    private Activity start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        settle();
        return controller.get();
    }

    /** Back key on the top activity: it closes and the one below it comes back. */
    private void back(Activity top) throws Exception {
        top.finish();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get() == top) {
                stack.remove(i).pause().stop().destroy();
                if (i > 0) stack.get(i - 1).resume();
                break;
            }
        }
        settle();
    }

    /** The user comes back to this activity after screens opened outside this test's stack closed. */
    private void returnTo(Activity activity) throws Exception {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) c.pause().resume();
        }
        settle();
    }

    /** Mine tab, log in, "WeChat login"; WeChat (played here) answers the app with a granted code. */
    private void loginWithWeChat(Activity main, String code) throws Exception {
        ActivityMainBinding mainBinding = binding(main);
        mainBinding.viewPager.setCurrentItem(MainPageSwitcher.Mine);
        settle();
        tap(fragment(main, MineFragment.class).getView(), "登录 / 注册");
        Activity loginActivity = open(main);
        tap(loginActivity.getWindow().getDecorView(), "微信登录");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent intent = new Intent().setClassName(app(), "com.zenlano.mall.wxapi.WXEntryActivity")
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        settle();
        assertToast(app().getString(R.string.str_login_success));
        // Back from WeChat, the login screen sees the user logged in and closes.
        returnTo(loginActivity);
        assertTrue(loginActivity.isFinishing());
        back(loginActivity);
        mainBinding.viewPager.setCurrentItem(MainPageSwitcher.NearBy);
        settle();
    }

    /** Registers phone on the server as another device would (captcha, then sign-up). */
    private void registerElsewhere(String phone) throws Exception {
        post("v1/captcha", "{\"phone\":\"" + phone + "\"}");
        post("v1/users", "{\"phone\":\"" + phone + "\",\"captcha\":\"" + server.lastCaptcha(phone) + "\"}");
    }

    private void post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.host() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    /** Taps the text as a user does: the tap lands on the nearest clickable view holding it. */
    private void tap(View root, String text) throws Exception {
        View view = withText(root, text);
        assertNotNull("no '" + text + "' in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    /** The row at position, scrolled into view as the user would. */
    private View row(FragmentMyHongbaoBinding binding, int position) throws Exception {
        items(binding).scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = items(binding).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static RecyclerView items(FragmentMyHongbaoBinding binding) {
        return binding.recyclerViewMyHongbao.recyclerView;
    }

    /**
     * Like nextActivity, but pauses the activity the user leaves and keeps the new one's
     * controller, so that back() can return to it.
     */
    private Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == from) c.pause();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        settle();
        return controller.get();
    }
}
