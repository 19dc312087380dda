/*
 * Binds a two-button alert dialog layout. Callers supply click listeners for the left button, the
 * right button and the root area, plus a flag that shows or hides the title. Each setter records
 * its change as one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and writes only the changed values onto the views. Bit 0x10,
 * set by invalidateAll in the constructor, forces every view to be written on the first pass.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.mall.R;

public class DialogAlertBaseBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Maps the ids of layout_bottom, layout_custom and message to slots 5, 6 and 7 of the array
     * from mapBindings; the other views are located by their binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    
    public final TextView btnLeft;
    
    public final TextView btnRight;
    
    public final LinearLayout layoutBottom;
    
    public final LinearLayout layoutCustom;
    
    public final TextView message;
    
    public final TextView title;
    private View.OnClickListener onCancelListener;
    private View.OnClickListener onRightClickListener;
    private View.OnClickListener onLeftClickListener;
    private boolean titleVisible;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x10 and the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    
    private final RelativeLayout rootLayout;
    
    private final View divider;
    
    public DialogAlertBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the number of view slots; the views looked up by tag get setTag(null) below, while
        // those found through sViewsWithIds keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnLeft = (TextView) bindings[3];
        this.btnLeft.setTag(null);
        this.btnRight = (TextView) bindings[4];
        this.btnRight.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[5];
        this.layoutCustom = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.message = (TextView) bindings[7];
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x10 alone is enough because every mask tested in
        // executeBindings includes it.
        synchronized (this) {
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
        // Routes a variable id to its typed setter, and an id not handled here returns false. The
        // value is cast, so a wrong type fails with ClassCastException, and the title flag must be
        // a non-null Boolean because it is unboxed.
        switch (variableId) {
            case 127:
                setOnCancel((View.OnClickListener) variable);
                break;
            case 145:
                setOnRightClick((View.OnClickListener) variable);
                break;
            case 140:
                setOnLeftClick((View.OnClickListener) variable);
                break;
            case 215:
                setTitleVisible((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setOnCancel(View.OnClickListener onCancel) {
        this.onCancelListener = onCancel;
        synchronized (this) {
            // The flag update takes the lock that executeBindings holds while it reads and clears
            // mDirtyFlags, so a change made during a pass sets its bit again for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    
    public View.OnClickListener getOnCancel() {
        return onCancelListener;
    }
    
    public void setOnRightClick(View.OnClickListener onRightClick) {
        this.onRightClickListener = onRightClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    
    public View.OnClickListener getOnRightClick() {
        return onRightClickListener;
    }
    
    public void setOnLeftClick(View.OnClickListener onLeftClick) {
        this.onLeftClickListener = onLeftClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    
    public View.OnClickListener getOnLeftClick() {
        return onLeftClickListener;
    }
    
    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    
    public boolean getTitleVisible() {
        return titleVisible;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCancelListener = this.onCancelListener;
        android.view.View.OnClickListener onRightClickListener = this.onRightClickListener;
        android.view.View.OnClickListener onLeftClickListener = this.onLeftClickListener;
        boolean titleVisible = this.titleVisible;
        // Each mask is one setter's bit plus 0x10. After only setOnLeftClick, dirtyFlags is 0x4:
        // 0x4 & 0x14 is nonzero, so btnLeft is rewired, while 0x4 & 0x12 and 0x4 & 0x11 are zero
        // and the other listeners are left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            this.btnLeft.setOnClickListener(onLeftClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.btnRight.setOnClickListener(onRightClickListener);
        }
        // A click on the root area goes to the cancel listener; a null listener is passed on as it
        // is.
        if ((dirtyFlags & 0x11L) != 0) {
            this.rootLayout.setOnClickListener(onCancelListener);
        }
        // The divider and the title share one flag, so they are shown or hidden together.
        if ((dirtyFlags & 0x18L) != 0) {
            com.base.databinding.BindingAdapter.bindVisibleOrGone(this.divider, titleVisible);
            com.base.databinding.BindingAdapter.bindVisibleOrGone(this.title, titleVisible);
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.layout_custom, 6);
        sViewsWithIds.put(R.id.message, 7);
    }
    
    /**
     * Fails with RuntimeException unless the view carries the tag for this layout, so no binding
     * is built over another layout's views.
     */
    public static DialogAlertBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_alert_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAlertBaseBinding(bindingComponent, view);
    }
}
