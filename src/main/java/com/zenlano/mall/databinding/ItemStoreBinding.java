/*
 * Binds one store row view to a Store object and an optional click listener, copying the store's
 * name, distance, prices, discount texts, tags and open status into the row's views. Setters and
 * Store property notifications only raise bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, reads only the Store getters whose bits are
 * set, and writes only the matching views. Bit 0x1 (store replaced) and bit 0x10000 (full rebind)
 * are in every store-driven view mask, so either one refreshes all of those views; a single
 * property notification refreshes only its own views.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.store.data.Store;

public class ItemStoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only img_logo is located by its resource id, and it lands in binding slot 20, which the
        // constructor reads as imgLogo; the other views are found by their binding tags.
        sViewsWithIds.put(R.id.img_logo, 20);
    }

    public final LinearLayout btnNearbyOut;
    public final ImageView imgLogo;
    public final ImageView imgStoreStatus;
    public final LinearLayout linearLayoutStoreOpenStatus;
    private final FrameLayout frameNearby;
    private final LinearLayout layoutJian;
    private final TextView txtJianDiscount;
    private final LinearLayout layoutZhe;
    private final TextView txtZheDiscount;
    private final LinearLayout layoutShui;
    private final TextView txtShuiDiscount;
    private final ImageView imgBought;
    private final TextView txtName;
    private final TextView txtDistance;
    private final TextView txtTag1;
    private final TextView txtTag4;
    private final TextView txtTag2;
    private final TextView txtSellTotal;
    private final TextView txtInitPrice;
    public final TextView txtStoreReserve;
    public final TextView txtStoreRest;
    private Store store;
    /**
     * Dirty bits: 0x1 is the store being replaced and 0x2 is the listener. 0x4 through 0x8000 each
     * belong to one observed Store property, as assigned in invalidateStoreField. 0x10000 forces a
     * full rebind. The starting value -1 sets every bit, so nothing is skipped before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private View.OnClickListener onClickListener;

    /**
     * Passes 1 to the superclass because only one observable object, the Store in slot 0, is
     * watched. mapBindings gathers the layout's 21 views into an array indexed by binding slot.
     * Every view except imgLogo then has its tag cleared, so the later setTag(Store) calls on the
     * click targets start from null. invalidateAll at the end makes the first pass fill every
     * view.
     */
    public ItemStoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnNearbyOut = (android.widget.LinearLayout) bindings[1];
        this.btnNearbyOut.setTag(null);
        this.imgLogo = (android.widget.ImageView) bindings[20];
        this.imgStoreStatus = (android.widget.ImageView) bindings[17];
        this.imgStoreStatus.setTag(null);
        this.linearLayoutStoreOpenStatus = (android.widget.LinearLayout) bindings[16];
        this.linearLayoutStoreOpenStatus.setTag(null);
        this.frameNearby = (android.widget.FrameLayout) bindings[0];
        this.frameNearby.setTag(null);
        this.layoutJian = (android.widget.LinearLayout) bindings[10];
        this.layoutJian.setTag(null);
        this.txtJianDiscount = (android.widget.TextView) bindings[11];
        this.txtJianDiscount.setTag(null);
        this.layoutZhe = (android.widget.LinearLayout) bindings[12];
        this.layoutZhe.setTag(null);
        this.txtZheDiscount = (android.widget.TextView) bindings[13];
        this.txtZheDiscount.setTag(null);
        this.layoutShui = (android.widget.LinearLayout) bindings[14];
        this.layoutShui.setTag(null);
        this.txtShuiDiscount = (android.widget.TextView) bindings[15];
        this.txtShuiDiscount.setTag(null);
        this.imgBought = (android.widget.ImageView) bindings[2];
        this.imgBought.setTag(null);
        this.txtName = (android.widget.TextView) bindings[3];
        this.txtName.setTag(null);
        this.txtDistance = (android.widget.TextView) bindings[4];
        this.txtDistance.setTag(null);
        this.txtTag1 = (android.widget.TextView) bindings[5];
        this.txtTag1.setTag(null);
        this.txtTag4 = (android.widget.TextView) bindings[6];
        this.txtTag4.setTag(null);
        this.txtTag2 = (android.widget.TextView) bindings[7];
        this.txtTag2.setTag(null);
        this.txtSellTotal = (android.widget.TextView) bindings[8];
        this.txtSellTotal.setTag(null);
        this.txtInitPrice = (android.widget.TextView) bindings[9];
        this.txtInitPrice.setTag(null);
        this.txtStoreReserve = (android.widget.TextView) bindings[19];
        this.txtStoreReserve.setTag(null);
        this.txtStoreRest = (android.widget.TextView) bindings[18];
        this.txtStoreRest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10000 is part of every mask that guards a view write in executeBindings, including
            // the listener mask, so this one bit rewrites the whole row.
            mDirtyFlags = 0x10000L;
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
        // Ids 129 and 207 are the ones the setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        switch (variableId) {
            case 129: // onClick
                setOnClick((View.OnClickListener) variable);
                break;
            case 207: // store
                setStore((Store) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStore(Store Store) {
        // Slot 0 must match the case handled in onFieldChange. Registering the new object moves
        // the property listener from the previous Store to this one, so later notifications arrive
        // for the current store.
        updateRegistration(0, Store);
        this.store = Store;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    public Store getStore() {
        return store;
    }

    public void setOnClick(View.OnClickListener onClick) {
        // The listener is not observed. Only bit 0x2 records the change, and executeBindings
        // attaches the listener to both btnNearbyOut and frameNearby.
        this.onClickListener = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return onClickListener;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the Store registered in setStore, exists here. Other ids return false, so
        // no rebind is scheduled for them.
        switch (localFieldId) {
            case 0:
                return invalidateStoreField((Store) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means every property changed, so it raises the same bit as replacing the store.
     * Every other handled id raises one bit. For example, a name notification (116) sets 0x8,
     * which among the view masks matches only 0x10009 guarding txtName. Returning true schedules
     * the rebind; unknown ids return false.
     */
    private boolean invalidateStoreField(Store Store, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: { // bought
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 30: { // closedStatustText1
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 31: { // closedStatustText2
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 53: { // distanceText
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 87: { // initPrice
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 94: { // jianDiscountText
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 95: { // jianVisible
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 116: { // name
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 150: { // openStatus
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 184: { // sellTotalCount
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 196: { // shuiDiscountText
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 197: { // shuiVisible
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 239: { // zheDiscountText
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 240: { // zheVisible
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means any notification that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String initPriceText = null;
        java.lang.String storeShuiDiscountText = null;
        int storeOpenStatus = 0;
        java.lang.String sellTotalText = null;
        boolean storeOpenStatusNot1 = false;
        double storeInitPrice = 0.0;
        java.lang.String storeClosedStatustText1 = null;
        boolean storeBoughtEq1 = false;
        boolean storeTagVisibile1 = false;
        boolean storeTagVisibile2 = false;
        boolean storeTagVisibile4 = false;
        java.lang.String storeClosedStatustText2 = null;
        java.lang.String storeName = null;
        Store Store = store;
        java.lang.String storeJianDiscountText = null;
        boolean storeShuiVisible = false;
        boolean storeJianVisible = false;
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        java.lang.String storeDistanceText = null;
        boolean storeOpenStatusEq2 = false;
        boolean storeZheVisible = false;
        java.lang.String storeZheDiscountText = null;
        boolean storeDistanceTextVisible = false;

        // 0x1fffd is every bit except the listener bit 0x2, so a listener-only change skips all
        // Store reads. Each local keeps its default when its bit is clear or the Store is null,
        // leaving texts null and flags false.
        if ((dirtyFlags & 0x1fffdL) != 0) {
            if ((dirtyFlags & 0x11001L) != 0 && Store != null) {
                // read store.shuiDiscountText
                storeShuiDiscountText = Store.getShuiDiscountText();
            }
            // Example: an openStatus notification sets 0x2000, which hits 0x12001, so the status
            // is read. Then 0x100000 or 0x80000 is added to the local copy to steer the icon
            // choice below; these high bits exist only in the local dirtyFlags. With a null Store
            // the status stays 0, so the status layout is shown with the tea icon.
            if ((dirtyFlags & 0x12001L) != 0) {
                if (Store != null) {
                    // read store.openStatus
                    storeOpenStatus = Store.getOpenStatus();
                }
                storeOpenStatusNot1 = (storeOpenStatus != 1);
                storeOpenStatusEq2 = (storeOpenStatus == 2);
                if ((dirtyFlags & 0x12001L) != 0) {
                    if (storeOpenStatusEq2) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            // A null Store formats 0.0, so the price text is still built rather than cleared. The
            // text is the str_qisong string, then the formatted price, then str_mian_pei_song.
            if ((dirtyFlags & 0x10041L) != 0) {
                // strQisong + store.initPrice + strMianPeiSong
                java.lang.String initPrice = LNTextUtil.formatPrice(Store != null ? Store.getInitPrice() : storeInitPrice);
                java.lang.String qisongText = txtInitPrice.getResources().getString(R.string.str_qisong) + initPrice;
                initPriceText = qisongText + txtInitPrice.getResources().getString(R.string.str_mian_pei_song);
            }
            if ((dirtyFlags & 0x14001L) != 0 && Store != null) {
                // read store.closedStatustText1
                storeClosedStatustText1 = Store.getClosedStatustText1();
            }
            // Tag visibility has no observed field id, so these three reads run only when the
            // store is replaced or on a full rebind. A change inside the same Store object does
            // not refresh txtTag1, txtTag2 or txtTag4.
            if ((dirtyFlags & 0x10001L) != 0 && Store != null) {
                storeTagVisibile1 = Store.getTagVisibile(1);
                storeTagVisibile2 = Store.getTagVisibile(2);
                storeTagVisibile4 = Store.getTagVisibile(4);
            }
            if ((dirtyFlags & 0x18001L) != 0 && Store != null) {
                // read store.closedStatustText2
                storeClosedStatustText2 = Store.getClosedStatustText2();
            }
            if ((dirtyFlags & 0x10005L) != 0) {
                // A null Store counts as 0, so imgBought is hidden; only a bought value of exactly
                // 1 shows it.
                storeBoughtEq1 = (Store != null ? Store.getBought() : 0) == 1;
            }
            if ((dirtyFlags & 0x10009L) != 0 && Store != null) {
                // read store.name
                storeName = Store.getName();
            }
            if ((dirtyFlags & 0x10021L) != 0) {
                // A null Store gives a count of 0, which is still rendered. For example, 35 yields
                // str_sell_total followed by "35" and then str_dan.
                int storeSellTotalCount = Store != null ? Store.getSellTotalCount() : 0;
                java.lang.String sellTotalPrefix = txtSellTotal.getResources().getString(R.string.str_sell_total) + storeSellTotalCount;
                sellTotalText = sellTotalPrefix + txtSellTotal.getResources().getString(R.string.str_dan);
            }
            if ((dirtyFlags & 0x10101L) != 0 && Store != null) {
                // read store.jianDiscountText
                storeJianDiscountText = Store.getJianDiscountText();
            }
            if ((dirtyFlags & 0x10801L) != 0 && Store != null) {
                // read store.shuiVisible
                storeShuiVisible = Store.isShuiVisible();
            }
            if ((dirtyFlags & 0x10081L) != 0 && Store != null) {
                // read store.jianVisible
                storeJianVisible = Store.isJianVisible();
            }
            // These two lines use conditional expressions but follow the same rule as the blocks
            // above: false or null unless their bit is set and a Store exists.
            storeZheVisible = (dirtyFlags & 0x10201L) != 0 && Store != null ? Store.isZheVisible() : false;
            storeZheDiscountText = (dirtyFlags & 0x10401L) != 0 && Store != null ? Store.getZheDiscountText() : null;
            // txtDistance is hidden whenever its text is empty or null, as judged by
            // LNTextUtil.isNotEmpty, and is also hidden when this bit is clear.
            if ((dirtyFlags & 0x10011L) != 0) {
                if (Store != null) {
                    // read store.distanceText
                    storeDistanceText = Store.getDistanceText();
                } else {
                    storeDistanceText = null;
                }
                storeDistanceTextVisible = LNTextUtil.isNotEmpty(storeDistanceText);
            } else {
                storeDistanceTextVisible = false;
            }
        }

        // open status 2 or 3 shows the time icon, anything else the tea icon
        boolean storeOpenStatusEq2OrEq3 = ((dirtyFlags & 0x80000L) != 0) ? storeOpenStatus == 3 : false;
        // Status 2 sets the flag directly. For any other status, the earlier branch added 0x80000,
        // so the declaration above compared the status against 3. Status 1 also gets the tea icon,
        // but its layout is hidden below, because linearLayoutStoreOpenStatus is visible only when
        // the status is not 1.
        Drawable storeStatusDrawable;
        if ((dirtyFlags & 0x12001L) != 0) {
            if (storeOpenStatusEq2) {
                storeOpenStatusEq2OrEq3 = true;
            }
            if ((dirtyFlags & 0x12001L) != 0) {
                if (storeOpenStatusEq2OrEq3) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            storeStatusDrawable = storeOpenStatusEq2OrEq3 ? DynamicUtil.getDrawableFromResource(imgStoreStatus, R.drawable.time)
                    : DynamicUtil.getDrawableFromResource(imgStoreStatus, R.drawable.tea);
        } else {
            storeStatusDrawable = null;
        }

        // Only bit 0x2 or 0x10000 reattaches the listener; replacing the store alone leaves the
        // current listener in place.
        if ((dirtyFlags & 0x10002L) != 0) {
            this.btnNearbyOut.setOnClickListener(onClickListener);
            this.frameNearby.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x10001L) != 0) {
            // The current Store becomes the tag of both click targets, so a listener can fetch it
            // from the clicked view with getTag.
            this.btnNearbyOut.setTag(Store);
            this.frameNearby.setTag(Store);
            BindingAdapter.setVisible(this.txtTag1, storeTagVisibile1);
            BindingAdapter.setVisible(this.txtTag4, storeTagVisibile4);
            BindingAdapter.setVisible(this.txtTag2, storeTagVisibile2);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgStoreStatus, storeStatusDrawable);
            BindingAdapter.setLayoutVisible(this.linearLayoutStoreOpenStatus, storeOpenStatusNot1);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            BindingAdapter.setLayoutVisible(this.layoutJian, storeJianVisible);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtJianDiscount, storeJianDiscountText);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            BindingAdapter.setLayoutVisible(this.layoutZhe, storeZheVisible);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtZheDiscount, storeZheDiscountText);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            BindingAdapter.setLayoutVisible(this.layoutShui, storeShuiVisible);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtShuiDiscount, storeShuiDiscountText);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            BindingAdapter.setVisible(this.imgBought, storeBoughtEq1);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, storeName);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDistance, storeDistanceText);
            BindingAdapter.setVisible(this.txtDistance, storeDistanceTextVisible);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSellTotal, sellTotalText);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtInitPrice, initPriceText);
        }
        // closedStatustText2 goes to txtStoreReserve and closedStatustText1 to txtStoreRest, each
        // refreshed by its own property bit (0x8000 and 0x4000).
        if ((dirtyFlags & 0x18001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtStoreReserve, storeClosedStatustText2);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtStoreRest, storeClosedStatustText1);
        }
    }

    /**
     * Accepts only a root view tagged "layout/item_store_0". Any other tag, including null, throws
     * a RuntimeException that reports the tag found.
     */
    public static ItemStoreBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoreBinding(bindingComponent, view);
    }
}
