/*
 * Holds an earlier chosen position under fastjson keys. Only address and addressName are bindable
 * and notify from their setters, so views bound to them refresh on set. lat, lng and city change
 * without any notification.
 */
package com.zenlano.mall.location.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlano.mall.BR;

/**
 * A position the user chose before, as the server keeps it. city is the city name.
 */
public class LocationHistory extends BaseObservable {
    @JSONField(name = "lat")
    private double lat;
    @JSONField(name = "lng")
    private double lng;
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "address_name")
    private String addressName;
    @JSONField(name = "city")
    private String city;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Bindable, and the setter notifies BR.address, so a bound view updates when setAddress is
     * called after binding.
     */
    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
        notifyPropertyChanged(BR.addressName);
    }

    /**
     * Not bindable, and setCity sends no notification, so a binding that reads city sees a new
     * value only on a pass triggered by something else.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
