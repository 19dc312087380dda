/*
 * Binds the use-log screen's recycler view to the adapter exposed by a WaterUseLogPresenter.
 * Setting the presenter, or a whole-object change notification from it, sets bit 0x1 and requests
 * a rebind. executeBindings then reads presenter.adapter and hands it to
 * BindingAdapter.bindAdapter. The toolbar is found by id and has no bound values, and bind accepts
 * only a root view carrying this layout's tag.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityWaterUseLogBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The toolbar is matched by id to index 2; the root and the recycler view are found by
        // binding tag at indexes 0 and 1.
        viewIdMap.put(com.zenlano.mall.R.id.toolbar, 2);
    }
    // views
    public final android.widget.LinearLayout activityWaterUseLog;
    public final android.support.v7.widget.Toolbar toolbar;
    public final com.base.widget.UltimateRecyclerView ultimateWaterUseLogs;
    // variables
    private com.zenlano.mall.watertiki.presenter.WaterUseLogPresenter mPresenter;
    private long mDirtyFlags = -1L;

    public ActivityWaterUseLogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the presenter.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.activityWaterUseLog = (android.widget.LinearLayout) bindings[0];
        this.activityWaterUseLog.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.ultimateWaterUseLogs = (com.base.widget.UltimateRecyclerView) bindings[1];
        this.ultimateWaterUseLogs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and is part of 0x3, the single mask that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 170 selects the presenter; any other id changes nothing and returns false.
        if (170 == variableId) {
            setPresenter((com.zenlano.mall.watertiki.presenter.WaterUseLogPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(com.zenlano.mall.watertiki.presenter.WaterUseLogPresenter Presenter) {
        // Slot 0 listens for property changes on the new presenter and drops the listener on the
        // previous one.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public com.zenlano.mall.watertiki.presenter.WaterUseLogPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChanged((com.zenlano.mall.watertiki.presenter.WaterUseLogPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(com.zenlano.mall.watertiki.presenter.WaterUseLogPresenter Presenter, int fieldId) {
        // Only fieldId 0, a whole-object notification, sets a bit. A change reported for a single
        // presenter property returns false and causes no rebind.
        switch (fieldId) {
            case 0:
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
        // Flags are copied and cleared under the lock, so a change during the update is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.base.databinding.DataBindingItemClickAdapter presenterAdapter = null;
        com.zenlano.mall.watertiki.presenter.WaterUseLogPresenter presenter = mPresenter;

        // A null presenter passes a null adapter to bindAdapter. Reassigning presenter.adapter on
        // the same presenter is picked up only through a whole-object notification or
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter.adapter
                    presenterAdapter = presenter.adapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.base.databinding.BindingAdapter.bindAdapter(this.ultimateWaterUseLogs, presenterAdapter);
        }
    }
    public static ActivityWaterUseLogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's marker is rejected with a RuntimeException
        // before any cast into the bindings array.
        if (!"layout/activity_water_use_log_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWaterUseLogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
