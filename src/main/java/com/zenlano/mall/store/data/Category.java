/*
 * Observable model of a store category, filled from the JSON keys category_id, category_name and
 * shop_count. Each setter stores its value and then notifies data binding of that one property, so
 * views bound to the id, the name or the shop count refresh on their own.
 */
package com.zenlano.mall.store.data;

import com.zenlano.mall.BR;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;

public class Category extends BaseObservable {
    @Bindable
    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        notifyPropertyChanged(BR.categoryId);
    }

    @Bindable
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        notifyPropertyChanged(BR.categoryName);
    }

    @Bindable
    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
        notifyPropertyChanged(BR.shopCount);
    }

    @JSONField(name = "category_id")
    int categoryId;

    @JSONField(name = "category_name")
    String categoryName;

    @JSONField(name = "shop_count")
    int shopCount;

}
