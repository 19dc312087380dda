/*
 * Lists comments for a goods item in a paged recycler view run by a GoodsCommentPresenter, which
 * owns the adapter and reports back through CommentBasePresenter.CallBack. Lifecycle events are
 * forwarded to the presenter, and the base class's refresh and next-page requests go to it. Its
 * callbacks update the load-more footer and end loading, and a comment level change restarts the
 * list from the first page.
 */
package com.zenlano.mall.store.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.app.Application;
import com.base.base.BaseUltimateRecyclerViewActivity;
import com.base.databinding.DataBindingAdapter;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentOrderDetailCommentBinding;
import com.zenlano.mall.store.data.Comment;
import com.zenlano.mall.store.presenter.CommentBasePresenter;
import com.zenlano.mall.store.presenter.GoodsCommentPresenter;

public class GoodsCommentActivity extends BaseUltimateRecyclerViewActivity<Application>
        implements CommentBasePresenter.CallBack {
    FragmentOrderDetailCommentBinding binding;
    GoodsCommentPresenter presenter;

    @Override
    public CharSequence getActivityName() {
        return "商品评价";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_order_detail_comment);
        binding.setHasToolBar(true);
        setSupportActionBar(R.id.toolbar);
        // The activity serves as both context and callback; the presenter must exist before
        // setPresenter and before the base class calls refresh or getDataAdapter.
        presenter = new GoodsCommentPresenter(this, this, null);
        binding.setPresenter(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void refresh() {
        presenter.refresh();
    }

    @Override
    protected int getTotal() {
        // Adds 5 while more pages exist, so the base class keeps requesting pages: 10 items with
        // more gives 15, without more gives 10.
        return presenter.isHasMore() ? getDataAdapter().getAdapterItemCount() + 5 : getDataAdapter().getAdapterItemCount();
    }

    @Override
    protected void requestNextPage() {
        presenter.loadNextPage();
    }

    @Override
    protected UltimateRecyclerView getRecyclerView() {
        return binding.recyclerViewStoreDetailCommentList;
    }

    @Override
    protected DataBindingAdapter getDataAdapter() {
        return presenter.adapter.get();
    }

    @Override
    public void onCommentsLoaded(Comment list) {
        // After each load the footer shows whether more pages remain; a failure leaves the footer
        // as it is, and onCommentsFinished ends the loading state.
        if (presenter.isHasMore()) {
            updateFooterHasMore();
        } else {
            updateFooterNoMore();
        }
    }

    @Override
    public void onCommentsFailed() {
    }

    @Override
    public void onCommentsFinished() {
        onLoadFinished();
    }

    /**
     * Goes through onRefresh so the list reloads from the start for the new level.
     */
    @Override
    public void onLevelChanged() {
        onRefresh();
    }

}
