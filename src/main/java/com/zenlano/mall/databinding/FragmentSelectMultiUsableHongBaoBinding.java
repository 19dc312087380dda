/*
 * Holds the root layout and the RecyclerView of the multi-select usable-HongBao layout; it has no
 * variables or observable sources, so setVariable and onFieldChange always return false and
 * nothing is bound in code.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlano.mall.R;

public class FragmentSelectMultiUsableHongBaoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The RecyclerView carries no binding tag and is found by id into slot 1; slot 0 is the tagged
     * root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recyclerView_hongbao, 1);
    }

    private final LinearLayout rootLayout;
    public final RecyclerView recyclerViewHongbao;
    private long dirtyFlags = -1;

    public FragmentSelectMultiUsableHongBaoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, matching an onFieldChange that never reports a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerViewHongbao = (RecyclerView) bindings[1];
        setRootTag(root);
        // initialize
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a full invalidation; executeBindings has no views to update and only
            // clears it, after which hasPendingBindings returns false again.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentSelectMultiUsableHongBaoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals the expected layout string is accepted; any other view
        // throws a RuntimeException.
        if (!"layout/fragment_select_multi_usable_hong_bao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectMultiUsableHongBaoBinding(bindingComponent, view);
    }
}
