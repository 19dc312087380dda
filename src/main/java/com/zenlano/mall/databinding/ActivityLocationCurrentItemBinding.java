/*
 * Data binding for a location row: it keeps CurrentLocation, LocationPresenter and click-listener
 * variables, watches the location's two ObservableField strings, and pushes their values and the
 * listener into the views. Setters and field-change callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes the bits and updates just the views those bits
 * affect. Observation of nameField and addressField is moved in executeBindings each time the
 * location changes, so a replaced CurrentLocation stops driving the row.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.location.presenter.LocationPresenter;

/**
 * Binds the "current location" row of the location screen: currentLocation.nameField to
 * mboundView1, currentLocation.addressField to mboundView2 and the click listener to the root.
 */
public class ActivityLocationCurrentItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private CurrentLocation mCurrentLocation;
    private LocationPresenter mPresenter;
    private View.OnClickListener mOnClick;
    /**
     * Bits: 0x1 currentLocation.nameField, 0x2 currentLocation.addressField, 0x4 currentLocation,
     * 0x8 presenter, 0x10 onClick, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityLocationCurrentItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots: nameField in slot 0 and addressField in slot 1.
        super(bindingComponent, root, 2);
        // mapBindings finds the three tagged views of the layout and returns them indexed 0 to 2,
        // in the order the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tags hands the views back untagged once they have been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the root so the binding can be looked up from it later.
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit, so both texts and the listener are
        // set even before any variable is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds bits: 0x20 alone matches every mask in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids are the ones each setter passes to notifyPropertyChanged; any other id returns
        // false so the caller knows the variable is not part of this layout.
        switch (variableId) {
            case 41:
                setCurrentLocation((CurrentLocation) variable);
                break;
            case 170:
                setPresenter((LocationPresenter) variable);
                break;
            case 129:
                setOnClick((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCurrentLocation(CurrentLocation CurrentLocation) {
        // The fields are not observed here; registration waits for the next executeBindings pass.
        this.mCurrentLocation = CurrentLocation;
        synchronized (this) {
            // Bit 0x4 is in both text masks, so a new location re-reads and re-registers both
            // fields, while the listener is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public CurrentLocation getCurrentLocation() {
        return mCurrentLocation;
    }

    public void setPresenter(LocationPresenter Presenter) {
        // No view reads the presenter; it is kept for the variable only.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public LocationPresenter getPresenter() {
        return mPresenter;
    }

    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCurrentLocationNameField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCurrentLocationAddressField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCurrentLocationNameField(ObservableField<String> NameField, int fieldId) {
        // ObservableField.set notifies with field id 0; any other id is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentLocationAddressField(ObservableField<String> AddressField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a change that arrives during this
            // pass set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> currentLocationNameField = null;
        String currentLocationNameFieldGet = null;
        ObservableField<String> currentLocationAddressField = null;
        String currentLocationAddressFieldGet = null;
        CurrentLocation currentLocation = mCurrentLocation;
        View.OnClickListener onClick = mOnClick;

        // 0x25 = nameField, currentLocation or full rebind.
        if ((dirtyFlags & 0x25L) != 0) {
            if (currentLocation != null) {
                // read currentLocation.nameField
                currentLocationNameField = currentLocation.nameField;
            }
            // Moves slot 0 to the current nameField; with a null location or field the slot is
            // unregistered, and the text becomes null.
            updateRegistration(0, currentLocationNameField);
            if (currentLocationNameField != null) {
                currentLocationNameFieldGet = currentLocationNameField.get();
            }
        }
        // 0x26 = addressField, currentLocation or full rebind.
        if ((dirtyFlags & 0x26L) != 0) {
            if (currentLocation != null) {
                // read currentLocation.addressField
                currentLocationAddressField = currentLocation.addressField;
            }
            // Same for slot 1 and addressField, read again only when 0x2, 0x4 or 0x20 is set.
            updateRegistration(1, currentLocationAddressField);
            if (currentLocationAddressField != null) {
                currentLocationAddressFieldGet = currentLocationAddressField.get();
            }
        }
        // 0x30 covers onClick and full rebind; for example a nameField change sets only 0x1, which
        // touches mboundView1 alone.
        if ((dirtyFlags & 0x30L) != 0) {
            // The whole row is the click target.
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, currentLocationNameFieldGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, currentLocationAddressFieldGet);
        }
    }

    public static ActivityLocationCurrentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one without a tag, throws.
        if (!"layout/activity_location_current_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLocationCurrentItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): currentLocation.nameField
        flag 1 (0x2L): currentLocation.addressField
        flag 2 (0x4L): currentLocation
        flag 3 (0x8L): presenter
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
