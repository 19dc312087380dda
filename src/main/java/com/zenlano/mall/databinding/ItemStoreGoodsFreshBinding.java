/*
 * Binds one goods item of the fresh-store layout to a Goods and a click listener. Setters and
 * observers OR bits into mDirtyFlags, and executeBindings updates only the views whose masks are
 * hit. The row has a single add button and an auto-height rounded image. The count text writes
 * back into goods.selectedCount and is shown or hidden by whether selectCount is above zero. The
 * add button and the row hold the bound Goods as their tag for the shared listener.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.app.LNDataBindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.store.data.Goods;

public class ItemStoreGoodsFreshBinding extends ViewDataBinding {

    /**
     * No included layouts and no id-only views are used, so both tables passed to mapBindings are
     * null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView btnJia;
    private final LinearLayout layoutGoods;
    private final TextView countText;
    private final ImageView goodsImage;
    private final TextView nameText;
    private final TextView priceText;
    /**
     * Copies countText's current text into goods.selectedCount whenever it changes. A null Goods
     * or a null selectedCount field means the edit is not stored.
     */
    private InverseBindingListener countineverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of goods.selectedCount.get()
            //         is goods.selectedCount.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(countText);
            com.zenlano.mall.store.data.Goods goods = mGoods;
            // goods.selectedCount != null
            boolean goodsSelectedCountJavaLangObjectNull = false;
            // goods.selectedCount
            android.databinding.ObservableField<java.lang.String> goodsSelectedCount = null;
            // goods != null
            boolean goodsJavaLangObjectNull = false;

            goodsJavaLangObjectNull = (goods) != (null);
            if (goodsJavaLangObjectNull) {

                goodsSelectedCount = goods.selectedCount;

                goodsSelectedCountJavaLangObjectNull = (goodsSelectedCount) != (null);
                if (goodsSelectedCountJavaLangObjectNull) {

                    goodsSelectedCount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 selectedCount value, 0x2 whole Goods, 0x4 listener, 0x8 selectCount,
     * 0x10 img, 0x20 name, 0x40 price, 0x80 full refresh. The starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private View.OnClickListener mOnClick;
    private Goods mGoods;

    public ItemStoreGoodsFreshBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots are reserved: 0 for goods.selectedCount and 1 for the Goods.
        super(bindingComponent, root, 2);
        // Six tagged views are collected; the indexes below follow their order in the layout and
        // must stay in step with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnJia = (android.widget.ImageView) bindings[3];
        // Tags are nulled here because they later carry the bound Goods.
        this.btnJia.setTag(null);
        this.layoutGoods = (android.widget.LinearLayout) bindings[0];
        this.layoutGoods.setTag(null);
        this.countText = (android.widget.TextView) bindings[1];
        this.countText.setTag(null);
        this.goodsImage = (android.widget.ImageView) bindings[2];
        this.goodsImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        setRootTag(root);
        // Schedules a complete first pass, so the text watcher and every view value get set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x80 covers everything, since each mask in executeBindings contains
            // 0x80.
            mDirtyFlags = 0x80L;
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
        // Unknown variable ids fall through to false, so the caller learns this layout lacks them.
        switch (variableId) {
            case 129:
                setOnClick((View.OnClickListener) variable);
                return true;
            case 64:
                setGoods((Goods) variable);
                return true;
        }
        return false;
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            // Only the listener bit is raised, so the next pass changes click handlers alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public void setGoods(Goods goods) {
        // Switches slot 1 to the new Goods, so its property changes arrive as local id 1, and the
        // previous Goods is no longer observed.
        updateRegistration(1, goods);
        this.mGoods = goods;
        synchronized (this) {
            // 0x2 sits in every value mask, so all Goods-derived views and tags refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public Goods getGoods() {
        return mGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot; returning true means a bit was recorded.
        switch (localFieldId) {
            case 0:
                return onChangeGoodsSelectedCount((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeGoods((Goods) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGoodsSelectedCount(ObservableField<String> GoodsSelectedCount, int fieldId) {
        switch (fieldId) {
            // A replaced selectedCount value marks only the count text dirty.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeGoods(Goods goods, int fieldId) {
        switch (fieldId) {
            // Field id 0 acts like a new Goods. For example, a price change (171) sets 0x40, so
            // only the 0xc2 branch runs and only priceText is set.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            // img
            case 85:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            // name
            case 116:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            // price
            case 171:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            // selectCount
            case 183:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed in one locked step, so anything changed meanwhile is left
        // for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsName = null;
        com.zenlano.mall.store.data.Goods goods = mGoods;
        java.lang.String goodsImg = null;
        View.OnClickListener onClick = mOnClick;
        android.databinding.ObservableField<java.lang.String> goodsSelectedCount = null;
        int goodsSelectCountInt0 = 0;
        boolean goodsSelectedCountGoodsSelectCountInt0Boolean = false;
        java.lang.String goodsPriceString = null;
        java.lang.String goodsSelectedCountGet = null;

        // 0xfb excludes only the listener bit, so a listener change alone reads nothing from the
        // Goods.
        if ((dirtyFlags & 0xfb) != 0) {

            // Visibility follows selectCount, read as 0 when there is no Goods. For example, 2
            // gives true and 0 gives false.
            if ((dirtyFlags & 0x8a) != 0) {

                    // read goods != null ? goods.selectCount : 0
                    goodsSelectCountInt0 = (goods != null) ? goods.getSelectCount() : 0;

                    // read goods.selectCount > 0
                    goodsSelectedCountGoodsSelectCountInt0Boolean = goodsSelectCountInt0 > 0;
            }
            // Name and image stay null without a Goods and are still written to their views.
            if ((dirtyFlags & 0xa2) != 0 && goods != null) {

                    // read goods.name
                    goodsName = goods.getName();
            }
            if ((dirtyFlags & 0x92) != 0 && goods != null) {

                    // read goods.img
                    goodsImg = goods.getImg();
            }
            // Without a Goods, the price is formatted from 0.0.
            if ((dirtyFlags & 0xc2) != 0) {

                    // read LNTextUtil.formatPrice(goods != null ? goods.getPrice() : 0)
                    goodsPriceString = LNTextUtil.formatPrice((goods != null) ? goods.getPrice() : 0.0);
            }
            // Reached on 0x1 as well, so a new selectedCount value refreshes just the count text.
            if ((dirtyFlags & 0x83) != 0) {

                if (goods != null) {
                        // read goods.selectedCount
                        goodsSelectedCount = goods.selectedCount;
                }
                // Re-registering every pass keeps slot 0 on the current Goods' field, and null
                // releases the previous one.
                updateRegistration(0, goodsSelectedCount);

                if (goodsSelectedCount != null) {
                        // read goods.selectedCount.get()
                        goodsSelectedCountGet = goodsSelectedCount.get();
                }
            }
        }

        if ((dirtyFlags & 0x84) != 0) {

            this.btnJia.setOnClickListener(onClick);
            this.layoutGoods.setOnClickListener(onClick);
        }
        // Tags hold the current Goods, or null, for the click listener to read.
        if ((dirtyFlags & 0x82) != 0) {

            this.btnJia.setTag(goods);
            this.layoutGoods.setTag(goods);
        }
        if ((dirtyFlags & 0x83) != 0) {

            TextViewBindingAdapter.setText(this.countText, goodsSelectedCountGet);
        }
        if ((dirtyFlags & 0x8a) != 0) {

            BindingAdapter.bindVisibleOrGone(this.countText, goodsSelectedCountGoodsSelectCountInt0Boolean);
        }
        // The watcher is attached once per full refresh; the listener it wraps is a fixed field.
        if ((dirtyFlags & 0x80) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.countText, null, null, null, countineverseListener);
        }
        if ((dirtyFlags & 0x92) != 0) {

            LNDataBindingAdapter.setRoundImageUrlAutoHeight10dp(this.goodsImage, goodsImg);
        }
        if ((dirtyFlags & 0xa2) != 0) {

            TextViewBindingAdapter.setText(this.nameText, goodsName);
        }
        if ((dirtyFlags & 0xc2) != 0) {

            TextViewBindingAdapter.setText(this.priceText, goodsPriceString);
        }
    }
    /**
     * Only a root tagged with this layout's name is accepted; anything else throws.
     */
    public static ItemStoreGoodsFreshBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_store_goods_fresh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoreGoodsFreshBinding(bindingComponent, view);
    }
}
