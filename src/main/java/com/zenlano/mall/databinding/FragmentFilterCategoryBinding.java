/*
 * Binds a category filter panel to two presenters. A CategoryPresenter supplies per-category shop
 * counts, and a FilterPresenter supplies the selected category index and one shared click
 * listener. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes the bits and rewrites only the affected views. Each of the three category
 * rows, for indexes 0, 1 and 7, gets a count text. The selected row gets mainColor text and a
 * selected icon, and the others get fontColor1 and plain icons. Registration slots 0, 1 and 2 hold
 * the FilterPresenter's categoryIndex observable, the CategoryPresenter and the FilterPresenter.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlano.mall.R;
import com.zenlano.mall.store.data.Category;
import com.zenlano.mall.store.presenter.CategoryPresenter;
import com.zenlano.mall.store.presenter.FilterPresenter;

import java.util.List;

public class FragmentFilterCategoryBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all thirteen views are located through tags in the inflated layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView imageView6;
    public final android.widget.LinearLayout itemCategoryAll;
    public final android.widget.LinearLayout itemCategoryFresh;
    public final android.widget.LinearLayout itemCategoryWater;
    public final android.widget.LinearLayout layoutFilterCategory;
    private final android.widget.ImageView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView4;
    private final android.widget.ImageView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    public final android.widget.TextView textView10;
    // variables
    private com.zenlano.mall.store.presenter.CategoryPresenter mCategoryPresenter;
    private com.zenlano.mall.store.presenter.FilterPresenter mPresenter;

    public FragmentFilterCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves registration slots 0 to 2, which onFieldChange dispatches on.
        super(bindingComponent, root, 3);
        // The result is a 13-entry array indexed by binding slot. The casts below assume the view
        // type at each slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imageView6 = (android.widget.ImageView) bindings[2];
        this.imageView6.setTag(null);
        this.itemCategoryAll = (android.widget.LinearLayout) bindings[1];
        this.itemCategoryAll.setTag(null);
        this.itemCategoryFresh = (android.widget.LinearLayout) bindings[9];
        this.itemCategoryFresh.setTag(null);
        this.itemCategoryWater = (android.widget.LinearLayout) bindings[5];
        this.itemCategoryWater.setTag(null);
        this.layoutFilterCategory = (android.widget.LinearLayout) bindings[0];
        this.layoutFilterCategory.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textView10 = (android.widget.TextView) bindings[3];
        this.textView10.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every write mask (0x1a, 0x15, 0x14), so this single bit
                // forces a full rewrite.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a change has not yet been applied; executeBindings zeroes the field
            // when it takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unmatched id returns false, telling the caller the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (24 == variableId) {
            setCategoryPresenter((com.zenlano.mall.store.presenter.CategoryPresenter) variable);
        }
        else if (170 == variableId) {
            setPresenter((com.zenlano.mall.store.presenter.FilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategoryPresenter(com.zenlano.mall.store.presenter.CategoryPresenter CategoryPresenter) {
        // Slot 1 now listens to the new CategoryPresenter and drops the old one, so its property
        // changes reach onCategoryPresenterChanged.
        updateRegistration(1, CategoryPresenter);
        this.mCategoryPresenter = CategoryPresenter;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x1a, so a new CategoryPresenter refreshes the count
            // texts and none of the styling.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public com.zenlano.mall.store.presenter.CategoryPresenter getCategoryPresenter() {
        return this.mCategoryPresenter;
    }
    public void setPresenter(com.zenlano.mall.store.presenter.FilterPresenter Presenter) {
        // Slot 2 watches only the FilterPresenter object. Its categoryIndex observable is
        // registered separately, in slot 0, during executeBindings.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in masks 0x15 and 0x14, so a new FilterPresenter restyles the rows and
            // reattaches the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public com.zenlano.mall.store.presenter.FilterPresenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedIndexChanged((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onCategoryPresenterChanged((com.zenlano.mall.store.presenter.CategoryPresenter) object, fieldId);
            case 2 :
                return onPresenterChanged((com.zenlano.mall.store.presenter.FilterPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedIndexChanged(android.databinding.ObservableInt selectedIndexObj, int fieldId) {
        // An ObservableInt reports its changes with fieldId 0. Bit 0x1 is only in mask 0x15, so a
        // new index restyles the rows and leaves the counts and listeners alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCategoryPresenterChanged(com.zenlano.mall.store.presenter.CategoryPresenter CategoryPresenterObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Property id 20 maps to 0x8, which only mask 0x1a contains, so it refreshes the three
        // shop-count texts and nothing else.
        if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPresenterChanged(com.zenlano.mall.store.presenter.FilterPresenter PresenterObj, int fieldId) {
        // Only whole-object changes of the FilterPresenter are acted on; any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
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
            // Copying and zeroing the flags under the lock means changes made during this pass set
            // fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String allShopCount = null;
        ObservableInt selectedIndexObj = null;
        String freshShopCount = null;
        CategoryPresenter categoryPresenter = mCategoryPresenter;
        List<Category> categories = null;
        FilterPresenter presenter = mPresenter;
        String waterShopCount = null;

        // 0x1a combines a full invalidation, a new CategoryPresenter and its property 20.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (categoryPresenter != null) {
                // read categoryPresenter.categories
                categories = categoryPresenter.categories;
            }
            if (categoryPresenter != null) {
                // The three lookups share one categories list. It can still be null when the
                // presenter's field is null, and getCategoryShopCount then receives null.
                allShopCount = categoryPresenter.getCategoryShopCount(categories, 0);
                freshShopCount = categoryPresenter.getCategoryShopCount(categories, 7);
                waterShopCount = categoryPresenter.getCategoryShopCount(categories, 1);
            }
        }

        int mboundView7Color;
        Drawable mboundView6Drawable;
        int textView10Color;
        Drawable imageView6Drawable;
        Drawable mboundView10Drawable;
        int mboundView11Color;
        int mboundView12Color;
        android.view.View.OnClickListener presenterClickListener;
        int mboundView4Color;
        int mboundView8Color;
        // 0x15 fires on a full invalidation, a new FilterPresenter or a change in its
        // categoryIndex.
        if ((dirtyFlags & 0x15L) != 0) {
            if (presenter != null) {
                // read presenter.categoryIndex
                selectedIndexObj = presenter.categoryIndex;
            }
            // Slot 0 is registered again on each pass so it follows the current presenter's
            // categoryIndex, or is cleared when there is none.
            updateRegistration(0, selectedIndexObj);
            int selectedIndex;
            if (selectedIndexObj != null) {
                selectedIndex = selectedIndexObj.get();
            } else {
                // With no presenter or no index, the selection falls back to 0, which highlights
                // the allSelected group.
                selectedIndex = 0;
            }
            // 1: water, 0: all, 7: fresh
            boolean waterSelected = selectedIndex == 1;
            boolean allSelected = selectedIndex == 0;
            boolean freshSelected = selectedIndex == 7;
            if ((dirtyFlags & 0x15L) != 0) {
                if (waterSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (allSelected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (freshSelected) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // For example, categoryIndex 7 makes freshSelected true, so mboundView10 shows
            // icon_fresh_list_selected and mboundView11 and mboundView12 use mainColor. The water
            // and all groups get fontColor1 and their plain icons. An index such as 3 matches none
            // of the three, so every group shows as unselected.
            mboundView8Color = waterSelected ? DynamicUtil.getColorFromResource(this.mboundView8, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(this.mboundView8, R.color.fontColor1);
            mboundView7Color = waterSelected ? DynamicUtil.getColorFromResource(this.mboundView7, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(this.mboundView7, R.color.fontColor1);
            mboundView6Drawable = waterSelected ? DynamicUtil.getDrawableFromResource(this.mboundView6, R.drawable.icon_water_list_selected)
                    : DynamicUtil.getDrawableFromResource(this.mboundView6, R.drawable.icon_water_list);
            mboundView4Color = allSelected ? DynamicUtil.getColorFromResource(this.mboundView4, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(this.mboundView4, R.color.fontColor1);
            textView10Color = allSelected ? DynamicUtil.getColorFromResource(this.textView10, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(this.textView10, R.color.fontColor1);
            imageView6Drawable = allSelected ? DynamicUtil.getDrawableFromResource(this.imageView6, R.drawable.icon_all_list_selected)
                    : DynamicUtil.getDrawableFromResource(this.imageView6, R.drawable.icon_all_list);
            mboundView10Drawable = freshSelected ? DynamicUtil.getDrawableFromResource(this.mboundView10, R.drawable.icon_fresh_list_selected)
                    : DynamicUtil.getDrawableFromResource(this.mboundView10, R.drawable.icon_fresh_list);
            mboundView11Color = freshSelected ? DynamicUtil.getColorFromResource(this.mboundView11, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(this.mboundView11, R.color.fontColor1);
            mboundView12Color = freshSelected ? DynamicUtil.getColorFromResource(this.mboundView12, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(this.mboundView12, R.color.fontColor1);
            // The listener is read only when the presenter changed or on a full refresh. When only
            // categoryIndex changed it stays null, and the listener block below needs the same
            // 0x14 bits, so that null is never applied.
            if ((dirtyFlags & 0x14L) != 0 && presenter != null) {
                // read presenter.clickListener
                presenterClickListener = presenter.clickListener;
            } else {
                presenterClickListener = null;
            }
        } else {
            // These defaults apply when the selection is not dirty; the 0x15 write block is then
            // skipped, so they never reach a view.
            imageView6Drawable = null;
            mboundView12Color = 0;
            mboundView6Drawable = null;
            mboundView7Color = 0;
            mboundView11Color = 0;
            mboundView10Drawable = null;
            textView10Color = 0;
            presenterClickListener = null;
            mboundView4Color = 0;
            mboundView8Color = 0;
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // Each group is written together, so the icon and text colors of one row always
                // agree with the same selectedIndex.
                ImageViewBindingAdapter.setImageDrawable(this.imageView6, imageView6Drawable);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView10, mboundView10Drawable);
                this.mboundView11.setTextColor(mboundView11Color);
                this.mboundView12.setTextColor(mboundView12Color);
                this.mboundView4.setTextColor(mboundView4Color);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6Drawable);
                this.mboundView7.setTextColor(mboundView7Color);
                this.mboundView8.setTextColor(mboundView8Color);
                this.textView10.setTextColor(textView10Color);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // One listener serves all four containers, so it must tell the rows apart by the
                // view it is given. A null presenter removes every one of these listeners.
                this.itemCategoryAll.setOnClickListener(presenterClickListener);
                this.itemCategoryFresh.setOnClickListener(presenterClickListener);
                this.itemCategoryWater.setOnClickListener(presenterClickListener);
                this.layoutFilterCategory.setOnClickListener(presenterClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // mboundView12 shows the count for index 7, mboundView4 the count for 0, and
                // mboundView8 the count for 1. A null CategoryPresenter writes null into all
                // three.
                TextViewBindingAdapter.setText(this.mboundView12, freshShopCount);
                TextViewBindingAdapter.setText(this.mboundView4, allShopCount);
                TextViewBindingAdapter.setText(this.mboundView8, waterShopCount);
        }
    }

    public static FragmentFilterCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a null or different tag throws before any
        // binding is built.
        if (!"layout/fragment_filter_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterCategoryBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
