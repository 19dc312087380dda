/*
 * Base for data-binding presenters that listen on EventBus while their screen is in the foreground
 * and hold one cancellable request. onResume registers, onPause unregisters, and destroy
 * unregisters and cancels request.
 */
package com.zenlano.app.presenter;

import android.content.Context;
import android.databinding.BaseObservable;

import com.zenlano.app.Application;
import com.zenlano.mall.eventbus.LoginStateChange;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;

public abstract class BasePresenter extends BaseObservable {
    protected Application application;

    public BasePresenter(Context context) {
        application = (Application) context.getApplicationContext();
        this.context = context;
    }

    /**
     * 网络请求,用来cancel或者停止掉正在运行的请求
     */
    protected Callback.Cancelable request;
    protected Context context;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChange(LoginStateChange stateChange) {

    }

    public void onResume() {
        // The isRegistered check keeps repeated resumes from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void onPause() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
        if (request != null) request.cancel();
    }
}
