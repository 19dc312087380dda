/*
 * Binds a water-order confirm screen to an OrderConfirmWaterTikiPresenter. It shows either an
 * add-address button or the included address item, depending on whether the presenter's address is
 * set, fills six text views from the presenter's current WaterTiki, and wires the presenter's two
 * click listeners. Changes arrive through five observer slots, plus five distinct WaterTiki
 * property ids, and each maps to its own bit in mDirtyFlags. executeBindings snapshots those bits
 * and recomputes and sets only the texts whose masks they hit. Bit 0x400 marks a full invalidate
 * and appears in every mask.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlano.mall.R;

public class FragmentOrderConfirmWaterTikiBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has twelve slots. The address container at index 1 includes item_address at
        // slot 10, and slot 11 is found by id rather than by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_address"},
            new int[] {10},
            new int[] {R.layout.item_address});
        sViewsWithIds = new SparseIntArray();
        // Because layout_order_confirm_buy is located by id, the constructor clears no tag on it.
        sViewsWithIds.put(R.id.layout_order_confirm_buy, 11);
    }
    // views
    public final android.widget.TextView btnAddAddress;
    public final android.widget.LinearLayout layoutOrderConfirmBuy;
    private final android.widget.RelativeLayout layoutRoot;
    private final android.widget.LinearLayout layoutAddressContainer;
    private final com.zenlano.mall.databinding.ItemAddressBinding addressBinding;
    private final android.widget.TextView tvGoodsName;
    private final android.widget.TextView tvWaterQuantity;
    private final android.widget.TextView tvAmount;
    private final android.widget.TextView tvWaterTikiName;
    private final android.widget.TextView tvAmountSecond;
    private final android.widget.TextView tvChange;
    public final android.widget.TextView tvShopName;
    // variables
    private com.zenlano.mall.watertiki.presenter.OrderConfirmWaterTikiPresenter presenter;

    public FragmentOrderConfirmWaterTikiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the observer-slot count matching local ids 0 to 4; the 12 given to mapBindings is
        // the view array size.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnAddAddress = (android.widget.TextView) bindings[2];
        this.btnAddAddress.setTag(null);
        this.layoutOrderConfirmBuy = (android.widget.LinearLayout) bindings[11];
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutAddressContainer = (android.widget.LinearLayout) bindings[1];
        this.layoutAddressContainer.setTag(null);
        this.addressBinding = (com.zenlano.mall.databinding.ItemAddressBinding) bindings[10];
        this.tvGoodsName = (android.widget.TextView) bindings[4];
        this.tvGoodsName.setTag(null);
        this.tvWaterQuantity = (android.widget.TextView) bindings[5];
        this.tvWaterQuantity.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[6];
        this.tvAmount.setTag(null);
        this.tvWaterTikiName = (android.widget.TextView) bindings[7];
        this.tvWaterTikiName.setTag(null);
        this.tvAmountSecond = (android.widget.TextView) bindings[8];
        this.tvAmountSecond.setTag(null);
        this.tvChange = (android.widget.TextView) bindings[9];
        this.tvChange.setTag(null);
        this.tvShopName = (android.widget.TextView) bindings[3];
        this.tvShopName.setTag(null);
        setRootTag(root);
        // With the presenter still null, the first pass gives noAddress true and hasAddress false,
        // shows "0" as the quantity, formats 0.0 for both amounts and sets null names.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x400 instead of ORing: that bit is in every mask, so it alone forces
                // every read and setter, and it replaces the all-ones starting value.
                mDirtyFlags = 0x400L;
        }
        addressBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included address item is the only child binding whose pending state is checked.
        if (addressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 170 is this layout's variable id for the presenter; other ids return false.
            case 170 :
                setPresenter((com.zenlano.mall.watertiki.presenter.OrderConfirmWaterTikiPresenter) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(com.zenlano.mall.watertiki.presenter.OrderConfirmWaterTikiPresenter presenter) {
        // Observer slot 4 now follows the new presenter, so its own change notices set 0x10
        // through onPresenterChanged.
        updateRegistration(4, presenter);
        this.presenter = presenter;
        synchronized(this) {
            // 0x10 appears in every mask in executeBindings, so a new presenter rereads the
            // address, the WaterTiki, every text and both listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public com.zenlano.mall.watertiki.presenter.OrderConfirmWaterTikiPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAddressFieldChanged((android.databinding.ObservableField<com.zenlano.mall.user.data.Address>) object, fieldId);
            case 1 :
                return onAddressChanged((com.zenlano.mall.user.data.Address) object, fieldId);
            case 2 :
                return onTikiFieldChanged((android.databinding.ObservableField<com.zenlano.mall.store.data.WaterTiki>) object, fieldId);
            case 3 :
                return onTikiChanged((com.zenlano.mall.store.data.WaterTiki) object, fieldId);
            case 4 :
                return onPresenterChanged((com.zenlano.mall.watertiki.presenter.OrderConfirmWaterTikiPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onAddressFieldChanged(android.databinding.ObservableField<com.zenlano.mall.user.data.Address> AddressField, int fieldId) {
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
    private boolean onAddressChanged(com.zenlano.mall.user.data.Address address, int fieldId) {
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
    private boolean onTikiFieldChanged(android.databinding.ObservableField<com.zenlano.mall.store.data.WaterTiki> TikiField, int fieldId) {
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
    private boolean onTikiChanged(com.zenlano.mall.store.data.WaterTiki waterTiki, int fieldId) {
        // Id 0 marks the whole WaterTiki as changed with 0x8, which is in every WaterTiki mask.
        // Each other listed id sets one bit used by one text: 69 sets 0x40 for goods name, 192
        // sets 0x20 for shop name, 231 sets 0x80 for quantity, 8 sets 0x100 for both amount views
        // and 234 sets 0x200 for WaterTiki name. Other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 69: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 192: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 231: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 234: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPresenterChanged(com.zenlano.mall.watertiki.presenter.OrderConfirmWaterTikiPresenter presenter, int fieldId) {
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
            // Taking and clearing the bits under the lock lets changes during this pass set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<com.zenlano.mall.user.data.Address> presenterAddress = null;
        boolean hasAddress = false;
        com.zenlano.mall.store.data.WaterTiki waterTiki = null;
        java.lang.String tikiWaterQuantityJavaLangString = null;
        com.zenlano.mall.user.data.Address address = null;
        java.lang.String tikiGoodsName = null;
        java.lang.String tikiShopName = null;
        java.lang.String tikiWaterTikiName = null;
        com.zenlano.mall.watertiki.presenter.OrderConfirmWaterTikiPresenter presenter = this.presenter;
        int tikiWaterQuantity = 0;
        android.view.View.OnClickListener presenterSubmitClickListener = null;
        android.view.View.OnClickListener presenterAddressClickListener = null;
        boolean noAddress = false;
        android.databinding.ObservableField<com.zenlano.mall.store.data.WaterTiki> presenterWaterTiki = null;
        double tikiAmount = 0.0;
        java.lang.String tikiAmountText = null;

        // 0x7ff covers every bit; with none set only the address include's pending bindings run.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x413 covers the address field and object, the presenter and a full invalidate, so
            // WaterTiki changes never reread the address.
            if ((dirtyFlags & 0x413L) != 0) {

                    if (presenter != null) {
                        // read presenter.address
                        presenterAddress = presenter.address;
                    }
                    // Slots 0 and 1 follow the current address field and value, so later changes
                    // come back as bits 0x1 and 0x2.
                    updateRegistration(0, presenterAddress);


                    if ((dirtyFlags & 0x413L) != 0) {

                            if (presenterAddress != null) {
                                // read presenter.address.get()
                                address = presenterAddress.get();
                            }
                    }
                    updateRegistration(1, address);

                    // Exactly one of these flags is true, so exactly one of the add button and the
                    // address container gets a true flag below.
                    hasAddress = address != null;
                    noAddress = address == null;
            }
            // 0x7fc excludes only the two address bits, so any WaterTiki, presenter or property
            // change rereads the WaterTiki before the per-text masks below decide what to rebuild.
            if ((dirtyFlags & 0x7fcL) != 0) {

                    if (presenter != null) {
                        // read presenter.waterTiki
                        presenterWaterTiki = presenter.waterTiki;
                    }
                    updateRegistration(2, presenterWaterTiki);


                    if ((dirtyFlags & 0x7fcL) != 0) {

                            if (presenterWaterTiki != null) {
                                // read presenter.waterTiki.get()
                                waterTiki = presenterWaterTiki.get();
                            }
                    }
                    updateRegistration(3, waterTiki);


                    // Example: property 231 sets 0x80. Because 0x80 & 0x7fc is nonzero the
                    // WaterTiki is reread, and because 0x80 & 0x49c is nonzero the quantity text
                    // is rebuilt; every other text mask lacks 0x80, so those views keep their
                    // text.
                    if ((dirtyFlags & 0x49cL) != 0) {

                            // Without a WaterTiki the quantity stays 0, so the view shows "0"
                            // rather than an empty text.
                            if (waterTiki != null) {
                                // read presenter.waterTiki.get().waterQuantity
                                tikiWaterQuantity = waterTiki.getWaterQuantity();
                            }


                            // read String.valueOf(presenter.waterTiki.get().waterQuantity)
                            tikiWaterQuantityJavaLangString = String.valueOf(tikiWaterQuantity);
                    }
                    if ((dirtyFlags & 0x45cL) != 0) {

                            if (waterTiki != null) {
                                // read presenter.waterTiki.get().goodsName
                                tikiGoodsName = waterTiki.getGoodsName();
                            }
                    }
                    if ((dirtyFlags & 0x43cL) != 0) {

                            if (waterTiki != null) {
                                // read presenter.waterTiki.get().shopName
                                tikiShopName = waterTiki.getShopName();
                            }
                    }
                    if ((dirtyFlags & 0x61cL) != 0) {

                            if (waterTiki != null) {
                                // read presenter.waterTiki.get().waterTikiName
                                tikiWaterTikiName = waterTiki.getWaterTikiName();
                            }
                    }
                    if ((dirtyFlags & 0x51cL) != 0) {

                            // Without a WaterTiki the amount stays 0.0 and formatAmount still runs
                            // on it; its single result feeds both amount views.
                            if (waterTiki != null) {
                                // read presenter.waterTiki.get().amount
                                tikiAmount = waterTiki.getAmount();
                            }


                            // read com.zenlano.app.util.LNTextUtil.formatAmount(presenter.waterTiki.get().amount)
                            tikiAmountText = com.zenlano.app.util.LNTextUtil.formatAmount(tikiAmount);
                    }
            }
            // Listeners depend only on the presenter, so only 0x10 or 0x400 reloads them; a null
            // presenter leaves both null, and the setters below then remove the handlers.
            if ((dirtyFlags & 0x410L) != 0) {

                    if (presenter != null) {
                        // read presenter.submitClickListener
                        presenterSubmitClickListener = presenter.submitClickListener;
                        // read presenter.addressClickListener
                        presenterAddressClickListener = presenter.addressClickListener;
                    }
            }
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // One address listener serves both the add button and the included address item, while
            // tvChange takes the submit listener.
            this.btnAddAddress.setOnClickListener(presenterAddressClickListener);
            addressBinding.setOnClick(presenterAddressClickListener);
            this.tvChange.setOnClickListener(presenterSubmitClickListener);
        }
        if ((dirtyFlags & 0x413L) != 0) {

            com.base.databinding.BindingAdapter.bindVisibleOrGone(this.btnAddAddress, noAddress);
            com.base.databinding.BindingAdapter.bindGroupVisibleOrGone(this.layoutAddressContainer, hasAddress);
            addressBinding.setAddress(address);
        }
        if ((dirtyFlags & 0x45cL) != 0) {

            // Each text setter reuses its read's mask, so a skipped read never writes its null or
            // zero default over a shown value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, tikiGoodsName);
        }
        if ((dirtyFlags & 0x49cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaterQuantity, tikiWaterQuantityJavaLangString);
        }
        if ((dirtyFlags & 0x51cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, tikiAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountSecond, tikiAmountText);
        }
        if ((dirtyFlags & 0x61cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaterTikiName, tikiWaterTikiName);
        }
        if ((dirtyFlags & 0x43cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, tikiShopName);
        }
        // Runs the included address binding so the address set above shows within this pass.
        addressBinding.executePendingBindings();
    }

    public static FragmentOrderConfirmWaterTikiBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/fragment_order_confirm_water_tiki_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderConfirmWaterTikiBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
