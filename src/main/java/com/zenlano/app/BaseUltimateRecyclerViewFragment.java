/*
 * Binds the refreshable-list fragment base to this app's Application, copying the base class's
 * application into app when attached, and maps disableLoadMore to hiding the footer.
 */
package com.zenlano.app;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * app 的可下拉刷新列表 Fragment 基类
 */
public abstract class BaseUltimateRecyclerViewFragment extends com.base.base.BaseUltimateRecyclerViewFragment<Application> {

    protected Application app;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        app = application;
    }

    public EventBus getEventBusDefault() {
        return EventBus.getDefault();
    }

    /**
     * 没有更多数据：去掉加载更多的尾部
     */
    protected void disableLoadMore() {
        hideFooter();
    }
}
