/*
 * Binds the send-water screen's views to a WaterTikiDetail and a SendWaterNowPresenter and keeps
 * them in step. Setters and observable-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, then pushes only the affected values
 * into the views and into the included address layout. Six observable sources (presenter, its
 * sendTime, sendCount and remark fields, detail, and detail's address) are watched through
 * numbered listener slots, so changes made by the presenter reach the screen without a manual
 * refresh. The remark EditText is two-way: remarkListener copies typed text back into
 * presenter.remark.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.mall.R;
import com.zenlano.mall.watertiki.data.WaterTikiDetail;
import com.zenlano.mall.watertiki.presenter.SendWaterNowPresenter;

public class ActivitySendWaterNowBinding extends ViewDataBinding {

    /**
     * Describes the included item_address_no_arrow layout, which sits inside the view at binding
     * index 1 and whose binding is stored at index 12 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that have ids but no bindings; they map to indexes 13 and 14 so the constructor can
     * fetch them, and nothing here ever updates them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"item_address_no_arrow"}, new int[]{12}, new int[]{R.layout.item_address_no_arrow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.imageView41, 14);
    }

    public final RelativeLayout activitySendWaterNow;

    public final ImageButton btnJia;

    public final ImageButton btnJian;
    // views
    private final LinearLayout layoutSendWater;

    public final ImageView imageView41;
    private final EditText editRemark;
    public ActivitySendWaterNowBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Six listener slots are reserved, one for each local field id (0 to 5) that
        // updateRegistration uses and onFieldChange dispatches on.
        super(bindingComponent, root, 6);
        // Fifteen slots: 0 to 11 are tagged views, 12 is the included address binding, and 13 and
        // 14 are the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.activitySendWaterNow = (RelativeLayout) bindings[0];
        this.activitySendWaterNow.setTag(null);
        this.btnJia = (ImageButton) bindings[9];
        this.btnJia.setTag(null);
        this.btnJian = (ImageButton) bindings[7];
        this.btnJian.setTag(null);
        this.imageView41 = (ImageView) bindings[14];
        this.layoutSendWater = (LinearLayout) bindings[1];
        this.layoutSendWater.setTag(null);
        this.editRemark = (EditText) bindings[10];
        this.editRemark.setTag(null);
        // Must be assigned before the invalidateAll call at the end of the constructor, because
        // invalidateAll calls into the included binding.
        this.includedAddress = (ItemAddressNoArrowBinding) bindings[12];
        this.textSubmit = (TextView) bindings[11];
        this.textSubmit.setTag(null);
        this.layoutOrder = (LinearLayout) bindings[2];
        this.layoutOrder.setTag(null);
        this.textName = (TextView) bindings[3];
        this.textName.setTag(null);
        this.textGoodsName = (TextView) bindings[5];
        this.textGoodsName.setTag(null);
        this.textCount = (TextView) bindings[6];
        this.textCount.setTag(null);
        this.textStock = (TextView) bindings[8];
        this.textStock.setTag(null);
        this.toolbar = (Toolbar) bindings[13];
        this.tvShopName = (TextView) bindings[4];
        this.tvShopName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }
    private final ItemAddressNoArrowBinding includedAddress;
    private final LinearLayout layoutOrder;
    private final TextView textName;
    private final TextView textGoodsName;
    private final TextView textCount;
    private final TextView textStock;
    public final Toolbar toolbar;
    public final TextView tvShopName;
    private final TextView textSubmit;
    // bindings
    private long mDirtyFlags = -1L;

    /**
     * Current detail; setDetail also moves listener slot 2 onto it.
     */
    private WaterTikiDetail detail;

    /**
     * Current presenter; it supplies the click listeners, the observable fields shown on screen
     * and the remark target for remarkListener.
     */
    private SendWaterNowPresenter presenter;

    // writes the edited remark text back into presenter.remark
    private InverseBindingListener remarkListener = new InverseBindingListener() {
        // Runs on each text change of editRemark; if presenter or its remark field is null, the
        // typed text is dropped. Setting remark fires onRemarkChange, which schedules a rebind
        // that writes the same text back. TextViewBindingAdapter.setText leaves the view alone
        // when the text is unchanged, so this does not loop.
        @Override
        public void onChange() {
            final String presenterRemarkGet = TextViewBindingAdapter.getTextString(editRemark);
            final SendWaterNowPresenter presenter = ActivitySendWaterNowBinding.this.presenter;
            final boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                final ObservableField<String> presenterRemark = presenter.remark;
                final boolean presenterRemarkJavaLangObjectNull = (presenterRemark) != (null);
                if (presenterRemarkJavaLangObjectNull) {
                    presenterRemark.set(presenterRemarkGet);
                }
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 is the full-invalidation bit, and every mask tested in executeBindings
                // includes it, so this single bit forces every view to be rebound.
                mDirtyFlags = 0x200L;
        }
        // The included address layout keeps its own dirty state, so it has to be invalidated
        // separately.
        includedAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings flushes it at the
        // end.
        if (includedAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setDetail((WaterTikiDetail) variable);
        }
        else if (170 == variableId) {
            setPresenter((SendWaterNowPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(WaterTikiDetail Detail) {
        // Moves listener slot 2 from the old detail to the new one, or drops it for null, so later
        // property changes on detail arrive in onFieldChange as local field id 2.
        updateRegistration(2, Detail);
        this.detail = Detail;
        synchronized(this) {
            // 0x4 is in the masks for address (0x206), shop name (0x244), goods name (0x284) and
            // remaining count (0x31c), so a new detail rebinds all of them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public WaterTikiDetail getDetail() {
        return detail;
    }
    public void setPresenter(SendWaterNowPresenter Presenter) {
        updateRegistration(4, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            // 0x10 is in the masks for the click listeners (0x210), send time (0x211), counts
            // (0x31c and 0x218) and remark (0x230), so a new presenter rebinds all of those.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public SendWaterNowPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextFieldChange((ObservableField<String>) object, fieldId);
            case 4 :
                return onPresenterChange((SendWaterNowPresenter) object, fieldId);
            case 2 :
                return onDetailChange((WaterTikiDetail) object, fieldId);
            case 1 :
                return onAddressChange((WaterTikiDetail.Address) object, fieldId);
            case 3 :
                return onRemainChange((ObservableInt) object, fieldId);
            case 5 :
                return onRemarkChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object change that an observable field reports on set; any other id
     * is ignored.
     */
    private boolean onTextFieldChange(ObservableField<String> TextField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAddressChange(WaterTikiDetail.Address Address, int fieldId) {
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
     * Field id 0 dirties everything derived from detail. The other handled ids dirty one property
     * each, following the flag mapping: 174 remainNumber (0x100), 192 shopName (0x40), 4 address
     * (0x2), 69 goodsName (0x80). Unlisted ids return false.
     */
    private boolean onDetailChange(WaterTikiDetail Detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 174: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 192: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 69: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * sendCount feeds both the remaining-count text and the numeric label, so its bit 0x8 is in
     * both masks 0x31c and 0x218.
     */
    private boolean onRemainChange(ObservableInt Remain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPresenterChange(SendWaterNowPresenter Presenter, int fieldId) {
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
    private boolean onRemarkChange(ObservableField<String> Remark, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener presenterConfirmClickListener = null;
        String presenterSendTimeGet = null;
        WaterTikiDetail.Address detailAddress = null;
        String detailGoodsName = null;
        View.OnClickListener presenterCountChangeClickListener = null;
        WaterTikiDetail detail = this.detail;
        int detailRemainNumber = 0;
        SendWaterNowPresenter presenter = this.presenter;
        View.OnClickListener presenterSendTimeClickListener = null;
        String detailShopName;

        // 0x3de covers every detail-derived group; when none of these bits is set, no detail
        // getter is called.
        if ((dirtyFlags & 0x3deL) != 0) {

                // read detail.shopName
                detailShopName = (dirtyFlags & 0x244L) != 0 && detail != null ? detail.getShopName() : null;

            if (((dirtyFlags & 0x206L) != 0)) {

                    // read detail.address
                    if (detail != null) {
                        detailAddress = detail.getAddress();
                    }
                    // Re-registers slot 1 on the address just read, so later changes inside that
                    // address set 0x2. Passing null removes the listener from the previous
                    // address.
                    updateRegistration(1, detailAddress);
            } else {
                    detailAddress = null;
            }
            if (((dirtyFlags & 0x284L) != 0) && detail != null) {

                    // read detail.goodsName
                    detailGoodsName = detail.getGoodsName();
            }
            // The remaining number also feeds the count text, which is computed together with
            // presenter.sendCount, hence the shared 0x31c mask. It stays 0 when detail is null.
            if (((dirtyFlags & 0x31cL) != 0) && detail != null) {

                    // read detail.remainNumber
                    detailRemainNumber = detail.getRemainNumber();
            }
        } else {
            detailShopName = null;
            detailAddress = null;
        }
        String presenterRemainText;
        String presenterSendCountGetString;
        String presenterRemarkGet;
        boolean presenterSendCountGetIntGt0Boolean;
        // 0x33d covers all presenter-derived groups; when none of these bits is set, every
        // presenter value stays null or false and the views that use them are not touched.
        if ((dirtyFlags & 0x33dL) != 0) {

            if (((dirtyFlags & 0x210L) != 0) && (presenter != null)) {
                    presenterConfirmClickListener = presenter.onConfirmClickListener;
                    presenterCountChangeClickListener = presenter.onCountChangeClickListener;
                    presenterSendTimeClickListener = presenter.onSendTimeClickListener;
            }
            if (((dirtyFlags & 0x211L) != 0)) {

                    // read presenter.sendTime
                    ObservableField<String> presenterSendTime = presenter != null ? presenter.sendTime : null;
                    // Slot 0 follows the current sendTime field, so setting it marks 0x1 and
                    // refreshes textName.
                    updateRegistration(0, presenterSendTime);

                    if (presenterSendTime != null) {
                        // read presenter.sendTime.get()
                        presenterSendTimeGet = presenterSendTime.get();
                    }
            }
            if (((dirtyFlags & 0x31cL) != 0)) {

                    // read presenter.sendCount
                    ObservableInt presenterSendCount = presenter != null ? presenter.sendCount : null;
                    updateRegistration(3, presenterSendCount);

                    // A missing presenter or a missing sendCount counts as zero.
                    int presenterSendCountGetInt = presenterSendCount != null ? presenterSendCount.get() : 0;

                    // count still available after the chosen amount
                    int remainAfterSend = detailRemainNumber - presenterSendCountGetInt;
                    // Example: remainNumber 10 and sendCount 3 give 7, which is placed between the
                    // two string resources. With sendCount 0, the full 10 is shown.
                    String presenterRemainPrefix = textCount.getResources().getString(R.string.str_send_water_count_1) + remainAfterSend;
                    presenterRemainText = presenterRemainPrefix + textCount.getResources().getString(R.string.str_send_water_count_2);
                // The numeric label and the minus-button visibility depend only on sendCount,
                // presenter or full invalidation (0x218), so a change to detail alone skips them.
                if ((dirtyFlags & 0x218L) != 0) {
                        presenterSendCountGetString = "" + presenterSendCountGetInt;
                        presenterSendCountGetIntGt0Boolean = presenterSendCountGetInt > 0;
                } else {
                        presenterSendCountGetIntGt0Boolean = false;
                        presenterSendCountGetString = null;
                }
            } else {
                presenterSendCountGetIntGt0Boolean = false;
                presenterSendCountGetString = null;
                presenterRemainText = null;
            }
            if (((dirtyFlags & 0x230L) != 0)) {

                    // read presenter.remark
                    ObservableField<String> presenterRemark = presenter != null ? presenter.remark : null;
                    // Slot 5 follows the remark field, so remark changes made by the presenter
                    // reach editRemark through onRemarkChange.
                    updateRegistration(5, presenterRemark);

                    if (presenterRemark != null) {
                        // read presenter.remark.get()
                        presenterRemarkGet = presenterRemark.get();
                    } else {
                        presenterRemarkGet = null;
                    }
            } else {
                presenterRemarkGet = null;
            }
        } else {
            presenterSendCountGetIntGt0Boolean = false;
            presenterSendCountGetString = null;
            presenterSendTimeClickListener = null;
            presenterCountChangeClickListener = null;
            presenterSendTimeGet = null;
            presenterRemainText = null;
            presenterConfirmClickListener = null;
            presenterRemarkGet = null;
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // Both count buttons get the same listener.
            this.btnJia.setOnClickListener(presenterCountChangeClickListener);
            this.btnJian.setOnClickListener(presenterCountChangeClickListener);
            this.textSubmit.setOnClickListener(presenterConfirmClickListener);
            this.layoutOrder.setOnClickListener(presenterSendTimeClickListener);
        }
        if ((dirtyFlags & 0x218L) != 0) {

            // A count of 0 passes false here for both the minus button and the count label.
            BindingAdapter.bindVisibleOrGone(this.btnJian, presenterSendCountGetIntGt0Boolean);
            TextViewBindingAdapter.setText(this.textStock, presenterSendCountGetString);
            BindingAdapter.bindVisibleOrGone(this.textStock, presenterSendCountGetIntGt0Boolean);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            TextViewBindingAdapter.setText(this.editRemark, presenterRemarkGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Attached only in passes that include 0x200, as the constructor's invalidateAll does,
            // so remark updates do not reinstall the watcher.
            TextViewBindingAdapter.setTextWatcher(this.editRemark, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkListener);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            this.includedAddress.setAddress(detailAddress);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.textName, presenterSendTimeGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            TextViewBindingAdapter.setText(this.textGoodsName, detailGoodsName);
        }
        if ((dirtyFlags & 0x31cL) != 0) {

            TextViewBindingAdapter.setText(this.textCount, presenterRemainText);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            TextViewBindingAdapter.setText(this.tvShopName, detailShopName);
        }
        // Runs the included layout's pending work in the same pass, after its address has been set
        // above.
        includedAddress.executePendingBindings();
    }

    public static ActivitySendWaterNowBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; a view from another layout, or one with no tag, is
        // rejected with RuntimeException.
        if (!"layout/activity_send_water_now_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendWaterNowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter.sendTime
        flag 1 (0x2L): detail.address
        flag 2 (0x4L): detail
        flag 3 (0x8L): presenter.sendCount
        flag 4 (0x10L): presenter
        flag 5 (0x20L): presenter.remark
        flag 6 (0x40L): detail.shopName
        flag 7 (0x80L): detail.goodsName
        flag 8 (0x100L): detail.remainNumber
        flag 9 (0x200L): null
    flag mapping end*/
}
