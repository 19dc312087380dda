/*
 * Binds the adapter held by a StorePresenter onto the store list's UltimateRecyclerView.
 * Observation is chained: slot 1 watches the presenter and slot 0 watches its adapterObservable
 * field. A change in either slot sets a dirty bit, and executeBindings then rereads the field and
 * passes its current adapter to BindingAdapter.bindAdapter. Bit 0x4 is the full-rebind bit set by
 * invalidateAll.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.base.databinding.BindingAdapter;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.mall.store.adapter.StoreListAdapter;
import com.zenlano.mall.store.presenter.StorePresenter;

public class FragmentStoreListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final LinearLayout layoutRoot;
  public final UltimateRecyclerView recyclerViewStoreList;
  // variables
  private StorePresenter presenter;
  // each bit marks a variable or observed property that needs rebinding
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentStoreListBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 is the number of observable slots: 0 for the adapterObservable field and 1 for the
    // presenter.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.recyclerViewStoreList = (UltimateRecyclerView) bindings[1];
    this.recyclerViewStoreList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so pending bits are replaced by the full-rebind bit, which
        // is covered by the 0x7 mask.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      case 170 :
        setPresenter((StorePresenter) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(StorePresenter presenter) {
    // This moves observation from the old presenter to the new one before the field is stored.
    updateRegistration(1, presenter);
    this.presenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }
  public StorePresenter getPresenter() {
    return this.presenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // The cast is unchecked; slot 0 is only ever registered with the presenter's
            // adapterObservable.
            return adapterFieldChanged((ObservableField<StoreListAdapter>) object, fieldId);
        case 1 :
            return presenterFieldChanged((StorePresenter) object, fieldId);
    }
    return false;
  }
  private boolean adapterFieldChanged(ObservableField<StoreListAdapter> adapterObservableField, int fieldId) {
      switch (fieldId) {
        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean presenterFieldChanged(StorePresenter Presenter, int fieldId) {
      switch (fieldId) {
        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StoreListAdapter recyclerViewStoreListAndroidAdapterAdapter = null;
    StoreListAdapter adapterObservableAdapter = null;
    StorePresenter presenter = this.presenter;
    ObservableField<StoreListAdapter> adapterObservable = null;

    // Mask 0x7 covers all three bits, so a change to the presenter, its field, or a full rebind
    // reruns the whole chain. A null presenter or a null field leaves the adapter null, and that
    // null is still passed to bindAdapter.
    if ((dirtyFlags & 0x7L) != 0) {



                if (presenter != null) {
                    // read presenter.adapterObservable
                    adapterObservable = presenter.adapterObservable;
                }
                // The registration is redone on every pass so slot 0 follows whichever
                // ObservableField the current presenter holds.
                updateRegistration(0, adapterObservable);


                if (adapterObservable != null) {
                    // read presenter.adapterObservable.get()
                    adapterObservableAdapter = adapterObservable.get();
                }
                recyclerViewStoreListAndroidAdapterAdapter = adapterObservableAdapter;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        BindingAdapter.bindAdapter(this.recyclerViewStoreList, recyclerViewStoreListAndroidAdapterAdapter);
    }
  }
  public static FragmentStoreListBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root's tag must name this layout, otherwise this throws instead of binding a different
    // layout.
    if (!"layout/fragment_store_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentStoreListBinding(bindingComponent, view);
  }
}
