/*
 * Keeps a row of order-action buttons and their dividers in step with an OrderList, an isDetail
 * flag and one shared click listener. Each setter stores its value, sets one bit in dirtyFlags and
 * requests a rebind. Changes reported by the registered order set further bits through
 * onFieldChange and flagOrderField. executeBindings then takes and clears the bits under the
 * object lock, reads the order's type, status and commented values, and shows or hides each button
 * and divider through BindingAdapter.bindVisibleOrGone. Every button gets the same listener and
 * the current order as its tag, so one handler can tell which button and which order was clicked.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.databinding.BindingAdapter;
import com.zenlano.mall.R;
import com.zenlano.mall.order.data.OrderList;

public class ItemOrderButtonBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    public final Button btnBuyAgain;
    public final Button btnCallQuick;
    public final Button btnCloseOrder;
    public final Button btnConfirmGetProduct;
    public final Button btnGoComment;
    public final Button btnGoDetail;
    public final Button btnGoPay;
    public final Button btnRefund;
    public final Button btnTousu;
    public final LinearLayout mainView1;
    private boolean isDetail;
    private final View viewBuyAgainDivider;
    private final View viewCallQuickDivider;
    private final View viewConfirmGetProductDivider;
    private final View viewGoCommentDivider;
    private final View viewGoPayDivider;
    private final View viewRefundDivider;
    private final View viewTousuDivider;

    /**
     * Registered as observable local field 0 by setOrder. May be null, in which case
     * executeBindings reads type, status and commented as 0.
     */
    private OrderList order;

    private View.OnClickListener onClickListener;

    /**
     * Bits 0x1, 0x2 and 0x4 mark the order, isDetail and onClick setters. Bits 0x8, 0x10 and 0x20
     * mark order field changes 203, 221 and 37, and 0x40 means rebind everything. Higher bits are
     * set only on executeBindings' local copy, to record which branch a derived value took. The -1
     * start is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public void setOrder(OrderList order) {
        // Moves the field-change listener in slot 0 onto this order, so its later property changes
        // arrive in onFieldChange.
        this.updateRegistration(0, order);
        this.order = order;
        // The bit is set under the same lock that executeBindings uses to copy and clear the
        // flags. A change made while a pass runs is therefore kept for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 152 is the id that setVariable routes to this setter. The same holds for 88 and 129
        // below.
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    public OrderList getOrder() {
        return order;
    }
    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public boolean getIsDetail() {
        return isDetail;
    }

    /**
     * Only bit 0x4 is set, and the masks that apply the listener (0x44) skip every order read.
     * Changing the listener alone therefore touches no visibility.
     */
    public void setOnClick(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return onClickListener;
    }

    public ItemOrderButtonBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields, matching the single slot the order uses.
        super(bindingComponent, root, 1);
        // Seventeen slots, indexes 0 to 16. Every view is found by its layout tag, since viewIdMap
        // is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap);
        this.btnBuyAgain = (Button) bindings[11];
        // The layout tag on each view is cleared once the view is found. executeBindings later
        // stores the order in each button's tag.
        this.btnBuyAgain.setTag(null);
        this.btnCallQuick = (Button) bindings[7];
        this.btnCallQuick.setTag(null);
        this.btnCloseOrder = (Button) bindings[16];
        this.btnCloseOrder.setTag(null);
        this.btnConfirmGetProduct = (Button) bindings[9];
        this.btnConfirmGetProduct.setTag(null);
        this.btnGoComment = (Button) bindings[13];
        this.btnGoComment.setTag(null);
        this.btnGoDetail = (Button) bindings[15];
        this.btnGoDetail.setTag(null);
        this.btnGoPay = (Button) bindings[1];
        this.btnGoPay.setTag(null);
        this.btnRefund = (Button) bindings[5];
        this.btnRefund.setTag(null);
        this.btnTousu = (Button) bindings[3];
        this.btnTousu.setTag(null);
        this.mainView1 = (LinearLayout) bindings[0];
        this.mainView1.setTag(null);
        this.viewConfirmGetProductDivider = (View) bindings[10];
        this.viewConfirmGetProductDivider.setTag(null);
        this.viewBuyAgainDivider = (View) bindings[12];
        this.viewBuyAgainDivider.setTag(null);
        this.viewGoCommentDivider = (View) bindings[14];
        this.viewGoCommentDivider.setTag(null);
        this.viewGoPayDivider = (View) bindings[2];
        this.viewGoPayDivider.setTag(null);
        this.viewTousuDivider = (View) bindings[4];
        this.viewTousuDivider.setTag(null);
        this.viewRefundDivider = (View) bindings[6];
        this.viewRefundDivider.setTag(null);
        this.viewCallQuickDivider = (View) bindings[8];
        this.viewCallQuickDivider.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, which lies inside every mask that executeBindings tests. The first pass
        // therefore computes every visibility, the colour, the listener and the tags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x40 alone already satisfies every mask, so the
                // bits it replaces would add nothing.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one whose value would change no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare. Casting to Boolean and unboxing
        // means a null value for id 88 throws NullPointerException.
        boolean variableSet = true;
            if (88 == variableId) {
                setIsDetail((Boolean) variable);
            }
            else if (129 == variableId) {
                setOnClick((View.OnClickListener) variable);
            }
            else if (152 == variableId) {
                setOrder((OrderList) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the order registered by setOrder, is watched. Every other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return flagOrderField((OrderList) object, fieldId);
        }
        return false;
    }
    /**
     * Maps an order property change to its dirty bit and returns true. Field id 0 marks the whole
     * order dirty, like setOrder. Any other field id sets nothing and returns false, so changes to
     * properties not read here cause no rebind.
     */
    private boolean flagOrderField(OrderList _input, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 37: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 203: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 221: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means bits set by setters during this pass wait
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showGoDetail = false;
        boolean isTypeCall = false;
        OrderList order1 = this.order;
        boolean isDetail1 = this.isDetail;
        boolean statusEqual4 = false;
        boolean showBuyAgain = false;
        boolean tousuCondition = false;
        View.OnClickListener onClick = this.onClickListener;
        boolean callQuickCondition = false;
        boolean detailAndStatusEqual6 = false;
        int status = 0;
        boolean statusEqual1 = false;
        boolean statusEqual2 = false;
        boolean showGoComment = false;
        int callProductColor;
        // 0x7b covers every trigger bit except the listener bit 0x4, so a listener-only change
        // skips all order reads.
        if ((dirtyFlags & 0x7bL) != 0) {
            // read order.type == 2
            isTypeCall = (order1 != null ? order1.getType() : 0) == 2;
            // Bit pairs 0x200000/0x400000 and 0x200000000/0x400000000 record whether the type is
            // 2, for the buy-again and comment checks. Later steps test these bits instead of
            // reading the type again. A null order counts as type 0, so the type hides neither
            // button.
            if((dirtyFlags & 0x5bL) != 0) {
                if(isTypeCall) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x79L) != 0) {
                if(isTypeCall) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            // 0x49 covers the order setter, field 203 and invalidateAll, and only these refresh
            // the status-only buttons and the call-quick colour. A null order leaves status at 0,
            // which matches none of 1, 2 or 4, so those buttons hide.
            if ((dirtyFlags & 0x49L) != 0) {
                if (order1 != null) {
                    // read order.status
                    status = order1.getStatus();
                }
                statusEqual4 = status == 4;
                statusEqual1 = status == 1;
                statusEqual2 = status == 2;
                if((dirtyFlags & 0x49L) != 0) {
                    if(statusEqual2) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // read order.status == 2 ? @color/c_ff7e00 : @color/font_9c9c9c
                callProductColor = statusEqual2 ? DynamicUtil.getColorFromResource(this.btnCallQuick, R.color.c_ff7e00) : DynamicUtil.getColorFromResource(this.btnCallQuick, R.color.font_9c9c9c);
            } else {
                callProductColor = 0;
            }
        } else {
            callProductColor = 0;
        }
        boolean notDetail;
        // 0x4b adds the isDetail bit to 0x49. The bits set here record which way isDetail and
        // !isDetail go, so the status comparisons further down run only for the branch whose
        // result is used.
        if ((dirtyFlags & 0x4bL) != 0) {
            if((dirtyFlags & 0x2000L) != 0) {
                if(isDetail1) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x800a00L) != 0) {
                if(isDetail1) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x4bL) != 0) {
                if(isDetail1) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // read !isDetail
            notDetail = !isDetail1;
            if((dirtyFlags & 0x4bL) != 0) {
                if(notDetail) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            notDetail = false;
        }
        boolean statusEqual6;
        boolean statusEqual5;
        // Status is read again because the earlier read runs only under 0x49. If only isDetail is
        // dirty (bit 0x2), status would otherwise still be 0 here.
        if((dirtyFlags & 0x200200100L) != 0) {
            if (order1 != null) {
                // read order.status
                status = order1.getStatus();
            }
            if((dirtyFlags & 0x200200000L) != 0) {
                // read order.status == 5
                statusEqual5 = status == 5;
                if((dirtyFlags & 0x200000L) != 0) {
                    if(statusEqual5) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x200000000L) != 0) {
                    if(statusEqual5) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                statusEqual5 = false;
            }
            if((dirtyFlags & 0x100L) != 0) {
                // read order.status == 6
                statusEqual6 = status == 6;
            } else {
                statusEqual6 = false;
            }
        } else {
            statusEqual6 = false;
            statusEqual5 = false;
        }
        // Go-detail shows only outside detail view and only for status 6.
        if ((dirtyFlags & 0x4bL) != 0) {
            // read !isDetail ? order.status == 6 : false
            showGoDetail = notDetail ? statusEqual6 : false;
        }
        // read order.commented == 0
        boolean notCommented = (dirtyFlags & 0x1000000000L) != 0 ? (order1 != null ? order1.getCommented() : 0) == 0 : false;
        // Repeats the isDetail branch bits from the 0x4b block, because bit 0x200 (status is not
        // 5) is set only after that block has run.
        if((dirtyFlags & 0x200L) != 0) {
            if((dirtyFlags & 0x2000L) != 0) {
                if(isDetail1) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x800a00L) != 0) {
                if(isDetail1) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x4bL) != 0) {
                if(isDetail1) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        // These bits record which isDetail branches need status 1, 2 or 6, so the status is read
        // once more for them.
        if((dirtyFlags & 0x140100000L) != 0) {
            if (order1 != null) {
                // read order.status
                status = order1.getStatus();
            }
            if((dirtyFlags & 0x100000000L) != 0) {
                statusEqual1 = status == 1;
            }
            if((dirtyFlags & 0x100000L) != 0) {
                statusEqual2 = status == 2;
                if((dirtyFlags & 0x49L) != 0) {
                    if(statusEqual2) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
            }
            if((dirtyFlags & 0x40000000L) != 0) {
                statusEqual6 = status == 6;
            }
        }
        if((dirtyFlags & 0x200L) != 0) {
            // read isDetail ? order.status == 6 : false
            detailAndStatusEqual6 = isDetail1 ? statusEqual6 : false;
        }
        boolean detailAndStatusEqual1;
        // detailAndStatusEqual1 is true only in detail view with status 1. Below it counts as both
        // status 2 and status 4 for the call-quick and tousu checks.
        if ((dirtyFlags & 0x4bL) != 0) {
            // read isDetail ? order.status == 1 : false
            detailAndStatusEqual1 = isDetail1 ? statusEqual1 : false;
            if((dirtyFlags & 0x4bL) != 0) {
                if(detailAndStatusEqual1) {
                        dirtyFlags = 0x40000L | dirtyFlags | 0x10000000000L;
                }
                else {
                        dirtyFlags = 0x20000L | dirtyFlags | 0x8000000000L;
                }
            }
        } else {
            detailAndStatusEqual1 = false;
        }
        if((dirtyFlags & 0x8000020000L) != 0) {
            if (order1 != null) {
                // read order.status
                status = order1.getStatus();
            }
            if((dirtyFlags & 0x20000L) != 0) {
                statusEqual4 = status == 4;
            }
            if((dirtyFlags & 0x8000000000L) != 0) {
                statusEqual2 = status == 2;
                if((dirtyFlags & 0x49L) != 0) {
                    if(statusEqual2) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
            }
        }
        boolean pendingOrStatusEqual2;
        boolean pendingOrStatusEqual4;
        if ((dirtyFlags & 0x4bL) != 0) {
            // pendingOrStatusEqual4 becomes detailAndStatusEqual1 || status 4, and
            // pendingOrStatusEqual2 becomes detailAndStatusEqual1 || status 2.
            pendingOrStatusEqual4 = detailAndStatusEqual1 ? true : statusEqual4;
            pendingOrStatusEqual2 = detailAndStatusEqual1 ? true : statusEqual2;
            if((dirtyFlags & 0x4bL) != 0) {
                if(pendingOrStatusEqual4) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x4bL) != 0) {
                if(pendingOrStatusEqual2) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        } else {
            pendingOrStatusEqual4 = false;
            pendingOrStatusEqual2 = false;
        }
        boolean statusEqual3;
        if((dirtyFlags & 0x2008000L) != 0) {
            if (order1 != null) {
                // read order.status
                status = order1.getStatus();
            }
            if((dirtyFlags & 0x2000000L) != 0) {
                statusEqual5 = status == 5;
                if((dirtyFlags & 0x200000L) != 0) {
                    if(statusEqual5) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x200000000L) != 0) {
                    if(statusEqual5) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                statusEqual3 = status == 3;
            } else {
                statusEqual3 = false;
            }
        } else {
            statusEqual3 = false;
        }
        boolean pendingOrStatusEqual4Or5;
        // After this block, statusEqual3 holds detailAndStatusEqual1 || status 2 || status 3, and
        // pendingOrStatusEqual4Or5 holds detailAndStatusEqual1 || status 4 || status 5.
        if ((dirtyFlags & 0x4bL) != 0) {
            if (pendingOrStatusEqual2) {
                statusEqual3 = true;
            }
            pendingOrStatusEqual4Or5 = pendingOrStatusEqual4 ? true : statusEqual5;
            if((dirtyFlags & 0x4bL) != 0) {
                if(statusEqual3) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x4bL) != 0) {
                if(pendingOrStatusEqual4Or5) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        } else {
            pendingOrStatusEqual4Or5 = false;
            statusEqual3 = false;
        }
        // read order.status == 5 ? order.commented == 0 : false
        boolean status5AndNotCommented = (dirtyFlags & 0x200000000L) != 0 ? statusEqual5 ? notCommented : false : false;
        // The comment button never shows for type 2. Otherwise it needs status 5 and commented ==
        // 0.
        if ((dirtyFlags & 0x79L) != 0) {
            showGoComment = isTypeCall ? false : status5AndNotCommented;
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            detailAndStatusEqual6 = isDetail1 ? statusEqual6 : false;
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Status 4 is needed only when statusEqual3 is false (bit 0x8000000). With a null
            // order, the last status read is used.
            statusEqual4 = (order1 != null ? order1.getStatus() : status) == 4;
        }
        // Buy-again rule: status 5, or status 6 in detail view. The result is false unless bit
        // 0x200000 shows the type is not 2.
        boolean status5OrDetailStatus6 = (dirtyFlags & 0x200000L) != 0 ? statusEqual5 ? true : detailAndStatusEqual6 : false;
        if ((dirtyFlags & 0x4bL) != 0) {
            // tousuCondition is true for status 4 or 5, for detail view with status 1 or 6.
            // callQuickCondition is true for status 2, 3 or 4, or for detail view with status 1.
            tousuCondition = pendingOrStatusEqual4Or5 ? true : detailAndStatusEqual6;
            callQuickCondition = statusEqual3 ? true : statusEqual4;
            if((dirtyFlags & 0x4bL) != 0) {
                if(tousuCondition) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x4bL) != 0) {
                if(callQuickCondition) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x5bL) != 0) {
            showBuyAgain = isTypeCall ? false : status5OrDetailStatus6;
        }
        boolean showTousu;
        // Tousu also shows in detail view with status 2, even when tousuCondition is false.
        if ((dirtyFlags & 0x2000L) != 0) {
            showTousu = isDetail1 ? statusEqual2 : false;
        } else {
            showTousu = false;
        }
        // from here on statusEqual6 holds the call-quick visibility
        if ((dirtyFlags & 0x800L) != 0) {
            if (!isDetail1) {
                statusEqual6 = false;
            }
        } else {
            statusEqual6 = detailAndStatusEqual6;
        }
        // Worked example after invalidateAll with type 1, status 2 and isDetail true. statusEqual3
        // is true from status 2, so callQuickCondition is true and call-quick shows.
        // tousuCondition is false, but showTousu already holds isDetail && status 2, so tousu
        // shows as well. Refund shows; pay, close, confirm, detail, buy-again and comment hide.
        // The call-quick text takes colour c_ff7e00.
        if ((dirtyFlags & 0x4bL) != 0) {
            if (callQuickCondition) {
                statusEqual6 = true;
            }
            if (tousuCondition) {
                showTousu = true;
            }
        } else {
            showTousu = false;
            statusEqual6 = false;
        }
        // Only listener changes or full rebinds reapply it. The one listener serves all nine
        // buttons, and mainView1 gets none.
        if ((dirtyFlags & 0x44L) != 0) {
            btnBuyAgain.setOnClickListener(onClick);
            btnCallQuick.setOnClickListener(onClick);
            btnCloseOrder.setOnClickListener(onClick);
            btnConfirmGetProduct.setOnClickListener(onClick);
            btnGoComment.setOnClickListener(onClick);
            btnGoDetail.setOnClickListener(onClick);
            btnGoPay.setOnClickListener(onClick);
            btnRefund.setOnClickListener(onClick);
            btnTousu.setOnClickListener(onClick);
        }
        // Each button carries the current order as its tag, so the shared listener can read which
        // order a click belongs to. A null order leaves the tags null.
        if ((dirtyFlags & 0x41L) != 0) {
            btnBuyAgain.setTag(order1);
            btnCallQuick.setTag(order1);
            btnCloseOrder.setTag(order1);
            btnConfirmGetProduct.setTag(order1);
            btnGoComment.setTag(order1);
            btnGoDetail.setTag(order1);
            btnGoPay.setTag(order1);
            btnRefund.setTag(order1);
            btnTousu.setTag(order1);
        }
        // The divider follows the buy-again button. The mask includes field bits 0x8 and 0x10, but
        // not 0x20.
        if ((dirtyFlags & 0x5bL) != 0) {
            BindingAdapter.bindVisibleOrGone(this.btnBuyAgain, showBuyAgain);
            BindingAdapter.bindVisibleOrGone(this.viewBuyAgainDivider, showBuyAgain);
        }
        // Buttons that depend on status alone: pay and close for 1, refund for 2, confirm receipt for 4.
        // Each divider follows its button.
        if ((dirtyFlags & 0x49L) != 0) {
            this.btnCallQuick.setTextColor(callProductColor);
            BindingAdapter.bindVisibleOrGone(this.btnCloseOrder, statusEqual1);
            BindingAdapter.bindVisibleOrGone(this.btnConfirmGetProduct, statusEqual4);
            BindingAdapter.bindVisibleOrGone(this.btnGoPay, statusEqual1);
            BindingAdapter.bindVisibleOrGone(this.btnRefund, statusEqual2);
            BindingAdapter.bindVisibleOrGone(this.viewConfirmGetProductDivider, statusEqual4);
            BindingAdapter.bindVisibleOrGone(this.viewGoPayDivider, statusEqual1);
            BindingAdapter.bindVisibleOrGone(this.viewRefundDivider, statusEqual2);
        }
        // Unlike the 0x49 block, 0x4b includes the isDetail bit, because call-quick, go-detail and
        // tousu depend on it.
        if ((dirtyFlags & 0x4bL) != 0) {
            BindingAdapter.bindVisibleOrGone(this.btnCallQuick, statusEqual6);
            BindingAdapter.bindVisibleOrGone(this.btnGoDetail, showGoDetail);
            BindingAdapter.bindVisibleOrGone(this.btnTousu, showTousu);
            BindingAdapter.bindVisibleOrGone(this.viewTousuDivider, showTousu);
            BindingAdapter.bindVisibleOrGone(this.viewCallQuickDivider, statusEqual6);
        }
        // A change to field 37 (bit 0x20) reaches only this block. A change to field 221 (bit
        // 0x10) also refreshes the buy-again pair.
        if ((dirtyFlags & 0x79L) != 0) {
            BindingAdapter.bindVisibleOrGone(this.btnGoComment, showGoComment);
            BindingAdapter.bindVisibleOrGone(this.viewGoCommentDivider, showGoComment);
        }
    }

    public static ItemOrderButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must equal this exact string, or a RuntimeException naming the tag
        // found is thrown.
        if (!"layout/item_order_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderButtonBinding(bindingComponent, view);
    }
    static {
        viewIdMap = null;
    }
}
