/*
 * Shows the store-category filter page: the layout is bound to the FilterPresenter returned by
 * FilterPresenter.getInstance, and a CategoryPresenter loads categories. The CategoryPresenter is
 * bound to the layout through the callback once they arrive. The binding and both presenters are
 * created once per fragment instance and reused when the view is created again.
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
import com.zenlano.mall.databinding.FragmentFilterCategoryBinding;
import com.zenlano.mall.store.data.Category;
import com.zenlano.mall.store.presenter.CategoryPresenter;
import com.zenlano.mall.store.presenter.FilterPresenter;

import java.util.List;

public class FilterCategoryFragment extends BaseFragment<Application> {
    FragmentFilterCategoryBinding binding;
    FilterPresenter filterPresenter;
    CategoryPresenter categoryPresenter;
    /**
     * The category presenter is bound only from this callback, so the layout shows no category
     * data until the first load reports back.
     */
    CategoryPresenter.CallBack categoryCallback = new CategoryPresenter.CallBack() {
        @Override
        public void onCategoriesLoaded(List<Category> list) {
            binding.setCategoryPresenter(categoryPresenter);
        }
    };

    @Override
    public CharSequence getFragmentNameCount() {
        return "店铺类别";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating once and returning the same root keeps bound state across view recreation; the
        // null parent means no layout params come from the container.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_category, null, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (filterPresenter == null) {
            filterPresenter = FilterPresenter.getInstance(getContext());
        }
        binding.setPresenter(filterPresenter);
        if (categoryPresenter == null) {
            categoryPresenter = new CategoryPresenter(getContext(), categoryCallback);
        }
    }

}
