/*
 * Binds the my-water-tiki fragment layout, which holds only a root linear layout and a recycler
 * view, and exposes the recycler as ultimateMyWater. It has no variables or observables:
 * setVariable and onFieldChange accept nothing, and executeBindings only clears the dirty flags.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.base.widget.UltimateRecyclerView;
import com.zenlano.mall.R;

public class FragmentMyWaterTikiBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This puts the recycler, which has no binding tag, in slot 1 after the root in slot 0.
        sViewsWithIds.put(R.id.ultimate_my_water, 1);
    }

    public final UltimateRecyclerView ultimateMyWater;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public FragmentMyWaterTikiBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ultimateMyWater = (UltimateRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMyWaterTikiBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects views that were not inflated from this layout.
        if (!"layout/fragment_my_water_tiki_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyWaterTikiBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing to bind selectively.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                // No variable ids are known, so every call returns false.
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags here is all the pass does, so hasPendingBindings returns false
        // afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
