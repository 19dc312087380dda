/*
 * Loads a store's detail for the store screen: the first sticky StoreInterface event clears all
 * sticky events and requests the detail by its shop id through StoreManager. A result is kept,
 * reposted as a sticky StoreDetail for other subscribers and passed to the callback, and failures
 * go to the callback. Title and comment clicks open the content and comment screens with the
 * detail handed over as a sticky event, and destroy removes that event.
 */
package com.zenlano.mall.store.presenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.view.View;

import com.base.base.ProgressDialog;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.R;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.store.interfaces.StoreInterface;
import com.zenlano.mall.store.net.StoreManager;
import com.zenlano.mall.store.ui.StoreDetailCommentActivity;
import com.zenlano.mall.store.ui.StoreDetailContentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailPresenter extends BasePresenter {

	CallBack callBack;

	public StoreDetailPresenter(Context context, CallBack callBack) {
		super(context);
		this.callBack = callBack;
	}

	private StoreInterface storeInterface;

	public ObservableInt toggleAlpha = new ObservableInt(1);
	public ObservableInt minAlpha = new ObservableInt(0);
	public ObservableInt maxAlpha = new ObservableInt(255);
	// The top banner starts transparent; StoreDetailActivity.onOffsetChanged fades it in on scroll.
	public ObservableInt backgroundAlpha = new ObservableInt(0);
	public StoreDetail storeDetail;
	/**
	 * Each tap flips toggleAlpha between 1 and 50.
	 */
	public View.OnClickListener toggleClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (toggleAlpha.get() == 1) {
				toggleAlpha.set(50);
			} else {
				toggleAlpha.set(1);
			}
		}
	};

	public View.OnClickListener navClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.tv_title) {
				// storeDetail is passed on only when it has loaded and this lookup returns null.
				// It is still null if the detail has not loaded yet.
				if (storeDetail != null && EventBus.getDefault().getStickyEvent(StoreInterface.class) == null) {
					EventBus.getDefault().postSticky(storeDetail);
				}
				Intent intent = new Intent(context, StoreDetailContentActivity.class);
				context.startActivity(intent);
			}

			if (v.getId() == R.id.tv_comment1 || v.getId() == R.id.tv_comment2) {
				if (storeDetail != null && EventBus.getDefault().getStickyEvent(StoreInterface.class) == null) {
					EventBus.getDefault().postSticky(storeDetail);
				}
				Intent intent = new Intent(context, StoreDetailCommentActivity.class);
				context.startActivity(intent);
			}
		}
	};


	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onStoreDetailReceive(StoreInterface storeInterface) {
		if (this.storeInterface == null) {
			// Every sticky event is cleared, not just StoreInterface, and the null check makes
			// only the first event start a load.
			EventBus.getDefault().removeAllStickyEvents();
			this.storeInterface = storeInterface;
			loadStoreDetail(String.valueOf(storeInterface.getShopId()));
		}
	}


	public void loadStoreDetail(String uuid) {
		// A new load cancels any request still running.
		if (request != null) {
			request.cancel();
		}
		request = StoreManager.getStoreDetail(uuid, new StoreManager.GetStoreDetailCallback() {

			@Override
			public void getInfoFinish() {
				ProgressDialog.hideLoadingView((Context) context);
			}

			@Override
			public void onStoreDetailLoaded(StoreDetail storeDetail) {
				StoreDetailPresenter.this.storeDetail = storeDetail;
				// Posted sticky so subscribers registered later, such as the goods list
				// presenter's onStoreDetailReceive, still receive it.
				EventBus.getDefault().postSticky(storeDetail);
				if (callBack != null) {
					callBack.onStoreDetailLoaded(storeDetail);
				}
			}

			@Override
			public void onStoreDetailFailed(Throwable cause) {
				if (callBack != null) {
					callBack.onStoreDetailError(cause);
				}
			}
		});
	}

	public interface CallBack {
		void onStoreDetailLoaded(StoreDetail storeDetail);

		void onStoreDetailError(Throwable cause);
	}


	@Override
	public void destroy() {
		super.destroy();
		// Removing the sticky detail keeps the next store screen from receiving this store.
		EventBus.getDefault().removeStickyEvent(StoreDetail.class);
	}
}
