/*
 * Shop id and ticket id, the two keys the order-confirm flow uses to fetch a ticket.
 */
package com.zenlano.mall.watertiki.manager;

public interface WaterTikiInfoInterface {
    int getShopId();

    int getWatikiId();
}
