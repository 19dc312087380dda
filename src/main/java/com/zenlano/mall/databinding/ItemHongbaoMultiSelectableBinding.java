/*
 * Binds one selectable HongBao row: a HongBao and two click listeners drive the amount, limit and
 * validity texts, the status images, a checkbox and a limits section that can expand. Setters and
 * observed HongBao property changes only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, calls only the HongBao getters
 * whose bits are set, and writes only the views tied to them. The constructor's invalidateAll is
 * what makes the first pass write every view.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.base.databinding.BindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.HongBao;

public class ItemHongbaoMultiSelectableBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids to slots 15–17 of the bindings array; these views are found by id and
     * have no bound values, so unlike the other views their tags are not cleared in the
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout7, 15);
        sViewsWithIds.put(R.id.button, 16);
        sViewsWithIds.put(R.id.tv_limitstr, 17);
    }
    // views
    public final android.widget.LinearLayout button;
    public final android.widget.CheckBox checkbox;
    public final android.widget.ImageView imgGuoqi;
    public final android.widget.ImageView imgMyhongbaoStatus;
    public final android.widget.LinearLayout linearLayout7;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.ImageView mboundView10;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.view.View mboundView8;
    private final android.widget.LinearLayout mboundView9;
    public final android.widget.TextView tvLimitstr;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView txtHongBaoLimit;
    // variables
    private com.zenlano.mall.user.data.HongBao mHongbao;
    /**
     * Attached to mboundView9, the limits row, in the 0x8002 block of executeBindings.
     */
    private android.view.View.OnClickListener mOnLimitClick;
    /**
     * Attached to the checkbox in the 0x8004 block of executeBindings.
     */
    private android.view.View.OnClickListener mOnCheckChange;

    /**
     * The 1 passed to super is the count of observed local fields; only the HongBao is observed,
     * at local id 0. mapBindings fills 18 slots: indices 0–14 from the bound views and 15–17 from
     * sViewsWithIds.
     */
    public ItemHongbaoMultiSelectableBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.button = (android.widget.LinearLayout) bindings[16];
        this.checkbox = (android.widget.CheckBox) bindings[13];
        // Clears the lookup tag from each bound view, which frees the tag slot; the checkbox and
        // mboundView9 tags are later set to the current HongBao.
        this.checkbox.setTag(null);
        this.imgGuoqi = (android.widget.ImageView) bindings[12];
        this.imgGuoqi.setTag(null);
        this.imgMyhongbaoStatus = (android.widget.ImageView) bindings[14];
        this.imgMyhongbaoStatus.setTag(null);
        this.linearLayout7 = (android.widget.LinearLayout) bindings[15];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvLimitstr = (android.widget.TextView) bindings[17];
        this.tvMoney = (android.widget.TextView) bindings[2];
        this.tvMoney.setTag(null);
        this.txtHongBaoLimit = (android.widget.TextView) bindings[11];
        this.txtHongBaoLimit.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        case 77 :
            setHongbao((com.zenlano.mall.user.data.HongBao) variable);
            break;
        case 128 :
            setOnCheckChange((android.view.View.OnClickListener) variable);
            break;
        case 141 :
            setOnLimitClick((android.view.View.OnClickListener) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which lies outside the 0xfff9 read mask. A new limit listener therefore
     * reattaches to mboundView9 without calling any HongBao getter.
     */
    public void setOnLimitClick(android.view.View.OnClickListener onLimitClick) {
        this.mOnLimitClick = onLimitClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnLimitClick() {
        return mOnLimitClick;
    }
    /**
     * Sets bit 0x4, read only by the 0x8004 block that reattaches the checkbox listener.
     */
    public void setOnCheckChange(android.view.View.OnClickListener onCheckChange) {
        this.mOnCheckChange = onCheckChange;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnCheckChange() {
        return mOnCheckChange;
    }
    /**
     * updateRegistration runs before the field is stored, so the observer moves from the previous
     * HongBao to the new one (or detaches on null). Bit 0x1 is in every model mask, so a new
     * HongBao refreshes every model-driven view.
     */
    public void setHongbao(com.zenlano.mall.user.data.HongBao hongbao) {
        updateRegistration(0, hongbao);
        this.mHongbao = hongbao;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public com.zenlano.mall.user.data.HongBao getHongbao() {
        return mHongbao;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHongbao((com.zenlano.mall.user.data.HongBao) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each HongBao property id to its own dirty bit, so one property change rereads one
     * getter. fieldId 0 maps to 0x1, which refreshes everything. Example: fieldId 223 sets 0x8;
     * the only masks with 0x8 are 0xfff9 and 0x8009, so only the usable-driven colors, the
     * background and imgGuoqi visibility are recomputed. Ids not listed return false and mark
     * nothing.
     */
    private boolean onChangeHongbao(com.zenlano.mall.user.data.HongBao Hongbao, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 223) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable getters
        String hongbaoCityLimit = null;
        Drawable hongbaoUsableDrawable = null;
        String hongbaoAmountLimit = null;
        int limitArrowRotation = 0;
        // The listeners and the HongBao are read into locals once, so the whole pass works from
        // the same references even if a setter runs meanwhile.
        View.OnClickListener onLimitClick = mOnLimitClick;
        int otherLimitsTextVisibility = 0;
        int hongbaoStatus = 0;
        int mboundView3TextColor = 0;
        View.OnClickListener onCheckChange = mOnCheckChange;
        HongBao hongbao = mHongbao;
        int mboundView1TextColor = 0;
        String hongbaoOtherLimitsText = null;
        int mboundView3Visibility = 0;
        int imgGuoqiVisibility = 0;
        int otherLimitsVisibility = 0;
        String validPeriodText = null;
        String hongbaoCategoryLimit = null;
        int tvMoneyTextColor = 0;
        String discountText = null;
        int mboundView1Visibility = 0;
        boolean hongbaoCityLimitVisible = false;

        // 0xfff9 is every low bit except 0x2 and 0x4. When only a listener changed, e.g.
        // dirtyFlags == 0x2, then 0x2 & 0xfff9 == 0, so no getter runs; every apply block except
        // 0x8002 also tests zero, so no view gets the default values.
        if ((dirtyFlags & 0xfff9L) != 0) {
            if ((dirtyFlags & 0x8081L) != 0) {
                if (hongbao != null) {
                    // read hongbao.city_limit
                    hongbaoCityLimit = hongbao.getCity_limit();
                }
                // The flag comes only from the city limit text and is applied with
                // bindVisibleOrGone beside that text.
                hongbaoCityLimitVisible = LNTextUtil.isNotEmpty(hongbaoCityLimit);
            }

            // Recomputed on bit 0x1000 or a whole-HongBao change. A null HongBao counts as not
            // showing, so the arrow stays at 0 and the limit text is GONE.
            if ((dirtyFlags & 0x9001L) != 0) {
                boolean hongbaoShowingOtherLimit = false;
                if (hongbao != null) {
                    // read hongbao.showingOtherLimit
                    hongbaoShowingOtherLimit = hongbao.isShowingOtherLimit();
                }
                if ((dirtyFlags & 0x9001L) != 0) {
                    if (hongbaoShowingOtherLimit) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // the arrow points up while the other limits are expanded
                limitArrowRotation = hongbaoShowingOtherLimit ? 180 : 0;
                otherLimitsTextVisibility = hongbaoShowingOtherLimit ? View.VISIBLE : View.GONE;
            }

            // With a null HongBao, mboundView6 receives null.
            if ((dirtyFlags & 0x8101L) != 0 && hongbao != null) {
                // read hongbao.amount_limit
                hongbaoAmountLimit = hongbao.getAmount_limit();
            }

            // A null HongBao leaves status 0, which is still passed to HongBao.setStatusDrawable
            // for imgGuoqi.
            if ((dirtyFlags & 0xc001L) != 0 && hongbao != null) {
                // read hongbao.status
                hongbaoStatus = hongbao.getStatus();
            }

            // One boolean picks five outputs. It chooses the juan_1 or juan_hui background, the
            // ffbf00 or fontColor2 color for mboundView1, mboundView3 and tvMoney, and it hides
            // imgGuoqi when usable and shows it otherwise. A null HongBao counts as not usable.
            if ((dirtyFlags & 0x8009L) != 0) {
                boolean hongbaoIsUsable = false;
                if (hongbao != null) {
                    // read hongbao.usable
                    hongbaoIsUsable = hongbao.isUsable();
                }
                if ((dirtyFlags & 0x8009L) != 0) {
                    if (hongbaoIsUsable) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                    }
                }
                hongbaoUsableDrawable = hongbaoIsUsable
                        ? DynamicUtil.getDrawableFromResource(imgMyhongbaoStatus, R.drawable.juan_1)
                        : DynamicUtil.getDrawableFromResource(imgMyhongbaoStatus, R.drawable.juan_hui);
                mboundView3TextColor = hongbaoIsUsable
                        ? DynamicUtil.getColorFromResource(mboundView3, R.color.ffbf00)
                        : DynamicUtil.getColorFromResource(mboundView3, R.color.fontColor2);
                imgGuoqiVisibility = hongbaoIsUsable ? View.GONE : View.VISIBLE;
                tvMoneyTextColor = hongbaoIsUsable
                        ? DynamicUtil.getColorFromResource(tvMoney, R.color.ffbf00)
                        : DynamicUtil.getColorFromResource(tvMoney, R.color.fontColor2);
                mboundView1TextColor = hongbaoIsUsable
                        ? DynamicUtil.getColorFromResource(mboundView1, R.color.ffbf00)
                        : DynamicUtil.getColorFromResource(mboundView1, R.color.fontColor2);
            }

            // A null HongBao formats 0.0 instead.
            if ((dirtyFlags & 0x8021L) != 0) {
                // read LNTextUtil.formatPrice(hongbao.discountText)
                discountText = LNTextUtil.formatPrice(hongbao != null ? hongbao.getDiscountText() : 0.0);
            }

            // A null HongBao counts as other_limits 0, so the limits views are GONE. Only the
            // exact value 1 shows them.
            if ((dirtyFlags & 0x8801L) != 0) {
                // read hongbao.other_limits == 1
                boolean hongbaoOtherLimits = (hongbao != null ? hongbao.getOther_limits() : 0) == 1;
                if ((dirtyFlags & 0x8801L) != 0) {
                    if (hongbaoOtherLimits) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                otherLimitsVisibility = hongbaoOtherLimits ? View.VISIBLE : View.GONE;
            }

            // Recomputed when either time changes (bits 0x200 or 0x400). Start "A" and expire "B"
            // give "A ~ B".
            if ((dirtyFlags & 0x8601L) != 0) {
                String hongbaoStartTime = null;
                String hongbaoExpireTime = null;
                if (hongbao != null) {
                    // read hongbao.start_time and hongbao.expire_time
                    hongbaoStartTime = hongbao.getStart_time();
                    hongbaoExpireTime = hongbao.getExpire_time();
                }
                String hongbaoStartTimeSeparator = hongbaoStartTime + " ~ ";
                validPeriodText = hongbaoStartTimeSeparator + hongbaoExpireTime;
            }

            if ((dirtyFlags & 0x8041L) != 0 && hongbao != null) {
                // read hongbao.category_limit
                hongbaoCategoryLimit = hongbao.getCategory_limit();
            }

            // Exactly one of mboundView1 and mboundView3 is visible. When type is 1, mboundView3
            // shows. Any other type, including 0 for a null HongBao, shows mboundView1.
            if ((dirtyFlags & 0x8011L) != 0) {
                // read hongbao.type == 1
                boolean hongbaoTypeValue1 = (hongbao != null ? hongbao.getType() : 0) == 1;
                if ((dirtyFlags & 0x8011L) != 0) {
                    if (hongbaoTypeValue1) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                mboundView1Visibility = hongbaoTypeValue1 ? View.GONE : View.VISIBLE;
                mboundView3Visibility = hongbaoTypeValue1 ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xa001L) != 0 && hongbao != null) {
                // read hongbao.otherLimitsText
                hongbaoOtherLimitsText = hongbao.getOtherLimitsText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8004L) != 0) {
                this.checkbox.setOnClickListener(onCheckChange);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
                // A listener that receives the checkbox or the limits row can get this row's
                // HongBao back through getTag.
                this.checkbox.setTag(hongbao);
                this.mboundView9.setTag(hongbao);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
                HongBao.setStatusDrawable(this.imgGuoqi, hongbaoStatus);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
                this.imgGuoqi.setVisibility(imgGuoqiVisibility);
                ViewBindingAdapter.setBackground(this.imgMyhongbaoStatus, hongbaoUsableDrawable);
                this.mboundView1.setTextColor(mboundView1TextColor);
                this.mboundView3.setTextColor(mboundView3TextColor);
                this.tvMoney.setTextColor(tvMoneyTextColor);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
                this.mboundView1.setVisibility(mboundView1Visibility);
                this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
                // View.setRotation exists only from API level 11; older builds skip the arrow
                // rotation but still toggle the limit text.
                if (getBuildSdkInt() >= 11) {
                    this.mboundView10.setRotation(limitArrowRotation);
                }
                this.txtHongBaoLimit.setVisibility(otherLimitsTextVisibility);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, hongbaoCategoryLimit);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView5, hongbaoCityLimit);
                // The text and its visibility come from the same city limit value, so they are
                // always updated together.
                BindingAdapter.bindVisibleOrGone(this.mboundView5, hongbaoCityLimitVisible);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView6, hongbaoAmountLimit);
        }
        if ((dirtyFlags & 0x8601L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView7, validPeriodText);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
                // The two views share one visibility, both shown only when other_limits is 1.
                this.mboundView8.setVisibility(otherLimitsVisibility);
                this.mboundView9.setVisibility(otherLimitsVisibility);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
                // Reattached only when the limit listener changed or after invalidateAll.
                this.mboundView9.setOnClickListener(onLimitClick);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
                TextViewBindingAdapter.setText(this.tvMoney, discountText);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
                TextViewBindingAdapter.setText(this.txtHongBaoLimit, hongbaoOtherLimitsText);
        }
    }

    /**
     * The root's tag must equal the layout marker string exactly; any other tag, including null,
     * throws a RuntimeException that shows the tag.
     */
    public static ItemHongbaoMultiSelectableBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_hongbao_multi_selectable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHongbaoMultiSelectableBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hongbao
        flag 1 (0x2L): onLimitClick
        flag 2 (0x4L): onCheckChange
        flag 15 (0x8000L): null
    flag mapping end*/
}
