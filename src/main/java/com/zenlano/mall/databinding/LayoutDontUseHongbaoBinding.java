/*
 * Binds a HongBao and a click listener to the single root view: the listener goes on it and the
 * HongBao is stored as its tag. setHongbao registers the HongBao in observable slot 0, so a
 * catch-all change on it marks bit 0x1 just as a new HongBao does. setOnClick only stores the
 * listener and marks 0x2. inflate builds the layout without a parent and then goes through bind,
 * so its tag is checked like that of any view.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlano.mall.R;
import com.zenlano.mall.user.data.HongBao;

/**
 * Binds the "don't use a red packet" row. Its only bound view is the root LinearLayout, which
 * holds the HongBao as its tag and the click listener. Flags: 0x1 hongbao, 0x2 onClick, 0x4 full
 * rebind.
 */
public class LayoutDontUseHongbaoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // variables
    private HongBao mHongbao;
    private View.OnClickListener mOnClick;
    private long mDirtyFlags = -1L;

    public LayoutDontUseHongbaoBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable slot, and it holds the HongBao.
        super(bindingComponent, root, 1);
        // Only one view is mapped, the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has served bind's check, so clearing it frees the plain tag for the
        // HongBao set in executeBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // On the first pass both the listener and the tag are applied, as null if none was
            // given.
            mDirtyFlags = 0x4L;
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
        // An unknown id returns false and changes nothing.
        switch (variableId) {
            case 129:
                setOnClick((View.OnClickListener) variable);
                break;
            case 77:
                setHongbao((HongBao) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHongbao(HongBao Hongbao) {
        // Registration comes first, so slot 0 stops listening to the old HongBao and follows the
        // new one; null leaves the slot empty.
        updateRegistration(0, Hongbao);
        this.mHongbao = Hongbao;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public HongBao getHongbao() {
        return mHongbao;
    }

    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHongbao((HongBao) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHongbao(HongBao Hongbao, int fieldId) {
        // Only the catch-all id 0 marks the tag dirty; a change to a single named property returns
        // false, and the tag already holds the same object anyway.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a concurrent setter's bit lands in
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HongBao hongbao = mHongbao;
        View.OnClickListener onClick = mOnClick;

        // 0x6 is the onClick bit or the full rebind, so a new HongBao alone, at 0x1, leaves the
        // listener untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
        // 0x5 is the hongbao bit or the full rebind. After setHongbao the flags are 0x1, and 0x1 &
        // 0x5 = 1, so only the tag is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // The click listener reads the HongBao back from the clicked view's tag.
            this.mboundView0.setTag(hongbao);
        }
    }

    public static LayoutDontUseHongbaoBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDontUseHongbaoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and not attached, so the XML root's layout params
        // are not applied until the caller adds the view somewhere.
        return bind(inflater.inflate(R.layout.layout_dont_use_hongbao, null, false), bindingComponent);
    }

    public static LayoutDontUseHongbaoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one without a tag, throws.
        if (!"layout/layout_dont_use_hongbao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDontUseHongbaoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): hongbao
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
