/*
 * Holds a user's public profile, filled by fastjson from the server keys uid, nickname, avatar and
 * phone. The name, avatar and phone setters each notify their own BR property, so views bound to
 * them refresh on change.
 */
package com.zenlano.mall.user.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlano.mall.BR;

/**
 * Public profile of a user as the server sends it.
 */
public class UserBase extends BaseObservable {
    @JSONField(name = "uid")
    int uid;
    @JSONField(name = "nickname")
    String nickName;
    @JSONField(name = "avatar")
    String avatar;
    @JSONField(name = "phone")
    String phone;

    public int getUid() {
        return uid;
    }

    /**
     * uid has no Bindable getter and notifies nothing here. User overrides this setter to notify
     * BR.login.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(BR.nickName);
    }

    @Bindable
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }
}
