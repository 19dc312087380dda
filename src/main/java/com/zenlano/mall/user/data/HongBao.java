/*
 * Observable model of one HongBao entry that fastjson fills from server JSON and that list layouts
 * bind to. Most setters raise the matching BR id so bound views refresh, and getDiscountText and
 * isUsable are computed from other fields on each read. otherLimitText and the showing flag are
 * client-only state that HongBaoManager fills and toggles, and both are kept out of serialization.
 * A static binding adapter turns the status code into a status icon.
 */
package com.zenlano.mall.user.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;

public class HongBao extends BaseObservable{
    private  int id;
    private String name;
    private int type;
    private double discount;
    /**
     * Mapped to the JSON key status; the STATUS constant holds the same name.
     */
    @JSONField(name = "status")
    private int status;
    /**
     * Reached through snake_case accessors such as getStart_time, whose names set both the bound
     * property ids and the JSON keys fastjson matches.
     */
    private String startTime,expireTime,categoryLimit,cityLimit,amountLimit;
    private int otherLimits;
    private boolean usable;

    /**
     * Client-only: HongBaoManager fills it from the limits request, and it is excluded from
     * serialization.
     */
    @JSONField(serialize = false)
    private String otherLimitText="";
    @JSONField(serialize = false)
    private boolean isShowingOtherLimit;

    public int getId() {
        return id;
    }

    /**
     * An id of -1 marks the separator row in MyHongBaoAdapter.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    /**
     * Unlike most setters here, setName and setId raise no change notification.
     */
    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public double getDiscount() {
        return discount;
    }

    @Bindable
    @JSONField(serialize = false)
    public double getDiscountText() {
        // Type 1 values are scaled by ten for display, so 0.85 shows as 8.5; other types show
        // discount unchanged.
        return getType()==1?discount*10:discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
        // Both ids are raised because discountText is derived from discount.
        notifyPropertyChanged(BR.discount);
        notifyPropertyChanged(BR.discountText);
    }


    @Bindable
    public int getStatus() {
        return status;
    }
    @Bindable
    public boolean isUsable() {
        // Recomputed from status on every read: only status 1 counts as usable, replacing any
        // value passed to setUsable.
        this.usable=status==1;
        return usable;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
        notifyPropertyChanged(BR.usable);
    } public static final String STATUS="status";
    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    /**
     * 设置红包状态图标
     * @param v
     * @param status
     */
    @JSONField(serialize = false)
    @BindingAdapter("android:statusDrawable")
    public static void setStatusDrawable(ImageView v,int status){
        // Statuses other than 2 to 5, including 1, make no call, so the view keeps whatever image
        // it already had.
        switch (status){
            case 2://已使用
                v.setImageResource(R.drawable.icon_yiyong);
                break;
            case 3://已作废
                v.setImageResource(R.drawable.icon_zuofei);
                break;
            case 4://已冻结
                v.setImageResource(R.drawable.icon_dongjie);
                break;
            case 5://已过期
                v.setImageResource(R.drawable.icon_guoqi);
                break;

        }
    }

    @Bindable
    public String getStart_time() {
        return startTime;
    }

    public void setStart_time(String start_time) {
        this.startTime = start_time;
        notifyPropertyChanged(BR.start_time);
    }
    @Bindable
    public String getExpire_time() {
        return expireTime;
    }

    public void setExpire_time(String expire_time) {
        this.expireTime = expire_time;
        notifyPropertyChanged(BR.expire_time);
    }
    @Bindable
    public String getCategory_limit() {
        return categoryLimit;
    }

    public void setCategory_limit(String category_limit) {
        this.categoryLimit = category_limit;
        notifyPropertyChanged(BR.category_limit);
    }
    @Bindable
    public String getAmount_limit() {
        return amountLimit;
    }

    public void setAmount_limit(String amount_limit) {
        this.amountLimit = amount_limit;
        notifyPropertyChanged(BR.amount_limit);
    }

    @Bindable
    public int getOther_limits() {
        return otherLimits;
    }

    public void setOther_limits(int othere_limits) {
        this.otherLimits = othere_limits;
        notifyPropertyChanged(BR.other_limits);
    }

    @Bindable
    public String getOtherLimitsText(){
        return otherLimitText;
    }

    @Bindable
    public void setOtherLimitsText(String otherLimitText) {
        // Receives the newline-joined limits from HongBaoManager.loadOtherLimits.
        this.otherLimitText = otherLimitText;
        notifyPropertyChanged(BR.otherLimitsText);
    }
    @Bindable
    @JSONField(serialize = false)
    public boolean isShowingOtherLimit() {
        return isShowingOtherLimit;
    }

    public void setShowingOtherLimit(boolean showingOtherLimit) {
        this.isShowingOtherLimit = showingOtherLimit;
        notifyPropertyChanged(BR.showingOtherLimit);
    }

    @Bindable
    public String getCity_limit() {
        return cityLimit;
    }

    public void setCity_limit(String city_limit) {
        this.cityLimit = city_limit;
        notifyPropertyChanged(BR.city_limit);
    }
}
