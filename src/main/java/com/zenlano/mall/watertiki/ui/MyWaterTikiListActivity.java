/*
 * Shows the user's WaterTiki list with status filters and paged loading, built on
 * LNBaseUltimateRecyclerViewActivity. The presenter owns the adapter and the paging state. This
 * class forwards lifecycle calls and maps the base class's refresh and next-page hooks onto the
 * presenter. It also turns the presenter's callbacks into load-more or footer changes. Tapping a
 * status view switches the presenter's status and reloads the list.
 */
package com.zenlano.mall.watertiki.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.databinding.DataBindingAdapter;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.app.LNBaseUltimateRecyclerViewActivity;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityMyWaterTikiBinding;
import com.zenlano.mall.watertiki.presenter.MyWaterTikiPresenter;

public class MyWaterTikiListActivity extends LNBaseUltimateRecyclerViewActivity implements
        MyWaterTikiPresenter.CallBack {

    ActivityMyWaterTikiBinding binding;
    MyWaterTikiPresenter presenter;
    /**
     * Id of the last chosen status view. It is used to skip a reload when the same view is tapped
     * again.
     */
    private int selectedStatusId;

    @Override
    public CharSequence getActivityName() {
        return "我的水票";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_water_tiki);

        presenter = new MyWaterTikiPresenter(this, this);
        binding.setPresenter(presenter);
        setSupportActionBar(R.id.toolbar);

        // The usable radio is clicked and then checked, so the screen starts on that status.
        binding.radioMyWaterUsable.performClick();
        binding.radioMyWaterUsable.setChecked(true);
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

    public void onStatusClick(View view) {
        String status = (String) view.getTag();
        // A view without a tag reloads on every tap and leaves the presenter's status unchanged. A
        // tagged view changes the status and reloads only when it differs from the last view
        // chosen.
        if (status == null) {
            onRefresh();
            selectedStatusId = view.getId();
        } else if (selectedStatusId != view.getId()) {
            presenter.setStatus(status);
            selectedStatusId = view.getId();
            onRefresh();
        }
    }

    @Override
    protected void refresh() {
        presenter.refresh();
    }

    @Override
    protected int getTotal() {
        // While another page exists, the total is the item count plus 7, and otherwise just the
        // count. For example, 10 items with a next page give 17, and on the last page give 10.
        int step = presenter.hasNext() ? 7 : 0;
        return presenter.adapter.getAdapterItemCount() + step;
    }

    @Override
    protected void requestNextPage() {
        presenter.loadNextPage();
    }

    @Override
    protected UltimateRecyclerView getRecyclerView() {
        return binding.ultimateMyWater;
    }

    @Override
    protected DataBindingAdapter getDataAdapter() {
        return presenter.adapter;
    }

    //<editor-fold desc="callbacks">
    @Override
    public void onListLoaded() {
        // Load-more is switched on or off from hasNext after each page. onLoadFinished runs in
        // both cases.
        if (presenter.hasNext()) {
            attachLoadMore();
        } else {
            hideFooter();
        }
        onLoadFinished();
    }

    @Override
    public void onListError() {
        // do nothing
    }

    @Override
    public void onFinish() {
        onLoadFinished();
    }
//</editor-fold>
}
