/*
 * Base fragment that caches the host's Application under the subclass's type, tracks EventBus
 * subscribers so they are unregistered on destroy, and turns lifecycle and visibility changes into
 * empty hook methods for subclasses. onResume and onPause always call onFragmentResume and
 * onFragmentPause. They call onFragmentShow and onFragmentHide only when the fragment is both the
 * current ViewPager page (user visible hint) and not hidden. While the fragment is resumed,
 * setUserVisibleHint and onHiddenChanged fire the same show and hide hooks, so every visibility
 * change reaches one pair of methods.
 */
package com.base.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类：类型化的application、EventBus注册、打开页面，
 * 以及 resume/pause（onFragmentResume/onFragmentPause）和显示/隐藏（onFragmentShow/onFragmentHide）回调
 *
 * @param <App> 应用的Application
 */
public class BaseFragment<App extends Application> extends Fragment {

    /**
     * app
     */
    protected App application;

    /**
     * register 注册的订阅者，销毁时注销
     */
    private final List<Object> subscribers = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, so application is null before the fragment is attached.
        application = (App) getActivity().getApplication();
    }

    /**
     * 页面名称
     */
    public CharSequence getFragmentNameCount() {
        return getClass().getSimpleName();
    }

    /**
     * 本页面的DataBinding
     */
    public ViewDataBinding getViewDataBind() {
        // Null unless a subclass overrides it.
        return null;
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    /**
     * 注册EventBus订阅者（已注册则忽略），页面销毁时注销
     */
    public void register(Object subscriber) {
        // Checked first because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
        // Kept free of duplicates so onDestroy unregisters each subscriber once, including one
        // that was already registered before this call.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void postStickyEvent(Object event) {
        // Sticky, so a subscriber registered later still receives the latest event of this type.
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
        // resumePresenter runs after onFragmentResume and before onFragmentShow.
        resumePresenter();
        if (isShownToUser()) {
            onFragmentShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hide fires after onFragmentPause, mirroring onResume, and only if the fragment was being
        // shown.
        onFragmentPause();
        if (isShownToUser()) {
            onFragmentHide();
        }
    }

    @Override
    public void onDestroy() {
        for (Object subscriber : subscribers) {
            // isRegistered is checked because a subscriber may have been unregistered elsewhere
            // since register.
            if (EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        subscribers.clear();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Computed before super stores the new value, because getUserVisibleHint returns the new
        // value afterwards; repeated calls with the same value then fire nothing.
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager pages: shown when selected, hidden when another page is selected.
        if (changed && isResumed() && !isHidden()) {
            // The isResumed check keeps a hint set before onResume from firing here; onResume then
            // fires show itself if the page is visible.
            if (isVisibleToUser) {
                onFragmentShow();
            } else {
                onFragmentHide();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // FragmentTransaction show/hide.
        if (isResumed()) {
            // Only handled while resumed; a hidden change made while paused is picked up by the
            // next onResume through isShownToUser.
            if (hidden) {
                onFragmentHide();
            } else {
                onFragmentShow();
            }
        }
    }

    /**
     * 对用户可见：ViewPager中为当前页，且没有被hide
     */
    private boolean isShownToUser() {
        return getUserVisibleHint() && !isHidden();
    }

    /**
     * 恢复presenter（onResume时）
     */
    protected void resumePresenter() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    protected void onFragmentShow() {
    }

    protected void onFragmentHide() {
    }
}
