/*
 * Holds app-wide state and flows. On start it sets up networking, requests a location fix,
 * restores the user and the saved location, and starts token checks for a logged-in user. The
 * shared CurrentLocation object is updated in place by both the fix and setLocation, which also
 * saves it so loadLocation can restore it on the next launch. An expired login, delivered on the
 * main thread by EventBus, logs out and opens the login screen, while logout and tab switches are
 * posted as sticky events for screens created later.
 */
package com.zenlano.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.base.network.xutils.XUtils;
import com.zenlano.app.model.LoginOutOfDateException;
import com.zenlano.app.net.NetworkManager;
import com.zenlano.mall.eventbus.LogOutEvent;
import com.zenlano.mall.eventbus.MainPageSwitcher;
import com.zenlano.mall.location.BDLocationManager;
import com.zenlano.mall.location.Location;
import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.ui.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * app：全局状态（当前位置、客服电话）、登录跳转、主页切换、Activity 栈
 */
public class Application extends com.base.app.Application {

    /**
     * 客服电话、投诉电话，为空时调用方使用 R.string._400
     */
    public static String servicePhone;
    public static String complaintPhone;

    /**
     * 当前位置。对象始终不变（界面直接绑定它），setLocation 只更新它的内容
     */
    public CurrentLocation location = new CurrentLocation();

    private TokenPresenter tokenPresenter;

    private static final String LOCATION_PREFS = "ZenlaNo:Location";

    @Override
    public void onCreate() {
        super.onCreate();
        XUtils.init(this, NetworkManager.init(this));
        // 启动时定位一次：定位结果成为当前位置，附近的商家列表等它再加载
        BDLocationManager.create(this).startLocation(new BDLocationManager.OnReceiveLocationListener() {
            @Override
            public void onLocationReceived(BDLocation bdLocation, Location fix) {
                // Stopping the client after the first result keeps it from delivering further
                // fixes this launch.
                BDLocationManager.getInstance().getLocationClient().stop();
                // copyFrom changes the bound object's fields instead of replacing the object.
                location.copyFrom(fix);
            }
        });
        User.loadUserState(this);
        // Whichever runs last wins: loadLocation writes the same fields the fix callback copies
        // into.
        loadLocation();
        // The presenter must exist before onUserLogin is called; checks restart here only for a
        // user restored as logged in.
        tokenPresenter = new TokenPresenter(this);
        if (User.getInstance().isLogin()) {
            tokenPresenter.restartCheckTask();
        }
        // Registration lets onLoginOutOfDate receive LoginOutOfDateException events.
        EventBus.getDefault().register(this);
    }

    public boolean hasLocation() {
        // Zero in either coordinate counts as unset, matching the 0 default loadLocation falls
        // back to.
        return location.getLatitude() != 0 && location.getLongitude() != 0;
    }

    /**
     * 更新并保存当前位置，下次启动时恢复
     */
    public void setLocation(CurrentLocation newLocation) {
        location.setLatitude(newLocation.getLatitude());
        location.setLongitude(newLocation.getLongitude());
        location.setName(newLocation.getName());
        location.setAddress(newLocation.getAddress());
        location.setCity(newLocation.getCity());
        // Coordinates are saved as strings and parsed back with Double.parseDouble in
        // loadLocation.
        getSharedPreferences(LOCATION_PREFS, MODE_PRIVATE).edit()
                .putString("latitude", String.valueOf(location.getLatitude()))
                .putString("longitude", String.valueOf(location.getLongitude()))
                .putString("name", location.getName())
                .putString("address", location.getAddress())
                .putString("city", location.getCity())
                .apply();
    }

    private void loadLocation() {
        SharedPreferences preferences = getSharedPreferences(LOCATION_PREFS, MODE_PRIVATE);
        // Only latitude is checked because setLocation always writes all five keys together.
        if (preferences.contains("latitude")) {
            location.setLatitude(Double.parseDouble(preferences.getString("latitude", "0")));
            location.setLongitude(Double.parseDouble(preferences.getString("longitude", "0")));
            location.setName(preferences.getString("name", null));
            location.setAddress(preferences.getString("address", null));
            location.setCity(preferences.getString("city", null));
        }
    }

    /**
     * 打开登录页，callerSimpleName 随登录成功的 LoginStateChange 事件带回
     */
    public void gotoLogin(String callerSimpleName) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("ZenlaNo:ClassName", callerSimpleName);
        // Needed because the start comes from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 登录成功（用户信息已由 LoginPresenter 保存）：开始定时检查 token
     */
    public void onUserLogin() {
        tokenPresenter.restartCheckTask();
    }

    public void logout() {
        User.logout(this);
        // sticky: screens created later still clear the previous user's data
        EventBus.getDefault().postSticky(new LogOutEvent());
    }

    /**
     * 登录过期（NetworkManager 收到 401）：退出登录并打开登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutOfDate(LoginOutOfDateException exception) {
        // Logging out first means the sticky LogOutEvent is posted before the login screen opens.
        logout();
        gotoLogin(LoginOutOfDateException.class.getSimpleName());
    }

    /**
     * 切换主页 tab（MainPageSwitcher.NearBy / OrderList / Mine），sticky：主页回到前台时收到
     */
    public void selectTab(int index) {
        EventBus.getDefault().postSticky(new MainPageSwitcher(index));
    }

    /**
     * 关闭栈中除最早打开的 keep 个之外的所有 Activity
     */
    public void finishActivities(int keep) {
        // Walks from the newest activity down to index keep; with five open and keep 1, indexes 4
        // to 1 finish and index 0 stays.
        for (int i = activities.size() - 1; i >= keep; i--) {
            Activity activity = activities.get(i);
            activity.finish();
        }
    }
}
