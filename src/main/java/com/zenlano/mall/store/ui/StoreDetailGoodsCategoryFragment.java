/*
 * Hosts the store's goods-category page. A StoreDetailCategoryPresenter is created once and bound
 * into the layout, which reads its data through it. Visibility changes map to presenter resume and
 * pause, and onDestroy releases the presenter. The onCategoriesLoaded callback takes no action
 * here.
 */
package com.zenlano.mall.store.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlano.app.Application;
import com.zenlano.app.BaseFragment;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentStoreDetailGoodsCategoryBinding;
import com.zenlano.mall.store.presenter.StoreDetailCategoryPresenter;

public class StoreDetailGoodsCategoryFragment extends BaseFragment<Application> implements StoreDetailCategoryPresenter.CallBack {
    StoreDetailCategoryPresenter presenter;
    FragmentStoreDetailGoodsCategoryBinding binding;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Created once per instance with the activity as context and this fragment as callback.
        if ( presenter == null )
            presenter = new StoreDetailCategoryPresenter( getActivity(), this );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // The cached binding is reused across view recreation. Inflating without a parent means
        // the root's layout_ attributes are not applied until a container adds it.
        if ( binding == null )
            binding = DataBindingUtil.inflate( inflater, R.layout.fragment_store_detail_goods_category, null, false );
        return binding.getRoot();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        // The presenter is bound only after the view exists, and it is rebound on each view
        // creation.
        binding.setPresenter( presenter );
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
    protected void onFragmentHide() {
        super.onFragmentHide();
        presenter.onPause();
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    public void onCategoriesLoaded() {

    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "店铺详情-商品类目页";
    }
}
