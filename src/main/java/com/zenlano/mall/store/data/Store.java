/*
 * Holds one shop as fastjson parses it from a JSON object, with each @JSONField mapping a JSON key
 * onto a field. It exposes the shop to Android data binding as a BaseObservable. Most setters pass
 * a BR id to notifyPropertyChanged so bound views re-read that getter. Several serialize=false
 * getters rebuild display text from the raw fields on every call: closed-state labels from
 * openStatus and the opening times, promotion lines from the nested Discounts lists, and a
 * distance label from the metre count. The nested TagsBean and Discounts classes mirror nested
 * JSON objects, and StoreDetail extends this class with further fields.
 */
package com.zenlano.mall.store.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.base.util.JsonManager;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.BR;
import com.zenlano.mall.store.interfaces.StoreInterface;

import java.math.BigDecimal;
import java.util.List;

public class Store extends BaseObservable implements StoreInterface {

    public static final String SHOP_ID = "shopid";

    @JSONField(name = "lng")
    private double lng;
    @JSONField(name = "lat")
    private double lat;
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "logo")
    private String logo;
    @JSONField(name = "tags")
    private TagsBean tags;
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "contact")
    private String contact;
    @JSONField(name = "open_stime")
    private String openStime;
    @JSONField(name = "open_etime")
    private String openEtime;
    @JSONField(name = "init_price")
    private double initPrice;
    /**
     * Defaults to 0, which getDistanceText treats as no distance to show, so a response without
     * this key produces an empty label.
     */
    @JSONField(name = "distance")
    private int distance = 0;
    @JSONField(name = "detail_url")
    private String detailUrl;
    @JSONField(name = "category")
    private int category;
    @JSONField(name = "bought")
    private int bought;
    /**
     * Filled from the short JSON key st rather than a key matching the field name.
     */
    @JSONField(name = "st")
    private int sellTotalCount;
    @JSONField(name = "discounts")
    private Discounts discounts;
    @JSONField(name = "open_fetch")
    private int openFetch;
    /**
     * Codes 2 to 5 drive getClosedStatustText1 and getClosedStatustText2; any other value makes
     * both return an empty string.
     */
    @JSONField(name = "open_status")
    private int openStatus;
    @JSONField(name = "status")
    private int status;
    /**
     * Caps how many watiki names getShuiDiscountText lists; serialize=false keeps this constant
     * out of JSON written from a Store.
     */
    @JSONField(serialize = false)
    final int maxWaterTikiInfoCount = 3;

    /**
     * StoreInterface's shop id is the same value as the JSON id field.
     */
    @Override
    public int getShopId() {
        return getId();
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public TagsBean getTags() {
        return tags;
    }

    public void setTags(TagsBean tags) {
        this.tags = tags;
    }

    /**
     * Returns true only when tags exists and the value under the given key (TagsBean.TAG1, TAG2 or
     * TAG4) is non-null; any other index, such as 3, yields false. An empty string still counts as
     * visible because only null is tested. serialize=false stops fastjson from writing this as a
     * property.
     */
    @JSONField(serialize = false)
    public boolean getTagVisibile(int index) {
        boolean visible = false;
        if(index == Store.TagsBean.TAG1){
            visible = tags != null && tags.getValue1() != null;
        }else if(index == Store.TagsBean.TAG2){
            visible = tags != null && tags.getValue2() != null;
        }else if(index == TagsBean.TAG4){
            visible = tags != null && tags.getValue4() != null;
        }
        return visible;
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

    @Bindable
    public int getOpenFetch() {
        return openFetch;
    }

    public void setOpenFetch(int openFetch) {
        this.openFetch = openFetch;
        notifyPropertyChanged(BR.openFetch);
    }

    @Override
    @Bindable
    public double getInitPrice() {
        return initPrice;
    }

    public void setInitPrice(double initPrice) {
        this.initPrice = initPrice;
        notifyPropertyChanged(BR.initPrice);
    }

    @Override
    @Bindable
    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
        notifyPropertyChanged(BR.openStatus);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }


    /**
     * Text for the first closed-state line: openStatus 2 or 4 gives the reservations-accepted
     * text, 3 or 5 the no-orders text, and any other value, for example 1, an empty string.
     */
    @Bindable
    @JSONField(serialize = false)
    public String getClosedStatustText1(){
        String result = "";
        switch (openStatus){
            // resting, reservations accepted
            case 2:
            case 4:
                result = "商家休息，接受预订 >>";
                break;
            // resting, no orders accepted
            case 3:
            case 5:
                result = "商家休息，暂不接单";
                break;
        }
        return result;
    }

    /**
     * Second closed-state line, paired with getClosedStatustText1 on the same codes. For 2 and 3
     * it shows the business-hours label followed by openStime and openEtime, so 08:00 and 20:00
     * give the label plus "08:00 - 20:00". For 4 and 5 it shows the hours-being-adjusted text, and
     * for any other code it returns empty.
     */
    @Bindable
    @JSONField(serialize = false)
    public String getClosedStatustText2(){
        String result = "";
        switch (openStatus){
            case 2:
            case 3:
                result = "营业时间：" + openStime + " - " + openEtime;
                break;
            case 4:
            case 5:
                result = "营业时间：调整中";
                break;
        }
        return result;
    }

    @Bindable
    public String getOpenStime() {
        return openStime;
    }

    public void setOpenStime(String openStime) {
        this.openStime = openStime;
        notifyPropertyChanged(BR.openStime);
    }

    @Bindable
    public String getOpenEtime() {
        return openEtime;
    }

    public void setOpenEtime(String openEtime) {
        this.openEtime = openEtime;
        notifyPropertyChanged(BR.openEtime);
    }

    public Discounts getDiscounts() {
        return discounts;
    }

    public void setDiscounts(Discounts discounts) {
        this.discounts = discounts;
    }

    /**
     * Builds one entry per Dis in the jian list, each as 满, the formatted satisfy, 减, then the
     * formatted discount. Entries are joined by a full-width comma with none after the last. For
     * example, (20, 5) and (50, 15) give 满20减5，满50减15 if formatPrice renders those numbers
     * plainly. A null discounts, a null list or an empty list gives an empty string.
     */
    @Bindable
    @JSONField(serialize = false)
    public String getJianDiscountText() {
        StringBuilder builder = new StringBuilder("");
        if(discounts != null) {
            List<Discounts.Dis> list = discounts.getJian();
            if (list != null && list.size() > 0) {
                for(int i=0; i<list.size(); i++){
                    Discounts.Dis dis = list.get(i);
                    builder.append("满")
                            .append(LNTextUtil.formatPrice(dis.getSatisfy()))
                            .append("减")
                            .append(LNTextUtil.formatPrice(dis.getDiscount()));
                    if(i < discounts.getJian().size() - 1){
                        builder.append("，");
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Same shape as getJianDiscountText but for the zhe list. Each entry is 满, the satisfy value,
     * 享, the discount, then 折. The discount goes through LNTextUtil.formatDiscount rather than
     * formatPrice, so the two numbers can be rendered differently.
     */
    @Bindable
    @JSONField(serialize = false)
    public String getZheDiscountText() {
        StringBuilder builder = new StringBuilder("");
        if(discounts != null && discounts.getZhe() != null && discounts.getZhe().size() > 0) {
            for(int i=0; i< discounts.getZhe().size(); i++){
                Discounts.Dis dis = discounts.getZhe().get(i);
                builder.append("满")
                        .append(LNTextUtil.formatPrice(dis.getSatisfy()))
                        .append("享")
                        .append(LNTextUtil.formatDiscount(dis.getDiscount()))
                        .append("折");
                if(i < discounts.getZhe().size() - 1){
                    builder.append("，");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Lists at most maxWaterTikiInfoCount (3) names, each taken by JsonManager.getJsonValue from
     * the "name" key of one JSON string in the watiki list. Commas go only between the names
     * shown, and "..." is added when entries were cut off. Five entries give name0，name1，name2...,
     * while exactly three give name0，name1，name2 with no ellipsis.
     */
    @Bindable
    @JSONField(serialize = false)
    public String getShuiDiscountText() {
        StringBuilder builder = new StringBuilder("");
        if(discounts != null  && discounts.getWatiki() != null && discounts.getWatiki().size() > 0){
            for (int i = 0; i< discounts.getWatiki().size() && i< maxWaterTikiInfoCount; i++){
                String waterTikiInfo = discounts.getWatiki().get(i);
                builder.append(JsonManager.getJsonValue(waterTikiInfo, "name"));
                // Both bounds are needed: the first stops a comma after the last list entry, and
                // the second stops one after the third shown name when the list is longer.
                if(i < discounts.getWatiki().size() -1 && i < maxWaterTikiInfoCount - 1 ){
                    builder.append("，");
                }
            }
            if(discounts.getWatiki().size() > maxWaterTikiInfoCount){
                builder.append("...");
            }
        }
        return builder.toString();
    }

    /**
     * isJianVisible and isZheVisible are true in exactly the cases where the matching text getter
     * returns a non-empty string, because any entry contributes at least the 满 prefix.
     */
    @Bindable
    @JSONField(serialize = false)
    public boolean isJianVisible(){
        return (discounts != null && discounts.getJian() != null && discounts.getJian().size() > 0);
    }
    @Bindable
    @JSONField(serialize = false)
    public boolean isZheVisible(){
        return (discounts != null && discounts.getZhe() != null && discounts.getZhe().size() > 0);
    }
    /**
     * Unlike the two checks above, this also hides the row when the first watiki entry is the
     * literal empty JSON object "{}". Only the first entry is compared.
     */
    @Bindable
    @JSONField(serialize = false)
    public boolean isShuiVisible(){
        return discounts != null && discounts.getWatiki() != null && discounts.getWatiki().size() > 0 && !"{}".equals(discounts.getWatiki().get(0));
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    @Bindable
    public int getBought() {
        return bought;
    }

    public void setBought(int bought) {
        this.bought = bought;
        notifyPropertyChanged(BR.bought);
    }

    /**
     * A distance of 0 yields an empty string. Below 1000 the raw count is shown with m, so 850
     * gives 850m. Otherwise the value is divided by 1000 and rounded half-up to two places: 1234
     * gives 1.23km, and 1500 gives 1.5km because doubleValue drops the trailing zero. Negative
     * values fall into the metre branch.
     */
    @Bindable
    public String getDistanceText() {
        String distanceText = "";
        if(distance == 0){
            distanceText = "";
        }else if(distance < 1000){
            distanceText = distance + "m";
        }else{
            double d = (double)distance / 1000;
            // new BigDecimal(double) takes the exact binary value of d, so setScale rounds that
            // value rather than its decimal text.
            BigDecimal bg = new BigDecimal(d);
            bg = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
            distanceText =  String.valueOf(bg.doubleValue()) + "km";
        }
        return distanceText;
    }


    @Bindable
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
        notifyPropertyChanged(BR.distance);
    }

    @Bindable
    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
        notifyPropertyChanged(BR.category);
    }

    @Bindable
    public int getSellTotalCount() {
        return sellTotalCount;
    }

    public void setSellTotalCount(int sellTotalCount) {
        this.sellTotalCount = sellTotalCount;
        notifyPropertyChanged(BR.sellTotalCount);
    }

    /**
     * Mirrors the tags JSON object, whose keys are the strings "1", "2" and "4"; the TAG constants
     * give those keys as ints for getTagVisibile. The getters are package-private, so they are
     * read only from within this package, as Store and StoreDetail do.
     */
    public static class TagsBean {
        public static final int TAG1 = 1;
        public static final int TAG2 = 2;
        public static final int TAG4 = 4;

        @JSONField(name = "1")
        private String value1;
        @JSONField(name = "2")
        private String value2;
        @JSONField(name = "4")
        private String value4;

        String getValue1() {
            return value1;
        }

        public void setValue1(String value1) {
            this.value1 = value1;
        }

        String getValue2() {
            return value2;
        }

        public void setValue2(String value2) {
            this.value2 = value2;
        }

        String getValue4() {
            return value4;
        }

        public void setValue4(String value4) {
            this.value4 = value4;
        }
    }

    /**
     * Mirrors the discounts JSON object: key "1" fills jian and key "2" fills zhe, both lists of
     * Dis. watiki holds strings that getShuiDiscountText reads as JSON objects with a name key.
     */
    public static class Discounts {

        @JSONField(name = "1")
        private List<Dis> jian;
        @JSONField(name = "2")
        private List<Dis> zhe;
        @JSONField(name = "watiki")
        private List<String> watiki;

        public List<Dis> getJian() {
            return jian;
        }

        public void setJian(List<Dis> jian) {
            this.jian = jian;
        }

        public List<Dis> getZhe() {
            return zhe;
        }

        public void setZhe(List<Dis> zhe) {
            this.zhe = zhe;
        }

        List<String> getWatiki() {
            return watiki;
        }

        public void setWatiki(List<String> watiki) {
            this.watiki = watiki;
        }

        /**
         * One threshold rule: satisfy is the amount shown after 满, and discount is the value shown
         * after 减 or 享, depending on which list holds the rule.
         */
        public static class Dis {

            @JSONField(name = "satisfy")
            private double satisfy;
            @JSONField(name = "discount")
            private double discount ;

            public double getSatisfy() {
                return satisfy;
            }

            public void setSatisfy(double satisfy) {
                this.satisfy = satisfy;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }
        }


    }


}
