/*
 * Holds an order's detail data, read from JSON by fastjson under the JSONField names and observed
 * by data binding: most setters store the value and then call notifyPropertyChanged so bound views
 * refresh. The address arrives as raw JSON text, and setAddressJsonString turns it into an
 * Address, a ZiTiAddress or a plain menDianAddress string depending on the order type and
 * logistice, so those must be set first. getStatusText and two static binding adapters turn the
 * same numeric status codes into text, an icon and a text colour. The nested classes describe the
 * address, log and ZiTiAddress JSON shapes.
 */
package com.zenlano.mall.order.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;

import java.util.List;

// The ids passed to notifyPropertyChanged are the generated data binding property ids.
public class OrderDetails extends OrderList {

    /**
     * shop_discount  商家优惠
     * shop_discount_type 商家优惠类型
     */

    @JSONField(name = "shop_discount")
    private double shopDiscount;
    @JSONField(name = "shop_discount_type")
    private int shopDiscountType;
    @JSONField(name = "close_reason")
    private String closeReason;
    @JSONField(name = "timeout")
    private int timeout;
    @JSONField(name = "logistice")
    private int logistice;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "shop_contact")
    private String shopContact;
    @JSONField(name = "logs")
    private List<Log> logs;

    /**
     * Holds the raw address JSON; the three parsed forms below are marked serialize=false, so only
     * this string is written back out.
     */
    @JSONField(name = "address")
    private String addressJsonString;

    /**
     * Filled from addressJsonString by setAddressJsonString or set directly; never serialized.
     */
    @JSONField(serialize = false)
    private Address addresses;
    @JSONField(serialize = false)
    private ZiTiAddress zitiAddress;
    @JSONField(serialize = false)
    private String menDianAddress;

    /**
     * Also filled by setAddressJsonString when the order type is 2.
     */
    @Bindable
    public String getMenDianAddress() {
        return menDianAddress;
    }

    public void setMenDianAddress(String menDianAddress) {
        this.menDianAddress = menDianAddress;
        notifyPropertyChanged(BR.menDianAddress);
    }

    @Bindable
    public double getShopDiscount() {
        return shopDiscount;
    }

    public void setShopDiscount(double shopDiscount) {
        this.shopDiscount = shopDiscount;
        notifyPropertyChanged(BR.shopDiscount);
    }

    public String getAddressJsonString() {
        return addressJsonString;
    }

    /**
     * Stores the raw JSON, then derives one form from getType() and logistice as they are at this
     * moment, so both must already be set; setting them later does not redo the parse. Example:
     * type 1 with logistice 3 parses a ZiTiAddress, type 1 with any other logistice parses an
     * Address, type 2 keeps the string as menDianAddress, and any other type stores only the raw
     * string.
     */
    public void setAddressJsonString(String addressJsonString) {
        this.addressJsonString = addressJsonString;

        if (getType() == 1) {
            if (logistice == 3) {
                // fastjson's parseObject throws if the text is not valid JSON, so a malformed
                // address makes this setter fail.
                zitiAddress = JSONObject.parseObject(addressJsonString, ZiTiAddress.class);
                notifyPropertyChanged(BR.zitiAddress);
            } else {
                addresses = JSONObject.parseObject(addressJsonString, Address.class);
                notifyPropertyChanged(BR.addresses);
            }
        } else if (getType() == 2) {
            menDianAddress = addressJsonString;
        }
    }

    @Bindable
    public int getLogistice() {
        return logistice;
    }

    public void setLogistice(int logistice) {
        this.logistice = logistice;
        notifyPropertyChanged(BR.logistice);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }

    /**
     * Overrides the parent's getter to return this class's own shop_contact field and make it
     * bindable.
     */
    @Override
    @Bindable
    public String getShopContact() {
        return shopContact;
    }

    @Override
    public void setShopContact(String shopContact) {
        this.shopContact = shopContact;
        notifyPropertyChanged(BR.shopContact);
    }

    @Bindable
    public int getShopDiscountType() {
        return shopDiscountType;
    }

    public void setShopDiscountType(int shopDiscountType) {
        this.shopDiscountType = shopDiscountType;
        notifyPropertyChanged(BR.shopDiscountType);
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Unlike the other setters this sends no change notification, and getTimeout is not bindable.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Bindable
    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
        notifyPropertyChanged(BR.closeReason);
    }

    @Bindable
    public Address getAddresses() {
        return addresses;
    }

    public void setAddresses(Address addresses) {
        this.addresses = addresses;
        notifyPropertyChanged(BR.addresses);
    }

    @Bindable
    public List<Log> getLogs() {
        return logs;
    }

    public void setLogs(List<Log> logs) {
        this.logs = logs;
        notifyPropertyChanged(BR.logs);
    }

    @Bindable
    public ZiTiAddress getZitiAddress() {
        return zitiAddress;
    }

    public void setZitiAddress(ZiTiAddress zitiAddress) {
        this.zitiAddress = zitiAddress;
        notifyPropertyChanged(BR.zitiAddress);
    }

    /**
     * Maps status codes 1 to 7 to display text; any other code, 0 included, gets the same text as
     * 6. It is kept out of serialization because it is derived from the status.
     */
    @JSONField(serialize = false)
    @Override
    @Bindable
    public String getStatusText() {
        switch (getStatus()) {
            case 1:
                return "待付款";
            case 2:
                return "待接单";
            case 3:
                return "待发货";
            case 4:
                return "待收货";
            case 5:
                return "交易完成";
            case 6:
                return "交易关闭";
            case 7:
                return "退款中";
        }
        return "交易关闭";
    }

    /**
     * Binding adapter for the android:stateDrawable attribute. Codes 2 and 3 share an image, and 7
     * or any unknown code falls to the default, which uses that same image; for example state 7
     * shows the same icon as state 2.
     */
    @BindingAdapter("android:stateDrawable")
    public static void setStateDrawable(ImageView view, int state) {
        switch (state) {
            case 1:
                view.setImageResource(R.drawable.maijiafukuan);
                break;
            case 2:
            case 3:
                view.setImageResource(R.drawable.dengdaishangjia);
                break;
            case 4:
                view.setImageResource(R.drawable.dengdaishouhuo);
                break;
            case 5:
                view.setImageResource(R.drawable.jiaoyichenggong);
                break;
            case 6:
                view.setImageResource(R.drawable.jiaoyiguanbi);
                break;
            default:
                view.setImageResource(R.drawable.dengdaishangjia);
                break;
        }
    }

    /**
     * Only codes 5 and 6 get their own colours; every other code, including 7, uses the default
     * colour.
     */
    @BindingAdapter("android:stateTextColor")
    public static void setStateTextColor(TextView view, int state) {
        switch (state) {
            case 5:
                view.setTextColor(view.getResources().getColor(R.color.c_45b134));
                break;
            case 6:
                view.setTextColor(view.getResources().getColor(R.color.fontColor1));
                break;
            default:
                view.setTextColor(view.getResources().getColor(R.color.fontColor4));
                break;
        }
    }

    /**
     * Parsed from the address JSON when the type is 1 and logistice is not 3; each setter notifies
     * its own property id.
     */
    public static class Address extends BaseObservable {

        @JSONField(name = "address")
        private String address;
        @JSONField(name = "delivery_time")
        private String deliveryTime;
        @JSONField(name = "people")
        private String people;
        @JSONField(name = "phone")
        private String phone;

        @Bindable
        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
            notifyPropertyChanged(BR.people);
        }

        @Bindable
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
            notifyPropertyChanged(BR.phone);
        }

        @Bindable
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
            // Property ids are generated per name, so Address, ReservePersonBean and
            // ServiceBranchesBean share ids such as phone and address.
            notifyPropertyChanged(BR.address);
        }

        @Bindable
        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
            notifyPropertyChanged(BR.deliveryTime);
        }

    }

    /**
     * One entry of the logs list, read from objects with date and status keys.
     */
    public static class Log extends BaseObservable {

        @JSONField(name = "date")
        private String date;
        @JSONField(name = "status")
        private String status;

        @Bindable
        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
            notifyPropertyChanged(BR.date);
        }

        @Bindable
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
            notifyPropertyChanged(BR.status);
            notifyPropertyChanged(BR.statusText);
        }

    }

    /**
     * Parsed from the address JSON when the type is 1 and logistice is 3; it nests a
     * reserve_person object and a service_branches object.
     */
    public static class ZiTiAddress extends BaseObservable {

        @JSONField(name = "reserve_person")
        private ReservePersonBean reservePerson;
        @JSONField(name = "service_branches")
        private ServiceBranchesBean serviceBranches;

        @Bindable
        public ServiceBranchesBean getServiceBranches() {
            return serviceBranches;
        }

        public void setServiceBranches(ServiceBranchesBean serviceBranches) {
            this.serviceBranches = serviceBranches;
            notifyPropertyChanged(BR.serviceBranches);
        }

        @Bindable
        public ReservePersonBean getReservePerson() {
            return reservePerson;
        }

        public void setReservePerson(ReservePersonBean reservePerson) {
            this.reservePerson = reservePerson;
            notifyPropertyChanged(BR.reservePerson);
        }

        /**
         * Shape of the reserve_person object: people, phone and time strings.
         */
        public static class ReservePersonBean extends BaseObservable {

            @JSONField(name = "people")
            private String people;
            @JSONField(name = "phone")
            private String phone;
            @JSONField(name = "time")
            private String time;

            @Bindable
            public String getPeople() {
                return people;
            }

            public void setPeople(String people) {
                this.people = people;
                notifyPropertyChanged(BR.people);
            }

            @Bindable
            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
                notifyPropertyChanged(BR.phone);
            }

            @Bindable
            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
                notifyPropertyChanged(BR.time);
            }

        }

        /**
         * Shape of the service_branches object: name, contact and address strings.
         */
        public static class ServiceBranchesBean extends BaseObservable {

            @JSONField(name = "name")
            private String name;
            @JSONField(name = "contact")
            private String contact;
            @JSONField(name = "address")
            private String address;

            @Bindable
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
                notifyPropertyChanged(BR.name);
            }

            @Bindable
            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
                notifyPropertyChanged(BR.contact);
            }

            @Bindable
            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
                notifyPropertyChanged(BR.address);
            }

        }
    }
}
