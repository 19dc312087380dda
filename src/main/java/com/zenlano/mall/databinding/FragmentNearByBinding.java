/*
 * Binds the near-by screen's views to nine variables (two presenters, a location, a water record,
 * the fragment and four click listeners) and keeps the views in step with them. Each setter or
 * observed change sets a bit in the shared mDirtyFlags word under the object lock and requests a
 * rebind. executeBindings then takes and clears that word, recomputes only the values whose bits
 * are set, and writes them into the views. Observable children it reads, such as the current
 * filter type, the address, the location name and the fragment's two height fields, are registered
 * in numbered observer slots during that pass, so their later changes arrive through
 * onFieldChange. The constructor ends with invalidateAll so the first pass writes every view.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.base.databinding.DataBindingPagerAdapter;
import com.base.util.StringUtils;
import com.base.widget.MarqueeTextView;
import com.zenlano.app.LNDataBindingAdapter;
import com.zenlano.mall.R;
import com.zenlano.mall.home.data.Ad;
import com.zenlano.mall.home.presenter.MainAdPresenter;
import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.store.presenter.FilterPresenter;
import com.zenlano.mall.store.ui.NearByFragment;
import com.zenlano.mall.watertiki.data.MyWaterTiki;

import me.relex.circleindicator.CircleIndicator;

/**
 * Holds one root layout whose views are located once in the constructor and kept for the binding's
 * lifetime. Only the variables and the observed fields change after that.
 */
public class FragmentNearByBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexes;
    /**
     * Views with an id are public. Those from slots 25–31 (appbar, the indicator, frameNearBy, the
     * two image views, the app bar child and the ad layout) receive nothing from this binding, and
     * the rest are written by executeBindings.
     */
    public final AppBarLayout appbar;
    public final LinearLayout btnFilterCategory;
    public final LinearLayout btnFilterDiscounts;
    public final LinearLayout btnFilterSort;
    public final CircleIndicator circleIndicator;
    public final FrameLayout frameFilter;
    public final FrameLayout frameNearBy;
    public final ImageView imageView16;
    public final ImageView imageView2;
    public final LinearLayout layoutAppbarChild;
    public final LinearLayout layoutLocationChildContent;
    public final RelativeLayout layoutMainAd;
    public final LinearLayout layoutNearbyTop;
    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final TextView btnSendWaterNow;
    @NonNull
    private final View viewDivider;
    @NonNull
    private final TextView tvCategoryLabel;
    @NonNull
    private final ImageView ivCategoryArrow;
    @NonNull
    private final TextView tvDiscountsLabel;
    @NonNull
    private final ImageView ivDiscountsArrow;
    @NonNull
    private final TextView tvSortLabel;
    @NonNull
    private final ImageView ivSortArrow;
    @NonNull
    private final RadioButton radioButtonMarket;
    @NonNull
    private final RadioButton radioButtonDrink;
    @NonNull
    private final LinearLayout layoutSendWater;
    @NonNull
    private final TextView tvMyWaterTiki;
    @NonNull
    private final TextView tvGoodsName;
    @NonNull
    public final RadioButton radioButtonFresh;
    @NonNull
    public final RadioButton radioButtonWater;
    @NonNull
    public final RadioGroup radioGroupNearBy;
    @NonNull
    public final MarqueeTextView tvAddress;
    @NonNull
    public final ViewPager viewPagerAd;
    /**
     * Variable values kept for executeBindings. Listeners, the fragment and the location are not
     * observed themselves, so only their setters mark them dirty.
     */
    private android.view.View.OnClickListener locationClick;
    private FilterPresenter filterPresenter;
    private NearByFragment near;
    private android.view.View.OnClickListener onSendWaterNowClick;
    private android.view.View.OnClickListener onFilterClick;
    private MainAdPresenter presenter;
    private CurrentLocation location;
    private android.view.View.OnClickListener onMyWaterTikiClick;
    private MyWaterTiki water;
    /**
     * Bit map of pending work, read and written only under synchronized(this). Bits 0x1–0x80 mark
     * changes in observer slots 0–7. Bits 0x100–0x2000 mark setter calls: 0x100 location click,
     * 0x200 fragment, 0x400 send-water click, 0x800 filter click, 0x1000 location, 0x2000
     * water-tiki click. The filter presenter, ad presenter and water setters reuse their slot bits
     * 0x4, 0x10 and 0x20. Bit 0x4000 marks property 69 of the water record, and 0x8000 requests a
     * full pass.
     */
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.appbar, 25);
        viewIndexes.put(R.id.layout_appbar_child, 26);
        viewIndexes.put(R.id.layout_main_ad, 27);
        viewIndexes.put(R.id.circle_indicator, 28);
        viewIndexes.put(R.id.frame_near_by, 29);
        viewIndexes.put(R.id.imageView16, 30);
        viewIndexes.put(R.id.imageView2, 31);
    }

    public FragmentNearByBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 passed here is the number of observer slots, matching localFieldId values 0–7
        // handled in onFieldChange.
        super(bindingComponent, root, 8);
        // Starts with every bit set. invalidateAll at the end replaces this with the single
        // full-pass bit.
        this.mDirtyFlags = -1L;
        // Fills a 32-entry array, one entry per slot index 0–31, from the view tree under root.
        Object[] bindings = FragmentNearByBinding.mapBindings(bindingComponent, root, 32, includedLayouts, viewIndexes);
        this.appbar = (AppBarLayout) bindings[25];
        this.btnFilterCategory = (LinearLayout) bindings[12];
        // Clearing the tag removes the layout marker used to find this view. The tag is then free
        // for values set later, as done for btnSendWaterNow, tvMyWaterTiki and the radio buttons.
        this.btnFilterCategory.setTag(null);
        this.btnFilterDiscounts = (LinearLayout) bindings[18];
        this.btnFilterDiscounts.setTag(null);
        this.btnFilterSort = (LinearLayout) bindings[15];
        this.btnFilterSort.setTag(null);
        this.circleIndicator = (CircleIndicator) bindings[28];
        this.frameFilter = (FrameLayout) bindings[21];
        this.frameFilter.setTag(null);
        this.frameNearBy = (FrameLayout) bindings[29];
        this.imageView16 = (ImageView) bindings[30];
        this.imageView2 = (ImageView) bindings[31];
        this.layoutAppbarChild = (LinearLayout) bindings[26];
        this.layoutLocationChildContent = (LinearLayout) bindings[23];
        this.layoutLocationChildContent.setTag(null);
        this.layoutMainAd = (RelativeLayout) bindings[27];
        this.layoutNearbyTop = (LinearLayout) bindings[22];
        this.layoutNearbyTop.setTag(null);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.btnSendWaterNow = (TextView) bindings[10];
        this.btnSendWaterNow.setTag(null);
        this.viewDivider = (View) bindings[11];
        this.viewDivider.setTag(null);
        this.tvCategoryLabel = (TextView) bindings[13];
        this.tvCategoryLabel.setTag(null);
        this.ivCategoryArrow = (ImageView) bindings[14];
        this.ivCategoryArrow.setTag(null);
        this.tvDiscountsLabel = (TextView) bindings[16];
        this.tvDiscountsLabel.setTag(null);
        this.ivDiscountsArrow = (ImageView) bindings[17];
        this.ivDiscountsArrow.setTag(null);
        this.tvSortLabel = (TextView) bindings[19];
        this.tvSortLabel.setTag(null);
        this.ivSortArrow = (ImageView) bindings[20];
        this.ivSortArrow.setTag(null);
        this.radioButtonMarket = (RadioButton) bindings[5];
        this.radioButtonMarket.setTag(null);
        this.radioButtonDrink = (RadioButton) bindings[6];
        this.radioButtonDrink.setTag(null);
        this.layoutSendWater = (LinearLayout) bindings[7];
        this.layoutSendWater.setTag(null);
        this.tvMyWaterTiki = (TextView) bindings[8];
        this.tvMyWaterTiki.setTag(null);
        this.tvGoodsName = (TextView) bindings[9];
        this.tvGoodsName.setTag(null);
        this.radioButtonFresh = (RadioButton) bindings[4];
        this.radioButtonFresh.setTag(null);
        this.radioButtonWater = (RadioButton) bindings[3];
        this.radioButtonWater.setTag(null);
        this.radioGroupNearBy = (RadioGroup) bindings[2];
        this.radioGroupNearBy.setTag(null);
        this.tvAddress = (MarqueeTextView) bindings[24];
        this.tvAddress.setTag(null);
        this.viewPagerAd = (ViewPager) bindings[1];
        this.viewPagerAd.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view. This includes the
        // constant radio button tags, which are written only on a full pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8000 is part of every mask executeBindings tests, so this one bit makes the
            // next pass recompute and write every value. Assigning instead of OR-ing loses
            // nothing, because the full pass covers all other bits.
            this.mDirtyFlags = 32768;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any setter call or observed
            // change until executeBindings clears the word.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids this layout does not use return false and change nothing, so a caller can
        // offer the same variable to several bindings. A value of the wrong type for a known id
        // fails with ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 56:
                this.setFilterPresenter((FilterPresenter) variable);
                break;
            case 104:
                this.setLocation((CurrentLocation) variable);
                break;
            case 105:
                this.setLocationClick((android.view.View.OnClickListener) variable);
                break;
            case 117:
                this.setNear((NearByFragment) variable);
                break;
            case 133:
                this.setOnFilterClick((android.view.View.OnClickListener) variable);
                break;
            case 144:
                this.setOnMyWaterTikiClick((android.view.View.OnClickListener) variable);
                break;
            case 147:
                this.setOnSendWaterNowClick((android.view.View.OnClickListener) variable);
                break;
            case 170:
                this.setPresenter((MainAdPresenter) variable);
                break;
            case 230:
                this.setWater((MyWaterTiki) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLocationClick(@Nullable android.view.View.OnClickListener locationClick) {
        // Only this setter marks the listener dirty, through bit 0x100, which falls in mask 0x8100
        // and reattaches the click listener of layoutNearbyTop. The property notification then
        // tells observers of this binding about the new value.
        this.locationClick = locationClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x100;
        }
        this.notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getLocationClick() {
        return this.locationClick;
    }

    public void setFilterPresenter(@Nullable FilterPresenter filterPresenter) {
        // Registers the presenter in observer slot 2 before storing it, replacing any earlier
        // registration there. A change reported by the presenter itself then sets bit 0x4 again
        // through onFilterPresenterChanged, and the filter appearance is recomputed.
        this.updateRegistration(2, filterPresenter);
        this.filterPresenter = filterPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Nullable
    public FilterPresenter getFilterPresenter() {
        return this.filterPresenter;
    }

    public void setNear(@Nullable NearByFragment near) {
        // Bit 0x200 is in masks 0x820a, 0x8202, 0x8208 and 0x8200. A new fragment therefore
        // re-reads both height fields and reattaches the radio group listener. The fragment's
        // height fields are registered in slots 1 and 3 only when executeBindings reads them.
        this.near = near;
        synchronized (this) {
            this.mDirtyFlags |= 0x200;
        }
        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Nullable
    public NearByFragment getNear() {
        return this.near;
    }

    public void setOnSendWaterNowClick(@Nullable android.view.View.OnClickListener onSendWaterNowClick) {
        // Bit 0x400 is tested only by mask 0x8400, so this touches nothing but the send-water
        // button's listener.
        this.onSendWaterNowClick = onSendWaterNowClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x400;
        }
        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnSendWaterNowClick() {
        return this.onSendWaterNowClick;
    }

    public void setOnFilterClick(@Nullable android.view.View.OnClickListener onFilterClick) {
        // Bit 0x800 falls in mask 0x8800, which attaches this one listener to all three filter
        // buttons.
        this.onFilterClick = onFilterClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x800;
        }
        this.notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnFilterClick() {
        return this.onFilterClick;
    }

    public void setPresenter(@Nullable MainAdPresenter presenter) {
        // Registering in slot 4 lets a whole-object change of the presenter set bit 0x10 again, so
        // the pager adapter is fetched afresh.
        this.updateRegistration(4, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Nullable
    public MainAdPresenter getPresenter() {
        return this.presenter;
    }

    public void setLocation(@Nullable CurrentLocation location) {
        // Bit 0x1000 falls only in mask 0x9081, so a new location recomputes just the address
        // text. Its address field is registered in slot 7, and its name field in slot 0, during
        // executeBindings.
        this.location = location;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000;
        }
        this.notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Nullable
    public CurrentLocation getLocation() {
        return this.location;
    }

    public void setOnMyWaterTikiClick(@Nullable android.view.View.OnClickListener onMyWaterTikiClick) {
        // Bit 0x2000 falls only in mask 0xa000, which reattaches the listener of tvMyWaterTiki.
        this.onMyWaterTikiClick = onMyWaterTikiClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000;
        }
        this.notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnMyWaterTikiClick() {
        return this.onMyWaterTikiClick;
    }

    public void setWater(@Nullable MyWaterTiki water) {
        // Slot 5 observes the record. Replacing it sets 0x20, which refreshes the tags, the
        // visibility of the divider and send-water layout, and the goods name.
        this.updateRegistration(5, water);
        this.water = water;
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        this.notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Nullable
    public MyWaterTiki getWater() {
        return this.water;
    }

    /**
     * Routes a change from observer slot localFieldId to the handler for the object held there.
     * The returned flag tells the library whether a rebind is needed. Slots are filled by
     * updateRegistration as 0 location name, 1 fragment top height, 2 filter presenter, 3 fragment
     * content height, 4 ad presenter, 5 water record, 6 filter type, 7 location address.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirty = false;
        switch (localFieldId) {
            case 0:
                dirty = this.onLocationNameChanged((ObservableField<String>) object, fieldId);
                break;
            case 1:
                dirty = this.onNearbyCategoryChanged((ObservableInt) object, fieldId);
                break;
            case 2:
                dirty = this.onFilterPresenterChanged((FilterPresenter) object, fieldId);
                break;
            case 3:
                dirty = this.onNearbyDiscountsChanged((ObservableInt) object, fieldId);
                break;
            case 4:
                dirty = this.onPresenterChanged((MainAdPresenter) object, fieldId);
                break;
            case 5:
                dirty = this.onWaterChanged((MyWaterTiki) object, fieldId);
                break;
            case 6:
                dirty = this.onFilterTypeChanged((ObservableInt) object, fieldId);
                break;
            case 7:
                dirty = this.onLocationAddressChanged((ObservableField<String>) object, fieldId);
                break;
            default:
                break;
        }
        return dirty;
    }

    /**
     * Property id 0 is the library's whole-value change, the only kind a plain ObservableField
     * reports. Bit 0x1 lies in mask 0x9081, so the address text is rebuilt with the new name.
     */
    private boolean onLocationNameChanged(ObservableField<String> locationName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Although it is called for slot 1, this slot holds the fragment's top height field. Bit 0x2
     * falls in mask 0x8202 and resizes layoutNearbyTop.
     */
    private boolean onNearbyCategoryChanged(ObservableInt nearbyCategory, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Any other property id of the presenter is ignored and returns false, so only whole-object
     * changes trigger a rebind.
     */
    private boolean onFilterPresenterChanged(FilterPresenter filterPresenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 3 holds the fragment's content height field. Bit 0x8 falls in mask 0x8208 and resizes
     * layoutLocationChildContent.
     */
    private boolean onNearbyDiscountsChanged(ObservableInt nearbyDiscounts, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0x10 falls only in mask 0x8010, so the pager adapter is the only value refreshed.
     */
    private boolean onPresenterChanged(MainAdPresenter presenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A whole-object change sets 0x20 and refreshes tags, visibility and goods name. Property 69
     * sets 0x4000, which lies only in mask 0xc020, so only the goods name text is rewritten. Other
     * property ids return false.
     */
    private boolean onWaterChanged(MyWaterTiki water, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20;
                }
                return true;
            case 69:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0x40 falls in mask 0x8044 and recolours the three filter labels and arrows and shows or
     * hides the filter panel.
     */
    private boolean onFilterTypeChanged(ObservableInt filterType, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0x80 falls in mask 0x9081 and rebuilds the address text.
     */
    private boolean onLocationAddressChanged(ObservableField<String> locationAddress, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the word under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int sortTextColor = 0;
        // Variables are copied into locals, so one pass uses one consistent set of values even if
        // a setter runs meanwhile.
        android.view.View.OnClickListener locationClick = this.locationClick;
        int discountsRotation = 0;
        int filterVisibility = 0;
        FilterPresenter filterPresenter = this.filterPresenter;
        DataBindingPagerAdapter<Ad> adapter = null;
        Drawable discountsArrow = null;
        Drawable categoryArrow = null;
        int sortRotation = 0;
        NearByFragment near = this.near;
        int discountsTextColor = 0;
        int categoryTextColor = 0;
        android.view.View.OnClickListener onSendWaterNowClick = this.onSendWaterNowClick;
        Drawable sortArrow = null;
        int categoryRotation = 0;
        android.view.View.OnClickListener onFilterClick = this.onFilterClick;
        MainAdPresenter presenter = this.presenter;
        String address = null;
        CurrentLocation location = this.location;
        android.view.View.OnClickListener onMyWaterTikiClick = this.onMyWaterTikiClick;
        MyWaterTiki water = this.water;
        ObservableInt filterType = null;
        // Mask 0x8044 covers a full pass (0x8000), the filter type value (0x40) and the filter
        // presenter (0x4).
        if ((0x8044L & dirtyFlags) != 0) {
            int typeDiscounts = FilterPresenter.FilterType.DISCOUNTS;
            int typeSort = FilterPresenter.FilterType.SORT;
            int typeCategory = FilterPresenter.FilterType.CATEGORY;
            // Registering again on each such pass keeps slot 2 on the current presenter and slot 6
            // on its current filter type field, so a replaced field is no longer observed.
            this.updateRegistration(2, filterPresenter);
            if (filterPresenter != null) {
                filterType = filterPresenter.currentFilterType;
            }
            this.updateRegistration(6, filterType);
            int selectedType;
            if (filterType != null) {
                selectedType = filterType.get();
            } else {
                // Without a presenter or a field, the type is 0, which counts as nothing selected
                // and hides the filter panel.
                selectedType = 0;
            }
            boolean sortSelected = selectedType == typeSort;
            boolean discountsSelected = selectedType == typeDiscounts;
            boolean noneSelected = selectedType == 0;
            boolean categorySelected = selectedType == typeCategory;
            // The bits added in these four blocks only record which branch was taken. They live in
            // the local copy, none of the later tests in this method overlaps them, and they never
            // reach mDirtyFlags.
            if ((0x8044L & dirtyFlags) != 0) {
                if (sortSelected) {
                    dirtyFlags = 0x20000L | dirtyFlags | 0x8000000L | 0x800000000L;
                } else {
                    dirtyFlags = 0x10000L | dirtyFlags | 0x4000000L | 0x400000000L;
                }
            }
            if ((0x8044L & dirtyFlags) != 0) {
                if (discountsSelected) {
                    dirtyFlags = 0x80000L | dirtyFlags | 0x800000L | 0x20000000L;
                } else {
                    dirtyFlags = 0x40000L | dirtyFlags | 0x400000L | 0x10000000L;
                }
            }
            if ((0x8044L & dirtyFlags) != 0) {
                if (noneSelected) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((0x8044L & dirtyFlags) != 0) {
                if (categorySelected) {
                    dirtyFlags = 0x2000000L | dirtyFlags | 0x80000000L | 0x2000000000L;
                } else {
                    dirtyFlags = 0x1000000L | dirtyFlags | 0x40000000L | 0x1000000000L;
                }
            }
            // Worked case: if the filter type holds FilterType.SORT, the sort label gets
            // mainColor, the red down arrow and rotation 180. Category and discounts keep
            // fontColor1, the grey arrow and rotation 0, and the panel is visible (0) because the
            // type is not 0.
            sortTextColor = sortSelected ? DynamicUtil.getColorFromResource(this.tvSortLabel, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(this.tvSortLabel, R.color.fontColor1);
            sortRotation = sortSelected ? 180 : 0;
            sortArrow = sortSelected ? DynamicUtil.getDrawableFromResource(this.ivSortArrow, R.drawable.ic_arrow_red_down_small)
                    : DynamicUtil.getDrawableFromResource(this.ivSortArrow, R.drawable.ic_arrow_grey_small);
            discountsRotation = discountsSelected ? 180 : 0;
            discountsArrow = discountsSelected ? DynamicUtil.getDrawableFromResource(this.ivDiscountsArrow, R.drawable.ic_arrow_red_down_small)
                    : DynamicUtil.getDrawableFromResource(this.ivDiscountsArrow, R.drawable.ic_arrow_grey_small);
            discountsTextColor = discountsSelected ? DynamicUtil.getColorFromResource(this.tvDiscountsLabel, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(this.tvDiscountsLabel, R.color.fontColor1);
            // The filter panel is hidden (GONE) while no filter type is selected
            filterVisibility = noneSelected ? 8 : 0;
            categoryArrow = categorySelected ? DynamicUtil.getDrawableFromResource(this.ivCategoryArrow, R.drawable.ic_arrow_red_down_small)
                    : DynamicUtil.getDrawableFromResource(this.ivCategoryArrow, R.drawable.ic_arrow_grey_small);
            categoryTextColor = categorySelected ? DynamicUtil.getColorFromResource(this.tvCategoryLabel, R.color.mainColor)
                    : DynamicUtil.getColorFromResource(this.tvCategoryLabel, R.color.fontColor1);
            categoryRotation = categorySelected ? 180 : 0;
        }
        int nearbyTopHeight;
        int locationContentHeight;
        // Mask 0x820a covers a full pass, the fragment (0x200) and both height fields (0x2, 0x8).
        // Each height is read only when its own mask matches. Otherwise it stays 0 and is not
        // written.
        if ((0x820aL & dirtyFlags) != 0) {
            if ((0x8202L & dirtyFlags) != 0) {
                ObservableInt topHeightField;
                if (near != null) {
                    topHeightField = near.nearbyTopHeight;
                } else {
                    topHeightField = null;
                }
                // Slot 1 follows the fragment's current top height field, or is cleared when there
                // is no fragment.
                this.updateRegistration(1, topHeightField);
                if (topHeightField != null) {
                    nearbyTopHeight = topHeightField.get();
                } else {
                    nearbyTopHeight = 0;
                }
            } else {
                nearbyTopHeight = 0;
            }
            if ((0x8208L & dirtyFlags) != 0) {
                ObservableInt contentHeightField;
                if (near != null) {
                    contentHeightField = near.locationContentHeight;
                } else {
                    contentHeightField = null;
                }
                // Slot 3 follows the fragment's current content height field in the same way.
                this.updateRegistration(3, contentHeightField);
                if (contentHeightField != null) {
                    locationContentHeight = contentHeightField.get();
                } else {
                    locationContentHeight = 0;
                }
            } else {
                locationContentHeight = 0;
            }
        } else {
            locationContentHeight = 0;
            nearbyTopHeight = 0;
        }
        // With a null presenter the adapter stays null, and the pager's adapter is cleared below.
        if ((0x8010L & dirtyFlags) != 0 && presenter != null) {
            adapter = presenter.adPagerAdapter;
        }
        boolean addressEmpty;
        // Mask 0x9081 covers a full pass, the location (0x1000), its address (0x80) and its name
        // (0x1).
        if ((0x9081L & dirtyFlags) != 0) {
            ObservableField<String> addressField;
            if (location != null) {
                addressField = location.address;
            } else {
                addressField = null;
            }
            // Slot 7 follows the current location's address field, so an edit to the address text
            // triggers this block again.
            this.updateRegistration(7, addressField);
            if (addressField != null) {
                address = addressField.get();
            } else {
                address = null;
            }
            // An empty address sets bit 0x200000000, which makes the name lookup below run. A
            // non-empty one sets 0x100000000, which nothing later tests.
            addressEmpty = StringUtils.isEmpty(address);
            if ((0x9081L & dirtyFlags) != 0) {
                if (addressEmpty) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            addressEmpty = false;
        }
        String goodsName;
        boolean hasWater;
        // Mask 0xc020 adds bit 0x4000 to the water bits. When only property 69 changed, hasWater
        // stays false, but it is applied only under mask 0x8020, so no view sees that value.
        if ((0xc020L & dirtyFlags) != 0) {
            if ((0x8020L & dirtyFlags) != 0) {
                hasWater = water != null;
            } else {
                hasWater = false;
            }
            if (water != null) {
                goodsName = water.getGoodsName();
            } else {
                goodsName = null;
            }
        } else {
            goodsName = null;
            hasWater = false;
        }
        String locationName;
        boolean locationNameEmpty;
        // The location name is read, and slot 0 registered, only on passes where the address was
        // empty. A name change therefore matters only while the name stands in for the address.
        if ((0x200000000L & dirtyFlags) != 0) {
            ObservableField<String> locationNameField;
            if (location != null) {
                locationNameField = location.locationName;
            } else {
                locationNameField = null;
            }
            this.updateRegistration(0, locationNameField);
            if (locationNameField != null) {
                locationName = locationNameField.get();
            } else {
                locationName = null;
            }
            locationNameEmpty = StringUtils.isEmpty(locationName);
            if ((0x200000000L & dirtyFlags) != 0) {
                if (locationNameEmpty) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        } else {
            locationNameEmpty = false;
            locationName = null;
        }
        // The address falls back to the location name, then to a placeholder while locating
        if ((0x200000000L & dirtyFlags) != 0) {
            if (locationNameEmpty) {
                locationName = this.tvAddress.getResources().getString(R.string.str_locationing);
            }
        } else {
            locationName = null;
        }
        // Trace: an empty address with an empty name shows the str_locationing text, and an empty
        // address with a name shows the name. A non-empty address is shown unchanged, and
        // locationName was set to null without being read.
        if ((0x9081L & dirtyFlags) != 0) {
            if (addressEmpty) {
                address = locationName;
            }
        } else {
            address = null;
        }
        if ((0x8800L & dirtyFlags) != 0) {
            // The same listener is attached to all three filter buttons. Passing null removes
            // their click listeners.
            this.btnFilterCategory.setOnClickListener(onFilterClick);
            this.btnFilterDiscounts.setOnClickListener(onFilterClick);
            this.btnFilterSort.setOnClickListener(onFilterClick);
        }
        if ((0x8044L & dirtyFlags) != 0) {
            // filterVisibility is 8 only when the selected type is 0, as computed above.
            this.frameFilter.setVisibility(filterVisibility);
            this.tvCategoryLabel.setTextColor(categoryTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.ivCategoryArrow, categoryArrow);
            this.tvDiscountsLabel.setTextColor(discountsTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.ivDiscountsArrow, discountsArrow);
            this.tvSortLabel.setTextColor(sortTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.ivSortArrow, sortArrow);
            // View.setRotation exists only from API level 11, so older builds show the arrow
            // drawables unrotated.
            if (getBuildSdkInt() >= 11) {
                this.ivCategoryArrow.setRotation(categoryRotation);
                this.ivDiscountsArrow.setRotation(discountsRotation);
                this.ivSortArrow.setRotation(sortRotation);
            }
        }
        if ((0x8208L & dirtyFlags) != 0) {
            // When the fragment or its field is missing, a height of 0 is passed on.
            LNDataBindingAdapter.setLayoutHeight(this.layoutLocationChildContent, locationContentHeight);
        }
        if ((0x8202L & dirtyFlags) != 0) {
            LNDataBindingAdapter.setLayoutHeight(this.layoutNearbyTop, nearbyTopHeight);
        }
        if ((0x8100L & dirtyFlags) != 0) {
            // The location listener goes on layoutNearbyTop, the same view whose height follows
            // the fragment's top height.
            this.layoutNearbyTop.setOnClickListener(locationClick);
        }
        if ((0x8400L & dirtyFlags) != 0) {
            this.btnSendWaterNow.setOnClickListener(onSendWaterNowClick);
        }
        if ((0x8020L & dirtyFlags) != 0) {
            // The water record is stored in the tags of both clickable views, and a null record
            // clears them.
            this.btnSendWaterNow.setTag(water);
            // Both views follow whether a water record is set.
            BindingAdapter.setVisible(this.viewDivider, hasWater);
            BindingAdapter.setShown(this.layoutSendWater, hasWater);
            this.tvMyWaterTiki.setTag(water);
        }
        if ((0x8000L & dirtyFlags) != 0) {
            // These constant tags are written only on a full pass, since no variable can change
            // them.
            this.radioButtonMarket.setTag("market");
            this.radioButtonDrink.setTag("drink");
            this.radioButtonFresh.setTag("fresh");
            this.radioButtonWater.setTag("water");
        }
        if ((0xa000L & dirtyFlags) != 0) {
            this.tvMyWaterTiki.setOnClickListener(onMyWaterTikiClick);
        }
        if ((0xc020L & dirtyFlags) != 0) {
            // goodsName is null when no water record is set.
            TextViewBindingAdapter.setText(this.tvGoodsName, goodsName);
        }
        if ((0x8200L & dirtyFlags) != 0) {
            // The fragment serves as the group's checked-change listener. A null fragment removes
            // the listener.
            this.radioGroupNearBy.setOnCheckedChangeListener(near);
        }
        if ((0x9081L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, address);
        }
        if ((0x8010L & dirtyFlags) != 0) {
            // Runs on a full pass or a presenter change and replaces the pager's adapter, with
            // null when no presenter is set.
            this.viewPagerAd.setAdapter(adapter);
        }
    }

    public static FragmentNearByBinding bind(View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. Any other view, including one whose tag
        // was already cleared by an earlier binding, fails with a RuntimeException.
        if (!"layout/fragment_near_by_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNearByBinding(bindingComponent, view);
    }
}
