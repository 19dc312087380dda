/*
 * Keeps one cart per shop for the life of the process, keyed by shop id in a SparseArray behind a
 * single static instance; no cart is ever removed.
 */
package com.zenlano.mall.buycar;

import android.util.SparseArray;

import com.zenlano.mall.BuyCar;
import com.zenlano.mall.store.interfaces.StoreInterface;

public class BuyCarList {

    private static final BuyCarList INSTANCE = new BuyCarList();

    private SparseArray<BuyCar> buyCars = new SparseArray<>();

    private BuyCarList() {
    }

    public static BuyCarList getInstance() {
        return INSTANCE;
    }

    private BuyCar findByShopId(int shopId) {
        return buyCars.get(shopId);
    }

    /**
     * Returns the existing cart for the shop id after pointing it at the given store object and
     * notifying its observers, or else creates and stores a new one. A second call with the same
     * id returns the same cart.
     */
    public BuyCar obtainBuyCar(StoreInterface storeInterface) {
        BuyCar buyCar = findByShopId(storeInterface.getShopId());
        if (buyCar != null) {
            buyCar.storeInterface = storeInterface;
            buyCar.notifyChange();
        } else {
            buyCar = createBuyCar(storeInterface);
        }
        return buyCar;
    }

    private BuyCar createBuyCar(StoreInterface storeInterface) {
        BuyCar buyCar = new BuyCar(storeInterface);
        buyCars.put(storeInterface.getShopId(), buyCar);
        return buyCar;
    }
}
