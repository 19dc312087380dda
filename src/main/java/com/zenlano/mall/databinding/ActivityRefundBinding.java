/*
 * Connects a refund form to a RefundPresenter in both directions. Presenter fields feed the submit
 * button's click listener, the spinner's selection listener and a total-amount label, and two
 * ObservableField<String> values fill the explanation and phone edit texts. Text the user types
 * flows back through two InverseBindingListener instances that write into those same fields. Three
 * local slots are observed: contact (0), description (1) and presenter (2), each raising its own
 * dirty bit, with 0x8 meaning a full rebind. executeBindings registers the two fields again on
 * each read, so swapping the presenter moves observation to the new presenter's fields.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;

/**
 * Data bindings for Refund activity.
 */
public class ActivityRefundBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Only the toolbar is found by id (slot 6); the other six views are tagged slots 0 to 5.
        viewIdIndexMap.put(R.id.toolbar, 6);
    }

    /**
     * Bits: 0x1 contact value changed, 0x2 description value changed, 0x4 presenter replaced or
     * notified, 0x8 full rebind.
     */
    private long dirtyFlags = -1L;
    private com.zenlano.mall.order.presenter.RefundPresenter presenter;

    /**
     * Copies the explanation EditText's text into presenter.refundDescription; with no presenter,
     * or a null field, the typed text is not stored.
     */
    private InverseBindingListener explainInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.refundDescription.get()
            //         is presenter.refundDescription.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvExplain);

            // Reads the presenter when the callback runs, so a presenter set after the watcher was
            // attached still receives the text.
            com.zenlano.mall.order.presenter.RefundPresenter presenter = ActivityRefundBinding.this.presenter;
            // presenter.refundDescription != null
            boolean presenterRefundDescriptionJavaLangObjectNull = false;
            // presenter.refundDescription
            android.databinding.ObservableField<java.lang.String> presenterRefundDescription = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterRefundDescription = presenter.refundDescription;

                presenterRefundDescriptionJavaLangObjectNull = (presenterRefundDescription) != (null);
                if (presenterRefundDescriptionJavaLangObjectNull) {




                    // Setting the field notifies its observers, this binding included, and can
                    // raise bit 0x2 through onExplainChanged.
                    presenterRefundDescription.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the phone EditText's text into presenter.contact, with the same null checks and the
     * same lookup of the current presenter as the listener above.
     */
    private InverseBindingListener phoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.contact.get()
            //         is presenter.contact.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvPhone);

            com.zenlano.mall.order.presenter.RefundPresenter presenter = ActivityRefundBinding.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.contact != null
            boolean presenterContactJavaLangObjectNull = false;
            // presenter.contact
            android.databinding.ObservableField<java.lang.String> presenterContact = null;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterContact = presenter.contact;

                presenterContactJavaLangObjectNull = (presenterContact) != (null);
                if (presenterContactJavaLangObjectNull) {




                    presenterContact.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public final TextView btnSubmit;
    public final LinearLayout mainView;
    public final Spinner spinner;
    public final Toolbar toolbar;
    public final EditText tvExplain;
    public final EditText tvPhone;
    public final TextView tvTotalAmount;

    public ActivityRefundBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots: the contact field, the description field and the presenter.
        super(bindingComponent, root, 3);
        Object[] objects = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndexMap);
        btnSubmit = (TextView) objects[5];
        btnSubmit.setTag(null);
        mainView = (LinearLayout) objects[0];
        mainView.setTag(null);
        spinner = (Spinner) objects[1];
        spinner.setTag(null);
        toolbar = (Toolbar) objects[6];
        tvExplain = (EditText) objects[4];
        tvExplain.setTag(null);
        tvPhone = (EditText) objects[3];
        tvPhone.setTag(null);
        tvTotalAmount = (TextView) objects[2];
        tvTotalAmount.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind is the only pass that attaches the inverse text watchers, so the
            // constructor's invalidateAll is what makes typed text flow back.
            dirtyFlags = 0x8L;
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
            // Id 170 goes to setPresenter; any other id returns false.
            case 170: {
                setPresenter((com.zenlano.mall.order.presenter.RefundPresenter) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setPresenter(com.zenlano.mall.order.presenter.RefundPresenter presenter) {
        // The presenter goes in slot 2; slots 0 and 1 are filled later in executeBindings with the
        // presenter's two fields.
        updateRegistration(2, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public com.zenlano.mall.order.presenter.RefundPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 routes to the contact handler, slot 1 to the description handler and slot 2 to
        // the presenter handler.
        switch (localFieldId) {
            case 0:
                return onPhoneChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onExplainChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onPresenterChanged((com.zenlano.mall.order.presenter.RefundPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only a value change (field id 0) of the contact field marks it dirty.
     */
    private boolean onPhoneChanged(android.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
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
    private boolean onExplainChanged(android.databinding.ObservableField<java.lang.String> Explain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-object presenter notification sets 0x4, which falls in masks 0xc, 0xd and 0xe, so
     * every presenter-derived view is refreshed.
     */
    private boolean onPresenterChanged(com.zenlano.mall.order.presenter.RefundPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String realPayAndroidStringStrYuanTvTotalAmountAndroidStringStrYuan = null;
        java.lang.String presenterContactGet = null;
        java.lang.String presenterRefundDescriptionGet = null;
        double orderRealPay = 0;
        android.widget.AdapterView.OnItemSelectedListener presenterReasonSelectedListener = null;
        com.zenlano.mall.order.interfaces.OrderInterface presenterRefundOrder = null;
        android.view.View.OnClickListener presenterCommitClickListener = null;
        android.databinding.ObservableField<java.lang.String> presenterContact = null;
        com.zenlano.mall.order.presenter.RefundPresenter presenter = this.presenter;
        android.databinding.ObservableField<java.lang.String> presenterRefundDescription = null;
        if ((dirtyFlags & 0xfL) != 0) {


            // A presenter change or a full rebind reads again both listeners and the refund order
            // that feeds the total.
            if ((dirtyFlags & 0xcL) != 0) {


                    // With no presenter or no refund order, realPay stays 0 and the label shows
                    // formatPrice(0) followed by the str_yuan string.
                    if (presenter != null) {
                        // read presenter.reasonSelectedListener
                        presenterReasonSelectedListener = presenter.reasonSelectedListener;
                        // read presenter.refundOrder
                        presenterRefundOrder = presenter.refundOrder;
                        // read presenter.commitClickListener
                        presenterCommitClickListener = presenter.commitClickListener;
                    }


                    // read LNTextUtil.formatPrice(presenter.refundOrder.realPay)
                    if (presenterRefundOrder != null) {
                        // read presenter.refundOrder.realPay
                        orderRealPay = presenterRefundOrder.getRealPay();
                    }

                    // read LNTextUtil.formatPrice(presenter.refundOrder.realPay) + @string/str_yuan
                    realPayAndroidStringStrYuanTvTotalAmountAndroidStringStrYuan = (LNTextUtil.formatPrice(orderRealPay)) + (tvTotalAmount.getResources().getString(R.string.str_yuan));
            }

            if ((dirtyFlags & 0xdL) != 0) {

                if (presenter != null) {
                    // read presenter.contact
                    presenterContact = presenter.contact;
                }
                // Registering here, even with null, moves slot 0 off any earlier contact field, so
                // only the current presenter's field raises bit 0x1.
                updateRegistration(0, presenterContact);


                if (presenterContact != null) {
                    // read presenter.contact.get()
                    presenterContactGet = presenterContact.get();
                }
            }

            // 0xe covers a description change, a presenter change or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                if (presenter != null) {
                    // read presenter.refundDescription
                    presenterRefundDescription = presenter.refundDescription;
                }
                // Same re-registration for slot 1, so the description observer follows the current
                // presenter.
                updateRegistration(1, presenterRefundDescription);


                if (presenterRefundDescription != null) {
                    // read presenter.refundDescription.get()
                    presenterRefundDescriptionGet = presenterRefundDescription.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnSubmit.setOnClickListener(presenterCommitClickListener);
            this.spinner.setOnItemSelectedListener(presenterReasonSelectedListener);
            TextViewBindingAdapter.setText(this.tvTotalAmount, realPayAndroidStringStrYuanTvTotalAmountAndroidStringStrYuan);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Writes the description into the explanation box, which may be null when there is no
            // presenter or field.
            TextViewBindingAdapter.setText(this.tvExplain, presenterRefundDescriptionGet);
        }
        // The watchers are attached once and stay in place; later passes skip this block because
        // only a full rebind sets bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.tvExplain, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, explainInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.tvPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneInverseListener);
        }
        // A presenter change also refreshes the phone text because bit 0x4 is inside 0xd.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, presenterContactGet);
        }
    }
    public static ActivityRefundBinding bind(View view, DataBindingComponent bindingComponent) {
        String view_tag = "layout/activity_refund_0";
        // Throws unless the root carries this layout's tag.
        if (!view_tag.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundBinding(bindingComponent, view);
    }
}
