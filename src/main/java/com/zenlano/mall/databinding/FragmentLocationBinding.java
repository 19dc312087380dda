/*
 * Connects the location fragment's views to a LocationPresenter and keeps the search box's text in
 * sync with the presenter's keyword field in both directions. Setting the presenter, or any of the
 * four observable fields read from it, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then copies and clears those bits and updates only the views tied to the set
 * bits. The included current-location row is invalidated, checked and flushed together with this
 * binding, so it never lags behind it. Instances come from bind(), which rejects a view whose root
 * tag does not name this layout.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.base.databinding.BindingAdapter;
import com.base.databinding.DataBindingItemClickAdapter;
import com.base.widget.RecyclerViewWithScrollView;
import com.zenlano.mall.R;
import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.location.presenter.LocationPresenter;

public class FragmentLocationBinding extends ViewDataBinding {
    /**
     * Declares one include: the current-location item layout, placed inside the view at index 4
     * and stored at binding index 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expressions, mapped to the binding indexes 8–12 they occupy in
     * the array from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText autoCompleteAddressKey;
    public final Button btnSearch;
    public final ImageView imgLocationRefresh;
    public final RelativeLayout layoutAddres;
    /**
     * Reverse direction of the two-way binding on the search box. Each text change is copied into
     * presenter.keywordField. Nothing is written while no presenter is set or its keyword field is
     * null.
     */
    private InverseBindingListener addressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String address = TextViewBindingAdapter.getTextString(FragmentLocationBinding.this.autoCompleteAddressKey);
            boolean fieldSet = false;
            LocationPresenter presenter = FragmentLocationBinding.this.mPresenter;
            if (presenter != null) {
                fieldSet = true;
            }
            if (fieldSet) {
                ObservableField<String> keywordField = presenter.keywordField;
                if (keywordField != null) {
                    keywordField.set(address);
                }
            }
        }
    };
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView4;
    private final ActivityLocationCurrentItemBinding mboundView7;
    /**
     * Bit set of pending work. 1 means the presenter changed. 2, 4, 8 and 16 mean the field
     * watched in slots 1–4 changed. 128 means the whole layout is invalidated.
     */
    private long mDirtyFlags;
    private LocationPresenter mPresenter;
    public final MapView mapViewLocation;
    public final RecyclerViewWithScrollView recyclerViewLocationHistory;
    public final RecyclerViewWithScrollView recyclerViewLocationResult;
    public final Spinner spinnerCity;
    public final TextView textView46;
    public final Toolbar toolbar;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(13);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(4, new String[]{"activity_location_current_item"}, new int[]{7}, new int[]{R.layout.activity_location_current_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.spinner_city, 9);
        sViewsWithIds.put(R.id.layout_addres, 10);
        sViewsWithIds.put(R.id.mapView_location, 11);
        sViewsWithIds.put(R.id.textView46, 12);
    }

    public FragmentLocationBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots this binding watches: the presenter in slot 0
        // and the presenter's fields in slots 1–4. This count matches the cases in onFieldChange.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1;
        // Scans the 13 view indexes once, filling tagged views, the include and the id-only views
        // into one array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.autoCompleteAddressKey = (EditText) bindings[1];
        // Clears the tag that mapBindings used to locate the view, so the tag is free for other
        // uses.
        this.autoCompleteAddressKey.setTag(null);
        this.btnSearch = (Button) bindings[2];
        this.btnSearch.setTag(null);
        this.imgLocationRefresh = (ImageView) bindings[3];
        this.imgLocationRefresh.setTag(null);
        this.layoutAddres = (RelativeLayout) bindings[10];
        this.mapViewLocation = (MapView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (ActivityLocationCurrentItemBinding) bindings[7];
        this.recyclerViewLocationHistory = (RecyclerViewWithScrollView) bindings[6];
        this.recyclerViewLocationHistory.setTag(null);
        this.recyclerViewLocationResult = (RecyclerViewWithScrollView) bindings[5];
        this.recyclerViewLocationResult.setTag(null);
        this.spinnerCity = (Spinner) bindings[9];
        this.textView46 = (TextView) bindings[12];
        this.toolbar = (Toolbar) bindings[8];
        // Stores this binding on the root view so the binding can be found from the root later.
        setRootTag(root);
        // Sets bit 128 so the first executeBindings pass binds every view and attaches the text
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 128 already makes executeBindings take every
            // branch, so any finer bits add nothing.
            this.mDirtyFlags = 128;
        }
        // The included row keeps its own dirty state, so it has to be invalidated separately.
        this.mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending here, even when this binding has no
        // bits set.
        return this.mboundView7.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
            case 139:
                break;
            case 170:
                // Variable id 170 is the only one that stores a value. Any id that is not listed
                // returns false so the caller knows it was not handled.
                setPresenter((LocationPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAdapter(DataBindingItemClickAdapter Adapter) {
    }

    public DataBindingItemClickAdapter getAdapter() {
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
    }

    public OnItemClickListener getOnItemClickListener() {
        return null;
    }

    public void setPresenter(LocationPresenter Presenter) {
        // Watches the presenter itself in slot 0, dropping any previously watched presenter. This
        // is how later change notifications from the presenter reach onPresenterChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public LocationPresenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPresenterChange((LocationPresenter) object, fieldId);
            case 1:
                return onAddressChange((ObservableField) object, fieldId);
            case 2:
                return onHistoryAdapterChange((ObservableField) object, fieldId);
            case 3:
                return onResultAdapterChange((ObservableField) object, fieldId);
            case 4:
                return onClickListenerChange((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onPresenterChange(LocationPresenter presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onAddressChange(ObservableField<String> address, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onHistoryAdapterChange(ObservableField<DataBindingItemClickAdapter> historyAdapter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onResultAdapterChange(ObservableField<DataBindingItemClickAdapter> resultAdapter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onClickListenerChange(ObservableField<OnClickListener> clickListener, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits in one locked step. A change that arrives during this
            // pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener presenterRelocateClickListener = null;
        ObservableField<String> presenterKeywordField = null;
        CurrentLocation presenterLocatedLocation = null;
        OnClickListener presenterSearchClickListener = null;
        String presenterKeywordFieldGet = null;
        OnClickListener presenterLocateClickListenerGet = null;
        DataBindingItemClickAdapter presenterHistoryAdapterObservableGet = null;
        DataBindingItemClickAdapter presenterSuggestAdapterObservableGet = null;
        LocationPresenter presenter = this.mPresenter;
        // 159 is 128|16|8|4|2|1, so this branch runs when any bit is set. Each inner block
        // re-reads only the values its own bits cover.
        if ((dirtyFlags & 159) != 0) {
            if ((dirtyFlags & 129) != 0 && presenter != null) {
                presenterRelocateClickListener = presenter.relocateClickListener;
                presenterSearchClickListener = presenter.searchClickListener;
                presenterLocatedLocation = presenter.locatedLocation;
            }
            if ((dirtyFlags & 131) != 0) {
                if (presenter != null) {
                    presenterKeywordField = presenter.keywordField;
                }
                // The watched field is registered again each time it is re-read, so replacing
                // presenter.keywordField moves the slot 1 watch onto the new object. A null value
                // clears the watch.
                updateRegistration(1, presenterKeywordField);
                if (presenterKeywordField != null) {
                    presenterKeywordFieldGet = presenterKeywordField.get();
                }
            }
            if ((dirtyFlags & 133) != 0) {
                ObservableField<DataBindingItemClickAdapter> presenterHistoryAdapterObservable = null;
                if (presenter != null) {
                    presenterHistoryAdapterObservable = presenter.historyAdapterObservable;
                }
                updateRegistration(2, presenterHistoryAdapterObservable);
                if (presenterHistoryAdapterObservable != null) {
                    presenterHistoryAdapterObservableGet = presenterHistoryAdapterObservable.get();
                }
            }
            if ((dirtyFlags & 137) != 0) {
                ObservableField<DataBindingItemClickAdapter> presenterSuggestAdapterObservable = null;
                if (presenter != null) {
                    presenterSuggestAdapterObservable = presenter.suggestAdapterObservable;
                }
                updateRegistration(3, presenterSuggestAdapterObservable);
                if (presenterSuggestAdapterObservable != null) {
                    presenterSuggestAdapterObservableGet = presenterSuggestAdapterObservable.get();
                }
            }
            if ((dirtyFlags & 145) != 0) {
                ObservableField<OnClickListener> presenterLocateClickListener = null;
                if (presenter != null) {
                    presenterLocateClickListener = presenter.locateClickListener;
                }
                updateRegistration(4, presenterLocateClickListener);
                if (presenterLocateClickListener != null) {
                    presenterLocateClickListenerGet = presenterLocateClickListener.get();
                }
            }
        }
        // 131 is 128|2: a full rebind or a keyword change. For example, keywordField.set("abc")
        // leads to onFieldChange(1, field, 0), which sets bit 2, so only this setText runs.
        if ((131 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.autoCompleteAddressKey, presenterKeywordFieldGet);
        }
        if ((128 & dirtyFlags) != 0) {
            // Bit 128 is set only by invalidateAll, so the text watcher is normally attached once,
            // on the first pass.
            TextViewBindingAdapter.setTextWatcher(this.autoCompleteAddressKey, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.addressTextListener);
        }
        // 129 is 128|1: these plain presenter fields are not observed, so they are read again only
        // when the presenter is set or notifies a change with fieldId 0.
        if ((129 & dirtyFlags) != 0) {
            this.btnSearch.setOnClickListener(presenterSearchClickListener);
            this.imgLocationRefresh.setOnClickListener(presenterRelocateClickListener);
            this.mboundView7.setCurrentLocation(presenterLocatedLocation);
            this.mboundView7.setPresenter(presenter);
        }
        if ((145 & dirtyFlags) != 0) {
            this.mboundView7.setOnClick(presenterLocateClickListenerGet);
        }
        if ((133 & dirtyFlags) != 0) {
            this.recyclerViewLocationHistory.setAdapter(presenterHistoryAdapterObservableGet);
        }
        if ((137 & dirtyFlags) != 0) {
            BindingAdapter.bindAdapter(this.recyclerViewLocationResult, presenterSuggestAdapterObservableGet);
        }
        // Flushes the included row right away, so values passed to it above show up in the same
        // frame.
        this.mboundView7.executePendingBindings();
    }

    public static FragmentLocationBinding bind(View view, DataBindingComponent component) {
        // The tag is checked before any cast in the constructor, so a view from another layout
        // fails here with a clear message.
        if ("layout/fragment_location_0".equals(view.getTag())) {
            return new FragmentLocationBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
