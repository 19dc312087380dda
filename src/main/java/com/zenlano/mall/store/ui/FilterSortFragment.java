/*
 * Shows the store sort filter. Its binding is kept in a field across view recreations, and every
 * onViewCreated binds it to the FilterPresenter obtained from getInstance, which is requested only
 * the first time.
 */
package com.zenlano.mall.store.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlano.app.Application;
import com.zenlano.app.BaseFragment;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentFilterSortBinding;
import com.zenlano.mall.store.presenter.FilterPresenter;

/**
 * Store sort filter page, bound to the shared FilterPresenter.
 */
public class FilterSortFragment extends BaseFragment<Application> {
    FragmentFilterSortBinding binding;
    FilterPresenter filterPresenter;

    @Override
    public CharSequence getFragmentNameCount() {
        return "店铺排序";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once and reused when the view is recreated.
        if (binding == null) {
            // With a null parent and no attach, the returned root is added by the fragment
            // framework, and the XML root's layout params are not used.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_sort, null, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is fetched once and reused for later views of this fragment.
        if (filterPresenter == null) {
            filterPresenter = FilterPresenter.getInstance(getContext());
        }
        // This repeats on each view creation, so a reused binding still gets the presenter before
        // the view is shown.
        binding.setPresenter(filterPresenter);
    }

}
