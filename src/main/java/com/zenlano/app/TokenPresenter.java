/*
 * Keeps the logged-in user's access token fresh. checkTokenOutOfDate decides whether a refresh is
 * due. requestNewToken fetches a token from the session endpoint, writes the token, its lifetime
 * and its start time into the User singleton and saves them. restartCheckTask then starts a fresh
 * CheckTokenOutDate thread. The refreshing flag is shared between the request callbacks and a
 * cooldown thread, and it keeps requests from overlapping.
 */
package com.zenlano.app;

import com.base.network.xutils.XUtils;
import com.base.util.Log;
import com.zenlano.app.net.Api;
import com.zenlano.mall.BuildConfig;
import com.zenlano.mall.user.data.User;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 用户token管理器
 *
 */
public class TokenPresenter {
    /**
     * Volatile because the cooldown thread clears it while callers on other threads read it. It
     * stays true from the start of a request until the request fails, or until ten seconds after a
     * success.
     */
    private volatile boolean refreshing;

    Application application;
    /**
     * A Thread subclass, created unstarted here; restartCheckTask starts or replaces it.
     */
    CheckTokenOutDate checkTokenTask;

    public TokenPresenter(Application application) {
        this.application = application;
        checkTokenTask = new CheckTokenOutDate(this);
    }



    public void checkTokenOutOfDate(boolean refresh) {
        if (!User.getInstance().isLogin()) return;

        if (refresh) {
            requestNewToken();
        } else {
            long nowUnix = System.currentTimeMillis() / 1000;
            // Seconds left on the token: login time plus lifetime minus now, all in Unix seconds.
            long surplusTime = User.getInstance().getLoginTime()+User.getInstance().getExpiresIn() - nowUnix;
            Log.d("--checkTokenOutOfDate--", "surplusTime=====================" + surplusTime);
            // 剩余有效时间不足总有效时间的 1/TokenTimeOut 时刷新一下
            if (surplusTime <= User.getInstance().getExpiresIn() / BuildConfig.TokenTimeOut && surplusTime > 0) {
               // For example, login time 1000, lifetime 7200 and now 7000 leave 1200; with
               // TokenTimeOut 4 the limit is 7200 / 4 = 1800, so a refresh starts. A token that
               // has already expired (0 or less left) is not refreshed here.
               requestNewToken();
            }
        }
    }

    public void requestNewToken() {
        // Calls made while a request runs, or during the cooldown, return at once.
        if (refreshing) return;
        refreshing = true;
        RequestParams params = new RequestParams(Api.HOST+Api.session);
        XUtils.request(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject responseJson = new JSONObject(result);
                    // A missing access_token or expires_in key throws JSONException, which clears
                    // the flag at once instead of after the cooldown.
                    String token = responseJson.getString("access_token");
                    int expiresId = responseJson.getInt("expires_in");
                    User.getInstance().setAccess_token(token);

                    User.getInstance().setExpiresIn(expiresId);
                    // The new token's lifetime counts from now.
                    User.getInstance().setLoginTime(System.currentTimeMillis() / 1000);
                    User.saveUserState(application);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(10000); //10秒内不再刷新新的session
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            refreshing = false;
                        }
                    }).start();
                } catch (JSONException e) {
                    refreshing = false;
                }
                // Runs after a parse failure too, so the check thread is restarted either way.
                restartCheckTask();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request holds nothing back: the check of the next login may refresh.
                refreshing = false;
                if (checkTokenTask.isAlive()) {
                    // The running check is only told to stop; unlike on success, no new task is
                    // started.
                    checkTokenTask.cancel = true;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        }, "");
    }

    /**
     * A running task is told to stop through its cancel flag and replaced by a new one, and so is a
     * task that has ended (a thread starts only once), so the old task is never restarted.
     */
    public void restartCheckTask() {
        if (!checkTokenTask.isAlive()) {
            if (checkTokenTask.getState() != Thread.State.NEW) checkTokenTask = new CheckTokenOutDate(this);
            checkTokenTask.start();
        } else {
            checkTokenTask.cancel = true;
            checkTokenTask = new CheckTokenOutDate(this);
            checkTokenTask.start();
        }
    }

    public void destory() {
        // Sets the same cancel flag restartCheckTask uses; nothing new is started.
        checkTokenTask.cancel = true;
    }
}
