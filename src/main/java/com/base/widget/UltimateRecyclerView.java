/*
 * Builds a pull-to-refresh list in code: a SwipeRefreshLayout holding a swipe-menu RecyclerView,
 * with an empty-state FrameLayout stacked above it in the same frame. Callers reach the list
 * through delegating methods for adapter, layout manager, animator and scroll listeners, and
 * switch the refresh spinner and the empty view themselves. The inner list reports the adapter
 * that was set rather than the swipe-menu wrapper, so casts on getAdapter work.
 */
package com.base.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 可下拉刷新的列表：SwipeRefreshLayout + RecyclerView（支持侧滑菜单）+ 空布局
 */
public class UltimateRecyclerView extends FrameLayout {

    /**
     * 加载更多监听
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int itemsCount, int maxLastVisiblePosition);
    }

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 空布局，数据为空时显示
     */
    protected FrameLayout emptyView;
    protected OnLoadMoreListener onLoadMoreListener;

    public UltimateRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        // The casts in setSwipeMenuCreator and setSwipeMenuItemClickListener rely on this field
        // holding a SwipeMenuRecyclerView.
        recyclerView = new SwipeRecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new FrameLayout(context);
        emptyView.setVisibility(View.GONE);
        // Added after the refresh layout, so it draws on top and covers the list while visible; it
        // starts GONE so the list shows first.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The listener is kept for the list screens, whose own scroll listener detects the end of the
     * list and calls onLoadMore (BaseUltimateRecyclerViewActivity/Fragment).
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        // Only shows or hides the spinner; the refresh listener is called by the layout when the
        // user pulls, not by this call.
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void showEmptyView() {
        // Visibility is not tied to the adapter's data; callers must show and hide it as the data
        // changes.
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    public void setAdapter(UltimateViewAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * @return 设置的适配器（不是侧滑菜单的包装适配器）
     */
    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return recyclerView.getItemAnimator();
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    /**
     * 侧滑菜单，须在setAdapter之前设置
     */
    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        ((SwipeMenuRecyclerView) recyclerView).setSwipeMenuCreator(creator);
    }

    /**
     * Uses the same cast as the creator setter, valid while init's SwipeRecyclerView is in place.
     */
    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        ((SwipeMenuRecyclerView) recyclerView).setSwipeMenuItemClickListener(listener);
    }

    /**
     * SwipeMenuRecyclerView wraps every adapter it is given. getAdapter returns the adapter that
     * was set, so code that casts it (e.g. to DataBindingAdapter) keeps working.
     */
    private static class SwipeRecyclerView extends SwipeMenuRecyclerView {

        SwipeRecyclerView(Context context) {
            super(context);
        }

        @Override
        public Adapter getAdapter() {
            Adapter origin = getOriginAdapter();
            // When no original adapter is reported, it falls back to what a plain RecyclerView
            // would return.
            return origin != null ? origin : super.getAdapter();
        }
    }
}
