/*
 * Binds a store list row to a Store, a StorePresenter and a click listener. It observes the Store,
 * the presenter and the presenter's expanded flag through three observer slots. Setters and
 * observer callbacks set bits in mDirtyFlags, and executeBindings applies only the matching
 * updates. An arrow image's rotation follows the expanded flag. The inner RelativeLayout gets the
 * listener, and both layouts hold the Store as their tag.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenlano.mall.store.data.Store;
import com.zenlano.mall.store.presenter.StorePresenter;

public class ItemStoreListBeyondBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout btnNearbyOut;
    public final ImageView imageView5;
    private final RelativeLayout rootLayout;
    /**
     * Pending-work bits: 0x1 Store, 0x2 presenter, 0x4 expanded value, 0x8 listener, 0x10 full
     * refresh.
     */
    private long mDirtyFlags = -1L;
    private Store mStore;
    private StorePresenter mPresenter;
    private View.OnClickListener mOnClick;

    public ItemStoreListBeyondBinding(DataBindingComponent bindingComponent, View root) {
        // Three observer slots: 0 Store, 1 StorePresenter, 2 that presenter's expanded
        // ObservableBoolean.
        super(bindingComponent, root, 3);
        // Three tagged views are collected; their indexes must match the layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnNearbyOut = (android.widget.LinearLayout) bindings[0];
        this.btnNearbyOut.setTag(null);
        this.imageView5 = (android.widget.ImageView) bindings[2];
        this.imageView5.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is needed, because every mask tested in executeBindings contains it.
            mDirtyFlags = 0x10L;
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
        // Ids 207, 170 and 129 map to the three setters; any other id returns false.
        switch (variableId) {
            case 207:
                setStore((Store) variable);
                return true;
            case 170:
                setPresenter((StorePresenter) variable);
                return true;
            case 129:
                setOnClick((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setStore(Store store) {
        // The Store sits in slot 0. onChangeStore reacts only to field id 0, so changes to single
        // Store properties do not rebind.
        updateRegistration(0, store);
        this.mStore = store;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    public Store getStore() {
        return mStore;
    }

    public void setPresenter(StorePresenter presenter) {
        // The presenter sits in slot 1. Its expanded flag is registered separately, in
        // executeBindings, on each pass.
        updateRegistration(1, presenter);
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public StorePresenter getPresenter() {
        return mPresenter;
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            // Only the listener bit is set, so the next pass just resets the row's click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStore((Store) object, fieldId);
            case 1:
                return onChangePresenter((StorePresenter) object, fieldId);
            case 2:
                return onChangePresenterExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStore(Store store, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangePresenter(StorePresenter presenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangePresenterExpanded(ObservableBoolean PresenterExpanded, int fieldId) {
        switch (fieldId) {
            // A flipped expanded value sets 0x4, which reruns only the rotation.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        com.zenlano.mall.store.data.Store store = mStore;
        com.zenlano.mall.store.presenter.StorePresenter presenter = mPresenter;
        android.view.View.OnClickListener onClick = mOnClick;
        ObservableBoolean presenterExpanded = null;
        boolean presenterExpandedGet = false;
        int imageRotation = 0;

        // 0x16 covers a full refresh, a new presenter or a changed flag. A missing presenter or
        // flag reads as not expanded, giving rotation 0.
        if ((dirtyFlags & 0x16) != 0) {

                // read (presenter != null) ? presenter.expanded
                presenterExpanded = (presenter != null) ? presenter.expanded : null;
                // Pointing slot 2 at the current presenter's flag on each pass means a swapped-out
                // presenter no longer drives this arrow.
                updateRegistration(2, presenterExpanded);

                // read presenter.expanded.get()
                presenterExpandedGet = (presenterExpanded != null) ? presenterExpanded.get() : false;
            if((dirtyFlags & 0x16) != 0) {
                if(presenterExpandedGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // arrow is turned by 180 degrees while expanded
                imageRotation = presenterExpandedGet ? 180 : 0;
        }

        if ((dirtyFlags & 0x16) != 0) {

            // View.setRotation exists only from API 11, so older builds leave the arrow unrotated.
            if(getBuildSdkInt() >= 11) {
                this.imageView5.setRotation(imageRotation);
            }
        }
        // 0x18 means a new listener or a full refresh. btnNearbyOut gets no listener here, only a
        // tag.
        if ((dirtyFlags & 0x18) != 0) {

            this.rootLayout.setOnClickListener(onClick);
        }
        // Store tags are rewritten only when the Store is set or on a full refresh.
        if ((dirtyFlags & 0x11) != 0) {

            this.btnNearbyOut.setTag(store);
            this.rootLayout.setTag(store);
        }
    }
    /**
     * Binding is refused with an exception unless the root carries this layout's tag.
     */
    public static ItemStoreListBeyondBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_store_list_beyond_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoreListBeyondBinding(bindingComponent, view);
    }
}
