/*
 * Binds a goods detail screen to a goods object, a presenter and a comment-list click listener,
 * and keeps fifteen views in step with them. Setters and observable callbacks only set bits in a
 * shared dirty-flag word under the object's lock and ask for a rebind. executeBindings later takes
 * and clears that word, reads only the values whose bits are set, and pushes text, visibility and
 * click listeners into the views. The goods object, its stats and its selected-count field are
 * watched through numbered registration slots, so changes inside them also mark the matching bits.
 * The static bind method checks the root view's layout tag before it builds an instance.
 */
package com.zenlano.mall.databinding;

import com.zenlano.mall.R;

public class ActivityGoodsDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views that carry an id but no binding expression to their slots 10 to 14 in the
     * array that mapBindings returns; the bound views take slots 0 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_images, 10);
        sViewsWithIds.put(R.id.viewPager_goods_detail, 11);
        sViewsWithIds.put(R.id.circle_indicator, 12);
        sViewsWithIds.put(R.id.webView_description, 13);
        sViewsWithIds.put(R.id.imageView3, 14);
    }
    // views
    public final android.widget.LinearLayout btnProductComment;
    public final me.relex.circleindicator.CircleIndicator circleIndicator;
    public final android.widget.RelativeLayout goodsDetailLayout;
    public final android.widget.ImageView imageView3;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.Button mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.ImageView mboundView7;
    private final android.widget.TextView tvCommentCount;
    public final android.widget.RelativeLayout productImages;
    public final android.widget.TextView tvNumber;
    public final android.support.v4.view.ViewPager viewPagerGoodsDetail;
    public final android.webkit.WebView webViewDescription;
    // variables
    private com.zenlano.mall.store.presenter.GoodsDetailPresenter mPresenter;
    private com.zenlano.mall.store.data.Goods mGoods;
    private android.view.View.OnClickListener mOnGotoCommentList;

    public ActivityGoodsDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 5);
        // Fifteen slots are used: slot 0 is the root layout, 1 to 9 are bound views, and 10 to 14
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnProductComment = (android.widget.LinearLayout) bindings[8];
        // Tags are cleared on bound views after mapping; views used only by id keep theirs.
        this.btnProductComment.setTag(null);
        this.circleIndicator = (me.relex.circleindicator.CircleIndicator) bindings[12];
        this.goodsDetailLayout = (android.widget.RelativeLayout) bindings[0];
        this.goodsDetailLayout.setTag(null);
        this.imageView3 = (android.widget.ImageView) bindings[14];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCommentCount = (android.widget.TextView) bindings[9];
        this.tvCommentCount.setTag(null);
        this.productImages = (android.widget.RelativeLayout) bindings[10];
        this.tvNumber = (android.widget.TextView) bindings[6];
        this.tvNumber.setTag(null);
        this.viewPagerGoodsDetail = (android.support.v4.view.ViewPager) bindings[11];
        this.webViewDescription = (android.webkit.WebView) bindings[13];
        setRootTag(root);
        // Sets bit 0x400, which every mask in executeBindings includes, so the first pass fills
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, because 0x400 already makes every binding run; it also
                // replaces the all-ones start value of the field.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a field-level bit that no binding reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 15 :
                // buyCar is accepted but not bound
                return true;
            case 64 :
                setGoods((com.zenlano.mall.store.data.Goods) variable);
                return true;
            case 135 :
                setOnGotoCommentList((android.view.View.OnClickListener) variable);
                return true;
            case 170 :
                setPresenter((com.zenlano.mall.store.presenter.GoodsDetailPresenter) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBuyCar(com.zenlano.mall.BuyCar BuyCar) {
    }
    public com.zenlano.mall.BuyCar getBuyCar() {
        return null;
    }
    public void setPresenter(com.zenlano.mall.store.presenter.GoodsDetailPresenter Presenter) {
        // Slot 1 is attached to the new presenter, so a later change it reports lands in
        // onPresenterChanged and sets the same 0x2 bit as this setter.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public com.zenlano.mall.store.presenter.GoodsDetailPresenter getPresenter() {
        return mPresenter;
    }
    public void setOnGotoCommentList(android.view.View.OnClickListener OnGotoCommentList) {
        // The listener is a plain value with no registration slot; only this setter marks bit
        // 0x20.
        this.mOnGotoCommentList = OnGotoCommentList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnGotoCommentList() {
        return mOnGotoCommentList;
    }
    public void setGoods(com.zenlano.mall.store.data.Goods Goods) {
        // Slot 4 follows the goods object, so field changes inside it reach onGoodsChanged; bit
        // 0x10 is part of every goods-derived mask.
        updateRegistration(4, Goods);
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public com.zenlano.mall.store.data.Goods getGoods() {
        return mGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBuyCarChanged((com.zenlano.mall.BuyCar) object, fieldId);
            case 1 :
                return onPresenterChanged((com.zenlano.mall.store.presenter.GoodsDetailPresenter) object, fieldId);
            case 2 :
                return onSelectedCountChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onStatsChanged((com.zenlano.mall.store.data.Goods.StatsBean) object, fieldId);
            case 4 :
                return onGoodsChanged((com.zenlano.mall.store.data.Goods) object, fieldId);
        }
        return false;
    }
    private boolean onBuyCarChanged(com.zenlano.mall.BuyCar BuyCar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPresenterChanged(com.zenlano.mall.store.presenter.GoodsDetailPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSelectedCountChanged(android.databinding.ObservableField<java.lang.String> SelectedCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 covers only the quantity text in tvNumber, through mask 0x414.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStatsChanged(com.zenlano.mall.store.data.Goods.StatsBean Stats, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Field 34 of the stats sets 0x40, which reaches only the comment-count text through
            // mask 0x458.
            case 34: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsChanged(com.zenlano.mall.store.data.Goods Goods, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Each goods field id sets its own bit so one change rebuilds only its view: 116 sets
            // 0x80 for the name, 171 sets 0x100 for the price and 183 sets 0x200 for the
            // select-count visibility.
            case 116: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 183: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // Field 202 shares bit 0x8 with a stats replacement, so both rebuild the comment-count
            // text.
            case 202: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during binding sets
        // fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView1GoodsName = null;
        double goodsPrice = 0.0;
        boolean goodsSelectCountInt0 = false;
        com.zenlano.mall.store.presenter.GoodsDetailPresenter presenter = mPresenter;
        android.view.View.OnClickListener onGotoCommentList = mOnGotoCommentList;
        boolean goodsSelectCountInt0GoodsSelectCountInt0 = false;
        com.zenlano.mall.store.data.Goods goods = mGoods;
        android.view.View.OnClickListener presenterAddToCartListener = null;
        android.view.View.OnClickListener presenterRemoveFromCartListener = null;
        java.lang.String tvPriceGoodsPriceJavaLangString = null;
        java.lang.String tvCommentCountCommentCountResourcesGetStringRIdStrGongyouCommentCountResourcesGetStringRIdStrRenComment = null;
        java.lang.String selectedCountGetSelectedCount = null;

        // Mask 0x402 is the full rebind bit plus the presenter bit; with no presenter both
        // listeners stay null and the buttons lose their handlers.
        if ((dirtyFlags & 0x402L) != 0 && presenter != null) {
            // read presenter.addToCartListener
            presenterAddToCartListener = presenter.addToCartListener;
            // read presenter.removeFromCartListener
            presenterRemoveFromCartListener = presenter.removeFromCartListener;
        }
        // 0x7dc is the union of the goods-derived masks below, so goods values are read only when
        // one of them is dirty.
        if ((dirtyFlags & 0x7dcL) != 0) {

            // Mask 0x610 (full rebind, goods replaced, or goods field 183) recomputes both
            // visibility flags from one read; a null goods gives a count of 0.
            if ((dirtyFlags & 0x610L) != 0) {
                int goodsSelectCount = 0;
                if (goods != null) {
                    // read goods.selectCount
                    goodsSelectCount = goods.getSelectCount();
                }

                // read goods.selectCount == 0
                goodsSelectCountInt0 = (goodsSelectCount) == (0);
                // read goods.selectCount != 0
                goodsSelectCountInt0GoodsSelectCountInt0 = (goodsSelectCount) != (0);
            }
            if ((dirtyFlags & 0x490L) != 0 && goods != null) {
                // read goods.name
                mboundView1GoodsName = goods.getName();
            }
            // A null goods still formats 0.0, so the price text is never built from a missing
            // value; the money string is placed in front of the formatted number.
            if ((dirtyFlags & 0x510L) != 0) {
                // read com.zenlano.app.util.LNTextUtil.formatPrice(goods.price)
                java.lang.String goodsPriceJavaLangString = com.zenlano.app.util.LNTextUtil.formatPrice(goods != null ? goods.getPrice() : goodsPrice);
                tvPriceGoodsPriceJavaLangString = (mboundView2.getResources().getString(R.string.str_money)) + (goodsPriceJavaLangString);
            }
            if ((dirtyFlags & 0x414L) != 0) {
                android.databinding.ObservableField<java.lang.String> goodsSelectedCount = null;
                if (goods != null) {
                    // read goods.selectedCount
                    goodsSelectedCount = goods.selectedCount;
                }
                // Slot 2 is moved to whichever selected-count field the current goods holds, so a
                // later set on that field marks bit 0x4 and updates tvNumber.
                updateRegistration(2, goodsSelectedCount);
                if (goodsSelectedCount != null) {
                    // read goods.selectedCount.get()
                    selectedCountGetSelectedCount = goodsSelectedCount.get();
                }
            }
            if ((dirtyFlags & 0x458L) != 0) {
                com.zenlano.mall.store.data.Goods.StatsBean stats = null;
                if (goods != null) {
                    // read goods.stats
                    stats = goods.getStats();
                }
                // Slot 3 follows the current stats object; its changes reach onStatsChanged and
                // set 0x8 or 0x40.
                updateRegistration(3, stats);

                // read goods.stats.commentCount
                int commentCount = (stats != null) ? stats.getCommentCount() : 0;
                // Built as the str_gongyou text, then the count, then the str_ren_comment text;
                // with stats at 12 comments the middle is "12", and with no stats it is "0".
                tvCommentCountCommentCountResourcesGetStringRIdStrGongyouCommentCountResourcesGetStringRIdStrRenComment = (((tvCommentCount.getResources().getString(R.string.str_gongyou)) + (commentCount)) + (tvCommentCount.getResources().getString(R.string.str_ren_comment)));
            }
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.btnProductComment.setOnClickListener(onGotoCommentList);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // Mask 0x410 stores the current goods as the comment button's tag whenever goods is
            // replaced or a full rebind runs.
            this.btnProductComment.setTag(goods);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1GoodsName);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tvPriceGoodsPriceJavaLangString);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // The add listener serves two views, the add button and the image in slot 7, while the
            // image in slot 5 takes the remove listener.
            this.mboundView3.setOnClickListener(presenterAddToCartListener);
            this.mboundView5.setOnClickListener(presenterRemoveFromCartListener);
            this.mboundView7.setOnClickListener(presenterAddToCartListener);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Only the add button and the quantity group swap visibility; the two flags from the
            // 0x610 block keep exactly one of them visible.
            com.zenlano.app.LNDataBindingAdapter.setVisibleOrGoneLtoR(this.mboundView3, goodsSelectCountInt0);
            com.base.databinding.BindingAdapter.bindGroupVisibleOrGone(this.mboundView4, goodsSelectCountInt0GoodsSelectCountInt0);
        }
        if ((dirtyFlags & 0x458L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, tvCommentCountCommentCountResourcesGetStringRIdStrGongyouCommentCountResourcesGetStringRIdStrRenComment);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, selectedCountGetSelectedCount);
        }
    }

    public static ActivityGoodsDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout; any other tag, or none, throws before a
        // binding object is built.
        if (!"layout/activity_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
