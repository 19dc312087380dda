/*
 * Holds the views of the address-selection fragment layout, which has no bound variables. The
 * constructor looks up the root and the recycler view, and the recycler view is a public field for
 * the caller to configure. The flag handling only tracks whether the first pass has run.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.widget.UltimateRecyclerView;
import com.zenlano.mall.R;

public class FragmentAddressSelectBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final android.util.SparseIntArray sViewsWithIds;
    
    public final UltimateRecyclerView recyclerViewSelectAddress;
    private long mDirtyFlags = -1L;
    
    private final RelativeLayout rootLayout;
    
    public FragmentAddressSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The recycler view is found through sViewsWithIds at slot 1 and keeps its tag; only the
        // root is found by tag and has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerViewSelectAddress = (UltimateRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, and it stays set until the first
            // executeBindings.
            mDirtyFlags = 0x1L;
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
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // No view depends on a flag, so the pass only clears mDirtyFlags; after that,
        // hasPendingBindings reports false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_select_address, 1);
    }
    
    /**
     * Rejects a root whose tag does not name this layout with a RuntimeException.
     */
    public static FragmentAddressSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_address_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddressSelectBinding(bindingComponent, view);
    }
}
