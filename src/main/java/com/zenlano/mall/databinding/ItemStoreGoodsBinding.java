/*
 * Binds one goods row of a store list to a Goods object and one shared click listener. Setters and
 * observer callbacks only record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose masks
 * match. The count text is two-way: edits to it are written into goods.selectedCount, and that
 * field is observed, so later changes to it redraw the text. Both buttons and the row carry the
 * bound Goods as their view tag, so one listener can read the item from whichever view was
 * clicked.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.app.LNDataBindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.store.data.Goods;

public class ItemStoreGoodsBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no extra id-only views, so mapBindings gets null for both.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageButton btnJia;
    public final ImageButton btnJian;
    private final LinearLayout layoutGoods;
    private final ImageView goodsImage;
    private final TextView nameText;
    private final TextView priceText;
    private final TextView countText;
    /**
     * Runs when countText's text changes: it reads the current text and stores it in
     * goods.selectedCount. If no Goods is set, or its selectedCount field is null, the text is
     * dropped and nothing is written.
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
     * Bits of pending work: 0x1 selectedCount value, 0x2 whole Goods, 0x4 click listener, 0x8 img,
     * 0x10 name, 0x20 price, 0x40 selectCount, 0x80 full refresh. The constructor replaces the
     * initial -1 with 0x80.
     */
    private long mDirtyFlags = -1L;
    private View.OnClickListener mOnClick;
    private Goods mGoods;

    public ItemStoreGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots: 0 for goods.selectedCount and 1 for the Goods itself.
        super(bindingComponent, root, 2);
        // Gathers the 7 tagged views into an array. The fixed indexes read below must match their
        // order in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnJia = (android.widget.ImageButton) bindings[6];
        // Each mapped view's tag is cleared, because the tag is later reused to hold the bound
        // Goods.
        this.btnJia.setTag(null);
        this.btnJian = (android.widget.ImageButton) bindings[4];
        this.btnJian.setTag(null);
        this.layoutGoods = (android.widget.LinearLayout) bindings[0];
        this.layoutGoods.setTag(null);
        this.goodsImage = (android.widget.ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.countText = (android.widget.TextView) bindings[5];
        this.countText.setTag(null);
        setRootTag(root);
        // Forces a first pass that sets every view, including the text watcher, which is only
        // attached under 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, because every mask tested in executeBindings includes
            // 0x80.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; executeBindings zeroes the field when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 129 and 64 go to their setters. Any other id returns false, telling the caller this
        // layout has no such variable.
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
            // Only 0x4 is set, so the next pass resets the click listeners and leaves texts, image
            // and visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public void setGoods(Goods goods) {
        // Moves observer slot 1 to the new Goods, so property changes on it reach onFieldChange
        // with local id 1, and a replaced Goods stops reporting.
        updateRegistration(1, goods);
        this.mGoods = goods;
        synchronized (this) {
            // 0x2 is in every value mask, so a new Goods redraws the image, name, price, count,
            // visibility and tags.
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
        // localFieldId is the slot given to updateRegistration. The result tells the caller
        // whether the change was recorded.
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
            // Field id 0 means the whole ObservableField value changed, which dirties only the
            // count text.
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
            // Field id 0 is treated like setGoods. The other ids each dirty one property; for
            // example, a name change sets 0x10, so only the 0x92 branches run and only nameText is
            // set.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            // img
            case 85:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            // name
            case 116:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            // price
            case 171:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            // selectCount
            case 183:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving during this pass set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsName = null;
        com.zenlano.mall.store.data.Goods goods = mGoods;
        java.lang.String goodsImg = null;
        View.OnClickListener onClick = mOnClick;
        int goodsSelectCountInt0 = 0;
        android.databinding.ObservableField<java.lang.String> goodsSelectedCount = null;
        boolean goodsSelectedCountGoodsSelectCountInt0Boolean = false;
        java.lang.String goodsPriceString = null;
        java.lang.String goodsSelectedCountGet = null;

        // 0xfb is every bit except 0x4, so a listener-only change skips reading the Goods.
        if ((dirtyFlags & 0xfb) != 0) {

            // A null Goods counts as 0. For example, selectCount 3 yields true and both the minus
            // button and the count are passed true; 0 or a null Goods passes false.
            if ((dirtyFlags & 0xc2) != 0) {

                    // read goods != null ? goods.selectCount : 0
                    goodsSelectCountInt0 = (goods != null) ? goods.getSelectCount() : 0;

                    // read goods.selectCount > 0
                    goodsSelectedCountGoodsSelectCountInt0Boolean = goodsSelectCountInt0 > 0;
            }
            // With a null Goods, name and image stay null and are still pushed to their views.
            if ((dirtyFlags & 0x92) != 0 && goods != null) {

                    // read goods.name
                    goodsName = goods.getName();
            }
            if ((dirtyFlags & 0x8a) != 0 && goods != null) {

                    // read goods.img
                    goodsImg = goods.getImg();
            }
            // Price is formatted even without a Goods, using 0.0.
            if ((dirtyFlags & 0xa2) != 0) {

                    // read LNTextUtil.formatPrice(goods != null ? goods.getPrice() : 0)
                    goodsPriceString = LNTextUtil.formatPrice((goods != null) ? goods.getPrice() : 0.0);
            }
            // 0x83 holds 0x1, so a new selectedCount value rereads only this field and resets only
            // countText.
            if ((dirtyFlags & 0x83) != 0) {

                if (goods != null) {
                        // read goods.selectedCount
                        goodsSelectedCount = goods.selectedCount;
                }
                // Registering on each pass keeps slot 0 on the current Goods' field. Passing null
                // when there is none drops the old observer.
                updateRegistration(0, goodsSelectedCount);

                if (goodsSelectedCount != null) {
                        // read goods.selectedCount.get()
                        goodsSelectedCountGet = goodsSelectedCount.get();
                }
            }
        }

        if ((dirtyFlags & 0x84) != 0) {

            // The same listener goes on both buttons and the row; the tags set below identify the
            // item.
            this.btnJia.setOnClickListener(onClick);
            this.btnJian.setOnClickListener(onClick);
            this.layoutGoods.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x82) != 0) {

            this.btnJia.setTag(goods);
            this.btnJian.setTag(goods);
            this.layoutGoods.setTag(goods);
        }
        if ((dirtyFlags & 0xc2) != 0) {

            BindingAdapter.bindVisibleOrGone(this.btnJian, goodsSelectedCountGoodsSelectCountInt0Boolean);
            BindingAdapter.bindVisibleOrGone(this.countText, goodsSelectedCountGoodsSelectCountInt0Boolean);
        }
        if ((dirtyFlags & 0x8a) != 0) {

            LNDataBindingAdapter.setRoundImageUrl10dp(this.goodsImage, goodsImg);
        }
        if ((dirtyFlags & 0x92) != 0) {

            TextViewBindingAdapter.setText(this.nameText, goodsName);
        }
        if ((dirtyFlags & 0xa2) != 0) {

            TextViewBindingAdapter.setText(this.priceText, goodsPriceString);
        }
        if ((dirtyFlags & 0x83) != 0) {

            TextViewBindingAdapter.setText(this.countText, goodsSelectedCountGet);
        }
        // The watcher is attached only on a full refresh, since the listener object never changes.
        if ((dirtyFlags & 0x80) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.countText, null, null, null, countineverseListener);
        }
    }
    /**
     * Only a root tagged with this layout's name is accepted; any other view throws instead of
     * being bound.
     */
    public static ItemStoreGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_store_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoreGoodsBinding(bindingComponent, view);
    }
}
