/*
 * Binds one OrderList item view that includes a button layout. Setters store the order, a click
 * listener and a goods adapter. executeBindings then pushes the shop logo, name, status text and
 * color, add time, goods count and formatted payment into the views. Changes are tracked as bits
 * in mDirtyFlags, set by setters and by property callbacks from the registered OrderList, and
 * consumed in one pass. The order and listener are forwarded to the child ItemOrderButtonBinding,
 * whose pending work runs at the end of each pass; invalidation and pending checks cover both
 * bindings.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.base.databinding.DataBindingAdapter;
import com.base.widget.RecyclerViewInRecyclerView;
import com.zenlano.app.LNDataBindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.order.data.OrderList;

public class ItemOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = new IncludedLayouts(9);

    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 8 of the nine gets the binding of the included item_order_button layout, which sits
        // inside the root at index 0.
        includedLayouts.setIncludes(0, new String[]{"item_order_button"}, new int[]{8}, new int[]{R.layout.item_order_button});
        // There are no id-only views, so every mapped view is found by binding tag.
        viewsWithIds = null;
    }

    private final ItemOrderButtonBinding buttonBinding;
    public final ImageView imgLogo;
    private DataBindingAdapter mgoodsAdapter;
    private View.OnClickListener mOnClick;
    private OrderList morder;
    /**
     * Starts all-ones so the first pass binds everything. Bits: 0x1 order object, 0x2 onClick, 0x4
     * goodsAdapter, 0x8 shopLogo, 0x10 shopName, 0x20 statusText, 0x40 status, 0x80 addTime, 0x100
     * goodsCount, 0x200 realPay, 0x400 full refresh. Bits 0x800 to 0x4000 are only ever set on the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout mainView1;
    public final RecyclerViewInRecyclerView recyclerViewGoods;
    public final TextView tvAddTime;
    public final TextView tvRealPay;
    public final TextView tvShopName;
    public final TextView tvStatus;
    public final TextView tvTotalNum;

    public ItemOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.imgLogo = (ImageView) bindings[1];
        this.imgLogo.setTag(null);
        this.mainView1 = (LinearLayout) bindings[0];
        this.mainView1.setTag(null);
        this.buttonBinding = (ItemOrderButtonBinding) bindings[8];
        this.recyclerViewGoods = (RecyclerViewInRecyclerView) bindings[5];
        this.recyclerViewGoods.setTag(null);
        this.tvAddTime = (TextView) bindings[4];
        this.tvAddTime.setTag(null);
        this.tvRealPay = (TextView) bindings[7];
        this.tvRealPay.setTag(null);
        this.tvShopName = (TextView) bindings[2];
        this.tvShopName.setTag(null);
        this.tvStatus = (TextView) bindings[3];
        this.tvStatus.setTag(null);
        this.tvTotalNum = (TextView) bindings[6];
        this.tvTotalNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the buttons.
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the child binding also counts as pending here.
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 65: // goodsAdapter
                setGoodsAdapter((DataBindingAdapter) variable);
                break;
            case 129: // onClick
                setOnClick((View.OnClickListener) variable);
                break;
            case 152: // order
                setOrder((OrderList) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(OrderList Order) {
        // Observes the new order at local id 0, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, Order);
        this.morder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    public OrderList getOrder() {
        return morder;
    }

    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            // Bit 0x2 drives both the root view's listener and the child binding's onClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public void setGoodsAdapter(DataBindingAdapter goodsAdapter) {
        this.mgoodsAdapter = goodsAdapter;
        synchronized (this) {
            // Bit 0x4 refreshes only the recycler view's adapter and tag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public DataBindingAdapter getGoodsAdapter() {
        return mgoodsAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateFieldFlags((OrderList) object, fieldId);
        }
        return false;
    }

    /**
     * Maps an OrderList property id to its bit. Example: field 203 (status) sets 0x40, which
     * overlaps only mask 0x441, so only the status color is recomputed. The status text comes
     * separately from field 205 via 0x20.
     */
    private boolean updateFieldFlags(OrderList object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: { // addTime
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 66: { // goodsCount
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 173: { // realPay
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 191: { // shopLogo
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 192: { // shopName
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 203: { // status
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 205: { // statusText
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All derived values are declared up front, so the status-color steps outside the first
        // block can still see orderStatus and orderStatusInt5.
        long dirtyFlags = 0;
        String orderAddTime = null;
        int orderStatus = 0;
        java.lang.String orderGoodsCount = null;
        boolean orderStatusInt5 = false;
        int statusTextColor = 0;
        java.lang.String statusTextOF = null;
        java.lang.String orderShopName = null;
        java.lang.String orderShopLogo = null;
        double orderRealPay = 0;
        java.lang.String stringFormatOrderRealPay = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderList order = morder;
        android.view.View.OnClickListener OnClick = mOnClick;
        DataBindingAdapter goodsAdapter = mgoodsAdapter;
        // 0x7f9 is every bit except onClick and goodsAdapter, so a listener- or adapter-only pass
        // reads nothing from the order.
        if ((dirtyFlags & 0x7f9L) != 0) {
            if ((dirtyFlags & 0x409L) != 0) {
                if (order != null) {
                    // read order.shopLogo
                    orderShopLogo = order.getShopLogo();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (order != null) {
                    // read order.addTime
                    orderAddTime = order.getAddTime();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (order != null) {
                    // read order.shopName
                    orderShopName = order.getShopName();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (order != null) {
                    // read order.realPay
                    orderRealPay = order.getRealPay();
                }

                // formatPrice receives 0 when there is no order.
                stringFormatOrderRealPay = LNTextUtil.formatPrice(orderRealPay);
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (order != null) {
                    // read order.goodsCount
                    orderGoodsCount = order.getGoodsCount();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (order != null) {
                    // read order.status
                    orderStatus = order.getStatus();
                }

                // Status 5 sets local bit 0x4000, any other status 0x2000. The 0x2000 bit gates
                // the next block, so the 6-versus-other test runs only when status is not 5.
                orderStatusInt5 = orderStatus == 5;
                if ((dirtyFlags & 0x441L) != 0) {
                    if (orderStatusInt5) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (order != null) {
                    // read order.statusText
                    statusTextOF = order.getStatusText();
                }
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            boolean orderStatusInt6 = orderStatus == 6;
            if ((dirtyFlags & 0x2000L) != 0) {
                if (orderStatusInt6) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // Example: status 6 picks font_9c9c9c; status 3 picks c_ff7e00; with no order, status
            // is 0 and picks c_ff7e00.
            statusTextColor = orderStatusInt6 ? DynamicUtil.getColorFromResource(tvStatus, R.color.font_9c9c9c) : DynamicUtil.getColorFromResource(tvStatus, R.color.c_ff7e00);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // Status 5 overrides with c_46b035; otherwise the color chosen above stands. The else
            // value 0 is never applied, because the setTextColor step uses the same 0x441 mask.
            statusTextColor = orderStatusInt5 ? DynamicUtil.getColorFromResource(tvStatus, R.color.c_46b035) : statusTextColor;
        } else {
            statusTextColor = 0;
        }
        if ((dirtyFlags & 0x409L) != 0) {
            LNDataBindingAdapter.setRoundImageUrl10dp(this.imgLogo, orderShopLogo);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // The same listener goes to the root and the child binding, and the order is both the
            // root's tag and the child's variable, so handlers can reach the order from the
            // clicked view.
            this.mainView1.setOnClickListener(OnClick);
            this.buttonBinding.setOnClick(OnClick);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.mainView1.setTag(order);
            this.buttonBinding.setOrder(order);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // The adapter is attached through bindAdapter and also kept as the recycler view's
            // tag.
            BindingAdapter.bindAdapter(this.recyclerViewGoods, goodsAdapter);
            this.recyclerViewGoods.setTag(goodsAdapter);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddTime, orderAddTime);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.tvRealPay, stringFormatOrderRealPay);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            TextViewBindingAdapter.setText(this.tvShopName, orderShopName);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, statusTextOF);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.tvStatus.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalNum, orderGoodsCount);
        }
        // Runs on every pass so values just pushed into the child, and any changes it tracks
        // itself, are applied now rather than on a later frame.
        this.buttonBinding.executePendingBindings();
    }

    public static ItemOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for layout item_order. Any other tag, or none, throws
        // RuntimeException.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
}
