/*
 * Binds the refund form's views to a WaterTikiRefundPresenter and a WaterTikiDetail, with two-way
 * binding for the phone and remark fields. Setters and change callbacks set bits in mDirtyFlags
 * and request a rebind; executeBindings takes and clears those bits and updates only the views
 * whose masks match. The presenter's contactPhone and refundRemark fields are pushed into the two
 * EditTexts. The inverse listeners copy user edits back into those same ObservableFields, which in
 * turn report through onFieldChange. The detail decides whether the submit button is shown and
 * supplies the real-pay amount for the total label, and bind accepts only a root view carrying
 * this layout's tag.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlano.mall.R;

public class ActivityWaterTikiRefundBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // There are no included layouts. Only the toolbar is located by id (index 6); all other
        // views are found by binding tag.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.zenlano.mall.R.id.toolbar, 6);
    }
    // views
    public final android.widget.TextView btnSubmit;
    public final android.widget.LinearLayout mainView;
    public final android.widget.Spinner spinner;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.EditText tvExplain;
    public final android.widget.EditText tvPhone;
    public final android.widget.TextView tvTotalAmount;
    // variables
    private com.zenlano.mall.watertiki.presenter.WaterTikiRefundPresenter mPresenter;
    private com.zenlano.mall.watertiki.data.WaterTikiDetail mWaterTikiDetail;
    // listeners
    private android.databinding.InverseBindingListener explainandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.refundRemark.get()
            //         is presenter.refundRemark.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvExplain);
            // presenter.refundRemark != null
            boolean presenterRefundRemarkJavaLangObjectNull = false;
            // presenter.refundRemark
            android.databinding.ObservableField<java.lang.String> presenterRefundRemark = null;
            // presenter
            com.zenlano.mall.watertiki.presenter.WaterTikiRefundPresenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterRefundRemark = presenter.refundRemark;

                presenterRefundRemarkJavaLangObjectNull = (presenterRefundRemark) != (null);
                if (presenterRefundRemarkJavaLangObjectNull) {




                    presenterRefundRemark.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the phone EditText and presenter.contactPhone. A successful set reaches
     * onPhoneChanged and bit 0x1, which rebinds tvPhone.
     */
    private android.databinding.InverseBindingListener phoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.contactPhone.get()
            //         is presenter.contactPhone.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPhone);
            // presenter.contactPhone != null
            boolean presenterContactPhoneJavaLangObjectNull = false;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.zenlano.mall.watertiki.presenter.WaterTikiRefundPresenter presenter = mPresenter;
            // presenter.contactPhone
            android.databinding.ObservableField<java.lang.String> presenterContactPhone = null;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterContactPhone = presenter.contactPhone;

                presenterContactPhoneJavaLangObjectNull = (presenterContactPhone) != (null);
                if (presenterContactPhoneJavaLangObjectNull) {




                    presenterContactPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20, the bit
     * contained in every apply mask.
     */
    private long mDirtyFlags = -1L;

    public ActivityWaterTikiRefundBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 for contactPhone, 1 for refundRemark, 2 for the presenter and 3
        // for the detail. These numbers must match the cases in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.btnSubmit = (android.widget.TextView) bindings[5];
        this.btnSubmit.setTag(null);
        this.mainView = (android.widget.LinearLayout) bindings[0];
        this.mainView.setTag(null);
        this.spinner = (android.widget.Spinner) bindings[1];
        this.spinner.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        this.tvExplain = (android.widget.EditText) bindings[4];
        this.tvExplain.setTag(null);
        this.tvPhone = (android.widget.EditText) bindings[3];
        this.tvPhone.setTag(null);
        this.tvTotalAmount = (android.widget.TextView) bindings[2];
        this.tvTotalAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full refresh. It is also the only bit that attaches the text
                // watchers, so they are installed on the first pass after construction and after
                // any later invalidateAll.
                mDirtyFlags = 0x20L;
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
        // Variable id 170 selects the presenter and 233 the detail; any other id changes nothing
        // and returns false.
        if (170 == variableId) {
            setPresenter((com.zenlano.mall.watertiki.presenter.WaterTikiRefundPresenter) variable);
        }
        else if (233 == variableId) {
            setWaterTikiDetail((com.zenlano.mall.watertiki.data.WaterTikiDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(com.zenlano.mall.watertiki.presenter.WaterTikiRefundPresenter Presenter) {
        // Slot 2 follows the new presenter's property changes. Its bit 0x4 is in masks 0x25, 0x26
        // and 0x24, so a new presenter refreshes both text fields and both listeners.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public com.zenlano.mall.watertiki.presenter.WaterTikiRefundPresenter getPresenter() {
        return mPresenter;
    }
    public void setWaterTikiDetail(com.zenlano.mall.watertiki.data.WaterTikiDetail WaterTikiDetail) {
        // Slot 3 follows the detail. Bit 0x8 refreshes the submit button's visibility (mask 0x28)
        // and the total label (mask 0x38).
        updateRegistration(3, WaterTikiDetail);
        this.mWaterTikiDetail = WaterTikiDetail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    public com.zenlano.mall.watertiki.data.WaterTikiDetail getWaterTikiDetail() {
        return mWaterTikiDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPhoneChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onExplainChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPresenterChanged((com.zenlano.mall.watertiki.presenter.WaterTikiRefundPresenter) object, fieldId);
            case 3 :
                return onWaterTikiDetailChanged((com.zenlano.mall.watertiki.data.WaterTikiDetail) object, fieldId);
        }
        return false;
    }
    private boolean onPhoneChanged(android.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onExplainChanged(android.databinding.ObservableField<java.lang.String> Explain, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onPresenterChanged(com.zenlano.mall.watertiki.presenter.WaterTikiRefundPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onWaterTikiDetailChanged(com.zenlano.mall.watertiki.data.WaterTikiDetail WaterTikiDetail, int fieldId) {
        // fieldId 0 is a whole-object notification and sets 0x8. fieldId 173 is a single property
        // and sets 0x10, which falls only in mask 0x38, so it refreshes the total label and leaves
        // the button's visibility alone.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 173:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // updating is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> presenterContactPhone = null;
        android.widget.AdapterView.OnItemSelectedListener presenterReasonSelectedListener = null;
        java.lang.String presenterContactPhoneGet = null;
        double waterTikiDetailRealPay = 0;
        boolean waterTikiDetailJavaLangObjectNull = false;
        android.view.View.OnClickListener presenterSubmitClickListener = null;
        com.zenlano.mall.watertiki.presenter.WaterTikiRefundPresenter presenter = mPresenter;
        java.lang.String presenterRefundRemarkGet = null;
        android.databinding.ObservableField<java.lang.String> presenterRefundRemark = null;
        com.zenlano.mall.watertiki.data.WaterTikiDetail waterTikiDetail = mWaterTikiDetail;
        java.lang.String tvTotalAmountAndroidStringStrYuanWaterTikiDetailRealPayDesc = null;

        // 0x27 groups the presenter-derived reads (phone, remark, presenter and full refresh), so
        // a change to the detail alone skips them.
        if ((dirtyFlags & 0x27L) != 0) {
                if ((dirtyFlags & 0x25L) != 0) {
                    if (presenter != null) {
                        // read presenter.contactPhone
                        presenterContactPhone = presenter.contactPhone;
                    }
                    // Registration moves to the current contactPhone field, or is dropped when the
                    // presenter is null; in that case presenterContactPhoneGet stays null.
                    updateRegistration(0, presenterContactPhone);


                    if (presenterContactPhone != null) {
                        // read presenter.contactPhone.get()
                        presenterContactPhoneGet = presenterContactPhone.get();
                    }
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    if (presenter != null) {
                        // read presenter.refundRemark
                        presenterRefundRemark = presenter.refundRemark;
                    }
                    updateRegistration(1, presenterRefundRemark);


                    if (presenterRefundRemark != null) {
                        // read presenter.refundRemark.get()
                        presenterRefundRemarkGet = presenterRefundRemark.get();
                    }
                }
                // The spinner and submit listeners are read only on a new presenter, its
                // whole-object notification, or a full refresh. Reassigning these fields on the
                // same presenter is not observed.
                if ((dirtyFlags & 0x24L) != 0) {

                        if (presenter != null) {
                            // read presenter.reasonSelectedListener
                            presenterReasonSelectedListener = presenter.reasonSelectedListener;
                            // read presenter.submitClickListener
                            presenterSubmitClickListener = presenter.submitClickListener;
                        }
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Button visibility depends only on whether a detail is set, so it is recomputed for
            // 0x8 or 0x20 but not for a change to realPay alone.
            if ((dirtyFlags & 0x28L) != 0) {

                    // read waterTikiDetail != null
                    waterTikiDetailJavaLangObjectNull = (waterTikiDetail) != (null);
            }


            if (waterTikiDetail != null) {
                // read waterTikiDetail.realPay
                waterTikiDetailRealPay = waterTikiDetail.getRealPay();
            }
            // read waterTikiDetail.realPay + (tvTotalAmount.android.string.str_yuan)
            tvTotalAmountAndroidStringStrYuanWaterTikiDetailRealPayDesc = waterTikiDetailRealPay + (tvTotalAmount.getResources().getString(R.string.str_yuan))
            ;
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.btnSubmit.setOnClickListener(presenterSubmitClickListener);
            this.spinner.setOnItemSelectedListener(presenterReasonSelectedListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // bindVisibleOrGone receives false when no detail is set and true once one is.
            com.base.databinding.BindingAdapter.bindVisibleOrGone(this.btnSubmit, waterTikiDetailJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplain, presenterRefundRemarkGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watchers are attached only when bit 0x20 is set, not on ordinary data changes.
            // Each passes only the inverse listener and leaves the before, on and after callbacks
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvExplain, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, explainandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // tvPhone's text comes from the same ObservableField that phoneandroidTextAttrChanged
            // writes into, which closes the two-way loop.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, presenterContactPhoneGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, tvTotalAmountAndroidStringStrYuanWaterTikiDetailRealPayDesc);
        }
    }
    /**
     * A root view whose tag is not this layout's marker is rejected with a RuntimeException before
     * any cast into the bindings array.
     */
    public static ActivityWaterTikiRefundBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_water_tiki_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWaterTikiRefundBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter.contactPhone
        flag 1 (0x2L): presenter.refundRemark
        flag 2 (0x4L): presenter
        flag 3 (0x8L): waterTikiDetail
        flag 4 (0x10L): waterTikiDetail.realPay
        flag 5 (0x20L): null
    flag mapping end*/
}
