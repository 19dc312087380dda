/*
 * Shows a store's goods list with paging. StoreDetailGoodsListPresenter owns the adapter, store
 * detail, selected category and paging flags. The base class calls refresh, loadMoreData and
 * getTotal. The presenter answers through onDataLoaded, which hides the loading view, sets
 * load-more and reapplies the layout manager. The layout manager switches between a two-column
 * grid and the base class's manager, depending on the presenter's current store.
 */
package com.zenlano.mall.store.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.base.ProgressDialog;
import com.base.databinding.DataBindingAdapter;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.app.BaseUltimateRecyclerViewFragment;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentStoreDetailGoodsListBinding;
import com.zenlano.mall.store.presenter.StoreDetailGoodsListPresenter;

public class StoreDetailGoodsListFragment extends BaseUltimateRecyclerViewFragment implements StoreDetailGoodsListPresenter.CallBack {

    FragmentStoreDetailGoodsListBinding binding;
    StoreDetailGoodsListPresenter presenter;
    GridLayoutManager gridLayoutManager;

    @Override
    public void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        if ( presenter == null )
            presenter = new StoreDetailGoodsListPresenter( getActivity(), this );
        if ( gridLayoutManager == null ) {
            // Two columns. Each data item takes one span, and any position at or past the
            // adapter's item count takes the full width. With 10 items, positions 0–9 take span 1
            // and position 10 takes 2. Without an adapter, every position takes span 1.
            gridLayoutManager = new GridLayoutManager( getActivity(), 2 );
            gridLayoutManager.setSpanSizeLookup( new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize( final int position ) {
                    return presenter.adapterObservable.get() == null ? 1 :
                            position >= presenter.adapterObservable.get().getAdapterItemCount()
                                    ? 2 :
                                    1
                            ;
                }
            } );
        }
    }

    @Override
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
        if ( binding == null )
            binding = DataBindingUtil.inflate( inflater,
                    R.layout.fragment_store_detail_goods_list,
                    null,
                    false );

        return binding.getRoot();
    }

    @Override
    public void onViewCreated( final View view, final Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        // The cached binding keeps its adapter when the view is recreated, so the loading view
        // only appears before the first data arrives.
        if ( getRecyclerView().getAdapter() == null )
            ProgressDialog.showLoadingView( getActivity() );
        binding.setPresenter( presenter );
        initRecyclerView();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The grid is used only when a store detail is loaded, its category is not 1 and the
        // presenter is not in the water-tiki mode. For example, a null storeDetail falls back to
        // the base manager.
        return presenter.storeDetail != null && presenter.storeDetail.getCategory() != 1 && !presenter.isWaterTiki() ? gridLayoutManager : super.getLayoutManager();
    }

    @Override
    protected void refresh() {
        presenter.refresh();
    }

    @Override
    protected int getTotal() {
        // While more pages exist, the total is five more than the loaded items, so 12 loaded items
        // report 17. Otherwise it reports 12.
        return presenter.hasMore() ? getDataAdapter().getAdapterItemCount() + 5 : getDataAdapter().getAdapterItemCount();
    }

    @Override
    protected void loadMoreData() {
        presenter.loadMore();
    }

    @Override
    protected UltimateRecyclerView getRecyclerView() {
        return binding.recyclerViewStoreDetailList;
    }

    @Override
    protected DataBindingAdapter getDataAdapter() {
        return presenter.adapterObservable.get();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        presenter.onResume();
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "商品列表";
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        presenter.onPause();
    }

    @Override
    public void onCategoryRefresh() {
        onRefresh();
    }

    @Override
    public void onDataLoaded() {
        ProgressDialog.hideLoadingView( getActivity() );
        if ( presenter.selectedCategory != null && presenter.selectedCategory.getId() == 1 )
            disableLoadMore();
        else {
            if ( presenter.hasMore() )
                enableLoadMore();
            else
                disableLoadMore();
        }
        binding.recyclerViewStoreDetailList.setLayoutManager( getLayoutManager() );
        finishRefresh();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }
}
