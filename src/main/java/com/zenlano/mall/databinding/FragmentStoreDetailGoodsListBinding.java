package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.base.databinding.BindingAdapter;
import com.base.databinding.DataBindingItemClickAdapter;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.mall.R;
import com.zenlano.mall.store.presenter.StoreDetailGoodsListPresenter;

/**
 * Binds the store goods list page. The list view is found by id and shows the presenter's
 * adapterObservable (goods or water tickets).
 */
public class FragmentStoreDetailGoodsListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_store_detail_list, 1);
    }
    // views
    private final FrameLayout mboundView0;
    public final UltimateRecyclerView recyclerViewStoreDetailList;
    // variables
    private StoreDetailGoodsListPresenter mPresenter;
    /**
     * Bits: 0x1 presenter, 0x2 full rebind, 0x4 presenter.adapterObservable.
     */
    private long mDirtyFlags = -1L;

    public FragmentStoreDetailGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewStoreDetailList = (UltimateRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (170 == variableId) {
            setPresenter((StoreDetailGoodsListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(StoreDetailGoodsListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public StoreDetailGoodsListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is presenter.adapterObservable: a new adapter rebinds the list.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<DataBindingItemClickAdapter> adapterField = mPresenter != null ? mPresenter.adapterObservable : null;
            updateRegistration(0, adapterField);
            BindingAdapter.bindAdapter(this.recyclerViewStoreDetailList, adapterField != null ? adapterField.get() : null);
        }
    }

    public static FragmentStoreDetailGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one without a tag, throws.
        if (!"layout/fragment_store_detail_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStoreDetailGoodsListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
        flag 2 (0x4L): presenter.adapterObservable
    flag mapping end*/
}
