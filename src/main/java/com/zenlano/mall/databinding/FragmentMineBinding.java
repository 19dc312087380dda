/*
 * Connects the "mine" page to a MinePresenter, a User and six click listeners, and configures four
 * included setting rows. Each setter or change notification sets its own bit in mDirtyFlags.
 * executeBindings copies and clears the bits and refreshes only the views whose masks overlap
 * them. The User is watched so that changes to single properties (field ids 11, 108, 120, 166)
 * update only the avatar, the login visibility or the name text. When the nickname is empty the
 * name text shows the user's phone instead. The fixed icons and titles of the setting rows are set
 * only on a full invalidation.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.app.LNDataBindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.presenter.MinePresenter;

public class FragmentMineBinding extends ViewDataBinding {
    /**
     * Declares four copies of the item_setting layout inside the root view, stored at binding
     * indexes 7–10.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final Button mboundView1;
    private final LinearLayout mboundView12;
    private final ImageView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    /**
     * Bit set of pending work. 1 is the presenter, 2 is the whole user, 4–128 are the six
     * listeners, 256/512/1024/2048 are the user field ids 108/11/120/166, and 4096 is a full
     * invalidation.
     */
    private long mDirtyFlags;
    private OnClickListener mOnAvatarClick;
    private OnClickListener mOnMyAddressClick;
    private OnClickListener mOnMyHongBaoClick;
    private OnClickListener mOnMyWaterTikiClick;
    private OnClickListener mOnCall400;
    private OnClickListener mOnHelpClick;
    private MinePresenter mPresenter;
    private User mUser;
    private final ItemSettingBinding itemAddress;
    private final ItemSettingBinding itemHelp;
    private final ItemSettingBinding itemHongBao;
    private final ItemSettingBinding itemWaterTiki;
    public final Toolbar toolbar;
    public final TextView txtServicePhone;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_setting", "item_setting", "item_setting", "item_setting"}, new int[]{7, 8, 9, 10}, new int[]{R.layout.item_setting, R.layout.item_setting, R.layout.item_setting, R.layout.item_setting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
    }

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: the presenter in slot 0 and the user in slot 1. The listeners are
        // plain fields and are not watched.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Fills the 12 view indexes: the included rows at 7–10, tagged views at 0–6 and the
        // toolbar at 11.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.itemAddress = (ItemSettingBinding) bindings[9];
        this.itemHelp = (ItemSettingBinding) bindings[10];
        this.itemHongBao = (ItemSettingBinding) bindings[7];
        this.itemWaterTiki = (ItemSettingBinding) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[2];
        this.mboundView12.setTag(null);
        this.mboundView2 = (ImageView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.toolbar = (Toolbar) bindings[11];
        this.txtServicePhone = (TextView) bindings[6];
        this.txtServicePhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
       synchronized (this) {
    // Bit 4096 is included in every mask below, so a full invalidation refreshes every view and
    // also sets the fixed row content.
    mDirtyFlags = 4096;
}
this.itemHongBao.invalidateAll();
this.itemWaterTiki.invalidateAll();
this.itemAddress.invalidateAll();
this.itemHelp.invalidateAll();
requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
       synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as any of the four included rows still has pending work.
        if (!itemHongBao.hasPendingBindings()) {
            if (!itemWaterTiki.hasPendingBindings()) {
                if (!itemAddress.hasPendingBindings()) {
                    if (!itemHelp.hasPendingBindings()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
       boolean variableSet = true;
        // Each recognised variable id goes to its setter and returns true. An unknown id returns
        // false.
        switch (variableId) {
            case 123:
                setOnAvatarClick((OnClickListener) variable);
                break;
            case 126:
                setOnCall400((OnClickListener) variable);
                break;
            case 137:
                setOnHelpClick((OnClickListener) variable);
                break;
            case 142:
                setOnMyAddressClick((OnClickListener) variable);
                break;
            case 143:
                setOnMyHongBaoClick((OnClickListener) variable);
                break;
            case 144:
                setOnMyWaterTikiClick((OnClickListener) variable);
                break;
            case 170:
                setPresenter((MinePresenter) variable);
                break;
            case 225:
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOnAvatarClick(OnClickListener OnAvatarClick) {
        // Listener setters only store the value and set a bit. Unlike the presenter and the user,
        // the listener is not registered for change notifications.
        this.mOnAvatarClick = OnAvatarClick;
       synchronized (this) {
    mDirtyFlags |= 4;
}
notifyPropertyChanged(123);
super.requestRebind();
    }

    public OnClickListener getOnAvatarClick() {
        return this.mOnAvatarClick;
    }

    public void setOnMyAddressClick(OnClickListener OnMyAddressClick) {
        this.mOnMyAddressClick = OnMyAddressClick;
       synchronized (this) {
    mDirtyFlags |= 8;
}
notifyPropertyChanged(142);
super.requestRebind();
    }

    public OnClickListener getOnMyAddressClick() {
        return this.mOnMyAddressClick;
    }

    public void setPresenter(MinePresenter Presenter) {
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
       synchronized (this) {
    mDirtyFlags |= 1;
}
notifyPropertyChanged(170);
super.requestRebind();
    }

    public MinePresenter getPresenter() {
        return this.mPresenter;
    }

    public void setUser(User User) {
        // Watches the new user in slot 1 and stops watching the old one, so property notifications
        // from the user reach onUserChange.
        updateRegistration(1, User);
        this.mUser = User;
       synchronized (this) {
    mDirtyFlags |= 2;
}
notifyPropertyChanged(225);
super.requestRebind();
    }

    public User getUser() {
        return this.mUser;
    }

    public void setOnMyHongBaoClick(OnClickListener OnMyHongBaoClick) {
        this.mOnMyHongBaoClick = OnMyHongBaoClick;
       synchronized (this) {
    mDirtyFlags |= 16;
}
notifyPropertyChanged(143);
super.requestRebind();
    }

    public OnClickListener getOnMyHongBaoClick() {
        return this.mOnMyHongBaoClick;
    }

    public void setOnMyWaterTikiClick(OnClickListener OnMyWaterTikiClick) {
        this.mOnMyWaterTikiClick = OnMyWaterTikiClick;
       synchronized (this) {
    mDirtyFlags |= 32;
}
notifyPropertyChanged(144);
super.requestRebind();
    }

    public OnClickListener getOnMyWaterTikiClick() {
        return this.mOnMyWaterTikiClick;
    }

    public void setOnCall400(OnClickListener OnCall400) {
        this.mOnCall400 = OnCall400;
       synchronized (this) {
    mDirtyFlags |= 64;
}
notifyPropertyChanged(126);
super.requestRebind();
    }

    public OnClickListener getOnCall400() {
        return this.mOnCall400;
    }

    public void setOnHelpClick(OnClickListener OnHelpClick) {
        this.mOnHelpClick = OnHelpClick;
       synchronized (this) {
    mDirtyFlags |= 128;
}
notifyPropertyChanged(137);
super.requestRebind();
    }

    public OnClickListener getOnHelpClick() {
        return this.mOnHelpClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
       switch (localFieldId) {
            case 0:
                return onPresenterChange((MinePresenter) object, fieldId);
            case 1:
                return onUserChange((User) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onPresenterChange(MinePresenter Presenter, int fieldId) {
       switch (fieldId) {
            case 0:
           synchronized (this) {
    mDirtyFlags |= 1;
}
return true;
            default:
                return false;
        }
    }

    private boolean onUserChange(User User, int fieldId) {
       // Field id 0 means the whole user changed. The other listed ids each set a narrower bit
       // that masks in executeBindings map to one view group. Any other field id is ignored.
       switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            case 11:
                synchronized (this) {
                    mDirtyFlags |= 512;
                }
                return true;
            case 108:
                synchronized (this) {
                    mDirtyFlags |= 256;
                }
                return true;
            case 120:
                synchronized (this) {
                    mDirtyFlags |= 1024;
                }
                return true;
            case 166:
                synchronized (this) {
                    mDirtyFlags |= 2048;
                }
                return true;
            default:
               return false;
        }
    }

    @Override
    protected void executeBindings() {
       long dirtyFlags;
        synchronized (this) {
           dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener onAvatarClick = this.mOnAvatarClick;
        OnClickListener onMyAddressClick = this.mOnMyAddressClick;
        OnClickListener presenterLoginClickListener = null;
        String usernickName = null;
        boolean useremptyInflatenickName = false;
        String userpicture2 = null;
        MinePresenter presenter = this.mPresenter;
        User user = this.mUser;
        OnClickListener onMyHongBaoClick = this.mOnMyHongBaoClick;
        OnClickListener onMyWaterTikiClick = this.mOnMyWaterTikiClick;
        OnClickListener onCall400 = this.mOnCall400;
        OnClickListener onHelpClick = this.mOnHelpClick;
        // 4097 is 4096|1: the login listener is read again only on a full rebind or a presenter
        // change.
        if (!((4097 & dirtyFlags) == 0 || presenter == null)) {
            presenterLoginClickListener = presenter.loginClickListener;
        }
        int visibleLoginTrue = 0;
        int visibleLoginFalse = 0;
        // 7938 is the union of the three user masks below, so the user is not read at all unless
        // one of them applies.
        if ((7938 & dirtyFlags) != 0) {
            // 7170 is 4096|2048|1024|2: a full rebind, a whole-user change, or field 166 or 120.
            // Any of these re-reads the nickname.
            if ((7170 & dirtyFlags) != 0) {
                usernickName = user != null ? user.getNickName() : null;
                useremptyInflatenickName = LNTextUtil.isEmpty(usernickName);
                if ((7170 & dirtyFlags) != 0) {
                    if (useremptyInflatenickName) {
                        // Bit 16384 is added to the local copy only. It tells the step below to
                        // read the phone number in this pass and is never stored back into
                        // mDirtyFlags.
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
            }
            // 4610 is 4096|512|2: the avatar is re-read for a full rebind, a whole-user change or
            // field 11.
            if ((4610 & dirtyFlags) != 0) {
                userpicture2 = user != null ? user.getAvatar() : null;
            }
            // 4354 is 4096|256|2: login state is re-read for a full rebind, a whole-user change or
            // field 108. A null user counts as logged out.
            if ((4354 & dirtyFlags) != 0) {
                boolean userisLogin;
                if (user != null) {
                    userisLogin = user.isLogin();
                } else {
                    userisLogin = false;
                }
                if ((4354 & dirtyFlags) != 0) {
                    if (userisLogin) {
                        dirtyFlags = (dirtyFlags | 65536) | 262144;
                    } else {
                        dirtyFlags = (dirtyFlags | 32768) | 131072;
                    }
                }
                // The values are View.VISIBLE (0) and View.GONE (8). When the user is logged in,
                // the view at index 2 is shown and the button is hidden. When logged out, the
                // reverse applies.
                if (userisLogin) {
                    visibleLoginTrue = 0;
                } else {
                    visibleLoginTrue = 8;
                }
                if (userisLogin) {
                    visibleLoginFalse = 8;
                } else {
                    visibleLoginFalse = 0;
                }
            }
        }
        String usermobile = null;
        // Reached only when the nickname was found empty. For example, an empty nickname sets
        // 16384, getPhone() is read, and the text view then shows the phone number.
        if ((16384 & dirtyFlags) != 0) {
           if (user != null) {
                usermobile = user.getPhone();
            } else {
                usermobile = null;
            }
        }
        // Falls back to the phone number when the nickname is empty
        if ((7170 & dirtyFlags) != 0) {
            if (useremptyInflatenickName) {
                usernickName = usermobile;
            }
        }
        // The row icons, titles and "new" markers never change, so they are applied only on a full
        // invalidation.
        if ((4096 & dirtyFlags) != 0) {
            itemHongBao.setIconDrawable(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.hongbao));
            itemHongBao.setShowNew(false);
            itemHongBao.setTitleText(getRoot().getResources().getString(R.string.str_my_hongbao));
            itemWaterTiki.setIconDrawable(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.icon_shuipiao));
            itemWaterTiki.setShowNew(true);
            itemWaterTiki.setTitleText(getRoot().getResources().getString(R.string.str_h_shuipiao));
            itemAddress.setIconDrawable(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.dw));
            itemAddress.setShowNew(false);
            itemAddress.setTitleText(getRoot().getResources().getString(R.string.str_sh_address));
            itemHelp.setIconDrawable(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.bangzhu));
            itemHelp.setShowNew(false);
            itemHelp.setTitleText(getRoot().getResources().getString(R.string.str_help));
        }
        // Each row's mask is 4096 combined with its listener's bit, for example 4112 = 4096|16 for
        // the hongbao row.
        if ((4112 & dirtyFlags) != 0) {
            itemHongBao.setOnClick(onMyHongBaoClick);
        }
        if ((4128 & dirtyFlags) != 0) {
            itemWaterTiki.setOnClick(onMyWaterTikiClick);
        }
        if ((4104 & dirtyFlags) != 0) {
            itemAddress.setOnClick(onMyAddressClick);
        }
        if ((4224 & dirtyFlags) != 0) {
            itemHelp.setOnClick(onHelpClick);
        }
        if ((4097 & dirtyFlags) != 0) {
            mboundView1.setOnClickListener(presenterLoginClickListener);
        }
        if ((4354 & dirtyFlags) != 0) {
            mboundView1.setVisibility(visibleLoginFalse);
            mboundView12.setVisibility(visibleLoginTrue);
        }
        if ((4610 & dirtyFlags) != 0) {
            LNDataBindingAdapter.setAppAvatarUrl(this.mboundView2, userpicture2);
        }
        // 4100 is 4096|4: the avatar image and the view at index 4 share the same click listener.
        if ((4100 & dirtyFlags) != 0) {
            mboundView2.setOnClickListener(onAvatarClick);
            mboundView3.setOnClickListener(onAvatarClick);
        }
        if ((7170 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, usernickName);
        }
        if ((4160 & dirtyFlags) != 0) {
            txtServicePhone.setOnClickListener(onCall400);
        }
        // Flushes each included row so its icon, title and click values apply in this same pass.
        itemHongBao.executePendingBindings();
        itemWaterTiki.executePendingBindings();
        itemAddress.executePendingBindings();
        itemHelp.executePendingBindings();
    }

    public static FragmentMineBinding bind(View view, DataBindingComponent component) {
        if ("layout/fragment_mine_0".equals(view.getTag())) {
            return new FragmentMineBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
