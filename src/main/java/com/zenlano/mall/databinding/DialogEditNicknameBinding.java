/*
 * Binds the nickname-editing dialog both ways: the presenter's nickNameField fills the EditText,
 * and text the user types is written back into that field through nameChangeListener. The
 * presenter and its nickname field are observed in slots 1 and 0, so a change in either sets a
 * dirty bit through onFieldChange and leads to a rebind. executeBindings reads and clears the bits
 * under the lock and points slot 0 at the current presenter's field. It then updates the text, the
 * watcher and the confirm button's listener as their masks require.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.mall.user.presenter.EditNickNamePresenter;

public class DialogEditNicknameBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final android.util.SparseIntArray sViewsWithIds;
    
    private final TextView confirmButton;
    
    private final EditText nameEdit;
    private View.OnClickListener onConfirmClickListener;
    private EditNickNamePresenter presenter;
    // Writes the edited text back into the presenter's nickname field
    private InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is dropped when there is no presenter or no nickname field; setting the
            // field reports back through slot 0, marking bit 0x1.
            String presenterNicknameString = TextViewBindingAdapter.getTextString(nameEdit);
            EditNickNamePresenter presenter = DialogEditNicknameBinding.this.presenter;
            if (presenter != null) {
                ObservableField<String> nicknameField = presenter.nickNameField;
                if (nicknameField != null) {
                    nicknameField.set(presenterNicknameString);
                }
            }
        }
    };
    private long mDirtyFlags = -1L;
    
    private final LinearLayout rootLayout;
    
    public DialogEditNicknameBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observed slots used by updateRegistration and onFieldChange: 0 for
        // the nickname field, 1 for the presenter.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (EditText) bindings[1];
        this.nameEdit.setTag(null);
        this.confirmButton = (TextView) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is set only here, so it marks a full refresh and is the only bit that installs
            // the text watcher.
            mDirtyFlags = 0x8L;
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
            case 131:
                setOnConfirmClick((View.OnClickListener) variable);
                break;
            case 170:
                setPresenter((EditNickNamePresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setOnConfirmClick(View.OnClickListener onConfirmClick) {
        this.onConfirmClickListener = onConfirmClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    
    public View.OnClickListener getOnConfirmClick() {
        return onConfirmClickListener;
    }
    
    public void setPresenter(EditNickNamePresenter presenter) {
        // Registering before storing the field makes the binding observe the new presenter in
        // place of a replaced one; null clears slot 1.
        updateRegistration(1, presenter);
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    
    public EditNickNamePresenter getPresenter() {
        return presenter;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed; any slot other than 0 or 1
        // returns false.
        switch (localFieldId) {
            case 0:
                return onNicknameFieldChange((ObservableField<String>) object, fieldId);
            case 1:
                return onPresenterFieldChange((EditNickNamePresenter) object, fieldId);
        }
        return false;
    }
    
    private boolean onNicknameFieldChange(ObservableField<String> nicknameField, int fieldId) {
        // Only fieldId 0 marks the text dirty; changes reported under any other field id are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onPresenterFieldChange(EditNickNamePresenter presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
        android.view.View.OnClickListener onConfirmClick = this.onConfirmClickListener;
        java.lang.String presenterNicknameString = null;
        EditNickNamePresenter presenter = this.presenter;
        android.databinding.ObservableField<String> nicknameField = null;
        // 0xb combines 0x1, 0x2 and 0x8, so the field is re-read when the field changed, the
        // presenter changed or everything was invalidated. Example: setPresenter leaves 0x2; 0x2 &
        // 0xb is nonzero, so the text refreshes, while 0x2 & 0xc is zero and the confirm listener
        // is kept.
        if ((dirtyFlags & 0xbL) != 0) {
            
            if (presenter != null) {
                nicknameField = presenter.nickNameField;
            }
            // Runs even when nicknameField is null, so slot 0 always tracks the current
            // presenter's field or nothing.
            updateRegistration(0, nicknameField);
            
            if (nicknameField != null) {
                presenterNicknameString = nicknameField.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no presenter or no field, the text is set from null.
            TextViewBindingAdapter.setText(this.nameEdit, presenterNicknameString);
        }
        // The watcher is attached only on the full refresh, so later passes do not add it again.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameChangeListener);
        }
        // 0xc is the confirm-click bit 0x4 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.confirmButton.setOnClickListener(onConfirmClick);
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Throws unless the root's tag names this layout.
     */
    public static DialogEditNicknameBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_edit_nickname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogEditNicknameBinding(bindingComponent, view);
    }
}
