/*
 * Shows a paged list of store comments in an UltimateRecyclerView. StoreDetailCommentPresenter
 * owns the list adapter and the paging state. The base fragment drives loading through refresh,
 * loadMoreData and getTotal. The presenter reports back through the CommentBasePresenter
 * callbacks, which switch load-more and end the refresh. Showing and hiding the fragment resume
 * and pause the presenter.
 */
package com.zenlano.mall.store.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.databinding.DataBindingAdapter;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.app.BaseUltimateRecyclerViewFragment;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentOrderDetailCommentBinding;
import com.zenlano.mall.store.data.Comment;
import com.zenlano.mall.store.presenter.CommentBasePresenter;
import com.zenlano.mall.store.presenter.StoreDetailCommentPresenter;

public class StoreDetailCommentFragment extends BaseUltimateRecyclerViewFragment implements CommentBasePresenter.CallBack {
    FragmentOrderDetailCommentBinding binding;
    StoreDetailCommentPresenter presenter;

    @Override
    public void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // The presenter is kept when onCreate runs again on the same instance, so loaded comments
        // survive.
        if ( presenter == null )
            presenter = new StoreDetailCommentPresenter( getContext(), this );
    }

    @Override
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
        // The binding is inflated once and reused when the view is recreated, so the list keeps
        // its state.
        if ( binding == null )
            binding = DataBindingUtil.inflate( inflater,
                    R.layout.fragment_order_detail_comment,
                    null,
                    false );

        return binding.getRoot();
    }

    @Override
    public void onViewCreated( final View view, final Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        // The presenter must be bound before initRecyclerView, because getDataAdapter reads
        // presenter.adapter.
        binding.setPresenter( presenter );
        initRecyclerView();
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        presenter.onResume();
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "店铺评论";
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void refresh() {
        presenter.refresh();
    }

    @Override
    protected int getTotal() {
        // While the presenter has more pages, the total is five more than the loaded items, so 20
        // loaded items report 25. Otherwise it reports exactly 20.
        return presenter.isHasMore() ? getDataAdapter().getAdapterItemCount() + 5 : getDataAdapter().getAdapterItemCount();
    }

    @Override
    protected void loadMoreData() {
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
    public void onCommentsLoaded( Comment data ) {
        if ( presenter.isHasMore() )
            enableLoadMore();
        else
            disableLoadMore();
    }

    @Override
    public void onCommentsFailed() {

    }

    @Override
    public void onCommentsFinished() {
        // This is the only callback that ends the refresh indicator, because onCommentsFailed does
        // nothing.
        finishRefresh();
    }

    @Override
    public void onLevelChanged() {
        onRefresh();
    }
}
