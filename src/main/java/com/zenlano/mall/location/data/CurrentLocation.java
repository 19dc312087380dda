/*
 * A Location whose name and address are mirrored into observable fields, so data-bound layouts
 * update whenever setName or setAddress runs.
 */
package com.zenlano.mall.location.data;

import android.databinding.ObservableField;

import com.base.util.Log;
import com.zenlano.mall.location.Location;

public class CurrentLocation extends Location {
    /**
     * Both fields start as empty strings, so bound views show nothing rather than null before the
     * first set.
     */
    public ObservableField<String> nameField = new ObservableField<>("");
    public ObservableField<String> addressField = new ObservableField<>("");
    // The nearby page's layout reads the same two fields under these names.
    public ObservableField<String> address = addressField;
    public ObservableField<String> locationName = nameField;

    @Override
    public void setName(String name) {
        super.setName(name);
        nameField.set(name);
        Log.d("CurrentLocation", "Name change");
    }

    @Override
    public void setAddress(String address) {
        super.setAddress(address);
        addressField.set(address);
        Log.d("CurrentLocation", "Address change");
    }

    @Override
    public void copyFrom(Location location) {
        // Copies only through the base class; the observable fields follow only if that copy goes
        // through the setters above.
        super.copyFrom(location);
    }
}
