/*
 * Binds the post-delivery section of the order confirmation layout to an OrderConfirmPresenter.
 * The presenter's observable address and delivery-time fields fill an included address item and a
 * hint TextView, and its click listeners go onto the add, address and choose rows. Setters and
 * observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and writes just the views whose bits are set. The included
 * ItemAddressBinding is invalidated, queried and flushed together with this binding.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.mall.R;
import com.zenlano.mall.order.presenter.OrderConfirmPresenter;
import com.zenlano.mall.user.data.Address;

public class LayoutOrderConfirmPostBinding extends ViewDataBinding {
    /**
     * Six binding slots; slot 5 holds the item_address binding included inside slot 1
     * (boxAddress).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"item_address"}, new int[]{5}, new int[]{R.layout.item_address});
        // No views are located by plain id, so every slot is filled from binding tags or the
        // include.
        sViewsWithIds = null;
    }

    private final ItemAddressBinding itemAddress;
    public final TextView btnAddAddress;
    private final LinearLayout boxTop;
    private final LinearLayout boxAddress;
    private final LinearLayout btnChooseAddress;
    private final TextView tvAddressHint;
    private OrderConfirmPresenter presenter;
    public LayoutOrderConfirmPostBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 makes the base class track local observed fields 0 to 3, the ids passed to
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAddAddress = (TextView) bindings[2];
        // Binding tags are cleared once the views are mapped; the root instead gets this binding
        // as its tag through setRootTag below.
        this.btnAddAddress.setTag(null);
        this.boxTop = (LinearLayout) bindings[0];
        this.boxTop.setTag(null);
        this.boxAddress = (LinearLayout) bindings[1];
        this.boxAddress.setTag(null);
        this.itemAddress = (ItemAddressBinding) bindings[5];
        this.btnChooseAddress = (LinearLayout) bindings[3];
        this.btnChooseAddress.setTag(null);
        this.tvAddressHint = (TextView) bindings[4];
        this.tvAddressHint.setTag(null);
        setRootTag(root);
        // Starts with a full invalidate so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment, not OR: bit 0x10 alone matches every mask in executeBindings (0x1d,
                // 0x1a, 0x18), so each view is rewritten.
                mDirtyFlags = 0x10L;
        }
        // The included item keeps its own dirty flags, so it must be invalidated separately to be
        // fully rewritten.
        itemAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included item counts as pending here, because executeBindings
        // flushes it.
        if (itemAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 170 (the presenter) is accepted; any other id returns false and
            // stores nothing.
            switch(variableId) {
            case 170 :
                setPresenter((com.zenlano.mall.order.presenter.OrderConfirmPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }
    public void setPresenter(OrderConfirmPresenter presenter) {
        // Registers the presenter as local field 3 so its own change notifications reach
        // onPresenterChange.
        updateRegistration(3, presenter);
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public OrderConfirmPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 the address ObservableField, 1
        // the deliverTime field, 2 the Address read from it, 3 the presenter.
        switch (localFieldId) {
            case 0 :
                return onAddressFieldChange((android.databinding.ObservableField<Address>) object, fieldId);
            case 1 :
                return onTipFieldChange((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onAddressChange((Address) object, fieldId);
            case 3 :
                return onPresenterChange((OrderConfirmPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0; a notification for any other property id
     * returns false and leaves the flags as they were.
     */
    private boolean onAddressFieldChange(android.databinding.ObservableField<Address> AddressField, int fieldId) {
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
    private boolean onTipFieldChange(android.databinding.ObservableField<String> TipField, int fieldId) {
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
    private boolean onAddressChange(Address Address, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPresenterChange(OrderConfirmPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The flags are read and zeroed under the lock, so a change that arrives while views
            // are being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<com.zenlano.mall.user.data.Address> presenterAddress = null;
        boolean addressNotNull = false;
        boolean addressNull = false;
        com.zenlano.mall.order.presenter.OrderConfirmPresenter presenter = this.presenter;
        android.view.View.OnClickListener presenterAddressClickListener;
        android.view.View.OnClickListener presenterServicePointClickListener;
        com.zenlano.mall.user.data.Address addressGet;
        java.lang.String presenterDeliverTimeGet;

        // 0x1f covers all five bits. Example: setPresenter sets 0x8, which hits 0x1d, 0x1a and
        // 0x18, so address, delivery time and listeners are all re-read; a deliverTime change
        // alone sets 0x2, which passes only 0x1a, so only tvAddressHint is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0) {
                if (presenter != null) {
                    presenterAddress = presenter.address;
                }
                // Re-registering each pass keeps field 0 on whichever ObservableField the
                // presenter currently holds, so a later set() on it sets 0x1.
                updateRegistration(0, presenterAddress);
                if (presenterAddress != null) {
                    addressGet = presenterAddress.get();
                } else {
                    addressGet = null;
                }
                // The Address value itself is observed as field 2, so a change inside it sets 0x4
                // without the ObservableField being set again.
                updateRegistration(2, addressGet);
                // With a null presenter or field the address is null, so addressNull is true and
                // the add button shows.
                addressNotNull = (addressGet) != (null);
                addressNull = (addressGet) == (null);
            } else {
                addressGet = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                android.databinding.ObservableField<String> presenterDeliverTime;
                if (presenter != null) {
                    presenterDeliverTime = presenter.deliverTime;
                } else {
                    presenterDeliverTime = null;
                }
                updateRegistration(1, presenterDeliverTime);
                if (presenterDeliverTime != null) {
                    presenterDeliverTimeGet = presenterDeliverTime.get();
                } else {
                    presenterDeliverTimeGet = null;
                }
            } else {
                presenterDeliverTimeGet = null;
            }
            // Listeners depend only on the presenter reference, so they are re-read on 0x8 or
            // 0x10; a null presenter leaves them null.
            if ((dirtyFlags & 0x18L) != 0 && presenter != null) {
                presenterAddressClickListener = presenter.addressClickListener;
                // The delivery-time row opens the time picker (OrderConfirmPostFragment.onStoreNavigate).
                presenterServicePointClickListener = presenter.storeNavigateClickListener;
            } else {
                presenterServicePointClickListener = null;
                presenterAddressClickListener = null;
            }
        } else {
            presenterServicePointClickListener = null;
            addressNull = false;
            addressNotNull = false;
            presenterDeliverTimeGet = null;
            presenterAddressClickListener = null;
            addressGet = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The same address listener serves the add button and the included address item.
            this.btnAddAddress.setOnClickListener(presenterAddressClickListener);
            this.itemAddress.setOnClick(presenterAddressClickListener);
            this.btnChooseAddress.setOnClickListener(presenterServicePointClickListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Exactly one of the two shows: the add button when there is no address, the address
            // group when there is.
            com.base.databinding.BindingAdapter.bindVisibleOrGone(this.btnAddAddress, addressNull);
            com.base.databinding.BindingAdapter.bindGroupVisibleOrGone(this.boxAddress, addressNotNull);
            this.itemAddress.setAddress(addressGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressHint, presenterDeliverTimeGet);
        }
        // Runs every pass so the included item's address and listener are applied in the same pass
        // as this layout's views.
        this.itemAddress.executePendingBindings();
    }

    public static LayoutOrderConfirmPostBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/layout_order_confirm_post_0; any other view fails at
        // once with a RuntimeException.
        if (!"layout/layout_order_confirm_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderConfirmPostBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.address
        flag 1 (0x2L): presenter.deliverTime
        flag 2 (0x4L): presenter.address.get()
        flag 3 (0x8L): presenter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
