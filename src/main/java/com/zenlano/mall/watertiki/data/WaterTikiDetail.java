/*
 * Holds the full detail of one order as parsed by fastjson, with the same core fields as
 * MyWaterTiki plus closeReason, watikiName, a nested Address and a ShopDateBean time window. Every
 * setter except setShopDate and setServerTime fires its own BR id through notifyPropertyChanged,
 * so views bound to this BaseObservable refresh. The nested Address is itself observable and
 * implements AddressInterface, answering getName from its person field. A static binding adapter
 * turns an integer status into a state icon on an ImageView wherever a layout sets the
 * waterTikiStateDrawable attribute.
 */
package com.zenlano.mall.watertiki.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.user.AddressInterface;
import com.zenlano.mall.watertiki.interfaces.WaterTikiInterface;
import com.zenlano.mall.watertiki.manager.WaterTikiInfoInterface;

public class WaterTikiDetail extends BaseObservable implements WaterTikiInterface, WaterTikiInfoInterface {
    @JSONField(name = "id")
    long id;
    @JSONField(name = "buyer_id")
    int buyerId;
    @JSONField(name = "shop_id")
    int shopId;
    @JSONField(name = "order_id")
    String orderId;
    @JSONField(name = "status")
    int status;
    @JSONField(name = "watiki_id")
    int watikiId;
    @JSONField(name = "watiki_name")
    String watikiName;
    @JSONField(name = "goods_id")
    int goodsId;
    @JSONField(name = "goods_name")
    String goodsName;
    @JSONField(name = "close_reason")
    String closeReason;
    @JSONField(name = "water_quantity")
    int waterQuantity;
    @JSONField(name = "watiki_amount")
    double watikiAmount;
    @JSONField(name = "water_used")
    int waterUsed;
    @JSONField(name = "add_time")
    String addTime;
    @JSONField(name = "order_bonuses_amount")
    private double bonusesAmount;
    @JSONField(name = "order_real_pay")
    private double realPay;
    @JSONField(name = "shop_name")
    String shopName;
    @JSONField(name = "shop_phone")
    String shopPhone;
    @JSONField(name = "shop_logo")
    String shopLogo;
    @JSONField(name = "pay_expire_time")
    int payExpireTime;
    @JSONField(name = "server_time")
    int serverTime;
    /**
     * The nested JSON object under the address key is parsed into the static Address class below.
     * It stays null when the key is absent, so bindings that dereference it must allow for that.
     */
    @JSONField(name = "address")
    Address address;
    /**
     * Parsed from the shop_date key into the plain ShopDateBean. Neither the field nor its setter
     * takes part in change notification.
     */
    @JSONField(name = "shop_date")
    private WaterTikiDetail.ShopDateBean shopDate;
    @Bindable
    public double getRealPay() {
        return realPay;
    }
    public void setRealPay(double realPay) {
        this.realPay = realPay;
        notifyPropertyChanged(BR.realPay);
    }
    public void setBonusesAmount(double bonusesAmount) {
        this.bonusesAmount = bonusesAmount;
        notifyPropertyChanged(BR.bonusesAmount);
    }
    @Override
    @Bindable
    public double getBonusesAmount() {
        return bonusesAmount;
    }
    public WaterTikiDetail.ShopDateBean getShopDate() {
        return shopDate;
    }

    public void setShopDate(WaterTikiDetail.ShopDateBean shopDate) {
        this.shopDate = shopDate;
    }
    @Override
    public int getServerTime(){return serverTime;}

    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }
    @Override
    @Bindable
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }
    @Bindable
    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
        notifyPropertyChanged(BR.buyerId);
    }
    @Override
    @Bindable
    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
        notifyPropertyChanged(BR.shopId);
    }
    @Override
    @Bindable
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
        notifyPropertyChanged(BR.orderId);
    }
    @Override
    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }
    @Override
    @Bindable
    public int getWatikiId() {
        return watikiId;
    }
    public void setWatikiId(int watikiId) {
        this.watikiId = watikiId;
        notifyPropertyChanged(BR.watikiId);
    }
    @Bindable
    public String getWatikiName() {
        return watikiName;
    }

    public void setWatikiName(String watikiName) {
        this.watikiName = watikiName;
        notifyPropertyChanged(BR.watikiName);
    }
    @Override
    @Bindable
    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
        notifyPropertyChanged(BR.goodsId);
    }
    @Override
    @Bindable
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        notifyPropertyChanged(BR.goodsName);
    }
    @Override
    @Bindable
    public int getWaterQuantity() {
        return waterQuantity;
    }

    public void setWaterQuantity(int waterQuantity) {
        this.waterQuantity = waterQuantity;
        notifyPropertyChanged(BR.waterQuantity);
    }
    @Override
    @Bindable
    public double getWatikiAmount() {
        return watikiAmount;
    }

    /**
     * Takes a boxed Double that is auto-unboxed into the primitive field, so passing null throws
     * NullPointerException before any notification fires.
     */
    public void setWatikiAmount(Double watikiAmount) {
        this.watikiAmount = watikiAmount;
        notifyPropertyChanged(BR.watikiAmount);
    }
    @Override
    @Bindable
    public int getWaterUsed() {
        return waterUsed;
    }

    public void setWaterUsed(int waterUsed) {
        this.waterUsed = waterUsed;
        notifyPropertyChanged(BR.waterUsed);
    }
    @Bindable
    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
        notifyPropertyChanged(BR.addTime);
    }
    @Bindable
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
        notifyPropertyChanged(BR.shopName);
    }
    @Bindable
    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
        notifyPropertyChanged(BR.shopLogo);
    }
    @Override
    @Bindable
    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
        notifyPropertyChanged(BR.shopPhone);
    }
    @Override
    @Bindable
    public int getPayExpireTime() {
        return payExpireTime;
    }

    public void setPayExpireTime(int payExpireTime) {
        this.payExpireTime = payExpireTime;
        notifyPropertyChanged(BR.payExpireTime);
    }
    @Bindable
    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }
    @Bindable
    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
        notifyPropertyChanged(BR.closeReason);
    }

    /**
     * Uses the same subtraction as getRemainNumber, so quantity 20 and used 5 give 15 inside the
     * fixed text. Changing either input fires only that input's own id.
     */
    @Override
    @Bindable
    public String getRemainNumberText() {
        return  "（剩余" + (waterQuantity - waterUsed) + "桶）";
    }
    /**
     * Gives the numeric form for bindings that need an int, such as comparisons, rather than
     * display text. A used count greater than the quantity returns a negative value.
     */
    @Bindable
    public int getRemainNumber(){
        return  (waterQuantity - waterUsed);
    };
    /**
     * An observable holder for the nested address object. Its houseNumber key is camelCase, unlike
     * the snake_case keys of the outer object.
     */
    public static class Address extends BaseObservable implements AddressInterface {
        @JSONField(name = "person")
        String person;
        @JSONField(name = "contact")
        String contact;
        @JSONField(name = "address")
        String address;
        @JSONField(name = "zipcode")
        String zipcode;
        @JSONField(name = "houseNumber")
        String houseNumber;
        @Bindable
        public String getPerson() {
            return person;
        }

        /**
         * Fires BR.name as well as BR.person because getName returns this same field. Without the
         * second call, views bound to name would keep the old person.
         */
        public void setPerson(String person) {
            this.person = person;
            notifyPropertyChanged(BR.person);
            notifyPropertyChanged(BR.name);
        }
        @Bindable
        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
            notifyPropertyChanged(BR.zipcode);
        }
        @Override
        @Bindable
        public String getHouseNumber() {
            return houseNumber;
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
            notifyPropertyChanged(BR.houseNumber);
        }
        /**
         * Satisfies AddressInterface by exposing person under the name property. It has no setter
         * of its own, so setPerson is the only path that changes it.
         */
        @Override
        @Bindable
        public String getName() {
            return person;
        }
        @Override
        @Bindable
        public String getAddress() {
            return address;
        }

        /**
         * BR holds one id per property name across the whole module, so this BR.address is the
         * same id the outer setAddress fires for its Address object.
         */
        public void setAddress(String address) {
            this.address = address;
            notifyPropertyChanged(BR.address);
        }
        @Override
        @Bindable
        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
            notifyPropertyChanged(BR.contact);
        }
    }
    /**
     * A plain holder for the startTime and endTime strings, kept unparsed. It does not extend
     * BaseObservable, so changes to it never notify views.
     */
    public static class ShopDateBean {
        @JSONField(name = "startTime")
        private String startTime;
        @JSONField(name = "endTime")
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
    /**
     * Data binding calls this for any layout that sets the attribute with an int. Codes 1 through
     * 6 line up with the codes in MyWaterTiki.describeStatus, and codes 3 and 4 share one image.
     * Any other code shows the same image as code 2, while describeStatus falls back to the label
     * for code 5.
     */
    @BindingAdapter("android:waterTikiStateDrawable")
    public static void bindStateDrawable(ImageView viewNine, int resId){
        switch (resId) {
            case 1:
                viewNine.setImageResource(R.drawable.maijiafukuan);
                break;
            case 2:
                viewNine.setImageResource(R.drawable.dengdaishangjia);
                break;
            case 3:
            case 4:
                viewNine.setImageResource(R.drawable.icon_daishiyong);
                break;
            case 5:
                viewNine.setImageResource(R.drawable.jiaoyiguanbi);
                break;
            case 6:
                viewNine.setImageResource(R.drawable.jiaoyichenggong);
                break;
            default:
                viewNine.setImageResource(R.drawable.dengdaishangjia);
                break;
        }
    }
}
