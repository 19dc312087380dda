/*
 * A data binding for a footer layout: a RelativeLayout root, two LinearLayout containers and a
 * ProgressBar, driven by one boolean footer state. setFooterState, reached directly or through
 * setVariable with id 57, sets a dirty bit and requests a rebind. executeBindings then passes the
 * state to the first container and its negation to the second, through
 * BindingAdapter.bindGroupVisibleOrGone. The inflate and bind factories check the root's layout
 * tag before building the binding.
 */
package com.base.databinding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.base.databinding.BindingAdapter;
import com.base.databinding.R;

public class FooterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // The view with this id goes to index 3 of the mapBindings result. Indices 0 to 2 hold the
        // root and the two containers.
        sViewIds.put(R.id.progressBar, 3);
    }

    private final RelativeLayout relativeRoot;
    private final LinearLayout firstContainer;
    private final LinearLayout secondContainer;
    public final ProgressBar progressBar;
    private boolean footerState;

    public FooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewIds);
        this.relativeRoot = (RelativeLayout) bindings[0];
        this.relativeRoot.setTag(null);
        this.firstContainer = (LinearLayout) bindings[1];
        this.firstContainer.setTag(null);
        this.secondContainer = (LinearLayout) bindings[2];
        this.secondContainer.setTag(null);
        // The progress bar's tag is not cleared, since it is located through sViewIds rather than
        // through a binding tag.
        this.progressBar = (ProgressBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a footer state change and bit 0x2 a full invalidation. The constructor's
     * invalidateAll replaces the -1 initializer with 0x2.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, but executeBindings tests both bits together,
            // so a rebind still happens.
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
        switch (variableId) {
            case 57:
                // The cast unboxes the value, so a null or non-Boolean value throws instead of
                // returning false.
                setFooterState((boolean) variable);
                return true;
        }
        return false;
    }

    public void setFooterState(boolean footerState) {
        this.footerState = footerState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The field is written before the rebind request, so the scheduled executeBindings reads
        // the new value.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public boolean getFooterState() {
        return footerState;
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
        boolean footerStateJavaLangObjectNull = false;
        boolean footerStateJavaLangObjectNullBooleanFalse = false;
        boolean footerState = false;

        footerState = this.footerState;
        footerStateJavaLangObjectNull = (footerState) != (false);
        footerStateJavaLangObjectNullBooleanFalse = (!(footerState));

        // Mask 0x3 covers both bits. For example, setFooterState(true) leaves 0x1, 0x1 & 0x3 is
        // nonzero, so firstContainer gets true and secondContainer gets false.
        if ((dirtyFlags & 0x3L) != 0) {
            // the first container shows while loading, the second one otherwise
            BindingAdapter.bindGroupVisibleOrGone(this.firstContainer, footerStateJavaLangObjectNull);
            BindingAdapter.bindGroupVisibleOrGone(this.secondContainer, footerStateJavaLangObjectNullBooleanFalse);
        }
    }

    public static FooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the footer is inflated unattached, and the caller adds it to its own
        // container.
        return bind(inflater.inflate(R.layout.footer, null, false), bindingComponent);
    }

    public static FooterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FooterBinding(bindingComponent, view);
    }
}
