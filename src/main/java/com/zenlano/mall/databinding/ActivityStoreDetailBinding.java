/*
 * Binds the store detail screen's views to a StoreDetailPresenter and a few plain values, and on
 * each pass updates only the views whose inputs changed. Each setter, and each change reported by
 * an observed object, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits and updates only the views whose bit mask overlaps them. The
 * presenter's storeDetail and backgroundAlpha are observed through updateRegistration, so their
 * changes arrive via onFieldChange. An included info layout receives the store detail and
 * presenter, is executed at the end of every pass, and is also covered by invalidateAll and
 * hasPendingBindings.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.databinding.BindingAdapter;
import com.zenlano.app.LNDataBindingAdapter;
import com.zenlano.mall.R;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.store.presenter.StoreDetailCategoryPresenter;
import com.zenlano.mall.store.presenter.StoreDetailPresenter;

public class ActivityStoreDetailBinding extends ViewDataBinding {
    /**
     * Sized to the 12 view slots that mapBindings fills. The single include puts the info layout's
     * binding at slot 7 inside the view at slot 2, the appbar.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    /**
     * Maps view ids that have no binding expression to slots 8 to 11, so the constructor can fetch
     * those views without tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(2, new String[]{"activity_store_detail_info"}, new int[]{7}, new int[]{R.layout.activity_store_detail_info});
        sViewsWithIds.put(R.id.store_detail_layout, 8);
        sViewsWithIds.put(R.id.layout_space_top, 9);
        sViewsWithIds.put(R.id.viewPager_store_detail, 10);
        sViewsWithIds.put(R.id.layout_location_child_content, 11);
    }

    public final AppBarLayout appbar;
    public final ImageView btnBack;
    public final ImageView btnShare;
    public final FrameLayout frameStoreDetailBuyCar;
    public final LinearLayout layoutLocationChildContent;
    public final LinearLayout layoutSpaceTop;
    public final LinearLayout layoutTopBanner;
    /**
     * Starts with all bits set, and the constructor's invalidateAll call then replaces that with
     * 256 (0x100). 0x100 is part of every mask in executeBindings, so the first pass binds every
     * view.
     */
    private long mDirtyFlags = -1;
    private boolean mIsNotWaterTiki;
    private int mPosition;
    private StoreDetailPresenter mPresenter;
    private View.OnClickListener mTopBannerClick;
    private final FrameLayout mboundView0;
    private final CoordinatorLayout mboundView1;
    private final ActivityStoreDetailInfoBinding mboundView11;
    public final RelativeLayout storeDetailLayout;
    public final ViewPager viewPagerStoreDetail;

    public ActivityStoreDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves observer slots 0 to 3, which are the local field ids handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[2];
        // Tags are cleared on views that carry binding expressions, because mapBindings found them
        // by tag.
        this.appbar.setTag(null);
        this.btnBack = (ImageView) bindings[5];
        this.btnBack.setTag(null);
        this.btnShare = (ImageView) bindings[6];
        this.btnShare.setTag(null);
        this.frameStoreDetailBuyCar = (FrameLayout) bindings[3];
        this.frameStoreDetailBuyCar.setTag(null);
        this.layoutLocationChildContent = (LinearLayout) bindings[11];
        this.layoutSpaceTop = (LinearLayout) bindings[9];
        this.layoutTopBanner = (LinearLayout) bindings[4];
        this.layoutTopBanner.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ActivityStoreDetailInfoBinding) bindings[7];
        this.storeDetailLayout = (RelativeLayout) bindings[8];
        this.viewPagerStoreDetail = (ViewPager) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        // The included binding is invalidated too, so one full rebind also redraws the info
        // section.
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here as well.
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 24:
                // categoryPresenter is accepted but not bound
                break;
            case 90:
                setIsNotWaterTiki((Boolean) variable);
                break;
            case 169:
                setPosition(((Integer) variable).intValue());
                break;
            case 170:
                setPresenter((StoreDetailPresenter) variable);
                break;
            case 216:
                setTopBannerClick((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCategoryPresenter(StoreDetailCategoryPresenter CategoryPresenter) {
    }

    public StoreDetailCategoryPresenter getCategoryPresenter() {
        return null;
    }

    public void setTopBannerClick(View.OnClickListener TopBannerClick) {
        this.mTopBannerClick = TopBannerClick;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    public View.OnClickListener getTopBannerClick() {
        return this.mTopBannerClick;
    }

    public void setPresenter(StoreDetailPresenter Presenter) {
        // Observes the new presenter under local id 3, so its whole-object change notifications
        // reach onChangePresenter and set bit 8 again.
        updateRegistration(3, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public StoreDetailPresenter getPresenter() {
        return this.mPresenter;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    public int getPosition() {
        return this.mPosition;
    }

    public void setIsNotWaterTiki(boolean IsNotWaterTiki) {
        this.mIsNotWaterTiki = IsNotWaterTiki;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    public boolean getIsNotWaterTiki() {
        return this.mIsNotWaterTiki;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeStoreDetailStoreDetail((StoreDetail) object, fieldId);
                break;
            case 1:
                changed = onChangeStoreDetailBackgroundAlpha((ObservableInt) object, fieldId);
                break;
            case 2:
                changed = onChangeCategoryPresenter((StoreDetailCategoryPresenter) object, fieldId);
                break;
            case 3:
                changed = onChangePresenter((StoreDetailPresenter) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    /**
     * fieldId 0 is the all-properties notification and sets bit 1. Field 21 sets its own bit 128,
     * which only the banner color mask 0x189 reads. Any other property is ignored.
     */
    private boolean onChangeStoreDetailStoreDetail(StoreDetail StoreDetailStoreDetail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 21:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeStoreDetailBackgroundAlpha(ObservableInt StoreDetailBackgroundAlpha, int fieldId) {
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

    private boolean onChangeCategoryPresenter(StoreDetailCategoryPresenter CategoryPresenter, int fieldId) {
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

    private boolean onChangePresenter(StoreDetailPresenter Presenter, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock. Changes that arrive while binding is running
        // therefore set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener topBannerClick = this.mTopBannerClick;
        StoreDetail storeDetail = null;
        boolean hasStoreDetail = false;
        StoreDetailPresenter presenter = this.mPresenter;
        int position = this.mPosition;
        int topBannerColor = 0;
        boolean isNotWaterTiki = this.mIsNotWaterTiki;
        int backgroundAlpha;
        // 0x18b combines invalidate (0x100), store detail field 21 (0x80), presenter (0x8),
        // background alpha (0x2) and store detail (0x1). Every presenter-derived value below is
        // computed only inside this block.
        if ((dirtyFlags & 0x18bL) != 0) {
            if ((dirtyFlags & 0x189L) != 0) {
                if (presenter != null) {
                    storeDetail = presenter.storeDetail;
                }
                // Re-points observer slot 0 at the current presenter's storeDetail, so later
                // changes to it raise bits 1 or 128.
                updateRegistration(0, storeDetail);
                // A null storeDetail counts as category 0, so it gets the fresh color. For
                // example, category 1 selects store_detail_back_water and category 2 selects
                // store_detail_back_fresh.
                boolean isWaterCategory = (storeDetail != null ? storeDetail.getCategory() : 0) == 1;
                if ((dirtyFlags & 0x189L) != 0) {
                    if (isWaterCategory) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // water stores and fresh stores use different banner colors
                if (isWaterCategory) {
                    topBannerColor = DynamicUtil.getColorFromResource(this.layoutTopBanner, R.color.store_detail_back_water);
                } else {
                    topBannerColor = DynamicUtil.getColorFromResource(this.layoutTopBanner, R.color.store_detail_back_fresh);
                }
                // 0x109 leaves out field 21 (0x80). A change to only that property recolors the
                // banner but keeps the visibility and info bindings as they are.
                if ((dirtyFlags & 0x109L) != 0) {
                    hasStoreDetail = storeDetail != null;
                }
            } else {
                storeDetail = null;
            }
            // 0x10a is invalidate, presenter or alpha change. When the presenter or its
            // backgroundAlpha is null, the alpha falls back to 0.
            if ((dirtyFlags & 0x10aL) != 0) {
                ObservableInt presenterBackgroundAlpha;
                if (presenter != null) {
                    presenterBackgroundAlpha = presenter.backgroundAlpha;
                } else {
                    presenterBackgroundAlpha = null;
                }
                // Observes the ObservableInt in slot 1, so a new alpha value sets bit 2 and the
                // banner fade updates without a new presenter.
                updateRegistration(1, presenterBackgroundAlpha);
                if (presenterBackgroundAlpha != null) {
                    backgroundAlpha = presenterBackgroundAlpha.get();
                } else {
                    backgroundAlpha = 0;
                }
            } else {
                backgroundAlpha = 0;
            }
        } else {
            // These defaults are never applied, because every mask that writes these values is a
            // subset of 0x18b, which was zero here.
            storeDetail = null;
            backgroundAlpha = 0;
            topBannerColor = 0;
            hasStoreDetail = false;
        }
        boolean isFirstPage;
        // 0x160 is invalidate (0x100), isNotWaterTiki (0x40) or position (0x20). For example,
        // setPosition(0) sets 0x20, so isFirstPage becomes true. That alone does not touch the
        // banner, because 0x20 & 0x18b is 0.
        if ((dirtyFlags & 0x160L) != 0) {
            isFirstPage = position == 0;
            if ((dirtyFlags & 0x160L) != 0) {
                if (isFirstPage) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            isFirstPage = false;
        }
        // the buy car frame is shown only on the first page of non-water stores
        boolean showBuyCar = (dirtyFlags & 0x160L) != 0 ? (isFirstPage ? isNotWaterTiki : false) : false;
        if ((dirtyFlags & 0x110L) != 0) {
            // Both header buttons share the one listener and are rebound only when it was set
            // (0x10) or on a full invalidate.
            this.btnBack.setOnClickListener(topBannerClick);
            this.btnShare.setOnClickListener(topBannerClick);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            BindingAdapter.bindGroupVisibleOrGone(this.frameStoreDetailBuyCar, showBuyCar);
        }
        if ((dirtyFlags & 0x189L) != 0) {
            // The computed color is wrapped in a drawable and replaces the banner background.
            ViewBindingAdapter.setBackground(this.layoutTopBanner, Converters.convertColorToDrawable(topBannerColor));
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            // Applied after the color background is set, so the alpha acts on the newly set
            // drawable.
            LNDataBindingAdapter.setBackgroundAlpha(this.layoutTopBanner, backgroundAlpha);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // The coordinator content shows only when a store detail exists and is hidden while
            // the presenter has none.
            BindingAdapter.bindGroupVisibleOrGone(this.mboundView1, hasStoreDetail);
            this.mboundView11.setStoreDetail(storeDetail);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.mboundView11.setPresenter(presenter);
        }
        // Runs the included layout's bindings now, so the values passed just above appear in the
        // same pass as this layout's views.
        this.mboundView11.executePendingBindings();
    }

    public static ActivityStoreDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Any other tag, including none, throws with
        // the tag in the message.
        if ("layout/activity_store_detail_0".equals(view.getTag())) {
            return new ActivityStoreDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
