/*
 * Contract for delivery addresses: name, contact, address and house number strings.
 */
package com.zenlano.mall.user;

/**
 * 顾客收货地址接口基类
 */

public interface AddressInterface {
    public String getName();
    public String getContact();
    public String getAddress();
    public String getHouseNumber();
}
