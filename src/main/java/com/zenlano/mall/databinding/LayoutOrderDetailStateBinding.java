/*
 * Binds an order-status header to an observable OrderDetails and a plain count-down string. Status
 * chooses the icon, the status text colour and whether the payment amount shows. statusText fills
 * the label, with a resource fallback when empty, and realPay is formatted after the str_money
 * string. Per-property notifications from OrderDetails set separate dirty bits, so executeBindings
 * rewrites only the affected views. The count-down string is not observed and changes only through
 * its setter.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.order.data.OrderDetails;

public class LayoutOrderDetailStateBinding extends ViewDataBinding {
    /**
     * No includes and no id-only views; all five slots are tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout boxStatus;
    private final ImageView ivStatusIcon;
    private final TextView tvCountDown;
    private final TextView tvPayMoney;
    private final TextView tvStatus;
    private String countDownText;
    private OrderDetails orderDetail;
    public LayoutOrderDetailStateBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, for the OrderDetails.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.boxStatus = (LinearLayout) bindings[0];
        this.boxStatus.setTag(null);
        this.ivStatusIcon = (ImageView) bindings[1];
        this.ivStatusIcon.setTag(null);
        this.tvStatus = (TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.tvCountDown = (TextView) bindings[3];
        this.tvCountDown.setTag(null);
        this.tvPayMoney = (TextView) bindings[4];
        this.tvPayMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is in every mask used by executeBindings, so a full invalidate rewrites all
                // five views.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
            // Ids 40 and 156 store values; 201 is reported as set although setStateText discards
            // it and getStateText always returns null.
            switch(variableId) {
            case 40 :
                setCountDownText((java.lang.String) variable);
                break;
            case 156 :
                setOrderDetail((com.zenlano.mall.order.data.OrderDetails) variable);
                break;
            case 201 :
                // stateText is not used by this layout
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }
    public void setStateText(String stateText) {
    }
    public String getStateText() {
        return null;
    }
    public void setCountDownText(String countDownText) {
        // A String can't be observed, so there is no updateRegistration; only this setter sets bit
        // 0x4.
        this.countDownText = countDownText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public String getCountDownText() {
        return countDownText;
    }
    public void setOrderDetail(OrderDetails orderDetail) {
        // Registers the new OrderDetails as field 0, so its property notifications reach
        // onOrderDetailChange.
        updateRegistration(0, orderDetail);
        this.orderDetail = orderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    public OrderDetails getOrderDetail() {
        return orderDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderDetailChange((OrderDetails) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1, which every orderDetail mask contains. Ids 173, 203 and 205 set narrower
     * bits (0x20 realPay, 0x8 status, 0x10 statusText). Example: a realPay change alone passes
     * only 0x61, so just tvPayMoney is rewritten.
     */
    private boolean onOrderDetailChange(OrderDetails OrderDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 173: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 203: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 205: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean statusEqualOne = false;
        java.lang.String countDownText = this.countDownText;
        java.lang.String statusText = null;
        int status = 0;
        java.lang.String payMoneyText = null;
        com.zenlano.mall.order.data.OrderDetails orderDetail = this.orderDetail;
        // Computed only when the count-down bit or a full invalidate is set; otherwise it stays
        // false, and tvCountDown is then not touched.
        boolean countDownTextNotEmpty = (dirtyFlags & 0x44L) != 0 ? LNTextUtil.isNotEmpty(countDownText) : false;
        boolean statusTextEmpty;

        // 0x79 covers every bit that depends on orderDetail (0x1, 0x8, 0x10, 0x20, 0x40), so a
        // count-down-only change skips this block.
        if ((dirtyFlags & 0x79L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (orderDetail != null) {
                    statusText = orderDetail.getStatusText();
                }
                statusTextEmpty = LNTextUtil.isEmpty(statusText);
                if ((dirtyFlags & 0x51L) != 0) {
                    if (statusTextEmpty) {
                            // These derived bits go only into the local copy; mDirtyFlags was
                            // already cleared.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            } else {
                statusTextEmpty = false;
                statusText = null;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (orderDetail != null) {
                    // A null orderDetail leaves status 0, so statusEqualOne is false and
                    // tvPayMoney is hidden.
                    status = orderDetail.getStatus();
                }
                statusEqualOne = (status) == (1);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // A null orderDetail is priced as 0.0. The formatted value is appended directly
                // after the str_money string with no separator.
                java.lang.String realPayText = LNTextUtil.formatPrice(orderDetail != null ? orderDetail.getRealPay() : 0.0);
                payMoneyText = tvPayMoney.getResources().getString(R.string.str_money) + realPayText;
            }
        } else {
            status = 0;
            statusEqualOne = false;
            statusTextEmpty = false;
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // fall back to the default text when the order has no status text
            if (statusTextEmpty) {
                // Example: a null or empty statusText shows the str_wait_pay string; any non-empty
                // text is shown as is.
                statusText = tvStatus.getResources().getString(R.string.str_wait_pay);
            }
        } else {
            statusText = null;
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Status drives three views together: the icon, the text colour, and tvPayMoney, which
            // shows only when status equals 1 (status 3, say, hides it).
            com.zenlano.mall.order.data.OrderDetails.setStateDrawable(this.ivStatusIcon, status);
            com.zenlano.mall.order.data.OrderDetails.setStateTextColor(this.tvStatus, status);
            com.base.databinding.BindingAdapter.bindVisibleOrGone(this.tvPayMoney, statusEqualOne);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, statusText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The same string is shown and decides visibility, so a null or empty count-down hides
            // the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, countDownText);
            com.base.databinding.BindingAdapter.bindVisibleOrGone(this.tvCountDown, countDownTextNotEmpty);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayMoney, payMoneyText);
        }
    }

    public static LayoutOrderDetailStateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/layout_order_detail_state_0; any other view fails
        // with a RuntimeException.
        if (!"layout/layout_order_detail_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderDetailStateBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderDetail
        flag 2 (0x4L): countDownText
        flag 3 (0x8L): orderDetail.status
        flag 4 (0x10L): orderDetail.statusText
        flag 5 (0x20L): orderDetail.realPay
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): orderDetail.statusText is not empty
        flag 8 (0x100L): orderDetail.statusText is empty
    flag mapping end*/
}
