/*
 * Binds one order goods row, showing a goods object's name and quantity in two TextViews under a
 * LinearLayout root. setGoods, or a change callback from the registered goods object, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits, then rewrites
 * only the views whose mask matches. Only name and quantity field changes are tracked; no price is
 * read here.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.mall.order.data.OrderList;

public class ItemOrderGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private OrderList.Goods mGoods;
    // Dirty bits: 1 goods, 2 name, 4 quantity, 8 everything
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView tvName;
    public final TextView tvNum;

    public ItemOrderGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Three slots: 0 is the root, 1 the name view, 2 the quantity view.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvNum = (TextView) bindings[2];
        this.tvNum.setTag(null);
        setRootTag(root);
        // Flags start at the full-rebind bit 8, which masks 11 and 13 both include, so both views
        // are filled on the first bind.
        invalidateAll();
    }

    public OrderList.Goods getGoods() {
        return this.mGoods;
    }

    public void setGoods(OrderList.Goods Goods) {
        // Slot 0 matches the localFieldId that onFieldChange routes to handleGoodsChange.
        updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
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

    public static ItemOrderGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is bound; any other tag throws.
        if ("layout/item_order_goods_0".equals(view.getTag())) {
            return new ItemOrderGoodsBinding(bindingComponent, view);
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
        // 69 sets the name bit and 71 the quantity bit; 0 marks the whole goods object; any other
        // field id returns false, so nothing is flagged for it.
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
        long dirtyFlags = 0;
        int goodsQuantity = 0;
        String stringValue = null;
        String goodsName = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so updates during this pass are kept for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderList.Goods goods = this.mGoods;
        if ((15 & dirtyFlags) != 0) {
            // Mask 11 is name, goods or full (2, 1, 8); mask 13 is quantity, goods or full (4, 1,
            // 8). A quantity-only change leaves flags at 4, so tvName is skipped; with null goods
            // the name stays null and the quantity shows 0.
            if ((11 & dirtyFlags) != 0 && goods != null) {
                goodsName = goods.getGoodsName();
            }
            if ((13 & dirtyFlags) != 0) {
                if (goods != null) {
                    goodsQuantity = goods.getGoodsQuantity();
                }
                // String concatenation turns the int into text, so 12 becomes 12.
                stringValue = goodsQuantity + "";
            }
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvName, goodsName);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvNum, stringValue);
        }
    }
}
