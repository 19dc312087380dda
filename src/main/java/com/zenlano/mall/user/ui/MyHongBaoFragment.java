/*
 * Lists the user's HongBao items in an UltimateRecyclerView, supplying the recycler base class
 * with the view and with MyHongBaoPresenter's adapter. A separate HongBaoPresenter is bound to the
 * layout and follows the fragment's pause and resume. Every resume refreshes the list, and the
 * presenter reports back through onLoadFinished, which ends the refresh state, and
 * onHongBaosLoaded, which toggles the use-now section. The options menu opens the rule screen, and
 * an image in the layout opens GetHongBaoActivity.
 */
package com.zenlano.mall.user.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.base.databinding.DataBindingAdapter;
import com.base.util.Log;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.app.BaseUltimateRecyclerViewFragment;
import com.zenlano.app.presenter.HongBaoPresenter;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentMyHongbaoBinding;
import com.zenlano.mall.user.data.HongBao;
import com.zenlano.mall.user.presenter.MyHongBaoPresenter;

import java.util.List;

public class MyHongBaoFragment extends BaseUltimateRecyclerViewFragment
        implements MyHongBaoPresenter.CallBack {
    FragmentMyHongbaoBinding binding;
    MyHongBaoPresenter presenter;
    /**
     * Built from a Context alone with no callback; its onPause and onResume are driven by
     * onFragmentPause and resumePresenter.
     */
    HongBaoPresenter hongBaoPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null checks keep presenters created earlier on this same fragment object.
        if (presenter == null) {
            presenter = new MyHongBaoPresenter(getActivity(), this);
        }
        if (hongBaoPresenter == null) {
            hongBaoPresenter = new HongBaoPresenter(getContext());
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (binding == null) {
            // Inflated once and detached; later onCreateView calls return the same root.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_hongbao, null, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setPresenter(presenter);
        binding.setHbpresenter(hongBaoPresenter);
        binding.setGetHBclick(getHongBaoClickListener);
        // Runs after the bindings are set because it relies on getRecyclerView and getDataAdapter,
        // which read binding and presenter.
        initRecyclerView();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_hongbao_rule, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.m_hongbao_rule) {
            // The super result is still returned, so the base class sees every menu selection.
            openActivity(HongBaoUseRule.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        hongBaoPresenter.onPause();
    }

    @Override
    protected void resumePresenter() {
        super.resumePresenter();
        hongBaoPresenter.onResume();
        // The list loads each time the screen shows, so packets claimed meanwhile appear.
        refresh();
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the fragment down.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void refresh() {
        presenter.refresh();
        Log.d("MyHongBaoFragment", "refresh");
    }

    @Override
    protected int getTotal() {
        return 0;
    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected UltimateRecyclerView getRecyclerView() {
        return binding.recyclerViewMyHongbao;
    }

    @Override
    protected DataBindingAdapter getDataAdapter() {
        // Reads the presenter's current adapter on every call, so an adapter replaced by the
        // presenter is picked up.
        return presenter.adapter.get();
    }

    @Override
    public void onLoadFinished() {
        // Ends the refresh state that refresh() started through the presenter.
        finishRefresh();
        Log.d("MyHongBaoFragment", "onGetListFinish");
    }

    @Override
    public void onHongBaosLoaded(List<HongBao> hongbaoList) {
        // The decision uses the adapter's item count, not the hongbaoList argument; with 0 items
        // layoutUseNow is GONE, with 1 or more it is VISIBLE.
        if (presenter.adapter.get().getAdapterItemCount() == 0) {
            binding.layoutUseNow.setVisibility(View.GONE);
        } else {
            binding.layoutUseNow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "我的红包";
    }

   View.OnClickListener getHongBaoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the image_gethongbao view reacts; any other view id using this listener is
            // ignored.
            switch (v.getId()) {
                case R.id.image_gethongbao:
                    Intent i = new Intent(getContext(), GetHongBaoActivity.class);
                    startActivity(i);
                    break;
                default:
                    break;
            }
        }
    };
}
