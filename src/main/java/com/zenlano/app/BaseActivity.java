/*
 * Base activity that records each subscriber it registers on the default EventBus and unregisters
 * them all in onDestroy, before the base class is destroyed, so subscribers do not outlive the
 * screen. It also offers shortcuts for opening activities and posting sticky events.
 */
package com.zenlano.app;

import android.content.Intent;
import android.databinding.ViewDataBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * app 的 Activity 基类：EventBus 注册（销毁时注销）、打开页面
 */
public class BaseActivity<App extends Application> extends com.base.base.BaseActivity<App> {

    /**
     * 通过 register 注册的订阅者，onDestroy 时注销
     */
    private final List<Object> subscribers = new ArrayList<>();

    /**
     * 本页面的 binding，由子类返回
     */
    protected ViewDataBinding getViewDataBind() {
        return null;
    }

    public EventBus getEventBusDefault() {
        return EventBus.getDefault();
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void register(Object subscriber) {
        // Skipping an object that is already registered keeps EventBus from rejecting a second
        // registration and keeps the list free of duplicates.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
            subscribers.add(subscriber);
        }
    }

    /**
     * sticky：下一个页面注册时收到
     */
    public void postEvent(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    @Override
    protected void onDestroy() {
        for (Object subscriber : subscribers) {
            // Checked again because a subscriber may have been unregistered elsewhere in the
            // meantime.
            if (EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        subscribers.clear();
        super.onDestroy();
    }
}
