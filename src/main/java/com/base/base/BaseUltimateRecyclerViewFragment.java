/*
 * Base fragment for a pull-to-refresh list built on UltimateRecyclerView, where the subclass
 * supplies the view, the adapter, the total count and the refresh and load-more actions.
 * onViewCreated sets up the layout manager, item animator and scroll listener, then registers this
 * fragment as the refresh and load-more listener. Scrolling to the end calls onLoadMore, which
 * compares the adapter's item count with getTotal. It then either asks for more data with a
 * loading footer or shows the no-more-data footer, and drops the footer for short lists. The
 * loadingMore flag blocks repeat scroll-triggered loads until finishRefresh clears it, so
 * subclasses call finishRefresh after each refresh or page load.
 */
package com.base.base;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.base.databinding.DataBindingAdapter;
import com.base.widget.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.uiUtils.RecyclerViewPositionHelper;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

/**
 *
 * 可下拉刷新的列表（UltimateRecyclerView）Fragment基类
 */
public abstract class BaseUltimateRecyclerViewFragment<App extends Application> extends BaseFragment<App> implements SwipeRefreshLayout.OnRefreshListener,
        UltimateRecyclerView.OnLoadMoreListener {
    /**
     * Footer threshold: with this many items or fewer the footer is turned off instead of shown,
     * e.g. 5 items hide it and 6 show it.
     */
    public static final int MAX_LOAD_MORE_COUNT = 5;
    LinearLayoutManager layoutManager;
    private RecyclerViewPositionHelper positionHelper;
    /**
     * Set once a load-more is triggered by scrolling and cleared only in finishRefresh; while
     * true, further scrolls do not call onLoadMore.
     */
    private boolean loadingMore = false;

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // The subclass must return its list view by this point, since every later step
        // dereferences it.
        if (getRecyclerView() == null) {
            throw new NullPointerException("no SuperRecycler found!!!");
        }
        // Dropped so getLayoutManager builds a new manager for this view instead of reusing one
        // attached to an earlier view.
        layoutManager = null;
        initRecyclerView();
        // Built after initRecyclerView has set the layout manager, because the scroll listener
        // reads the first visible position through it.
        positionHelper= RecyclerViewPositionHelper.createHelper(getRecyclerView().recyclerView);
        getRecyclerView().setOnLoadMoreListener(this);
        getRecyclerView().swipeRefreshLayout.setDistanceToTriggerSync(220);
        getRecyclerView().setDefaultOnRefreshListener(this);
    }

    /**
     * 初始化 recyclerView.
     */
    @Keep
    protected void initRecyclerView() {
        getRecyclerView().setLayoutManager(getLayoutManager());
        getRecyclerView().setItemAnimator(new FadeInAnimator(new OvershootInterpolator(0.5f)));
        getRecyclerView().getItemAnimator().setAddDuration(350);
        getRecyclerView().getItemAnimator().setRemoveDuration(0);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                DataBindingAdapter adapter = (DataBindingAdapter) recyclerView.getAdapter();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int childCount = layoutManager.getChildCount();
                // True when the visible rows reach the end: e.g. 20 items with 8 attached children
                // gives 12, so this holds once the first visible position is 12 or more.
                boolean isLastItem = (totalItemCount-childCount<=positionHelper.findFirstVisibleItemPosition());
                // Load-more runs only when the adapter has it enabled and its footer state is
                // true; clearFooterLoading sets that state false, which stops further
                // scroll-triggered loads.
                if (isLastItem && adapter != null && adapter.isEnableLoadMore() && adapter.getFooterState() &&
                        !loadingMore) {// 是否为最后一项
                    // Passes the adapter's data item count and the attached child count; this
                    // class's onLoadMore compares only the first with getTotal.
                    onLoadMore(adapter.getAdapterItemCount(), childCount);
                    loadingMore=true;
                }
            }
        });
    }

    /**
     * Created once per view and reused, so a subclass that overrides this should also return a stable
     * instance.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getActivity());
        }
        return layoutManager;
    }

    /**
     * 结束此次刷新.
     */
    protected void finishRefresh() {
        if (getRecyclerView() != null) {
            getRecyclerView().setRefreshing(false);
            // The empty view shows when there is no adapter or the adapter holds zero items.
            if (getDataAdapter() != null && getDataAdapter().getAdapterItemCount() != 0) {
                getRecyclerView().hideEmptyView();
            } else {
                getRecyclerView().showEmptyView();
            }
        }
        // Re-arms scroll-triggered load-more for the next page.
        loadingMore=false;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The guard leaves a spinner already started by the swipe alone; calls made from code turn
        // it on first.
        if (!getRecyclerView().swipeRefreshLayout.isRefreshing()) {
            getRecyclerView().swipeRefreshLayout.setRefreshing(true);
        }
        refresh();
    }

    @Override
    public void onLoadMore(int maxLastVisiblePosition, int lastVisibleItemPostion) {
        int total = getTotal();
        // More pages exist while the loaded count is below the total, e.g. 20 loaded of 45 loads
        // more, while 45 of 45 shows the end footer.
        if (maxLastVisiblePosition < total) {
            loadMoreData();
            showFooterLoading();
        } else {
            clearFooterLoading();
        }
    }

    /**
     * 设置请求完成：列表数据的 总数量.
     */
    protected abstract int getTotal();

    /**
     * 刷新数据.
     */
    protected abstract void refresh();

    protected abstract void loadMoreData();

    protected abstract UltimateRecyclerView getRecyclerView();

    protected abstract DataBindingAdapter getDataAdapter();

    /**
     * Enables the footer only when it is off, so the adapter's enableLoadMore is not called twice.
     */
    protected void enableLoadMore() {
        if (getDataAdapter() != null) {
            if (!getDataAdapter().isEnableLoadMore()) {
                getDataAdapter().enableLoadMore(getActivity());
            }
        }
    }

    protected void hideFooter() {
        if(getDataAdapter()!=null){
            getDataAdapter().disableLoadMore();
        }
    }

    /**
     * 加载更多
     */
    protected void showFooterLoading() {
        if(getDataAdapter()!=null){
            if (getDataAdapter().getAdapterItemCount() <= MAX_LOAD_MORE_COUNT){
                hideFooter();
            }else {
                if (!getDataAdapter().isEnableLoadMore()) {
                    enableLoadMore();
                }
                // A true footer state shows loading and lets scrolling trigger the next load-more.
                getDataAdapter().setFooterState(true);
            }
        }
    }

    /**
     * 没有更多数据了.
     */
    protected void clearFooterLoading() {
        if(getDataAdapter()!=null){
            if (getDataAdapter().getAdapterItemCount() <= MAX_LOAD_MORE_COUNT){
                hideFooter();
            }else {
                if (!getDataAdapter().isEnableLoadMore()) {
                    enableLoadMore();
                }
                // False marks the end of data, which also keeps the scroll listener from calling
                // onLoadMore again.
                getDataAdapter().setFooterState(false);
            }
        }
    }


}
