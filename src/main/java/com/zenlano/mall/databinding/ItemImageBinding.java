/*
 * Shows one goods image. An ImagesBean's src is loaded into a single ImageView through
 * LNDataBindingAdapter.setImageUrlNoDefault and is also stored as the view's tag, and an optional
 * click listener is attached. Setting the bean, a change to its src (property 198) or invalidation
 * each set a bit in mDirtyFlags. executeBindings reads those bits to decide whether to reload the
 * image, reattach the listener, or both.
 */
package com.zenlano.mall.databinding;

import android.view.View;

public class ItemImageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView imgImage;
    // variables
    private android.view.View.OnClickListener mOnClick;
    /**
     * Observed as local field 0, so changes to its properties reach onChangeImage.
     */
    private com.zenlano.mall.store.data.Goods.ImagesBean mImage;

    public ItemImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imgImage = (android.widget.ImageView) bindings[0];
        this.imgImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both apply masks (0xd and 0xa), so the first pass loads the image
                // and attaches the listener.
                mDirtyFlags = 0x8L;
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
        case 83 :
            setImage((com.zenlano.mall.store.data.Goods.ImagesBean) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which is only in mask 0xa, so a new listener never triggers an image reload.
     */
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
    /**
     * updateRegistration moves the observer to the new bean before it is stored, and bit 0x1 makes
     * the next pass reread src.
     */
    public void setImage(com.zenlano.mall.store.data.Goods.ImagesBean image) {
        updateRegistration(0, image);
        this.mImage = image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public com.zenlano.mall.store.data.Goods.ImagesBean getImage() {
        return mImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((com.zenlano.mall.store.data.Goods.ImagesBean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (whole object) maps to 0x1 and fieldId 198 maps to 0x4. Both fall inside 0xd, so
     * either one makes the next pass reread src and reload the image. Other ids return false.
     */
    private boolean onChangeImage(com.zenlano.mall.store.data.Goods.ImagesBean Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        android.view.View.OnClickListener onClick = mOnClick;
        com.zenlano.mall.store.data.Goods.ImagesBean image = mImage;
        java.lang.String imageSrc = null;

        // A null bean leaves imageSrc null, and that null is still passed to the loader and the
        // tag.
        if ((dirtyFlags & 0xdL) != 0) {
                if (image != null) {
                    // read image.src
                    imageSrc = image.getSrc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
                com.zenlano.app.LNDataBindingAdapter.setImageUrlNoDefault(this.imgImage, imageSrc);
                // The tag holds the src string, so a click listener that receives this view can
                // read which image was tapped.
                this.imgImage.setTag(imageSrc);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                this.imgImage.setOnClickListener(onClick);
        }
    }

    /**
     * Any root tag other than the exact layout marker, including null, throws a RuntimeException.
     */
    public static ItemImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): onClick
        flag 2 (0x4L): image.src
        flag 3 (0x8L): null
    flag mapping end*/
}
