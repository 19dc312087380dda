/*
 * A data binding for a layout whose only mapped view is its LinearLayout root. It accepts no
 * variables and binds no expressions, so its only state is a dirty flag that invalidateAll sets
 * and executeBindings clears. bind rejects any view whose tag doesn't name this layout.
 */
package com.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ViewNetworkErrorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = null;
    private final LinearLayout rootLayout;

    public ViewNetworkErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 1 covers only the root, which lands at index 0. Its layout tag is cleared
        // before setRootTag attaches this binding to it.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The -1 initializer runs before the constructor body, and the body's invalidateAll call
     * replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so callers know no variable was taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The value is read and cleared under the monitor, so hasPendingBindings turns false once
        // this pass has run.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ViewNetworkErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_network_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNetworkErrorBinding(bindingComponent, view);
    }
}
