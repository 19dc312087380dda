/*
 * Fills the nearby screen's fresh tab with a store list. It returns category 7 to
 * BaseStoreListFragment, the value NearByFragment posts when that tab is chosen. The binding is
 * inflated once and reused, the base class's presenter is bound in onViewCreated, and the
 * binding's recycler view is handed to the base through getRecyclerView.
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

public class NearByFreshStoreListFragment extends BaseStoreListFragment {
    FragmentStoreListBinding binding;

    @Override
    protected int getCategory() {
        return 7;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base onCreateView runs first for its own setup, but its returned view is discarded
        // in favor of this binding's root.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated only once and without a parent, so the same root and recycler view serve every
        // view recreation.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_list, null, false);
            Log.d("NearByDrinkListFragment", "onCreateView");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setPresenter(presenter);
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
        return "附近-生鲜";
    }
}
