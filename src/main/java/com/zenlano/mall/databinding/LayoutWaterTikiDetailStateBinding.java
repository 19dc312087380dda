/*
 * Binds the state section of a water tiki detail screen: a state icon, a status label and its
 * colour, a secondary status line, an amount line and a use-log button. Each of the four variables
 * has its own dirty bit (statusText 1, onButtonClick 2, statusDownText 4, waterTikiDetail 8), and
 * 16 means a full refresh. executeBindings snapshots the bits and tests them against the masks 17,
 * 18, 20 and 24, so a view is only touched when one of its inputs or the full-refresh bit changed.
 * Instances come from bind() after a tag check.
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
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.watertiki.data.WaterTikiDetail;
import com.zenlano.mall.watertiki.interfaces.WaterTikiInterface;

public class LayoutWaterTikiDetailStateBinding extends ViewDataBinding {
    /**
     * Both are null because the layout has no includes and no views found only by id, so every
     * view is located by its tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private String mStatusDownText;
    private String mStatusText;
    private WaterTikiInterface mWaterTikiDetail;
    private View.OnClickListener onButtonClick;
    public final TextView tvShowUseLog;

    public LayoutWaterTikiDetailStateBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six views are bound; index 4 is the use-log button and index 5 is the amount line.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvShowUseLog = (TextView) bindings[4];
        this.tvShowUseLog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit 16 matches every mask used in executeBindings.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Known ids are 205, 124, 204 and 233, each routed to its typed setter; any other id returns
     * false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 205:
                setStatusText((String) variable);
                return true;
            case 124:
                setOnButtonClick((View.OnClickListener) variable);
                return true;
            case 204:
                setStatusDownText((String) variable);
                return true;
            case 233:
                setWaterTikiDetail((WaterTikiInterface) variable);
                return true;
            default:
                return false;
        }
    }

    public void setStatusText(String statusText) {
        this.mStatusText = statusText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    public String getStatusText() {
        return this.mStatusText;
    }

    public void setOnButtonClick(View.OnClickListener onButtonClick) {
        this.onButtonClick = onButtonClick;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    public View.OnClickListener getOnButtonClick() {
        return this.onButtonClick;
    }

    public void setStatusDownText(String statusDownText) {
        this.mStatusDownText = statusDownText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    public String getStatusDownText() {
        return this.mStatusDownText;
    }

    public void setWaterTikiDetail(WaterTikiInterface waterTikiDetail) {
        this.mWaterTikiDetail = waterTikiDetail;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    public WaterTikiInterface getWaterTikiDetail() {
        return this.mWaterTikiDetail;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long flag;
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String statusText = this.mStatusText;
        // These defaults apply when waterTikiDetail is null: amount 0.0, used 0 and status 0. With
        // them the amount line and the use-log button are hidden and the status colour is
        // fontColor4.
        double watikiAmount = 0.0d;
        boolean statusDownVisible = false;
        View.OnClickListener onButtonClick = this.onButtonClick;
        boolean statusTextEmpty = false;
        String statusDownText = this.mStatusDownText;
        WaterTikiInterface waterTikiDetail = this.mWaterTikiDetail;
        int waterUsed = 0;
        int status = 0;
        // 17 is bit 1 or bit 16, so the status text emptiness is recomputed only when statusText
        // changes or on a full refresh.
        if ((17 & flag) != 0) {
            statusTextEmpty = LNTextUtil.isEmpty(statusText);
            if ((17 & flag) != 0) {
                if (statusTextEmpty) {
                    flag |= 64;
                } else {
                    flag |= 32;
                }
            }
        }
        // 20 is bit 4 or bit 16; the secondary line is shown only when its text is not empty.
        if ((20 & flag) != 0) {
            statusDownVisible = LNTextUtil.isNotEmpty(statusDownText);
        }
        int statusColor;
        boolean useLogVisible;
        String amountText;
        boolean amountVisible;
        // 24 is bit 8 or bit 16, so the detail-derived values are computed only when the detail
        // object changes or on a full refresh.
        if ((24 & flag) != 0) {
            if (waterTikiDetail != null) {
                watikiAmount = waterTikiDetail.getWatikiAmount();
                waterUsed = waterTikiDetail.getWaterUsed();
                status = waterTikiDetail.getStatus();
            }
            String amount = LNTextUtil.formatMoney(watikiAmount);
            // The use-log button shows only for a positive waterUsed; for example 0 hides it and 3
            // shows it.
            useLogVisible = waterUsed > 0;
            // Status 6 selects the c_45b134 colour and any other status selects fontColor4; only
            // status 1 shows the amount line.
            boolean finished = status == 6;
            amountVisible = status == 1;
            if ((24 & flag) != 0) {
                if (finished) {
                    flag |= 256;
                } else {
                    flag |= 128;
                }
            }
            // The str_money string is placed before the formatted amount from
            // LNTextUtil.formatMoney.
            amountText = this.mboundView5.getResources().getString(R.string.str_money) + amount;
            statusColor = finished ? DynamicUtil.getColorFromResource(this.mboundView2, R.color.c_45b134) : DynamicUtil.getColorFromResource(this.mboundView2, R.color.fontColor4);
        } else {
            statusColor = 0;
            amountVisible = false;
            amountText = null;
            useLogVisible = false;
        }
        // An empty or null statusText falls back to the str_wait_pay string; otherwise the given
        // text is shown unchanged.
        String statusLabel = (17 & flag) != 0 ? (statusTextEmpty ? this.mboundView2.getResources().getString(R.string.str_wait_pay) : statusText) : null;
        if ((24 & flag) != 0) {
            // The status is passed to WaterTikiDetail.bindStateDrawable to choose the state icon.
            WaterTikiDetail.bindStateDrawable(this.mboundView1, status);
            this.mboundView2.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.mboundView5, amountText);
            BindingAdapter.bindVisibleOrGone(this.mboundView5, amountVisible);
            // The detail object is stored as the button's tag, so it can be read from the View
            // handed to onButtonClick.
            this.tvShowUseLog.setTag(waterTikiDetail);
            BindingAdapter.bindVisibleOrGone(this.tvShowUseLog, useLogVisible);
        }
        if ((17 & flag) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, statusLabel);
        }
        if ((20 & flag) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, statusDownText);
            BindingAdapter.bindVisibleOrGone(this.mboundView3, statusDownVisible);
        }
        // 18 is bit 2 or bit 16, so the click listener is reattached only when it changes or on a
        // full refresh.
        if ((18 & flag) != 0) {
            this.tvShowUseLog.setOnClickListener(onButtonClick);
        }
    }

    public static LayoutWaterTikiDetailStateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag means the view does not belong to this layout, and the method throws.
        if ("layout/layout_water_tiki_detail_state_0".equals(view.getTag())) {
            return new LayoutWaterTikiDetailStateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
