/*
 * Binds one LocationHistory to a list row: the root LinearLayout gets a click listener and the
 * history object as its tag, tvPoi shows the address name and tvAddress shows the address. Setters
 * and observed-property callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Bit 0x1 stands for the whole object, 0x2 for the listener, 0x4 for addressName, 0x8 for address
 * and 0x10 for a full refresh. Instances come from bind(), which checks the root view's tag first.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.mall.location.data.LocationHistory;

public class ItemLocationHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sparseIncludes = null;

    /**
     * Pending-change bitmask, read and written only under synchronized(this). The constructor's
     * invalidateAll call replaces the initial -1 with 0x10 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    public final TextView tvAddress;

    public final TextView tvPoi;

    private View.OnClickListener onClick;

    private LocationHistory locationHistory;


    public ItemLocationHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-field slot; setLocationHistory registers into
        // slot 0, so property changes come back through onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1);
        // Three slots are mapped: index 0 is the root row, 1 is tvPoi and 2 is tvAddress. Each tag
        // is cleared so the root tag can later carry the LocationHistory.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseIncludes);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvPoi = (TextView) bindings[1];
        this.tvPoi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is contained in every mask that executeBindings tests (0x1d, 0x19, 0x15, 0x12,
            // 0x11), so a full invalidation rewrites the listener, the tag and both texts.
            mDirtyFlags = 0x10L;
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
        // Unknown variable ids leave the binding untouched and return false, so a caller can tell
        // that this layout does not use that variable.
        if (106 == variableId) {
            setLocationHistory((LocationHistory) variable);
        }
        else if (129 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLocationHistory(LocationHistory LocationHistory) {
        // This moves the property observer from the previous object to the new one. Without it,
        // later address changes on the new object would never reach onLocationHistoryChange.
        updateRegistration(0, LocationHistory);
        this.locationHistory = LocationHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    public LocationHistory getLocationHistory() {
        return locationHistory;
    }

    public void setOnClick(View.OnClickListener OnClick) {
        this.onClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return onClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLocationHistoryChange((LocationHistory) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property may have changed, so it marks the whole object dirty. Ids 5
     * and 4 mark only their own text. Returning true tells the caller that a rebind is needed; any
     * other id is ignored.
     */
    private boolean onLocationHistoryChange(LocationHistory locationHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // address name
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // address
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being
        // written sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationHistoryAddress = null;
        java.lang.String locationHistoryAddressName = null;
        com.zenlano.mall.location.data.LocationHistory locationHistory = this.locationHistory;
        android.view.View.OnClickListener onClick = this.onClick;

        // For example, an address-only change sets 0x8. Since 0x8 & 0x19 is nonzero, the address
        // is read and tvAddress is set, but 0x8 & 0x15 is zero, so tvPoi is left alone. A null
        // locationHistory leaves both strings null and clears the texts.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (locationHistory != null) {
                    // read locationHistory.address
                    locationHistoryAddress = locationHistory.getAddress();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (locationHistory != null) {
                    // read locationHistory.addressName
                    locationHistoryAddressName = locationHistory.getAddressName();
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The row's tag holds the current LocationHistory so a click listener shared across
            // rows can find which item was tapped.
            this.mboundView0.setTag(locationHistory);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, locationHistoryAddress);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoi, locationHistoryAddressName);
        }
    }
    public static ItemLocationHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view, or one with no tag, fails with a
        // RuntimeException instead of being mis-cast.
        if (!"layout/item_location_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLocationHistoryBinding(bindingComponent, view);
    }
}
