/*
 * Binds the shopping-cart fragment's views to a BuyCar model, a list-visibility flag and two click
 * listeners. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, reads the model (title, selectable flag, item adapter,
 * total count, total price) and writes only the views whose bits are set. The BuyCar itself sits
 * in registration slot 2, and its adapter, title and selectable observables sit in slots 0, 1 and
 * 3, so changes inside them come back through onFieldChange as dirty bits. Instances come from
 * bind, which checks the root view's layout tag first.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.base.databinding.BindingAdapter;
import com.base.databinding.DataBindingItemClickAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.BuyCar;
import com.zenlano.mall.R;
import com.zenlano.mall.store.data.Goods;

public class FragmentBuyCarBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the bottom view is found by id, mapped to slot 7; every other slot is located through
     * tags in the inflated layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 7);
    }
    // views
    public final android.widget.RelativeLayout bottom;
    public final android.widget.ImageButton imageMycar;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.support.v7.widget.RecyclerView recyclerViewBuycar;
    private final android.widget.TextView textCartCount;
    // variables
    private com.zenlano.mall.BuyCar mBuyCar;
    private boolean mListVisible;
    private android.view.View.OnClickListener mOnGotoOrderConfirm;
    private android.view.View.OnClickListener mOnGoodsDetailClick;

    public FragmentBuyCarBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves four observable registration slots, numbered 0 to 3, which
        // updateRegistration fills and onFieldChange dispatches on.
        super(bindingComponent, root, 4);
        // The result is an 8-entry array indexed by binding slot. The casts below assume the view
        // type at each slot, so a layout change that swaps a view type fails here with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottom = (android.widget.RelativeLayout) bindings[7];
        this.imageMycar = (android.widget.ImageButton) bindings[5];
        // Clearing the tag removes the marker mapBindings used to find the view and frees the tag;
        // mboundView3 later reuses its tag for the BuyCar.
        this.imageMycar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerViewBuycar = (android.support.v7.widget.RecyclerView) bindings[4];
        this.recyclerViewBuycar.setTag(null);
        this.textCartCount = (android.widget.TextView) bindings[6];
        this.textCartCount.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts the first pass with everything dirty, so every view gets written before anything
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x200 is set, but every mask tested in executeBindings includes 0x200,
                // so this one bit forces every view to be rewritten.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or observable change has not yet been applied;
            // executeBindings resets the field to 0 when it takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unmatched id leaves this false, telling the caller the variable does not belong to
        // this layout. A matched id with a value of the wrong type throws ClassCastException, and
        // null for the visibility id throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (102 == variableId) {
            setListVisible((Boolean) variable);
        }
        else if (15 == variableId) {
            setBuyCar((com.zenlano.mall.BuyCar) variable);
        }
        else if (136 == variableId) {
            setOnGotoOrderConfirm((android.view.View.OnClickListener) variable);
        }
        else if (134 == variableId) {
            setOnGoodsDetailClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListVisible(boolean ListVisible) {
        this.mListVisible = ListVisible;
        synchronized(this) {
            // Bit 0x10 is tested only by mask 0x210, which sets the RecyclerView's visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public boolean getListVisible() {
        return this.mListVisible;
    }
    public void setBuyCar(com.zenlano.mall.BuyCar BuyCar) {
        // Moves registration slot 2 to the new BuyCar and drops any listener on the previous one,
        // so the new model's property changes reach onBuyCarChanged.
        updateRegistration(2, BuyCar);
        this.mBuyCar = BuyCar;
        synchronized(this) {
            // Bit 0x4 is in every model-dependent mask, so a new BuyCar refreshes the title,
            // enabled state, tag, adapter, cart icon, count and price.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public com.zenlano.mall.BuyCar getBuyCar() {
        return this.mBuyCar;
    }
    public void setOnGotoOrderConfirm(android.view.View.OnClickListener OnGotoOrderConfirm) {
        this.mOnGotoOrderConfirm = OnGotoOrderConfirm;
        synchronized(this) {
            // Bit 0x20 is tested only by mask 0x220, which attaches this listener to mboundView3.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnGotoOrderConfirm() {
        return this.mOnGotoOrderConfirm;
    }
    public void setOnGoodsDetailClick(android.view.View.OnClickListener OnGoodsDetailClick) {
        this.mOnGoodsDetailClick = OnGoodsDetailClick;
        synchronized(this) {
            // Bit 0x40 is tested only by mask 0x240, which attaches this listener to imageMycar.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnGoodsDetailClick() {
        return this.mOnGoodsDetailClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class to schedule a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onAdapterChanged((android.databinding.ObservableField<com.base.databinding.DataBindingItemClickAdapter<com.zenlano.mall.store.data.Goods>>) object, fieldId);
            case 1 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onBuyCarChanged((com.zenlano.mall.BuyCar) object, fieldId);
            case 3 :
                return onSelectableChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onAdapterChanged(android.databinding.ObservableField<com.base.databinding.DataBindingItemClickAdapter<com.zenlano.mall.store.data.Goods>> AdapterObj, int fieldId) {
        // fieldId 0 is the whole-object notification that an ObservableField sends when its value
        // is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> TitleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBuyCarChanged(com.zenlano.mall.BuyCar BuyCarObj, int fieldId) {
        // A whole-object change sets the same bit as replacing the BuyCar, so every model-derived
        // view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Property id 218 maps to 0x100. Among the write masks only 0x304 contains it, so this
        // refreshes the cart icon and count text and leaves the price and title alone.
        if (fieldId == 218) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Property id 220 maps to 0x80. Among the write masks only 0x284 contains it, so this
        // refreshes only the price text.
        if (fieldId == 220) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectableChanged(android.databinding.ObservableBoolean SelectableObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change made during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is read once into a local, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        boolean listVisible = mListVisible;
        ObservableField<String> titleObj = null;
        BuyCar buyCar = mBuyCar;
        android.view.View.OnClickListener onGotoOrderConfirm = mOnGotoOrderConfirm;
        boolean buyCarNull = false;
        String titleObjGet = null;
        android.view.View.OnClickListener onGoodsDetailClick = mOnGoodsDetailClick;
        boolean selectableObjGet = false;

        // 0x38f is the union of every bit that needs the model read. Changes to only the listeners
        // or visibility skip straight to the view writes.
        if ((dirtyFlags & 0x38fL) != 0) {
            if ((dirtyFlags & 0x206L) != 0) {
                if (buyCar != null) {
                    // read buyCar.title
                    titleObj = buyCar.title;
                }
                // Registering slot 1 again on each pass moves the listener from any previous title
                // observable to the current one, or clears it when titleObj is null.
                updateRegistration(1, titleObj);
                if (titleObj != null) {
                    // read buyCar.title.get()
                    titleObjGet = titleObj.get();
                }
            }
            if ((dirtyFlags & 0x385L) != 0) {
                // read (buyCar == null)
                buyCarNull = (buyCar == null);
                // The bits ORed in below exist only in this local copy and choose each output's
                // branch. 0x800/0x20000 select the null-model icon and count, 0x400/0x10000 read
                // totalCount, 0x2000/0x1000 handle the adapter, and 0x80000/0x40000 handle the
                // price.
                if ((dirtyFlags & 0x304L) != 0) {
                    if (buyCarNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x205L) != 0) {
                    if (buyCarNull) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x284L) != 0) {
                    if (buyCarNull) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20cL) != 0) {
                ObservableBoolean selectableObj = null;
                if (buyCar != null) {
                    // read buyCar.selectable
                    selectableObj = buyCar.selectable;
                }
                // Slot 3 follows the current selectable observable. A null model or observable
                // leaves selectableObjGet false, which disables mboundView3 below.
                updateRegistration(3, selectableObj);
                if (selectableObj != null) {
                    // read buyCar.selectable.get()
                    selectableObjGet = selectableObj.get();
                }
            }
        }

        DataBindingItemClickAdapter<Goods> adapterObjGet = null;
        // 0x1000 is set only on the non-null-model branch, so the adapter observable is read and
        // registered in slot 0 only when a BuyCar exists.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableField<DataBindingItemClickAdapter<Goods>> adapterObj = null;
            if (buyCar != null) {
                // read buyCar.adapter
                adapterObj = buyCar.adapter;
            }
            updateRegistration(0, adapterObj);
            if (adapterObj != null) {
                // read buyCar.adapter.get()
                adapterObjGet = adapterObj.get();
            }
        }

        String totalCountText = null;
        Drawable totalCountDrawable = null;
        // This block is reached only for a non-null model, because 0x400 and 0x10000 are set only
        // on that branch. getTotalCount is called once and feeds both the count text and the icon
        // choice.
        if ((dirtyFlags & 0x10400L) != 0) {
            int buyCarTotalCount = 0;
            if (buyCar != null) {
                // read buyCar.totalCount
                buyCarTotalCount = buyCar.getTotalCount();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                // For example, a totalCount of 3 becomes the text "3".
                totalCountText = "" + buyCarTotalCount;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // read buyCar.totalCount == 0
                boolean totalCountEq0 = buyCarTotalCount == 0;
                if ((dirtyFlags & 0x400L) != 0) {
                    if (totalCountEq0) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // For example, a totalCount of 0 picks gouwuche_empty and 3 picks gouwuche_full,
                // each resolved against imageMycar's resources.
                totalCountDrawable = totalCountEq0 ? DynamicUtil.getDrawableFromResource(this.imageMycar, R.drawable.gouwuche_empty)
                        : DynamicUtil.getDrawableFromResource(this.imageMycar, R.drawable.gouwuche_full);
            }
        }

        // read LNTextUtil.formatPrice(buyCar.totalPrice)
        String totalPriceText = (dirtyFlags & 0x40000L) != 0 ? LNTextUtil.formatPrice(buyCar != null ? buyCar.getTotalPrice() : 0.0) : null;

        Drawable cartDrawable = null;
        String cartCountText = null;
        if ((dirtyFlags & 0x304L) != 0) {
            // read (buyCar == null) ? @drawable/gouwuche_empty : (buyCar.totalCount == 0) ? @drawable/gouwuche_empty : @drawable/gouwuche_full
            cartDrawable = buyCarNull ? DynamicUtil.getDrawableFromResource(this.imageMycar, R.drawable.gouwuche_empty) : totalCountDrawable;
            // read (buyCar == null) ? "0" : "" + buyCar.totalCount
            cartCountText = buyCarNull ? "0" : totalCountText;
        }
        // A null model passes a null adapter to bindAdapter.
        DataBindingItemClickAdapter<Goods> listAdapter = (dirtyFlags & 0x205L) != 0 ? (buyCarNull ? null : adapterObjGet) : null;
        // A null model shows the literal "0" instead of a formatted price.
        String priceText = (dirtyFlags & 0x284L) != 0 ? (buyCarNull ? "0" : totalPriceText) : null;

        // Each write below runs only if its mask meets the dirty bits. Every mask includes 0x200,
        // so a full invalidation rewrites all of them.
        if ((dirtyFlags & 0x304L) != 0) {
                ViewBindingAdapter.setBackground(this.imageMycar, cartDrawable);
                TextViewBindingAdapter.setText(this.textCartCount, cartCountText);
        }
        if ((dirtyFlags & 0x240L) != 0) {
                this.imageMycar.setOnClickListener(onGoodsDetailClick);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // Runs only on a full invalidation and gives mboundView1 no listener of its own.
                this.mboundView1.setOnClickListener((android.view.View.OnClickListener)null);
        }
        if ((dirtyFlags & 0x284L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, priceText);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
                this.mboundView3.setEnabled(selectableObjGet);
        }
        if ((dirtyFlags & 0x220L) != 0) {
                this.mboundView3.setOnClickListener(onGotoOrderConfirm);
        }
        if ((dirtyFlags & 0x204L) != 0) {
                // Tagging the button with the current BuyCar lets a click listener read the model
                // from the view it receives.
                this.mboundView3.setTag(buyCar);
        }
        if ((dirtyFlags & 0x206L) != 0) {
                // The title comes from buyCar.title; a null model or observable writes null text.
                TextViewBindingAdapter.setText(this.mboundView3, titleObjGet);
        }
        if ((dirtyFlags & 0x205L) != 0) {
                BindingAdapter.bindAdapter(this.recyclerViewBuycar, listAdapter);
        }
        if ((dirtyFlags & 0x210L) != 0) {
                // listVisible stays false until setListVisible is called, so the list starts in
                // its not-visible state.
                BindingAdapter.bindGroupVisibleOrGone(this.recyclerViewBuycar, listVisible);
        }
    }

    public static FragmentBuyCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a null or different tag throws before any
        // binding is built.
        if (!"layout/fragment_buy_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBuyCarBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
