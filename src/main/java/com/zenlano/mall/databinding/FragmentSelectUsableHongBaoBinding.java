/*
 * Binds one click listener, set through setOnDismissClick or variable id 132, to the dismissView
 * of the usable-HongBao layout, and exposes its RecyclerView. The listener is a plain field rather
 * than an observable, so the only routes to a rebind are the setter and invalidateAll, each of
 * which sets a dirty bit and requests a rebind.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenlano.mall.R;

public class FragmentSelectUsableHongBaoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The RecyclerView carries no binding tag and is found by id into slot 2, after the tagged
        // root in slot 0 and dismissView in slot 1.
        viewIdMap.put(R.id.recyclerView_hongbao, 2);
    }

    private final RelativeLayout rootLayout;
    private final View dismissView;
    public final RecyclerView recyclerViewHongbao;
    private View.OnClickListener dismissClickListener;
    /**
     * Bit 0x1 marks a new dismiss listener and 0x2 a full invalidation; executeBindings tests both
     * with mask 0x3.
     */
    private long dirtyFlags = -1;

    public FragmentSelectUsableHongBaoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dismissView = (View) bindings[1];
        this.dismissView.setTag(null);
        this.recyclerViewHongbao = (RecyclerView) bindings[2];
        setRootTag(root);
        // initialize
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 132:
                setOnDismissClick((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOnDismissClick(View.OnClickListener OnDismissClick) {
        // No updateRegistration call here: a listener is not observable, so the zero observable
        // slots passed to the constructor are enough.
        this.dismissClickListener = OnDismissClick;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    public View.OnClickListener getOnDismissClick() {
        return dismissClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener dismissClickListener = this.dismissClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is passed through as well, which leaves the view with no click
            // listener.
            this.dismissView.setOnClickListener(dismissClickListener);
        }
    }

    public static FragmentSelectUsableHongBaoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals the expected layout string is accepted; any other view
        // throws a RuntimeException.
        if (!"layout/fragment_select_usable_hong_bao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectUsableHongBaoBinding(bindingComponent, view);
    }
}
