/*
 * Connects a layout of three radio buttons, a toolbar and a recycler view to a
 * MyWaterTikiPresenter, and puts the presenter's adapter field into the recycler view.
 * setPresenter, or a whole-object change reported by the presenter, raises dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings copies and clears those bits under the object's lock
 * before it touches any view. The radio tags "wait", "other" and "use" are written only on a full
 * rebind, while the adapter is rebound when either bit is set.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.base.databinding.BindingAdapter;
import com.base.databinding.DataBindingItemClickAdapter;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.mall.R;

/**
 * Data bindings for MyWaterTiki activity.
 */
public class ActivityMyWaterTikiBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Puts the toolbar's view id at slot 5 of the array mapBindings returns, because the toolbar
     * is found by id rather than by a binding tag.
     */
    private static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        viewIdIndexMap.put(R.id.toolbar, 5);
    }

    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means rebind everything; the all-ones start
     * value is replaced by 0x2 once the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private com.zenlano.mall.watertiki.presenter.MyWaterTikiPresenter presenter;

    public final RadioButton radioMyWaterUsable;
    public final Toolbar toolbar;
    public final UltimateRecyclerView ultimateMyWater;

    private final LinearLayout rootLayout;
    private final RadioButton radioMyWaterOther;
    private final RadioButton radioMyWaterWait;

    public ActivityMyWaterTikiBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local field slots; slot 0 holds the presenter registered
        // in setPresenter.
        super(bindingComponent, root, 1);
        // Six slots: indices 0 to 4 come from tagged views in the layout and index 5 comes from
        // the id map above.
        Object[] objects = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndexMap);

        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        radioMyWaterWait = (RadioButton) objects[2];
        radioMyWaterWait.setTag(null);
        radioMyWaterOther = (RadioButton) objects[3];
        radioMyWaterOther.setTag(null);
        radioMyWaterUsable = (RadioButton) objects[1];
        radioMyWaterUsable.setTag(null);
        // The toolbar keeps its tag because it was found by id, not by a binding tag.
        toolbar = (Toolbar) objects[5];
        ultimateMyWater = (UltimateRecyclerView) objects[4];
        ultimateMyWater.setTag(null);

        setRootTag(root);
        // Makes the first executeBindings write the radio tags and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending presenter bit is dropped; the full-rebind
            // masks cover it anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 170 is the same id setPresenter reports through notifyPropertyChanged; any other
            // id is refused by returning false.
            case 170: {
                setPresenter((com.zenlano.mall.watertiki.presenter.MyWaterTikiPresenter) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setPresenter(com.zenlano.mall.watertiki.presenter.MyWaterTikiPresenter presenter) {
        // Observes the presenter in slot 0, so its own change notifications reach onFieldChange
        // and onPresenterChanged.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public com.zenlano.mall.watertiki.presenter.MyWaterTikiPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPresenterChanged((com.zenlano.mall.watertiki.presenter.MyWaterTikiPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-object change, marks the presenter dirty; any other property id
     * returns false and causes no rebind.
     */
    private boolean onPresenterChanged(com.zenlano.mall.watertiki.presenter.MyWaterTikiPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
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
            // Copying and zeroing under the lock means a setter called while binding raises fresh
            // bits for the next pass instead of having them wiped here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataBindingItemClickAdapter adapter = null;
        com.zenlano.mall.watertiki.presenter.MyWaterTikiPresenter Presenter = presenter;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter leaves adapter null, and that null is still passed to
                // bindAdapter below.
                if (Presenter != null) {
                    adapter = Presenter.adapter;
                }
        }

        // The tags never change, so only a full rebind (bit 0x2) writes them; a presenter change
        // alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            radioMyWaterWait.setTag("wait");
            radioMyWaterOther.setTag("other");
            radioMyWaterUsable.setTag("use");
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.bindAdapter(this.ultimateMyWater, adapter);
        }
    }
    public static ActivityMyWaterTikiBinding bind(View view, DataBindingComponent bindingComponent) {
        String view_tag = "layout/activity_my_water_tiki_0";
        // Throws when the root's tag is not this layout's tag, for example when the view came from
        // another layout.
        if (!view_tag.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyWaterTikiBinding(bindingComponent, view);
    }
}
