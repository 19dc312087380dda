/*
 * Binds a discount filter layout to a FilterPresenter by observing the presenter and its
 * discountFilter field. On each rebind it asks the presenter whether the current filter string
 * contains each of three DiscountType constants, then shows a selected or unselected checkbox
 * drawable for each. Changes are tracked as bits in mDirtyFlags: 0x1 for the discount field, 0x2
 * for the presenter and 0x4 for a full invalidate. Setters and change callbacks only set bits and
 * request a rebind, and executeBindings later consumes the bits and touches only the views those
 * bits affect. The presenter's click listener is attached to the three item rows and the root
 * layout.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.zenlano.mall.R;
import com.zenlano.mall.store.presenter.FilterPresenter;

public class FragmentFilterDiscountsBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.LinearLayout itemDiscountJian;
    public final android.widget.LinearLayout itemDiscountPiao;
    public final android.widget.LinearLayout itemDiscountZhe;
    public final android.widget.LinearLayout layoutFilterDiscounts;
    private final ImageView checkZhe;
    private final ImageView checkPiao;
    private final ImageView checkJian;
    private FilterPresenter presenter;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentFilterDiscountsBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 passed to super is the number of observable slots: slot 0 holds the discountFilter
        // field and slot 1 the presenter, matching the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Looks up the 7 tagged views of the layout: index 0 is the root, indices 1, 3 and 5 are
        // the item rows, and indices 2, 4 and 6 are the check images.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemDiscountJian = (android.widget.LinearLayout) bindings[1];
        this.itemDiscountJian.setTag(null);
        this.itemDiscountPiao = (android.widget.LinearLayout) bindings[5];
        this.itemDiscountPiao.setTag(null);
        this.itemDiscountZhe = (android.widget.LinearLayout) bindings[3];
        this.itemDiscountZhe.setTag(null);
        this.layoutFilterDiscounts = (android.widget.LinearLayout) bindings[0];
        this.layoutFilterDiscounts.setTag(null);
        this.checkZhe = (ImageView) bindings[2];
        this.checkZhe.setTag(null);
        this.checkPiao = (ImageView) bindings[4];
        this.checkPiao.setTag(null);
        this.checkJian = (ImageView) bindings[6];
        this.checkJian.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and requests the first rebind, so the views are filled even
        // with no presenter, in which case every checkbox shows unselected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 0x4, which alone
            // satisfies both the 0x6 and 0x7 masks in executeBindings, so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the 0x4 invalidate bit; executeBindings clears
            // them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 170 is accepted; any other id returns false and leaves the binding
        // unchanged.
        switch (variableId) {
            case 170:
                setPresenter((FilterPresenter) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(FilterPresenter Presenter) {
        // Registers the presenter as the observable in slot 1, so its own change notifications
        // reach onPresenterChange.
        updateRegistration(1, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings reapply both the click listener and the
            // checkbox drawables.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public FilterPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the discount field and 1 for
        // the presenter.
        switch (localFieldId) {
            case 0:
                return onDiscountChange((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onPresenterChange((FilterPresenter) object, fieldId);
        }
        return false;
    }


    private boolean onDiscountChange(android.databinding.ObservableField<String> Discount, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id returns false, so no
        // rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPresenterChange(FilterPresenter Presenter, int fieldId) {
        // Same rule as onDiscountChange, but sets bit 0x2, which also reapplies the click
        // listener.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Copies and clears the flags under the lock, so a change arriving while the views are
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> presenterDiscountFilter = null;
        FilterPresenter presenter = this.presenter;
        View.OnClickListener persenterClickListener;
        Drawable checkJianDrawable;
        Drawable checkZheDrawable;
        Drawable checkPiaoDrawable;
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.String presenterDiscountTypeDiscountReduction = FilterPresenter.DiscountType.discountReduction;
            java.lang.String presenterDiscountTypeDiscountRebate = FilterPresenter.DiscountType.discountRebate;
            java.lang.String presenterDiscountTypeDiscountVoucher = FilterPresenter.DiscountType.discountVoucher;
            // Re-registered on every pass, so slot 1 follows whichever presenter is current.
            this.updateRegistration(1, presenter);

            // The listener is read only when the presenter bit or the full-invalidate bit is set.
            // After a 0x1-only change it stays null here, but it is never applied, because the 0x6
            // check below fails too.
            if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
                // read presenter::clickListener
                persenterClickListener = presenter.clickListener;
            } else {
                persenterClickListener = null;
            }
            if (presenter != null) {
                // read presenter.discountFilter
                presenterDiscountFilter = presenter.discountFilter;
            }
            // Slot 0 is re-pointed at the current presenter's discountFilter; with no presenter it
            // is given null.
            this.updateRegistration(0, presenterDiscountFilter);

            java.lang.String presenterDiscountFilterGet;
            if (presenterDiscountFilter != null) {
                // read presenter.discountFilter.get()
                presenterDiscountFilterGet = presenterDiscountFilter.get();
            } else {
                presenterDiscountFilterGet = null;
            }
            boolean containsDiscountRebate;
            boolean containsDiscountVoucher;
            boolean containsDiscountReduction;
            // With no presenter, all three results are false, so every checkbox gets the
            // unselected drawable.
            if (presenter != null) {
                containsDiscountRebate = presenter.containsDiscount(presenterDiscountFilterGet, presenterDiscountTypeDiscountRebate);
                containsDiscountVoucher = presenter.containsDiscount(presenterDiscountFilterGet, presenterDiscountTypeDiscountVoucher);
                containsDiscountReduction = presenter.containsDiscount(presenterDiscountFilterGet, presenterDiscountTypeDiscountReduction);
            } else {
                containsDiscountReduction = false;
                containsDiscountVoucher = false;
                containsDiscountRebate = false;
            }
            // Records which result the rebate check took as a bit in the local copy only; bits
            // above 0x4 are never written back to mDirtyFlags.
            if ((dirtyFlags & 0x7L) != 0) {
                if (containsDiscountRebate) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (containsDiscountVoucher) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (containsDiscountReduction) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // checkJian follows the reduction result and checkZhe follows the rebate result.
            checkJianDrawable = containsDiscountReduction ? DynamicUtil.getDrawableFromResource(checkJian, R.drawable.icon_checkbox_selected)
                    : DynamicUtil.getDrawableFromResource(checkJian, R.drawable.icon_checkbox_unselect);
            checkPiaoDrawable = containsDiscountVoucher ? DynamicUtil.getDrawableFromResource(checkPiao, R.drawable.icon_checkbox_selected)
                    : DynamicUtil.getDrawableFromResource(checkPiao, R.drawable.icon_checkbox_unselect);
            checkZheDrawable = containsDiscountRebate ? DynamicUtil.getDrawableFromResource(checkZhe, R.drawable.icon_checkbox_selected)
                    : DynamicUtil.getDrawableFromResource(checkZhe, R.drawable.icon_checkbox_unselect);
        } else {
            // These placeholders are never applied, because this branch runs only when no bit in
            // 0x7 is set, so both apply checks below fail too.
            checkPiaoDrawable = null;
            checkJianDrawable = null;
            checkZheDrawable = null;
            persenterClickListener = null;
        }

        // Worked case: a discount-field change alone gives 0x1. Since 0x1 & 0x6 is 0, the
        // listeners stay as they were, while the drawables below are refreshed because 0x1 & 0x7
        // is 1.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemDiscountJian.setOnClickListener(persenterClickListener);
            this.itemDiscountPiao.setOnClickListener(persenterClickListener);
            this.itemDiscountZhe.setOnClickListener(persenterClickListener);
            this.layoutFilterDiscounts.setOnClickListener(persenterClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.checkZhe, checkZheDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.checkPiao, checkPiaoDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.checkJian, checkJianDrawable);
        }
    }

    public static FragmentFilterDiscountsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; a missing (null) tag also fails equals and throws.
        if (!"layout/fragment_filter_discounts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterDiscountsBinding(bindingComponent, view);
    }
}
