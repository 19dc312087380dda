/*
 * Models one watiki record whose id, goods id and name can each be filled from either of two JSON
 * keys, so each value has two twin fields. Getters prefer one twin and fall back to the other when
 * the preferred one is 0 or empty. Setters write both twins so they stay equal after any local
 * change. Bindable getters and notifyPropertyChanged calls keep data-bound views in step, and
 * getWaterQuantityText derives a display string from the quantity.
 */
package com.zenlano.mall.store.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.base.util.StringUtils;
import com.zenlano.mall.BR;
import com.zenlano.mall.watertiki.manager.WaterTikiInfoInterface;

/**
 * 商家的水票
 */
public class WaterTiki extends BaseObservable implements WaterTikiInfoInterface {

    @JSONField(name = "id")
    private int id;
    @JSONField(name = "good_id")
    private int goodId;
    @JSONField(name = "goods_id")
    private int goodsId;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "goods_name")
    private String goodsName;
    @JSONField(name = "water_quantity")
    private int waterQuantity;
    @JSONField(name = "amount")
    private double amount;
    @JSONField(name = "shop_id")
    private int shopId;
    @JSONField(name = "shop_name")
    private String shopName;
    @JSONField(name = "watiki_id")
    private int watikiId;
    @JSONField(name = "watiki_name")
    private String waterTikiName;
    @JSONField(name = "original_price")
    private double originalPrice;


    /**
     * Falls back to watikiId when the JSON carried no id. Only watiki_id = 7 gives 7, while id = 3
     * wins over any watiki_id.
     */
    public int getId() {
        return (id == 0 ? watikiId : id);
    }

    /**
     * Writes both fields so getId and getWatikiId agree afterwards.
     */
    public void setId(int id) {
        this.id = id;
        this.watikiId = id;
    }

    /**
     * getGoodsId prefers goods_id and getGoodId prefers good_id, each falling back to the other on
     * 0; with good_id 5 and goods_id 0 both return 5.
     */
    public int getGoodsId() {
        return (goodsId == 0 ? goodId : goodsId);
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
        this.goodId = goodsId;
    }

    /**
     * Falls back to name when StringUtils.isEmpty reports goodsName empty; getName does the
     * reverse.
     */
    @Bindable
    public String getGoodsName() {
        return (StringUtils.isEmpty(goodsName) ? name : goodsName);
    }

    /**
     * Both ids are fired because getName may now return this value too.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        this.name = goodsName;
        notifyPropertyChanged(BR.goodsName);
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
        notifyPropertyChanged(BR.shopName);
    }

    @Override
    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    @Bindable
    public String getWaterTikiName() {
        return waterTikiName;
    }

    public void setWaterTikiName(String waterTikiName) {
        this.waterTikiName = waterTikiName;
        notifyPropertyChanged(BR.waterTikiName);
    }

    /**
     * Returns watikiId as stored, with no fallback to id, unlike getId.
     */
    @Bindable
    @Override
    public int getWatikiId() {
        return watikiId;
    }

    public void setWatikiId(int watikiId) {
        this.watikiId = watikiId;
    }

    @Bindable
    public int getGoodId() {
        return goodId == 0 ? goodsId : goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
        this.goodsId = goodId;
    }

    @Bindable
    public String getName() {
        return (StringUtils.isEmpty(name) ? goodsName : name);
    }

    public void setName(String name) {
        this.name = name;
        this.goodsName = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
        notifyPropertyChanged(BR.amount);
    }


    @Bindable
    public int getWaterQuantity() {
        return waterQuantity;
    }

    /**
     * Appends the unit 桶 to the count, so 5 gives 5桶; serialize=false keeps this derived text out
     * of JSON output.
     */
    @Bindable
    @JSONField(serialize = false)
    public String getWaterQuantityText() {
        return waterQuantity + "桶";
    }

    /**
     * Also fires waterQuantityText, which is derived from this field.
     */
    public void setWaterQuantity(int waterQuantity) {
        this.waterQuantity = waterQuantity;
        notifyPropertyChanged(BR.waterQuantity);
        notifyPropertyChanged(BR.waterQuantityText);
    }


    @Bindable
    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
        notifyPropertyChanged(BR.originalPrice);
    }


}
