package com.zenlano.mall;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseArray;
import android.view.View;

import com.base.databinding.DataBindingItemClickAdapter;
import com.base.util.DoubleUtil;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.buycar.BuyCarFragment;
import com.zenlano.mall.store.data.Goods;
import com.zenlano.mall.store.interfaces.StoreInterface;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart of one store. Goods are kept by id and carry their own selected count; the cart only
 * adds them up. The checkout button (title, selectable) opens once the goods reach the store's
 * minimum order price.
 */
public class BuyCar extends BaseObservable {

    /**
     * Posted (sticky) whenever a goods kind enters or leaves the cart; listCount is the number of
     * kinds.
     */
    public static class ListChange {
        public final int listCount;

        public ListChange(int listCount) {
            this.listCount = listCount;
        }
    }

    public StoreInterface storeInterface;

    /**
     * Text of the checkout button.
     */
    public ObservableField<String> title = new ObservableField<>();

    /**
     * Whether the checkout button can be pressed.
     */
    public ObservableBoolean selectable = new ObservableBoolean(false);

    /**
     * The cart list; its rows add or remove one piece.
     */
    public ObservableField<DataBindingItemClickAdapter<Goods>> adapter = new ObservableField<>();

    private final SparseArray<Goods> goods = new SparseArray<>();

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Goods item = (Goods) v.getTag();
            if (v.getId() == R.id.btn_buy_car_add) {
                if (!addGoods(item)) {
                    BuyCarFragment.checkCanBuy(v.getContext(), item);
                }
            } else if (v.getId() == R.id.btn_buy_car_remove) {
                removeGoods(item);
            }
        }
    };

    public BuyCar(StoreInterface storeInterface) {
        this.storeInterface = storeInterface;
        adapter.set(new DataBindingItemClickAdapter<Goods>(R.layout.item_buy_car_goods_list, BR.goods, BR.onClick, itemClickListener));
        updateCheckout();
    }

    public SparseArray<Goods> getGoods() {
        return goods;
    }

    /**
     * Pieces in the cart, all kinds together.
     */
    @Bindable
    public int getTotalCount() {
        int count = 0;
        for (int i = 0; i < goods.size(); i++) {
            count += goods.valueAt(i).getSelectCount();
        }
        return count;
    }

    /**
     * Sum of price times count: 2 at 12.5 and 1 at 3 give 28.
     */
    @Bindable
    public double getTotalPrice() {
        double total = 0;
        for (int i = 0; i < goods.size(); i++) {
            Goods item = goods.valueAt(i);
            total = DoubleUtil.add(total, DoubleUtil.mul(item.getPrice(), item.getSelectCount()));
        }
        return total;
    }

    /**
     * Sum of each goods' freight times its count (the store itself has no freight).
     */
    @Bindable
    public double getTotalFreight() {
        double total = 0;
        for (int i = 0; i < goods.size(); i++) {
            Goods item = goods.valueAt(i);
            total = DoubleUtil.add(total, DoubleUtil.mul(item.getFreight(), item.getSelectCount()));
        }
        return total;
    }

    /**
     * Adds one piece. Refused (false) when the goods is not on sale (status 10) or its stock is
     * already taken, the same rule BuyCarFragment.checkCanBuy explains to the user.
     */
    public boolean addGoods(Goods item) {
        if (item.getStatus() != 10 || item.getSelectCount() >= item.getStockTotal()) {
            return false;
        }
        item.setSelectCount(item.getSelectCount() + 1);
        if (goods.get(item.getId()) == null) {
            goods.put(item.getId(), item);
            onListChanged();
        }
        onCountChanged();
        return true;
    }

    /**
     * Removes one piece; the goods leaves the cart at 0.
     */
    public void removeGoods(Goods item) {
        if (item.getSelectCount() <= 0) {
            return;
        }
        item.setSelectCount(item.getSelectCount() - 1);
        if (item.getSelectCount() == 0) {
            goods.remove(item.getId());
            onListChanged();
        }
        onCountChanged();
    }

    public boolean containsGoods(Goods item) {
        return goods.get(item.getId()) != null;
    }

    public Goods getGoodsById(int id) {
        return goods.get(id);
    }

    /**
     * Puts another object of the same goods in place of the one held, so screens and cart share
     * one instance. The caller carries the count over.
     */
    public void replaceGoods(Goods old, Goods neu) {
        goods.remove(old.getId());
        goods.put(neu.getId(), neu);
        updateItems();
        onCountChanged();
    }

    /**
     * Empties the cart; the goods go back to a count of 0.
     */
    public void clear() {
        for (int i = 0; i < goods.size(); i++) {
            goods.valueAt(i).setSelectCount(0);
        }
        goods.clear();
        onListChanged();
        onCountChanged();
    }

    private void onListChanged() {
        updateItems();
        EventBus.getDefault().postSticky(new ListChange(goods.size()));
    }

    private void updateItems() {
        List<Goods> items = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            items.add(goods.valueAt(i));
        }
        adapter.get().setItems(items, 1);
    }

    private void onCountChanged() {
        updateCheckout();
        notifyPropertyChanged(BR.totalCount);
        notifyPropertyChanged(BR.totalPrice);
        notifyPropertyChanged(BR.totalFreight);
    }

    /**
     * Below the minimum order price the button shows what is missing, "还差¥" + the amount + "起送".
     */
    private void updateCheckout() {
        double missing = DoubleUtil.sub(storeInterface.getInitPrice(), getTotalPrice());
        selectable.set(missing <= 0);
        title.set(missing <= 0 ? "去结算" : "还差¥" + LNTextUtil.formatPrice(missing) + "起送");
    }
}
