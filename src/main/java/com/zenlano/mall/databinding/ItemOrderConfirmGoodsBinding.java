/*
 * Fills a goods row's title, selected count and price from a Goods object, rewriting only the
 * texts whose source changed. setGoods, and changes reported by the registered goods, set bits in
 * dirtyFlags. executeBindings copies and clears those bits under the lock, reads only the
 * properties whose bits are set, and writes the resulting strings into the three TextViews. The
 * onClick variable is accepted but dropped, so clicks are not wired by this binding.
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
import com.zenlano.mall.store.data.Goods;

public class ItemOrderConfirmGoodsBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    public final LinearLayout layoutRight;
    public final TextView tvPrice;
    public final TextView tvTitle;
    private final RelativeLayout rootLayout;
    private final TextView tvCount;

    private Goods goods;

    /**
     * Bit 0x1 is the goods setter. Bits 0x4, 0x8 and 0x10 are goods field changes 116, 183 and
     * 171, and 0x20 is invalidateAll.
     */
    private long dirtyFlags = -1;

    /**
     * Does nothing with the listener, and getOnClick returns null.
     */
    public void setOnClick(View.OnClickListener onClickListener) {
    }

    public View.OnClickListener getOnClick() {
        return null;
    }

    public void setGoods(Goods goods) {
        // Moves the field-change listener in slot 0 onto this goods object, so its later property
        // changes reach onFieldChange.
        this.updateRegistration(0, goods);
        this.goods = goods;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public Goods getGoods() {
        return goods;
    }

    public ItemOrderConfirmGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots. layoutRight is found through viewIdMap by its id and the others by layout
        // tag, which is why only the tag-found views have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.layoutRight = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount = (TextView) bindings[2];
        this.tvCount.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in all three text masks, so the first pass fills title, count and
                // price.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for undeclared ids. Id 129 still returns true even though the listener is
        // discarded.
        boolean variableSet = true;
            if (64 == variableId) {
                setGoods((Goods) variable);
            }
            else if (129 == variableId) {
                // onClick is accepted but not used by this layout
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return flagGoodsField((Goods) object, fieldId);
        }
        return false;
    }
    /**
     * Field 116 drives the title (mask 0x25), 171 the price (0x31) and 183 the count (0x29). Field
     * 0 marks the whole goods dirty. Any other id sets nothing and returns false.
     */
    private boolean flagGoodsField(Goods _input, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 116: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 183: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringValueOfGoodsSelectCount = null;
        java.lang.String formattedGoodsPrice = null;
        double goodsPrice = 0.0;
        java.lang.String goodsName = null;
        com.zenlano.mall.store.data.Goods goods = this.goods;

        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (goods != null) {
                    // read goods.name
                    goodsName = goods.getName();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (goods != null) {
                    // read goods.price
                    goodsPrice = goods.getPrice();
                }
                // read LNTextUtil.formatPrice(goods.price)
                formattedGoodsPrice = LNTextUtil.formatPrice(goodsPrice);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // read "" + goods.selectCount
                stringValueOfGoodsSelectCount = "" + (goods != null ? goods.getSelectCount() : 0);
            }
        }
        // Each text is set only when its own field bit, the goods bit or the invalidate bit is
        // present. For example, a change to field 171 sets 0x10: 0x10 & 0x31 is nonzero, while
        // 0x10 & 0x29 and 0x10 & 0x25 are zero, so only tvPrice is rewritten.
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, stringValueOfGoodsSelectCount);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, formattedGoodsPrice);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, goodsName);
        }
    }

    public static ItemOrderConfirmGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must equal this exact string, or a RuntimeException naming the tag
        // found is thrown.
        if (!"layout/item_order_confirm_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderConfirmGoodsBinding(bindingComponent, view);
    }
    static {
        viewIdMap = new SparseIntArray();
        // layout_right maps to slot 4, the index the constructor reads layoutRight from.
        viewIdMap.put(R.id.layout_right, 4);
    }
}
