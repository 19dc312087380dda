/*
 * One use of a water ticket, read by fastjson from the keys quantity, order_id and add_time. Each
 * setter notifies its own BR property, so a row bound to it updates when a field is changed.
 */
package com.zenlano.mall.watertiki.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlano.mall.BR;

/**
 * One use of a water ticket: how many barrels went out, on which order and when.
 */
public class WaterTikiUseLog extends BaseObservable {
    @JSONField(name = "quantity")
    private int quantity;
    @JSONField(name = "order_id")
    private String orderId;
    /**
     * The time stays the string the server sends, and nothing here parses it into a date.
     */
    @JSONField(name = "add_time")
    private String addTime;

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(BR.quantity);
    }

    @Bindable
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
        notifyPropertyChanged(BR.orderId);
    }

    @Bindable
    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
        notifyPropertyChanged(BR.addTime);
    }
}
