/*
 * Wraps the store's goods list. It creates one StoreDetailGoodsListFragment per instance and, once
 * its own view exists, places that fragment into the fragment_store_detail_goods container through
 * the child fragment manager.
 */
package com.zenlano.mall.store.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlano.app.Application;
import com.zenlano.app.BaseFragment;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentStoreDetailGoodsBinding;

public class StoreDetailGoodsFragment extends BaseFragment<Application> {
    FragmentStoreDetailGoodsBinding binding;
    StoreDetailGoodsListFragment goodsListFragment;

    @Override
    public void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Keeping the list fragment across onCreate calls means the same instance is reattached
        // when the view is rebuilt.
        if ( goodsListFragment == null )
            goodsListFragment = new StoreDetailGoodsListFragment();
    }

    @Override
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
        // Unlike the sibling fragments, the binding is inflated fresh on every onCreateView.
        binding = DataBindingUtil.inflate( inflater, R.layout.fragment_store_detail_goods, null, false );
        return binding.getRoot();
    }

    @Override
    public void onViewCreated( final View view, final Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );

        // This runs in onViewCreated because the target container must already be in the view. The
        // child manager ties the list's lifecycle to this fragment.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace( R.id.fragment_store_detail_goods, goodsListFragment );
        ft.commit();
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "店铺详情-商品列表页";
    }
}
