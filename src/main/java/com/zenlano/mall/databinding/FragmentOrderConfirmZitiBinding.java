/*
 * Binds an OrderConfirmPresenter to a RelativeLayout root that includes three sub-layouts, each
 * with its own binding. The presenter's observable buyCar, storeDetail and address fields, and the
 * objects they hold, are watched through seven listener slots. Each change handler sets one bit in
 * mDirtyFlags and the binding schedules a rebind. executeBindings takes and clears those bits,
 * re-reads only the values whose masks match, and moves listeners onto whatever the fields now
 * hold. It then pushes the results into the included bindings and has each of them run its own
 * pending bindings; invalidateAll sets a bit that every mask contains, forcing a full pass.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenlano.mall.BuyCar;
import com.zenlano.mall.order.presenter.OrderConfirmPresenter;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.user.data.Address;

public class FragmentOrderConfirmZitiBinding extends ViewDataBinding {
    /**
     * Filled in the static block; tells mapBindings which include tags map to which binding
     * indices, so entries 2, 3 and 4 come back as child binding objects rather than plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view in this layout is reached by id alone; every view used comes from a
     * bound index.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final RelativeLayout mboundView0;
    /**
     * Included bottom layout at binding index 4 inside the root view; it receives only the
     * presenter.
     */
    private final LayoutOrderConfirmCommonBottomBinding mboundView4;
    private final LinearLayout mboundView1;
    // variables
    private OrderConfirmPresenter mOrderConfirmPresenter;
    /**
     * Included layout at index 2 inside mboundView1; it receives the presenter, the service point
     * click listener and the current address.
     */
    private final com.zenlano.mall.databinding.LayoutOrderConfirmZitiBinding mboundView2;
    /**
     * Included layout at index 3; it receives the presenter, the BuyCar, the store detail and the
     * fixed ziti flag.
     */
    private final LayoutOrderConfirmCommonBinding mboundView3;
    // Dirty Flag

    private long mDirtyFlags = -1L;

    public FragmentOrderConfirmZitiBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of observable listener slots, which updateRegistration fills and
        // onFieldChange reports back as localFieldId 0 to 6.
        super(bindingComponent, root, 7);

        // Walks the view tree and returns 5 entries, indices 0 to 4, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that was used to find this view, once it has been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView4 = (LayoutOrderConfirmCommonBottomBinding) bindings[4];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LayoutOrderConfirmZitiBinding) bindings[2];
        this.mboundView3 = (LayoutOrderConfirmCommonBinding) bindings[3];

        setRootTag(root);
        // Replaces the initial all-ones dirty value with the single full-refresh bit and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is part of every mask tested in executeBindings, so the next pass
                // recomputes every value, and it is the only bit that leads to setZiti.
                mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own dirty state, so a full refresh must be passed down to
        // each of them to reach their views.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any local bit is set; otherwise pending only if one of the included
            // bindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 155 is the id setVariable and notifyPropertyChanged use for orderConfirmPresenter;
            // any other id changes nothing and returns false.
            case 155 :
                setOrderConfirmPresenter((OrderConfirmPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderConfirmPresenter(OrderConfirmPresenter OrderConfirmPresenter) {
        // Slot 2 listens to the presenter object itself, so a later change notification from it
        // sets 0x4 through onChangePresenter.
        updateRegistration(2, OrderConfirmPresenter);
        this.mOrderConfirmPresenter = OrderConfirmPresenter;
        synchronized(this) {
            // 0x4 is in every mask read in executeBindings, so a new presenter re-reads buyCar,
            // storeDetail, address and the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public OrderConfirmPresenter getOrderConfirmPresenter() {
        return mOrderConfirmPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 buyCar field, 1 its BuyCar, 2
        // presenter, 3 storeDetail field, 4 address field, 5 its Address, 6 its StoreDetail.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBuyCarField((ObservableField<BuyCar>) object, fieldId);
            case 1 :
                return onChangeBuyCar((BuyCar) object, fieldId);
            case 2 :
                return onChangePresenter((OrderConfirmPresenter) object, fieldId);
            case 3 :
                return onChangeStoreDetailField((ObservableField<StoreDetail>) object, fieldId);
            case 4 :
                return onChangeAddressField((ObservableField<Address>) object, fieldId);
            case 5 :
                return onChangeAddress((Address) object, fieldId);
            case 6 :
                return onChangeStoreDetail((StoreDetail) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBuyCarField(ObservableField<BuyCar> ObservableField, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole observed object, sets a bit; any other
            // property id returns false and triggers nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBuyCar(BuyCar BuyCar, int fieldId) {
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
    private boolean onChangePresenter(OrderConfirmPresenter Presenter, int fieldId) {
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
    private boolean onChangeStoreDetailField(ObservableField<StoreDetail> ObservableField, int fieldId) {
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
    private boolean onChangeAddressField(ObservableField<Address> ObservableField, int fieldId) {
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
    private boolean onChangeAddress(Address Address, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStoreDetail(StoreDetail StoreDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that arrives while views are being updated
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        OrderConfirmPresenter orderConfirmPresenter = mOrderConfirmPresenter;
        com.zenlano.mall.user.data.Address addressGet = null;
        com.zenlano.mall.store.data.StoreDetail storeDetailGet = null;
        android.databinding.ObservableField<com.zenlano.mall.store.data.StoreDetail> storeDetailOrderConfirmPresenterStoreDetail = null;
        com.zenlano.mall.BuyCar buyCarField = null;
        android.databinding.ObservableField<com.zenlano.mall.BuyCar> buyCarFieldOrderConfirmPresenterBuyCar = null;
        android.databinding.ObservableField<com.zenlano.mall.user.data.Address> addressFieldOrderConfirmPresenterAddress = null;
        android.view.View.OnClickListener servicePointClickListenerOrderConfirmPresenter = null;

        // 0xff covers bits 0x1 through 0x80, so any recorded change enters this read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x87 means full refresh, presenter, BuyCar (0x2) or buyCar field (0x1). Example: the
            // buyCar field fires, slot 0 sets 0x1, and this block re-reads it while the 0xcc and
            // 0xb4 blocks are skipped because neither mask holds 0x1.
            if (((dirtyFlags & 0x87L) != 0)) {

                    if (orderConfirmPresenter != null) {
                        // read orderConfirmPresenter.buyCar
                        buyCarFieldOrderConfirmPresenterBuyCar = orderConfirmPresenter.buyCar;
                    }
                    // Moves slot 0's listener onto the current field, so a later change to it
                    // marks 0x1; this runs even when the presenter is null, passing a null field.
                    updateRegistration(0, buyCarFieldOrderConfirmPresenterBuyCar);


                    if (buyCarFieldOrderConfirmPresenterBuyCar != null) {
                        // read orderConfirmPresenter.buyCar.get()
                        buyCarField = buyCarFieldOrderConfirmPresenterBuyCar.get();
                    }
                    // Also watches the BuyCar held in the field (slot 1, bit 0x2), so changes
                    // inside it rebind the common layout.
                    updateRegistration(1, buyCarField);
            }
            // 0xcc means full refresh, presenter, storeDetail field (0x8) or the StoreDetail it
            // holds (0x40).
            if (((dirtyFlags & 0xccL) != 0)) {

                    if (orderConfirmPresenter != null) {
                        // read orderConfirmPresenter.storeDetail
                        storeDetailOrderConfirmPresenterStoreDetail = orderConfirmPresenter.storeDetail;
                    }
                    updateRegistration(3, storeDetailOrderConfirmPresenterStoreDetail);


                    if (storeDetailOrderConfirmPresenterStoreDetail != null) {
                        // read orderConfirmPresenter.storeDetail.get()
                        storeDetailGet = storeDetailOrderConfirmPresenterStoreDetail.get();
                    }
                    updateRegistration(6, storeDetailGet);
            }
            // 0xb4 means full refresh, presenter, address field (0x10) or the Address it holds
            // (0x20).
            if (((dirtyFlags & 0xb4L) != 0)) {

                    if (orderConfirmPresenter != null) {
                        // read orderConfirmPresenter.address
                        addressFieldOrderConfirmPresenterAddress = orderConfirmPresenter.address;
                    }
                    updateRegistration(4, addressFieldOrderConfirmPresenterAddress);


                    if (addressFieldOrderConfirmPresenterAddress != null) {
                        // read orderConfirmPresenter.address.get()
                        addressGet = addressFieldOrderConfirmPresenterAddress.get();
                    }
                    updateRegistration(5, addressGet);
            }
            // The click listener is a plain field with no observer, so it is re-read only on a
            // full refresh or a presenter change.
            if (((dirtyFlags & 0x84L) != 0)) {

                    if (orderConfirmPresenter != null) {
                        // read orderConfirmPresenter.servicePointClickListener
                        servicePointClickListenerOrderConfirmPresenter = orderConfirmPresenter.servicePointClickListener;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x84L) != 0) {

                // Each presenter setter of the included layouts runs under the same 0x84 test used
                // to read the listener, so the listener and presenter always arrive together.
                this.mboundView4.setPresenter(orderConfirmPresenter);
                this.mboundView2.setOnClick(servicePointClickListenerOrderConfirmPresenter);
                this.mboundView2.setPresenter(orderConfirmPresenter);
                this.mboundView3.setOrderConfirmPresent(orderConfirmPresenter);
        }
        if ((dirtyFlags & 0xb4L) != 0) {

                this.mboundView2.setAddress(addressGet);
        }
        if ((dirtyFlags & 0x87L) != 0) {

                this.mboundView3.setBuyCar(buyCarField);
        }
        // Only a full refresh sets 0x80, so the ziti flag is pushed on the first bind and after
        // invalidateAll, never on a field change.
        if ((dirtyFlags & 0x80L) != 0) {

                this.mboundView3.setZiti(true);
        }
        if ((dirtyFlags & 0xccL) != 0) {

                this.mboundView3.setStoreDetail(storeDetailGet);
        }
        // Runs after every setter above, so the included layouts apply the values pushed in this
        // same pass.
        mboundView2.executePendingBindings();
        mboundView3.executePendingBindings();
        mboundView4.executePendingBindings();
    }
    public static FragmentOrderConfirmZitiBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag means the view was inflated
        // from a different layout, and binding is refused.
        if (!"layout/fragment_order_confirm_ziti_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderConfirmZitiBinding(bindingComponent, view);
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Root index 0 includes the bottom layout at binding index 4; index 1 includes the other
        // two at indices 2 and 3. These numbers must agree with the casts in the constructor.
        sIncludes.setIncludes(0, new String[] {"layout_order_confirm_common_bottom"}, new int[] {4}, new int[] {com.zenlano.mall.R.layout.layout_order_confirm_common_bottom});
        sIncludes.setIncludes(1, new String[] {"layout_order_confirm_ziti", "layout_order_confirm_common"}, new int[] {2, 3}, new int[] {com.zenlano.mall.R.layout.layout_order_confirm_ziti, com.zenlano.mall.R.layout.layout_order_confirm_common});
        sViewsWithIds = null;
    }
}
