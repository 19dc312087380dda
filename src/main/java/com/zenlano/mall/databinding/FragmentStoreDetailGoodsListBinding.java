/*
 * Keeps the store goods list's recycler view in step with the presenter's adapter. Setting the
 * presenter, a catch-all change on the presenter, or a new value in its adapterObservable each
 * raise one bit in mDirtyFlags and ask for a rebind. executeBindings then takes and clears the
 * bits under the lock and re-reads presenter.adapterObservable. It moves the observation in slot 0
 * to that field and hands the field's current adapter, or null, to BindingAdapter.bindAdapter.
 * Both observable slots follow the current values, so a replaced presenter or field stops
 * reporting.
 */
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
 * Binds the store goods list page: presenter.adapterObservable is set on the list view, which is
 * found by id.
 */
public class FragmentStoreDetailGoodsListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view needs an id lookup; mapBindings puts it at index 1 and the root
        // at index 0.
        sViewsWithIds.put(R.id.recyclerView_store_detail_list, 1);
    }
    // views
    private final FrameLayout mboundView0;
    public final UltimateRecyclerView recyclerViewStoreDetailList;
    // variables
    private StoreDetailGoodsListPresenter mPresenter;
    /**
     * Bits: 0x1 presenter.adapterObservable, 0x2 presenter, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentStoreDetailGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots: adapterObservable in slot 0 and the presenter in slot 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewStoreDetailList = (UltimateRecyclerView) bindings[1];
        setRootTag(root);
        // The constructor starts with the full-rebind bit, so the first pass calls bindAdapter
        // even before a presenter is set, then with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, since executeBindings treats any bit of 0x7 the same
            // way.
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
        // Any other id returns false without a cast and leaves the binding unchanged.
        if (170 == variableId) {
            setPresenter((StoreDetailGoodsListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(StoreDetailGoodsListPresenter Presenter) {
        // This runs before the field write and moves slot 1 from the old presenter to the new one,
        // or to none when it is null.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public StoreDetailGoodsListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the adapter field and 1 is the
        // presenter.
        switch (localFieldId) {
            case 0:
                return onChangePresenterAdapterObservable((ObservableField) object, fieldId);
            case 1:
                return onChangePresenter((StoreDetailGoodsListPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterAdapterObservable(ObservableField PresenterAdapterObservable, int fieldId) {
        // Only the catch-all change id 0 counts; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenter(StoreDetailGoodsListPresenter Presenter, int fieldId) {
        // A catch-all change on the presenter marks 0x2, so the next pass re-reads
        // adapterObservable in case the presenter swapped it.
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
        // Flags are copied and cleared together, so a change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<DataBindingItemClickAdapter> presenterAdapterObservable = null;
        DataBindingItemClickAdapter presenterAdapterObservableGet = null;
        StoreDetailGoodsListPresenter presenter = mPresenter;

        // Every bit in use leads here. For example, setPresenter after the first pass leaves the
        // flags at 0x2, and 0x2 & 0x7 = 0x2, so the adapter is bound again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (presenter != null) {
                // read presenter.adapterObservable
                presenterAdapterObservable = presenter.adapterObservable;
            }
            // This is called even with null, so slot 0 drops the old presenter's field when the
            // presenter is cleared or replaced.
            updateRegistration(0, presenterAdapterObservable);
            if (presenterAdapterObservable != null) {
                presenterAdapterObservableGet = presenterAdapterObservable.get();
            }
            BindingAdapter.bindAdapter(this.recyclerViewStoreDetailList, presenterAdapterObservableGet);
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
        flag 0 (0x1L): presenter.adapterObservable
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
