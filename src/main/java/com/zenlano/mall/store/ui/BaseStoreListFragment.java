/*
 * Base for store list fragments: a StorePresenter built for the subclass's category owns the list
 * adapter, and this fragment drives that presenter and reacts to its callbacks. On the first view
 * creation, a background task polls the application's location. It then either refreshes or sends
 * the user to pick a location. Resume, pause and destroy are forwarded to the presenter, and a
 * resume may refresh again depending on shouldRefreshOnResume and on changes in login state. Load
 * callbacks stop the refresh spinner, add or remove an id -2 placeholder row at the top of the
 * list, and drive the load-more footer.
 */
package com.zenlano.mall.store.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.databinding.DataBindingAdapter;
import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseUltimateRecyclerViewFragment;
import com.zenlano.mall.R;
import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.location.ui.LocationActivity;
import com.zenlano.mall.store.data.Store;
import com.zenlano.mall.store.presenter.StorePresenter;
import com.zenlano.mall.user.data.User;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

public abstract class BaseStoreListFragment extends BaseUltimateRecyclerViewFragment implements StorePresenter.CallBack {
    /**
     * Makes the location check run once per fragment instance, even when the view is destroyed and
     * created again.
     */
    private boolean firstLoad = true;
    /**
     * Set when the first load starts, so the first resume skips a refresh that would duplicate the
     * one checkLocationThenRefresh triggers.
     */
    private boolean firstResumePending;
    protected StorePresenter presenter;
    /**
     * Login state recorded at creation and at each login-driven refresh; when
     * shouldRefreshOnResume is false, a difference on resume triggers a refresh.
     */
    private boolean loggedIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built only once, so getCategory is called here before any view exists
        // and must not depend on view state.
        if (presenter == null) {
            presenter = new StorePresenter(getActivity(), getCategory(), this);
            loggedIn = User.getInstance().isLogin();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner starts on every view creation; finishRefresh in the load callbacks stops it.
        getRecyclerView().swipeRefreshLayout.setRefreshing(true);
        if (firstLoad) {
            checkLocationThenRefresh();
            firstLoad = false;
            firstResumePending = true;
        }
    }

    protected abstract int getCategory();

    /**
     * 在列表头部插入 id 为 -2 的占位商家，作为空布局
     */
    protected void addEmptyView() {
        // Without an adapter there is no list to change. Each call inserts a new placeholder at
        // index 0 without checking for an existing one.
        if (getDataAdapter() == null) {
            return;
        }
        UltimateRecyclerView.CustomRelativeWrapper customRelativeWrapper = new UltimateRecyclerView.CustomRelativeWrapper(getActivity());
        customRelativeWrapper.addView(LayoutInflater.from(getActivity()).inflate(R.layout.view_store_near_by_empty, null, false));
        Store store = new Store();
        store.setId(-2);
        getDataAdapter().items.add(0, store);
    }

    protected void removeEmptyView() {
        if (getDataAdapter() == null) {
            return;
        }
        // Removes the first item only when its id is -2; an empty list or a first item that is not
        // a Store throws, and the catch leaves the list unchanged.
        try {
            Store storeEmpty = (Store) getDataAdapter().items.get(0);
            if (storeEmpty.getId() == -2) {
                getDataAdapter().items.remove(0);
            }
        } catch (Exception e) {

        }
    }

    private void checkLocationThenRefresh() {
        // Polling sleeps, so it runs in an AsyncTask off the main thread; the result is "" once a
        // location appears and null on timeout or interruption.
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                return waitForLocation(params);
            }

            @Override
            protected void onPostExecute(String s) {
                handleResult(s);
            }

            protected void handleResult(String result) {
                super.onPostExecute(result);
                // On timeout the application may still hold a location, and then refresh goes
                // ahead; otherwise the location picker opens with a toast and no refresh happens
                // here.
                if (result == null) {
                    if (((Application) app).hasLocation()) {
                        refresh();
                    } else {
                        LocationActivity.startBrowseMode(getActivity());
                        ToastManager.showToast(getActivity(), R.string.str_select_location);
                    }
                } else {
                    // With a location found, refresh only if there is no adapter or it holds at
                    // most two items, so a list already filled, for example by onLocationUpdated,
                    // is not loaded again.
                    if (getDataAdapter() == null || getDataAdapter().getAdapterItemCount() <= 2) {
                        refresh();
                    }
                }
            }

            // 最多等待 16 次、每次 500 毫秒，直到获取到有效定位
            protected String waitForLocation(String... params) {
                int count = 0;
                while (count < 16) {
                    try {
                        // A latitude or longitude of exactly 0 counts as no location yet, so
                        // polling continues.
                        if (((Application) app).location != null && ((Application) app).location.getLatitude() != 0 && ((Application) app).location.getLongitude() != 0) {
                            return "";
                        } else {
                            Thread.sleep(500);
                            count++;
                        }
                    } catch (InterruptedException e) {
                        // Interruption ends the wait early and returns null, the same as a
                        // timeout.
                        e.printStackTrace();
                        break;
                    }
                }
                return null;
            }
        }.execute("");
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        presenter.onResume();
        // The first resume after the first load only clears firstResumePending; every later resume
        // refreshes. Otherwise a refresh happens only when login state changed since it was last
        // recorded.
        if (shouldRefreshOnResume()) {
            //避免和第一次加载重复
            if (!firstResumePending) {
                onRefresh();
            }
            firstResumePending = false;
        } else {
            if (loggedIn != User.getInstance().isLogin()) {
                loggedIn = User.getInstance().isLogin();
                onRefresh();
            }
        }
    }

    protected boolean shouldRefreshOnResume() {
        return true;
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void refresh() {
        hideFooter();//隐藏footer
        presenter.refresh();
    }

    @Override
    protected int getTotal() {
        // Adds 5 while the presenter has more pages, so the base class sees more to load: 20 items
        // with more gives 25, without more gives 20.
        return presenter.hasMore() ? presenter.adapterObservable.get().items.size() + 5 : presenter.adapterObservable.get().items.size();
    }

    @Override
    protected void loadMoreData() {
        presenter.loadMore();
    }

    @Override
    protected DataBindingAdapter getDataAdapter() {
        // The adapter lives in the presenter's observable; addEmptyView and removeEmptyView check
        // for null before using it.
        return presenter.adapterObservable.get();
    }

    @Override
    public void onNearbyLoaded(List<Store> list) {
        finishRefresh();
        // The list always ends with the id -1 row, so a null list or one holding only that row gets
        // the placeholder. Any store removes it.
        if (list != null && list.size() > 1) {//只要有数据，隐藏空布局
            removeEmptyView();
        } else {
            addEmptyView();
        }
    }

    @Override
    public void onBeyondLoaded(List<Store> list) {
        finishRefresh();
        // The footer shows loading while the presenter reports more pages and is cleared once it
        // reports none.
        if (presenter.hasMore()) {
            showFooterLoading();
        } else {
            clearFooterLoading();
        }
    }

    @Override
    public void onExpandChanged(boolean expand) {
        // Collapsing hides the footer; expanding turns load-more back on and shows the loading
        // footer.
        if (!expand) {
            hideFooter();
        } else {
            enableLoadMore();
            showFooterLoading();
        }
    }

    @Override
    public void onLocationUpdated(CurrentLocation location) {
        // Stores the new location, posts the spinner start to the swipe layout's queue so it runs
        // on a later UI pass, then refreshes.
        app.setLocation(location);
        getRecyclerView().swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                getRecyclerView().setRefreshing(true);
            }
        });
        refresh();
    }

    @Override
    public void onStoreSelected() {
        openActivity(StoreDetailActivity.class);
    }
}
