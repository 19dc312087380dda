/*
 * Binds a date-pick panel: three click listeners go onto the quick-send text and the cancel and
 * confirm buttons, and the quick-send text's visibility follows the inverse of isZiti. Nothing is
 * observed, so views change only through the four setters, each setting one bit: 0x1 cancel, 0x2
 * confirm, 0x4 isZiti, 0x8 quick send, with 0x10 as the full-rebind bit. executeBindings takes and
 * clears the flags under the lock and applies only the parts whose masks match.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.mall.R;
import com.wx.wheelview.widget.WheelView;

public class LayoutDatePickBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container and both wheels have no bound expressions; they are found by id into slots
        // 4 to 6 and left public for callers to drive.
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.wheelView_day, 5);
        sViewsWithIds.put(R.id.wheelView_hour, 6);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView textViewQuickSend;
    private final Button buttonCancel;
    private final Button buttonConfirm;
    public final LinearLayout view;
    public final WheelView wheelViewDay;
    public final WheelView wheelViewHour;
    // variables
    private View.OnClickListener onCancel;
    private View.OnClickListener onConfirm;
    private boolean isZiti;
    private View.OnClickListener onSendQuickClick;

    public LayoutDatePickBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because no variable here is observable.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewQuickSend = (TextView) bindings[1];
        this.textViewQuickSend.setTag(null);
        this.buttonCancel = (Button) bindings[2];
        this.buttonCancel.setTag(null);
        this.buttonConfirm = (Button) bindings[3];
        this.buttonConfirm.setTag(null);
        this.view = (LinearLayout) bindings[4];
        this.wheelViewDay = (WheelView) bindings[5];
        this.wheelViewHour = (WheelView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so it alone forces a full pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 127, 130, 92 and 146 map to the four setters; an unknown id returns false and
            // the value is ignored.
            if (127 == variableId) {
                setOnCancel((View.OnClickListener) variable);
            }
            else if (130 == variableId) {
                setOnConfirm((View.OnClickListener) variable);
            }
            else if (92 == variableId) {
                // The Boolean is unboxed for setIsZiti, so a null value throws
                // NullPointerException.
                setIsZiti((Boolean) variable);
            }
            else if (146 == variableId) {
                setOnSendQuickClick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setOnCancel(View.OnClickListener onCancel) {
        this.onCancel = onCancel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public View.OnClickListener getOnCancel() {
        return onCancel;
    }
    public void setOnConfirm(View.OnClickListener onConfirm) {
        this.onConfirm = onConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    public View.OnClickListener getOnConfirm() {
        return onConfirm;
    }
    public void setIsZiti(boolean isZiti) {
        this.isZiti = isZiti;
        synchronized(this) {
            // 0x4 feeds only mask 0x14, which recomputes and reapplies the quick-send visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public boolean getIsZiti() {
        return isZiti;
    }
    public void setOnSendQuickClick(View.OnClickListener onSendQuickClick) {
        this.onSendQuickClick = onSendQuickClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public View.OnClickListener getOnSendQuickClick() {
        return onSendQuickClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter called mid-pass set a new bit and trigger
            // another rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onCancel = this.onCancel;
        android.view.View.OnClickListener onConfirm = this.onConfirm;
        boolean isZitiInvZiti = false;
        boolean isZiti = this.isZiti;
        android.view.View.OnClickListener onSendQuickClick = this.onSendQuickClick;

        if ((dirtyFlags & 0x14L) != 0) {

                // The helper gets the inverse: isZiti true passes false, isZiti false passes true.
                isZitiInvZiti = !isZiti;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18: only a new quick-send listener or a full rebind replaces it.
            this.textViewQuickSend.setOnClickListener(onSendQuickClick);
        }
        // Same mask as the computation above, so the default false of isZitiInvZiti is never
        // applied.
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapter.bindVisibleOrGone(this.textViewQuickSend, isZitiInvZiti);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.buttonCancel.setOnClickListener(onCancel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.buttonConfirm.setOnClickListener(onConfirm);
        }
    }

    public static LayoutDatePickBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException reports the
        // tag found.
        if (!"layout/layout_date_pick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDatePickBinding(bindingComponent, view);
    }

    // dirty flag values
    private long mDirtyFlags = 0xffffffffffffffffL;
}
