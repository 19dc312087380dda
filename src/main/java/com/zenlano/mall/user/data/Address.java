/*
 * Holds one address record as fastjson reads it and as screens bind to it. Every setter stores its
 * value and notifies its own bindable property, so only bindings that read that property
 * re-evaluate. The getters marked Override implement AddressInterface, so code that takes the
 * interface can use this class.
 */
package com.zenlano.mall.user.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlano.mall.BR;
import com.zenlano.mall.user.AddressInterface;

/**
 * A delivery address of the user, or a pickup point of a store. The contact phone travels as
 * "phone", the key EditAddressPresenter posts; "contact" is read too.
 */
public class Address extends BaseObservable implements AddressInterface {
    /**
     * An absent id reads as 0, since the field is a primitive int.
     */
    @JSONField(name = "id")
    int id;
    @JSONField(name = "name")
    String name;
    /**
     * When read, either key fills this field; when written, it always goes out as "phone".
     */
    @JSONField(name = "phone", alternateNames = {"contact"})
    String contact;
    @JSONField(name = "address")
    String address;
    @JSONField(name = "house_number")
    String houseNumber;
    @JSONField(name = "lat")
    double lat;
    @JSONField(name = "lng")
    double lng;
    /**
     * 1 marks the default address.
     */
    @JSONField(name = "default")
    int defaultX;

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        // Each setter fires its own BR id rather than a catch-all change, so only bindings that
        // read the property react.
        notifyPropertyChanged(BR.id);
    }

    @Override
    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Override
    @Bindable
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
        notifyPropertyChanged(BR.contact);
    }

    @Override
    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Override
    @Bindable
    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
        notifyPropertyChanged(BR.houseNumber);
    }

    @Bindable
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
        notifyPropertyChanged(BR.lat);
    }

    @Bindable
    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
        notifyPropertyChanged(BR.lng);
    }

    /**
     * default is a Java keyword, so the value lives in defaultX and maps to the JSON key "default"
     * through the annotation on the field.
     */
    @Bindable
    public int getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
        notifyPropertyChanged(BR.defaultX);
    }
}
