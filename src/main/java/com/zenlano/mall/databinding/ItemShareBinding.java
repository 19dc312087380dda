/*
 * Pushes three plain variables into a share row: an icon, a title and a click listener. Each
 * setter stores its value, sets its own bit and asks for a rebind. executeBindings copies and
 * clears the bits, then touches only the views whose own bit or the full-rebind bit 0x8 is set. No
 * value is registered for change callbacks, so only a new setter call refreshes the row.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds one share target: the icon to mboundView1, the title to mboundView2 and the click
 * listener to the root, whose id is the one given by the including layout.
 */
public class ItemShareBinding extends ViewDataBinding {

    /**
     * With no includes and no id lookups, every bound view is reached by its index alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    // variables
    private Drawable mIconDrawable;
    private String mTitleText;
    private View.OnClickListener mOnClick;
    /**
     * Bits: 0x1 iconDrawable, 0x2 titleText, 0x4 onClick, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemShareBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observable slots because nothing is registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Three views are mapped: the root at index 0, the icon at 1 and the title at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, so the first pass fills all three views, using null
            // for any variable not yet given.
            mDirtyFlags = 0x8L;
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
        // An unknown id returns false; a known id with a value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 81:
                setIconDrawable((Drawable) variable);
                return true;
            case 214:
                setTitleText((String) variable);
                return true;
            case 129:
                setOnClick((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setIconDrawable(Drawable IconDrawable) {
        // Nothing is registered, so later changes inside the drawable do not trigger a rebind.
        this.mIconDrawable = IconDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public Drawable getIconDrawable() {
        return mIconDrawable;
    }

    public void setTitleText(String TitleText) {
        this.mTitleText = TitleText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    public String getTitleText() {
        return mTitleText;
    }

    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable iconDrawable = mIconDrawable;
        String titleText = mTitleText;
        View.OnClickListener onClick = mOnClick;

        // 0xc is the onClick bit 0x4 plus the full rebind 0x8. After only setTitleText the flags
        // are 0x2, and 0x2 & 0xc = 0, so the listener is not reset.
        if ((dirtyFlags & 0xcL) != 0) {
            // On the root, so the listener sees the include id (btn_friends, ...) as v.getId().
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is the icon bit plus the full rebind; a null drawable clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, iconDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is the title bit plus the full rebind; TextViewBindingAdapter skips the set when
            // the text is unchanged.
            TextViewBindingAdapter.setText(this.mboundView2, titleText);
        }
    }

    public static ItemShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one without a tag, throws.
        if (!"layout/item_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): iconDrawable
        flag 1 (0x2L): titleText
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
