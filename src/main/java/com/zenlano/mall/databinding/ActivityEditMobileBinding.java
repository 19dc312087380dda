/*
 * Connects the edit-mobile screen's views to an EditMobilePresenter, a shared click listener and a
 * UserBase, keeping them in step through one set of dirty-flag bits. Setters and observable-change
 * callbacks only set bits and request a rebind. executeBindings later takes and clears the bits,
 * reads the presenter's observable fields and writes only the views whose masks match. Three text
 * watchers copy typed text back into the presenter's phoneField and verifyCodeField, which makes
 * the binding two-way. stepField chooses which verification group is shown, and sendEnabled
 * together with countdownField sets the label and enabled state of both get-code buttons.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.UserBase;
import com.zenlano.mall.user.presenter.EditMobilePresenter;

/**
 * Holds the views of one inflated layout. The view fields are fixed in the constructor, while
 * presenter, onClick and user can be replaced at any time; each replacement is applied on the next
 * executeBindings pass.
 */
public class ActivityEditMobileBinding extends ViewDataBinding {

    /**
     * No layouts are included, so mapBindings gets null here and hasPendingBindings has only this
     * binding's own flags to check.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the toolbar is located by resource id, and it lands in slot 11 of the bindings
        // array; the constructor resets the tags of the other mapped views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    public final Button btnEditMobileConfirm;
    public final Button btnEditMobileNext;
    public final Button btnGetVerifyNew;
    public final Button btnGetVerifyOld;
    private final LinearLayout layoutTop;
    private final LinearLayout layoutVerifyOld;
    private final TextView textPhone;
    private final EditText editPhone;
    private final LinearLayout layoutVerifyNew;
    private final EditText editOldPhone;
    private final EditText editNewPhone;
    public final Toolbar toolbar;
    /**
     * Set through setPresenter or setVariable and may be null; every value read from the presenter
     * then falls back to null, false or 0.
     */
    private EditMobilePresenter presenter;
    /**
     * One listener is shared by all four buttons, so the handler has to tell them apart by the
     * clicked view.
     */
    private View.OnClickListener onClick;
    /**
     * Only its phone is read, and only to fill textPhone.
     */
    private UserBase user;
    /**
     * The text watcher on editPhone calls this after each edit; it copies the text into
     * presenter.verifyCodeField, or drops the edit when the presenter or that field is null.
     * editNewPhone writes to the same field, so typing in either box rewrites the other box on the
     * next pass.
     */
    private InverseBindingListener phoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.verifyCodeField.get()
            //         is presenter.verifyCodeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editPhone);
            // presenter.verifyCodeField != null
            boolean presenterVerifyCodeFieldJavaLangObjectNull = false;
            // presenter.verifyCodeField
            android.databinding.ObservableField<java.lang.String> presenterVerifyCodeField = null;
            // presenter
            EditMobilePresenter presenter = ActivityEditMobileBinding.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenterVerifyCodeField = presenter.verifyCodeField;

                presenterVerifyCodeFieldJavaLangObjectNull = (presenterVerifyCodeField) != (null);
                if (presenterVerifyCodeFieldJavaLangObjectNull) {

                    // The next pass calls setText with this same string, and
                    // TextViewBindingAdapter.setText skips text identical to what the box already
                    // holds, so this write-back does not loop.
                    presenterVerifyCodeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies editOldPhone's text into presenter.phoneField, the same field that fills editOldPhone
     * at the end of executeBindings; a null presenter or field drops the edit.
     */
    private InverseBindingListener oldPhoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.phoneField.get()
            //         is presenter.phoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editOldPhone);
            // presenter.phoneField != null
            boolean presenterPhoneFieldJavaLangObjectNull = false;
            // presenter
            EditMobilePresenter presenter = ActivityEditMobileBinding.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.phoneField
            android.databinding.ObservableField<java.lang.String> presenterPhoneField = null;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenterPhoneField = presenter.phoneField;

                presenterPhoneFieldJavaLangObjectNull = (presenterPhoneField) != (null);
                if (presenterPhoneFieldJavaLangObjectNull) {

                    presenterPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Has the same target as phoneInverseListener: editNewPhone's text goes into
     * presenter.verifyCodeField.
     */
    private InverseBindingListener newPhoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.verifyCodeField.get()
            //         is presenter.verifyCodeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editNewPhone);
            // presenter
            EditMobilePresenter presenter = ActivityEditMobileBinding.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.verifyCodeField != null
            boolean presenterVerifyCodeFieldJavaLangObjectNull = false;
            // presenter.verifyCodeField
            android.databinding.ObservableField<java.lang.String> presenterVerifyCodeField = null;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenterVerifyCodeField = presenter.verifyCodeField;

                presenterVerifyCodeFieldJavaLangObjectNull = (presenterVerifyCodeField) != (null);
                if (presenterVerifyCodeFieldJavaLangObjectNull) {

                    presenterVerifyCodeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 sendEnabled, 0x2 phoneField, 0x4 countdownField, 0x8 stepField, 0x10
     * presenter, 0x20 user, 0x40 verifyCodeField, 0x80 onClick, 0x100 user change with field id
     * 166, 0x200 full rebind. Starting at -1 makes hasPendingBindings true until the constructor's
     * invalidateAll narrows the value to 0x200. Every access holds the lock on this.
     */
    private long dirtyFlags = -1;

    public ActivityEditMobileBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of observable slots; local ids 0 to 6 match the cases in
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Collects twelve views into slots 0 to 11. Each index is fixed by the layout, so changing
        // the layout means changing the indices used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnEditMobileConfirm = (Button) bindings[10];
        this.btnEditMobileConfirm.setTag(null);
        this.btnEditMobileNext = (Button) bindings[5];
        this.btnEditMobileNext.setTag(null);
        this.btnGetVerifyNew = (Button) bindings[9];
        this.btnGetVerifyNew.setTag(null);
        this.btnGetVerifyOld = (Button) bindings[4];
        this.btnGetVerifyOld.setTag(null);
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutVerifyOld = (LinearLayout) bindings[1];
        this.layoutVerifyOld.setTag(null);
        this.textPhone = (TextView) bindings[2];
        this.textPhone.setTag(null);
        this.editPhone = (EditText) bindings[3];
        this.editPhone.setTag(null);
        this.layoutVerifyNew = (LinearLayout) bindings[6];
        this.layoutVerifyNew.setTag(null);
        this.editOldPhone = (EditText) bindings[7];
        this.editOldPhone.setTag(null);
        this.editNewPhone = (EditText) bindings[8];
        this.editNewPhone.setTag(null);
        this.toolbar = (Toolbar) bindings[11];
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view and attaches the
        // text watchers.
        invalidateAll();
    }

    public static ActivityEditMobileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view inflated from a different layout: the root's tag must equal this layout's
        // tag string, otherwise a RuntimeException reports the tag it found.
        if (!"layout/activity_edit_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditMobileBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the value instead of ORing it in. Setting 0x200 alone is enough because
            // every mask tested in executeBindings includes 0x200, except the 0x1400 test. That
            // test is reached through the send-state bits derived during the pass.
            dirtyFlags = 0x200L;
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
        // Ids 170, 129 and 225 select presenter, onClick and user. Any other id returns false, so
        // the caller knows the variable was not taken. A value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 170:
                setPresenter((EditMobilePresenter) variable);
                return true;
            case 129:
                setOnClick((android.view.View.OnClickListener) variable);
                return true;
            case 225:
                setUser((com.zenlano.mall.user.data.UserBase) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(EditMobilePresenter presenter) {
        // Moves the listener in slot 4 from any previous presenter to this one, or just
        // unregisters it when the presenter is null, so later whole-object changes reach
        // onPresenterChanged.
        updateRegistration(4, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding; requestRebind then schedules executeBindings instead
        // of running it at once.
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public EditMobilePresenter getPresenter() {
        return presenter;
    }

    public void setOnClick(View.OnClickListener onClick) {
        // The listener is not observable, so unlike setPresenter and setUser there is no
        // updateRegistration; bit 0x80 alone reattaches it to the four buttons.
        this.onClick = onClick;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return onClick;
    }

    public void setUser(UserBase user) {
        // Slot 5 observes the user; onUserChanged decides which of its changes reach textPhone.
        updateRegistration(5, user);
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    public UserBase getUser() {
        return user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservableBooleanChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onStringFieldChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onIntFieldChanged((ObservableInt) object, fieldId);
            case 3:
                return onCountFieldChanged((ObservableInt) object, fieldId);
            case 4:
                return onPresenterChanged((EditMobilePresenter) object, fieldId);
            case 5:
                return onUserChanged((UserBase) object, fieldId);
            case 6:
                return onVerifyTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds presenter.sendEnabled. Field id 0 means the whole observable changed; any other
     * id is ignored, which is the same rule every handler below follows.
     */
    private boolean onObservableBooleanChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1 holds presenter.phoneField, which is shown in editOldPhone.
     */
    private boolean onStringFieldChanged(ObservableField<String> StringField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2 holds countdownField. Bit 0x4 re-enters the send-state branch, which is where the
     * countdown label is rebuilt.
     */
    private boolean onIntFieldChanged(ObservableInt IntField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3 holds stepField, registered in the step branch of executeBindings.
     */
    private boolean onCountFieldChanged(ObservableInt IntField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Field id 0 means the presenter reported that all of its properties changed, and it is
     * treated like a newly set presenter.
     */
    private boolean onPresenterChanged(EditMobilePresenter presenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Both cases lead to textPhone being reformatted, because the 0x320 mask covers both 0x20 and
     * 0x100.
     */
    private boolean onUserChanged(UserBase user, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 166:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6 holds verifyCodeField. Bit 0x40 re-runs the six-character check and refreshes the
     * text of editPhone and editNewPhone.
     */
    private boolean onVerifyTextChanged(ObservableField<String> StringField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock and the rest of the pass uses the local
        // copy. A change that arrives during the pass therefore sets fresh bits and causes another
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableBoolean presenterSendEnabled = null;
        boolean presenterSendEnabled1 = false;
        // Each variable is read once, so the whole pass works from one consistent set even if a
        // setter runs meanwhile.
        EditMobilePresenter presenter = this.presenter;
        View.OnClickListener onClick = this.onClick;
        UserBase user = this.user;
        // presenter.phoneField text
        java.lang.String currentTextValue = null;
        // presenter.stepField.get() == 2
        boolean presenterStepFieldInt2;
        // presenter.verifyCodeField length == 6
        boolean currentTextValueLength_6;
        // presenter.verifyCodeField text
        java.lang.String currentTextValue1;
        // presenter.stepField.get() == 1
        boolean presenterStepFieldInt1;

        // 0x25f gathers every bit that needs a presenter field: 0x1, 0x2, 0x4, 0x8, 0x10, 0x40 and
        // 0x200.
        if ((dirtyFlags & 0x25fL) != 0) {
            // 0x215 covers a full rebind, a new presenter, a countdown change or a sendEnabled
            // change. A countdown tick comes through here because the button label also depends on
            // sendEnabled.
            if ((dirtyFlags & 0x215L) != 0) {
                if (presenter != null) {
                    presenterSendEnabled = presenter.sendEnabled;
                }
                // Re-registers slot 0 on the current sendEnabled, or unregisters it when there is
                // no presenter.
                updateRegistration(0, presenterSendEnabled);
                if (presenterSendEnabled != null) {
                    presenterSendEnabled1 = presenterSendEnabled.get();
                }
                if ((dirtyFlags & 0x215L) != 0) {
                    // Derived bits are added to the local copy only: 0x800 and 0x2000 when sending
                    // is enabled, 0x400 and 0x1000 when it is not. For example, sendEnabled false
                    // with a countdown of 42 gives both buttons the str_get_verify_retry text
                    // followed by "(42)".
                    if (presenterSendEnabled1) {
                        dirtyFlags |= 0x800L | 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x1000L;
                    }
                }
            }
            // 0x212 covers a full rebind, a new presenter or a phoneField change. Without a
            // presenter currentTextValue stays null, which blanks editOldPhone.
            if ((dirtyFlags & 0x212L) != 0) {
                android.databinding.ObservableField<java.lang.String> presenterPhoneField;
                if (presenter != null) {
                    presenterPhoneField = presenter.phoneField;
                } else {
                    presenterPhoneField = null;
                }
                updateRegistration(1, presenterPhoneField);
                if (presenterPhoneField != null) {
                    currentTextValue = presenterPhoneField.get();
                }
            }
            // 0x218 covers a full rebind, a new presenter or a stepField change.
            if ((dirtyFlags & 0x218L) != 0) {
                // step values of the old and the new number
                int stepOld;
                int stepNew;
                android.databinding.ObservableInt presenterStepField;
                if (presenter != null) {
                    stepOld = 1;
                    stepNew = 2;
                    presenterStepField = presenter.stepField;
                } else {
                    presenterStepField = null;
                    stepNew = 2;
                    stepOld = 1;
                }
                // Slot 3 follows stepField, so a step change re-runs only this branch and the two
                // visibility calls.
                updateRegistration(3, presenterStepField);
                int presenterStepFieldInt;
                if (presenterStepField != null) {
                    presenterStepFieldInt = presenterStepField.get();
                } else {
                    presenterStepFieldInt = 0;
                }
                // Without a presenter the step reads 0, which matches neither target, so both
                // groups are hidden.
                presenterStepFieldInt2 = presenterStepFieldInt == stepNew;
                // Step 1 passes true for layoutVerifyOld and false for layoutVerifyNew, step 2
                // does the reverse, and any other value passes false for both.
                presenterStepFieldInt1 = presenterStepFieldInt == stepOld;
            } else {
                presenterStepFieldInt1 = false;
                presenterStepFieldInt2 = false;
            }
            // 0x250 covers a full rebind, a new presenter or a verifyCodeField change.
            if ((dirtyFlags & 0x250L) != 0) {
                android.databinding.ObservableField<java.lang.String> presenterVerifyCodeField;
                if (presenter != null) {
                    presenterVerifyCodeField = presenter.verifyCodeField;
                } else {
                    presenterVerifyCodeField = null;
                }
                updateRegistration(6, presenterVerifyCodeField);
                if (presenterVerifyCodeField != null) {
                    currentTextValue1 = presenterVerifyCodeField.get();
                } else {
                    currentTextValue1 = null;
                }
                // A null field or null text counts as length 0. For example, "12345" gives false,
                // "123456" gives true and seven characters give false again.
                currentTextValueLength_6 = (currentTextValue1 != null ? currentTextValue1.length() : 0) == 6;
            } else {
                currentTextValue1 = null;
                currentTextValueLength_6 = false;
            }
        } else {
            currentTextValue = null;
            currentTextValue1 = null;
            presenterStepFieldInt1 = false;
            currentTextValueLength_6 = false;
            presenterStepFieldInt2 = false;
            presenterSendEnabled1 = false;
        }

        // 0x320 covers a full rebind, a replaced user or a user change with field id 166. When
        // there is no user, formatPhone is still called, with a null phone.
        java.lang.String formattedPhone = (dirtyFlags & 0x320L) != 0
                ? LNTextUtil.formatPhone(user != null ? user.getPhone() : null) : null;
        java.lang.String btnGetVerifyOldText;
        java.lang.String btnGetVerifyNewText;
        // Bits 0x400 and 0x1000 are set only when the send-state branch found sending disabled. So
        // countdownField is read and re-registered in slot 2 only while the buttons are disabled.
        if ((dirtyFlags & 0x1400L) != 0) {
            android.databinding.ObservableInt presenterCountdownField;
            if (presenter != null) {
                presenterCountdownField = presenter.countdownField;
            } else {
                presenterCountdownField = null;
            }
            updateRegistration(2, presenterCountdownField);
            int presenterCountdownFieldGet;
            if (presenterCountdownField != null) {
                presenterCountdownFieldGet = presenterCountdownField.get();
            } else {
                // A null countdown field puts 0 in the label.
                presenterCountdownFieldGet = 0;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                btnGetVerifyOldText = btnGetVerifyOld.getResources().getString(R.string.str_get_verify_retry)
                        + "(" + presenterCountdownFieldGet + ")";
            } else {
                btnGetVerifyOldText = null;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                btnGetVerifyNewText = btnGetVerifyNew.getResources().getString(R.string.str_get_verify_retry)
                        + "(" + presenterCountdownFieldGet + ")";
            } else {
                btnGetVerifyNewText = null;
            }
        } else {
            btnGetVerifyNewText = null;
            btnGetVerifyOldText = null;
        }
        // When sending is enabled, the plain str_get_verify label replaces the null texts from
        // above. When it is disabled, the countdown labels built above stay.
        if ((dirtyFlags & 0x215L) != 0) {
            if (presenterSendEnabled1) {
                btnGetVerifyOldText = btnGetVerifyOld.getResources().getString(R.string.str_get_verify);
            }
            if (presenterSendEnabled1) {
                btnGetVerifyNewText = btnGetVerifyNew.getResources().getString(R.string.str_get_verify);
            }
        } else {
            // Nothing is lost here, because the setText calls below test the same 0x215 mask and
            // are skipped too.
            btnGetVerifyNewText = null;
            btnGetVerifyOldText = null;
        }
        if ((dirtyFlags & 0x250L) != 0) {


            // The confirm and next buttons both follow the six-character check.
            this.btnEditMobileConfirm.setEnabled(currentTextValueLength_6);
            this.btnEditMobileNext.setEnabled(currentTextValueLength_6);
            // editPhone and editNewPhone both show verifyCodeField's text, which keeps the two
            // boxes identical.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, currentTextValue1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editNewPhone, currentTextValue1);
        }
        if ((dirtyFlags & 0x280L) != 0) {


            // A null onClick leaves all four buttons without a click handler.
            this.btnEditMobileConfirm.setOnClickListener(onClick);
            this.btnEditMobileNext.setOnClickListener(onClick);
            this.btnGetVerifyNew.setOnClickListener(onClick);
            this.btnGetVerifyOld.setOnClickListener(onClick);
        }
        // 0x211 leaves out 0x4, so a countdown tick changes the button labels but not their
        // enabled state.
        if ((dirtyFlags & 0x211L) != 0) {


            this.btnGetVerifyNew.setEnabled(presenterSendEnabled1);
            this.btnGetVerifyOld.setEnabled(presenterSendEnabled1);
        }
        if ((dirtyFlags & 0x215L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetVerifyNew, btnGetVerifyNewText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetVerifyOld, btnGetVerifyOldText);
        }
        if ((dirtyFlags & 0x218L) != 0) {


            // Visibility depends only on stepField; see the step values worked out above.
            com.base.databinding.BindingAdapter.bindGroupVisibleOrGone(this.layoutVerifyOld, presenterStepFieldInt1);
            com.base.databinding.BindingAdapter.bindGroupVisibleOrGone(this.layoutVerifyNew, presenterStepFieldInt2);
        }
        if ((dirtyFlags & 0x320L) != 0) {


            // The text is set only for the user bits or a full rebind, so presenter changes never
            // touch textPhone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, formattedPhone);
        }
        if ((dirtyFlags & 0x200L) != 0) {


            // This runs only on a full rebind, so each EditText gets its watcher once. The null
            // callbacks leave the inverse listener as the only code that reacts to edits.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editOldPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, oldPhoneInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNewPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, newPhoneInverseListener);
        }
        if ((dirtyFlags & 0x212L) != 0) {


            // Fills editOldPhone from phoneField. Text identical to the box's current content is
            // skipped, so the value written back by oldPhoneInverseListener is not set again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editOldPhone, currentTextValue);
        }
    }
}
