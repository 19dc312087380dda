/*
 * Binds the main screen's red-packet button to a HongBaoPresenter, an isHome flag and a horizontal
 * offset. The setters, the presenter and its observed homeFlag set bits in dirtyFlags.
 * executeBindings takes and clears those bits, shows the button only when isHome and
 * presenter.homeFlag are both true, and shifts it sideways by the offset. homeFlag is read and
 * registered only while isHome is true.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.base.databinding.BindingAdapter;
import com.zenlano.app.presenter.HongBaoPresenter;
import com.zenlano.mall.R;

public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.tabLayout_content, 2);
        viewIndexMap.put(R.id.tabLayout, 3);
        viewIndexMap.put(R.id.viewPager, 4);
    }

    private final android.widget.ImageButton btnHongbao;
    public final android.support.design.widget.AppBarLayout scroll;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.widget.LinearLayout tabLayoutContent;
    public final ViewPager viewPager;
    /**
     * Bits: 0x1 is homeFlag (slot 0), 0x2 the presenter (slot 1), 0x4 isHome, 0x8 hongbaoOffset
     * and 0x10 a full rebind. Bits 0x20 and 0x40 are set only on the local copy in
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    private boolean isHome;
    private HongBaoPresenter presenter;
    private int hongbaoOffset;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: homeFlag and the presenter.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap);
        this.btnHongbao = (android.widget.ImageButton) bindings[1];
        this.btnHongbao.setTag(null);
        this.scroll = (android.support.design.widget.AppBarLayout) bindings[0];
        this.scroll.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.tabLayoutContent = (android.widget.LinearLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 alone is enough because both masks in executeBindings include it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            case 89:
                setIsHome((Boolean) variable);
                break;

            case 170:
                setPresenter((HongBaoPresenter) variable);
                break;

            case 78:
                setHongbaoOffset((Integer) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    public boolean getIsHome() {
        return isHome;
    }

    public void setPresenter(HongBaoPresenter presenter) {
        // Registering in slot 1 makes a whole-object change on the presenter set 0x2, so homeFlag
        // is reread.
        updateRegistration(1, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public HongBaoPresenter getPresenter() {
        return presenter;
    }

    public void setHongbaoOffset(int hongbaoOffset) {
        this.hongbaoOffset = hongbaoOffset;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public int getHongbaoOffset() {
        return hongbaoOffset;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHomeFlagChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onPresenterChanged((HongBaoPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onHomeFlagChanged(android.databinding.ObservableBoolean object, int fieldId) {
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

    private boolean onPresenterChanged(HongBaoPresenter object, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // presenter.homeFlag
        ObservableBoolean presenterHomeFlag1 = null;
        // isHome
        boolean isHome1 = this.isHome;
        // presenter
        HongBaoPresenter presenter = this.presenter;
        // hongbaoOffset
        int hongbaoOffset1 = this.hongbaoOffset;

        // Records isHome as a derived bit: 0x40 when true, 0x20 when false. Only 0x40 leads to
        // reading homeFlag.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x17L) != 0) {
                if (isHome1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        boolean presenterHomeFlagGet;
        // homeFlag is read and registered only when isHome is true. A null presenter or null field
        // counts as false.
        if ((dirtyFlags & 0x40L) != 0) {
            if (presenter != null) {
                presenterHomeFlag1 = presenter.homeFlag;
            }
            updateRegistration(0, presenterHomeFlag1);
            if (presenterHomeFlag1 != null) {
                presenterHomeFlagGet = presenterHomeFlag1.get();
            } else {
                presenterHomeFlagGet = false;
            }
        } else {
            presenterHomeFlagGet = false;
        }
        // isHome ? presenter.homeFlag : false
        if ((dirtyFlags & 0x17L) != 0) {
            // For example, isHome false with homeFlag true still gives false, so the button is
            // hidden.
            if (!isHome1) {
                presenterHomeFlagGet = false;
            }
        } else {
            presenterHomeFlagGet = false;
        }
        // The offset is applied on its own bit or on a full rebind. setTranslationX needs API
        // level 11, hence the SDK check. The int offset is widened to a float in pixels.
        if ((dirtyFlags & 0x18L) != 0 && getBuildSdkInt() >= 11) {
            this.btnHongbao.setTranslationX(hongbaoOffset1);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            BindingAdapter.setVisibleOrInvisible(this.btnHongbao, presenterHomeFlagGet);
        }
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The same tag check as in the login binding, using the layout activity_main.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
