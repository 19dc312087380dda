/*
 * Binds one list row to a WaterTiki item and a click listener. The item and listener are passed in
 * through the setters or setVariable; each setter marks bits in dirtyFlags and requests a rebind.
 * executeBindings then copies the item's name, formatted amount, formatted original price and
 * quantity text into the row's text views. The item is registered as an observable under local
 * field id 0, so a property change on it arrives through onFieldChange and marks only the bit of
 * the text it affects. The listener and the item are attached to both the buy button and the row
 * root.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.store.data.WaterTiki;

public class ItemWaterTikiBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Both are null: the layout has no included layouts and no views found only by id, so every
     * mapped view comes from the binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final Button btnBuyWaterTiki;
    private final LinearLayout layoutRoot;
    private final TextView tvName;
    private final TextView tvAmount;
    private final TextView tvLabel;
    private final TextView tvOriginalPrice;
    private final TextView tvQuantity;
    // variables
    private View.OnClickListener onBuyShuiPiaoClick;
    /**
     * The item is tracked through observable slot 0. It may be null: name and quantity are then
     * set to null, and both prices are formatted from 0.
     */
    private WaterTiki water;
    // bit flags of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    public ItemWaterTikiBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setWater fills as local field id 0 and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // mapBindings finds the seven views through the tags left on them by inflation, with
        // bindings[0] as the root. The tags are cleared only after it has read them.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnBuyWaterTiki = (Button) bindings[6];
        this.btnBuyWaterTiki.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvAmount = (TextView) bindings[2];
        this.tvAmount.setTag(null);
        this.tvLabel = (TextView) bindings[3];
        this.tvLabel.setTag(null);
        this.tvOriginalPrice = (TextView) bindings[4];
        this.tvOriginalPrice.setTag(null);
        this.tvQuantity = (TextView) bindings[5];
        this.tvQuantity.setTag(null);
        setRootTag(root);
        // The binding starts fully invalid, so the first executeBindings fills every view,
        // including the bindDeleteLine calls that run only under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 stands for everything and appears in every mask tested in executeBindings.
            // The other bits are 0x1 for a replaced or wholly changed item, 0x2 for the listener,
            // 0x4 for name, 0x8 for amount, 0x10 for original price and 0x20 for quantity text.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id not listed returns false, which tells the caller this layout has no such variable.
        // A value of the wrong type fails the cast with ClassCastException.
        switch (variableId) {
            case 125:
                setOnBuyShuiPiaoClick((View.OnClickListener) variable);
                break;
            case 230:
                setWater((WaterTiki) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOnBuyShuiPiaoClick(View.OnClickListener onBuyShuiPiaoClick) {
        this.onBuyShuiPiaoClick = onBuyShuiPiaoClick;
        synchronized (this) {
            // Bit 0x2 is tested only by the 0x42 mask, so a new listener rewires the two click
            // targets without re-reading the item.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    public View.OnClickListener getOnBuyShuiPiaoClick() {
        return onBuyShuiPiaoClick;
    }

    public void setWater(WaterTiki water) {
        // updateRegistration moves the change listener from the previous item to this one, or
        // drops it for null. Later changes on the old item then stop marking this row.
        updateRegistration(0, water);
        this.water = water;
        synchronized (this) {
            // Bit 0x1 is part of every per-property mask, so a new item refreshes all four texts
            // and both tags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    public WaterTiki getWater() {
        return water;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return updateWaterDirtyFlags((WaterTiki) object, fieldId);
        }
        return false;
    }

    private boolean updateWaterDirtyFlags(WaterTiki water, int fieldId) {
        // fieldId 0 means the whole item changed and maps to the same bit as replacing it. Each
        // other id marks a single text. For example, 8 sets 0x8, which only the amount mask 0x49
        // contains. An unknown id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 116: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 158: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 232: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String tvNameName = null;
        double waterAmount = 0;
        String tvQuantityWaterQuantityText = null;
        double waterOriginalPrice = 0;
        android.view.View.OnClickListener onBuyShuiPiaoClick = this.onBuyShuiPiaoClick;
        String tvAmountFormatPrice = null;
        com.zenlano.mall.store.data.WaterTiki water = this.water;
        String tvOriginalPriceFormatPrice = null;

        // 0x7d is every bit except the listener bit 0x2, meaning anything that can change the
        // item's texts.
        if ((dirtyFlags & 0x7dL) != 0) {

            // Even with a null item, formatPrice is called with 0, so tvAmount shows a formatted
            // zero rather than going blank.
            if ((dirtyFlags & 0x49L) != 0) {
                // read water.amount
                if (water != null) {
                    waterAmount = water.getAmount();
                }

                // read LNTextUtil.formatPrice(water.amount)
                tvAmountFormatPrice = LNTextUtil.formatPrice(waterAmount);
            }

            if ((dirtyFlags & 0x51L) != 0) {
                // read water.originalPrice
                if (water != null) {
                    waterOriginalPrice = water.getOriginalPrice();
                }

                // read LNTextUtil.formatPrice(water.originalPrice)
                tvOriginalPriceFormatPrice = LNTextUtil.formatPrice(waterOriginalPrice);
            }

            if ((dirtyFlags & 0x45L) != 0) {

                if (water != null) {
                    // read water.name
                    tvNameName = water.getName();
                }
            }

            if ((dirtyFlags & 0x61L) != 0) {

                if (water != null) {
                    // read water.waterQuantityText
                    tvQuantityWaterQuantityText = water.getWaterQuantityText();
                }
            }
        }
        // The button and the row root share one listener, so a tap on either reaches the same
        // handler.
        if ((dirtyFlags & 0x42L) != 0) {

            this.btnBuyWaterTiki.setOnClickListener(onBuyShuiPiaoClick);
            this.layoutRoot.setOnClickListener(onBuyShuiPiaoClick);
        }
        // The current item is stored as the tag of both clickable views, so whoever reads the
        // clicked view's tag gets this row's item.
        if ((dirtyFlags & 0x41L) != 0) {

            this.btnBuyWaterTiki.setTag(water);
            this.layoutRoot.setTag(water);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, tvNameName);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.tvAmount, tvAmountFormatPrice);
        }
        // This runs only on a full invalidation, because its argument is the constant true and no
        // setter marks it.
        if ((dirtyFlags & 0x40L) != 0) {

            com.base.databinding.BindingAdapter.bindDeleteLine(this.tvLabel, true);
            com.base.databinding.BindingAdapter.bindDeleteLine(this.tvOriginalPrice, true);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.tvOriginalPrice, tvOriginalPriceFormatPrice);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.tvQuantity, tvQuantityWaterQuantityText);
        }
    }

    public static ItemWaterTikiBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. With any other tag, mapBindings would map the
        // wrong views, so binding fails fast with a RuntimeException.
        if (!"layout/item_water_tiki_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWaterTikiBinding(bindingComponent, view);
    }

}
