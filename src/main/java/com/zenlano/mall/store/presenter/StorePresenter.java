/*
 * Lists stores for one category in two stages: refresh loads the nearby stores and adds a marker
 * row with id -1, and tapping that row fetches beyond stores in pages of 10 appended below it,
 * while a second tap removes them again. Every load goes through loadStoresByType, which builds
 * the shop list parameters from location, category, filter, paging and user, cancels the previous
 * request, and uses a load id so only the newest response is applied. A sticky filter event sets
 * the category and refreshes; a sticky location event is only passed to the callback. Tapping a
 * real store posts it sticky and tells the callback.
 */
package com.zenlano.mall.store.presenter;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.base.databinding.DataBindingAdapter;
import com.base.databinding.ItemViewHolder;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.base.util.Log;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.BR;
import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.store.adapter.StoreListAdapter;
import com.zenlano.mall.store.data.Store;
import com.zenlano.mall.user.data.User;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class StorePresenter extends BasePresenter {

	private final int pageSize = 10;
	private int pageIndex = 1;
	private final CallBack callBack;
	/**
	 * Tracks the beyond stores appended since expanding, so collapsing can remove exactly those
	 * rows.
	 */
	private List<Store> allStores = new ArrayList<>();
	FilterPresenter.StoreListFilter storeFilter;

	private int category;

	public ObservableBoolean expanded = new ObservableBoolean(false);

	public ObservableField<StoreListAdapter> adapterObservable = new ObservableField<>();

	private StoreListAdapter storeAdapter;

	public StorePresenter(Context context, int category, CallBack callBack) {
		super(context);
		this.category = category;
		this.callBack = callBack;
		// The marker row with id -1 also receives this presenter as its presenter variable.
		storeAdapter = new StoreListAdapter(129, itemClickListener, new DataBindingAdapter.CallBack() {
			@Override
			public void onBindItem(ItemViewHolder holder, int position) {
				Store item = (Store) storeAdapter.items.get(position);
				if (item.getId() == -1) {
					holder.binding.setVariable(BR.presenter, StorePresenter.this);
				}
			}
		});
	}

	private boolean firstLoaded;

	private boolean loading;

	/**
	 * Raised by every started load; responses and finish handlers compare against it to ignore
	 * older requests.
	 */
	private int currentLoadId;

	/**
	 * Collapses the list and restarts at page 1 with canLoadMore false, then reloads the nearby
	 * stores.
	 */
	public void refresh() {
		if (!firstLoaded) {
		}
		pageIndex = 1;
		canLoadMore = false;
		expanded.set(false);
		loadNearby();
	}

	/**
	 * Ignored while a load runs; otherwise asks for the next beyond page.
	 */
	public void loadMore() {
		if (loading) {
			return;
		}
		pageIndex ++ ;
		loadBeyond();
	}

	private void loadNearby() {
		loadStoresByType("nearby");
	}

	private void loadBeyond() {
		loadStoresByType("beyond");
	}

	private void loadStoresByType(final String storeType) {
		// A beyond load started while another runs is dropped, not queued; a nearby load replaces
		// the running one. onFinished of the current load clears the flag after both success and error.
		if (loading && !"nearby".equals(storeType)) {
			return;
		}
		loading = true;
		// The new id is taken before the old request is cancelled, so any late callback from the
		// cancelled one is dropped.
		final int loadId = ++currentLoadId;
		if (request != null) {
			request.cancel();
		}
		request = XUtils.get(buildStoreParams(storeType), new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				if (loadId != currentLoadId) {
					return;
				}
				List<Store> stores = null;
				try {
					// An empty data array is rewritten before parsing, and a parse failure leaves
					// stores null, which both handlers accept.
					stores = JSONObject.parseArray(JsonManager.getJsonValue(result, "data").replace("[]", "{}"), Store.class);
				} catch (Exception ignored) {
				}
				if (storeType.equals("nearby")) {
					StorePresenter.this.showNearbyStores(stores);
					callBack.onNearbyLoaded(stores);
				} else {
					StorePresenter.this.appendStores(stores);
					callBack.onBeyondLoaded(stores);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A failed beyond page steps pageIndex back so the same page is asked again; the
				// adapter is still published.
				if ("beyond".equals(storeType) && pageIndex > 1) {
					pageIndex--;
				}
				adapterObservable.set(storeAdapter);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {
				if (!firstLoaded) {
					firstLoaded = true;
				}
				// Clearing loading only for the current id keeps a cancelled request from
				// unlocking a newer load.
				if (loadId == currentLoadId) {
					loading = false;
				}
			}
		});
	}

	private void appendStores(List<Store> s) {
		if (s == null || s.size() <= 0) {
			canLoadMore = false;
			return;
		}
		storeAdapter.addItems(s);
		// The left side is the page offset: page 1 gives 0 and starts allStores with this list,
		// page 3 gives 20 and appends.
		if (pageIndex * pageSize - pageSize == 0) {
			allStores = s;
		} else {
			allStores.addAll(s);
		}
		// A full page of 10 keeps paging on; 6 stores turns it off, as does the empty or null case
		// above.
		if (s.size() >= pageSize) {
			canLoadMore = true;
		} else {
			canLoadMore = false;
		}
	}

	private void showNearbyStores(List<Store> s) {
		if (s == null) {
			s = new ArrayList<>();
		}
		// id 为 -1 的条目用作展开/收起更多商家的按钮
		Store store_more = new Store();
		store_more.setId(-1);
		s.add(store_more);
		// The nearby list with its marker replaces the adapter items; the adapter is published
		// only the first time.
		storeAdapter.setItems(s, 1);
		if (adapterObservable.get() == null) {
			adapterObservable.set(storeAdapter);
		}
	}

	private RequestParams buildStoreParams(String type) {
		RequestParams params = new RequestParams(Api.toFullUrl(Api.shopList));
		params.addParameter("fields", "discounts");
		// The location filter and the position, sent as longitude,latitude, go out only when a
		// location with positive latitude exists.
		if (application.location != null && application.location.getLatitude() > 0) {
			params.addParameter("filter", type);
			params.addParameter("position", application.location.getLongitude() + "," + application.location.getLatitude());
		}
		if (category > 0) {
			params.addParameter("category", category);
		}
		if (storeFilter != null) {
			// Empty sort and discount values are left out, and discount is sent only with nearby
			// loads.
			if (!"".equals(storeFilter.getSortby())) {
				params.addParameter("sortby", storeFilter.getSortby());
			}
			if (!"".equals(storeFilter.getDiscounts())) {
				if ("nearby".equals(type)) {
					params.addParameter("discount", storeFilter.getDiscounts());
				}
			}
		}
		// Only beyond loads are paged; pageIndex 3 sends limit 10 and offset 20.
		if ("beyond".equals(type)) {
			params.addParameter("limit", pageSize);
			params.addParameter("offset", (pageIndex - 1) * pageSize);
		}
		if (User.getInstance().isLogin()) {
			params.addParameter("uid", User.getInstance().getUid());
		}
		return params;
	}

	private boolean canLoadMore;

	public boolean hasMore() {
		// More pages are offered only while the list is expanded.
		return canLoadMore && expanded.get();
	}

	public View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Store item = (Store) v.getTag();
			// The marker toggles: collapsing removes the beyond rows and resets to page 1,
			// expanding loads the current beyond page; canLoadMore turns true either way, but
			// hasMore stays false while collapsed.
			if (item.getId() == -1) {
				if (expanded.get()) {
					removeExpandedStores();
					expanded.set(false);
					pageIndex = 1;
				} else {
					loadBeyond();
					expanded.set(true);
				}
				canLoadMore = true;
				callBack.onExpandChanged(expanded.get());
			} else {
				EventBus.getDefault().postSticky(item);
				callBack.onStoreSelected();
			}
		}
	};

	private void removeExpandedStores() {
		// Takes out every adapter item contained in allStores, leaving the nearby rows and the
		// marker.
		storeAdapter.items.removeAll(allStores);
		storeAdapter.notifyDataSetChanged();
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onLocationChange(CurrentLocation currentLocation) {
		// The sticky event is removed so each location is handled once.
		EventBus.getDefault().removeStickyEvent(CurrentLocation.class);
		callBack.onLocationUpdated(currentLocation);
		Log.d("StorePresenter", "onLocationChange");
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onReceiveFilter(FilterPresenter.StoreListFilter storeListFilter) {
		storeFilter = storeListFilter;
		// The filter's category replaces the one given to the constructor, and refresh reloads the
		// nearby stores with the new parameters.
		category = storeListFilter.getCategory();
		android.util.Log.d("idebug", "接收到Filter, " + storeListFilter.toString());
		EventBus.getDefault().removeStickyEvent(FilterPresenter.StoreListFilter.class);
		refresh();
	}

	/**
	 * callBack is final and called without null checks, so it must be non-null; the loaded lists
	 * passed in may be null.
	 */
	public interface CallBack {

		void onNearbyLoaded(List<Store> stores);

		void onBeyondLoaded(List<Store> stores);

		void onExpandChanged(boolean newExpand);

		void onLocationUpdated(CurrentLocation location);

		void onStoreSelected();
	}
}
