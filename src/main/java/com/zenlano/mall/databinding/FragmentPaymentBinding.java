/*
 * Binds the payment fragment to a PaymentPresenter and forwards its observable fields to local
 * views and to an included order-state binding. setPresenter registers the presenter in slot 4.
 * executeBindings re-reads the presenter's observables and registers each one in its own slot, so
 * a later change comes back through onFieldChange as a single dirty bit. Each view update is gated
 * by a mask that combines that bit with the presenter bit 0x10 and the full-invalidation bit
 * 0x200. The included binding is invalidated, queried and executed together with this one, so its
 * pending work counts as pending here and is flushed at the end of each pass.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.order.data.OrderDetails;
import com.zenlano.mall.order.presenter.PaymentPresenter;

public class FragmentPaymentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Nine binding slots; the included order-state layout is inflated inside slot 1
        // (contentLayout), and its binding is stored in slot 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, new String[]{"layout_order_detail_state"}, new int[]{7}, new int[]{R.layout.layout_order_detail_state});
    }

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The toolbar carries no binding tag and is found by id into slot 8.
        viewIdMap.put(R.id.toolbar, 8);
    }

    private final LinearLayout contentLayout;
    private final LayoutOrderDetailStateBinding orderDetailState;
    private final LinearLayout payLayout;
    private final TextView statusText;
    private final LinearLayout thirdPayLayout;
    private final TextView priceText;
    private final Button payButton;
    public final LinearLayout mainView;
    public final Toolbar toolbar;
    private PaymentPresenter presenter;
    /**
     * Dirty bits: 0x1 hasHongBao, 0x2 hongBaoText, 0x4 countDownText, 0x8 orderDetail field, 0x10
     * presenter, 0x20 needThirdPay, 0x40 the OrderDetails value, 0x80 slot 7, 0x100 presenter
     * field 211, 0x200 full invalidation.
     */
    private long dirtyFlags = -1;

    public FragmentPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight observable slots, 0 to 7, numbered as in onFieldChange.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.mainView = (LinearLayout) bindings[0];
        this.mainView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.orderDetailState = (LayoutOrderDetailStateBinding) bindings[7];
        this.payLayout = (LinearLayout) bindings[2];
        this.payLayout.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.thirdPayLayout = (LinearLayout) bindings[4];
        this.thirdPayLayout.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        this.payButton = (Button) bindings[6];
        this.payButton.setTag(null);
        this.toolbar = (Toolbar) bindings[8];
        setRootTag(root);
        // initialize
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        // The included binding is invalidated as well, so a full rebind here also refreshes the
        // order-state views.
        orderDetailState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (orderDetailState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 156:
                break;
            case 170:
                setPresenter((PaymentPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderDetail(OrderDetails OrderDetail) {

    }

    public OrderDetails getOrderDetail() {
        return null;
    }

    public void setPresenter(PaymentPresenter Presenter) {
        // Bit 0x10 is part of every mask in executeBindings, so a new presenter causes all of its
        // fields to be re-read and slots 0 to 3, 5 and 6 to be re-registered against the new
        // instance.
        updateRegistration(4, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public PaymentPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is registered against presenter.hasHongBao in executeBindings, so this
                // route carries changes to that flag.
                return onLoadingChange((ObservableBoolean) object, fieldId);
            case 1:
                return onStatusTextChange((ObservableField<String>) object, fieldId);
            case 2:
                return onCountDownTextChange((ObservableField<String>) object, fieldId);
            case 3:
                return onOrderDetailFieldChange((ObservableField<OrderDetails>) object, fieldId);
            case 4:
                return onPresenterChange((PaymentPresenter) object, fieldId);
            case 5:
                return onThirdPayVisibleChange((ObservableBoolean) object, fieldId);
            case 6:
                return onOrderDetailDataChange((OrderDetails) object, fieldId);
            case 7:
                return onOrderDetailsUpdate((OrderDetails) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChange(ObservableBoolean Loading, int fieldId) {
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

    private boolean onStatusTextChange(ObservableField<String> StatusText, int fieldId) {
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

    private boolean onCountDownTextChange(ObservableField<String> CountDownText, int fieldId) {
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

    private boolean onOrderDetailFieldChange(ObservableField<OrderDetails> OrderDetailField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPresenterChange(PaymentPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // Field id 211 on the presenter sets 0x100, which, among the view-updating masks, only
            // the price mask 0x310 reads, so that change recomputes the price text alone.
            case 211: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onThirdPayVisibleChange(ObservableBoolean ThirdPayVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onOrderDetailDataChange(OrderDetails OrderDetailData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onOrderDetailsUpdate(OrderDetails OrderDetailsUpdate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock first, so changes made during the pass
        // schedule a new one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String statusTextValue = null;
        ObservableBoolean presenterHasHongBaoObservableBoolean = null;
        String countDownTextValue = null;
        boolean presenterHasHongBao = false;
        PaymentPresenter presenter = this.presenter;
        OrderDetails orderDetail = null;
        String priceTextValue = null;
        View.OnClickListener payClickListener = null;
        View.OnClickListener hongBaoClickListener = null;
        boolean presenterNeedThirdPay = false;

        // 0x37f is exactly the union of the masks tested below; when it misses, the only work left
        // in the pass is flushing the included binding.
        if ((dirtyFlags & 0x37fL) != 0) {

            if ((dirtyFlags & 0x211L) != 0) {
                if (presenter != null) {
                    // read presenter.hasHongBao
                    presenterHasHongBaoObservableBoolean = presenter.hasHongBao;
                }
                // Registering slot 0 against the current presenter's hasHongBao makes later
                // changes to it set bit 0x1; with no presenter the value stays false.
                updateRegistration(0, presenterHasHongBaoObservableBoolean);

                if (presenterHasHongBaoObservableBoolean != null) {
                    // read presenter.hasHongBao.get()
                    presenterHasHongBao = presenterHasHongBaoObservableBoolean.get();
                }
            }
            if ((dirtyFlags & 0x212L) != 0) {
                ObservableField<String> statusTextObservableField = null;
                if (presenter != null) {
                    // read presenter.hongBaoText
                    statusTextObservableField = presenter.hongBaoText;
                }
                updateRegistration(1, statusTextObservableField);

                if (statusTextObservableField != null) {
                    // read presenter.hongBaoText.get()
                    statusTextValue = statusTextObservableField.get();
                }
            }
            if ((dirtyFlags & 0x214L) != 0) {
                ObservableField<String> countDownTextObservableField = null;
                if (presenter != null) {
                    // read presenter.countDownText
                    countDownTextObservableField = presenter.countDownText;
                }
                updateRegistration(2, countDownTextObservableField);

                if (countDownTextObservableField != null) {
                    // read presenter.countDownText.get()
                    countDownTextValue = countDownTextObservableField.get();
                }
            }
            // Mask 0x258 fires on a new presenter, a new value in the orderDetail field, a change
            // inside the OrderDetails value, or full invalidation; for example, a change inside
            // the value sets 0x40, and 0x40 & 0x258 is non-zero.
            if ((dirtyFlags & 0x258L) != 0) {
                ObservableField<OrderDetails> orderDetailFieldObservableField = null;
                if (presenter != null) {
                    // read presenter.orderDetail
                    orderDetailFieldObservableField = presenter.orderDetail;
                }
                updateRegistration(3, orderDetailFieldObservableField);

                if (orderDetailFieldObservableField != null) {
                    // read presenter.orderDetail.get()
                    orderDetail = orderDetailFieldObservableField.get();
                }
                // The OrderDetails value itself is registered in slot 6, so a property change
                // inside it (field id 0) pushes the same object to the included binding again.
                updateRegistration(6, orderDetail);
            }
            if ((dirtyFlags & 0x230L) != 0) {
                ObservableBoolean thirdPayVisibleObservableBoolean = null;
                if (presenter != null) {
                    // read presenter.needThirdPay
                    thirdPayVisibleObservableBoolean = presenter.needThirdPay;
                }
                updateRegistration(5, thirdPayVisibleObservableBoolean);

                if (thirdPayVisibleObservableBoolean != null) {
                    // read presenter.needThirdPay.get()
                    presenterNeedThirdPay = thirdPayVisibleObservableBoolean.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                double presenterGetThirdPayPrice = 0.0;
                if (presenter != null) {
                    // read presenter.getThirdPayPrice()
                    presenterGetThirdPayPrice = presenter.getThirdPayPrice();
                }

                // getThirdPayPrice is a plain method rather than an observable, so only bits 0x10,
                // 0x100 and 0x200 lead here; with no presenter the price is 0.0, and the str_money
                // string is prefixed to the formatted value.
                String formattedPrice = LNTextUtil.formatPrice(presenterGetThirdPayPrice);
                priceTextValue = this.priceText.getResources().getString(R.string.str_money) + formattedPrice;
            }
            // Both listeners change only with the presenter or a full rebind; a null presenter
            // leaves both null.
            if ((dirtyFlags & 0x210L) != 0 && presenter != null) {
                payClickListener = presenter.payClickListener;
                hongBaoClickListener = presenter.hongBaoClickListener;
            }
        }
        if ((dirtyFlags & 0x214L) != 0) {
            // The included binding's setters run before its executePendingBindings call at the end
            // of this method, so these values land in the same pass.
            this.orderDetailState.setCountDownText(countDownTextValue);
        }
        if ((dirtyFlags & 0x258L) != 0) {
            this.orderDetailState.setOrderDetail(orderDetail);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.payLayout.setOnClickListener(hongBaoClickListener);
            this.payButton.setOnClickListener(payClickListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            BindingAdapter.bindGroupVisibleOrGone(this.payLayout, presenterHasHongBao);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            // thirdPayLayout follows needThirdPay; with no presenter it receives false.
            BindingAdapter.bindGroupVisibleOrGone(this.thirdPayLayout, presenterNeedThirdPay);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
        }
        // This runs on every pass, whether or not any mask matched, so pending work in the
        // included binding is always flushed here.
        this.orderDetailState.executePendingBindings();
    }

    public static FragmentPaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals the expected layout string is accepted; any other view
        // throws a RuntimeException.
        if (!"layout/fragment_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPaymentBinding(bindingComponent, view);
    }
}
