/*
 * Holds one order parsed from JSON by fastjson, with each field tied to its key through
 * @JSONField, and exposes it to Android data binding as a BaseObservable. Most setters store the
 * value and call notifyPropertyChanged with the matching BR id so bound views refresh, while
 * others, such as those for id, shopId, addTime, goods and serverTime, only store it. Some values
 * are computed on read instead of stored: a status label, a summed goods count and a joined list
 * of goods names. The nested LinkBean and Goods types carry the order's link and its line items,
 * and Goods also keeps the input state of a per-item comment form.
 */
package com.zenlano.mall.order.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.widget.RadioGroup;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlano.mall.BR;
import com.zenlano.mall.order.interfaces.OrderInterface;
import com.zenlano.mall.store.interfaces.StoreInterface;

import java.util.List;

/**
 * Implements both OrderInterface and StoreInterface so one instance can be passed wherever either
 * type is expected.
 */
public class OrderList extends BaseObservable implements OrderInterface, StoreInterface {
    public static final String ID = "id";
    public static final String SHOP_ID = "shop_id";
    public static final String SHOP_NAME = "shop_name";
    public static final String TYPE = "type";
    public static final String STATUS = "status";
    public static final String ADD_TIME = "add_time";
    public static final String FREIGHT = "freight";
    public static final String TOTAL_AMOUNT = "total_amount";
    public static final String PAYMENT = "payment";
    public static final String REAL_PAY = "real_pay";
    public static final String MALL_DISCOUNT = "mall_discount";
    public static final String BONUSES_AMOUNT = "bonuses_amount";
    public static final String SHOP_LOGO = "shop_logo";
    public static final String SHOP_CONTACT = "shop_contact";
    public static final String COMMENTED = "commented";
    public static final String REAL_PAY1 = "real_pay";
    public static final String SERVER_TIME = "serverTime";

    @JSONField(name = ID)
    private long id;
    @JSONField(name = SHOP_ID)
    private int shopId;
    @JSONField(name = SHOP_NAME)
    private String shopName;
    @JSONField(name = TYPE)
    private int type;
    @JSONField(name = STATUS)
    private int status;
    @JSONField(name = ADD_TIME)
    private String addTime;
    @JSONField(name = FREIGHT)
    private double freight;
    @JSONField(name = TOTAL_AMOUNT)
    private double totalAmount;
    @JSONField(name = PAYMENT)
    private int payment;
    @JSONField(name = REAL_PAY)
    private double realPay;
    @JSONField(name = MALL_DISCOUNT)
    private double mallDiscount;
    @JSONField(name = BONUSES_AMOUNT)
    private double bonusesAmount;
    @JSONField(name = SHOP_LOGO)
    private String shopLogo;
    @JSONField(name = SHOP_CONTACT)
    private String shopContact;
    @JSONField(name = COMMENTED)
    private int commented;
    @JSONField(name = "goods")
    private List<Goods> goods;
    @JSONField(name = "_link")
    private LinkBean link;
    @JSONField(name="buyer_watiki_id")
    private String waterTikiID;
    @JSONField(name= SERVER_TIME)
    private int serverTime;

    public int getServerTime() {
        return serverTime;
    }

    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public String getWaterTikiID() {
        return waterTikiID;
    }
    public void setWaterTikiID(String waterTikiID) {
        this.waterTikiID = waterTikiID;
    }
    @Bindable
    public double getBonusesAmount() {
        return bonusesAmount;
    }

    public void setBonusesAmount(double bonusesAmount) {
        this.bonusesAmount = bonusesAmount;
        notifyPropertyChanged(BR.bonusesAmount);
    }

    @Override
    @Bindable
    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
        notifyPropertyChanged(BR.payment);
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int getShopId() {
        return shopId;
    }

    @Override
    public int getOpenStatus() {
        return 0;
    }

    @Override
    public double getInitPrice() {
        return 0;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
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
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    @Override
    @Bindable
    public int getStatus() {
        return status;
    }
    /**
     * Also notifies statusText because getStatusText is computed from status; without the second
     * call a bound label would keep showing the old text.
     */
    @Override
    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
        notifyPropertyChanged(BR.statusText);
    }

    @Bindable
    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Maps status codes 1 to 7 to fixed labels. Any other code, including the default 0 of a field
     * missing from the JSON, yields an empty string. It is marked serialize = false so the
     * computed label is not written into JSON output.
     */
    @Bindable
    @JSONField(serialize = false)
    public String getStatusText() {
        String text = "";
        switch (status) {
            case 1: {
                text = "等待买家付款";
                break;
            }
            case 2: {
                text = "等待卖家接单";
                break;
            }
            case 3: {
                text = "等待卖家发货";
                break;
            }
            case 4: {
                text = "等待买家确认收货";
                break;
            }
            case 5: {
                text = "交易完成";
                break;
            }
            case 6: {
                text = "交易关闭";
                break;
            }
            case 7: {
                text = "退款中";
                break;
            }
        }
        return text;
    }

    @Bindable
    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
        notifyPropertyChanged(BR.freight);
    }

    @Bindable
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
        notifyPropertyChanged(BR.totalAmount);
    }

    @Override
    @Bindable
    public double getRealPay() {
        return realPay;
    }

    public void setRealPay(double realPay) {
        this.realPay = realPay;
        notifyPropertyChanged(BR.realPay);
    }

    @Bindable
    public int getCommented() {
        return commented;
    }

    public void setCommented(int commented) {
        this.commented = commented;
        notifyPropertyChanged(BR.commented);
    }

    @Deprecated
    @Bindable
    public double getMallDiscount() {
        return bonusesAmount;
    }

    @Deprecated
    public void setMallDiscount(double mallDiscount) {
        notifyPropertyChanged(BR.mallDiscount);
        notifyPropertyChanged(BR.bonusesAmount);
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
    public String getShopContact() {
        return shopContact;
    }

    public void setShopContact(String shopContact) {
        this.shopContact = shopContact;
        notifyPropertyChanged(BR.shopContact);
    }

    @Bindable
    public LinkBean getLink() {
        return link;
    }

    public void setLink(LinkBean link) {
        this.link = link;
        notifyPropertyChanged(BR.link);
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    /**
     * Sums goodsQuantity over all items instead of counting entries, so items with quantities 2
     * and 3 give "5". A null list gives "0", and an empty list also ends as "0" because the loop
     * adds nothing.
     */
    @Bindable
    public String getGoodsCount() {
        String countText = "0";
        if (goods != null) {
            int count = 0;
            for (Goods goods : goods) {
                count += goods.getGoodsQuantity();
            }
            countText = String.valueOf(count);
        }
        return countText;
    }

    /**
     * Puts "<br>" between goods names and none after the last, so names A and B give "A<br>B". A
     * null or empty list gives an empty string. It is kept out of serialization because the value
     * is computed.
     */
    @JSONField(serialize = false)
    public String getGoodsString() {
        String goods1 = "";
        if (goods != null && goods.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < goods.size(); i++) {
                builder.append(goods.get(i).getGoodsName());
                if (i != goods.size() - 1) {
                    builder.append("<br>");
                }
            }
            goods1 = builder.toString();
        }
        return goods1;
    }

    /**
     * Nested object read from the order's _link key; only title is bindable and notifies on
     * change, while type and href are plain properties.
     */
    public static class LinkBean extends BaseObservable {
        @JSONField(name = "type")
        private String type;
        @JSONField(name = "title")
        private String title;
        @JSONField(name = "href")
        private String href;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        @Bindable
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
            notifyPropertyChanged(BR.title);
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One line item, parsed from the order's goods array. Besides its JSON fields it holds
     * comment-form state, commentText, onCheckChange and commentLevel, that the UI fills in.
     */
    public static class Goods extends BaseObservable {
        @JSONField(name = "goods_id")
        private int goodsId;
        @JSONField(name = "goods_name")
        private String goodsName;
        @JSONField(name = "goods_img")
        private String goodsImg;
        @JSONField(name = "goods_price")
        private double goodsPrice;
        @JSONField(name = "goods_quantity")
        private int goodsQuantity;
        @JSONField(name = "commented")
        private int commented;
        /**
         * Text typed for this item's comment; starts empty and is kept out of JSON output.
         */
        @JSONField(serialize = false)
        public ObservableField<String> commentText = new ObservableField<>("");
        /**
         * Bound to a RadioGroup. Checking a button copies that button's tag into commentLevel and
         * notifies BR.commentLevel, so every button in the group must carry an Integer tag or the
         * cast fails.
         */
        @JSONField(serialize = false)
        public RadioGroup.OnCheckedChangeListener onCheckChange = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // the checked button's tag holds its comment level
                commentLevel = (Integer) radioGroup.findViewById(i).getTag();
                notifyPropertyChanged(BR.commentLevel);
            }
        };

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        @Bindable
        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
            notifyPropertyChanged(BR.goodsName);
        }

        @Bindable
        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
            notifyPropertyChanged(BR.goodsImg);
        }

        @Bindable
        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
            notifyPropertyChanged(BR.goodsPrice);
        }

        @Bindable
        public int getGoodsQuantity() {
            return goodsQuantity;
        }

        public void setGoodsQuantity(int goodsQuantity) {
            this.goodsQuantity = goodsQuantity;
            notifyPropertyChanged(BR.goodsQuantity);
        }

        @Bindable
        public int getCommented() {
            return commented;
        }

        public void setCommented(int commented) {
            this.commented = commented;
            notifyPropertyChanged(BR.commented);
        }

        /**
         * Comment level picked in the form; it starts at 1 until onCheckChange writes the tag of a
         * checked button.
         */
        @Bindable
        public int commentLevel = 1;
    }
}
