/*
 * Base activity that wires an UltimateRecyclerView for pull-to-refresh and paged loading. On the
 * first resume it sets up the layout, animations, a scroll listener and both listeners. The scroll
 * listener triggers onLoadMore once when the last screen is reached, and loadingMore then blocks
 * repeats until onLoadFinished clears it. onLoadMore compares the loaded count with getTotal to
 * either call requestNextPage or mark the footer as having no more items. Subclasses supply the
 * view, the adapter, the total count and the refresh and next-page requests.
 */
package com.base.base;

import android.support.annotation.Keep;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.OvershootInterpolator;

import com.base.app.Application;
import com.base.databinding.DataBindingAdapter;
import com.base.widget.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.uiUtils.RecyclerViewPositionHelper;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

/**
 * super recyclerview
 */
public abstract class BaseUltimateRecyclerViewActivity<App extends Application> extends BaseActivity<App> implements SwipeRefreshLayout.OnRefreshListener, UltimateRecyclerView.OnLoadMoreListener {

    /**
     * With this many adapter items or fewer, the footer is hidden whether or not more data exists.
     */
    public static final int MAX_LOAD_MORE_COUNT = 5;

    /**
     * 正在加载
     */
    private boolean loadingMore = false;

    /**
     * RecyclerViewPositionHelper 使用recyclerview获取位置工具类
     */
    private RecyclerViewPositionHelper positionHelper;

    /**
     * 是否以及初始化
     */
    private boolean recyclerInitialized;

    @Override
    protected void onResume() {
        super.onResume();
        // Setup runs only on the first resume; later resumes skip it because the flag is set at
        // the end.
        if (!recyclerInitialized) {
            if (getRecyclerView() == null) {// 没有获取到列表控件
                // A subclass that returns no recycler view fails on its first resume.
                throw new NullPointerException("no SuperRecycler found!!!");
            } else {
                initRecyclerView();
                positionHelper = RecyclerViewPositionHelper.createHelper(getRecyclerView().recyclerView);
                getRecyclerView().setOnLoadMoreListener(this);// 加载监听
                // The pull distance must be exceeded before SwipeRefreshLayout fires onRefresh.
                getRecyclerView().swipeRefreshLayout.setDistanceToTriggerSync(220);
                getRecyclerView().setDefaultOnRefreshListener(this);// 刷新监听
                recyclerInitialized = true;
            }
        }
    }

    /**
     * Init super recycler view attributes here.
     * <br>
     * 初始化列表控件
     * <p/>
     * if you want to do more jobs, Override this method and call super.
     */
    @Keep
    protected void initRecyclerView() {
        getRecyclerView().setLayoutManager(getLayoutManager());
        getRecyclerView().setItemAnimator(new FadeInAnimator(new OvershootInterpolator(0.5f)));
        // New items fade in over 350 ms, while removed items disappear at once.
        getRecyclerView().getItemAnimator().setAddDuration(350);
        getRecyclerView().getItemAnimator().setRemoveDuration(0);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes the adapter is a DataBindingAdapter; a null adapter is only
                // tolerated because of the check below.
                DataBindingAdapter adapter = (DataBindingAdapter) recyclerView.getAdapter();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //得到数据总数
                int itemCount = layoutManager.getItemCount();
                //得到Item可显数量
                int chlidCount = layoutManager.getChildCount();
                //是否最后一屏，得到第一个可显item的位置
                boolean isLastPage = itemCount - chlidCount <= positionHelper.findFirstVisibleItemPosition();
                // isLastPage holds once the first visible position reaches itemCount minus the
                // visible children, for example 20 items with 8 children and first visible 12
                // gives 20 - 8 = 12 <= 12, which is true.
                if (isLastPage && adapter != null) {
                    if (adapter != null && adapter.isEnableLoadMore()) {
                        if (adapter.getFooterState() && !loadingMore) {
                            // Passes the adapter's own item count rather than the layout manager's
                            // count, and passes the visible child count as the second argument;
                            // loadingMore then stays true until onLoadFinished.
                            onLoadMore(adapter.getAdapterItemCount(), chlidCount);
                            loadingMore = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Override this to set Rercycler View's layout manager.
     *
     * @return RecyclerView.LayoutManager 列表布局。
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        return llm;
    }

    /**
     * 列表控件数据加载完成
     */
    protected void onLoadFinished() {
        if (getRecyclerView() != null) {
            getRecyclerView().setRefreshing(false);
            // check and show empty view or footer view
            if (getDataAdapter() != null && getDataAdapter().getAdapterItemCount() != 0) {
                getRecyclerView().hideEmptyView();
            } else {
                getRecyclerView().showEmptyView();
            }
        }
        // Reset even when the recycler view is missing, so the scroll listener can trigger the
        // next load.
        loadingMore = false;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener#onRefresh()
     */
    @Override
    public void onRefresh() {
        // The spinner is forced on only if it is not already showing, and refresh() runs either
        // way.
        if (!getRecyclerView().swipeRefreshLayout.isRefreshing()) {
            getRecyclerView().swipeRefreshLayout.setRefreshing(true);
        }
        refresh();
    }

    @Override
    public void onLoadMore(int itemsCount, int maxLastVisiblePosition) {
        // For example, 20 loaded items against a total of 45 requests another page, while 45 or
        // more loaded items marks the footer as having no more.
        if (itemsCount < getTotal()) {
            requestNextPage();
            updateFooterHasMore();
        } else {// no more data
            updateFooterNoMore();
        }
    }

    /**
     * 加载更多控件
     */
    protected void attachLoadMore() {
        if (getDataAdapter() != null && !getDataAdapter().isEnableLoadMore()) {
            // Enabled only once, with this activity registered as the load-more listener.
            getDataAdapter().enableLoadMore(this);
        }
    }

    /**
     * 隐藏尾部
     */
    protected void hideFooter() {
        if (getDataAdapter() != null) {
            getDataAdapter().disableLoadMore();
        }
    }

    /**
     * update footer view status to "has more"
     * 更新尾部状态为“更多”
     */
    protected void updateFooterHasMore() {
        if (getDataAdapter() != null) {
            // For example, 4 loaded items hide the footer, while 6 loaded items show it with state
            // true, which lets the scroll listener trigger the next load.
            if (getDataAdapter().getAdapterItemCount() <= MAX_LOAD_MORE_COUNT) {
                // hide
                hideFooter();
            } else {
                if (!getDataAdapter().isEnableLoadMore()) {
                    attachLoadMore();
                }
                getDataAdapter().setFooterState(true);
            }
        }
    }

    /**
     * 尾部状态最后一页验证
     */
    protected void updateFooterNoMore() {
        if (getDataAdapter() != null) {
            /*
             * 在加载更多超过5的时候进行验证、
             */
            if (getDataAdapter().getAdapterItemCount() <= MAX_LOAD_MORE_COUNT) {
                // hide
                hideFooter();
            } else {
                if (!getDataAdapter().isEnableLoadMore()) {
                    attachLoadMore();
                }
                // State false makes the scroll listener's getFooterState check fail, which stops
                // further load-more calls.
                getDataAdapter().setFooterState(false);
            }
        }
    }

    /**
     * 数据总数。
     *
     * @return 数据总数
     */
    protected abstract int getTotal();

    /**
     * 请求下一页
     */
    protected abstract void requestNextPage();

    protected abstract UltimateRecyclerView getRecyclerView();

    protected abstract DataBindingAdapter getDataAdapter();

    protected abstract void refresh();
}
