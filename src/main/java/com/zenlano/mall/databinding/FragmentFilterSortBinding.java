/*
 * Binds a sort selector layout to a FilterPresenter by observing the presenter and its sortType
 * field. On each rebind it compares the current sort value with four SortType constants to choose,
 * per option, a selected or plain icon, a mainColor or fontColor1 text color, and the visibility
 * of a check image. Dirty bits in mDirtyFlags are 0x1 for the presenter, 0x2 for the sortType
 * field and 0x4 for a full invalidate. Setters and change callbacks only set bits and request a
 * rebind, and executeBindings consumes them. The presenter's click listener is attached to the
 * four option rows and the root layout, and is refreshed only when the presenter bit or the
 * full-invalidate bit is set.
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
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.mall.R;
import com.zenlano.mall.store.presenter.FilterPresenter;

public class FragmentFilterSortBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.LinearLayout itemSortDefault;
    public final android.widget.LinearLayout itemSortDistance;
    public final android.widget.LinearLayout itemSortPrice;
    public final android.widget.LinearLayout itemSortSales;
    public final android.widget.LinearLayout layoutFilterSort;
    private final ImageView distanceIcon;
    private final TextView distanceText;
    private final ImageView distanceCheck;
    private final ImageView priceIcon;
    private final TextView priceText;
    private final ImageView priceCheck;
    private final ImageView defaultIcon;
    private final TextView defaultText;
    private final ImageView defaultCheck;
    private final ImageView salesIcon;
    private final TextView salesText;
    private final ImageView salesCheck;
    private FilterPresenter presenter;
    /**
     * All bits are set at construction, so a pending binding is reported until the first
     * executeBindings; the constructor's invalidateAll then narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentFilterSortBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, numbered the opposite way from the discounts binding: slot 0 is
        // the presenter and slot 1 the sortType field.
        super(bindingComponent, root, 2);
        // Seventeen tagged views: index 0 is the root, and each option takes four consecutive
        // indices for row, icon, text and check (default 1-4, sales 5-8, distance 9-12, price
        // 13-16).
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.itemSortDefault = (android.widget.LinearLayout) bindings[1];
        this.itemSortDefault.setTag(null);
        this.itemSortDistance = (android.widget.LinearLayout) bindings[9];
        this.itemSortDistance.setTag(null);
        this.itemSortPrice = (android.widget.LinearLayout) bindings[13];
        this.itemSortPrice.setTag(null);
        this.itemSortSales = (android.widget.LinearLayout) bindings[5];
        this.itemSortSales.setTag(null);
        this.layoutFilterSort = (android.widget.LinearLayout) bindings[0];
        this.layoutFilterSort.setTag(null);
        this.distanceIcon = (ImageView) bindings[10];
        this.distanceIcon.setTag(null);
        this.distanceText = (TextView) bindings[11];
        this.distanceText.setTag(null);
        this.distanceCheck = (ImageView) bindings[12];
        this.distanceCheck.setTag(null);
        this.priceIcon = (ImageView) bindings[14];
        this.priceIcon.setTag(null);
        this.priceText = (TextView) bindings[15];
        this.priceText.setTag(null);
        this.priceCheck = (ImageView) bindings[16];
        this.priceCheck.setTag(null);
        this.defaultIcon = (ImageView) bindings[2];
        this.defaultIcon.setTag(null);
        this.defaultText = (TextView) bindings[3];
        this.defaultText.setTag(null);
        this.defaultCheck = (ImageView) bindings[4];
        this.defaultCheck.setTag(null);
        this.salesIcon = (ImageView) bindings[6];
        this.salesIcon.setTag(null);
        this.salesText = (TextView) bindings[7];
        this.salesText.setTag(null);
        this.salesCheck = (ImageView) bindings[8];
        this.salesCheck.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no presenter set yet, every option is drawn unselected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x4, which passes both the 0x5 and 0x7 masks, so
            // every view and listener is rewritten.
            mDirtyFlags = 0x4L;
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
        // Only variable id 170 is handled; other ids return false and change nothing.
        switch (variableId) {
            case 170:
                setPresenter((FilterPresenter) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(FilterPresenter Presenter) {
        // Slot 0 listens to the presenter itself, and its notifications come back through
        // onPresenterChange.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 0x1 reapplies both the listeners (0x5 mask) and the option styling (0x7 mask).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public FilterPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot as registered in executeBindings: 0 is the presenter and 1 the
        // sortType field.
        switch (localFieldId) {
            case 0:
                return onPresenterChange((FilterPresenter) object, fieldId);
            case 1:
                return onSortChange((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }


    private boolean onPresenterChange(FilterPresenter Presenter, int fieldId) {
        // Only fieldId 0 counts as a change; other property ids return false, and no rebind is
        // requested.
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

    private boolean onSortChange(android.databinding.ObservableField<String> Sort, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x2, which refreshes styling but not listeners, since 0x2 is outside the
            // 0x5 mask.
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
        // Snapshots and clears the flags under the lock, so a change made during this pass sets
        // new bits and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterPresenter presenter = this.presenter;
        ObservableField<String> presenterSortType = null;
        View.OnClickListener persenterClickListener;
        boolean isSortDistance;
        Drawable distanceIconDrawable;
        int priceTextColor;
        Drawable priceIconDrawable;
        int salesTextColor;
        boolean isSortPrice;
        int defaultTextColor;
        int distanceTextColor;
        Drawable defaultIconDrawable;
        boolean isSortDefault;
        Drawable salesIconDrawable;
        boolean isSortSales;
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.String presenterSortTypeSales = FilterPresenter.SortType.sortSales;
            java.lang.String presenterSortTypeDefault = FilterPresenter.SortType.sortDefault;
            java.lang.String presenterSortTypePrice = FilterPresenter.SortType.sortPrice;
            java.lang.String presenterSortTypeDistance = FilterPresenter.SortType.sortDistance;
            // Re-registered each pass, so slot 0 always observes the current presenter.
            this.updateRegistration(0, presenter);

            // The listener is read only when the presenter bit or the full-invalidate bit is set.
            // Otherwise it is left null, but it is not applied, because the 0x5 check at the end
            // fails in the same way.
            if ((dirtyFlags & 0x5L) != 0 && presenter != null) {
                // read presenter::clickListener
                persenterClickListener = presenter.clickListener;
            } else {
                persenterClickListener = null;
            }
            if (presenter != null) {
                // read presenter.sortType
                presenterSortType = presenter.sortType;
            }
            // Slot 1 is re-pointed at the current presenter's sortType, or given null when there
            // is no presenter.
            this.updateRegistration(1, presenterSortType);

            java.lang.String presenterSortTypeGet;
            if (presenterSortType != null) {
                // read presenter.sortType.get()
                presenterSortTypeGet = presenterSortType.get();
            } else {
                presenterSortTypeGet = null;
            }
            // the selected sort is compared by reference against the SortType constants
            isSortDistance = presenterSortTypeGet == presenterSortTypeDistance;
            // When the value is null or matches none of the constants, all four flags are false,
            // and every option is drawn unselected.
            isSortDefault = presenterSortTypeGet == presenterSortTypeDefault;
            isSortPrice = presenterSortTypeGet == presenterSortTypePrice;
            isSortSales = presenterSortTypeGet == presenterSortTypeSales;

            // Each choice is recorded as two bits in the local copy only; none of these bits
            // reaches mDirtyFlags, and the styling below reads the booleans directly.
            if ((dirtyFlags & 0x7L) != 0) {
                if (isSortDistance) {
                    dirtyFlags = 0x40L | dirtyFlags | 0x10000L;
                } else {
                    dirtyFlags = 0x20L | dirtyFlags | 0x8000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isSortDefault) {
                    dirtyFlags = 0x4000L | dirtyFlags | 0x40000L;
                } else {
                    dirtyFlags = 0x2000L | dirtyFlags | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isSortPrice) {
                    dirtyFlags = 0x100L | dirtyFlags | 0x400L;
                } else {
                    dirtyFlags = 0x80L | dirtyFlags | 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isSortSales) {
                    dirtyFlags = 0x10L | dirtyFlags | 0x1000L;
                } else {
                    dirtyFlags = 0x8L | dirtyFlags | 0x800L;
                }
            }

            // Worked case: a sortType change to the distance constant gives dirty bits 0x2.
            // isSortDistance is then true, so the distance row gets the selected icon and
            // mainColor, while the other three get plain icons and fontColor1.
            distanceIconDrawable = isSortDistance ? DynamicUtil.getDrawableFromResource(distanceIcon, R.drawable.icon_sort_zuijin_selected)
                    : DynamicUtil.getDrawableFromResource(distanceIcon, R.drawable.icon_sort_zuijin);
            distanceTextColor = isSortDistance ? DynamicUtil.getColorFromResource(distanceText, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(distanceText, R.color.fontColor1);
            defaultIconDrawable = isSortDefault ? DynamicUtil.getDrawableFromResource(defaultIcon, R.drawable.icon_sort_moren_selected)
                    : DynamicUtil.getDrawableFromResource(defaultIcon, R.drawable.icon_sort_moren);
            defaultTextColor = isSortDefault ? DynamicUtil.getColorFromResource(defaultText, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(defaultText, R.color.fontColor1);
            priceTextColor = isSortPrice ? DynamicUtil.getColorFromResource(priceText, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(priceText, R.color.fontColor1);
            priceIconDrawable = isSortPrice ? DynamicUtil.getDrawableFromResource(priceIcon, R.drawable.icon_price_selected)
                    : DynamicUtil.getDrawableFromResource(priceIcon, R.drawable.icon_price);
            salesTextColor = isSortSales ? DynamicUtil.getColorFromResource(salesText, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(salesText, R.color.fontColor1);
            salesIconDrawable = isSortSales ? DynamicUtil.getDrawableFromResource(salesIcon, R.drawable.icon_sort_xiaoliang_selected)
                    : DynamicUtil.getDrawableFromResource(salesIcon, R.drawable.icon_sort_xiaoliang);
        } else {
            // These placeholder values are never used, because this branch runs only when no bit
            // in 0x7 is set, and both apply blocks below need such a bit.
            isSortSales = false;
            isSortPrice = false;
            defaultTextColor = 0;
            distanceTextColor = 0;
            defaultIconDrawable = null;
            isSortDefault = false;
            salesIconDrawable = null;
            priceIconDrawable = null;
            persenterClickListener = null;
            isSortDistance = false;
            priceTextColor = 0;
            distanceIconDrawable = null;
            salesTextColor = 0;
        }

        // 0x5 covers the presenter and full-invalidate bits, so a sortType-only change (0x2)
        // leaves the listeners as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.itemSortDefault.setOnClickListener(persenterClickListener);
            this.itemSortDistance.setOnClickListener(persenterClickListener);
            this.itemSortPrice.setOnClickListener(persenterClickListener);
            this.itemSortSales.setOnClickListener(persenterClickListener);
            this.layoutFilterSort.setOnClickListener(persenterClickListener);
        }
        // Each option takes its icon, text color and check visibility from its single boolean, so
        // all three always change together.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.distanceIcon, distanceIconDrawable);
            this.distanceText.setTextColor(distanceTextColor);
            BindingAdapter.setVisible(this.distanceCheck, isSortDistance);
            ImageViewBindingAdapter.setImageDrawable(this.priceIcon, priceIconDrawable);
            this.priceText.setTextColor(priceTextColor);
            BindingAdapter.setVisible(this.priceCheck, isSortPrice);
            ImageViewBindingAdapter.setImageDrawable(this.defaultIcon, defaultIconDrawable);
            this.defaultText.setTextColor(defaultTextColor);
            BindingAdapter.setVisible(this.defaultCheck, isSortDefault);
            ImageViewBindingAdapter.setImageDrawable(this.salesIcon, salesIconDrawable);
            this.salesText.setTextColor(salesTextColor);
            BindingAdapter.setVisible(this.salesCheck, isSortSales);
        }
    }

    public static FragmentFilterSortBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag also fails equals and throws, so only a root carrying this
        // layout's tag is accepted.
        if (!"layout/fragment_filter_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterSortBinding(bindingComponent, view);
    }
}
