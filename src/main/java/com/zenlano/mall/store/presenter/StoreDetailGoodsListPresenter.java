/*
 * Drives the goods list of a store detail screen: a sticky StoreDetail event sets the store once,
 * builds the goods adapter and loads page one, and a sticky Category event records the selected
 * category and asks the host to refresh. When the selected category id is 1 the list shows
 * WaterTiki items fetched in one request, otherwise pages of Goods fetched through GoodsManager;
 * both results publish their adapter through adapterObservable for the view to bind. Item clicks
 * add to or remove from the store's BuyCar, fly an image to the cart icon, open goods detail, or
 * start an order, posting the tapped item as a sticky event before launching the next activity.
 * Loads share one request field, so starting any load cancels the one still running.
 */
package com.zenlano.mall.store.presenter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.databinding.DataBindingAdapter;
import com.base.databinding.DataBindingItemClickAdapter;
import com.base.databinding.ItemViewHolder;
import com.base.util.ToastManager;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.BR;
import com.zenlano.mall.BuyCar;
import com.zenlano.mall.R;
import com.zenlano.mall.buycar.BuyCarFragment;
import com.zenlano.mall.buycar.BuyCarList;
import com.zenlano.mall.order.ui.OrderConfirmActivity;
import com.zenlano.mall.store.data.Goods;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.store.data.WaterTiki;
import com.zenlano.mall.store.net.GoodsManager;
import com.zenlano.mall.store.ui.GoodsDetailActivity;
import com.zenlano.mall.watertiki.net.WaterTikiNetManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailGoodsListPresenter extends BasePresenter {

	/**
	 * May be null; each call site checks it before use.
	 */
	CallBack callBack;
	/**
	 * Set only by onCategoryChange; while null, clicks and loads take the goods branch and
	 * getGoodsList receives category 0.
	 */
	public StoreDetail.Category selectedCategory;

	public StoreDetailGoodsListPresenter(Context context, CallBack callBack) {
		super(context);
		this.callBack = callBack;
	}

	GoodsManager goodsManager;

	private boolean goodsLoaded;
	/**
	 * Stays true when the last page was null or held at least pageSize items, so only a short page
	 * ends paging; hasMore reports it.
	 */
	private boolean canLoadMore = true;
	/**
	 * pageIndex counts from 1 and is sent with pageSize to getGoodsList; refresh resets it to 1
	 * and a failed goods page past the first steps it back.
	 */
	int pageIndex = 1, pageSize = 10;


	public DataBindingItemClickAdapter<Goods> goodsAdapter;
	public DataBindingItemClickAdapter<WaterTiki> waterTikiAdapter;
	/**
	 * Holds whichever of the two adapters the current category uses; every load result and error
	 * sets it again so the bound list switches adapters.
	 */
	public ObservableField<DataBindingItemClickAdapter> adapterObservable = new ObservableField<>();

	public boolean isWaterTiki() {
		return selectedCategory != null && selectedCategory.getId() == 1;
	}


	/**
	 * Shared by both adapters and branching on the category selected at click time; the tapped
	 * item is read from the view's tag.
	 */
	View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (selectedCategory != null && selectedCategory.getId() == 1) {
				onWaterTikiClick(v);
			} else {
				onGoodsClick(v);
			}
		}
	};

	/**
	 * Any exception, such as a tag of another type or storeDetail not yet set, is caught and
	 * ignored, so the tap simply does nothing.
	 */
	private void onGoodsClick(View v) {
		try {
			Goods item = (Goods) v.getTag();
			switch (v.getId()) {
				case R.id.btn_jia:
					// Open status 3 or 5 blocks both plus and minus with the store-closed toast;
					// any other status changes the cart.
					if (storeDetail.getOpenStatus() == 3 || storeDetail.getOpenStatus() == 5) {
						ToastManager.showToast(context, R.string.str_store_close);
					} else {

						addGoodsToCar(item, v);
					}
					break;
				case R.id.btn_jian:
					if (storeDetail.getOpenStatus() == 3 || storeDetail.getOpenStatus() == 5) {
						ToastManager.showToast(context, R.string.str_store_close);
					} else {
						reduceGoods(item);
					}
					break;
				// Any other view id, such as the row itself, opens the goods detail.
				default:
					openGoodsDetail(item);
					break;
			}
		} catch (Exception ignored) {

		}
	}

	private void onWaterTikiClick(View v) {
		try {
			WaterTiki item = (WaterTiki) v.getTag();
			switch (v.getId()) {
				case R.id.btn_buy_water_tiki:
					buyWaterTiki(item);
					break;
				default:
					// The detail screen receives only a Goods carrying the ticket's goods id,
					// posted sticky before the activity starts.
					Goods goods = new Goods();
					goods.setId(item.getGoodId());
					EventBus.getDefault().postSticky(goods);
					Intent intent = new Intent(context, GoodsDetailActivity.class);
					context.startActivity(intent);
					break;
			}
		} catch (Exception ignored) {

		}
	}

	private void buyWaterTiki(WaterTiki item) {
		EventBus.getDefault().postSticky(item);
		context.startActivity(new Intent(context, OrderConfirmActivity.class));
	}

	/**
	 * The fly animation plays only when addGoods returns true; otherwise checkCanBuy is called
	 * with the same goods.
	 */
	private void addGoodsToCar(Goods goods, View view) {
		if (BuyCarList.getInstance().obtainBuyCar(storeDetail).addGoods(goods)) {
			playAddToCarAnimation(view);
		} else {
			BuyCarFragment.checkCanBuy(context, goods);
		}
	}

	/**
	 * Adds a 100 by 100 image to store_detail_layout and moves it over 300 ms from the tapped
	 * view's centre to the cart icon, removing it at the end; the view's context must be the
	 * Activity holding both views.
	 */
	private void playAddToCarAnimation(View view) {
		final ImageView goods = new ImageView(view.getContext());
		if (storeDetail.getCategory() == 1) {
			goods.setImageResource(R.drawable.jia);
		} else {
			goods.setImageResource(R.drawable.icon_buycar);
		}

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
		storeDetailLayout = (RelativeLayout) ((Activity) view.getContext()).findViewById(R.id.store_detail_layout);
		storeDetailLayout.addView(goods, params);
		final ImageView shopcart = (ImageView) ((Activity) view.getContext()).findViewById(R.id.image_mycar);
		int[] parentLocation = new int[2];
		storeDetailLayout.getLocationInWindow(parentLocation);
		int startLoc[] = new int[2];
		view.getLocationInWindow(startLoc);//获取点击商品图片的位置
		int endLoc[] = new int[2];
		shopcart.getLocationInWindow(endLoc);//这是获取购物车的位置
		// Positions are taken relative to the parent layout because the image's translation is
		// measured from it; e.g. a view at window x 400 with width 60 inside a parent at x 0 gives
		// startX 430.
		float startX = startLoc[0] - parentLocation[0] + view.getWidth() / 2;
		float startY = startLoc[1] - parentLocation[1] + view.getHeight() / 2;

		float toX = endLoc[0] - parentLocation[0];
		float toY = endLoc[1] - parentLocation[1];
		// The target moves right by a fifth of the cart icon width; a 50 px icon adds 10.
		toX += shopcart.getWidth() / 5;

		Path path = new Path();
		path.moveTo(startX, startY);
		float middleX = (toX + startX) / 2;
		// The control point sits halfway across at the start height, so the curve leaves the start
		// horizontally and bends towards the cart.
		path.quadTo(middleX, startY, toX, toY);
		final PathMeasure pathMeasure = new PathMeasure(path, false);
		// Animating the distance along the curve with a linear interpolator gives constant speed;
		// each frame turns the distance into a point with getPosTan.
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
		valueAnimator.setDuration(300);
		// 匀速线性插值器
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// 当插值计算进行时，获取中间的每个值，
				// 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
				float value = (Float) animation.getAnimatedValue();
				// 获取当前点坐标封装到posTan
				// boolean getPosTan(float distance, float[] pos, float[] tan) ：
				// 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
				pathMeasure.getPosTan(value, posTan, null);//posTan此时就是中间距离点的坐标值
				// 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
				goods.setTranslationX(posTan[0]);
				goods.setTranslationY(posTan[1]);
			}
		});
		valueAnimator.start();
		valueAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// 动画结束后，顶部渲染层移除该运动图片
				storeDetailLayout.removeView(goods);
				flyAnimCount ++ ;
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
	}

	private void reduceGoods(Goods goods) {
		BuyCarList.getInstance().obtainBuyCar(storeDetail).removeGoods(goods);
	}

	private void openGoodsDetail(Goods item) {
		EventBus.getDefault().postSticky(item);
		Intent intent = new Intent(context, GoodsDetailActivity.class);
		context.startActivity(intent);
	}


	public boolean hasMore() {
		return canLoadMore;
	}

	public StoreDetail storeDetail;

	/**
	 * Only the first StoreDetail is taken; later ones are ignored, so the item layout chosen from
	 * the store category stays fixed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onStoreDetailReceive(StoreDetail storeDetail) {
		if (this.storeDetail == null) {
			this.storeDetail = storeDetail;
			ensureGoodsAdapter();
			loadGoods();
		}
	}

	private void ensureGoodsAdapter() {
		if (goodsAdapter == null) {
			// Store category 1 uses item_store_goods and every other category
			// item_store_goods_fresh.
			goodsAdapter = new DataBindingItemClickAdapter<>(storeDetail.getCategory() == 1 ? R.layout.item_store_goods : R.layout.item_store_goods_fresh, BR.goods, BR.onClick,
					itemClickListener, new DataBindingAdapter.CallBack() {
				@Override
				public void onBindItem(ItemViewHolder holder, int position) {
					Goods goods = goodsAdapter.items.get(position);
					BuyCar buyCar = BuyCarList.getInstance().obtainBuyCar(storeDetail);
					// 购物车中已有该商品时，同步数量并替换为列表中的对象
					if (buyCar.containsGoods(goods)) {
						Goods goods1 = buyCar.getGoodsById(goods.getId());
						Goods shouldReplace = goodsAdapter.items.get(position);
						// Identity is compared, so an entry that already is the list's object is
						// left untouched and only a different object with the same id is swapped.
						if (goods1 != shouldReplace) {
							shouldReplace.setSelectCount(goods1.getSelectCount());
							buyCar.replaceGoods(goods1, shouldReplace);
						}
					}
				}
			});
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onCategoryChange(StoreDetail.Category category) {
		// The sticky event is removed at once so a later registration does not replay the old
		// category; reloading is left to the host through onCategoryRefresh.
		EventBus.getDefault().removeStickyEvent(StoreDetail.Category.class);
		selectedCategory = category;
		if (callBack != null) {
			callBack.onCategoryRefresh();
		}
	}


	/**
	 * Fetches the whole ticket list for the store in one request; on error it republishes
	 * waterTikiAdapter, which is still null until a first success.
	 */
	private void loadWaterTikis() {
		if (request != null) {
			request.cancel();
		}
		request = WaterTikiNetManager.getWaterTikiList(storeDetail, new WaterTikiNetManager.GetWaterTikiListListener() {
			@Override
			public void onListLoaded(List<WaterTiki> list) {
				onWaterTikisLoaded(list);
				if (callBack != null) {
					callBack.onDataLoaded();
				}
			}

			@Override
			public void onError(Throwable e) {
				adapterObservable.set(waterTikiAdapter);
			}

			@Override
			public void onFinish() {
				if (callBack != null) {
					callBack.onLoadFinished();
				}
			}
		});
	}

	private void onWaterTikisLoaded(List<WaterTiki> list) {
		// A null list keeps canLoadMore true; 7 items with pageSize 10 turns it off.
		if (list == null || list.size() >= pageSize) {
			canLoadMore = true;
		} else {
			canLoadMore = false;
		}
		if (waterTikiAdapter == null) {
			waterTikiAdapter = new DataBindingItemClickAdapter<>(R.layout.item_water_tiki, BR.water, BR.onBuyShuiPiaoClick, itemClickListener);
			waterTikiAdapter.setContext(context);
		}
		// Items are set as page 1 whatever pageIndex is.
		waterTikiAdapter.setItems(list, 1);
		adapterObservable.set(waterTikiAdapter);

	}

	public void refresh() {
		pageIndex = 1;
		canLoadMore = true;
		if (selectedCategory != null && selectedCategory.getId() == 1) {
			loadWaterTikis();
		} else {
			loadGoods();
		}
	}

	/**
	 * The ticket list has no further pages: it republishes the adapter, turns paging off and
	 * reports data loaded, while pageIndex still grows.
	 */
	public void loadMore() {
		pageIndex ++ ;
		if (selectedCategory != null && selectedCategory.getId() == 1) {
			adapterObservable.set(waterTikiAdapter);
			canLoadMore = false;
			if (callBack != null) {
				callBack.onDataLoaded();
			}
		} else {
			loadGoods();
		}
	}

	private void loadGoods() {
		if (goodsManager == null) {
			goodsManager = new GoodsManager();
		}
		if (request != null) {
			request.cancel();
		}
		// Category ids above 0 are sent as they are; no category, or an id of 0 or less, sends 0.
		request = goodsManager.getGoodsList(storeDetail, selectedCategory != null && selectedCategory.getId() > 0 ? selectedCategory.getId() : 0, pageIndex, pageSize, goodsListListener);
	}

	GoodsManager.GetGoodsListListener goodsListListener = new GoodsManager.GetGoodsListListener() {
		@Override
		public void onGoodsListLoaded(List<Goods> goodses) {
			onGoodsLoaded(goodses);
			if (callBack != null) {
				callBack.onDataLoaded();
			}
		}

		@Override
		public void onGoodsListFailed(Throwable ex) {
			// Stepping back lets the next loadMore ask for the failed page again; failing page 3
			// leaves 2, and loadMore then retries 3.
			if (pageIndex > 1) {
				pageIndex--;
			}
			adapterObservable.set(goodsAdapter);
		}

		@Override
		public void onGoodsListFinished() {
			if (!goodsLoaded) {
				goodsLoaded = true;
			}
			if (callBack != null) {
				callBack.onLoadFinished();
			}
		}
	};

	private void onGoodsLoaded(List<Goods> goodses) {
		if (goodses == null || goodses.size() >= pageSize) {
			canLoadMore = true;
		} else {
			canLoadMore = false;
		}
		// pageIndex tells the adapter which page these items belong to.
		goodsAdapter.setItems(goodses, pageIndex);
		adapterObservable.set(goodsAdapter);
	}

	private int flyAnimCount = 0;

	/**
	 * Reused on every animation frame as the output of getPosTan.
	 */
	private float[] posTan = new float[2];

	/**
	 * Looked up again each time an animation starts; the end listener removes the flying image
	 * from it.
	 */
	private RelativeLayout storeDetailLayout;

	/**
	 * onCategoryRefresh follows a category change, onDataLoaded a successful load or a ticket
	 * loadMore, and onLoadFinished the end of each network load.
	 */
	public interface CallBack {
		void onCategoryRefresh();

		void onDataLoaded();

		void onLoadFinished();
	}

}
