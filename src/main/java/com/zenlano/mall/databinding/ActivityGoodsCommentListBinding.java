/*
 * Binds a layout that has no variables. It only exposes the UltimateRecyclerView found by id
 * inside the root LinearLayout, and it clears its single full-rebind flag when bindings run.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.base.widget.UltimateRecyclerView;
import com.zenlano.mall.R;

public class ActivityGoodsCommentListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final UltimateRecyclerView recyclerViewGoodsComment;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // The recycler view is found by id at index 1 and, unlike the tagged root at index 0,
        // keeps its tag.
        sViewsWithIds.put(R.id.recyclerView_goods_comment, 1);
    }

    public ActivityGoodsCommentListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because nothing here is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerViewGoodsComment = (UltimateRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it only keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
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
        // No variable ids are accepted, so every call reports false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityGoodsCommentListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any root that is not tagged with this layout's name.
        if (!"layout/activity_goods_comment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsCommentListBinding(bindingComponent, view);
    }
}
