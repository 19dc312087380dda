/*
 * Binds the settings screen's views to six plain variables: two version strings, a new-version
 * flag, a debug flag, a host label and one shared click listener. None of them is observable. Each
 * setter stores its value, sets its own bit in mDirtyFlags and requests a rebind, and
 * executeBindings later applies only the groups whose bits are set. The current-version text and
 * the new-version label both depend on the new-version flag, so changing that flag rebinds both.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.mall.R;

public class ActivitySettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the cache text are found by id only, at indexes 9 and 10, and this class
        // never updates them.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.txt_setting_cache, 10);
    }
    // views
    public final LinearLayout layoutSettingAbout;
    public final LinearLayout layoutSettingCheckUpdate;
    public final LinearLayout layoutSettingClear;
    public final LinearLayout layoutSettingLogout;
    private final LinearLayout rootLayout;
    private final TextView textNewVersionLabel;
    private final TextView textVersion;
    public final Button btnSettingHost;
    // variables
    private boolean mDebug;
    private View.OnClickListener mOnClick;
    public final Toolbar toolbar;
    public final TextView txtSettingCache;
    public final TextView txtSettingHasNewVersion;
    private boolean mHasNewVersion;
    private String mHost;
    private String mNewVersion;
    private String mVersion;
    private  long mDirtyFlags = -1L;
    public ActivitySettingBinding(
     DataBindingComponent bindingComponent,
     View root
    ) {
        // Zero listener slots, since nothing here is observed; this is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.layoutSettingAbout = (LinearLayout) bindings[2];
        this.layoutSettingAbout.setTag(null);
        this.layoutSettingCheckUpdate = (LinearLayout) bindings[3];
        this.layoutSettingCheckUpdate.setTag(null);
        this.layoutSettingClear = (LinearLayout) bindings[1];
        this.layoutSettingClear.setTag(null);
        this.layoutSettingLogout = (LinearLayout) bindings[7];
        this.layoutSettingLogout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textNewVersionLabel = (TextView) bindings[5];
        this.textNewVersionLabel.setTag(null);
        this.textVersion = (TextView) bindings[6];
        this.textVersion.setTag(null);
        this.btnSettingHost = (Button) bindings[8];
        this.btnSettingHost.setTag(null);
        this.toolbar = (Toolbar) bindings[9];
        this.txtSettingCache = (TextView) bindings[10];
        this.txtSettingHasNewVersion = (TextView) bindings[4];
        this.txtSettingHasNewVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is the full-invalidation bit and is part of every mask in executeBindings.
                // The setter bits are 0x1 version, 0x2 host, 0x4 onClick, 0x8 hasNewVersion, 0x10
                // debug and 0x20 newVersion.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (118 == variableId) {
            setNewVersion((String) variable);
        }
        else if (228 == variableId) {
            setVersion((String) variable);
        }
        else if (44 == variableId) {
            setDebug((Boolean) variable);
        }
        else if (129 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (73 == variableId) {
            setHasNewVersion((Boolean) variable);
        }
        else if (79 == variableId) {
            setHost((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewVersion(String NewVersion) {
        this.mNewVersion = NewVersion;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public String getNewVersion() {
        return mNewVersion;
    }
    public void setVersion(String Version) {
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    public String getVersion() {
        return mVersion;
    }
    public void setHost(String Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public String getHost() {
        return mHost;
    }
    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    /**
     * Sets 0x8, which belongs to both the visibility mask 0x48 and the version-text mask 0x49.
     */
    public void setHasNewVersion(boolean HasNewVersion) {
        this.mHasNewVersion = HasNewVersion;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public boolean getHasNewVersion() {
        return mHasNewVersion;
    }
    public void setDebug(boolean Debug) {
        this.mDebug = Debug;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public boolean getDebug() {
        return mDebug;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // marks its change for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String version = this.mVersion;
        String newVersionText = null;
        String host = this.mHost;
        View.OnClickListener onClick = this.mOnClick;
        boolean hasNewVersion = this.mHasNewVersion;
        boolean debug = this.mDebug;
        String newVersion = this.mNewVersion;

        if ((dirtyFlags & 0x49L) != 0 && (dirtyFlags & 0x49L) != 0) {
                if (hasNewVersion) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        // 0x60 means newVersion changed or everything was invalidated. Example: newVersion "2.1"
        // yields the str_v resource text immediately followed by 2.1.
        if ((dirtyFlags & 0x60L) != 0) {

                    // read (@string/str_v) + (newVersion)
                    newVersionText = txtSettingHasNewVersion.getResources().getString(R.string.str_v) + newVersion;
        }
        if ((dirtyFlags & 0x49L) != 0) {
                // the current version is hidden while a new version is offered
                if (hasNewVersion) {
                        version = "";
                }
        }
        else {
                version = null;
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // All four rows share one listener, which receives the clicked row as its argument.
            this.layoutSettingAbout.setOnClickListener(onClick);
            this.layoutSettingCheckUpdate.setOnClickListener(onClick);
            this.layoutSettingClear.setOnClickListener(onClick);
            this.layoutSettingLogout.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The new-version label and its value are both shown or hidden by the same flag.
            BindingAdapter.bindVisibleOrGone(this.textNewVersionLabel, hasNewVersion);
            BindingAdapter.bindVisibleOrGone(this.txtSettingHasNewVersion, hasNewVersion);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Example: version "1.0" with hasNewVersion false shows 1.0; with hasNewVersion true,
            // the view gets an empty string.
            TextViewBindingAdapter.setText(this.textVersion, version);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The host button's visibility follows debug (0x10), while its text follows host (0x2)
            // in the next block, and each is rebound only when its own bit or 0x40 is set.
            BindingAdapter.bindVisibleOrGone(this.btnSettingHost, debug);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.btnSettingHost, host);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.txtSettingHasNewVersion, newVersionText);
        }
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise RuntimeException is thrown and no
        // binding is created.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
