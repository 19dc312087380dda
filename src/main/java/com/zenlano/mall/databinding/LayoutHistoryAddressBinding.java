/*
 * Binds a history-address panel: the list's adapter comes from the presenter's observable adapter
 * field, and the other-address button gets a click listener. Two observable slots are used: slot 0
 * watches the presenter, slot 1 watches its adapter field and is re-registered on every pass that
 * reads it, so a new presenter or a new adapter value both lead to a rebind. Bits are 0x1
 * presenter, 0x2 adapter value, 0x4 otherClick, with 0x8 as the full-rebind bit; executeBindings
 * takes and clears them under the lock.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.DataBindingItemClickAdapter;
import com.base.widget.RecyclerViewWithScrollView;
import com.zenlano.mall.R;
import com.zenlano.mall.location.presenter.HistoryAddressPresenter;

public class LayoutHistoryAddressBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // textView2 and tvPoi have no bound expressions and are found by id into slots 3 and 4.
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.tv_poi, 4);
    }
    // views
    public final LinearLayout btnOtherAddress;
    private final LinearLayout rootLayout;
    public final RecyclerViewWithScrollView recyclerViewLocationHistory;
    public final TextView textView2;
    public final TextView tvPoi;
    // variables
    private View.OnClickListener otherClick;
    private HistoryAddressPresenter presenter;

    public LayoutHistoryAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the presenter, 1 for presenter.adapter.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnOtherAddress = (LinearLayout) bindings[2];
        this.btnOtherAddress.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerViewLocationHistory = (RecyclerViewWithScrollView) bindings[1];
        this.recyclerViewLocationHistory.setTag(null);
        this.textView2 = (TextView) bindings[3];
        this.tvPoi = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks 0xb and 0xc, so it refreshes the listener and the
                // adapter.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 159 maps to setOtherClick and 170 to setPresenter; any other id returns false.
            if (159 == variableId) {
                setOtherClick((View.OnClickListener) variable);
            }
            else if (170 == variableId) {
                setPresenter((HistoryAddressPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setOtherClick(View.OnClickListener otherClick) {
        this.otherClick = otherClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    public View.OnClickListener getOtherClick() {
        return otherClick;
    }
    public void setPresenter(HistoryAddressPresenter presenter) {
        // Moves slot-0 observation to the new presenter, or drops it for null.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public HistoryAddressPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChange((HistoryAddressPresenter) object, fieldId);
            case 1 :
                // Slot 1 holds whatever ObservableField executeBindings last registered from the
                // current presenter.
                return onAdapterFieldChange((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChange(HistoryAddressPresenter presenter, int fieldId) {
        switch (fieldId) {
            // A whole-presenter change sets 0x1, which makes the next pass re-read
            // presenter.adapter and re-register slot 1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAdapterFieldChange(ObservableField<DataBindingItemClickAdapter> AdapterField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A new value in the adapter field sets 0x2, so the next pass calls get()
                        // again and hands the result to the list.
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
        // Declared outside the read block so the apply step can use it; both use mask 0xb, so its
        // null default is never applied stale.
        com.base.databinding.DataBindingItemClickAdapter adapterValue = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener otherClick = this.otherClick;
        com.zenlano.mall.location.presenter.HistoryAddressPresenter presenter = this.presenter;

        // 0xb is 0x1|0x2|0x8: a new presenter, a new adapter value or a full rebind.
        if ((dirtyFlags & 0xbL) != 0) {


                // read presenter.adapter

                android.databinding.ObservableField<DataBindingItemClickAdapter> PresenterAdapter = null;
                if (presenter != null) {
            PresenterAdapter = presenter.adapter;
        }
        // Re-registering here keeps slot 1 on the current presenter's field; with a null presenter
        // null is registered in slot 1.
        updateRegistration(1, PresenterAdapter);


                // read presenter.adapter.get()
                adapterValue = PresenterAdapter != null ? PresenterAdapter.get() : null;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc: only a new listener or a full rebind replaces it.
            this.btnOtherAddress.setOnClickListener(otherClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.recyclerViewLocationHistory.setAdapter(adapterValue);
        }
    }

    public static LayoutHistoryAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException reports the
        // tag found.
        if (!"layout/layout_history_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHistoryAddressBinding(bindingComponent, view);
    }

    // dirty flag values
    private long mDirtyFlags = 0xffffffffffffffffL;
}
