/*
 * Connects a profile screen to a UserBase and one shared click listener. The avatar image,
 * nickname and phone text come from the user, and four row layouts share the listener. The user is
 * observed in slot 0. onUserChanged maps a whole-object change and three property ids to separate
 * dirty bits, so executeBindings reads again only the getters that are affected. The phone row
 * shows a resource string when the phone is empty and a formatted number otherwise, chosen through
 * the local bits 0x40 and 0x80.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.app.LNDataBindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;

/**
 * Data bindings for Profile activity.
 */
public class ActivityProfileBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // textView83 and the toolbar are found by id into slots 9 and 8; the other eight views are
        // tagged slots 0 to 7.
        viewIdIndexMap.put(R.id.toolbar, 8);
        viewIdIndexMap.put(R.id.textView83, 9);
    }

    /**
     * Bits: 0x1 user replaced, 0x2 listener set, 0x4, 0x8 and 0x10 property changes that feed
     * avatar, nickname and phone, 0x20 full rebind; 0x40 and 0x80 hold the local result of the
     * phone-empty test.
     */
    private long dirtyFlags = -1L;
    private View.OnClickListener onClickListener;
    private com.zenlano.mall.user.data.UserBase user;

    public final LinearLayout layoutProfileAddress;
    public final LinearLayout layoutProfileAvatar;
    public final LinearLayout layoutProfileMobile;
    public final LinearLayout layoutProfileNickName;
    public final TextView textView83;
    public final Toolbar toolbar;
    public final TextView tvAuthPhone;
    public final TextView tvNickname;

    private final LinearLayout rootLayout;
    private final ImageView imgProfileAvatar;

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] objects = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndexMap);
        layoutProfileAddress = (LinearLayout) objects[7];
        layoutProfileAddress.setTag(null);
        layoutProfileAvatar = (LinearLayout) objects[1];
        layoutProfileAvatar.setTag(null);
        layoutProfileMobile = (LinearLayout) objects[5];
        layoutProfileMobile.setTag(null);
        layoutProfileNickName = (LinearLayout) objects[3];
        layoutProfileNickName.setTag(null);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        imgProfileAvatar = (ImageView) objects[2];
        imgProfileAvatar.setTag(null);
        // textView83 and the toolbar keep their tags because they were found by id, and no binding
        // writes to them.
        textView83 = (TextView) objects[9];
        toolbar = (Toolbar) objects[8];
        tvAuthPhone = (TextView) objects[6];
        tvAuthPhone.setTag(null);
        tvNickname = (TextView) objects[4];
        tvNickname.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 appears in every mask below, so a full rebind refreshes the listener,
            // avatar, nickname and phone.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 129: {
                setOnClick((android.view.View.OnClickListener) variable);
                break;
            }
            case 225: {
                setUser((com.zenlano.mall.user.data.UserBase) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setOnClick(View.OnClickListener onClick) {
        // The listener is not observed, so a different listener takes effect only by calling this
        // setter again.
        this.onClickListener = onClick;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return onClickListener;
    }

    public void setUser(com.zenlano.mall.user.data.UserBase user) {
        // Observes the user in slot 0, so its property notifications reach onUserChanged.
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    public com.zenlano.mall.user.data.UserBase getUser() {
        return user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserChanged((com.zenlano.mall.user.data.UserBase) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 means the whole user changed and sets bit 0x1, which is in every user mask. Ids 11,
     * 120 and 166 set 0x4, 0x8 and 0x10, which fall in the avatar (0x25), nickname (0x29) and
     * phone (0x31) masks. Any other id returns false and causes no rebind.
     */
    private boolean onUserChanged(com.zenlano.mall.user.data.UserBase UserBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 11: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 120: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 166: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        java.lang.String userPhone = null;
        java.lang.String userNickName = null;
        java.lang.String userAvatar = null;
        boolean userPhoneEmptyBoolean = false;
        java.lang.String tvAuthPhoneAndroidStringStrGoAuthTvAuthPhoneAndroidStringStrGoAuth = null;
        java.lang.String userPhonePhoneStringUtils = null;
        com.zenlano.mall.user.data.UserBase user = this.user;
        // 0x3d covers every bit except the listener bit, so a listener-only change skips all user
        // reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    // A null user leaves phone null, and that null is what isEmpty tests.
                    if (user != null) {
                        // read user.phone
                        userPhone = user.getPhone();
                    }


                    // read LNTextUtil.isEmpty(user.phone)
                    userPhoneEmptyBoolean = LNTextUtil.isEmpty(userPhone);
                // Example: an empty phone sets 0x80 and the text becomes the str_go_auth resource;
                // a non-empty phone sets 0x40 so formatPhone runs below.
                if((dirtyFlags & 0x31L) != 0) {
                    if(userPhoneEmptyBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (user != null) {
                    // read user.nickName
                    userNickName = user.getNickName();
                }
            }

            if ((dirtyFlags & 0x25L) != 0) {
                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }
            }
        }
        // formatPhone runs only for a non-empty phone, because bit 0x40 is set only on that
        // branch.
        if ((dirtyFlags & 0x40L) != 0) {
            userPhonePhoneStringUtils = LNTextUtil.formatPhone(userPhone);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (userPhoneEmptyBoolean) {
                    // The string is read through the TextView's resources on every pass that
                    // reaches this branch.
                    tvAuthPhoneAndroidStringStrGoAuthTvAuthPhoneAndroidStringStrGoAuth = tvAuthPhone.getResources().getString(R.string.str_go_auth);
                }
                else {
                    tvAuthPhoneAndroidStringStrGoAuthTvAuthPhoneAndroidStringStrGoAuth = userPhonePhoneStringUtils;
                }
        }
        // All four rows share one listener; a null listener is passed as it is.
        if ((dirtyFlags & 0x22L) != 0) {

                this.layoutProfileAddress.setOnClickListener(onClickListener);
                this.layoutProfileAvatar.setOnClickListener(onClickListener);
                this.layoutProfileMobile.setOnClickListener(onClickListener);
                this.layoutProfileNickName.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // A null user leaves the avatar url null, and that null still goes to setUrlAvatar.
            LNDataBindingAdapter.setUrlAvatar(this.imgProfileAvatar, userAvatar);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvAuthPhone, tvAuthPhoneAndroidStringStrGoAuthTvAuthPhoneAndroidStringStrGoAuth);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // A nickname change (0x8) rewrites only this text and does not touch the phone or
            // avatar.
            TextViewBindingAdapter.setText(this.tvNickname, userNickName);
        }
    }
    public static ActivityProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        String view_tag = "layout/activity_profile_0";
        // Throws when the root view was not tagged with this layout's tag.
        if (!view_tag.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(bindingComponent, view);
    }
}
