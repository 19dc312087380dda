/*
 * Exposes a goods item's integer id, used to build goods comment requests, and its name.
 */
package com.zenlano.mall.store.interfaces;

public interface GoodsInterface {
    int getId();

    String getName();
}
