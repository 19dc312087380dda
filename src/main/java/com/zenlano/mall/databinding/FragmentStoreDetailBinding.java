/*
 * Binds the store-detail layout, whose only bound view is its root LinearLayout; one observable
 * slot is reserved, and onFieldChange routes property changes on slot 0 to dirty bit 0x1.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlano.mall.store.presenter.StoreDetailPresenter;

public class FragmentStoreDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Both lookup tables are null because the root is the only bound view, and it is found by its
     * tag into slot 0.
     */
    private static final SparseIntArray viewIdMap = null;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public FragmentStoreDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, which onFieldChange treats as a StoreDetailPresenter.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and 0x1 a presenter property change; executeBindings
            // clears both without touching a view, after which hasPendingBindings returns false.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 170:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(StoreDetailPresenter Presenter) {

    }

    public StoreDetailPresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPresenterChange((StoreDetailPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onPresenterChange(StoreDetailPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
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

    public static FragmentStoreDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals the expected layout string is accepted; any other view
        // throws a RuntimeException.
        if (!"layout/fragment_store_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStoreDetailBinding(bindingComponent, view);
    }
}
