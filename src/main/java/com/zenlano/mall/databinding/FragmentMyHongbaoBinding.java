/*
 * Binds the my-hongbao fragment layout to two presenters and a click listener: it shows or hides
 * the get-hongbao image from the hongbao presenter's boolean and hands the other presenter's
 * adapter to the recycler view. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the lock and updates
 * just the views whose inputs changed. The two presenters and the two observables read from them
 * are watched through four registration slots, numbered as in onFieldChange.
 */
package com.zenlano.mall.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.databinding.BindingAdapter;
import com.base.widget.MarqueeTextView;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.app.presenter.HongBaoPresenter;
import com.zenlano.mall.R;
import com.zenlano.mall.user.adapter.MyHongBaoAdapter;
import com.zenlano.mall.user.presenter.MyHongBaoPresenter;

public class FragmentMyHongbaoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array, after the
     * tagged slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imageGethongbao;
    public final LinearLayout layoutUseNow;
    public final UltimateRecyclerView recyclerViewMyHongbao;
    public final MarqueeTextView textView;
    private MyHongBaoPresenter presenter;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private View.OnClickListener getHBclick;
    private HongBaoPresenter hbpresenter;

    static {
        sViewsWithIds.put(R.id.layout_use_now, 3);
        sViewsWithIds.put(R.id.textView, 4);
    }

    public FragmentMyHongbaoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 4 is the number of observable slots, 0 to 3, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Five slots: 0 root, 1 recycler, 2 image, and 3 and 4 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.imageGethongbao = ((ImageView) bindings[2]);
        // Clearing the binding tags gives the views back a null tag once they are mapped.
        this.imageGethongbao.setTag(null);
        this.layoutUseNow = ((LinearLayout) bindings[3]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.recyclerViewMyHongbao = ((UltimateRecyclerView) bindings[1]);
        this.recyclerViewMyHongbao.setTag(null);
        this.textView = ((MarqueeTextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMyHongbaoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag, so any other view is rejected
        // rather than cast to the wrong types.
        if (!"layout/fragment_my_hongbao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyHongbaoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is in every mask checked by executeBindings, so the next pass rebinds all
            // three targets.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids handled here are the same ids each setter passes to notifyPropertyChanged; any
        // other id leaves the binding untouched and returns false.
        switch (variableId) {
            case 60:
                setGetHBclick((android.view.View.OnClickListener) variable);
                break;
            case 76:
                setHbpresenter((HongBaoPresenter) variable);
                break;
            case 170:
                setPresenter((MyHongBaoPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGetHBclick(View.OnClickListener getHBclick) {
        this.getHBclick = getHBclick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getGetHBclick() {
        return this.getHBclick;
    }

    public void setHbpresenter(HongBaoPresenter hbpresenter) {
        // Slot 2 makes changes on the presenter itself arrive at onHbpresenterChange.
        updateRegistration(2, hbpresenter);
        this.hbpresenter = hbpresenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public HongBaoPresenter getHbpresenter() {
        return this.hbpresenter;
    }

    public void setPresenter(MyHongBaoPresenter presenter) {
        // Slot 3 routes notifications from this presenter to onPresenterChange.
        updateRegistration(3, presenter);
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public MyHongBaoPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, which picks the handler and
        // the dirty bit to set.
        switch (localFieldId) {
            case 0:
                return onAdapterChange((ObservableField<MyHongBaoAdapter>) object, fieldId);
            case 1:
                return onBooleanFieldChange((ObservableBoolean) object, fieldId);
            case 2:
                return onHbpresenterChange((HongBaoPresenter) object, fieldId);
            case 3:
                return onPresenterChange((MyHongBaoPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onAdapterChange(ObservableField<MyHongBaoAdapter> adapter, int fieldId) {
        // Only field id 0, the whole-object change in data binding, marks the binding dirty; other
        // property ids return false and trigger no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onBooleanFieldChange(ObservableBoolean ob, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onHbpresenterChange(HongBaoPresenter hbpresenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onPresenterChange(MyHongBaoPresenter presenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    // Dirty flags: 0x1 presenter.adapter, 0x2 hbpresenter.hasHongBao, 0x4 hbpresenter,
    // 0x8 presenter, 0x10 getHBclick, 0x20 invalidate all.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener getHBclick = this.getHBclick;
        android.databinding.ObservableBoolean hbpresenterHasHongBao = null;
        boolean hbpresenterHasHongBaoGet = false;
        HongBaoPresenter hbpresenter = this.hbpresenter;
        android.databinding.ObservableField<MyHongBaoAdapter> presenterAdapter = null;
        MyHongBaoPresenter presenter = this.presenter;
        MyHongBaoAdapter presenterAdapterGet = null;
        // 0x26 is invalidate-all, hbpresenter or hasHongBao; for example, calling setHbpresenter
        // alone sets 0x4 and enters here.
        if ((dirtyFlags & 0x26L) != 0) {
            if (hbpresenter != null) {
                hbpresenterHasHongBao = hbpresenter.hasHongBao;
            }
            // Re-registering on every pass moves slot 1 to the current observable, or clears it
            // when hbpresenter is null.
            updateRegistration(1, hbpresenterHasHongBao);
            if (hbpresenterHasHongBao != null) {
                // With no presenter or no observable the value stays false.
                hbpresenterHasHongBaoGet = hbpresenterHasHongBao.get();
            }
        }
        // 0x29 is invalidate-all, presenter or its adapter field.
        if ((dirtyFlags & 0x29L) != 0) {
            if (presenter != null) {
                presenterAdapter = presenter.adapter;
            }
            // The adapter field is re-registered the same way in slot 0, so a new value set on it
            // marks bit 0x1.
            updateRegistration(0, presenterAdapter);
            if (presenterAdapter != null) {
                presenterAdapterGet = presenterAdapter.get();
            }
        }
        // 0x30 is invalidate-all or a new click listener.
        if ((dirtyFlags & 0x30L) != 0) {
            this.imageGethongbao.setOnClickListener(getHBclick);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            BindingAdapter.bindVisibleOrGone(this.imageGethongbao, hbpresenterHasHongBaoGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // presenterAdapterGet is null here when the presenter or its adapter field is missing.
            BindingAdapter.bindAdapter(this.recyclerViewMyHongbao, presenterAdapterGet);
        }
    }
}
