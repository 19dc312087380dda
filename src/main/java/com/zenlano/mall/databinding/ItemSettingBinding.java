/*
 * Binds one settings row: an icon drawable and a title go onto a TextView, a boolean is passed on
 * for an image view, and a click listener goes on the RelativeLayout root. Each of the four
 * setters stores its value, sets its own bit in mDirtyFlags, notifies its property id and requests
 * a rebind. executeBindings then applies only the values whose bits are set. None of the variables
 * is registered as observed, so onFieldChange never flags anything and changes inside a passed
 * object are not picked up.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;

public class ItemSettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView imageView4;
    private Drawable mIconDrawable;
    private boolean mShowNew;
    private View.OnClickListener mOnClick;
    private String mTitleText;
    // Dirty bits: 1 icon, 2 showNew, 4 onClick, 8 title, 16 everything
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final TextView tvTitle;

    public ItemSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots: the variables are plain values, not registered objects.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 the title TextView, 2 the image view.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView4 = (ImageView) bindings[2];
        this.imageView4.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 16, present in all four masks, so the first pass applies all
        // four values, including null and false defaults.
        invalidateAll();
    }

    public Drawable getIconDrawable() {
        return this.mIconDrawable;
    }

    public void setIconDrawable(Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public boolean getShowNew() {
        return this.mShowNew;
    }

    public void setShowNew(boolean ShowNew) {
        this.mShowNew = ShowNew;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return this.mOnClick;
    }

    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public String getTitleText() {
        return this.mTitleText;
    }

    public void setTitleText(String TitleText) {
        this.mTitleText = TitleText;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; each known id is the one its setter passes to
        // notifyPropertyChanged.
        switch (variableId) {
            case 81:
                setIconDrawable((Drawable) variable);
                return true;
            case 129:
                setOnClick((View.OnClickListener) variable);
                return true;
            case 194:
                // Unboxes the value, so this id needs a non-null Boolean.
                setShowNew(((Boolean) variable).booleanValue());
                return true;
            case 214:
                setTitleText((String) variable);
                return true;
            default:
                return false;
        }
    }

    public static ItemSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_setting_0".equals(view.getTag())) {
            return new ItemSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear the bits in one locked step so setter calls during this pass are
            // kept for the next.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable iconDrawable = this.mIconDrawable;
        boolean showNew = this.mShowNew;
        View.OnClickListener onClick = this.mOnClick;
        String titleText = this.mTitleText;
        // Each mask pairs one bit with the full bit 16: 18 visibility, 20 listener, 17 icon, 24
        // title. setTitleText alone leaves flags at 8, so only the title text is set, and the
        // icon, listener and visibility stay as they were.
        if ((18 & dirtyFlags) != 0) {
            // Passes showNew to BindingAdapter.bindVisibleOrGone for imageView4.
            BindingAdapter.bindVisibleOrGone(this.imageView4, showNew);
        }
        if ((20 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((17 & dirtyFlags) != 0) {
            // The icon becomes the left compound drawable of tvTitle, so title and icon share one
            // view.
            TextViewBindingAdapter.setDrawableLeft(this.tvTitle, iconDrawable);
        }
        if ((24 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
    }
}
