/*
 * Keeps the views of an order detail screen in step with an OrderDetails object, an
 * OrderdetailPresenter and a boolean detail flag. Setters and onFieldChange never touch views.
 * They only OR bits into mDirtyFlags under the object lock and ask for a rebind. executeBindings
 * later takes and clears those bits, derives texts, visibilities and a drawable only for the
 * groups whose bits are set, writes them to the views, and passes the order, countdown text, click
 * handler and flag on to two included layout bindings. The constructor must map every view before
 * its closing invalidateAll, because the first full pass touches all of them.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.base.widget.RecyclerViewInRecyclerView;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.order.data.OrderDetails;
import com.zenlano.mall.order.presenter.OrderdetailPresenter;

/**
 * Public fields expose views other code reaches directly, such as the toolbar and the two nested
 * recycler views; the private view fields are only written from executeBindings.
 */
public class ActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * Describes the two included layouts: both sit inside the view in slot 1 and take binding
     * slots 32 and 33, which the constructor casts to their binding classes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 34 to 39; these views have no binding expressions, so the constructor
     * only stores them and leaves their tags alone.
     */
    private static final SparseIntArray sViewsWithIds;

    // 0x20000000 marks a full rebind, the lower bits track single variables and observed fields
    private long mDirtyFlags = -1L;
    public final LinearLayout btnStoreDetail;
    public final ImageView imageView24;
    private final LinearLayout layoutOrderHeader;
    private final LinearLayout layoutOrderNo;
    private final TextView tvBonusesAmount;
    /**
     * Binding of the included state layout; it receives the order and the countdown text and is
     * flushed at the end of each executeBindings.
     */
    private final LayoutOrderDetailStateBinding orderDetailStateBinding;
    private final View dividerBonuses;
    /**
     * Binding of the included order button item in slot 33; it receives the order, the presenter's
     * order button click handler and the detail flag.
     */
    private final ItemOrderButtonBinding mboundView33;
    private final LinearLayout layoutPaymentHint;
    private final TextView tvFreight;
    private final View dividerFreight;
    private final LinearLayout layoutCodNotice;
    private final TextView tvRealPay;
    private final LinearLayout layoutTypeTwo;
    private final LinearLayout layoutTypeOne;
    private final TextView tvAddressContact;
    private final TextView tvAddressDetail;
    private final View dividerLogistics;
    private final LinearLayout layoutLogistics;
    private final TextView tvDeliveryTime;
    private final LinearLayout layoutTypeThree;
    private final TextView tvReservePerson;
    private final TextView tvReserveTime;
    private final TextView tvRemark;
    private final TextView tvOrderId;
    private final LinearLayout layoutShopDiscount;
    private final TextView tvDiscountType;
    private final TextView tvShopDiscount;
    private final View dividerShopDiscount;
    private final LinearLayout layoutBonuses;
    public final RecyclerViewInRecyclerView recyclerViewOrderDetailGoods;
    public final RecyclerViewInRecyclerView recyclerViewOrderDetailLog;
    public final ScrollView scrollView12;
    public final TextView textView11;
    public final TextView textView22;
    public final Toolbar toolbar;
    public final TextView tvDiscountShopText;
    public final TextView tvShopName;
    public final TextView txtOrderDetailAddress;
    public final TextView txtOrderDetailPointPhone;
    /**
     * The three bound variables; each setter stores one and sets its own dirty bit (0x8, 0x20,
     * 0x80), and executeBindings copies them into locals once per pass so a concurrent setter
     * cannot change them midway.
     */
    private OrderdetailPresenter mPresenter;
    private OrderDetails mOrderDetail;
    private boolean mIsDetail;

    static {
        // Forty slots, indexes 0 to 39, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(1, new String[] {"layout_order_detail_state", "item_order_button"}, new int[] {32, 33}, new int[] {R.layout.layout_order_detail_state, R.layout.item_order_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 34);
        sViewsWithIds.put(R.id.scrollView12, 35);
        sViewsWithIds.put(R.id.imageView24, 36);
        sViewsWithIds.put(R.id.recyclerViewOrderDetailGoods, 37);
        sViewsWithIds.put(R.id.textView11, 38);
        sViewsWithIds.put(R.id.recyclerView_order_detail_log, 39);
    }

    public ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, local ids 0 to 6, matching the cases of onFieldChange and the
        // ids given to updateRegistration.
        super(bindingComponent, root, 7);
        // mapBindings walks the inflated hierarchy and returns each view or include binding in its
        // slot: 0 to 31 are views with binding expressions, 32 and 33 the includes, 34 to 39 the
        // id-only views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.btnStoreDetail = (LinearLayout) bindings[2];
        // Each view with binding expressions has its tag cleared once mapBindings has found it;
        // the id-only views in slots 34 to 39 keep theirs.
        this.btnStoreDetail.setTag(null);
        this.imageView24 = (ImageView) bindings[36];
        this.layoutOrderHeader = (LinearLayout) bindings[0];
        this.layoutOrderHeader.setTag(null);
        this.layoutOrderNo = (LinearLayout) bindings[1];
        this.layoutOrderNo.setTag(null);
        this.tvBonusesAmount = (TextView) bindings[10];
        this.tvBonusesAmount.setTag(null);
        this.orderDetailStateBinding = (LayoutOrderDetailStateBinding) bindings[32];
        this.dividerBonuses = (View) bindings[11];
        this.dividerBonuses.setTag(null);
        this.mboundView33 = (ItemOrderButtonBinding) bindings[33];
        this.layoutPaymentHint = (LinearLayout) bindings[12];
        this.layoutPaymentHint.setTag(null);
        this.tvFreight = (TextView) bindings[13];
        this.tvFreight.setTag(null);
        this.dividerFreight = (View) bindings[14];
        this.dividerFreight.setTag(null);
        this.layoutCodNotice = (LinearLayout) bindings[15];
        this.layoutCodNotice.setTag(null);
        this.tvRealPay = (TextView) bindings[16];
        this.tvRealPay.setTag(null);
        this.layoutTypeTwo = (LinearLayout) bindings[17];
        this.layoutTypeTwo.setTag(null);
        this.layoutTypeOne = (LinearLayout) bindings[19];
        this.layoutTypeOne.setTag(null);
        this.tvAddressContact = (TextView) bindings[20];
        this.tvAddressContact.setTag(null);
        this.tvAddressDetail = (TextView) bindings[21];
        this.tvAddressDetail.setTag(null);
        this.dividerLogistics = (View) bindings[22];
        this.dividerLogistics.setTag(null);
        this.layoutLogistics = (LinearLayout) bindings[23];
        this.layoutLogistics.setTag(null);
        this.tvDeliveryTime = (TextView) bindings[24];
        this.tvDeliveryTime.setTag(null);
        this.layoutTypeThree = (LinearLayout) bindings[25];
        this.layoutTypeThree.setTag(null);
        this.tvReservePerson = (TextView) bindings[28];
        this.tvReservePerson.setTag(null);
        this.tvReserveTime = (TextView) bindings[29];
        this.tvReserveTime.setTag(null);
        this.tvRemark = (TextView) bindings[30];
        this.tvRemark.setTag(null);
        this.tvOrderId = (TextView) bindings[31];
        this.tvOrderId.setTag(null);
        this.layoutShopDiscount = (LinearLayout) bindings[4];
        this.layoutShopDiscount.setTag(null);
        this.tvDiscountType = (TextView) bindings[6];
        this.tvDiscountType.setTag(null);
        this.tvShopDiscount = (TextView) bindings[7];
        this.tvShopDiscount.setTag(null);
        this.dividerShopDiscount = (View) bindings[8];
        this.dividerShopDiscount.setTag(null);
        this.layoutBonuses = (LinearLayout) bindings[9];
        this.layoutBonuses.setTag(null);
        this.recyclerViewOrderDetailGoods = (RecyclerViewInRecyclerView) bindings[37];
        this.recyclerViewOrderDetailLog = (RecyclerViewInRecyclerView) bindings[39];
        this.scrollView12 = (ScrollView) bindings[35];
        this.textView11 = (TextView) bindings[38];
        this.textView22 = (TextView) bindings[18];
        this.textView22.setTag(null);
        this.toolbar = (Toolbar) bindings[34];
        this.tvDiscountShopText = (TextView) bindings[5];
        this.tvDiscountShopText.setTag(null);
        this.tvShopName = (TextView) bindings[3];
        this.tvShopName.setTag(null);
        this.txtOrderDetailAddress = (TextView) bindings[27];
        this.txtOrderDetailAddress.setTag(null);
        this.txtOrderDetailPointPhone = (TextView) bindings[26];
        this.txtOrderDetailPointPhone.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view gets its initial value even if no variable
        // is ever set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 536870912L;
        }
        this.orderDetailStateBinding.invalidateAll();
        this.mboundView33.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.orderDetailStateBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView33.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 88:
                setIsDetail((Boolean) variable);
                break;
            case 156:
                setOrderDetail((OrderDetails) variable);
                break;
            case 170:
                setPresenter((OrderdetailPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(OrderdetailPresenter Presenter) {
        // Registers the presenter in observable slot 3 so its own notifications reach
        // onChangePresenter, swapping the observed object when a different presenter is passed.
        this.updateRegistration(3, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        // Views are not updated here; they change on the next executeBindings, which reads the
        // bits set above.
        super.requestRebind();
    }
    public OrderdetailPresenter getPresenter() {
        return mPresenter;
    }

    public void setOrderDetail(OrderDetails OrderDetail) {
        // Slot 5 routes notifications from the order object to onChangeOrderDetail, which maps
        // each field id to its own bit.
        this.updateRegistration(5, OrderDetail);
        this.mOrderDetail = OrderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    public OrderDetails getOrderDetail() {
        return mOrderDetail;
    }

    public void setIsDetail(boolean IsDetail) {
        // A primitive flag cannot notify changes, so unlike the other setters this one registers
        // nothing; only 0x80 is set, and executeBindings then only pushes the flag to the button
        // include.
        this.mIsDetail = IsDetail;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public boolean getIsDetail() {
        return mIsDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change notification by the observable slot it was registered under; the
        // slot ids come from updateRegistration calls in the setters and in executeBindings.
        // Returning true tells the base class a rebind is needed, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeReservePerson((OrderDetails.ZiTiAddress.ReservePersonBean) object, fieldId);
            case 1 :
                return onChangeZiTiAddress((OrderDetails.ZiTiAddress) object, fieldId);
            case 2 :
                return onChangeCountDownField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePresenter((OrderdetailPresenter) object, fieldId);
            case 4 :
                return onChangeServiceBranches((OrderDetails.ZiTiAddress.ServiceBranchesBean) object, fieldId);
            case 5 :
                return onChangeOrderDetail((OrderDetails) object, fieldId);
            case 6 :
                return onChangeAddress((OrderDetails.Address) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReservePerson(OrderDetails.ZiTiAddress.ReservePersonBean ReservePerson, int fieldId) {
        // Field id 0 means the whole object changed, so the object's own bit 0x1 is set; that bit
        // is in every mask that reads the reserve person.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeZiTiAddress(OrderDetails.ZiTiAddress ZiTiAddress, int fieldId) {
        // A whole-object change sets 0x2, which every mask reading zitiAddress contains.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountDownField(ObservableField<String> CountDownField, int fieldId) {
        // Only a whole-value change applies to an ObservableField; bit 0x4 is tested by mask
        // 0x2000000c, which rereads the countdown text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(OrderdetailPresenter Presenter, int fieldId) {
        // Any presenter notification reruns the presenter block, rereading countDownField and both
        // click listeners.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceBranches(OrderDetails.ZiTiAddress.ServiceBranchesBean ServiceBranches, int fieldId) {
        // Id 4 sets 0x2000, which only the address text mask 0x20002032 tests; ids 38 and 116 set
        // 0x1000 and 0x800, both in mask 0x20001832 for the name-and-contact text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetail(OrderDetails OrderDetail, int fieldId) {
        // Bit 0x20 is in every mask that reads orderDetail, so a whole-object change, like a new
        // order from setOrderDetail, refreshes every order-derived view.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(OrderDetails.Address Address, int fieldId) {
        // A whole-object change sets 0x40, which all three address masks contain; ids 164 and 166
        // feed the contact text, 4 the address text and 46 the delivery time text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change notified while this pass
            // runs sets fresh bits and schedules another pass, instead of being wiped at the end.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String orderDetailRemark = null;
        boolean paymentHintVisible = false;
        long orderDetailId = 0L;
        String presenterCountDownFieldGet = null;
        String orderDetailShopName = null;
        ObservableField<String> presenterCountDownField = null;
        String reservePersonPeopleAndPhone = null;
        View.OnClickListener presenterOrderButtonClick = null;
        OrderdetailPresenter presenter = mPresenter;
        String orderIdText = null;
        boolean codNoticeVisible = false;
        OrderDetails orderDetail = mOrderDetail;
        String reservePersonTime = null;
        String serviceBranchesNameAndContact = null;
        boolean orderNoVisible = false;
        View.OnClickListener presenterGoStoreDetailClick = null;
        boolean isDetail = mIsDetail;
        boolean typeIsOne = false;
        boolean typeIsTwo = false;
        String discountTypeText = null;
        String addressPeopleAndPhone = null;
        String freightText = null;
        boolean bonusesVisible = false;
        boolean logisticeIsOne = false;
        String serviceBranchesAddress = null;
        String realPayText = null;
        String shopDiscountText = null;
        String deliveryTimeText = null;
        String discountShopText = null;
        boolean shopDiscountVisible = false;
        String addressesAddress = null;
        String bonusesAmountText = null;
        Drawable discountShopBackground = null;
        String orderDetailMenDianAddress = null;
        int orderDetailLogistice = 0;

        // Mask 0x2000000c means full rebind, countdown field (0x4) or presenter (0x8).
        if ((dirtyFlags & 0x2000000cL) != 0) {
            if (presenter != null) {
                // read presenter.countDownField
                presenterCountDownField = presenter.countDownField;
            }
            // Re-registers slot 2 on every presenter or countdown change so the listener follows
            // the current field object; with a null presenter, null is registered here.
            updateRegistration(2, presenterCountDownField);

            if (presenterCountDownField != null) {
                // read presenter.countDownField.get()
                presenterCountDownFieldGet = presenterCountDownField.get();
            }
            // The click listeners depend only on the presenter, so a countdown change alone (0x4)
            // skips rereading them.
            if ((dirtyFlags & 0x20000008L) != 0 && presenter != null) {
                presenterOrderButtonClick = presenter.orderButtonClick;
                presenterGoStoreDetailClick = presenter.goStoreDetailClick;
            }
        }
        // Mask 0x3fffff73 is every listener bit except countdown 0x4, presenter 0x8 and the flag
        // 0x80, so only order-related changes enter this block.
        if ((dirtyFlags & 0x3fffff73L) != 0) {
            if ((dirtyFlags & 0x20040020L) != 0) {
                int orderDetailPayment = 0;
                if (orderDetail != null) {
                    // read orderDetail.payment
                    orderDetailPayment = orderDetail.getPayment();
                }
                // Payment 4 shows the notice row and hides the hint; any other value, including 0
                // for a null order, does the opposite.
                paymentHintVisible = orderDetailPayment != 4;
                codNoticeVisible = orderDetailPayment == 4;
            }
            if ((dirtyFlags & 0x21000020L) != 0 && orderDetail != null) {
                // read orderDetail.remark
                orderDetailRemark = orderDetail.getRemark();
            }
            if ((dirtyFlags & 0x20000020L) != 0) {
                if (orderDetail != null) {
                    // read orderDetail.id
                    orderDetailId = orderDetail.getId();
                }
                // With a null order the id text still reads as the str_orders_text prefix followed
                // by 0, but the order-number row is hidden.
                orderNoVisible = orderDetail != null;
                orderIdText = tvOrderId.getResources().getString(R.string.str_orders_text) + orderDetailId;
            }
            // The mask covers the zitiAddress object, both of its children and their fields, so
            // any of them rereads the chain from orderDetail down.
            if ((dirtyFlags & 0x20003f33L) != 0) {
                OrderDetails.ZiTiAddress orderDetailZitiAddress = null;
                if (orderDetail != null) {
                    // read orderDetail.zitiAddress
                    orderDetailZitiAddress = orderDetail.getZitiAddress();
                }
                // Keeps slot 1 pointed at the current zitiAddress, so a replaced object stops
                // notifying and the new one starts.
                updateRegistration(1, orderDetailZitiAddress);

                if ((dirtyFlags & 0x20000723L) != 0) {
                    OrderDetails.ZiTiAddress.ReservePersonBean reservePerson = null;
                    if (orderDetailZitiAddress != null) {
                        // read orderDetail.zitiAddress.reservePerson
                        reservePerson = orderDetailZitiAddress.getReservePerson();
                    }
                    updateRegistration(0, reservePerson);

                    // Mask 0x20000323 breaks down as full rebind, 0x200 and 0x100 for the two
                    // fields, 0x20 order, 0x2 zitiAddress and 0x1 reserve person; Java
                    // concatenation writes a null part as null, so a missing reserve person gives
                    // "null,null".
                    if ((dirtyFlags & 0x20000323L) != 0) {
                        String reservePersonPeople = null;
                        String reservePersonPhone = null;
                        if (reservePerson != null) {
                            reservePersonPeople = reservePerson.getPeople();
                            reservePersonPhone = reservePerson.getPhone();
                        }
                        reservePersonPeopleAndPhone = reservePersonPeople + "," + reservePersonPhone;
                    }
                    // The time text has its own bit 0x400, so a change to it alone leaves the
                    // people-and-phone text untouched.
                    if ((dirtyFlags & 0x20000423L) != 0 && reservePerson != null) {
                        reservePersonTime = reservePerson.getTime();
                    }
                }
                if ((dirtyFlags & 0x20003832L) != 0) {
                    OrderDetails.ZiTiAddress.ServiceBranchesBean serviceBranches = null;
                    if (orderDetailZitiAddress != null) {
                        // read orderDetail.zitiAddress.serviceBranches
                        serviceBranches = orderDetailZitiAddress.getServiceBranches();
                    }
                    // Slot 4 follows the current service branches object in the same way slot 1
                    // follows zitiAddress.
                    updateRegistration(4, serviceBranches);

                    if ((dirtyFlags & 0x20001832L) != 0) {
                        String serviceBranchesName = null;
                        String serviceBranchesContact = null;
                        if (serviceBranches != null) {
                            serviceBranchesName = serviceBranches.getName();
                            serviceBranchesContact = serviceBranches.getContact();
                        }
                        serviceBranchesNameAndContact = serviceBranchesName + "," + serviceBranchesContact;
                    }
                    if ((dirtyFlags & 0x20002032L) != 0 && serviceBranches != null) {
                        serviceBranchesAddress = serviceBranches.getAddress();
                    }
                }
            }
            if ((dirtyFlags & 0x20004020L) != 0 && orderDetail != null) {
                // read orderDetail.shopName
                orderDetailShopName = orderDetail.getShopName();
            }
            if ((dirtyFlags & 0x20400020L) != 0 && orderDetail != null) {
                // read orderDetail.menDianAddress
                orderDetailMenDianAddress = orderDetail.getMenDianAddress();
            }
            if ((dirtyFlags & 0x20080020L) != 0) {
                // A null order formats 0.0; the result is appended to the str_money prefix.
                String freight = LNTextUtil.formatMoney(orderDetail != null ? orderDetail.getFreight() : 0.0);
                freightText = tvFreight.getResources().getString(R.string.str_money) + freight;
            }
            // Mask 0x3e000060 is the addresses object (0x40), its four field bits, the order bit
            // and full rebind.
            if ((dirtyFlags & 0x3e000060L) != 0) {
                OrderDetails.Address orderDetailAddresses = null;
                if (orderDetail != null) {
                    // read orderDetail.addresses
                    orderDetailAddresses = orderDetail.getAddresses();
                }
                updateRegistration(6, orderDetailAddresses);

                if ((dirtyFlags & 0x26000060L) != 0) {
                    String addressesPhone = null;
                    String addressesPeople = null;
                    if (orderDetailAddresses != null) {
                        addressesPhone = orderDetailAddresses.getPhone();
                        addressesPeople = orderDetailAddresses.getPeople();
                    }
                    addressPeopleAndPhone = addressesPeople + "," + addressesPhone;
                }
                if ((dirtyFlags & 0x28000060L) != 0 && orderDetailAddresses != null) {
                    addressesAddress = orderDetailAddresses.getAddress();
                }
                if ((dirtyFlags & 0x30000060L) != 0) {
                    String addressesDeliveryTime = orderDetailAddresses != null ? orderDetailAddresses.getDeliveryTime() : null;
                    deliveryTimeText = tvDeliveryTime.getResources().getString(R.string.str_hope) + addressesDeliveryTime;
                }
            }
            if ((dirtyFlags & 0x20020020L) != 0) {
                double orderDetailBonusesAmount = 0.0;
                if (orderDetail != null) {
                    // read orderDetail.bonusesAmount
                    orderDetailBonusesAmount = orderDetail.getBonusesAmount();
                }
                String bonusesAmount = LNTextUtil.formatMoney(orderDetailBonusesAmount);
                // The bonuses row and its divider show only for a nonzero amount; a null order
                // counts as 0.0 and hides them.
                bonusesVisible = orderDetailBonusesAmount != 0.0;
                bonusesAmountText = tvBonusesAmount.getResources().getString(R.string.str_jian_money) + bonusesAmount;
            }
            if ((dirtyFlags & 0x20800020L) != 0) {
                if (orderDetail != null) {
                    // read orderDetail.logistice
                    orderDetailLogistice = orderDetail.getLogistice();
                }
                // Only the value 1 is decided here; for any other value the 0x40000000000 bit is
                // set so the step after the first phase can test for 2.
                logisticeIsOne = orderDetailLogistice == 1;
                if ((dirtyFlags & 0x20800020L) != 0) {
                    if (logisticeIsOne) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20010020L) != 0) {
                String shopDiscount = LNTextUtil.formatMoney(orderDetail != null ? orderDetail.getShopDiscount() : 0.0);
                shopDiscountText = tvShopDiscount.getResources().getString(R.string.str_jian_money) + shopDiscount;
            }
            if ((dirtyFlags & 0x20008020L) != 0) {
                int orderDetailShopDiscountType = 0;
                if (orderDetail != null) {
                    // read orderDetail.shopDiscountType
                    orderDetailShopDiscountType = orderDetail.getShopDiscountType();
                }
                // Discount type 0 hides the discount row and divider; 1 selects the
                // fangkuang_green drawable with str_dian_man_jian and str_jian, any other nonzero
                // value the fangkuang_blue drawable with str_dian_zhe and str_zhe.
                shopDiscountVisible = orderDetailShopDiscountType != 0;
                boolean shopDiscountTypeIsOne = orderDetailShopDiscountType == 1;
                if ((dirtyFlags & 0x20008020L) != 0) {
                    if (shopDiscountTypeIsOne) {
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x2000000000L | 0x8000000000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x40000000L | 0x1000000000L | 0x4000000000L;
                    }
                }
                if (shopDiscountTypeIsOne) {
                    discountShopBackground = DynamicUtil.getDrawableFromResource(tvDiscountShopText, R.drawable.fangkuang_green);
                }
                else {
                    discountShopBackground = DynamicUtil.getDrawableFromResource(tvDiscountShopText, R.drawable.fangkuang_blue);
                }
                discountTypeText = shopDiscountTypeIsOne ? tvDiscountType.getResources().getString(R.string.str_dian_man_jian) : tvDiscountType.getResources().getString(R.string.str_dian_zhe);
                discountShopText = shopDiscountTypeIsOne ? tvDiscountShopText.getResources().getString(R.string.str_jian) : tvDiscountShopText.getResources().getString(R.string.str_zhe);
            }
            // Mask 0x20e00020 joins the type 0x200000, store address 0x400000 and logistics
            // 0x800000 bits, because the type rows' visibility combines all three.
            if ((dirtyFlags & 0x20e00020L) != 0) {
                int orderDetailType = 0;
                if (orderDetail != null) {
                    // read orderDetail.type
                    orderDetailType = orderDetail.getType();
                }
                // Type 2 sets 0x200000000, which later triggers the store address check.
                if ((dirtyFlags & 0x20600020L) != 0) {
                    typeIsTwo = orderDetailType == 2;
                    if ((dirtyFlags & 0x20600020L) != 0) {
                        if (typeIsTwo) {
                            dirtyFlags |= 0x200000000L;
                        }
                        else {
                            dirtyFlags |= 0x100000000L;
                        }
                    }
                }
                // Type 1 sets 0x800000000 and 0x20000000000, the two bits that let the later step
                // compare logistice with 3.
                if ((dirtyFlags & 0x20a00020L) != 0) {
                    typeIsOne = orderDetailType == 1;
                    if ((dirtyFlags & 0x20a00020L) != 0) {
                        if (typeIsOne) {
                            dirtyFlags = dirtyFlags | 0x800000000L | 0x20000000000L;
                        }
                        else {
                            dirtyFlags = dirtyFlags | 0x400000000L | 0x10000000000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x20100020L) != 0) {
                String realPay = LNTextUtil.formatMoney(orderDetail != null ? orderDetail.getRealPay() : 0.0);
                realPayText = tvRealPay.getResources().getString(R.string.str_money) + realPay;
            }
        }
        // the store address row is only shown for type 2 orders that have a store address
        boolean menDianAddressNotNull = false;
        // Reread here because the store address getter above runs only under mask 0x20400020,
        // while this check can be reached through the type bit 0x200000 alone.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (orderDetail != null) {
                orderDetailMenDianAddress = orderDetail.getMenDianAddress();
            }
            menDianAddressNotNull = orderDetailMenDianAddress != null;
        }
        boolean logisticeIsThree = false;
        boolean logisticeNotThree = false;
        boolean logisticsVisible = false;
        // logistice is reread for the same reason: its first read ran only under mask 0x20800020,
        // but a type change alone can set the bits tested here.
        if ((dirtyFlags & 0x60800000000L) != 0) {
            if (orderDetail != null) {
                orderDetailLogistice = orderDetail.getLogistice();
            }
            // Worked case: type 1 with logistice 3 sets 0x800000000 and 0x20000000000, giving
            // logisticeIsThree true and logisticeNotThree false, so layoutTypeThree shows and
            // layoutTypeOne hides; with logistice 1 the two values swap.
            logisticeIsThree = (dirtyFlags & 0x800000000L) != 0 ? orderDetailLogistice == 3 : false;
            // For logistice other than 1 the logistics row shows only when the value is 2; the
            // step below handles the value 1.
            logisticsVisible = (dirtyFlags & 0x40000000000L) != 0 ? orderDetailLogistice == 2 : false;
            logisticeNotThree = (dirtyFlags & 0x20000000000L) != 0 ? orderDetailLogistice != 3 : false;
        }
        boolean typeTwoVisible = (dirtyFlags & 0x20600020L) != 0 ? typeIsTwo ? menDianAddressNotNull : false : false;
        boolean typeThreeVisible = false;
        boolean typeOneVisible = false;
        if ((dirtyFlags & 0x20a00020L) != 0) {
            typeThreeVisible = typeIsOne ? logisticeIsThree : false;
            typeOneVisible = typeIsOne ? logisticeNotThree : false;
        }
        // The logistics row and its divider thus show for logistice 1 or 2 and hide for any other
        // value; outside this mask the value goes unused, because the same mask guards the view
        // update.
        if ((dirtyFlags & 0x20800020L) != 0) {
            if (logisticeIsOne) {
                logisticsVisible = true;
            }
        }
        else {
            logisticsVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x20000008L) != 0) {
            // Presenter listeners are applied only on full rebind or a presenter change; a null
            // presenter sets a null listener on the store button and on the order button include.
            this.btnStoreDetail.setOnClickListener(presenterGoStoreDetailClick);
            this.mboundView33.setOnClick(presenterOrderButtonClick);
        }
        if ((dirtyFlags & 0x20000020L) != 0) {
            BindingAdapter.setVisible(this.layoutOrderNo, orderNoVisible);
            // The order goes to both includes; their views change when they are flushed at the end
            // of this method.
            this.orderDetailStateBinding.setOrderDetail(orderDetail);
            this.mboundView33.setOrder(orderDetail);
            TextViewBindingAdapter.setText(this.tvOrderId, orderIdText);
        }
        if ((dirtyFlags & 0x20020020L) != 0) {
            TextViewBindingAdapter.setText(this.tvBonusesAmount, bonusesAmountText);
            BindingAdapter.setDividerVisible(this.dividerBonuses, bonusesVisible);
            BindingAdapter.setVisible(this.layoutBonuses, bonusesVisible);
        }
        if ((dirtyFlags & 0x2000000cL) != 0) {
            // A countdown change updates only the state include's text, without touching the order
            // views.
            this.orderDetailStateBinding.setCountDownText(presenterCountDownFieldGet);
        }
        if ((dirtyFlags & 0x20000080L) != 0) {
            // The detail flag is used only by the button include.
            this.mboundView33.setIsDetail(isDetail);
        }
        if ((dirtyFlags & 0x20040020L) != 0) {
            BindingAdapter.setVisible(this.layoutPaymentHint, paymentHintVisible);
            BindingAdapter.setDividerVisible(this.dividerFreight, paymentHintVisible);
            BindingAdapter.setVisible(this.layoutCodNotice, codNoticeVisible);
        }
        if ((dirtyFlags & 0x20080020L) != 0) {
            TextViewBindingAdapter.setText(this.tvFreight, freightText);
        }
        if ((dirtyFlags & 0x20100020L) != 0) {
            TextViewBindingAdapter.setText(this.tvRealPay, realPayText);
        }
        if ((dirtyFlags & 0x20600020L) != 0) {
            BindingAdapter.setVisible(this.layoutTypeTwo, typeTwoVisible);
        }
        if ((dirtyFlags & 0x20a00020L) != 0) {
            BindingAdapter.setVisible(this.layoutTypeOne, typeOneVisible);
            BindingAdapter.setVisible(this.layoutTypeThree, typeThreeVisible);
        }
        if ((dirtyFlags & 0x26000060L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddressContact, addressPeopleAndPhone);
        }
        if ((dirtyFlags & 0x28000060L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddressDetail, addressesAddress);
        }
        if ((dirtyFlags & 0x20800020L) != 0) {
            BindingAdapter.setDividerVisible(this.dividerLogistics, logisticsVisible);
            BindingAdapter.setVisible(this.layoutLogistics, logisticsVisible);
        }
        if ((dirtyFlags & 0x30000060L) != 0) {
            TextViewBindingAdapter.setText(this.tvDeliveryTime, deliveryTimeText);
        }
        if ((dirtyFlags & 0x20000323L) != 0) {
            TextViewBindingAdapter.setText(this.tvReservePerson, reservePersonPeopleAndPhone);
        }
        if ((dirtyFlags & 0x20000423L) != 0) {
            TextViewBindingAdapter.setText(this.tvReserveTime, reservePersonTime);
        }
        if ((dirtyFlags & 0x21000020L) != 0) {
            TextViewBindingAdapter.setText(this.tvRemark, orderDetailRemark);
        }
        if ((dirtyFlags & 0x20008020L) != 0) {
            BindingAdapter.setVisible(this.layoutShopDiscount, shopDiscountVisible);
            TextViewBindingAdapter.setText(this.tvDiscountType, discountTypeText);
            BindingAdapter.setDividerVisible(this.dividerShopDiscount, shopDiscountVisible);
            // The background and label are set together, so the green or blue frame always matches
            // the discount kind text.
            ViewBindingAdapter.setBackground(this.tvDiscountShopText, discountShopBackground);
            TextViewBindingAdapter.setText(this.tvDiscountShopText, discountShopText);
        }
        if ((dirtyFlags & 0x20010020L) != 0) {
            TextViewBindingAdapter.setText(this.tvShopDiscount, shopDiscountText);
        }
        if ((dirtyFlags & 0x20400020L) != 0) {
            TextViewBindingAdapter.setText(this.textView22, orderDetailMenDianAddress);
        }
        if ((dirtyFlags & 0x20004020L) != 0) {
            TextViewBindingAdapter.setText(this.tvShopName, orderDetailShopName);
        }
        if ((dirtyFlags & 0x20002032L) != 0) {
            // Service branch texts stay null when the order has no zitiAddress or no service
            // branches, so null is passed to these two views.
            TextViewBindingAdapter.setText(this.txtOrderDetailAddress, serviceBranchesAddress);
        }
        if ((dirtyFlags & 0x20001832L) != 0) {
            TextViewBindingAdapter.setText(this.txtOrderDetailPointPhone, serviceBranchesNameAndContact);
        }
        // Flushing the includes last lets them bind the order, countdown text, listener and flag
        // set above in this same pass, instead of waiting for a pass of their own.
        this.orderDetailStateBinding.executePendingBindings();
        this.mboundView33.executePendingBindings();
    }

    public static ActivityOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's tag string; any other view, including
        // one with no tag, throws.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }

}
