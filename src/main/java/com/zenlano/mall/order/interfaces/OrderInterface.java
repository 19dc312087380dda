/*
 * Order accessors, including a status setter, that order operations such as RefundManager rely on.
 */
package com.zenlano.mall.order.interfaces;

public interface OrderInterface {
    String getShopContact();

    int getPayment();

    int getStatus();

    void setStatus(int status);

    int getShopId();

    String getWaterTikiID();

    long getId();

    double getRealPay();
}
