/*
 * Drives a goods detail screen. A sticky Goods event starts the load, the goods manager fetches
 * full details, and a store lookup by shop id supplies the store whose buy car is exposed through
 * the observable buyCar field. The current goods and the store are shared between the network
 * callbacks and the click listeners, and the add listener ignores clicks until both are set.
 * Adding to the cart checks the goods' open status, then either adds to the buy car and plays a
 * curved fly-to-cart animation or falls back to a buy check. The loading dialog shown when the
 * event arrives is hidden once the store is known.
 */
package com.zenlano.mall.store.presenter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.base.ProgressDialog;
import com.base.util.ToastManager;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.BuyCar;
import com.zenlano.mall.R;
import com.zenlano.mall.buycar.BuyCarFragment;
import com.zenlano.mall.buycar.BuyCarList;
import com.zenlano.mall.store.data.Goods;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.store.interfaces.StoreInterface;
import com.zenlano.mall.store.net.GoodsManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsDetailPresenter extends BasePresenter {
    GoodsManager goodsManager = new GoodsManager();
    public ObservableField<BuyCar> buyCar = new ObservableField<>();
    public ObservableBoolean isLoading = new ObservableBoolean();

    private StoreInterface store;
    private Goods currentGoods;
    CallBack callBack;

    public interface CallBack {
        void onGoodsLoaded(Goods goods);

        void onError(Throwable ex);

        void onLoading();

        void onGoodsError();
    }

    public GoodsDetailPresenter(Context context, CallBack callBack) {
        super(context);

        this.callBack = callBack;
    }

    /**
     * Only the first sticky Goods is taken. Removing the sticky event stops it from being
     * redelivered, and later events are ignored while currentGoods is set.
     */
    @Subscribe(sticky = true)
    public void onGoodsReceiveEvent(Goods goods) {
        if (currentGoods == null) {
            EventBus.getDefault().removeStickyEvent(Goods.class);
            this.currentGoods = goods;
            ProgressDialog.showLoadingView(context);
            loadGoodsDetail();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The nested store presenter exists only if ensureStoreLoaded had to fetch the store,
        // hence the null check.
        if (storeDetailPresenter != null)
            storeDetailPresenter.destroy();
    }


    private void loadGoodsDetail() {
        if (currentGoods == null) return;
        // Cancels any outstanding detail request before starting a new one.
        if (request != null) request.cancel();
        request = goodsManager.getGoodDetail(currentGoods, new GoodsManager.GetGoodDetailListener() {
            @Override
            public void onGoodDetailLoaded(Goods goods) {
                // The loaded goods replaces the one from the event, so clicks and syncSelectCount
                // work on the full details.
                currentGoods = goods;
                // On the first load the store is still null, so ensureStoreLoaded starts the store
                // fetch and returns false; that fetch's callback then sets the buy car and hides
                // the dialog.
                if (ensureStoreLoaded()) {
                    buyCar.set(BuyCarList.getInstance().obtainBuyCar(store));
                    ProgressDialog.hideLoadingView(context);
                }
                // Runs whether or not the store is known yet, so the callback may receive the
                // goods before buyCar is set.
                callBack.onGoodsLoaded(goods);
            }

            @Override
            public void onGoodDetailFailed(Throwable exception) {
                callBack.onGoodsError();
            }

            @Override
            public void onGoodDetailFinished() {
                callBack.onLoading();
            }
        });
    }

    /**
     * If the buy car already holds a different object with the same id, this copies its selected
     * count onto currentGoods and swaps currentGoods into the car. Example: the car holds instance
     * A with count 3 and the freshly loaded instance is B; B gets count 3 and replaces A, so the
     * screen and the car share one object.
     */
    private void syncSelectCount() {
        BuyCar buyCar = BuyCarList.getInstance().obtainBuyCar(store);
        if (buyCar.containsGoods(currentGoods)) {
            Goods buyCarGoods = buyCar.getGoodsById(currentGoods.getId());
            Goods goods = currentGoods;
            if (buyCarGoods != null && buyCarGoods != goods) {
                goods.setSelectCount(buyCarGoods.getSelectCount());
                buyCar.replaceGoods(buyCarGoods, goods);
            }
        }
    }

    public View.OnClickListener addToCartListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //1.to check store open status
            //2.add to buy car or offer buy goods again
            if (currentGoods == null || store == null) {

            } else
                if (currentGoods.getOpenStatus() == 3 || currentGoods.getOpenStatus() == 5 || currentGoods.getOpenStatus() == 0) {   //店铺打烊中
                // Open status values 0, 3 and 5 are treated as a closed store and only show a
                // toast.
                ToastManager.showToast(context, R.string.str_store_close);
            } else if (buyCar.get().addGoods(currentGoods)) {
                //加入购物车事件
                startAddToCartAnimation(v);
            } else {
                //如果店铺状态是营业中
                BuyCarFragment.checkCanBuy(context, currentGoods);
            }
        }
    };

    /**
     * buyCar is set only after the store is known, so removal is a no-op before then.
     */
    public View.OnClickListener removeFromCartListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (buyCar.get() != null)
                buyCar.get().removeGoods(currentGoods);
        }
    };

    StoreDetailPresenter storeDetailPresenter = null;

    /**
     * Returns true if the store is already known. Otherwise it creates a store presenter, loads
     * the store by the goods' shop id and returns false, leaving the buy-car setup to the callback
     * below.
     */
    private boolean ensureStoreLoaded() {
        if (store == null) {
            storeDetailPresenter = new StoreDetailPresenter(context, new StoreDetailPresenter.CallBack() {
                @Override
                public void onStoreDetailLoaded(StoreDetail storeDetail) {
                    store = storeDetail;
                    buyCar.set(BuyCarList.getInstance().obtainBuyCar(store));
                    // Must come after store is assigned, because syncSelectCount obtains the buy
                    // car from the store.
                    syncSelectCount();
                    ProgressDialog.hideLoadingView(context);
                }

                @Override
                public void onStoreDetailError(Throwable exception) {
                    if (callBack != null) callBack.onError(exception);
                    ProgressDialog.hideLoadingView(context);
                }
            });
            storeDetailPresenter.loadStoreDetail(String.valueOf(currentGoods.getShopId()));
            return false;
        }
        return true;
    }

    private RelativeLayout cartAnimLayout;
    private float[] position = new float[2];
    private PathMeasure pathMeasure;

    /**
     * Flies a 100×100 icon from the centre of the clicked view to the cart icon along a quadratic
     * curve in 300 ms, then removes it. The view's context must be an Activity, because both
     * layouts are found through that cast.
     */
    private void startAddToCartAnimation(View v) {
        //图片位移动画
        final ImageView cartImage = new ImageView(v.getContext());
        cartImage.setImageResource(R.drawable.jia);
        android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        cartAnimLayout = (RelativeLayout) (((Activity) v.getContext())).findViewById(R.id.goods_detail_layout);
        cartAnimLayout.addView(cartImage);
        ImageView destImage = (ImageView) (((Activity) v.getContext())).findViewById(R.id.image_mycar);
        int[] parentLocation = new int[2];
        cartAnimLayout.getLocationInWindow(parentLocation);
        int[] startLocation = new int[2];
        v.getLocationInWindow(startLocation);
        int[] destLocation = new int[2];
        destImage.getLocationInWindow(destLocation);

        // Window coordinates are made relative to the animation layout by subtracting its window
        // position. Example: a 200×80 button at window (400, 1200) with the layout at (0, 100)
        // gives a start point of (500, 1140).
        float startX = startLocation[0] - parentLocation[0] + v.getWidth() / 2;
        float startY = startLocation[1] - parentLocation[1] + v.getHeight() / 2;
        // The target is one fifth of the way across the cart icon, at its top edge.
        float toX = destLocation[0] - parentLocation[0] + destImage.getWidth() / 5;
        float toY = destLocation[1] - parentLocation[1];
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point lies at the horizontal midpoint and the start height. Example: from
        // (500, 1140) to (100, 1700) the control point is (300, 1140), so the path leaves
        // horizontally and then bends toward the cart.
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        pathMeasure = new PathMeasure(path, false);

        // Animating the distance from 0 to the path length with a linear interpolator moves the
        // icon at a constant speed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到position
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0~pathMeasure.getLength())，获取当前位置的坐标以及趋势的矩阵
                // position此时就是当前的位置坐标
                pathMeasure.getPosTan(value, position, null);
                // The path point can be used directly as the translation because the added image
                // sits at the layout's origin.
                cartImage.setTranslationX(position[0]);
                cartImage.setTranslationY(position[1]);
            }
        });
        valueAnimator.start();
        // The end listener is attached after start(); removal still happens because the end
        // arrives on a later frame.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                cartAnimLayout.removeView(cartImage);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
