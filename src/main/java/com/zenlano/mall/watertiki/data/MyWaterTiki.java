/*
 * Holds one order record parsed by fastjson, where each @JSONField maps a snake_case server key
 * onto a field, and exposes it to Android data binding through BaseObservable. Setters of
 * @Bindable properties call notifyPropertyChanged with the matching generated BR id so bound views
 * re-read the getter. The id, buyer, shop, order, watiki, goods, pay-expiry and server-time
 * setters assign without notifying. Two values are computed rather than stored: the
 * remaining-count text from quantity minus used, and the status label from the static
 * describeStatus table. The @Override getters serve WaterTikiInterface and WaterTikiInfoInterface,
 * so callers can handle this class and WaterTikiDetail through the same interfaces.
 */
package com.zenlano.mall.watertiki.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlano.mall.BR;
import com.zenlano.mall.watertiki.interfaces.WaterTikiInterface;
import com.zenlano.mall.watertiki.manager.WaterTikiInfoInterface;

public class MyWaterTiki extends BaseObservable implements WaterTikiInterface, WaterTikiInfoInterface{
    @JSONField(name = "id")
    private long id;
    @JSONField(name = "buyer_id")
    private int buyerId;
    @JSONField(name = "shop_id")
    private int shopId;
    @JSONField(name = "order_id")
    private String orderId;
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "watiki_id")
    private int watikiId;
    @JSONField(name = "goods_id")
    private int goodsId;
    @JSONField(name = "goods_name")
    private String goodsName;
    @JSONField(name = "water_quantity")
    private int waterQuantity;
    @JSONField(name = "watiki_amount")
    private double watikiAmount;
    @JSONField(name = "water_used")
    private int waterUsed;
    @JSONField(name = "order_add_time")
    private String orderAddTime;
    @JSONField(name = "order_bonuses_amount")
    private double bonusesAmount;
    @JSONField(name = "order_real_pay")
    private double realPay;
    @JSONField(name = "shop_name")
    private String shopName;
    @JSONField(name = "shop_phone")
    private String shopPhone;
    @JSONField(name = "shop_logo")
    private String shopLogo;
    @JSONField(name = "pay_expire_time")
    int payExpireTime;
    @JSONField(name = "server_time")
    int serverTime;
    @Bindable
    public double getRealPay() {
        return realPay;
    }
    public void setRealPay(double realPay) {
        this.realPay = realPay;
        notifyPropertyChanged(BR.realPay);
    }
    @Bindable
    public String getOrderAddTime() {
        return orderAddTime;
    }
    public void setOrderAddTime(String orderAddTime) {
        this.orderAddTime = orderAddTime;
        notifyPropertyChanged(BR.orderAddTime);
    }

    @Override
    public int getPayExpireTime() {
        return payExpireTime;
    }

    public void setPayExpireTime(int payExpireTime) {
        this.payExpireTime = payExpireTime;
    }
    @Override
    public int getServerTime(){return serverTime;}
    public void setBonusesAmount(double bonusesAmount) {
        this.bonusesAmount = bonusesAmount;
        notifyPropertyChanged(BR.bonusesAmount);
    }
    @Override
    @Bindable
    public double getBonusesAmount() {
        return bonusesAmount;
    }
    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    @Override
    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * Computed on each call from waterQuantity minus waterUsed, so quantity 10 and used 3 put 7
     * inside the fixed text. No setter fires a remainNumberText id, because setWaterQuantity and
     * setWaterUsed notify only their own properties. A used count above the quantity shows a
     * negative number.
     */
    @Override
    @Bindable
    public String getRemainNumberText() {
        // String.valueOf on the already concatenated String returns that same string.
        return String.valueOf("（剩余" + (waterQuantity - waterUsed) + "桶）");
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Maps status codes 1 through 6 to fixed labels. Any other code, including the int default 0
     * left when the JSON lacks a status key, falls out of the switch and gets the same label as
     * code 5.
     */
    public static String describeStatus(int status) {
        switch (status) {
            case 1 -> {
                return "待付款";
            }
            case 2 -> {
                return "待接单";
            }
            case 3 -> {
                return "待使用";
            }
            case 4 -> {
                return "使用中";
            }
            case 5 -> {
                return "订单关闭";
            }
            case 6 -> {
                return "已完成";
            }
        }
        return "订单关闭";
    }
    @Override
    @Bindable
    public int getStatus() {
        return status;
    }
    /**
     * Delegates to describeStatus, so the label always follows the current status. setStatus fires
     * only BR.status and not a statusText id.
     */
    @Bindable
    public String getStatusText() {
        return describeStatus(status);
    }
    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Override
    public int getWatikiId() {
        return watikiId;
    }

    public void setWatikiId(int watikiId) {
        this.watikiId = watikiId;
    }

    @Override
    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
    @Override
    @Bindable
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        notifyPropertyChanged(BR.goodsName);
    }
    @Override
    @Bindable
    public int getWaterQuantity() {
        return waterQuantity;
    }

    public void setWaterQuantity(int waterQuantity) {
        this.waterQuantity = waterQuantity;
        notifyPropertyChanged(BR.waterQuantity);
    }
    @Override
    @Bindable
    public double getWatikiAmount() {
        return watikiAmount;
    }

    public void setWatikiAmount(double watikiAmount) {
        this.watikiAmount = watikiAmount;
        notifyPropertyChanged(BR.watikiAmount);
    }
    @Override
    @Bindable
    public int getWaterUsed() {
        return waterUsed;
    }

    public void setWaterUsed(int waterUsed) {
        this.waterUsed = waterUsed;
        notifyPropertyChanged(BR.waterUsed);
    }
    @Bindable
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
        notifyPropertyChanged(BR.shopName);
    }
    @Bindable
    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
        notifyPropertyChanged(BR.shopLogo);
    }
    @Override
    @Bindable
    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
        notifyPropertyChanged(BR.shopPhone);
    }
}
