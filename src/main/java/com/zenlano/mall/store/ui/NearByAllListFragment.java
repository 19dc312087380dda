/*
 * Nearby store list for category 0: it supplies the data-bound layout whose recycler view the base
 * class drives and binds the base class's StorePresenter to it.
 */
package com.zenlano.mall.store.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.util.Log;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentStoreListBinding;

/**
 * 附近-综合店铺列表
 */
public class NearByAllListFragment extends BaseStoreListFragment {
    FragmentStoreListBinding binding;

    @Override
    protected int getCategory() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super result is discarded; the binding is inflated once and its root reused when the
        // view is created again.
        super.onCreateView(inflater, container, savedInstanceState);
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_list, null, false);
            Log.d("NearByDrinkListFragment", "onCreateView");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first and reaches getRecyclerView, which needs the binding set in
        // onCreateView; the presenter is bound afterwards.
        super.onViewCreated(view, savedInstanceState);
        binding.setPresenter(presenter);
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        // Returning false makes resumes refresh only when login state changed since it was last
        // recorded.
        return false;
    }

    @Override
    protected UltimateRecyclerView getRecyclerView() {
        return binding.recyclerViewStoreList;
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "附近-综合店铺列表";
    }

}
