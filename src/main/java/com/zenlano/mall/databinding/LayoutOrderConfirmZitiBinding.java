/*
 * Binds the pickup section of the order confirmation layout in both directions. The presenter's
 * contact, pickupTime and deliverName ObservableFields fill two EditTexts and a TextView, and
 * inverse-binding watchers write user edits back into those same fields. A separately set Address
 * feeds the included address item, while the presenter's click listeners go onto that item and the
 * time view. Setters and observer callbacks set bits in mDirtyFlags; executeBindings takes and
 * clears them, writes only the views whose bits are set, then flushes the included item.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.mall.R;
import com.zenlano.mall.order.presenter.OrderConfirmPresenter;
import com.zenlano.mall.user.data.Address;

public class LayoutOrderConfirmZitiBinding extends ViewDataBinding {
    /**
     * Nine slots: 0 to 4 are tagged views, 5 is the item_address binding included inside slot 1,
     * and 6 to 8 are views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"item_address"}, new int[]{5}, new int[]{R.layout.item_address});
        sViewsWithIds = new SparseIntArray();
        // These three views carry ids but no bindings, so the constructor maps them without
        // clearing any tag.
        sViewsWithIds.put(R.id.imageView41, 6);
        sViewsWithIds.put(R.id.box_ziti, 7);
        sViewsWithIds.put(R.id.btn_ziti_time, 8);
    }

    public final EditText etZtPeople;
    private final ItemAddressBinding itemAddress;
    public final LinearLayout boxZiti;
    public final LinearLayout btnZitiTime;
    public final EditText etZtPhone;
    public final ImageView imageView41;
    private final LinearLayout boxTop;
    private final LinearLayout boxAddress;
    public final TextView tvZitiTime;
    private Address address;
    private OrderConfirmPresenter presenter;
    public LayoutOrderConfirmZitiBinding(DataBindingComponent bindingComponent, View root) {
        // Five observed local fields, ids 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.boxZiti = (LinearLayout) bindings[7];
        this.btnZitiTime = (LinearLayout) bindings[8];
        this.etZtPeople = (EditText) bindings[2];
        this.etZtPeople.setTag(null);
        this.etZtPhone = (EditText) bindings[3];
        this.etZtPhone.setTag(null);
        this.imageView41 = (ImageView) bindings[6];
        this.boxTop = (LinearLayout) bindings[0];
        this.boxTop.setTag(null);
        this.boxAddress = (LinearLayout) bindings[1];
        this.boxAddress.setTag(null);
        this.itemAddress = (ItemAddressBinding) bindings[5];
        this.tvZitiTime = (TextView) bindings[4];
        this.tvZitiTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x40 alone is in every mask in executeBindings and is the only bit that
                // attaches the three text watchers. They are attached from the constructor's call
                // and again only on a later invalidateAll.
                mDirtyFlags = 0x40L;
        }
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
        if (itemAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 4 and 170 store values; 129 is reported as set although setOnClick discards it
            // and getOnClick always returns null.
            switch(variableId) {
            case 4 :
                setAddress((com.zenlano.mall.user.data.Address) variable);
                break;
            case 129 :
                // onClick is not used by this layout
                break;
            case 170 :
                setPresenter((com.zenlano.mall.order.presenter.OrderConfirmPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }
    public void setOnClick(android.view.View.OnClickListener onClick) {
    }
    public android.view.View.OnClickListener getOnClick() {
        return null;
    }
    public void setAddress(Address address) {
        // Unlike the presenter's fields, the address comes straight from this setter. Registering
        // it as local field 2 lets changes inside the Address set 0x4.
        updateRegistration(2, address);
        this.address = address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public Address getAddress() {
        return address;
    }
    public void setPresenter(OrderConfirmPresenter presenter) {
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
        // Field ids follow the registrations: 0 contact, 1 pickupTime, 2 address, 3 presenter, 4
        // deliverName.
        switch (localFieldId) {
            case 0 :
                return onPhoneFieldChange((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onTimeFieldChange((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onAddressChange((Address) object, fieldId);
            case 3 :
                return onPresenterChange((OrderConfirmPresenter) object, fieldId);
            case 4 :
                return onNameFieldChange((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0; any other property id returns false and leaves the
     * flags untouched.
     */
    private boolean onPhoneFieldChange(android.databinding.ObservableField<String> PhoneField, int fieldId) {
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
    private boolean onTimeFieldChange(android.databinding.ObservableField<String> TimeField, int fieldId) {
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
    private boolean onNameFieldChange(android.databinding.ObservableField<String> NameField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // The flags are taken and zeroed under the lock, so edits made during this pass queue
            // a new rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> presenterContact = null;
        android.view.View.OnClickListener presenterPickupAddressClickListener = null;
        com.zenlano.mall.user.data.Address address = this.address;
        java.lang.String presenterPickupTimeGet = null;
        java.lang.String presenterContactGet = null;
        com.zenlano.mall.order.presenter.OrderConfirmPresenter presenter = this.presenter;
        android.view.View.OnClickListener presenterStoreCallClickListener = null;
        java.lang.String presenterDeliverNameGet;

        // 0x5b gathers every presenter-derived bit (0x1, 0x2, 0x8, 0x10, 0x40). 0x4 is left out
        // because the address is read from this.address, not from the presenter. Example: a new
        // contact value sets 0x1, which passes only the 0x49 test below, so only etZtPhone is
        // rewritten.
        if ((dirtyFlags & 0x5bL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                if (presenter != null) {
                    presenterContact = presenter.contact;
                }
                // Re-registering each pass keeps field 0 attached to whichever contact field the
                // presenter currently holds.
                updateRegistration(0, presenterContact);
                if (presenterContact != null) {
                    presenterContactGet = presenterContact.get();
                }
            }
            // Both listeners depend only on the presenter reference, so they are read on 0x8 or
            // 0x40. With a null presenter they stay null and the views lose their listeners.
            if ((dirtyFlags & 0x48L) != 0 && presenter != null) {
                presenterPickupAddressClickListener = presenter.pickupAddressClickListener;
                presenterStoreCallClickListener = presenter.storeCallClickListener;
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                android.databinding.ObservableField<String> presenterPickupTime;
                if (presenter != null) {
                    presenterPickupTime = presenter.pickupTime;
                } else {
                    presenterPickupTime = null;
                }
                updateRegistration(1, presenterPickupTime);
                if (presenterPickupTime != null) {
                    presenterPickupTimeGet = presenterPickupTime.get();
                } else {
                    presenterPickupTimeGet = null;
                }
            } else {
                presenterPickupTimeGet = null;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                android.databinding.ObservableField<String> presenterDeliverName;
                if (presenter != null) {
                    presenterDeliverName = presenter.deliverName;
                } else {
                    presenterDeliverName = null;
                }
                updateRegistration(4, presenterDeliverName);
                if (presenterDeliverName != null) {
                    presenterDeliverNameGet = presenterDeliverName.get();
                } else {
                    presenterDeliverNameGet = null;
                }
            } else {
                presenterDeliverNameGet = null;
            }
        } else {
            presenterDeliverNameGet = null;
        }
        // Each view write has its own mask, so a null left by a skipped branch never reaches a
        // view.
        if ((dirtyFlags & 0x58L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etZtPeople, presenterDeliverNameGet);
        }
        // Watchers attach only on a full invalidate. A presenter swap doesn't re-attach them; they
        // read the presenter field at the moment of each edit instead.
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etZtPeople, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etZtPhone, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvZitiTime, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, timeWatcher);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etZtPhone, presenterContactGet);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Driven by 0x44, the address variable or a full invalidate; presenter changes leave
            // the address item alone.
            this.itemAddress.setAddress(address);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.itemAddress.setOnClick(presenterPickupAddressClickListener);
            this.tvZitiTime.setOnClickListener(presenterStoreCallClickListener);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvZitiTime, presenterPickupTimeGet);
        }
        // Flushes the included address item in this same pass.
        this.itemAddress.executePendingBindings();
    }

    public static LayoutOrderConfirmZitiBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/layout_order_confirm_ziti_0; any other view fails
        // with a RuntimeException.
        if (!"layout/layout_order_confirm_ziti_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderConfirmZitiBinding(bindingComponent, view);
    }

    // Inverse of presenter.deliverName.get()
    private android.databinding.InverseBindingListener nameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each change to etZtPeople's text. The text goes into
            // presenter.deliverName, whose set() sets 0x10 and sends the value back through
            // executeBindings to the same view.
            java.lang.String presenterDeliverNameGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etZtPeople);
            com.zenlano.mall.order.presenter.OrderConfirmPresenter presenter = LayoutOrderConfirmZitiBinding.this.presenter;
            // With no presenter or no deliverName field, the edit stays only in the view.
            if (presenter != null) {
                android.databinding.ObservableField<String> presenterDeliverName = presenter.deliverName;
                if (presenterDeliverName != null) {
                    presenterDeliverName.set(presenterDeliverNameGet);
                }
            }
        }
    };
    // Inverse of presenter.contact.get()
    private android.databinding.InverseBindingListener phoneWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip for etZtPhone and presenter.contact, through bit 0x1.
            java.lang.String presenterContactGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etZtPhone);
            com.zenlano.mall.order.presenter.OrderConfirmPresenter presenter = LayoutOrderConfirmZitiBinding.this.presenter;
            if (presenter != null) {
                android.databinding.ObservableField<String> presenterContact = presenter.contact;
                if (presenterContact != null) {
                    presenterContact.set(presenterContactGet);
                }
            }
        }
    };
    // Inverse of presenter.pickupTime.get()
    private android.databinding.InverseBindingListener timeWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies tvZitiTime's text into presenter.pickupTime, through bit 0x2. This fires
            // whenever the view's text changes, including when executeBindings sets it from code.
            java.lang.String presenterPickupTimeGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvZitiTime);
            com.zenlano.mall.order.presenter.OrderConfirmPresenter presenter = LayoutOrderConfirmZitiBinding.this.presenter;
            if (presenter != null) {
                android.databinding.ObservableField<String> presenterPickupTime = presenter.pickupTime;
                if (presenterPickupTime != null) {
                    presenterPickupTime.set(presenterPickupTimeGet);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.contact
        flag 1 (0x2L): presenter.pickupTime
        flag 2 (0x4L): address
        flag 3 (0x8L): presenter
        flag 4 (0x10L): presenter.deliverName
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
