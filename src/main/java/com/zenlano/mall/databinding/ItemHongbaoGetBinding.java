/*
 * Binds one red-packet record to a seven-view item: a money amount, category and amount limits, a
 * time range, and a pair of status labels of which exactly one is visible. setHongbao registers
 * the object on slot 0 and marks bit 0x1. Property callbacks go through onFieldChange to
 * updateHongbaoField, which marks one bit per property. executeBindings takes and clears the flags
 * under the lock, reads only the getters whose masks match, and writes only those views. bind()
 * checks the root tag before constructing.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlano.mall.user.data.HongBao;

public class ItemHongbaoGetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final FrameLayout rootFrame;

    private final TextView tvCategory;

    private final TextView tvAmountLimit;

    public final TextView tvMoney;

    private final TextView tvStatusNormal;

    private final TextView tvStatusUsed;

    private final TextView tvTimeRange;
    /**
     * The one bound variable, copied into a local at the start of each pass.
     */
    private HongBao hongbao;

    /**
     * Bit 0x1 is the whole object, 0x2 to 0x40 single properties, and 0x80 a full rebind. The
     * initial -1 is replaced by 0x80 in the constructor.
     */
    private long dirtyFlags = -1L;

    public ItemHongbaoGetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The layout has 7 bound views, with the root at index 0. The casts below depend on that
        // index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.tvStatusNormal = (android.widget.TextView) bindings[1];
        this.tvStatusNormal.setTag(null);
        this.tvStatusUsed = (android.widget.TextView) bindings[3];
        this.tvStatusUsed.setTag(null);
        this.tvCategory = (android.widget.TextView) bindings[4];
        this.tvCategory.setTag(null);
        this.tvAmountLimit = (android.widget.TextView) bindings[5];
        this.tvAmountLimit.setTag(null);
        this.tvTimeRange = (android.widget.TextView) bindings[6];
        this.tvTimeRange.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[2];
        this.tvMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is in every mask tested in executeBindings, so one full pass rewrites every
                // view.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 77 is the id also sent through notifyPropertyChanged in setHongbao. Any other id
            // returns false.
            case 77 :
                setHongbao((com.zenlano.mall.user.data.HongBao) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setHongbao(com.zenlano.mall.user.data.HongBao Hongbao) {
        // Moves the slot-0 listener to the new object before it is stored, so its later property
        // changes reach updateHongbaoField.
        updateRegistration(0, Hongbao);
        this.hongbao = Hongbao;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public com.zenlano.mall.user.data.HongBao getHongbao() {
        return hongbao;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateHongbaoField((com.zenlano.mall.user.data.HongBao) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed property as dirty.
    private boolean updateHongbaoField(HongBao Hongbao, int fieldId) {
        // Each property id maps to one bit. 221 sets 0x2 (type, matched by 0x83) and 51 sets 0x4
        // (discount, matched by 0x85). Both 200 and 55 feed the 0xe1 mask, so a change to either
        // rebuilds the whole time range. Unknown ids return false.
        boolean result = true;
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                break;
            case 9 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                break;
            case 25 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                break;
            case 51 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                break;
            case 55 :
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                break;
            case 200 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                break;
            case 221 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag raised during this pass survives for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String hongbaoAmount_limit = null;
        java.lang.String userMoneyFormatDoubleHongbaoDiscountTextToString = null;
        boolean hongbaoTypeEquals1 = false;
        java.lang.String hongbaoTimeRange = null;
        double hongbaoDiscountText = 0.0;
        java.lang.String hongbaoStart_time = null;
        java.lang.String hongbaoCategory_limit = null;
        boolean hongbaoTypeNotEquals1 = false;
        java.lang.String hongbaoStart_timeGetResourcesGetStringR_string_end_timeHongbaoExpire_time = null;
        java.lang.String hongbaoExpire_time = null;
        com.zenlano.mall.user.data.HongBao hongbao = this.hongbao;
        int hongbaoType = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                    if (hongbao != null) {
                        // read hongbao.amount_limit
                        hongbaoAmount_limit = hongbao.getAmount_limit();
                    }
            }
            // The discount is passed through LNTextUtil.formatMoney even when the object is null,
            // in which case 0.0 is formatted.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (hongbao != null) {
                        // read hongbao.discountText
                        hongbaoDiscountText = hongbao.getDiscountText();
                    }
                    // read com.zenlano.app.util.LNTextUtil.formatMoney(hongbao.discountText)
                    userMoneyFormatDoubleHongbaoDiscountTextToString = com.zenlano.app.util.LNTextUtil.formatMoney(hongbaoDiscountText);
            }
            // Both times are read together and joined as start, " ~ ", expire. For example, "A"
            // and "B" give "A ~ B". A null object yields "null ~ null" by Java string
            // concatenation.
            if ((dirtyFlags & 0xe1L) != 0) {

                    if (hongbao != null) {
                        // read hongbao.start_time
                        hongbaoStart_time = hongbao.getStart_time();
                        // read hongbao.expire_time
                        hongbaoExpire_time = hongbao.getExpire_time();
                    }

                    // read hongbao.start_time + " ~ "
                    hongbaoStart_timeGetResourcesGetStringR_string_end_timeHongbaoExpire_time = hongbaoStart_time + " ~ ";
                    // read hongbao.start_time + " ~ " + hongbao.expire_time
                    hongbaoTimeRange = hongbaoStart_timeGetResourcesGetStringR_string_end_timeHongbaoExpire_time + hongbaoExpire_time;
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (hongbao != null) {
                        // read hongbao.category_limit
                        hongbaoCategory_limit = hongbao.getCategory_limit();
                    }
            }
            // Only type 1 sets hongbaoTypeEquals1. A null object leaves the type at 0, which
            // counts as not 1.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (hongbao != null) {
                        // read hongbao.type
                        hongbaoType = hongbao.getType();
                    }


                    // read hongbao.type == 1
                    hongbaoTypeEquals1 = (hongbaoType) == (1);


                // read !(hongbao.type == 1)
                hongbaoTypeNotEquals1 = !(hongbaoTypeEquals1);
            }
        }
        // The two flags are always opposite, so one status label is shown and the other is hidden.
        // Type 1 shows tvStatusUsed; any other type shows tvStatusNormal.
        if ((dirtyFlags & 0x83L) != 0) {

            com.base.databinding.BindingAdapter.bindVisibleOrGone(this.tvStatusNormal, hongbaoTypeNotEquals1);
            com.base.databinding.BindingAdapter.bindVisibleOrGone(this.tvStatusUsed, hongbaoTypeEquals1);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, hongbaoCategory_limit);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountLimit, hongbaoAmount_limit);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeRange, hongbaoTimeRange);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, userMoneyFormatDoubleHongbaoDiscountTextToString);
        }
    }

    public static ItemHongbaoGetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is bound; any other tag throws with the
        // found tag in the message.
        if (!"layout/item_hongbao_get_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHongbaoGetBinding(bindingComponent, view);
    }
}
