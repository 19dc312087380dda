/*
 * Binds the payment screen's views to a WaterTikiPaymentPresenter and an OrderDetails object.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and recomputes just the views whose masks match. Each time the
 * presenter's observables (tip visibility, countdown, title, third-pay flag) are read, they are
 * re-registered on slots 0 to 4, so replacing the presenter moves the listeners to the new
 * instance's fields. The countdown text and order detail are forwarded to the included
 * LayoutOrderDetailStateBinding, which is invalidated, checked for pending work and executed
 * together with this binding. Instances come from bind, which accepts only a root view carrying
 * this layout's tag.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlano.mall.R;

public class ActivityWaterTikiPaymentBinding extends ViewDataBinding  {

    /**
     * Tells mapBindings that binding slot 1 (the amount container) hosts an included
     * layout_order_detail_state, whose binding is stored at index 7 of the 10-entry bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views with an id but no binding expression are found by id instead of by binding tag: the
     * toolbar goes to index 8 and frame_hongbao to index 9.
     */
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1, 
            new String[] {"layout_order_detail_state"},
            new int[] {7},
            new int[] {com.zenlano.mall.R.layout.layout_order_detail_state});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.zenlano.mall.R.id.toolbar, 8);
        viewIdMap.put(com.zenlano.mall.R.id.frame_hongbao, 9);
    }
    // views
    public final android.widget.FrameLayout frameHongbao;
    public final android.widget.LinearLayout mainView;
    private final android.widget.LinearLayout layoutAmount;
    /**
     * Child binding for the included order-state layout. This binding feeds it countDown text and
     * the order detail, and invalidates, checks and executes it together with its own views.
     */
    private final com.zenlano.mall.databinding.LayoutOrderDetailStateBinding layoutOrderDetailState;
    private final android.widget.LinearLayout layoutPayTip;
    private final android.widget.TextView tvPayTitle;
    private final android.widget.LinearLayout layoutThirdPay;
    private final android.widget.TextView tvThirdPayPrice;
    private final android.widget.Button btnPay;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.zenlano.mall.watertiki.presenter.WaterTikiPaymentPresenter mPresenter;
    private com.zenlano.mall.order.data.OrderDetails mOrderDetail;
    /**
     * Starts with every bit set, so anything that checks before the constructor's invalidateAll
     * sees pending work. invalidateAll then narrows it to 0x80, which every apply mask in
     * executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    public ActivityWaterTikiPaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves six observable slots (0 to 5) for updateRegistration; the slot numbers used
        // below must match the cases in onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the view tree once and fills the array by binding tag or by viewIdMap. The casts
        // below depend on exactly these index assignments.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.frameHongbao = (android.widget.FrameLayout) bindings[9];
        this.mainView = (android.widget.LinearLayout) bindings[0];
        // Tags on bound views are cleared after mapping; only the root gets a tag again, through
        // setRootTag.
        this.mainView.setTag(null);
        this.layoutAmount = (android.widget.LinearLayout) bindings[1];
        this.layoutAmount.setTag(null);
        this.layoutOrderDetailState = (com.zenlano.mall.databinding.LayoutOrderDetailStateBinding) bindings[7];
        this.layoutPayTip = (android.widget.LinearLayout) bindings[2];
        this.layoutPayTip.setTag(null);
        this.tvPayTitle = (android.widget.TextView) bindings[3];
        this.tvPayTitle.setTag(null);
        this.layoutThirdPay = (android.widget.LinearLayout) bindings[4];
        this.layoutThirdPay.setTag(null);
        this.tvThirdPayPrice = (android.widget.TextView) bindings[5];
        this.tvThirdPayPrice.setTag(null);
        this.btnPay = (android.widget.Button) bindings[6];
        this.btnPay.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because bit 0x80 alone satisfies
                // every mask in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The child layout must be invalidated too, because part of what it shows comes from
        // values this binding hands it.
        layoutOrderDetailState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this screen, so a caller
        // waiting on this binding also waits for the child.
        if (layoutOrderDetailState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to the typed setter: 170 selects the presenter and 156 the
        // order detail. Any other id changes nothing and returns false.
        if (170 == variableId) {
            setPresenter((com.zenlano.mall.watertiki.presenter.WaterTikiPaymentPresenter) variable);
        }
        else if (156 == variableId) {
            setOrderDetail((com.zenlano.mall.order.data.OrderDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(com.zenlano.mall.watertiki.presenter.WaterTikiPaymentPresenter Presenter) {
        // Registering in slot 3 makes onFieldChange hear property changes from the new presenter
        // and drops the listener on the previous one; a null presenter just unregisters.
        updateRegistration(3, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 falls in every presenter-dependent mask (0x89, 0x8a, 0x8c, 0x98, 0xc8,
            // 0x88), so swapping the presenter recomputes all of its views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public com.zenlano.mall.watertiki.presenter.WaterTikiPaymentPresenter getPresenter() {
        return mPresenter;
    }
    public void setOrderDetail(com.zenlano.mall.order.data.OrderDetails OrderDetail) {
        // Slot 5 follows the order detail. Its bit 0x20 appears only in mask 0xa0, so a new order
        // detail just re-forwards that object and skips every presenter read.
        updateRegistration(5, OrderDetail);
        this.mOrderDetail = OrderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    public com.zenlano.mall.order.data.OrderDetails getOrderDetail() {
        return mOrderDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTipVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onCountDownChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPresenterChanged((com.zenlano.mall.watertiki.presenter.WaterTikiPaymentPresenter) object, fieldId);
            case 4 :
                return onThirdPayChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onOrderDetailChanged((com.zenlano.mall.order.data.OrderDetails) object, fieldId);
        }
        return false;
    }
    private boolean onTipVisibleChanged(android.databinding.ObservableBoolean TipVisible, int fieldId) {
        // Only fieldId 0, the whole-value notification that ObservableBoolean and ObservableField
        // send on set, sets a bit; any other id returns false.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onCountDownChanged(android.databinding.ObservableField<java.lang.String> CountDown, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onPresenterChanged(com.zenlano.mall.watertiki.presenter.WaterTikiPaymentPresenter Presenter, int fieldId) {
        // fieldId 0 is a whole-object change and dirties everything that hangs off the presenter.
        // fieldId 211 is a single property and only sets 0x40, which falls in mask 0xc8 and so
        // refreshes just the third-pay price text.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 211:
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onThirdPayChanged(android.databinding.ObservableBoolean ThirdPay, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onOrderDetailChanged(com.zenlano.mall.order.data.OrderDetails OrderDetail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock before any view is touched, so a change that
        // arrives during the update sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean presenterTipVisible = null;
        boolean presenterTipVisibleGet = false;
        android.databinding.ObservableBoolean presenterThirdPay = null;
        com.zenlano.mall.watertiki.presenter.WaterTikiPaymentPresenter presenter = mPresenter;
        com.zenlano.mall.order.data.OrderDetails orderDetail = mOrderDetail;
        java.lang.String presenterCountDownGet = null;
        java.lang.String presenterTitleGet = null;
        android.databinding.ObservableField<java.lang.String> presenterCountDown = null;
        boolean presenterThirdPayGet = false;
        android.databinding.ObservableField<java.lang.String> presenterTitle = null;
        android.view.View.OnClickListener presenterClickListener = null;
        double presenterThirdPayPrice = 0;
        java.lang.String presenterThirdPayPriceDesc = null;
        java.lang.String tvThirdPayPriceAndroidStringStrMoneyPresenterThirdPayPriceDesc = null;

        // 0xdf covers every bit except 0x20, so when only the order detail changed all presenter
        // reads are skipped.
        if ((dirtyFlags & 0xdfL) != 0) {
                if ((dirtyFlags & 0x89L) != 0) {
                    if (presenter != null) {
                        // read presenter.tipVisible
                        presenterTipVisible = presenter.tipVisible;
                    }
                    // Re-registers slot 0 on whichever observable is current, or on null when
                    // there is no presenter, so a replaced presenter's old field stops triggering
                    // rebinds.
                    updateRegistration(0, presenterTipVisible);


                    // With no presenter or field, the value stays false.
                    if (presenterTipVisible != null) {
                        // read presenter.tipVisible.get()
                        presenterTipVisibleGet = presenterTipVisible.get();
                    }
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                    if (presenter != null) {
                        // read presenter.countDown
                        presenterCountDown = presenter.countDown;
                    }
                    updateRegistration(1, presenterCountDown);


                    if (presenterCountDown != null) {
                        // read presenter.countDown.get()
                        presenterCountDownGet = presenterCountDown.get();
                    }
                }
                if ((dirtyFlags & 0x8cL) != 0) {
                    if (presenter != null) {
                        // read presenter.title
                        presenterTitle = presenter.title;
                    }
                    updateRegistration(2, presenterTitle);


                    if (presenterTitle != null) {
                        // read presenter.title.get()
                        presenterTitleGet = presenterTitle.get();
                    }
                }
                if ((dirtyFlags & 0x98L) != 0) {
                    if (presenter != null) {
                        // read presenter.thirdPay
                        presenterThirdPay = presenter.thirdPay;
                    }
                    updateRegistration(4, presenterThirdPay);


                    if (presenterThirdPay != null) {
                        // read presenter.thirdPay.get()
                        presenterThirdPayGet = presenterThirdPay.get();
                    }
                }
            // With no presenter the price stays 0 and is still formatted. The label is the
            // str_money resource text followed directly by formatPrice's result, with no
            // separator.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (presenter != null) {
                    // read presenter.thirdPayPrice
                    presenterThirdPayPrice = presenter.getThirdPayPrice();
                }

                // read LNTextUtil.formatPrice(presenter.thirdPayPrice)
                presenterThirdPayPriceDesc = com.zenlano.app.util.LNTextUtil.formatPrice(presenterThirdPayPrice);
                // read tvThirdPayPrice.android.string.str_money + LNTextUtil.formatPrice(presenter.thirdPayPrice)
                tvThirdPayPriceAndroidStringStrMoneyPresenterThirdPayPriceDesc = tvThirdPayPrice.getResources().getString(R.string.str_money) + presenterThirdPayPriceDesc;
            }
            // The click listener is re-read only on bit 0x8 or 0x80, that is, a new presenter, its
            // whole-object notification, or a full refresh. Reassigning clickListener on the same
            // presenter is not observed.
            if ((dirtyFlags & 0x88L) != 0) {

                    if (presenter != null) {
                        // read presenter.clickListener
                        presenterClickListener = presenter.clickListener;
                    }
            }
        }
        // Countdown text and order detail go into the child binding's variables; the child renders
        // them when its executePendingBindings runs at the end of this method.
        if ((dirtyFlags & 0x8aL) != 0) {

            this.layoutOrderDetailState.setCountDownText(presenterCountDownGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.layoutOrderDetailState.setOrderDetail(orderDetail);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            com.base.databinding.BindingAdapter.bindGroupVisibleOrGone(this.layoutPayTip, presenterTipVisibleGet);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayTitle, presenterTitleGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            com.base.databinding.BindingAdapter.bindGroupVisibleOrGone(this.layoutThirdPay, presenterThirdPayGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvThirdPayPrice, tvThirdPayPriceAndroidStringStrMoneyPresenterThirdPayPriceDesc);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.btnPay.setOnClickListener(presenterClickListener);
        }
        // Flushes the included layout in the same pass, so it updates together with this screen's
        // views.
        layoutOrderDetailState.executePendingBindings();
    }
    public static ActivityWaterTikiPaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's marker is rejected with a RuntimeException
        // before any cast into the bindings array.
        if (!"layout/activity_water_tiki_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWaterTikiPaymentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter.tipVisible
        flag 1 (0x2L): presenter.countDown
        flag 2 (0x4L): presenter.title
        flag 3 (0x8L): presenter
        flag 4 (0x10L): presenter.thirdPay
        flag 5 (0x20L): orderDetail
        flag 6 (0x40L): presenter.thirdPayPrice
        flag 7 (0x80L): null
    flag mapping end*/
}
