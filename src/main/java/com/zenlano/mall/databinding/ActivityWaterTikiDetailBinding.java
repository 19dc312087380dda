/*
 * Binds a water-order detail screen to two observed sources: a presenter (status texts and a click
 * listener) and a WaterTikiDetail with its nested Address. Setters and change callbacks never
 * touch views. They only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and recomputes only the values whose masks match. It
 * then writes them to views, passes the same presenter and detail values into the two included
 * layouts, and flushes those. Bit 0x100000 is set by invalidateAll and appears in every mask, so a
 * full invalidate refreshes every view.
 */
package com.zenlano.mall.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;

public class ActivityWaterTikiDetailBinding extends ViewDataBinding {

    /**
     * Describes the includes: the view at bindings index 1 holds the state layout and the button
     * item, which mapBindings places at indices 17 and 18 as their own binding objects.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views found by id rather than by binding tag to fixed slots 19 to 23 of the
     * bindings array, so the constructor can read them by index.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 24 must equal the bindings array size passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[]{"layout_water_tiki_detail_state", "item_water_tiki_detail_button"}, new int[]{17, 18}, new int[]{R.layout.layout_water_tiki_detail_state, R.layout.item_water_tiki_detail_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.scrollView12, 20);
        sViewsWithIds.put(R.id.imageView24, 21);
        sViewsWithIds.put(R.id.imageView7, 22);
        sViewsWithIds.put(R.id.textView11, 23);
    }

    public final android.widget.LinearLayout btnGoodsDetail;

    public final android.widget.LinearLayout btnStoreDetail;

    public final android.widget.ImageView imageView24;

    public final android.widget.ImageView imageView7;

    private final android.widget.LinearLayout layoutBonuses;

    private final android.widget.LinearLayout layoutHeader;

    private final android.widget.LinearLayout layoutStoreInfo;

    /**
     * Child binding for the state layout; invalidateAll, hasPendingBindings and executeBindings
     * all forward to it, so its pending state counts as this object's.
     */
    private final com.zenlano.mall.databinding.LayoutWaterTikiDetailStateBinding includedState;

    /**
     * Child binding for the button item, forwarded to in the same three places as includedState.
     */
    private final com.zenlano.mall.databinding.ItemWaterTikiDetailButtonBinding includedButton;

    /**
     * Pending-change bits: 0x1 Address object, 0x2 status text field, 0x4 presenter, 0x8 detail,
     * 0x10 status-down text field, 0x80 to 0x400 Address properties, 0x800 to 0x80000 detail
     * properties, 0x100000 full refresh; starts at -1 until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1;

    private com.zenlano.mall.watertiki.presenter.WaterTIkiDetailPresenter mPresenter;

    private com.zenlano.mall.watertiki.data.WaterTikiDetail mWaterTikiDetail;

    public final android.widget.ScrollView scrollView12;

    private final android.widget.TextView textAddress;

    private final android.widget.TextView textAddTime;

    private final android.widget.TextView textBonuses;

    private final android.widget.TextView textContactPerson;

    private final android.widget.TextView textOrderId;

    private final android.widget.TextView textRealPay;

    public final android.widget.TextView textView11;

    public final android.widget.TextView textView13;

    public final android.widget.TextView textView14;

    public final android.widget.TextView textView15;

    public final android.widget.TextView textView16;

    private final android.widget.TextView textWatikiAmount;

    public final android.support.v7.widget.Toolbar toolbar;

    public final android.widget.TextView tvShopName;

    public ActivityWaterTikiDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 5 is the number of local observable slots, ids 0 to 4, used by updateRegistration
        // and dispatched in onFieldChange.
        super(bindingComponent, root, 5);
        // Fills an array indexed by the numbers used below, walking tagged views and include roots
        // under root plus the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnGoodsDetail = (android.widget.LinearLayout) bindings[4];
        // Only views located by binding tag have their tag cleared here; slots 19 to 23 and the
        // two include bindings are left as found.
        this.btnGoodsDetail.setTag(null);
        this.btnStoreDetail = (android.widget.LinearLayout) bindings[2];
        this.btnStoreDetail.setTag(null);
        this.imageView24 = (android.widget.ImageView) bindings[21];
        this.imageView7 = (android.widget.ImageView) bindings[22];
        this.layoutStoreInfo = (android.widget.LinearLayout) bindings[0];
        this.layoutStoreInfo.setTag(null);
        this.layoutHeader = (android.widget.LinearLayout) bindings[1];
        this.layoutHeader.setTag(null);
        this.layoutBonuses = (android.widget.LinearLayout) bindings[10];
        this.layoutBonuses.setTag(null);
        this.textBonuses = (android.widget.TextView) bindings[11];
        this.textBonuses.setTag(null);
        this.textRealPay = (android.widget.TextView) bindings[12];
        this.textRealPay.setTag(null);
        this.includedState = (com.zenlano.mall.databinding.LayoutWaterTikiDetailStateBinding) bindings[17];
        this.textContactPerson = (android.widget.TextView) bindings[13];
        this.textContactPerson.setTag(null);
        this.includedButton = (com.zenlano.mall.databinding.ItemWaterTikiDetailButtonBinding) bindings[18];
        this.textAddress = (android.widget.TextView) bindings[14];
        this.textAddress.setTag(null);
        this.textOrderId = (android.widget.TextView) bindings[15];
        this.textOrderId.setTag(null);
        this.textAddTime = (android.widget.TextView) bindings[16];
        this.textAddTime.setTag(null);
        this.textWatikiAmount = (android.widget.TextView) bindings[9];
        this.textWatikiAmount.setTag(null);
        this.scrollView12 = (android.widget.ScrollView) bindings[20];
        this.textView11 = (android.widget.TextView) bindings[23];
        this.textView13 = (android.widget.TextView) bindings[5];
        this.textView13.setTag(null);
        this.textView14 = (android.widget.TextView) bindings[6];
        this.textView14.setTag(null);
        this.textView15 = (android.widget.TextView) bindings[7];
        this.textView15.setTag(null);
        this.textView16 = (android.widget.TextView) bindings[8];
        this.textView16.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[19];
        this.tvShopName = (android.widget.TextView) bindings[3];
        this.tvShopName.setTag(null);
        // Attaches this binding to the root view before the first bind is scheduled.
        setRootTag(root);
        // Schedules the first full bind; no view holds data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100000 alone matches every mask in
                // executeBindings and so covers any bits it replaces.
                mDirtyFlags = 0x100000L;
        }
        // Children are invalidated too, so a full refresh also redraws the included layouts.
        includedState.invalidateAll();
        includedButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks own bits first, then each child; any pending bind anywhere reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedState.hasPendingBindings()) {
            return true;
        }
        if (includedButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // declare.
        boolean variableSet = true;
        switch (variableId) {
            // Ids 88 and 201 return true but store nothing and set no dirty bit.
            case 88 :
            case 201 :
                break;
            case 170 :
                setPresenter((com.zenlano.mall.watertiki.presenter.WaterTIkiDetailPresenter) variable);
                break;
            case 233 :
                setWaterTikiDetail((com.zenlano.mall.watertiki.data.WaterTikiDetail) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStateText(java.lang.String stateText) {
    }

    public java.lang.String getStateText() {
        return null;
    }

    public void setIsDetail(boolean isDetail) {
    }

    public boolean getIsDetail() {
        return false;
    }

    public void setPresenter(com.zenlano.mall.watertiki.presenter.WaterTIkiDetailPresenter presenter) {
        // Slot 2 moves the change listener to the new presenter, or drops it when presenter is
        // null, so later presenter notifications reach onPresenterChange.
        updateRegistration(2, presenter);
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x4 selects the click listener and both status texts in executeBindings, since
            // masks 0x100004, 0x100006 and 0x100014 all include it.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that variable 170 changed before the rebind is
        // requested.
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public com.zenlano.mall.watertiki.presenter.WaterTIkiDetailPresenter getPresenter() {
        return mPresenter;
    }

    public void setWaterTikiDetail(com.zenlano.mall.watertiki.data.WaterTikiDetail waterTikiDetail) {
        // Slot 3 moves the listener to the new detail; its nested Address is registered later in
        // executeBindings under slot 0.
        updateRegistration(3, waterTikiDetail);
        this.mWaterTikiDetail = waterTikiDetail;
        synchronized(this) {
            // Bit 0x8 is in every detail mask, so a new detail recomputes every text, visibility
            // and child input taken from it.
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
        // Dispatches a notification by the slot it was registered under, not by the object's type;
        // slot numbers must match the updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onAddressChange((com.zenlano.mall.watertiki.data.WaterTikiDetail.Address) object, fieldId);
            case 1 :
                return onStatusTextChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPresenterChange((com.zenlano.mall.watertiki.presenter.WaterTIkiDetailPresenter) object, fieldId);
            case 3 :
                return onWaterTikiDetailChange((com.zenlano.mall.watertiki.data.WaterTikiDetail) object, fieldId);
            case 4 :
                return onStatusDownTextChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Turns an Address property id into its own bit; returning true makes the base class request a
     * rebind, false ignores the id.
     */
    private boolean onAddressChange(com.zenlano.mall.watertiki.data.WaterTikiDetail.Address Address, int fieldId) {
        switch (fieldId) {
            // Id 0, which the library sends when the whole object changes, sets 0x1, which is in
            // all three Address masks and so refreshes the address and contact texts.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 0x200 and 0x400 are only in mask 0x100609, so these ids rebuild textAddress alone.
            case 4: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // 0x100 and 0x80 are only in mask 0x100189 among the text masks. A change to one of
            // these ids rebuilds textContactPerson but leaves textAddress untouched.
            case 38: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 80: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 165: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 0 matters; bit 0x2 with the presenter bit re-reads the status text in
     * executeBindings.
     */
    private boolean onStatusTextChange(android.databinding.ObservableField<java.lang.String> StatusText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same bit as setPresenter, so a whole-presenter notification re-reads the click
     * listener and both status fields.
     */
    private boolean onPresenterChange(com.zenlano.mall.watertiki.presenter.WaterTIkiDetailPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each detail property id maps to one bit, and each bit sits in exactly one view mask. For
     * example, 192 sets 0x800, which only mask 0x100808 contains, so only tvShopName is rewritten.
     */
    private boolean onWaterTikiDetailChange(com.zenlano.mall.watertiki.data.WaterTikiDetail WaterTikiDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // 0x80000 is in mask 0x180008 only, so id 3 refreshes textAddTime.
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            // Id 4 sets the Address bit 0x1, so getAddress is called again and the Address
            // listener is re-registered.
            case 4: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 0x10000 selects mask 0x110008, which recomputes the bonus text and the bonus group's
            // visibility together.
            case 13: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 69: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 157: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 173: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 192: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 231: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 236: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 238: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 0 sets 0x10, which with the presenter bit selects mask 0x100014 and re-reads the
     * status-down text.
     */
    private boolean onStatusDownTextChange(android.databinding.ObservableField<java.lang.String> StatusDownText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step, so a change that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false. With a null presenter or detail, the views receive
        // null text, "x0", or a formatted zero amount.
        java.lang.String statusTextGet = null;
        com.zenlano.mall.watertiki.presenter.WaterTIkiDetailPresenter presenter = mPresenter;
        java.lang.String watikiDetailWatikiAmountDoubleToStringJavaLangStringTextViewResourcesGetStringR_String_money = null;
        java.lang.String watikiDetailWatikiName = null;
        com.zenlano.mall.watertiki.data.WaterTikiDetail watikiDetail = mWaterTikiDetail;
        java.lang.String watikiDetailRealPayDoubleToStringJavaLangStringTextRealPayResourcesGetStringR_String_money = null;
        java.lang.String watikiDetailGoodsName = null;
        java.lang.String watikiDetailAddTime = null;
        java.lang.String watikiDetailBonusesAmountDoubleToStringJavaLangStringTextBonusesResourcesGetStringR_String_jian_money = null;
        java.lang.String watikiDetailShopName = null;
        boolean watikiDetailBonusesAmountDoubleDouble0d = false;
        android.databinding.ObservableField<java.lang.String> presenterStatusText = null;
        java.lang.String presenterStatusDownTextGet = null;
        android.view.View.OnClickListener presenterClickListener = null;
        java.lang.String watikiDetailAddressPersonContactJavaLangStringContact = null;
        java.lang.String watikiDetailWaterQuantityText = null;
        android.databinding.ObservableField<java.lang.String> presenterStatusDownText = null;
        java.lang.String watikiDetailWatikiAmountDoubleToStringJavaLangStringTextView15ResourcesGetStringR_String_money = null;
        java.lang.String watikiDetailAddressAddressAddressHouseNumber = null;
        boolean watikiDetailNotNull = false;
        java.lang.String watikiDetailPerson = null;
        java.lang.String watikiDetailContact = null;
        java.lang.String watikiDetailHouseNumber = null;
        int watikiDetailWaterQuantity = 0;
        double watikiDetailBonusesAmountDouble = 0.0;
        com.zenlano.mall.watertiki.data.WaterTikiDetail.Address watikiDetailAddress = null;
        double watikiDetailWatikiAmount = 0.0;
        java.lang.String watikiDetailAddressAddress = null;
        java.lang.String watikiDetailOrderId = null;
        double watikiDetailRealPay = 0.0;
        // 0x100016 is the full bit plus 0x10, 0x4 and 0x2, which is every presenter-related bit.
        if ((dirtyFlags & 0x100016L) != 0) {
            if ((dirtyFlags & 0x100006L) != 0) {
                if (presenter != null) {
                    presenterStatusText = presenter.getStatusText();
                }
                // Re-registers slot 1 on whatever field the presenter returns now, or clears it on
                // null, so replacing the field object keeps notifications working.
                updateRegistration(1, presenterStatusText);
                if (presenterStatusText != null) {
                    statusTextGet = presenterStatusText.get();
                }
            }
            if ((dirtyFlags & 0x100004L) != 0) {
                if (presenter != null) {
                    presenterClickListener = presenter.clickListener;
                }
            }
            if ((dirtyFlags & 0x100014L) != 0) {
                if (presenter != null) {
                    presenterStatusDownText = presenter.getStatusDownText();
                }
                // Slot 4 is handled the same way for the status-down field.
                updateRegistration(4, presenterStatusDownText);
                if (presenterStatusDownText != null) {
                    presenterStatusDownTextGet = presenterStatusDownText.get();
                }
            }
        }
        // 0x1fff89 is the union of the full bit, the detail bit, the Address bit and every
        // property bit. Presenter-only changes skip all detail work.
        if ((dirtyFlags & 0x1fff89L) != 0) {
            if ((dirtyFlags & 0x102008L) != 0) {
                if (watikiDetail != null) {
                    watikiDetailWaterQuantity = watikiDetail.getWaterQuantity();
                }
                // Prefixes the count, for example 3 becomes "x3".
                watikiDetailWaterQuantityText = "x" + watikiDetailWaterQuantity;
            }
            if ((dirtyFlags & 0x100789L) != 0) {
                if (watikiDetail != null) {
                    watikiDetailAddress = watikiDetail.getAddress();
                }
                // Slot 0 follows the current Address, so replacing it on the detail moves the
                // listener to the new object.
                updateRegistration(0, watikiDetailAddress);
                if ((dirtyFlags & 0x100609L) != 0) {
                    if (watikiDetailAddress != null) {
                        watikiDetailAddressAddress = watikiDetailAddress.getAddress();
                        watikiDetailHouseNumber = watikiDetailAddress.getHouseNumber();
                    }
                    // Joins street and house number with no separator. A null part is written as
                    // "null" by string concatenation.
                    watikiDetailAddressAddressAddressHouseNumber = watikiDetailAddressAddress + watikiDetailHouseNumber;
                }
                if ((dirtyFlags & 0x100189L) != 0) {
                    if (watikiDetailAddress != null) {
                        watikiDetailPerson = watikiDetailAddress.getPerson();
                        watikiDetailContact = watikiDetailAddress.getContact();
                    }
                    // Builds person, comma, contact: person "A" and contact "12" give "A,12".
                    watikiDetailAddressPersonContactJavaLangStringContact = watikiDetailPerson + ",";
                    watikiDetailAddressPersonContactJavaLangStringContact = watikiDetailAddressPersonContactJavaLangStringContact + watikiDetailContact;
                }
            }
            if ((dirtyFlags & 0x104008L) != 0) {
                if (watikiDetail != null) {
                    watikiDetailWatikiAmount = watikiDetail.getWatikiAmount();
                }
                // Formats the amount once and prefixes it with the same money resource for both
                // textWatikiAmount and textView15.
                java.lang.String watikiAmountString = LNTextUtil.formatAmount(watikiDetailWatikiAmount);
                watikiDetailWatikiAmountDoubleToStringJavaLangStringTextViewResourcesGetStringR_String_money = textWatikiAmount.getResources().getString(R.string.str_money) + watikiAmountString;
                watikiDetailWatikiAmountDoubleToStringJavaLangStringTextView15ResourcesGetStringR_String_money = textView15.getResources().getString(R.string.str_money) + watikiAmountString;
            }
            if ((dirtyFlags & 0x100808L) != 0) {
                if (watikiDetail != null) {
                    watikiDetailShopName = watikiDetail.getShopName();
                }
            }
            if ((dirtyFlags & 0x140008L) != 0) {
                if (watikiDetail != null) {
                    watikiDetailOrderId = watikiDetail.getOrderId();
                }
            }
            if ((dirtyFlags & 0x100008L) != 0) {
                // Feeds the store-info group's visibility, so the group gets false until a detail
                // is set.
                watikiDetailNotNull = watikiDetail != null;
            }
            if ((dirtyFlags & 0x110008L) != 0) {
                if (watikiDetail != null) {
                    watikiDetailBonusesAmountDouble = watikiDetail.getBonusesAmount();
                }
                // True only for a non-zero bonus, so a 0.0 bonus or null detail passes false to
                // the bonus group.
                watikiDetailBonusesAmountDoubleDouble0d = (watikiDetailBonusesAmountDouble != 0d) ? true : false;
                // Uses a separate resource prefix from the other amounts.
                watikiDetailBonusesAmountDoubleToStringJavaLangStringTextBonusesResourcesGetStringR_String_jian_money = textBonuses.getResources().getString(R.string.str_jian_money) + LNTextUtil.formatAmount(watikiDetailBonusesAmountDouble);
            }
            if ((dirtyFlags & 0x108008L) != 0) {
                if (watikiDetail != null) {
                    watikiDetailWatikiName = watikiDetail.getWatikiName();
                }
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                if (watikiDetail != null) {
                    watikiDetailAddTime = watikiDetail.getAddTime();
                }
            }
            if ((dirtyFlags & 0x120008L) != 0) {
                if (watikiDetail != null) {
                    watikiDetailRealPay = watikiDetail.getRealPay();
                }
                watikiDetailRealPayDoubleToStringJavaLangStringTextRealPayResourcesGetStringR_String_money = textRealPay.getResources().getString(R.string.str_money) + LNTextUtil.formatAmount(watikiDetailRealPay);
            }
            if ((dirtyFlags & 0x101008L) != 0) {
                if (watikiDetail != null) {
                    watikiDetailGoodsName = watikiDetail.getGoodsName();
                }
            }
        }
        // One presenter listener serves all four targets, so its handler must tell them apart by
        // the view it receives.
        if ((dirtyFlags & 0x100004L) != 0) {
            this.btnGoodsDetail.setOnClickListener(presenterClickListener);
            this.btnStoreDetail.setOnClickListener(presenterClickListener);
            this.includedState.setOnButtonClick(presenterClickListener);
            this.includedButton.setOnClick(presenterClickListener);
        }
        if ((dirtyFlags & 0x100008L) != 0) {
            // Puts the detail on the store button's tag so a click handler can read it from the
            // view.
            this.btnStoreDetail.setTag(watikiDetail);
            // Tied to the detail bit only, so visibility follows whether a detail is set, not its
            // contents.
            com.base.databinding.BindingAdapter.bindGroupVisibleOrGone(this.layoutStoreInfo, watikiDetailNotNull);
            this.includedState.setWaterTikiDetail(watikiDetail);
            this.includedButton.setWaterTikiDetail(watikiDetail);
        }
        if ((dirtyFlags & 0x110008L) != 0) {
            com.base.databinding.BindingAdapter.bindGroupVisibleOrGone(this.layoutBonuses, watikiDetailBonusesAmountDoubleDouble0d);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textBonuses, watikiDetailBonusesAmountDoubleToStringJavaLangStringTextBonusesResourcesGetStringR_String_jian_money);
        }
        if ((dirtyFlags & 0x120008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textRealPay, watikiDetailRealPayDoubleToStringJavaLangStringTextRealPayResourcesGetStringR_String_money);
        }
        if ((dirtyFlags & 0x100014L) != 0) {
            this.includedState.setStatusDownText(presenterStatusDownTextGet);
        }
        if ((dirtyFlags & 0x100006L) != 0) {
            this.includedState.setStatusText(statusTextGet);
        }
        if ((dirtyFlags & 0x100189L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textContactPerson, watikiDetailAddressPersonContactJavaLangStringContact);
        }
        // Set only on a full refresh, because no observed value feeds it.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.includedButton.setIsDetail(true);
        }
        if ((dirtyFlags & 0x100609L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAddress, watikiDetailAddressAddressAddressHouseNumber);
        }
        if ((dirtyFlags & 0x140008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textOrderId, watikiDetailOrderId);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAddTime, watikiDetailAddTime);
        }
        if ((dirtyFlags & 0x104008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textWatikiAmount, watikiDetailWatikiAmountDoubleToStringJavaLangStringTextViewResourcesGetStringR_String_money);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, watikiDetailWatikiAmountDoubleToStringJavaLangStringTextView15ResourcesGetStringR_String_money);
        }
        if ((dirtyFlags & 0x101008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, watikiDetailGoodsName);
        }
        if ((dirtyFlags & 0x102008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, watikiDetailWaterQuantityText);
        }
        if ((dirtyFlags & 0x108008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, watikiDetailWatikiName);
        }
        if ((dirtyFlags & 0x100808L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, watikiDetailShopName);
        }
        // Children are flushed last, after their variables were set above, so they bind the values
        // from this pass.
        includedState.executePendingBindings();
        includedButton.executePendingBindings();
    }

    /**
     * Builds a binding for an already inflated view. It throws RuntimeException when the root's
     * tag is missing or differs from this layout's tag.
     */
    public static ActivityWaterTikiDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_water_tiki_detail_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWaterTikiDetailBinding(bindingComponent, view);
    }
}
