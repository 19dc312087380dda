/*
 * Binds a HongBao and one click listener to a single LinearLayout root. The listener becomes the
 * root's click handler and the HongBao becomes its tag, so a handler that receives the view can
 * read the item from it. Setters OR a bit into mDirtyFlags and request a rebind; executeBindings
 * takes and clears the bits under the lock and writes only what changed. Only whole-object HongBao
 * changes are recorded, since no view shows its fields.
 */
package com.zenlano.mall.databinding;

import android.view.View;

public class ItemHongbaoSeparateBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout layoutRoot;
    // variables
    private com.zenlano.mall.user.data.HongBao mHongbao;
    private android.view.View.OnClickListener mOnClick;

    /**
     * Maps one slot, the root itself at index 0, and clears its lookup tag before invalidateAll
     * schedules the first pass.
     */
    public ItemHongbaoSeparateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both apply masks (0x6 and 0x5), so a full pass sets both the listener
                // and the tag.
                mDirtyFlags = 0x4L;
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
        case 129 :
            setOnClick((android.view.View.OnClickListener) variable);
            break;
        case 77 :
            setHongbao((com.zenlano.mall.user.data.HongBao) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * updateRegistration moves the observer to the new HongBao before it is stored.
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
    public void setOnClick(android.view.View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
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
     * Only property id 0, the whole object, marks the HongBao dirty. Every other property change
     * returns false, because the tag refers to the object and not its fields.
     */
    private boolean onChangeHongbao(com.zenlano.mall.user.data.HongBao Hongbao, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.zenlano.mall.user.data.HongBao hongbao = mHongbao;
        android.view.View.OnClickListener onClick = mOnClick;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                this.layoutRoot.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                this.layoutRoot.setTag(hongbao);
        }
    }

    /**
     * Any root tag other than the exact layout marker, including null, throws a RuntimeException.
     */
    public static ItemHongbaoSeparateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_hongbao_separate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHongbaoSeparateBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hongbao
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
