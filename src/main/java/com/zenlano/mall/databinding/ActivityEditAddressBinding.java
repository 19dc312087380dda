/*
 * Binds the edit-address screen's views to an EditAddressPresenter in both directions. The
 * presenter's observable name, phone, house-number, location and default-checked values are pushed
 * into the views, and the inverse listeners copy user edits back into those same fields. Each
 * observable change only sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots the bits and refreshes just the views whose bits are set. A new presenter sets its own
 * bit, which makes every section reread its field and re-register its observable.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.mall.R;
import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.user.presenter.EditAddressPresenter;

public class ActivityEditAddressBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids with no binding expressions to slots 7, 8 and 9 of the bindings array, so they
     * can still be exposed as public fields.
     */
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        VIEWS_BY_ID.put(R.id.toolbar, 7);
        VIEWS_BY_ID.put(R.id.txt_l, 8);
        VIEWS_BY_ID.put(R.id.txt_c, 9);
    }

    private EditAddressPresenter presenter;
    /**
     * Runs when the user edits the name box and copies its text into presenter.nameField. The
     * presenter is read at call time, so it follows whichever presenter is currently set, and it
     * does nothing while that presenter or field is null.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInto = TextViewBindingAdapter.getTextString(nameEditText);
            EditAddressPresenter presenter = ActivityEditAddressBinding.this.presenter;
            if (presenter != null) {
                final ObservableField<String> presenterNameField = presenter.nameField;
                if (presenterNameField != null) {
                    presenterNameField.set(textInto);
                }
            }
        }
    };
    /**
     * Same round trip as nameListener, for the phone box and presenter.phoneField.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(phoneEditText);
            EditAddressPresenter presenter = ActivityEditAddressBinding.this.presenter;
            if (presenter != null) {
                final ObservableField<String> phoneField = presenter.phoneField;
                if (phoneField != null) {
                    phoneField.set(textString);
                }
            }
        }
    };
    /**
     * Same round trip as nameListener, for the house-number box and presenter.houseNumberField.
     */
    private InverseBindingListener houseNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(houseNumberEditText);
            EditAddressPresenter presenter = ActivityEditAddressBinding.this.presenter;
            if (presenter != null) {
                final ObservableField<String> houseNumberField = presenter.houseNumberField;
                if (houseNumberField != null) {
                    houseNumberField.set(textString);
                }
            }
        }
    };
    /**
     * Copies the checkbox state into presenter.defaultChecked whenever the user toggles it.
     */
    private InverseBindingListener defaultCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = defaultCheckBox.isChecked();
            EditAddressPresenter presenter = ActivityEditAddressBinding.this.presenter;
            if(presenter != null) {
                final ObservableBoolean defaultCheckedPresenterValue = presenter.defaultChecked;
                if(defaultCheckedPresenterValue != null) {
                    defaultCheckedPresenterValue.set(isChecked);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 phone, 0x2 location, 0x4 defaultChecked, 0x8 presenter, 0x10 houseNumber,
     * 0x20 name, 0x40 full refresh. Starting at -1 sets every bit, so hasPendingBindings is true
     * before the first pass.
     */
    private long mDirtyFlags = -1L;
    public final TextView txtC;
    public final TextView txtL;
    private final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    private final EditText nameEditText;
    private final EditText phoneEditText;
    private final TextView locationText;
    private final EditText houseNumberEditText;
    private final CheckBox defaultCheckBox;
    private final TextView saveText;

    public ActivityEditAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, local ids 0 to 5, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Fills a 10-slot array. Slots 0 to 6 come from the layout's binding tags and slots 7 to 9
        // come from VIEWS_BY_ID.
        Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_BY_ID);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again.
        this.rootLayout.setTag(null);
        this.nameEditText = (EditText) bindings[1];
        this.nameEditText.setTag(null);
        this.phoneEditText = (EditText) bindings[2];
        this.phoneEditText.setTag(null);
        this.locationText = (TextView) bindings[3];
        this.locationText.setTag(null);
        this.houseNumberEditText = (EditText) bindings[4];
        this.houseNumberEditText.setTag(null);
        this.defaultCheckBox = (CheckBox) bindings[5];
        this.defaultCheckBox.setTag(null);
        this.saveText = (TextView) bindings[6];
        this.saveText.setTag(null);
        this.toolbar = (Toolbar) bindings[7];
        this.txtC = (TextView) bindings[9];
        this.txtL = (TextView) bindings[8];
        // Tags the root with this binding, then invalidateAll replaces the initial -1 with the
        // full-refresh bit 0x40.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        switch (variableId) {
            case 170:
                setPresenter((EditAddressPresenter) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(EditAddressPresenter presenter) {
        // Registers on the presenter itself under slot 3. Passing null drops the previous
        // presenter's registration.
        updateRegistration(3, presenter);
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x8 is part of every section mask in executeBindings, so a new presenter
            // refreshes all five views and both click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public EditAddressPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onLocationChanged((ObservableField<CurrentLocation>) object, fieldId);
            case 2:
                return onDefaultCheckedChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onPresenterChanged((EditAddressPresenter) object, fieldId);
            case 4:
                return onHouseNumberChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the library's id for the whole observable's value changing, marks the view
     * dirty. Any other property id is ignored. The five handlers below follow the same rule, each
     * with its own bit.
     */
    private boolean onPhoneChanged(ObservableField<String> observableString, int fieldId) {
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
    private boolean onLocationChanged(ObservableField<CurrentLocation> observableLocation, int fieldId) {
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
    private boolean onDefaultCheckedChanged(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reacts when the presenter object notifies a whole-object change, which marks the same 0x8
     * bit as setPresenter.
     */
    private boolean onPresenterChanged(EditAddressPresenter presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHouseNumberChanged(ObservableField<String> observableString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> observableString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableField<String> phoneField = null;
        boolean defaultChecked = false;
        ObservableField<CurrentLocation> locationField = null;
        ObservableField<String> houseNumberField = null;
        ObservableField<String> nameField = null;
        String phone = null;
        String locationFieldAddress = null;
        String houseNumber = null;
        String name = null;
        CurrentLocation value = null;
        View.OnClickListener presenterLocationClickListener = null;
        View.OnClickListener presenterSaveClickListener = null;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local copy keeps every section of this pass reading the same presenter.
        EditAddressPresenter presenter = this.presenter;
        if ((0x7fL & dirtyFlags) != 0) {
            // 0x48 is presenter plus full refresh. A phone-only change (0x1) skips this block, so
            // the click listeners are not reset.
            if ((0x48L & dirtyFlags) != 0 && presenter != null) {
                presenterLocationClickListener = presenter.locationClickListener;
                presenterSaveClickListener = presenter.saveClickListener;
            }
            // Example: a phone edit sets 0x1, and 0x49 & 0x1 is nonzero. 0x4a & 0x1, 0x4c & 0x1,
            // 0x58 & 0x1 and 0x68 & 0x1 are all zero, so only phone is reread.
            if ((0x49L & dirtyFlags) != 0) {
                if (presenter != null) {
                    phoneField = presenter.phoneField;
                }

                // Re-registers slot 0 on the current presenter's phone field, moving the listener
                // when the presenter has changed. A null field leaves phone null, which blanks the
                // box.
                this.updateRegistration(0, phoneField);

                if (phoneField != null) {
                    phone = phoneField.get();
                }

            }

            if ((0x4aL & dirtyFlags) != 0) {
                if (presenter != null) {
                    locationField = presenter.locationField;
                }

                this.updateRegistration(1, locationField);

                if (locationField != null) {
                    value = locationField.get();
                }

                // The location box shows only the address string. A null field or null location
                // leaves it null.
                if(null != value) {
                    locationFieldAddress = value.getAddress();
                }
            }

            if ((0x4cL & dirtyFlags) != 0) {
                ObservableBoolean defaultCheckedPresenterField = null;
                if (presenter != null) {
                    defaultCheckedPresenterField = presenter.defaultChecked;
                }

                // With no presenter or field, defaultChecked stays false and the box is unchecked.
                this.updateRegistration(2, defaultCheckedPresenterField);

                if (defaultCheckedPresenterField != null) {
                    defaultChecked = defaultCheckedPresenterField.get();
                }
            }

            if ((0x58L & dirtyFlags) != 0) {
                if (presenter != null) {
                    houseNumberField = presenter.houseNumberField;
                }

                this.updateRegistration(4, houseNumberField);

                if (houseNumberField != null) {
                    houseNumber = houseNumberField.get();
                }

            }

            if ((0x68L & dirtyFlags) != 0) {
                if (presenter != null) {
                    nameField = presenter.nameField;
                }

                this.updateRegistration(5, nameField);

                if (nameField != null) {
                    name = nameField.get();
                }

            }

        }
        // Applies the read values. Only the sections whose mask matches this pass's bits touch
        // their views.
        if ((0x68L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameEditText, name);
        }
        // Text watchers and the checkbox listener are attached only on a full refresh. They look
        // up the presenter when they fire, so they need no reattaching when the presenter changes.
        if ((0x40L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.houseNumberEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, houseNumberListener);
            CompoundButtonBindingAdapter.setListeners(this.defaultCheckBox, (CompoundButton.OnCheckedChangeListener)null, defaultCheckedListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, phone);
        }
        // A null presenter sets both click listeners to null, removing any earlier ones.
        if ((dirtyFlags & 0x48L) != 0) {
            this.locationText.setOnClickListener(presenterLocationClickListener);
            this.saveText.setOnClickListener(presenterSaveClickListener);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.locationText, locationFieldAddress);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.houseNumberEditText, houseNumber);
        }
        // Writing the checkbox can fire defaultCheckedListener, which sets the same value back
        // into presenter.defaultChecked.
        if ((dirtyFlags & 0x4cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.defaultCheckBox, defaultChecked);
        }
    }

    /**
     * Binds to an already inflated root view.
     */
    public static ActivityEditAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout's first variant. Any other tag, including
        // null, throws a RuntimeException naming the tag found.
        if (!"layout/activity_edit_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditAddressBinding(bindingComponent, view);
    }
}
