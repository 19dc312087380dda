/*
 * Shows the user's orders in a pull-to-refresh, load-more list driven by an OrderPresenter. The
 * base fragment calls refresh, loadMoreData, getTotal, getRecyclerView and getDataAdapter, and
 * each of these hands off to the presenter or its orderAdapter. The presenter reports back through
 * onOrderListLoaded, which ends the refresh and turns load-more on or off from getHasMore(). The
 * presenter is built in onCreate before onCreateView binds it into the layout, and a logout event
 * empties the adapter.
 */
package com.zenlano.mall.order.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.base.databinding.DataBindingAdapter;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.app.BaseUltimateRecyclerViewFragment;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentOrderListBinding;
import com.zenlano.mall.eventbus.LogOutEvent;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.order.presenter.OrderPresenter;
import com.zenlano.mall.user.data.User;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseUltimateRecyclerViewFragment
        implements OrderPresenter.CallBack {

    FragmentOrderListBinding binding;
    OrderPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per instance, and it must exist before onCreateView passes it to the binding.
        if (presenter == null) {
            presenter = new OrderPresenter(getActivity(), this);
        }
        register(this);
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view re-creation, so later calls return the same root. A null
        // parent keeps the root unattached until the framework adds it.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, null, false);
            binding.setPresenter(presenter);
            binding.setUser(User.getInstance());
            // Returning false consumes nothing, so scrolling and item clicks still reach the
            // RecyclerView.
            binding.recyclerViewOrderList.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void refresh() {
        presenter.refresh();
    }

    @Override
    protected int getTotal() {
        // While more pages exist, the count is padded by 5 beyond what is loaded. For example, 20
        // loaded orders give 25 with more pages and 20 without.
        return
                presenter.getHasMore() ?
                        presenter.orderAdapter.getItemCount() + 5
                        : presenter.orderAdapter.getItemCount();
    }

    @Override
    protected void loadMoreData() {
        presenter.loadMore();
    }

    @Override
    protected UltimateRecyclerView getRecyclerView() {
        return binding.recyclerViewOrderList;
    }

    @Override
    protected DataBindingAdapter<OrderList> getDataAdapter() {
        return presenter.orderAdapter;
    }

    @Override
    public void onOrderListLoaded() {
        // The refresh ends first, and load-more is then set to match whether the presenter has
        // more pages.
        finishRefresh();
        if (presenter.getHasMore())
            enableLoadMore();
        else
            disableLoadMore();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        presenter.onResume();
        // Runs 300 ms after resume and refreshes only if the adapter is still empty at that
        // moment, so a filled list is not reloaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter.isAdapterEmpty()) {
                    onRefresh();
                }
            }
        }, 300);
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "订单列表";
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down the fragment.
        presenter.destroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogOutEvent event) {
        // Removing the sticky event stops it from being delivered again to subscribers that
        // register later.
        getEventBusDefault().removeStickyEvent(event);
        // Drops the loaded orders, so the delayed check on the next resume can see an empty
        // adapter and refresh.
        presenter.orderAdapter.items.clear();
    }

}
