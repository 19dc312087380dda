/*
 * Binds a MyWaterTiki order to a list card: shop logo and name, status text and colour, add time,
 * goods name, quantity shown twice, and the paid amount, plus an included detail-button layout.
 * The order is observed, so its property changes mark single bits while setOrder marks the whole
 * object. Bits 0x1 through 0x200 stand for the order, the listener and each property, and 0x400
 * stands for a full refresh. executeBindings recomputes only what those bits cover, then passes
 * the listener and order to the nested binding and runs its pending bindings. invalidateAll and
 * hasPendingBindings also forward to that nested binding.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.app.LNDataBindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.watertiki.data.MyWaterTiki;

public class ItemMyWaterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under the view in slot 0, and its binding object is stored in slot 10
        // of the mapped array.
        includedLayouts.setIncludes(0, new String[]{"item_water_tiki_detail_button"}, new int[]{10}, new int[]{R.layout.item_water_tiki_detail_button});
    }

    private static final SparseIntArray sparseIncludes;

    static {
        sparseIncludes = null;
    }

    private long mDirtyFlags = -1L;

    public final ImageView imgLogo;

    public final LinearLayout itemDetail;

    public final LinearLayout mainView1;

    /**
     * Binding of the included detail-button layout. It is a binding object rather than a View,
     * which is why its tag is not cleared.
     */
    private final ItemWaterTikiDetailButtonBinding detailButton;

    public final TextView tvAddTime;

    public final TextView tvName;

    public final TextView tvNum;

    public final TextView tvRealPay;

    public final TextView tvShopName;

    public final TextView tvStatus;

    public final TextView tvTotalNum;

    private View.OnClickListener onClick;

    private MyWaterTiki order;


    public ItemMyWaterBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, filled by setOrder with the current order.
        super(bindingComponent, root, 1);
        // Eleven slots: 0 through 9 are this layout's views and 10 is the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, sparseIncludes);
        this.imgLogo = (ImageView) bindings[2];
        this.imgLogo.setTag(null);
        this.itemDetail = (LinearLayout) bindings[1];
        this.itemDetail.setTag(null);
        this.mainView1 = (LinearLayout) bindings[0];
        this.mainView1.setTag(null);
        this.detailButton = (ItemWaterTikiDetailButtonBinding) bindings[10];
        this.tvAddTime = (TextView) bindings[5];
        this.tvAddTime.setTag(null);
        this.tvName = (TextView) bindings[6];
        this.tvName.setTag(null);
        this.tvNum = (TextView) bindings[7];
        this.tvNum.setTag(null);
        this.tvRealPay = (TextView) bindings[9];
        this.tvRealPay.setTag(null);
        this.tvShopName = (TextView) bindings[3];
        this.tvShopName.setTag(null);
        this.tvStatus = (TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.tvTotalNum = (TextView) bindings[8];
        this.tvTotalNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 appears in every mask checked in executeBindings, so a full refresh recomputes
            // every value, including the constant setIsDetail(false).
            mDirtyFlags = 0x400L;
        }
        // The nested binding is invalidated too; otherwise a full refresh would leave the detail
        // button with stale state.
        detailButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings runs it at the
        // end of each pass.
        if (detailButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (129 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (152 == variableId) {
            setOrder((MyWaterTiki) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(MyWaterTiki Order) {
        // Moves the property observer onto the new order so that later changes arrive through
        // onOrderChange. The order is also passed to the nested binding at bind time.
        updateRegistration(0, Order);
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    public MyWaterTiki getOrder() {
        return order;
    }

    public void setOnClick(View.OnClickListener OnClick) {
        this.onClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return onClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderChange((MyWaterTiki) object, fieldId);
        }
        return false;
    }
    /**
     * Each observed property id maps to its own dirty bit, so one change refreshes only the views
     * that read that property. fieldId 0 means any property may have changed and marks the whole
     * order. Unknown ids return false and schedule nothing.
     */
    private boolean onOrderChange(MyWaterTiki order, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 191) {
            // shop logo
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 192) {
            // shop name
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 205) {
            // status text
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 203) {
            // status
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 153) {
            // order add time
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // goods name
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 231) {
            // water quantity
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 173) {
            // real pay
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
        boolean orderStatusEquals6 = false;
        int orderStatus = 0;
        boolean orderStatusEquals5 = false;
        java.lang.String orderWaterQuantityText = null;
        java.lang.String orderStatusText = null;
        com.zenlano.mall.watertiki.data.MyWaterTiki order = this.order;
        int tvStatusTextColor = 0;
        android.view.View.OnClickListener onClick = this.onClick;
        java.lang.String orderOrderAddTime = null;
        java.lang.String orderGoodsName = null;
        java.lang.String orderRealPayText = null;
        java.lang.String orderShopLogo = null;
        java.lang.String orderShopName = null;

        // 0x7fd covers every order bit and 0x400 but not the listener bit 0x2, so a listener-only
        // change skips all order reads.
        if ((dirtyFlags & 0x7fdL) != 0) {
            if ((dirtyFlags & 0x405L) != 0) {

                    if (order != null) {
                        // read order.shopLogo
                        orderShopLogo = order.getShopLogo();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (order != null) {
                        // read order.goodsName
                        orderGoodsName = order.getGoodsName();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (order != null) {
                        // read order.shopName
                        orderShopName = order.getShopName();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (order != null) {
                        // read order.orderAddTime
                        orderOrderAddTime = order.getOrderAddTime();
                    }
            }
            // A null order formats as 0.0 instead of being skipped, so the price text is never
            // left null. For example, a realPay change sets 0x200, and 0x200 & 0x601 recomputes
            // only this value and tvRealPay.
            if ((dirtyFlags & 0x601L) != 0) {

                    // read order.realPay
                    orderRealPayText = LNTextUtil.formatPrice(order != null ? order.getRealPay() : 0.0);
            }
            // Concatenating with an empty string turns the int into text; with a null order this
            // yields "0".
            if ((dirtyFlags & 0x501L) != 0) {

                    // read order.waterQuantity
                    orderWaterQuantityText = "" + (order != null ? order.getWaterQuantity() : 0);
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (order != null) {
                        // read order.status
                        orderStatus = order.getStatus();
                    }
                    // read order.status == 6
                    orderStatusEquals6 = (orderStatus) == (6);
                // 0x4000 (status is 6) and 0x2000 (status is not 6) are local branch bits. No
                // setter sets them; they only steer the colour choice in this pass.
                if((dirtyFlags & 0x421L) != 0) {
                    dirtyFlags |= orderStatusEquals6 ? 0x4000L : 0x2000L;
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (order != null) {
                        // read order.statusText
                        orderStatusText = order.getStatusText();
                    }
            }
        }
        // This runs only when status was rechecked and is not 6. Status 5 gives font_9c9c9c and
        // any other value gives c_ff7e00; a null order reads as status 0 and also gets c_ff7e00.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read order.status == 5
                orderStatusEquals5 = (orderStatus) == (5);
            if((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= orderStatusEquals5 ? 0x1000L : 0x800L;
            }
            tvStatusTextColor = orderStatusEquals5 ? DynamicUtil.getColorFromResource(this.tvStatus, R.color.font_9c9c9c) : DynamicUtil.getColorFromResource(this.tvStatus, R.color.c_ff7e00);
        }
        // Status 6 overrides the colour with c_46b035. When no status-related bit is dirty the
        // colour stays 0, but it is not applied, because setTextColor is guarded by the same 0x421
        // mask.
        if ((dirtyFlags & 0x421L) != 0) {
            if (orderStatusEquals6) {
                tvStatusTextColor = DynamicUtil.getColorFromResource(this.tvStatus, R.color.c_46b035);
            }
        } else {
            tvStatusTextColor = 0;
        }
        if ((dirtyFlags & 0x405L) != 0) {

            LNDataBindingAdapter.setRoundImageUrl10dp(this.imgLogo, orderShopLogo);
        }
        // The same listener goes on the card, the detail row and the included button.
        if ((dirtyFlags & 0x402L) != 0) {

            this.itemDetail.setOnClickListener(onClick);
            this.mainView1.setOnClickListener(onClick);
            this.detailButton.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Both containers carry the order as their tag, so the shared listener can read which
            // order was tapped.
            this.itemDetail.setTag(order);
            this.mainView1.setTag(order);
            this.detailButton.setWaterTikiDetail(order);

        }
        // isDetail is a constant false here, so it is reapplied only on a full refresh.
        if ((dirtyFlags & 0x400L) != 0) {

            this.detailButton.setIsDetail(false);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddTime, orderOrderAddTime);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, orderGoodsName);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Both quantity views show the same string, computed once.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, orderWaterQuantityText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalNum, orderWaterQuantityText);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealPay, orderRealPayText);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, orderShopName);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, orderStatusText);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.tvStatus.setTextColor(tvStatusTextColor);
        }
        // Runs on every pass, so listener or order values handed to the nested binding above reach
        // its views in this same pass.
        this.detailButton.executePendingBindings();
    }
    public static ItemMyWaterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view passed in must carry this layout tag; anything else fails with a
        // RuntimeException.
        if (!"layout/item_my_water_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyWaterBinding(bindingComponent, view);
    }
}
