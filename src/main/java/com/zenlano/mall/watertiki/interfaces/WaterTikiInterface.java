/*
 * Read-only view of a water ticket's order, goods, usage, pricing and shop-contact fields, which
 * the button handler passes to the payment and send-water screens.
 */
package com.zenlano.mall.watertiki.interfaces;

/**
 * 水票接口
 */
public interface WaterTikiInterface {
    long getId();

    String getOrderId();

    int getStatus();

    int getGoodsId();

    int getWaterQuantity();

    String getGoodsName();

    int getWaterUsed();

    int getPayExpireTime();

    String getShopPhone();

    double getBonusesAmount();

    String getRemainNumberText();

    double getWatikiAmount();

    int getServerTime();
}
