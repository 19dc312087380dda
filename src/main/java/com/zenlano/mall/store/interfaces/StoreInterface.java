/*
 * Exposes a shop's id, initial price and open status; shop comment requests use the id.
 */
package com.zenlano.mall.store.interfaces;

public interface StoreInterface {

    double getInitPrice();

    int getOpenStatus();

    int getShopId();
}
