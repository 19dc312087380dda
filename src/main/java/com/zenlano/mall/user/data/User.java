package com.zenlano.mall.user.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.Bindable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.base.util.StringUtils;
import com.zenlano.mall.BR;

/**
 * The logged-in user: profile plus the login session (token, its lifetime in seconds and the
 * login time in unix seconds). One instance for the whole process, so bound views follow it;
 * saveUserState keeps it in SharedPreferences and loadUserState reads it back at start.
 */
public class User extends UserBase {

    public enum LoginType {
        PHONE, WEIXIN
    }

    private static final String PREFS_NAME = "user";
    private static final String KEY_USER = "user_state";

    private static final User instance = new User();

    @JSONField(name = "access_token")
    String access_token;
    @JSONField(name = "expires_in")
    long expiresIn;
    @JSONField(name = "login_time")
    long loginTime;
    @JSONField(name = "login_type")
    LoginType loginType;

    public static User getInstance() {
        return instance;
    }

    /**
     * Takes the profile of a freshly loaded user. The values are copied into the one instance that
     * screens are bound to; the session stays the one of the login.
     */
    public static void setInstance(User user) {
        instance.setUid(user.getUid());
        instance.setNickName(user.getNickName());
        instance.setAvatar(user.getAvatar());
        instance.setPhone(user.getPhone());
    }

    public static void saveUserState(Context context) {
        getPreferences(context).edit().putString(KEY_USER, JSON.toJSONString(instance)).apply();
    }

    /**
     * Reads back what saveUserState stored; nothing stored leaves the user logged out. Called once
     * when the app starts.
     */
    public static void loadUserState(Context context) {
        String json = getPreferences(context).getString(KEY_USER, null);
        if (StringUtils.isNotEmpty(json)) {
            copyToInstance(JSON.parseObject(json, User.class));
        }
    }

    /**
     * Clears the user in memory and in storage.
     */
    public static void logout(Context context) {
        copyToInstance(new User());
        getPreferences(context).edit().remove(KEY_USER).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Profile and session of user into the instance.
     */
    private static void copyToInstance(User user) {
        setInstance(user);
        instance.setAccess_token(user.getAccess_token());
        instance.setExpiresIn(user.getExpiresIn());
        instance.setLoginTime(user.getLoginTime());
        instance.setLoginType(user.getLoginType());
    }

    @Bindable
    @JSONField(serialize = false)
    public boolean isLogin() {
        return getUid() > 0 && StringUtils.isNotEmpty(access_token);
    }

    @Override
    public void setUid(int uid) {
        super.setUid(uid);
        notifyPropertyChanged(BR.login);
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
        notifyPropertyChanged(BR.login);
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }
}
