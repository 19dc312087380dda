/*
 * Binds one order-detail goods row, writing a goods object's name, quantity and price as text into
 * three TextViews under a RelativeLayout root. setGoods, or a change callback from the registered
 * goods object, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and rewrites only the views whose mask matches. Every access to mDirtyFlags is
 * synchronized on the binding, so setters and callbacks may arrive while a binding pass runs.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.order.data.OrderList;

public class ItemOrderDetailGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout_right view id so that mapBindings puts that view in slot 4 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout layoutRight;
    private OrderList.Goods mGoods;
    // Dirty bits: 1 goods, 2 name, 4 quantity, 8 price, 16 everything
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final TextView tvTitle;
    public final TextView tvPrice;
    private final TextView tvQuantity;

    static {
        sViewsWithIds.put(R.id.layout_right, 4);
    }

    public ItemOrderDetailGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which setGoods fills with the goods object as
        // slot 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutRight = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvQuantity = (TextView) bindings[2];
        this.tvQuantity.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit 16, which every mask in executeBindings
        // includes, so the first pass fills all three TextViews.
        invalidateAll();
    }

    public OrderList.Goods getGoods() {
        return this.mGoods;
    }

    public void setGoods(OrderList.Goods Goods) {
        // Registers goods in observed slot 0, so its later field changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id that setVariable maps back to setGoods.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 64:
                setGoods((OrderList.Goods) variable);
                return true;
            default:
                return false;
        }
    }

    public static ItemOrderDetailGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, null included, ends in the
        // RuntimeException below.
        if ("layout/item_order_detail_goods_0".equals(view.getTag())) {
            return new ItemOrderDetailGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleGoodsChange((OrderList.Goods) object, fieldId);
            default:
                return false;
        }
    }

    private boolean handleGoodsChange(OrderList.Goods Goods, int fieldId) {
        // Field id 0 marks the whole object as changed; ids 69, 70 and 71 set only the name, price
        // and quantity bits; other ids return false with no bit set.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 69:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 70:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 71:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        double d = 0.0;
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and clear the bits in one locked step, so changes arriving during this pass set
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String stringValue = null;
        String goodsName = null;
        String price = null;
        OrderList.Goods goods = this.mGoods;
        // Masks: 25 is price, goods or full (8, 1, 16); 19 is name (2, 1, 16); 21 is quantity (4,
        // 1, 16). A price-only change leaves flags at 8, so only tvPrice is rewritten; a new goods
        // object sets bit 1 and all three views refresh.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                if (goods != null) {
                    d = goods.getGoodsPrice();
                }
                // With null goods d stays 0.0, so formatPrice still receives a number.
                price = LNTextUtil.formatPrice(d);
            }
            if ((19 & dirtyFlags) != 0 && goods != null) {
                goodsName = goods.getGoodsName();
            }
            if ((21 & dirtyFlags) != 0) {
                int quantity = 0;
                if (goods != null) {
                    quantity = goods.getGoodsQuantity();
                }
                // Null goods yields the text 0; a quantity of 3 yields 3.
                stringValue = quantity + "";
            }
        }
        if ((21 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvQuantity, stringValue);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, price);
        }
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, goodsName);
        }
    }
}
