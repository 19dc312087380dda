/*
 * Binds a StoreDetail model and a StoreDetailPresenter to the views of a store-information screen,
 * showing texts, a logo, backgrounds, listeners and visibility. Setters and change callbacks only
 * set bits in a shared dirty mask under a lock and request a rebind. executeBindings later takes
 * and clears that mask, reads just the model values whose bits are set, and writes just the
 * affected views. Bit 0x10000 marks a full refresh and is part of every mask test, so it repaints
 * all bound views. The Notice object and the presenter's toggleAlpha are observed separately, and
 * their registrations are renewed whenever they are re-read.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.base.databinding.BindingAdapter;
import com.zenlano.app.LNDataBindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.store.presenter.StoreDetailPresenter;

public class ActivityStoreDetailInfoBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three views are found by resource id rather than by binding tag; the values 17–19
        // are their slots in the bindings array built in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 17);
        sViewsWithIds.put(R.id.textView6, 18);
        sViewsWithIds.put(R.id.textView8, 19);
    }
    // views
    public final android.widget.LinearLayout boxDiscounts1;
    public final android.widget.LinearLayout boxDiscounts2;
    public final de.hdodenhof.circleimageview.CircleImageView imgLogo;
    public final android.widget.LinearLayout linearLayout3;
    /**
     * Private views are used only inside executeBindings; the public ones can also be reached by
     * callers holding this binding.
     */
    private final android.widget.LinearLayout boxBackground;
    private final android.widget.LinearLayout boxShui;
    private final android.widget.TextView tvShuiDiscount;
    private final android.widget.LinearLayout boxNotice;
    private final android.widget.LinearLayout boxTags;
    private final android.widget.LinearLayout boxDiscounts;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView8;
    public final android.widget.TextView tvComment1;
    public final android.widget.TextView tvComment2;
    public final android.widget.TextView tvDiscounts1;
    public final android.widget.TextView tvDiscounts2;
    public final android.widget.TextView tvGonggaoContent;
    public final android.widget.TextView tvTags;
    public final android.widget.TextView tvTitle;
    // variables
    private StoreDetailPresenter mPresenter;
    /**
     * Current model, read once at the start of each executeBindings; null is allowed and binds
     * every derived value to its empty default.
     */
    private StoreDetail mStoreDetail;


    /**
     * Wires every view from the bindings array and then schedules a first full bind.
     */
    public ActivityStoreDetailInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observed local fields, matching registration slots 0–3 used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings walks the view tree into a 20-slot array; the fixed indexes below must match
        // the slots of the layout, and a wrong index would cast the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.boxDiscounts1 = (android.widget.LinearLayout) bindings[9];
        this.boxDiscounts1.setTag(null);
        this.boxDiscounts2 = (android.widget.LinearLayout) bindings[11];
        this.boxDiscounts2.setTag(null);
        this.imgLogo = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.imgLogo.setTag(null);
        // Views found by id keep their tags; only tag-mapped views have the binding tag cleared
        // with setTag(null).
        this.linearLayout3 = (android.widget.LinearLayout) bindings[17];
        this.boxBackground = (android.widget.LinearLayout) bindings[0];
        this.boxBackground.setTag(null);
        this.boxShui = (android.widget.LinearLayout) bindings[13];
        this.boxShui.setTag(null);
        this.tvShuiDiscount = (android.widget.TextView) bindings[14];
        this.tvShuiDiscount.setTag(null);
        this.boxNotice = (android.widget.LinearLayout) bindings[15];
        this.boxNotice.setTag(null);
        this.boxTags = (android.widget.LinearLayout) bindings[4];
        this.boxTags.setTag(null);
        this.boxDiscounts = (android.widget.LinearLayout) bindings[8];
        this.boxDiscounts.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[5];
        this.textView4.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[18];
        this.textView8 = (android.widget.TextView) bindings[19];
        this.tvComment1 = (android.widget.TextView) bindings[6];
        this.tvComment1.setTag(null);
        this.tvComment2 = (android.widget.TextView) bindings[7];
        this.tvComment2.setTag(null);
        this.tvDiscounts1 = (android.widget.TextView) bindings[10];
        this.tvDiscounts1.setTag(null);
        this.tvDiscounts2 = (android.widget.TextView) bindings[12];
        this.tvDiscounts2.setTag(null);
        this.tvGonggaoContent = (android.widget.TextView) bindings[16];
        this.tvGonggaoContent.setTag(null);
        this.tvTags = (android.widget.TextView) bindings[3];
        this.tvTags.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Tags the root so bind() and later lookups can find this binding from the view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass binds all views even before any variable is
        // set.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with only the full-refresh bit; since every mask test in
     * executeBindings includes 0x10000, this alone repaints everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a setter or change callback and
     * the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry that routes a variable id to its typed setter; a wrong object type for a known
     * id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 28 returns true without storing anything, so callers see it as accepted.
        if (28 == variableId) {
            // clicklistener is accepted but not bound
        }
        else if (208 == variableId) {
            setStoreDetail((StoreDetail) variable);
        }
        else if (170 == variableId) {
            setPresenter((StoreDetailPresenter) variable);
        }
        else {
            // Unknown ids are refused with false and leave all state unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener argument is discarded and the getter returns null, matching id 28 in
     * setVariable.
     */
    public void setClicklistener(View.OnClickListener clicklistener) {
    }
    public View.OnClickListener getClicklistener() {
        return null;
    }
    /**
     * Replaces the model, re-observes it in slot 1 and marks bit 0x2, which is part of every
     * storeDetail mask so all model-driven views are recomputed.
     */
    public void setStoreDetail(StoreDetail storeDetail) {
        // Registering before the assignment drops the listener on the previous model, so its later
        // changes no longer mark this binding dirty.
        updateRegistration(1, storeDetail);
        this.mStoreDetail = storeDetail;
        synchronized(this) {
            // The lock guards the mask because change callbacks may arrive on other threads while
            // executeBindings is swapping it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(208);
        // Only schedules a pass; views change when executeBindings runs, not here.
        super.requestRebind();
    }
    public StoreDetail getStoreDetail() {
        return mStoreDetail;
    }
    /**
     * Same pattern as setStoreDetail with slot 2 and bit 0x4, which gates the click listeners and
     * the toggleAlpha read.
     */
    public void setPresenter(StoreDetailPresenter presenter) {
        updateRegistration(2, presenter);
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public StoreDetailPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Dispatches a change from an observed object by its registration slot; a true result means a
     * dirty bit was set and a rebind is needed, false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreDetailNotice((StoreDetail.Notice) object, fieldId);
            case 1 :
                return onChangeStoreDetail((StoreDetail) object, fieldId);
            case 2 :
                return onChangePresenter((StoreDetailPresenter) object, fieldId);
            case 3 :
                return onChangePresenterToggleAlpha((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the Notice object registered during executeBindings when the notice is read.
     */
    private boolean onChangeStoreDetailNotice(StoreDetail.Notice StoreDetailNotice, int fieldId) {
        switch (fieldId) {
            // Field id 0 covers a change notified for the whole object, so every notice-driven
            // view is flagged through bit 0x1.
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // A content change sets 0x20, which is in the notice mask 0x10023 and so refreshes the
            // notice text and the visibility of its box.
            case 39 : // content
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeStoreDetail(StoreDetail StoreDetail, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            case 21 : // category
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
            case 36 : // commentStr
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
            case 94 : // jianDiscountText
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
            case 111 : // logo
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
            case 116 : // name
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
            // A new notice object sets the same bit 0x1 as a whole-notice change, so the new
            // Notice is read and re-registered in slot 0.
            case 121 : // notice
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 196 : // shuiDiscountText
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
            case 197 : // shuiVisible
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
            case 209 : // tagsCountGTfour
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
            case 210 : // tagsText
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
            case 239 : // zheDiscountText
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Only a whole-presenter change is handled; it marks 0x4 so the listeners and the toggleAlpha
     * field are read again.
     */
    private boolean onChangePresenter(StoreDetailPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Slot 3 watches the ObservableInt; its changes set 0x8, which updates the max line count
     * without touching the click listeners.
     */
    private boolean onChangePresenterToggleAlpha(android.databinding.ObservableInt PresenterToggleAlpha, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Runs in three phases: snapshot the mask, compute values for dirty groups, then write views
     * group by group. Bits above 0x10000 are not from setters; they are added to the local mask
     * during the pass to record which branch a condition took, so later steps read only the value
     * they need.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means any change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener presenterToggleClickListener = null;
        View.OnClickListener presenterNavClickListener = null;
        StoreDetail storeDetail = mStoreDetail;
        boolean storeDetailTagsTextNotEmpty = false;
        boolean storeDetailJianDiscountTextNotEmpty = false;
        StoreDetailPresenter presenter = mPresenter;
        boolean storeDetailNoticeNull = false;
        String storeDetailName;
        int noticeColor;
        boolean storeDetailTagsCountGTfour;
        String storeDetailJianDiscountText;
        boolean storeDetailNoticeContentNotEmpty;
        Drawable boxBackgroundAndroidDrawableBgFr0;
        String storeDetailLogo;
        boolean boxTagsVisible;
        StoreDetail.Notice storeDetailNotice;
        boolean storeDetailShuiVisible;
        String storeDetailCommentStr;
        String storeDetailTagsText;
        boolean storeDetailZheDiscountTextNotEmpty;
        String storeDetailZheDiscountText;
        String storeDetailShuiDiscountText;
        // 0x1ffe3 is the union of every storeDetail and notice bit plus the full-refresh bit; if
        // none is set, all model values take the defaults in the else branch.
        if ((dirtyFlags & 0x1ffe3L) != 0) {
            // field storeDetail.shuiVisible
            if ((dirtyFlags & 0x18002L) != 0 && storeDetail != null) {
                storeDetailShuiVisible = storeDetail.isShuiVisible();
            } else {
                storeDetailShuiVisible = false;
            }
            // field storeDetail.commentStr
            if ((dirtyFlags & 0x10802L) != 0 && storeDetail != null) {
                storeDetailCommentStr = storeDetail.getCommentStr();
            } else {
                storeDetailCommentStr = null;
            }
            // field storeDetail.name
            if ((dirtyFlags & 0x10102L) != 0 && storeDetail != null) {
                storeDetailName = storeDetail.getName();
            } else {
                storeDetailName = null;
            }
            // field storeDetail.category
            if ((dirtyFlags & 0x10042L) != 0) {
                // read (storeDetail.category) == (1)
                boolean storeDetailCategoryTrue = (storeDetail != null ? storeDetail.getCategory() : 0) == 1;
                // A null model counts as category 0, so it takes the second branch: bg_fresh368
                // for the background and notice_color_fresh for the notice box; only category 1
                // selects bg_shui498 and notice_color_water.
                if ((dirtyFlags & 0x10042L) != 0) {
                    if (storeDetailCategoryTrue) {
                        dirtyFlags |= 0x1000000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x2000000L;
                    }
                }
                // read (storeDetail.category) == (1) ? @drawable/bg_shui498 : @drawable/bg_fresh368
                boxBackgroundAndroidDrawableBgFr0 = storeDetailCategoryTrue ? DynamicUtil.getDrawableFromResource(boxBackground, R.drawable.bg_shui498) : DynamicUtil.getDrawableFromResource(boxBackground, R.drawable.bg_fresh368);
                // read (storeDetail.category) == (1) ? @color/notice_color_water : @color/notice_color_fresh
                noticeColor = storeDetailCategoryTrue ? DynamicUtil.getColorFromResource(boxNotice, R.color.notice_color_water) : DynamicUtil.getColorFromResource(boxNotice, R.color.notice_color_fresh);
            } else {
                boxBackgroundAndroidDrawableBgFr0 = null;
                noticeColor = 0;
            }
            // field storeDetail.tagsText
            if ((dirtyFlags & 0x10202L) != 0) {
                if (storeDetail != null) {
                    storeDetailTagsText = storeDetail.getTagsText();
                } else {
                    storeDetailTagsText = null;
                }
                // Computed only inside this branch; with the branch skipped the flag stays false,
                // and the view using it is then not rewritten anyway because it shares mask
                // 0x10202.
                storeDetailTagsTextNotEmpty = LNTextUtil.isNotEmpty(storeDetailTagsText);
            } else {
                storeDetailTagsText = null;
            }
            // field storeDetail.tagsCountGTfour
            if ((dirtyFlags & 0x10402L) != 0) {
                if (storeDetail != null) {
                    storeDetailTagsCountGTfour = storeDetail.getTagsCountGTfour();
                } else {
                    storeDetailTagsCountGTfour = false;
                }
                // The tags box and the second comment view are opposite: with tagsCountGTfour
                // true, boxTags is gone and tvComment2 is shown.
                boxTagsVisible = !storeDetailTagsCountGTfour;
            } else {
                storeDetailTagsCountGTfour = false;
                boxTagsVisible = false;
            }
            // field storeDetail.jianDiscountText
            if ((dirtyFlags & 0x17002L) != 0) {
                // 0x17002 covers jian, zhe and shuiDiscountText bits because all three decide
                // whether the combined discount box is shown.
                if (storeDetail != null) {
                    storeDetailJianDiscountText = storeDetail.getJianDiscountText();
                } else {
                    storeDetailJianDiscountText = null;
                }
                // A non-empty jian text sets 0x400000, otherwise 0x200000; only the latter
                // triggers the zhe re-read further down.
                storeDetailJianDiscountTextNotEmpty = LNTextUtil.isNotEmpty(storeDetailJianDiscountText);
                if ((dirtyFlags & 0x17002L) != 0) {
                    if (storeDetailJianDiscountTextNotEmpty) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                storeDetailJianDiscountText = null;
            }
            // field storeDetail.notice
            if ((dirtyFlags & 0x10023L) != 0) {
                if (storeDetail != null) {
                    storeDetailNotice = storeDetail.getNotice();
                } else {
                    storeDetailNotice = null;
                }
                // The Notice is re-registered each time it is read, so content changes on the
                // current notice reach onChangeStoreDetailNotice and a replaced notice stops being
                // observed.
                updateRegistration(0, storeDetailNotice);
                // Content is checked through a null guard, so a missing notice gives false and
                // hides boxNotice.
                storeDetailNoticeContentNotEmpty = LNTextUtil.isNotEmpty(storeDetailNotice != null ? storeDetailNotice.getContent() : null);
                if ((dirtyFlags & 0x10023L) != 0) {
                    // Records the null case as 0x100000 or 0x80000; these then select 0x10000000
                    // or 0x8000000 below, and only the latter allows reading the content.
                    storeDetailNoticeNull = storeDetailNotice == null;
                    if ((dirtyFlags & 0x10023L) != 0) {
                        if (storeDetailNoticeNull) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                }
            } else {
                storeDetailNoticeContentNotEmpty = false;
                storeDetailNotice = null;
                storeDetailNoticeNull = false;
            }
            // field storeDetail.logo
            if ((dirtyFlags & 0x10082L) != 0 && storeDetail != null) {
                storeDetailLogo = storeDetail.getLogo();
            } else {
                storeDetailLogo = null;
            }
            // field storeDetail.shuiDiscountText
            if ((dirtyFlags & 0x14002L) != 0 && storeDetail != null) {
                storeDetailShuiDiscountText = storeDetail.getShuiDiscountText();
            } else {
                storeDetailShuiDiscountText = null;
            }
            // field storeDetail.zheDiscountText
            if ((dirtyFlags & 0x12002L) != 0) {
                if (storeDetail != null) {
                    storeDetailZheDiscountText = storeDetail.getZheDiscountText();
                } else {
                    storeDetailZheDiscountText = null;
                }
                storeDetailZheDiscountTextNotEmpty = LNTextUtil.isNotEmpty(storeDetailZheDiscountText);
            } else {
                storeDetailZheDiscountText = null;
                storeDetailZheDiscountTextNotEmpty = false;
            }
        } else {
            storeDetailTagsCountGTfour = false;
            storeDetailTagsText = null;
            storeDetailCommentStr = null;
            storeDetailNotice = null;
            storeDetailJianDiscountText = null;
            storeDetailZheDiscountText = null;
            storeDetailShuiDiscountText = null;
            storeDetailZheDiscountTextNotEmpty = false;
            storeDetailName = null;
            storeDetailShuiVisible = false;
            boxTagsVisible = false;
            storeDetailLogo = null;
            storeDetailJianDiscountTextNotEmpty = false;
            storeDetailTagsTextNotEmpty = false;
            boxBackgroundAndroidDrawableBgFr0 = null;
            noticeColor = 0;
            storeDetailNoticeContentNotEmpty = false;
            storeDetailNoticeNull = false;
        }
        int presenterToggleAlphaGet;
        // field presenter.navClickListener, presenter.toggleClickListener, presenter.toggleAlpha
        if ((dirtyFlags & 0x1000cL) != 0) {
            // Listeners are read only when the presenter itself changed or on full refresh; a
            // toggleAlpha-only change (0x8) leaves them null, but their views are not rewritten
            // then because that write needs 0x10004.
            if ((dirtyFlags & 0x10004L) != 0 && presenter != null) {
                presenterToggleClickListener = presenter.toggleClickListener;
                presenterNavClickListener = presenter.navClickListener;
            }
            ObservableInt presenterToggleAlpha;
            // toggleAlpha is read through the presenter even on a toggleAlpha-only change, so slot
            // 3 always follows the presenter's current field.
            if (presenter != null) {
                presenterToggleAlpha = presenter.toggleAlpha;
            } else {
                presenterToggleAlpha = null;
            }
            // A null ObservableInt unregisters slot 3 and the value falls back to 0.
            updateRegistration(3, presenterToggleAlpha);
            if (presenterToggleAlpha != null) {
                presenterToggleAlphaGet = presenterToggleAlpha.get();
            } else {
                presenterToggleAlphaGet = 0;
            }
        } else {
            presenterNavClickListener = null;
            presenterToggleClickListener = null;
            presenterToggleAlphaGet = 0;
        }
        if ((dirtyFlags & 0x10023L) != 0) {
            // Turns the earlier null check into the branch bit that guards the content read below.
            if ((dirtyFlags & 0x10023L) != 0) {
                if (storeDetailNoticeNull) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            storeDetailNoticeNull = false;
        }
        // zheDiscountText is only needed when jianDiscountText is empty
        if ((dirtyFlags & 0x200000L) != 0) {
            // Example: jian empty and zhe "x" sets 0x200000, re-reads zhe here, and makes
            // jianOrZheVisible true; with jian non-empty this block is skipped and zhe keeps the
            // value read earlier.
            if (storeDetail != null) {
                storeDetailZheDiscountText = storeDetail.getZheDiscountText();
            }
            storeDetailZheDiscountTextNotEmpty = LNTextUtil.isNotEmpty(storeDetailZheDiscountText);
        }
        boolean jianOrZheVisible;
        if ((dirtyFlags & 0x17002L) != 0) {
            // If both texts are empty, 0x20000 is set so the shui text is checked as the last
            // fallback.
            jianOrZheVisible = storeDetailJianDiscountTextNotEmpty || storeDetailZheDiscountTextNotEmpty;
            if ((dirtyFlags & 0x17002L) != 0) {
                if (jianOrZheVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            jianOrZheVisible = false;
        }
        // shuiDiscountText is only needed when both other discount texts are empty
        boolean storeDetailShuiDiscountTextNotEmpty;
        // Example: jian and zhe both empty and shui text "y" gives discountsVisible true; a
        // non-empty jian or zhe leaves this check false and it is never consulted.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (storeDetail != null) {
                storeDetailShuiDiscountText = storeDetail.getShuiDiscountText();
            }
            storeDetailShuiDiscountTextNotEmpty = LNTextUtil.isNotEmpty(storeDetailShuiDiscountText);
        } else {
            storeDetailShuiDiscountTextNotEmpty = false;
        }
        // Content is read only when the notice was found non-null in this pass; otherwise it stays
        // null.
        String storeDetailNoticeContent = (dirtyFlags & 0x8000000L) != 0 && storeDetailNotice != null ? storeDetailNotice.getContent() : null;
        // Combined visibility: true if any of the three discount texts is non-empty, evaluated in
        // order jian, zhe, shui.
        boolean discountsVisible = (dirtyFlags & 0x17002L) != 0 ? (jianOrZheVisible ? true : storeDetailShuiDiscountTextNotEmpty) : false;
        // read storeDetail.notice == null ? "" : storeDetail.notice.content
        String noticeText = (dirtyFlags & 0x10023L) != 0 ? (storeDetailNoticeNull ? "" : storeDetailNoticeContent) : null;
        // batch finished

        if ((dirtyFlags & 0x11002L) != 0) {
                // Each write below runs only when its mask overlaps the snapshot, so unchanged
                // views are left alone.
                BindingAdapter.bindGroupVisibleOrGone(this.boxDiscounts1, storeDetailJianDiscountTextNotEmpty);
                TextViewBindingAdapter.setText(this.tvDiscounts1, storeDetailJianDiscountText);
        }
        if ((dirtyFlags & 0x12002L) != 0) {
                // Row 2 follows zhe on its own, independent of whether the jian row is shown.
                BindingAdapter.bindGroupVisibleOrGone(this.boxDiscounts2, storeDetailZheDiscountTextNotEmpty);
                TextViewBindingAdapter.setText(this.tvDiscounts2, storeDetailZheDiscountText);
        }
        if ((dirtyFlags & 0x10082L) != 0) {
                // The logo URL may be null here when the model is null.
                LNDataBindingAdapter.bindImageUrl(this.imgLogo, storeDetailLogo);
        }
        if ((dirtyFlags & 0x10042L) != 0) {
                // Both backgrounds switch together on category; the color int is wrapped into a
                // drawable for boxNotice.
                ViewBindingAdapter.setBackground(this.boxBackground, boxBackgroundAndroidDrawableBgFr0);
                ViewBindingAdapter.setBackground(this.boxNotice, Converters.convertColorToDrawable(noticeColor));
        }
        if ((dirtyFlags & 0x18002L) != 0) {
                // boxShui depends on the model's own shuiVisible flag, not on whether
                // shuiDiscountText is empty.
                BindingAdapter.bindGroupVisibleOrGone(this.boxShui, storeDetailShuiVisible);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
                TextViewBindingAdapter.setText(this.tvShuiDiscount, storeDetailShuiDiscountText);
        }
        if ((dirtyFlags & 0x10023L) != 0) {
                // The notice box is hidden when the notice is missing or its content is empty.
                BindingAdapter.bindGroupVisibleOrGone(this.boxNotice, storeDetailNoticeContentNotEmpty);
        }
        if ((dirtyFlags & 0x10402L) != 0) {
                BindingAdapter.bindGroupVisibleOrGone(this.boxTags, boxTagsVisible);
                // tvComment2 shows only when tagsCountGTfour is true, the reverse of boxTags
                // above.
                BindingAdapter.bindVisibleOrGone(this.tvComment2, storeDetailTagsCountGTfour);
        }
        if ((dirtyFlags & 0x17002L) != 0) {
                BindingAdapter.bindGroupVisibleOrGone(this.boxDiscounts, discountsVisible);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
                // textView4 is shown only for a non-empty tags text; tvTags gets the text, which
                // may be null.
                BindingAdapter.bindVisibleOrGone(this.textView4, storeDetailTagsTextNotEmpty);
                TextViewBindingAdapter.setText(this.tvTags, storeDetailTagsText);
        }
        if ((dirtyFlags & 0x10004L) != 0) {
                // Both comment views and the title share the presenter's nav listener; a null
                // presenter removes the listeners.
                this.tvComment1.setOnClickListener(presenterNavClickListener);
                this.tvComment2.setOnClickListener(presenterNavClickListener);
                this.tvGonggaoContent.setOnClickListener(presenterToggleClickListener);
                this.tvTitle.setOnClickListener(presenterNavClickListener);
        }
        if ((dirtyFlags & 0x10802L) != 0) {
                // Both comment views show the same text; only their visibility differs.
                TextViewBindingAdapter.setText(this.tvComment1, storeDetailCommentStr);
                TextViewBindingAdapter.setText(this.tvComment2, storeDetailCommentStr);
        }
        if ((dirtyFlags & 0x1000cL) != 0) {
                // The presenter's toggleAlpha value is used as the maximum line count of the
                // notice text, so changing that ObservableInt reflows it without a full refresh.
                this.tvGonggaoContent.setMaxLines(presenterToggleAlphaGet);
        }
        if ((dirtyFlags & 0x10023L) != 0) {
                // Bound under the notice mask, so it updates when the model, the notice object or
                // its content changes.
                TextViewBindingAdapter.setText(this.tvGonggaoContent, noticeText);
        }
        if ((dirtyFlags & 0x10102L) != 0) {
                // The title shows the store name and is null when the model is null.
                TextViewBindingAdapter.setText(this.tvTitle, storeDetailName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Attaches this binding to an already inflated root; the root tag must name this layout,
     * otherwise it throws before touching any view.
     */
    public static ActivityStoreDetailInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag string comes from the layout, so a root from another layout or a view without a
        // tag ends in the exception.
        if (!"layout/activity_store_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoreDetailInfoBinding(bindingComponent, view);
    }
}
