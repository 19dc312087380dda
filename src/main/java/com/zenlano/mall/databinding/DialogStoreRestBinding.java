/*
 * Binds a dialog layout that shows one string. setRestText stores the text, marks bit 0x1 and
 * requests a rebind, and executeBindings then copies the text into the TextView. The inflate
 * methods build the view tree from R.layout.dialog_store_rest and pass it to bind, which checks
 * the root tag before creating the binding.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.mall.R;

public class DialogStoreRestBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final android.util.SparseIntArray sViewsWithIds;
    
    private final LinearLayout rootLayout;
    
    private final TextView restTextView;
    
    private String restText;
    /**
     * Begins with all bits set; the constructor's invalidateAll then leaves only 0x2, the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    
    public DialogStoreRestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 view slots: the root at 0 and the text view at 1, both located by tag and then
        // untagged.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.restTextView = (TextView) bindings[1];
        this.restTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this id is accepted, and its value is cast to String; any other id returns
            // false.
            case 181:
                setRestText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setRestText call that arrives during
            // this pass sets 0x1 again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String restText = this.restText;
        // 0x3 covers the text bit 0x1 and the full-refresh bit 0x2. The text is therefore written
        // on the first pass even if setRestText was never called, and in that case it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.restTextView, restText);
        }
    }
    
    public void setRestText(String restText) {
        this.restText = restText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    
    public String getRestText() {
        return restText;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public static DialogStoreRestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflating with a null parent and attachToRoot false returns an unattached root, which the
     * caller adds to its own container.
     */
    public static DialogStoreRestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_store_rest, null, false), bindingComponent);
    }
    
    /**
     * A root without this layout's tag makes bind throw RuntimeException.
     */
    public static DialogStoreRestBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_store_rest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogStoreRestBinding(bindingComponent, view);
    }
}
