/*
 * Binds an order-confirm screen whose root holds three included layouts, giving each of them one
 * OrderConfirmPresenter and giving the common section the presenter's current BuyCar and
 * StoreDetail values. Setting the presenter, or a change reported by an observed object, only ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those
 * bits, rereads only the chains whose bits are set, pushes the results into the included bindings
 * and then runs their pending bindings. Observer slots 0 to 4 track the buyCar field, its BuyCar,
 * the presenter, the storeDetail field and its StoreDetail, and bit 0x20 stands for a full
 * invalidate.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlano.mall.R;

public class FragmentOrderConfirmPostBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The mapped array has five slots. Index 0, the root, includes the bottom layout at slot
        // 4, and index 1, the content container, includes the post and common layouts at slots 2
        // and 3; the constructor casts exactly these slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_order_confirm_common_bottom"},
            new int[] {4},
            new int[] {R.layout.layout_order_confirm_common_bottom});
        sIncludes.setIncludes(1, 
            new String[] {"layout_order_confirm_post","layout_order_confirm_common"},
            new int[] {2,3},
            new int[] {R.layout.layout_order_confirm_post,R.layout.layout_order_confirm_common});
        // No view is looked up by id, so all five slots are filled from tags and includes.
        sViewsWithIds = null;
    }
    // views
    private final com.zenlano.mall.databinding.LayoutOrderConfirmCommonBottomBinding commonBottomBinding;
    private final com.zenlano.mall.databinding.LayoutOrderConfirmCommonBinding commonBinding;
    private final android.widget.LinearLayout layoutPostContent;
    private final com.zenlano.mall.databinding.LayoutOrderConfirmPostBinding postBinding;
    private final android.widget.RelativeLayout layoutRoot;
    // variables
    private com.zenlano.mall.order.presenter.OrderConfirmPresenter orderConfirmPresenter;

    public FragmentOrderConfirmPostBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 given to super is the observer-slot count, matching local ids 0 to 4 in
        // onFieldChange; the 5 given to mapBindings is the size of the view array.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.commonBottomBinding = (com.zenlano.mall.databinding.LayoutOrderConfirmCommonBottomBinding) bindings[4];
        this.layoutPostContent = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that was used to locate this view during mapping.
        this.layoutPostContent.setTag(null);
        this.postBinding = (com.zenlano.mall.databinding.LayoutOrderConfirmPostBinding) bindings[2];
        this.commonBinding = (com.zenlano.mall.databinding.LayoutOrderConfirmCommonBinding) bindings[3];
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // The first pass therefore runs every setter with a null presenter, BuyCar and StoreDetail
        // until setOrderConfirmPresenter is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is in every mask in executeBindings, so it alone
                // forces every read and setter, and it replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        postBinding.invalidateAll();
        commonBinding.invalidateAll();
        commonBottomBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Own bits are checked first, then each include in turn; any pending change anywhere returns
     * true.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (postBinding.hasPendingBindings()) {
            return true;
        }
        if (commonBinding.hasPendingBindings()) {
            return true;
        }
        if (commonBottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 155 is this layout's variable id for the presenter; any other id returns false so
            // the caller knows it was not consumed.
            case 155 :
                setOrderConfirmPresenter((com.zenlano.mall.order.presenter.OrderConfirmPresenter) variable);
                return true;
        }
        return false;
    }

    public void setOrderConfirmPresenter(com.zenlano.mall.order.presenter.OrderConfirmPresenter orderConfirmPresenter) {
        // Moves observer slot 2 to the new presenter, so its change notices arrive through
        // onPresenterChanged.
        updateRegistration(2, orderConfirmPresenter);
        this.orderConfirmPresenter = orderConfirmPresenter;
        synchronized(this) {
            // 0x4 lies in masks 0x24, 0x27 and 0x3c, so a new presenter rereads both chains and
            // re-sets all three includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public com.zenlano.mall.order.presenter.OrderConfirmPresenter getOrderConfirmPresenter() {
        return orderConfirmPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBuyCarFieldChanged((android.databinding.ObservableField<com.zenlano.mall.BuyCar>) object, fieldId);
            case 1 :
                return onBuyCarChanged((com.zenlano.mall.BuyCar) object, fieldId);
            case 2 :
                return onPresenterChanged((com.zenlano.mall.order.presenter.OrderConfirmPresenter) object, fieldId);
            case 3 :
                return onStoreDetailFieldChanged((android.databinding.ObservableField<com.zenlano.mall.store.data.StoreDetail>) object, fieldId);
            case 4 :
                return onStoreDetailChanged((com.zenlano.mall.store.data.StoreDetail) object, fieldId);
        }
        return false;
    }
    private boolean onBuyCarFieldChanged(android.databinding.ObservableField<com.zenlano.mall.BuyCar> BuyCarField, int fieldId) {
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
    /**
     * Only field id 0, a change to the whole object, is handled; it sets 0x2, which only mask 0x27
     * tests, so only setBuyCar is refreshed.
     */
    private boolean onBuyCarChanged(com.zenlano.mall.BuyCar buyCar, int fieldId) {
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
    private boolean onPresenterChanged(com.zenlano.mall.order.presenter.OrderConfirmPresenter presenter, int fieldId) {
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
    /**
     * The storeDetail handlers set 0x8 and 0x10, which among the setter masks only 0x3c contains,
     * so they refresh setStoreDetail alone.
     */
    private boolean onStoreDetailFieldChanged(android.databinding.ObservableField<com.zenlano.mall.store.data.StoreDetail> StoreDetailField, int fieldId) {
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
    private boolean onStoreDetailChanged(com.zenlano.mall.store.data.StoreDetail storeDetail, int fieldId) {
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
            // Taking and clearing the bits under the lock lets changes that arrive during this
            // pass set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlano.mall.order.presenter.OrderConfirmPresenter orderConfirmPresenter = this.orderConfirmPresenter;
        com.zenlano.mall.BuyCar buyCar = null;
        android.databinding.ObservableField<com.zenlano.mall.store.data.StoreDetail> orderConfirmPresenterStoreDetail = null;
        com.zenlano.mall.store.data.StoreDetail storeDetail = null;
        android.databinding.ObservableField<com.zenlano.mall.BuyCar> orderConfirmPresenterBuyCar = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a new value in presenter.buyCar sets 0x1. Because 0x1 & 0x27 is nonzero,
            // buyCar is reread and setBuyCar runs; because 0x1 & 0x3c and 0x1 & 0x24 are zero, the
            // store detail and presenter setters are skipped.
            if ((dirtyFlags & 0x27L) != 0) {

                    if (orderConfirmPresenter != null) {
                        // read orderConfirmPresenter.buyCar
                        orderConfirmPresenterBuyCar = orderConfirmPresenter.buyCar;
                    }
                    // Points slot 0 at the current field, which is null without a presenter, so
                    // later changes to it come back as bit 0x1.
                    updateRegistration(0, orderConfirmPresenterBuyCar);


                    if ((dirtyFlags & 0x27L) != 0) {

                            if (orderConfirmPresenterBuyCar != null) {
                                // read orderConfirmPresenter.buyCar.get()
                                buyCar = orderConfirmPresenterBuyCar.get();
                            }
                    }
                    updateRegistration(1, buyCar);
            }
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (orderConfirmPresenter != null) {
                        // read orderConfirmPresenter.storeDetail
                        orderConfirmPresenterStoreDetail = orderConfirmPresenter.storeDetail;
                    }
                    updateRegistration(3, orderConfirmPresenterStoreDetail);


                    if ((dirtyFlags & 0x3cL) != 0) {

                            if (orderConfirmPresenterStoreDetail != null) {
                                // read orderConfirmPresenter.storeDetail.get()
                                storeDetail = orderConfirmPresenterStoreDetail.get();
                            }
                    }
                    updateRegistration(4, storeDetail);
            }
        }
        // Each setter block tests the same mask as the read that feeds it, so a value left null by
        // a skipped read is never pushed over a shown one.
        if ((dirtyFlags & 0x24L) != 0) {

                commonBottomBinding.setPresenter(orderConfirmPresenter);
                postBinding.setPresenter(orderConfirmPresenter);
                commonBinding.setOrderConfirmPresent(orderConfirmPresenter);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            commonBinding.setBuyCar(buyCar);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            commonBinding.setStoreDetail(storeDetail);
        }
        // Runs the includes now so their views reflect the values set above within this pass.
        postBinding.executePendingBindings();
        commonBinding.executePendingBindings();
        commonBottomBinding.executePendingBindings();
    }

    public static FragmentOrderConfirmPostBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/fragment_order_confirm_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderConfirmPostBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
