/*
 * Binds a layout of a LinearLayout root and a FrameLayout with the id fragment_store_detail_goods,
 * and exposes that FrameLayout to callers. It has no variables, so setVariable and onFieldChange
 * turn every request down, and executeBindings only clears the dirty flag. bind checks the view's
 * tag before the constructor maps the two views.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenlano.mall.R;

/**
 * Binds the store goods page: the category column (a static fragment) beside the FrameLayout with
 * id fragment_store_detail_goods that holds the goods list fragment. It has no variables.
 */
public class FragmentStoreDetailGoodsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The FrameLayout lands at index 1 of the array mapBindings fills. Index 0 is the root,
        // which makes the two views that the constructor passes to mapBindings.
        sViewsWithIds.put(R.id.fragment_store_detail_goods, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final FrameLayout fragmentStoreDetailGoods;
    /**
     * Starting at -1L marks every bit dirty. invalidateAll narrows this to 0x1, hasPendingBindings
     * counts any non-zero value as pending, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentStoreDetailGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fragmentStoreDetailGoods = (FrameLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // There are no variables to set, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. No view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentStoreDetailGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the tag of this layout's first variant passes. Any other view
        // throws a RuntimeException before a binding is built.
        if (!"layout/fragment_store_detail_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStoreDetailGoodsBinding(bindingComponent, view);
    }
}
