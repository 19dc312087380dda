/*
 * Binds the hongbao screen's views to a GetHongBaoPresenter and a User. It shows the login hint or
 * the main scroll view from user.isLogin(). It shows the verify-code block and the toggle layout
 * from the presenter's listLoaded and phoneBound flags, and sets the send-code button's text and
 * enabled state from canSendCode and countdown. Each setter and each observed field change only
 * ORs a bit into mDirtyFlags and schedules a rebind; executeBindings later takes and clears those
 * bits and recomputes only the views whose masks they hit. Text typed into the phone and code
 * fields flows back into presenter.phone and presenter.captcha through two inverse listeners,
 * while the presenter's own TextWatchers are swapped onto the same fields.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.base.databinding.DataBindingAdapter;
import com.base.widget.RecyclerViewInRecyclerView;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.presenter.GetHongBaoPresenter;

/**
 * Uses eight observable slots (0–7), one for each registration index passed to updateRegistration;
 * onFieldChange maps each slot to its own dirty bit.
 */
public class ActivityGetHongbaoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag; btn_goback lands at index 9 of the
     * mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView btnGoback;
    public final RelativeLayout layoutHongbaoMain;
    private final LinearLayout layoutLoginHint;
    private final ScrollView scrollViewMain;
    private final LinearLayout layoutVerify;
    private final EditText editPhone;
    private InverseBindingListener editPhonePhonetTextAttrChanged;
    private final EditText editCode;
    private InverseBindingListener editCodeCodetTextAttrChanged;
    private final TextView textGetVerify;
    private final LinearLayout layoutToggle;
    public final RecyclerViewInRecyclerView recyclerViewHongbao;
    /**
     * executeBindings copies each of these into a local once, so a single pass works against one
     * presenter and one user.
     */
    private User user;
    private GetHongBaoPresenter presenter;
    // Watchers currently added to editPhone and editCode
    private TextWatcher oldPhoneWatcher;
    private TextWatcher oldCaptchaWatcher;
    // Bit mask of the bindings that still have to be evaluated; 0x200 means a full rebind
    private long mDirtyFlags = -1;

    static {
        // Index 9 sits past the tagged views 0–8, so the back button is found by id and its tag is
        // left alone.
        sViewsWithIds.put(R.id.btn_goback, 9);
    }

    public ActivityGetHongbaoBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 passed here sizes the observer table for registration slots 0–7.
        super(bindingComponent, root, 8);
        // mapBindings fills a 10-entry array: indices 0–8 come from the layout's binding tags and
        // index 9 comes from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.editPhonePhonetTextAttrChanged = new InverseBindingListener() {

            @Override
            public void onChange() {
                // Writes the edited phone text back to presenter.phone
                String PhoneJavaLangString = TextViewBindingAdapter.getTextString(editPhone);
                // The presenter is looked up when the edit happens, not when the listener is
                // built, so swapping presenters needs no new listener; a null presenter or a null
                // phone field drops the typed text.
                GetHongBaoPresenter presenter = ActivityGetHongbaoBinding.this.presenter;

                if (presenter != null) {
                    ObservableField<String> presenterPhone = presenter.phone;
                    if (presenterPhone != null) {
                        presenterPhone.set(PhoneJavaLangString);
                    }
                }
            }
        };
        this.editCodeCodetTextAttrChanged = new InverseBindingListener() {

            @Override
            public void onChange() {
                // Writes the edited code text back to presenter.captcha
                String CodeJavaLangString = TextViewBindingAdapter.getTextString(editCode);
                // Uses the same late lookup as the phone listener; a null presenter or a null
                // captcha field drops the edit.
                GetHongBaoPresenter presenter = ActivityGetHongbaoBinding.this.presenter;

                if (presenter != null) {
                    ObservableField<String> presenterCaptcha = presenter.captcha;
                    if (presenterCaptcha != null) {
                        presenterCaptcha.set(CodeJavaLangString);
                    }
                }
            }
        };
        this.btnGoback = (ImageView) bindings[9];
        this.layoutHongbaoMain = (RelativeLayout) bindings[0];
        // Each tagged view has its mapping tag cleared once it is found; the id-found back button
        // at index 9 is not touched.
        this.layoutHongbaoMain.setTag(null);
        this.layoutLoginHint = (LinearLayout) bindings[1];
        this.layoutLoginHint.setTag(null);
        this.scrollViewMain = (ScrollView) bindings[2];
        this.scrollViewMain.setTag(null);
        this.layoutVerify = (LinearLayout) bindings[3];
        this.layoutVerify.setTag(null);
        this.editPhone = (EditText) bindings[4];
        this.editPhone.setTag(null);
        this.editCode = (EditText) bindings[5];
        this.editCode.setTag(null);
        this.textGetVerify = (TextView) bindings[6];
        this.textGetVerify.setTag(null);
        this.layoutToggle = (LinearLayout) bindings[7];
        this.layoutToggle.setTag(null);
        this.recyclerViewHongbao = (RecyclerViewInRecyclerView) bindings[8];
        this.recyclerViewHongbao.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit 0x200, so the first executeBindings
        // evaluates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x200 is inside every mask that executeBindings tests, so
            // any bits dropped here are covered by the full pass.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts (sIncludes is null), so only this binding's own bits
            // decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 170 selects the presenter and 225 selects the user; any other id leaves both untouched
        // and returns false.
        if (170 == variableId) {
            setPresenter((GetHongBaoPresenter) variable);
        } else if (225 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(GetHongBaoPresenter Presenter) {
        // Slot 4 moves the observer from the old presenter to the new one, so changes on a
        // replaced presenter stop marking this binding dirty.
        updateRegistration(4, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            // 0x10 is inside the masks that reread every presenter field, reswap the watchers and
            // reset the recycler adapter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public GetHongBaoPresenter getPresenter() {
        return presenter;
    }

    public void setUser(User User) {
        // Slot 5 observes the user; bit 0x20 is inside mask 0x320, which recomputes the
        // login-dependent visibility.
        updateRegistration(5, User);
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    public User getUser() {
        return user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 canSendCode, 1 phone, 2 phoneBound, 3
        // countdown, 4 presenter, 5 user, 6 listLoaded, 7 captcha. A true result tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onFieldChangeUserPresenterCanSendCode((ObservableBoolean) object, fieldId);
            case 1:
                return onFieldChangeUserPresenterPhone((ObservableField<String>) object, fieldId);
            case 2:
                return onFieldChangeUserPresenterPhoneBound((ObservableBoolean) object, fieldId);
            case 3:
                return onFieldChangeUserPresenterCountdown((ObservableInt) object, fieldId);
            case 4:
                return onFieldChangePresenter((GetHongBaoPresenter) object, fieldId);
            case 5:
                return onFieldChangeUser((User) object, fieldId);
            case 6:
                return onFieldChangeUserPresenterListLoaded((ObservableBoolean) object, fieldId);
            case 7:
                return onFieldChangeUserPresenterCaptcha((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChangeUserPresenterCanSendCode(ObservableBoolean UserPresenterCanSendCode, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change that an observable primitive reports from
            // set(); any other id is ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onFieldChangeUserPresenterPhone(ObservableField<String> UserPresenterPhone, int fieldId) {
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

    private boolean onFieldChangeUserPresenterPhoneBound(ObservableBoolean UserPresenterPhoneBound, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onFieldChangeUserPresenterCountdown(ObservableInt UserPresenterCountdown, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onFieldChangePresenter(GetHongBaoPresenter Presenter, int fieldId) {
        switch (fieldId) {
            // Only a whole-presenter notification (id 0) counts; the presenter's bound values are
            // watched through their own slots.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFieldChangeUser(User User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // A user notification with field id 108 sets 0x100, which lies in mask 0x320, so only
            // isLogin is reread and the presenter-side views are not touched.
            case 108: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFieldChangeUserPresenterListLoaded(ObservableBoolean UserPresenterListLoaded, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onFieldChangeUserPresenterCaptcha(ObservableField<String> UserPresenterCaptcha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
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
            // Reading and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean userPresenterCanSendCode = null;
        boolean userPresenterListLoadedValue = false;
        boolean userPresenterCanSendCodeValue = false;
        DataBindingAdapter presenterAdapter = null;
        TextWatcher presenterPhoneWatcher = null;
        GetHongBaoPresenter presenter = this.presenter;
        User user = this.user;
        String userPresenterCaptchaValue = null;
        TextWatcher presenterCaptchaWatcher = null;
        String userPresenterPhoneValue = null;

        // 0x2df covers every presenter-side source bit (0x1, 0x2, 0x4, 0x8, 0x10, 0x40, 0x80) plus
        // the full-rebind bit.
        if ((dirtyFlags & 0x2dfL) != 0) {
            if ((dirtyFlags & 0x219L) != 0) {
                if (presenter != null) {
                    userPresenterCanSendCode = presenter.canSendCode;
                }
                // Registering even a null value unhooks the previous canSendCode field, so a stale
                // field stops driving rebinds.
                updateRegistration(0, userPresenterCanSendCode);
                if (userPresenterCanSendCode != null) {
                    userPresenterCanSendCodeValue = userPresenterCanSendCode.get();
                }
                if ((dirtyFlags & 0x219L) != 0) {
                    // 0x800 and 0x400 are local-only bits that record which branch of the button
                    // text is needed; only 0x400 leads to reading countdown.
                    if (userPresenterCanSendCodeValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x212L) != 0) {
                ObservableField<String> userPresenterPhone = null;
                if (presenter != null) {
                    userPresenterPhone = presenter.phone;
                }
                updateRegistration(1, userPresenterPhone);
                if (userPresenterPhone != null) {
                    userPresenterPhoneValue = userPresenterPhone.get();
                }
            }
            if ((dirtyFlags & 0x210L) != 0 && presenter != null) {
                presenterAdapter = presenter.adapter;
                presenterPhoneWatcher = presenter.phoneWatcher;
                presenterCaptchaWatcher = presenter.captchaWatcher;
            }
            if ((dirtyFlags & 0x254L) != 0) {
                ObservableBoolean userPresenterListLoaded = null;
                if (presenter != null) {
                    userPresenterListLoaded = presenter.listLoaded;
                }
                updateRegistration(6, userPresenterListLoaded);
                if (userPresenterListLoaded != null) {
                    userPresenterListLoadedValue = userPresenterListLoaded.get();
                }
                if ((dirtyFlags & 0x254L) != 0) {
                    // Likewise, 0x2000 and 0x1000 record listLoaded; only 0x1000 (list not loaded)
                    // leads to reading phoneBound.
                    if (userPresenterListLoadedValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                ObservableField<String> userPresenterCaptcha = null;
                if (presenter != null) {
                    userPresenterCaptcha = presenter.captcha;
                }
                updateRegistration(7, userPresenterCaptcha);
                if (userPresenterCaptcha != null) {
                    userPresenterCaptchaValue = userPresenterCaptcha.get();
                }
            }
        }

        boolean userLogin = false;
        boolean userLoginValue = false;
        // 0x320 holds the user bit, the user field-108 bit and the full-rebind bit; a null user
        // counts as logged out, so the login hint shows.
        if ((dirtyFlags & 0x320L) != 0) {
            if (user != null) {
                userLogin = user.isLogin();
            }
            userLoginValue = !userLogin;
        }

        // true when the phone is not bound yet
        boolean userPresenterPhoneNotBound = false;
        // phoneBound is read only when listLoaded is false, because a loaded list hides the verify
        // block either way; a missing phoneBound field counts as not bound.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableBoolean userPresenterPhoneBound = null;
            if (presenter != null) {
                userPresenterPhoneBound = presenter.phoneBound;
            }
            updateRegistration(2, userPresenterPhoneBound);
            userPresenterPhoneNotBound = userPresenterPhoneBound != null ? !userPresenterPhoneBound.get() : true;
        }

        String retryText = null;
        if ((dirtyFlags & 0x400L) != 0) {
            ObservableInt userPresenterCountdown = null;
            if (presenter != null) {
                userPresenterCountdown = presenter.countdown;
            }
            updateRegistration(3, userPresenterCountdown);
            // Example: canSendCode false and countdown 42 give the retry string followed by
            // "(42)"; a null countdown field gives "(0)".
            int countdownValue = userPresenterCountdown != null ? userPresenterCountdown.get() : 0;
            retryText = textGetVerify.getResources().getString(R.string.str_get_verify_retry) + "(" + countdownValue + ")";
        }

        String getVerifyText = null;
        // retryText stays null when canSendCode is true, but in that case the plain get-verify
        // string is chosen instead.
        if ((dirtyFlags & 0x219L) != 0) {
            getVerifyText = userPresenterCanSendCodeValue
                    ? textGetVerify.getResources().getString(R.string.str_get_verify)
                    : retryText;
        }

        boolean showVerify = false;
        if ((dirtyFlags & 0x254L) != 0) {
            // Example: listLoaded true hides the verify block; listLoaded false with phoneBound
            // false or missing shows it; listLoaded false with phoneBound true hides it.
            showVerify = userPresenterListLoadedValue ? false : userPresenterPhoneNotBound;
        }

        if ((dirtyFlags & 0x320L) != 0) {
            // The hint and the main scroll view always get opposite visibility.
            BindingAdapter.setVisible(this.layoutLoginHint, userLoginValue);
            BindingAdapter.setVisible(this.scrollViewMain, userLogin);
        }
        if ((dirtyFlags & 0x254L) != 0) {
            BindingAdapter.setVisible(this.layoutVerify, showVerify);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Runs on every presenter change or full rebind, replacing the fields' watchers with
            // the presenter's watchers.
            oldPhoneWatcher = swapWatcher(this.editPhone, oldPhoneWatcher, presenterPhoneWatcher);
            oldCaptchaWatcher = swapWatcher(this.editCode, oldCaptchaWatcher, presenterCaptchaWatcher);
            // A null presenter leaves the adapter and both watchers null, so the old watchers are
            // removed and none are added.
            BindingAdapter.setAdapter(this.recyclerViewHongbao, presenterAdapter);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            TextViewBindingAdapter.setText(this.editPhone, userPresenterPhoneValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The inverse listeners are fixed objects that look up the presenter themselves, so
            // they are attached only on a full rebind.
            TextViewBindingAdapter.setTextWatcher(this.editPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editPhonePhonetTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editCodeCodetTextAttrChanged);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            TextViewBindingAdapter.setText(this.editCode, userPresenterCaptchaValue);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // The enabled state follows canSendCode directly; mask 0x211 reacts to canSendCode and
            // presenter changes but not to countdown ticks.
            this.textGetVerify.setEnabled(userPresenterCanSendCodeValue);
        }
        if ((dirtyFlags & 0x219L) != 0) {
            TextViewBindingAdapter.setText(this.textGetVerify, getVerifyText);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // layoutToggle mirrors listLoaded; when listLoaded is true the verify block is hidden,
            // so the two are never shown together.
            BindingAdapter.setVisible(this.layoutToggle, userPresenterListLoadedValue);
        }
    }

    /**
     * Returns the watcher now attached so the caller can store it as the old value for the next
     * call; either argument may be null.
     */
    private static TextWatcher swapWatcher(EditText edit, TextWatcher old, TextWatcher watcher) {
        if (old != null) {
            edit.removeTextChangedListener(old);
        }
        if (watcher != null) {
            edit.addTextChangedListener(watcher);
        }
        return watcher;
    }

    public static ActivityGetHongbaoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including an untagged one whose
        // tag is null, fails with a RuntimeException.
        if (!"layout/activity_get_hongbao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGetHongbaoBinding(bindingComponent, view);
    }
}
