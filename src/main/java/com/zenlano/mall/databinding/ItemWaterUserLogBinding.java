/*
 * Binds one water-use log entry to a list row: the root view gets the click listener and the log
 * as its tag, and three text views show the order id, the add time and the quantity. Each setter
 * stores its variable, sets a bit in mDirtyFlags and requests a rebind, and changes reported by
 * the observed log set bits through onFieldChange. executeBindings takes and clears the flags
 * under the lock, then updates only the views whose masks share a bit with them. Bit 0x20 means
 * "rebind everything" and is part of every mask.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.mall.R;
import com.zenlano.mall.watertiki.data.WaterTikiUseLog;

public class ItemWaterUserLogBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings only needs the id table below.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // textView20 has no bound expression and is found by its id into slot 4; slots 0 to 3 hold
        // the bound views.
        sViewsWithIds.put(R.id.textView20, 4);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView textViewOrderId;
    private final TextView textViewAddTime;
    public final TextView textView19;
    public final TextView textView20;
    // variables
    private View.OnClickListener onClick;
    private WaterTikiUseLog useLog;

    public ItemWaterUserLogBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, and only slot 0 is used, by setUseLog.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewOrderId = (TextView) bindings[1];
        this.textViewOrderId.setTag(null);
        this.textViewAddTime = (TextView) bindings[2];
        this.textViewAddTime.setTag(null);
        this.textView19 = (TextView) bindings[3];
        this.textView19.setTag(null);
        this.textView20 = (TextView) bindings[4];
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask in executeBindings contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 129 maps to setOnClick and 224 to setUseLog; any other id returns false and the
            // value is ignored.
            if (129 == variableId) {
                setOnClick((View.OnClickListener) variable);
            }
            else if (224 == variableId) {
                setUseLog((WaterTikiUseLog) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        synchronized(this) {
            // 0x2 only appears in mask 0x22, so a new listener touches nothing but the root's
            // click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public View.OnClickListener getOnClick() {
        return onClick;
    }
    public void setUseLog(WaterTikiUseLog useLog) {
        // Moves slot-0 observation to the new log (or drops it for null), so later property
        // changes on it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, useLog);
        this.useLog = useLog;
        synchronized(this) {
            // 0x1 is part of the tag mask and all three text masks, so a new log refreshes every
            // derived view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }
    public WaterTikiUseLog getUseLog() {
        return useLog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUseLogChange((WaterTikiUseLog) object, fieldId);
        }
        return false;
    }
    private boolean onUseLogChange(WaterTikiUseLog useLog, int fieldId) {
        switch (fieldId) {
            // Field id 0 is treated like a new log and sets 0x1, refreshing everything.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 0x8 appears only in mask 0x29, so this change rewrites only the add-time text;
            // likewise 0x4 below feeds mask 0x25 (order id) and 0x10 feeds mask 0x31 (quantity).
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 157: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 172: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets a fresh
            // bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = this.onClick;
        int useLogQuantity = 0;
        java.lang.String quantityText = null;
        java.lang.String useLogOrderId = null;
        com.zenlano.mall.watertiki.data.WaterTikiUseLog useLog = this.useLog;
        java.lang.String useLogAddTime = null;

        // 0x3d is 0x1|0x4|0x8|0x10|0x20, every bit a log-derived value depends on; a change of
        // only the click listener (0x2) skips all reads.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    // With a null log the quantity stays 0 and is still shown.
                    if (useLog != null) {
                        // read useLog.quantity
                        useLogQuantity = useLog.getQuantity();
                    }

                        // For quantity 3 the text becomes the str_null resource, then "3", then
                        // the str_tong resource.
                        quantityText = textView19.getResources().getString(R.string.str_null) + useLogQuantity;

                        quantityText = quantityText + textView19.getResources().getString(R.string.str_tong);
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (useLog != null) {
                        // read useLog.orderId
                        useLogOrderId = useLog.getOrderId();
                    }

                    // String concatenation turns a null log or null order id into the characters
                    // "null" after the str_order_1 prefix.
                    useLogOrderId = textViewOrderId.getResources().getString(R.string.str_order_1) + useLogOrderId;
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (useLog != null) {
                        // read useLog.addTime
                        useLogAddTime = useLog.getAddTime();
                    }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.rootLayout.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Puts the current log on the root's tag, where the click listener can read which
            // entry was clicked.
            this.rootLayout.setTag(useLog);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.textViewOrderId, useLogOrderId);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.textViewAddTime, useLogAddTime);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.textView19, quantityText);
        }
    }

    public static ItemWaterUserLogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag; any other view gets a RuntimeException naming the tag
        // it has.
        if (!"layout/item_water_user_log_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWaterUserLogBinding(bindingComponent, view);
    }

    // dirty flag values
    private long mDirtyFlags = 0xffffffffffffffffL;
}
