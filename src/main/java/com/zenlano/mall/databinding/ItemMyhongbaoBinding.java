/*
 * Binds one HongBao item view. The constructor finds the row's views, and setters store the
 * HongBao and two click listeners. executeBindings then copies HongBao values into texts, colors,
 * visibility and arrow rotation. Each source has its own bit in mDirtyFlags: setters and change
 * callbacks from the registered HongBao set bits under the object lock, and the requested rebind
 * later runs executeBindings. That pass takes and clears the bits and updates only views whose
 * masks overlap them. Bit 0x8000 means a full refresh and is part of every view mask, so
 * invalidateAll redraws everything.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.HongBao;

public class ItemMyhongbaoBinding extends ViewDataBinding {

    /**
     * The layout has no include tags, so mapBindings gets no included layouts to create.
     */
    private static final IncludedLayouts includedLayouts = null;

    /**
     * These views are located by resource id rather than by binding tag. Each id maps to its slot
     * in the array mapBindings returns: slots 15 to 17, after the tagged slots 0 to 14.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linearLayout7, 15);
        viewsWithIds.put(R.id.button, 16);
        viewsWithIds.put(R.id.tv_limitstr, 17);
    }

    public final LinearLayout button;
    private final FrameLayout frameLayout;
    public final ImageView imgGuoqi;
    public final ImageView imgMyhongbaoStatus;
    public final LinearLayout linearLayout7;
    private final RelativeLayout itemLayout;
    private final LinearLayout otherLimitsLayout;
    private final ImageView otherLimitsArrow;
    private final TextView defaultTypeText;
    private final TextView typeOneText;
    private final TextView categoryLimitText;
    private final TextView cityLimitText;
    private final TextView amountLimitText;
    private final TextView validTimeText;
    private final View otherLimitsDivider;
    public final TextView tvLimitstr;
    public final TextView tvMoney;
    public final TextView txtHongBaoLimit;
    private HongBao mhongbao;
    private View.OnClickListener mOnClick;
    private View.OnClickListener mOnItemClick;
    /**
     * Starts with every bit set, so the first pass refreshes every view. Bit layout: 0x1 HongBao
     * object, 0x2 onClick, 0x4 onItemClick, 0x8 usable, 0x10 type, 0x20 discountText, 0x40
     * category_limit, 0x80 city_limit, 0x100 amount_limit, 0x200 and 0x400 field ids 200 and 55
     * (both feed the validity-time text), 0x800 other_limits, 0x1000 showingOtherLimit, 0x2000
     * otherLimitsText, 0x4000 status, 0x8000 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemMyhongbaoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local field ids this binding can register; only the
        // HongBao uses it, at id 0.
        super(bindingComponent, root, 1);
        // The 18 slots hold slots 0 to 14, found through binding tags, plus the three id-only
        // views. Tagged views have their tags cleared once mapped, while the id-only views are
        // left untouched.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds);
        this.button = (LinearLayout) bindings[16];
        this.imgGuoqi = (ImageView) bindings[13];
        this.imgGuoqi.setTag(null);
        this.imgMyhongbaoStatus = (ImageView) bindings[14];
        this.imgMyhongbaoStatus.setTag(null);
        this.linearLayout7 = (LinearLayout) bindings[15];
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.otherLimitsLayout = (LinearLayout) bindings[10];
        this.otherLimitsLayout.setTag(null);
        this.otherLimitsArrow = (ImageView) bindings[11];
        this.otherLimitsArrow.setTag(null);
        this.defaultTypeText = (TextView) bindings[2];
        this.defaultTypeText.setTag(null);
        this.typeOneText = (TextView) bindings[4];
        this.typeOneText.setTag(null);
        this.categoryLimitText = (TextView) bindings[5];
        this.categoryLimitText.setTag(null);
        this.cityLimitText = (TextView) bindings[6];
        this.cityLimitText.setTag(null);
        this.amountLimitText = (TextView) bindings[7];
        this.amountLimitText.setTag(null);
        this.validTimeText = (TextView) bindings[8];
        this.validTimeText.setTag(null);
        this.otherLimitsDivider = (View) bindings[9];
        this.otherLimitsDivider.setTag(null);
        this.tvLimitstr = (TextView) bindings[17];
        this.tvMoney = (TextView) bindings[3];
        this.tvMoney.setTag(null);
        this.txtHongBaoLimit = (TextView) bindings[12];
        this.txtHongBaoLimit.setTag(null);
        // Stores this binding on the root view, so later binding lookups for that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x8000 alone is enough because every view mask
            // in executeBindings includes it.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, even a lone listener bit, since executeBindings still
            // has a view to update.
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
            case 77: // hongbao
                setHongbao((HongBao) variable);
                break;
            case 129: // onClick
                setOnClick((View.OnClickListener) variable);
                break;
            case 138: // onItemClick
                setOnItemClick((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHongbao(HongBao Hongbao) {
        // updateRegistration ties the change listener at local id 0 to this HongBao, so its
        // property changes reach onFieldChange.
        updateRegistration(0, Hongbao);
        this.mhongbao = Hongbao;
        synchronized (this) {
            // Bit 0x1 is in every HongBao-derived mask, so a new object refreshes all data views
            // but leaves both listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        // requestRebind schedules executeBindings instead of running it here, so several setters
        // in a row share one pass.
        super.requestRebind();
    }

    public HongBao getHongbao() {
        return mhongbao;
    }

    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            // Only the otherLimitsLayout listener step checks 0x2, and 0x2 is outside the outer
            // mask 0xfff9, so swapping this listener does not re-read the HongBao.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public void setOnItemClick(View.OnClickListener OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized (this) {
            // Bit 0x4 is tested only when attaching the itemLayout listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    public View.OnClickListener getOnItemClick() {
        return mOnItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration (the HongBao). Returning true asks for a rebind;
        // false ignores the change.
        switch (localFieldId) {
            case 0:
                return updateFieldFlags((HongBao) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a HongBao property id to its dirty bit, so only dependent views refresh. Example: a
     * change to field 223 (usable) sets 0x8. In executeBindings, 0x8 overlaps only mask 0x8009, so
     * just the status background, three text colors and the imgGuoqi visibility are redrawn. Field
     * id 0 marks the whole object via 0x1. Unknown ids return false and schedule nothing.
     */
    private boolean updateFieldFlags(HongBao object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 9: { // amount_limit
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 25: { // category_limit
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 27: { // city_limit
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 51: { // discountText
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // Field 55 and field 200 (bit 0x200) both end up in mask 0x8601, which rebuilds the
            // validity-time text.
            case 55: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 160: { // otherLimitsText
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 161: { // other_limits
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 195: { // showingOtherLimit
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 200: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 203: { // status
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 221: { // type
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 223: { // usable
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change arriving during this pass sets fresh bits
            // and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String hongbaoCityLimit = null;
        Drawable statusBackground = null;
        int typeOneTextColor = 0;
        int defaultTypeTextColor = 0;
        String hongbaoAmountLimit = null;
        int arrowRotation = 0;
        int otherLimitsTextVisibility = 0;
        int hongbaoStatus = 0;
        HongBao hongbao = mhongbao;
        View.OnClickListener OnClick = mOnClick;
        View.OnClickListener OnItemClick = mOnItemClick;
        int moneyTextColor = 0;
        String hongbaoOtherLimitsText;
        String discountText;
        int expiredVisibility;
        int otherLimitsVisibility;
        String validTime;
        boolean cityLimitVisible;
        int typeOneVisibility;
        String hongbaoCategoryLimit;
        int defaultTypeVisibility;
        // 0xfff9 is every bit except the two listener bits, so a pass caused only by a listener
        // skips all HongBao reads.
        if ((dirtyFlags & 0xfff9L) != 0) {
            if ((dirtyFlags & 0x8081L) != 0) {
                if (hongbao != null) {
                    // read hongbao.city_limit
                    hongbaoCityLimit = hongbao.getCity_limit();
                }
                // The visibility is applied later through bindVisibleOrGone next to the text; with
                // no HongBao the text stays null.
                cityLimitVisible = LNTextUtil.isNotEmpty(hongbaoCityLimit);
            } else {
                cityLimitVisible = false;
                hongbaoCityLimit = null;
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                boolean showingOtherLimit = false;
                if (hongbao != null) {
                    // read hongbao.showingOtherLimit
                    showingOtherLimit = hongbao.isShowingOtherLimit();
                }
                if ((dirtyFlags & 0x9001L) != 0) {
                    if (showingOtherLimit) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // Example: showingOtherLimit true gives rotation 180 and a VISIBLE
                // txtHongBaoLimit; false, or no HongBao, gives 0 and GONE.
                arrowRotation = showingOtherLimit ? 180 : 0;
                otherLimitsTextVisibility = showingOtherLimit ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                if (hongbao != null) {
                    // read hongbao.amount_limit
                    hongbaoAmountLimit = hongbao.getAmount_limit();
                }
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                // The status value is used only by HongBao.setStatusDrawable on imgGuoqi; with no
                // HongBao it is 0.
                if (hongbao != null) {
                    // read hongbao.status
                    hongbaoStatus = hongbao.getStatus();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                boolean hongbaoUsable = false;
                if (hongbao != null) {
                    // read hongbao.usable
                    hongbaoUsable = hongbao.isUsable();
                }
                if ((dirtyFlags & 0x8009L) != 0) {
                    if (hongbaoUsable) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                    }
                }

                // A usable HongBao gets juan_1, color ffbf00 for both type texts and the amount,
                // and a hidden imgGuoqi. An unusable one, or no HongBao at all, gets juan_hui,
                // fontColor2 and a visible imgGuoqi.
                statusBackground = hongbaoUsable ? DynamicUtil.getDrawableFromResource(imgMyhongbaoStatus, R.drawable.juan_1) : DynamicUtil.getDrawableFromResource(imgMyhongbaoStatus, R.drawable.juan_hui);
                typeOneTextColor = hongbaoUsable ? DynamicUtil.getColorFromResource(typeOneText, R.color.ffbf00) : DynamicUtil.getColorFromResource(typeOneText, R.color.fontColor2);
                defaultTypeTextColor = hongbaoUsable ? DynamicUtil.getColorFromResource(defaultTypeText, R.color.ffbf00) : DynamicUtil.getColorFromResource(defaultTypeText, R.color.fontColor2);
                expiredVisibility = hongbaoUsable ? View.GONE : View.VISIBLE;
                moneyTextColor = hongbaoUsable ? DynamicUtil.getColorFromResource(tvMoney, R.color.ffbf00) : DynamicUtil.getColorFromResource(tvMoney, R.color.fontColor2);
            } else {
                expiredVisibility = 0;
                moneyTextColor = 0;
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                double hongbaoDiscountText = 0.0;
                if (hongbao != null) {
                    // read hongbao.discountText
                    hongbaoDiscountText = hongbao.getDiscountText();
                }
                // formatDiscount receives 0.0 when there is no HongBao.
                discountText = LNTextUtil.formatDiscount(hongbaoDiscountText);
            } else {
                discountText = null;
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                int hongbaoOther_limits = 0;
                if (hongbao != null) {
                    // read hongbao.other_limits
                    hongbaoOther_limits = hongbao.getOther_limits();
                }

                // Only the value 1 shows the extra-limits row and its divider. Every other value
                // hides both with GONE, including the 0 used when there is no HongBao.
                boolean hongbaoOther_limits_1 = hongbaoOther_limits == 1;
                if ((dirtyFlags & 0x8801L) != 0) {
                    if (hongbaoOther_limits_1) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                otherLimitsVisibility = hongbaoOther_limits_1 ? View.VISIBLE : View.GONE;
            } else {
                otherLimitsVisibility = 0;
            }
            if ((dirtyFlags & 0x8601L) != 0) {
                String hongbaoStartTime = null;
                String hongbaoExpire_time = null;
                if (hongbao != null) {
                    // read hongbao.start_time
                    hongbaoStartTime = hongbao.getStart_time();
                    // read hongbao.expire_time
                    hongbaoExpire_time = hongbao.getExpire_time();
                }

                String StringHongbaoStart_time = hongbaoStartTime + " ~ ";
                // Example: start time A and expire time B give the text "A ~ B".
                validTime = StringHongbaoStart_time + hongbaoExpire_time;
            } else {
                validTime = null;
            }

            // Guarded the same way as the category text step below, so a null HongBao yields a
            // null text.
            if ((dirtyFlags & 0x8041L) != 0 && hongbao != null) {
                // read hongbao.category_limit
                hongbaoCategoryLimit = hongbao.getCategory_limit();
            } else {
                hongbaoCategoryLimit = null;
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                int hongbaoType = 0;
                if (hongbao != null) {
                    // read hongbao.type
                    hongbaoType = hongbao.getType();
                }

                // Type 1 shows typeOneText and hides defaultTypeText; any other type does the
                // reverse. Exactly one of the two is visible after this step runs.
                boolean hongbaoTypeInt01 = hongbaoType == 1;
                if ((dirtyFlags & 0x8011L) != 0) {
                    if (hongbaoTypeInt01) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }

                defaultTypeVisibility = hongbaoTypeInt01 ? View.GONE : View.VISIBLE;
                typeOneVisibility = hongbaoTypeInt01 ? View.VISIBLE : View.GONE;
            } else {
                typeOneVisibility = 0;
                defaultTypeVisibility = 0;
            }

            if ((dirtyFlags & 0xa001L) != 0 && hongbao != null) {
                // read hongbao.otherLimitsText
                hongbaoOtherLimitsText = hongbao.getOtherLimitsText();
            } else {
                hongbaoOtherLimitsText = null;
            }
        } else {
            // Reached only when just listener bits are set. These defaults are never applied,
            // because every view step below needs a HongBao bit or 0x8000.
            expiredVisibility = 0;
            hongbaoCategoryLimit = null;
            cityLimitVisible = false;
            hongbaoStatus = 0;
            typeOneVisibility = 0;
            otherLimitsTextVisibility = 0;
            arrowRotation = 0;
            hongbaoAmountLimit = null;
            defaultTypeTextColor = 0;
            hongbaoCityLimit = null;
            statusBackground = null;
            validTime = null;
            otherLimitsVisibility = 0;
            hongbaoOtherLimitsText = null;
            defaultTypeVisibility = 0;
            discountText = null;
            typeOneTextColor = 0;
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // imgGuoqi is touched twice: status picks its drawable here, and the usable step below
            // decides whether it shows.
            HongBao.setStatusDrawable(this.imgGuoqi, hongbaoStatus);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            this.imgGuoqi.setVisibility(expiredVisibility);
            ViewBindingAdapter.setBackground(this.imgMyhongbaoStatus, statusBackground);
            this.defaultTypeText.setTextColor(defaultTypeTextColor);
            this.typeOneText.setTextColor(typeOneTextColor);
            this.tvMoney.setTextColor(moneyTextColor);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            this.itemLayout.setOnClickListener(OnItemClick);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            // The HongBao becomes the tag of both clickable views, so a listener can get the item
            // from the View it receives.
            this.itemLayout.setTag(hongbao);
            this.otherLimitsLayout.setTag(hongbao);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            this.otherLimitsLayout.setOnClickListener(OnClick);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            this.otherLimitsLayout.setVisibility(otherLimitsVisibility);
            this.otherLimitsDivider.setVisibility(otherLimitsVisibility);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // View.setRotation needs API 11
            if (getBuildSdkInt() >= 11) {
                // Rotation is only a flip between 0 and 180 degrees, matching the extra-limits
                // text being hidden or shown.
                this.otherLimitsArrow.setRotation(arrowRotation);
            }
            this.txtHongBaoLimit.setVisibility(otherLimitsTextVisibility);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            this.defaultTypeText.setVisibility(defaultTypeVisibility);
            this.typeOneText.setVisibility(typeOneVisibility);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            TextViewBindingAdapter.setText(this.categoryLimitText, hongbaoCategoryLimit);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            TextViewBindingAdapter.setText(this.cityLimitText, hongbaoCityLimit);
            BindingAdapter.bindVisibleOrGone(this.cityLimitText, cityLimitVisible);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            TextViewBindingAdapter.setText(this.amountLimitText, hongbaoAmountLimit);
        }
        if ((dirtyFlags & 0x8601L) != 0) {
            TextViewBindingAdapter.setText(this.validTimeText, validTime);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            TextViewBindingAdapter.setText(this.tvMoney, discountText);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            TextViewBindingAdapter.setText(this.txtHongBaoLimit, hongbaoOtherLimitsText);
        }
    }

    public static ItemMyhongbaoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for layout item_myhongbao. Any other tag, or none, throws
        // RuntimeException before any views are mapped.
        if (!"layout/item_myhongbao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyhongbaoBinding(bindingComponent, view);
    }
}
