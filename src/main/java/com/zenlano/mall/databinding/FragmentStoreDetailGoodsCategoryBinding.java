/*
 * Data binding for the store category list: it holds one StoreDetailCategoryPresenter variable,
 * observes both that presenter and its adapterField, and hands the field's current adapter to the
 * RecyclerView through BindingAdapter.bindAdapter. setPresenter and the change callbacks set bits
 * in mDirtyFlags and request a rebind; executeBindings takes the bits, re-registers adapterField
 * and rebinds the adapter. Any set bit leads to the same full update, since only one view is
 * bound.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.base.databinding.DataBindingItemClickAdapter;
import com.zenlano.mall.store.presenter.StoreDetailCategoryPresenter;

/**
 * Binds the store category list: presenter.adapterField is set on the RecyclerView mboundView1.
 */
public class FragmentStoreDetailGoodsCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mboundView0;
    private final RecyclerView mboundView1;
    // variables
    private StoreDetailCategoryPresenter mPresenter;
    /**
     * Bits: 0x1 presenter.adapterField, 0x2 presenter, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentStoreDetailGoodsCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots: adapterField in slot 0 and the presenter in slot 1.
        super(bindingComponent, root, 2);
        // Two tagged views: index 0 is the FrameLayout root and index 1 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is within the 0x7 mask, so the first pass binds the adapter even if no presenter
            // is ever set; it then binds null.
            mDirtyFlags = 0x4L;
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
        // 170 is the id setPresenter also passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (170 == variableId) {
            setPresenter((StoreDetailCategoryPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(StoreDetailCategoryPresenter Presenter) {
        // Unlike ActivityLocationCurrentItemBinding, the presenter itself is observed in slot 1,
        // so a whole-object change on it marks the list dirty; registering a new presenter drops
        // the old one.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public StoreDetailCategoryPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenterAdapterField((ObservableField) object, fieldId);
            case 1:
                return onChangePresenter((StoreDetailCategoryPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterAdapterField(ObservableField PresenterAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenter(StoreDetailCategoryPresenter Presenter, int fieldId) {
        // Only notifications with field id 0 count; a change reported for a single property of the
        // presenter, with its own id, is ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during this pass leaves bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        ObservableField<DataBindingItemClickAdapter<com.zenlano.mall.store.data.StoreDetail.Category>> presenterAdapterField = null;
        DataBindingItemClickAdapter<com.zenlano.mall.store.data.StoreDetail.Category> presenterAdapterFieldGet = null;
        StoreDetailCategoryPresenter presenter = mPresenter;

        if ((dirtyFlags & 0x7L) != 0) {
            if (presenter != null) {
                // read presenter.adapterField
                presenterAdapterField = presenter.adapterField;
            }
            // Slot 0 follows whatever adapterField the presenter holds now; for example a new
            // presenter sets 0x2, the field is read from it, and the old presenter's field stops
            // triggering rebinds.
            updateRegistration(0, presenterAdapterField);
            if (presenterAdapterField != null) {
                presenterAdapterFieldGet = presenterAdapterField.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for the same bits as the read above, so the RecyclerView always gets the value
            // just read, null included.
            com.base.databinding.BindingAdapter.bindAdapter(this.mboundView1, presenterAdapterFieldGet);
        }
    }

    public static FragmentStoreDetailGoodsCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one without a tag, throws.
        if (!"layout/fragment_store_detail_goods_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStoreDetailGoodsCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter.adapterField
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
