/*
 * Shows the shopping cart for the current store in a collapsible list and lets the user move on to
 * order confirmation. A sticky store event delivered to onStoreDetailReceive gets the shop's cart
 * from BuyCarList, binds it, and sizes the list through onBuyCarListChange, which also runs for
 * later sticky ListChange events. The cart is kept in a field so that resuming the fragment can
 * refresh its bound views. The checkout listener reads the cart back from the clicked view's tag.
 * checkCanBuy is a standalone static helper that only shows toasts.
 */
package com.zenlano.mall.buycar;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseFragment;
import com.zenlano.mall.BuyCar;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentBuyCarBinding;
import com.zenlano.mall.order.ui.OrderConfirmActivity;
import com.zenlano.mall.store.data.Goods;
import com.zenlano.mall.store.data.Store;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.store.interfaces.StoreInterface;
import com.zenlano.mall.user.data.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyCarFragment extends BaseFragment<Application> {

    FragmentBuyCarBinding binding;

    /**
     * Toggled by goodsDetailClickListener and pushed into the binding; the list starts collapsed.
     */
    boolean listVisible = false;

    private BuyCar buyCar;

    /**
     * Number of rows the cart list grows to before its height is fixed and it scrolls instead;
     * used by onBuyCarListChange.
     */
    private int maxListItems = 5;

    public View.OnClickListener goodsDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            listVisible = !listVisible;
            binding.setListVisible(listVisible);
        }
    };

    public View.OnClickListener gotoOrderConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (User.getInstance().isLogin()) {
                // Expects the clicked view's tag to hold the cart being checked out.
                BuyCar buyCar = (BuyCar) view.getTag();
                // Clears any sticky StoreDetail and any earlier sticky copy of this store, then
                // re-posts it, so subscribers that register later get this store as the latest
                // sticky event. The post happens even when the cart turns out to be empty.
                EventBus.getDefault().removeStickyEvent(StoreDetail.class);
                EventBus.getDefault().removeStickyEvent(buyCar.storeInterface);
                EventBus.getDefault().postSticky(buyCar.storeInterface);
                if (buyCar.getTotalCount() > 0) {
                    openActivity(OrderConfirmActivity.class);
                } else {
                    ToastManager.showToast(getActivity(), R.string.str_add_goods_first);
                }
            } else {
                // Passes this fragment's simple class name to the login flow.
                application.gotoLogin(BuyCarFragment.this.getClass().getSimpleName());
                ToastManager.showToast(getActivity(), R.string.str_please_login_first);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created once and reused, so recreating the view returns the same root
        // view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_car, null, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setOnGoodsDetailClick(goodsDetailClickListener);
        binding.setOnGotoOrderConfirm(gotoOrderConfirmListener);
        // Registration comes after the listeners are set, and onStoreDetailReceive ignores events
        // while binding is still null.
        register(this);
    }

    @Subscribe(sticky = true)
    public void onStoreDetailReceive(StoreInterface storeDetail) {
        // Only Store instances are bound; other StoreInterface types are ignored.
        if (binding != null && storeDetail instanceof Store) {
            binding.setBuyCar(buyCar = BuyCarList.getInstance().obtainBuyCar(storeDetail));
            // Calls the list-change handler directly with the cart's current goods count, so the
            // list height matches the newly bound cart at once.
            onBuyCarListChange(new BuyCar.ListChange(buyCar.getGoods().size()));
        }
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "购物车";
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBuyCarListChange(BuyCar.ListChange event) {
        // Skips the resize when there is no activity or the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding
                    .recyclerViewBuycar.getLayoutParams();
            // With maxListItems at 5, a count of 7 fixes the height at 5 item heights, while a
            // count of 3 lets the list wrap its content.
            if (event.listCount >= maxListItems) {
                layoutParams.height = maxListItems * getResources().getDimensionPixelOffset(R.dimen.buy_car_item_height);
            } else {
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }
            // Scrolls toward index listCount, the end of the list.
            binding.recyclerViewBuycar.smoothScrollToPosition(event.listCount);
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Asks the cart to notify its observers so the bound views refresh on resume.
        if (buyCar != null) {
            buyCar.notifyChange();
        }
    }

    /**
     * Shows a toast when the goods cannot be bought. A status other than 10 is checked first and
     * returns early. Otherwise a selected count that has reached the stock total, for example 3
     * selected of 3 in stock, gives the stock toast.
     */
    public static void checkCanBuy(Context context, Goods goods) {
        if (goods.getStatus() != 10) {
            ToastManager.showToast(context, R.string.str_goods_can_not_buy);
            return;
        }

        if (goods.getSelectCount() >= goods.getStockTotal()) {
            ToastManager.showToast(context, R.string.str_stock_not_enough);
        }
    }
}
