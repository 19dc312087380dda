/*
 * Binds a PoiInfo search result to a list row: the root LinearLayout gets a click listener and the
 * PoiInfo as its tag, tvPoi shows the name and tvAddress shows the address. PoiInfo is not
 * observed, so the views change only through setInfo, setOnClick or invalidateAll. Each of these
 * ORs a bit into mDirtyFlags (0x1 info, 0x2 listener, 0x4 everything) and requests a rebind.
 * executeBindings applies and clears those bits.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

public class ItemLocationSuggestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sparseIncludes = null;

    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    public final TextView tvAddress;

    public final TextView tvPoi;

    private View.OnClickListener onClick;

    private PoiInfo info;


    public ItemLocationSuggestBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots: nothing is registered for PoiInfo, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Slot 0 is the root row, 1 is tvPoi and 2 is tvAddress. Their tags are cleared so the
        // root tag can hold the PoiInfo.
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
            // 0x4 is part of both masks tested in executeBindings (0x5 and 0x6), so a full
            // invalidation rewrites the listener, the tag and both texts.
            mDirtyFlags = 0x4L;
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
        if (86 == variableId) {
            setInfo((PoiInfo) variable);
        }
        else if (129 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(PoiInfo PoiInfo) {
        // The fields of the PoiInfo are read only at bind time. Changing info.name afterwards
        // shows nothing until setInfo or invalidateAll is called again.
        this.info = PoiInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    public PoiInfo getInfo() {
        return info;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoAddress = null;
        java.lang.String infoName = null;
        com.baidu.mapapi.search.core.PoiInfo info = this.info;
        android.view.View.OnClickListener onClick = this.onClick;

        // The public name and address fields are read together, because bit 0x1 covers the whole
        // PoiInfo. With a null info both stay null, and the row's texts and tag are cleared.
        if ((dirtyFlags & 0x5L) != 0) {


                if (info != null) {
                    // read info.address
                    infoAddress = info.address;
                    // read info.name
                    infoName = info.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A listener-only change (0x2) touches just this call; 0x2 & 0x5 is zero, so the texts
            // are not rewritten.
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The tag holds the PoiInfo so a shared click listener can tell which suggestion was
            // tapped.
            this.mboundView0.setTag(info);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, infoAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoi, infoName);
        }
    }
    public static ItemLocationSuggestBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view passed in must carry this layout tag; any other view fails with a
        // RuntimeException.
        if (!"layout/item_location_suggest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLocationSuggestBinding(bindingComponent, view);
    }
}
