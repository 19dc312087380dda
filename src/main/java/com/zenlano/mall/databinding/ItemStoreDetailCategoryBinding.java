/*
 * Binds a category row to a StoreDetail.Category, a StoreDetailCategoryPresenter and a click
 * listener. It shows the category name and colors it as selected when the presenter's
 * selectedCategoryId equals the category id. Three objects are observed: the category in slot 0,
 * the presenter's ObservableInt selectedCategoryId in slot 1 and the presenter in slot 2. Setters
 * and notifications raise bits in mDirtyFlags and request a rebind. executeBindings then clears
 * the bits, re-registers selectedCategoryId and writes only the views whose masks match.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.mall.R;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.store.presenter.StoreDetailCategoryPresenter;

public class ItemStoreDetailCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout layoutRoot;
    public final TextView tvCatname;
    private StoreDetail.Category category;
    /**
     * Bits: 0x1 category replaced, 0x2 selected id changed, 0x4 presenter, 0x8 listener, 0x10
     * name, 0x20 id, 0x40 full rebind. The starting value -1 sets them all before the first pass.
     */
    private long mDirtyFlags = -1L;
    private StoreDetailCategoryPresenter presenter;
    private View.OnClickListener onClickListener;

    public ItemStoreDetailCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 observable slots match the three cases in onFieldChange. mapBindings expects 2
        // views: the root layout and the name text.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvCatname = (android.widget.TextView) bindings[1];
        this.tvCatname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        switch (variableId) {
            case 21: // category
                setCategory((StoreDetail.Category) variable);
                break;
            case 129: // onClick
                setOnClick((View.OnClickListener) variable);
                break;
            case 170: // presenter
                setPresenter((StoreDetailCategoryPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCategory(StoreDetail.Category Category) {
        updateRegistration(0, Category);
        this.category = Category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public StoreDetail.Category getCategory() {
        return category;
    }

    public void setPresenter(StoreDetailCategoryPresenter presenter) {

        // Observing the presenter in slot 2 means an all-properties notification from it (field 0)
        // makes the next pass re-read selectedCategoryId. The ObservableInt itself is registered
        // later, in executeBindings.
        updateRegistration(2, presenter);
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public StoreDetailCategoryPresenter getPresenter() {
        return presenter;
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClickListener = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return onClickListener;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return invalidateCategoryField((StoreDetail.Category) object, fieldId);
            case 1:
                // Slot 1 is the presenter's selectedCategoryId, which executeBindings registers
                // rather than a setter.
                return invalidateSelectedIndex((ObservableInt) object, fieldId);
            case 2:
                return invalidatePresenterField((StoreDetailCategoryPresenter) object, fieldId);
        }
        return false;
    }

    private boolean invalidateCategoryField(StoreDetail.Category Category, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 82: { // id
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 116: { // name
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean invalidateSelectedIndex(ObservableInt selectedIndex, int fieldId) {
        switch (fieldId) {
            // Any change of the selected id sets 0x2, which falls only in mask 0x67, so the text
            // color is recomputed but the name is not rewritten.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean invalidatePresenterField(StoreDetailCategoryPresenter presenter, int fieldId) {
        // Only field id 0 is handled. Reassigning selectedCategoryId therefore takes effect only
        // after an all-properties notification or a setPresenter call.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryName = null;
        com.zenlano.mall.store.data.StoreDetail.Category category = this.category;
        android.databinding.ObservableInt presenterSelectedCategoryId = null;
        int colorRes = 0;
        com.zenlano.mall.store.presenter.StoreDetailCategoryPresenter presenter = this.presenter;
        boolean isSelectedCategory = false;
        int categoryId = 0;
        android.view.View.OnClickListener onClick = this.onClickListener;

        // 0x77 is every bit but the listener bit 0x8. The name mask 0x51 leaves out the id and
        // selection bits, and the color mask 0x67 leaves out the name bit, so renaming a category
        // does not recompute its color.
        if ((dirtyFlags & 0x77L) != 0) {
            if ((dirtyFlags & 0x51L) != 0 && category != null) {
                // read category.name
                categoryName = category.getName();
            }
            if ((dirtyFlags & 0x67L) != 0 && category != null) {
                // read category.id
                categoryId = category.getId();
            }
        }
        if ((dirtyFlags & 0x67L) != 0) {
            if (presenter != null) {
                // read presenter.selectedCategoryId
                presenterSelectedCategoryId = presenter.selectedCategoryId;
            }

            // Re-registering on every pass keeps slot 1 pointed at the current presenter's
            // ObservableInt, so after setPresenter the old presenter's selection no longer drives
            // this row.
            updateRegistration(1, presenterSelectedCategoryId);

            // read (presenter.selectedCategoryId.get()) == (category.id)
            isSelectedCategory = (presenterSelectedCategoryId != null ? presenterSelectedCategoryId.get() : 0) == categoryId;
            if ((dirtyFlags & 0x67L) != 0) {
                if (isSelectedCategory) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // A missing presenter or category reads as 0. So a null presenter and a category with
            // id 0 compare equal and get mainColor. With selected id 3 and category id 5, the text
            // gets fontColor1.
            colorRes = (isSelectedCategory) ? DynamicUtil.getColorFromResource(tvCatname, R.color.mainColor) : DynamicUtil.getColorFromResource(tvCatname, R.color.fontColor1);
        }

        if ((dirtyFlags & 0x48L) != 0) {
            this.layoutRoot.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Only category replacement or a full rebind refreshes this tag, so a listener reading
            // getTag on the clicked root gets the current Category object.
            this.layoutRoot.setTag(category);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCatname, categoryName);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            this.tvCatname.setTextColor(colorRes);
        }
    }

    /**
     * Accepts only a root view tagged "layout/item_store_detail_category_0". Any other tag,
     * including null, throws a RuntimeException that reports the tag found.
     */
    public static ItemStoreDetailCategoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_store_detail_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoreDetailCategoryBinding(bindingComponent, view);
    }
}
