/*
 * Connects an order-confirm layout with a tab strip and a view pager to a StoreDetail and an
 * isWaterTiki flag, and shows or hides both views through bindGroupVisibleOrGone. The tab strip is
 * visible only when the store's openFetch equals 1 and isWaterTiki is false. The pager is visible
 * whenever isWaterTiki is false. The setters and the store's change notifications raise dirty
 * bits. executeBindings copies those bits, adds bit 0x10 or 0x20 from openFetch, and writes only
 * the views whose masks match.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.base.databinding.BindingAdapter;
import com.zenlano.mall.R;

/**
 * Data bindings for OrderConfirm activity.
 */
public class ActivityOrderConfirmBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // The toolbar and the frame are found by id into slots 3 and 4; the tab layout and the
        // pager come from tagged slots 1 and 2.
        viewIdIndexMap.put(R.id.toolbar, 3);
        viewIdIndexMap.put(R.id.frame_order_confir_water_confirm, 4);
    }

    /**
     * Bits: 0x1 store replaced, 0x2 flag set, 0x4 store property 149 changed, 0x8 full rebind;
     * 0x10 and 0x20 are set only on the local copy in executeBindings.
     */
    private long dirtyFlags = -1L;
    private com.zenlano.mall.store.data.StoreDetail storeDetail;
    private boolean isWaterTiki;

    public final FrameLayout frameOrderConfirWaterConfirm;
    public final TabLayout tabLayoutOrderConfirm;
    public final Toolbar toolbar;
    public final ViewPager viewPagerOrderConfirm;

    private final LinearLayout rootLayout;

    public ActivityOrderConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] objects = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexMap);
        // The frame keeps its tag because it was found by id, and no binding writes to it.
        frameOrderConfirWaterConfirm = (FrameLayout) objects[4];
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        tabLayoutOrderConfirm = (TabLayout) objects[1];
        tabLayoutOrderConfirm.setTag(null);
        toolbar = (Toolbar) objects[3];
        viewPagerOrderConfirm = (ViewPager) objects[2];
        viewPagerOrderConfirm.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is inside every mask in executeBindings, so this pass rewrites both views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 208 and 91 route to the two setters; for 91 a null value throws
            // NullPointerException on unboxing, and a non-Boolean throws ClassCastException.
            case 208: {
                setStoreDetail((com.zenlano.mall.store.data.StoreDetail) variable);
                break;
            }
            case 91: {
                setIsWaterTiki((Boolean) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setStoreDetail(com.zenlano.mall.store.data.StoreDetail storeDetail) {
        // Only the store is observed (slot 0); isWaterTiki is a plain boolean with no
        // registration, so it changes only through its setter.
        updateRegistration(0, storeDetail);
        this.storeDetail = storeDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    public com.zenlano.mall.store.data.StoreDetail getStoreDetail() {
        return storeDetail;
    }

    public void setIsWaterTiki(boolean isWaterTiki) {
        this.isWaterTiki = isWaterTiki;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    public boolean getIsWaterTiki() {
        return isWaterTiki;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStoreDetailChanged((com.zenlano.mall.store.data.StoreDetail) object, fieldId);
        }
        return false;
    }

    private boolean onStoreDetailChanged(com.zenlano.mall.store.data.StoreDetail StoreDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 149 raises bit 0x4. That bit is inside 0xf, so openFetch is read again and
            // the tab strip rebinds, but it is outside 0xa, so the pager is not rewritten.
            case 149: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zenlano.mall.store.data.StoreDetail storeDetail = this.storeDetail;
        boolean tabLayoutOrderConfirmIsWaterTikiBoolean = false;
        int storeDetailOpenFetch = 0;
        boolean storeDetailOpenFetchOpenFetchInt1 = false;
        boolean viewPagerOrderConfirmIsWaterTiki = false;
        // Reads the field once, so the whole pass works from one value of the flag.
        boolean viewPagerOrderConfirmIsWaterTiki1 = isWaterTiki;
        if ((dirtyFlags & 0xfL) != 0) {

                // A null store leaves openFetch at 0, so the comparison below is false and the tab
                // strip is hidden.
                if (storeDetail != null) {
                    // read storeDetail.openFetch
                    storeDetailOpenFetch = storeDetail.getOpenFetch();
                }


                // read (storeDetail.openFetch) == (1)
                storeDetailOpenFetchOpenFetchInt1 = (storeDetailOpenFetch) == (1);
            // Bit 0x20 records openFetch == 1 and bit 0x10 the opposite. Only 0x20 is tested
            // later, to work out the flag value the tab strip needs.
            if((dirtyFlags & 0xfL) != 0) {
                if(storeDetailOpenFetchOpenFetchInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Both blocks compute the negated flag. The second runs when only the store
                // changed, so the tab strip still sees the current flag even though the pager is
                // not rebound.
                if (viewPagerOrderConfirmIsWaterTiki1 == false) {
                        viewPagerOrderConfirmIsWaterTiki = true;
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewPagerOrderConfirmIsWaterTiki1 == false) {
                        viewPagerOrderConfirmIsWaterTiki = true;
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // Example: openFetch 1 with isWaterTiki false gives true, so the tabs show;
                // openFetch 0 keeps the default false whatever the flag is.
                if (storeDetailOpenFetchOpenFetchInt1) {
                        tabLayoutOrderConfirmIsWaterTikiBoolean = viewPagerOrderConfirmIsWaterTiki;
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            BindingAdapter.bindGroupVisibleOrGone(this.tabLayoutOrderConfirm, tabLayoutOrderConfirmIsWaterTikiBoolean);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Pager visibility is written only when the flag changed or on a full rebind; a store
            // change alone leaves the pager as it is.
            BindingAdapter.bindGroupVisibleOrGone(this.viewPagerOrderConfirm, viewPagerOrderConfirmIsWaterTiki);
        }
    }
    public static ActivityOrderConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        String view_tag = "layout/activity_order_confirm_0";
        // Throws unless the root carries this layout's tag, so the binding never attaches to
        // another layout.
        if (!view_tag.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderConfirmBinding(bindingComponent, view);
    }
}
