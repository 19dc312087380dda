/*
 * Binds the login screen layout to a LoginPresenter and to click listeners and text watchers
 * supplied through the setters or setVariable. Each setter and each observed presenter field sets
 * its own bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose bits are set. The presenter's step value
 * chooses which layouts, register area and button text are shown, its enabled flags drive the
 * button states, and its retry count fills the resend button text. Two inverse listeners write
 * text edited in the verify and phone fields back into the presenter.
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
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import com.base.databinding.BindingAdapter;
import com.base.util.Phone;
import com.zenlano.mall.R;
import com.zenlano.mall.user.presenter.LoginPresenter;

public class ActivityLoginBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Views found by id rather than by binding tag get fixed slots here: toolbar, textView44 and
     * btnZhucexieyi take slots 11 to 13. The constructor does not clear the tags of these three
     * views.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.toolbar, 11);
        viewIndexMap.put(R.id.textView44, 12);
        viewIndexMap.put(R.id.btn_zhucexieyi, 13);
    }

    public final android.widget.Button btnGetVerify;
    public final android.widget.Button btnSetup1Next;
    public final android.widget.Button btnSetup2;
    public final android.widget.TextView btnZhucexieyi;
    public final android.widget.EditText edtVerify;
    public final android.widget.EditText etMobile1;
    public final android.widget.LinearLayout layoutStep1;
    public final android.widget.LinearLayout layoutStep2;
    private final android.widget.TextView tvRegisterTip;
    private final android.widget.LinearLayout layoutRegister;
    public final android.widget.TextView textView44;
    public final Toolbar toolbar;
    public final android.widget.TextView tvMobileSendCode;
    public final android.widget.LinearLayout viewLoginMain;
    /**
     * Bits 0x1 to 0x80 are the observable slots 0 to 7 (nextEnabled, verifyCode, step,
     * setup2Enabled, login, retryCount, getVerifyEnabled, phoneText). Bits 0x100 to 0x1000 belong
     * to the five listener and watcher setters, and 0x2000 means a full rebind. Bits from 0x4000
     * up are set only on the local copy inside executeBindings. Every read and write of this field
     * is done under synchronized(this).
     */
    private long dirtyFlags = -1L;
    private android.view.View.OnClickListener nextBtnOnClick;
    private android.text.TextWatcher phoneTextWatcher;
    private android.view.View.OnClickListener verifyClick;
    private android.text.TextWatcher verifyTextWatcher;
    private android.view.View.OnClickListener loginOnClick;
    private LoginPresenter login;
    /**
     * Forms the inverse side of the two-way binding on edtVerify and is installed by
     * executeBindings during a full rebind. It does nothing while no presenter or no verifyCode
     * field is set. Setting the observable marks bit 0x2, so a rebind follows.
     */
    private InverseBindingListener verifyInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited verify code back to login.verifyCode
            java.lang.String edtVerifyText = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtVerify);
            // Copying the presenter into a local means both null checks and the set act on the
            // same presenter, even if setLogin runs in between.
            com.zenlano.mall.user.presenter.LoginPresenter login2 = login;
            if (login2 != null) {
                android.databinding.ObservableField<java.lang.String> loginVerifyCode = login2.verifyCode;
                if (loginVerifyCode != null) {
                    loginVerifyCode.set(edtVerifyText);
                }
            }
        }
    };
    /**
     * Does the same for etMobile1 and phoneText. The set marks bit 0x80, which also recomputes the
     * masked-number tip in tvMobileSendCode.
     */
    private InverseBindingListener phoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited phone number back to login.phoneText
            java.lang.String etMobile1Text = android.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile1);
            com.zenlano.mall.user.presenter.LoginPresenter login2 = login;
            if (login2 != null) {
                android.databinding.ObservableField<java.lang.String> loginPhoneText = login2.phoneText;
                if (loginPhoneText != null) {
                    loginPhoneText.set(etMobile1Text);
                }
            }
        }
    };

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8);
        // The binding has 14 views. Slots 0 to 10 come from binding tags in the layout, and slots
        // 11 to 13 come from viewIndexMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIndexMap);
        // Each tagged view has its binding tag cleared once it is mapped. The id-mapped views in
        // slots 11 to 13 are left as they are.
        this.btnGetVerify = (android.widget.Button) bindings[7];
        this.btnGetVerify.setTag(null);
        this.btnSetup1Next = (android.widget.Button) bindings[3];
        this.btnSetup1Next.setTag(null);
        this.btnSetup2 = (android.widget.Button) bindings[8];
        this.btnSetup2.setTag(null);
        this.btnZhucexieyi = (android.widget.TextView) bindings[13];
        this.edtVerify = (android.widget.EditText) bindings[6];
        this.edtVerify.setTag(null);
        this.etMobile1 = (android.widget.EditText) bindings[2];
        this.etMobile1.setTag(null);
        this.layoutStep1 = (android.widget.LinearLayout) bindings[1];
        this.layoutStep1.setTag(null);
        this.layoutStep2 = (android.widget.LinearLayout) bindings[4];
        this.layoutStep2.setTag(null);
        this.tvRegisterTip = (android.widget.TextView) bindings[10];
        this.tvRegisterTip.setTag(null);
        this.layoutRegister = (android.widget.LinearLayout) bindings[9];
        this.layoutRegister.setTag(null);
        this.textView44 = (android.widget.TextView) bindings[12];
        this.toolbar = (Toolbar) bindings[11];
        this.tvMobileSendCode = (android.widget.TextView) bindings[5];
        this.tvMobileSendCode.setTag(null);
        this.viewLoginMain = (android.widget.LinearLayout) bindings[0];
        this.viewLoginMain.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Without this call, the views keep their layout defaults
        // until some setter runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the initial -1. The single bit
                // 0x2000 is enough because every mask in executeBindings includes it, so one pass
                // recomputes every view.
                dirtyFlags = 0x2000L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one that only concerns a listener.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            
            case 119 :
                setNextBtnOnClick((android.view.View.OnClickListener) variable);
                break;
            
            case 168 :
                setPhoneTextWatcher((android.text.TextWatcher) variable);
                break;
            
            case 226 :
                setVerifyClick((android.view.View.OnClickListener) variable);
                break;
            
            case 227 :
                setVerifyTextWatcher((android.text.TextWatcher) variable);
                break;
            
            case 109 :
                setLoginOnClick((android.view.View.OnClickListener) variable);
                break;
            
            case 108 :
                setLogin((LoginPresenter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * The five listener and watcher setters follow one pattern: store the value, set their own bit
     * under the lock, notify with the variable id, then request a rebind. For example, 0x100
     * matches only the 0x2100 mask, so the next pass only re-sets the listener on btnSetup1Next.
     */
    public void setNextBtnOnClick(android.view.View.OnClickListener nextBtnOnClick) {
        this.nextBtnOnClick = nextBtnOnClick;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getNextBtnOnClick() {
        return nextBtnOnClick;
    }

    public void setPhoneTextWatcher(android.text.TextWatcher phoneTextWatcher) {
        this.phoneTextWatcher = phoneTextWatcher;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    public android.text.TextWatcher getPhoneTextWatcher() {
        return phoneTextWatcher;
    }

    public void setVerifyClick(android.view.View.OnClickListener verifyClick) {
        this.verifyClick = verifyClick;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getVerifyClick() {
        return verifyClick;
    }

    public void setVerifyTextWatcher(android.text.TextWatcher verifyTextWatcher) {
        this.verifyTextWatcher = verifyTextWatcher;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    public android.text.TextWatcher getVerifyTextWatcher() {
        return verifyTextWatcher;
    }

    public void setLoginOnClick(android.view.View.OnClickListener loginOnClick) {
        this.loginOnClick = loginOnClick;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getLoginOnClick() {
        return loginOnClick;
    }

    public void setLogin(LoginPresenter login) {
        // Registers the presenter in slot 4 before storing it, so whole-object notifications reach
        // onLoginChanged. Passing null drops the old registration. Bit 0x10 is part of every
        // presenter-field mask (0x2011, 0x2012, 0x2014 and so on), so a new presenter makes
        // executeBindings reread and re-register all of its fields.
        updateRegistration(4, login);
        this.login = login;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public LoginPresenter getLogin() {
        return login;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNextEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onVerifyCodeChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onStepChanged((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onSetup2EnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onLoginChanged((LoginPresenter) object, fieldId);
            case 5 :
                return onRetryCountChanged((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onGetVerifyEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onPhoneTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onNextEnabledChanged(android.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVerifyCodeChanged(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStepChanged(android.databinding.ObservableInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSetup2EnabledChanged(android.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * For the presenter object, only fieldId 0 counts. Its observable fields report changes
     * through their own slots instead.
     */
    private boolean onLoginChanged(LoginPresenter object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRetryCountChanged(android.databinding.ObservableInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGetVerifyEnabledChanged(android.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPhoneTextChanged(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loginNextEnabledGet = false;
        ObservableBoolean loginNextEnabled = null;
        android.view.View.OnClickListener nextBtnOnClick = this.nextBtnOnClick;
        TextWatcher phoneTextWatcher = this.phoneTextWatcher;
        android.view.View.OnClickListener verifyClick = this.verifyClick;
        boolean loginSetup2EnabledGet = false;
        TextWatcher verifyTextWatcher = this.verifyTextWatcher;
        android.view.View.OnClickListener loginOnClick = this.loginOnClick;
        LoginPresenter login = this.login;
        // step == 1
        boolean stepEquals1 = false;
        // step == 3
        boolean stepEquals3 = false;
        // step == 2
        boolean stepEquals2 = false;
        String verifyCodeGet = null;
        // shown while the "get verify" button is disabled
        boolean sendCodeTipVisible;
        String sentCodeText;
        boolean loginGetVerifyEnabledGet;
        String loginPhoneTextGet;

        // The mask 0x20ff covers a full rebind or any presenter-related bit. If none of these is
        // set, the else branch resets every derived value, and the view updates that use those
        // values are skipped because their masks miss too.
        if ((dirtyFlags & 0x20ffL) != 0) {
            // Each block rereads one presenter field only when the presenter changed (0x10), that
            // field changed, or a full rebind is due. updateRegistration moves the slot to the
            // current field, or unregisters the slot when the field is null.
            if ((dirtyFlags & 0x2011L) != 0) {
                if (login != null) {
                    loginNextEnabled = login.nextEnabled;
                }
                updateRegistration(0, loginNextEnabled);
                if (loginNextEnabled != null) {
                    loginNextEnabledGet = loginNextEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2012L) != 0) {
                ObservableField<String> loginVerifyCode;
                if (login != null) {
                    loginVerifyCode = login.verifyCode;
                } else {
                    loginVerifyCode = null;
                }
                updateRegistration(1, loginVerifyCode);
                if (loginVerifyCode != null) {
                    verifyCodeGet = loginVerifyCode.get();
                }
            }
            // A missing presenter or step field counts as step 0, which matches no step. In that
            // case both step layouts and the register area are hidden, and tvRegisterTip is made
            // invisible.
            if ((dirtyFlags & 0x2014L) != 0) {
                ObservableInt loginStep;
                if (login != null) {
                    loginStep = login.step;
                } else {
                    loginStep = null;
                }
                updateRegistration(2, loginStep);
                int stepGet;
                if (loginStep != null) {
                    stepGet = loginStep.get();
                } else {
                    stepGet = 0;
                }
                stepEquals1 = stepGet == 1;
                stepEquals3 = stepGet == 3;
                stepEquals2 = stepGet == 2;
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (stepEquals3) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // These are derived bits. Step 2 sets 0x8000 and 0x20000, and any other step sets
                // 0x4000 and 0x10000. Later, 0x10000 decides whether registerOrLoginText is
                // computed.
                if ((dirtyFlags & 0x2014L) != 0) {
                    if (stepEquals2) {
                        dirtyFlags |= 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2018L) != 0) {
                ObservableBoolean loginSetup2Enabled;
                if (login != null) {
                    loginSetup2Enabled = login.setup2Enabled;
                } else {
                    loginSetup2Enabled = null;
                }
                updateRegistration(3, loginSetup2Enabled);
                if (loginSetup2Enabled != null) {
                    loginSetup2EnabledGet = loginSetup2Enabled.get();
                }
            }
            // The mask includes retryCount (0x20), so each change of the counter recomputes the
            // button text. The enabled state and the tip below use 0x2050 instead, so they change
            // only when the flag or the presenter changes. Bits 0x200000 and 0x100000 record which
            // of the two button texts is needed.
            if ((dirtyFlags & 0x2070L) != 0) {
                ObservableBoolean loginGetVerifyEnabled;
                if (login != null) {
                    loginGetVerifyEnabled = login.getVerifyEnabled;
                } else {
                    loginGetVerifyEnabled = null;
                }
                updateRegistration(6, loginGetVerifyEnabled);
                if (loginGetVerifyEnabled != null) {
                    loginGetVerifyEnabledGet = loginGetVerifyEnabled.get();
                } else {
                    loginGetVerifyEnabledGet = false;
                }
                if ((dirtyFlags & 0x2070L) != 0) {
                    if (loginGetVerifyEnabledGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x2050L) != 0) {
                    // The sent-code tip is visible exactly when the get-verify button is disabled.
                    sendCodeTipVisible = !loginGetVerifyEnabledGet;
                } else {
                    sendCodeTipVisible = false;
                }
            } else {
                sendCodeTipVisible = false;
                loginGetVerifyEnabledGet = false;
            }
            if ((dirtyFlags & 0x2090L) != 0) {
                ObservableField<String> loginPhoneText;
                if (login != null) {
                    loginPhoneText = login.phoneText;
                } else {
                    loginPhoneText = null;
                }
                updateRegistration(7, loginPhoneText);
                if (loginPhoneText != null) {
                    loginPhoneTextGet = loginPhoneText.get();
                } else {
                    loginPhoneTextGet = null;
                }
                // The tip text is str_verify_already_send followed by Phone.mask of the phone
                // text. It is rebuilt on every phone text change, including null text when no
                // presenter is set.
                String verifyPhoneMasked = Phone.mask(loginPhoneTextGet);
                sentCodeText = tvMobileSendCode.getResources().getString(R.string.str_verify_already_send) + verifyPhoneMasked;
            } else {
                loginPhoneTextGet = null;
                sentCodeText = null;
            }
        } else {
            sendCodeTipVisible = false;
            stepEquals3 = false;
            verifyCodeGet = null;
            loginPhoneTextGet = null;
            sentCodeText = null;
            loginGetVerifyEnabledGet = false;
            stepEquals2 = false;
            loginSetup2EnabledGet = false;
            stepEquals1 = false;
            loginNextEnabledGet = false;
        }
        // step 2 layout is shown for step 2 and step 3
        boolean step2Visible = (dirtyFlags & 0x2014L) != 0 ? stepEquals2 ? true : stepEquals3 : false;
        // Computed only for steps other than 2 (bit 0x10000). Step 3 gives str_register and any
        // other step gives str_login. Tracing step 3: stepEquals2 is false, so setup2Text falls
        // through to this value and the button reads str_register. Step 1 gives str_login.
        String registerOrLoginText = (dirtyFlags & 0x10000L) != 0
                ? stepEquals3 ? btnSetup2.getResources().getString(R.string.str_register)
                : btnSetup2.getResources().getString(R.string.str_login) : null;
        String retryText;
        // Runs only while the get-verify button is disabled. It registers slot 5 on retryCount so
        // the counter can notify, and a count of 30 builds str_get_verify_retry + "(30)". A
        // missing counter shows "(0)". Slot 5 is registered only while this branch runs.
        if ((dirtyFlags & 0x100000L) != 0) {
            ObservableInt loginRetryCount;
            if (login != null) {
                loginRetryCount = login.retryCount;
            } else {
                loginRetryCount = null;
            }
            updateRegistration(5, loginRetryCount);
            int retryCount = loginRetryCount != null ? loginRetryCount.get() : 0;
            retryText = btnGetVerify.getResources().getString(R.string.str_get_verify_retry) + "(" + retryCount + ")";
        } else {
            retryText = null;
        }
        String setup2Text = (dirtyFlags & 0x2014L) != 0
                ? stepEquals2 ? btnSetup2.getResources().getString(R.string.str_login) : registerOrLoginText : null;
        // An enabled button shows str_get_verify, and a disabled one shows the retry text built
        // above.
        String getVerifyText = (dirtyFlags & 0x2070L) != 0
                ? loginGetVerifyEnabledGet ? btnGetVerify.getResources().getString(R.string.str_get_verify) : retryText
                : null;
        if ((dirtyFlags & 0x2050L) != 0) {
            this.btnGetVerify.setEnabled(loginGetVerifyEnabledGet);
            BindingAdapter.setShown(this.tvMobileSendCode, sendCodeTipVisible);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // Each listener or watcher is reapplied only when its own bit or the full-rebind bit
            // is set.
            this.btnGetVerify.setOnClickListener(verifyClick);
        }
        if ((dirtyFlags & 0x2070L) != 0) {
            TextViewBindingAdapter.setText(this.btnGetVerify, getVerifyText);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            this.btnSetup1Next.setEnabled(loginNextEnabledGet);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            this.btnSetup1Next.setOnClickListener(nextBtnOnClick);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            this.btnSetup2.setOnClickListener(loginOnClick);
        }
        if ((dirtyFlags & 0x2018L) != 0) {
            this.btnSetup2.setEnabled(loginSetup2EnabledGet);
        }
        if ((dirtyFlags & 0x2014L) != 0) {
            // A single step change updates the button text and all four visibility views together.
            // For step 2, layoutStep2 is shown, and layoutStep1 and layoutRegister are hidden.
            TextViewBindingAdapter.setText(this.btnSetup2, setup2Text);
            BindingAdapter.setVisibleOrGone(this.layoutStep1, stepEquals1);
            BindingAdapter.setVisibleOrGone(this.layoutStep2, step2Visible);
            BindingAdapter.setVisibleOrInvisible(this.tvRegisterTip, stepEquals1);
            BindingAdapter.setVisibleOrGone(this.layoutRegister, stepEquals3);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.edtVerify.addTextChangedListener(verifyTextWatcher);
        }
        if ((dirtyFlags & 0x2012L) != 0) {
            TextViewBindingAdapter.setText(this.edtVerify, verifyCodeGet);
        }
        // The inverse watchers are attached only on a full rebind (0x2000), which comes from the
        // constructor or from invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtVerify, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (verifyInverseListener));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (phoneInverseListener));
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            this.etMobile1.addTextChangedListener(phoneTextWatcher);
        }
        if ((dirtyFlags & 0x2090L) != 0) {
            // The phone field and the sent-code tip share the 0x2090 mask, so they always refresh
            // together.
            TextViewBindingAdapter.setText(this.etMobile1, loginPhoneTextGet);
            TextViewBindingAdapter.setText(this.tvMobileSendCode, sentCodeText);
        }
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is set when the layout activity_login is inflated. A root from another layout
        // throws RuntimeException instead of having the wrong views mapped.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
