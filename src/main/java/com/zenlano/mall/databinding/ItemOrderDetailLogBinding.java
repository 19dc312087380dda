/*
 * Binds one order-detail log row, writing a single line built from a log's status and date into a
 * TextView inside a LinearLayout root. setLog, or a change callback from the registered log
 * object, sets bits in mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits and rebuilds the whole line when any bit is set. mDirtyFlags is read and written only while
 * synchronized on the binding.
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
import com.zenlano.mall.order.data.OrderDetails;

public class ItemOrderDetailLogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private OrderDetails.Log mLog;
    // Dirty bits: 1 log, 2 and 4 log fields, 8 everything
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public ItemOrderDetailLogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Two slots with no id-mapped views: 0 is the root and 1 is the text view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flags to the full-rebind bit 8, which lies inside mask 15, so the first pass writes
        // the line.
        invalidateAll();
    }

    public OrderDetails.Log getLog() {
        return this.mLog;
    }

    public void setLog(OrderDetails.Log Log) {
        // Registers the log in observed slot 0 so its field changes reach handleLogChange through
        // onFieldChange.
        updateRegistration(0, Log);
        this.mLog = Log;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 107:
                setLog((OrderDetails.Log) variable);
                return true;
            default:
                return false;
        }
    }

    public static ItemOrderDetailLogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout name is accepted; any other tag throws.
        if ("layout/item_order_detail_log_0".equals(view.getTag())) {
            return new ItemOrderDetailLogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleLogChange((OrderDetails.Log) object, fieldId);
            default:
                return false;
        }
    }

    private boolean handleLogChange(OrderDetails.Log Log, int fieldId) {
        // Field 0 means the whole log changed; 203 sets bit 2 and 43 sets bit 4; other ids return
        // false and leave the flags alone.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 43:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 203:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderDetails.Log log = this.mLog;
        String logText = null;
        String logDate = null;
        // Mask 15 covers bits 1, 2, 4 and 8, so any change rebuilds status and date together
        // rather than tracking them separately.
        if ((dirtyFlags & 15) != 0) {
            if (log != null) {
                logText = log.getStatus();
                logDate = log.getDate();
            }
            // The line is status, then the str_time resource text, then date; status A and date B
            // give A, the resource text, then B.
            logText = logText + this.mboundView1.getResources().getString(R.string.str_time);
            logText = logText + logDate;
        }
        if ((dirtyFlags & 15) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, logText);
        }
    }
}
