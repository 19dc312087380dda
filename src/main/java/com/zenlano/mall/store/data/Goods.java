/*
 * Observable goods model filled from JSON, with nested comment stats, a list of images and
 * client-side selection state. The chosen quantity lives as a string in an ObservableField:
 * getSelectCount parses it, getTotalPrice multiplies it by the price, and setSelectCount writes it
 * and notifies both selectCount and totalPrice so bound totals follow. The id and shop id
 * accessors carry no notification.
 */
package com.zenlano.mall.store.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlano.mall.BR;
import com.zenlano.mall.store.interfaces.GoodsInterface;

import java.util.List;

/**
 * getName and getId carry the GoodsInterface overrides, so code typed against that interface can
 * read a goods item.
 */
public class Goods extends BaseObservable implements GoodsInterface {

    @Override
    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
        notifyPropertyChanged(BR.openStatus);
    }

    @Bindable
    public int getStockTotal() {
        return stockTotal;
    }

    public void setStockTotal(int stockTotal) {
        this.stockTotal = stockTotal;
        notifyPropertyChanged(BR.stockTotal);
    }

    @Bindable
    public int getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(int saleTotal) {
        this.saleTotal = saleTotal;
        notifyPropertyChanged(BR.saleTotal);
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
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
        notifyPropertyChanged(BR.img);
    }

    @Bindable
    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
        notifyPropertyChanged(BR.detailUrl);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    @Bindable
    public StatsBean getStats() {
        return stats;
    }

    public void setStats(StatsBean stats) {
        this.stats = stats;
        notifyPropertyChanged(BR.stats);
    }

    @Bindable
    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
        notifyPropertyChanged(BR.images);
    }

    @JSONField(name = "id")
    private int id;
    @JSONField(name = "shop_id")
    private int shopId;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "price")
    private double price;
    @JSONField(name = "open_status")
    private int openStatus;
    @JSONField(name = "stock_total")
    private int stockTotal;
    @JSONField(name = "sale_total")
    private int saleTotal;
    @JSONField(name = "freight")
    private double freight;
    @JSONField(name = "img")
    private String img;
    @JSONField(name = "detail_url")
    private String detailUrl;
    @JSONField(name = "description")
    private String description;
    @JSONField(name = "stats")
    private StatsBean stats;
    @JSONField(name = "images")
    private List<ImagesBean> images;

    /**
     * Starts at "0" and is left out of serialization; it is public, so code that sets it directly
     * skips setSelectCount and its totalPrice notification.
     */
    @JSONField(serialize = false)
    public ObservableField<String> selectedCount = new ObservableField<>("0");

    @Bindable
    @JSONField(serialize = false)
    public int getSelectCount() {
        // Parses on every call, e.g. "3" gives 3, while an empty or non-numeric string throws
        // NumberFormatException.
        return Integer.parseInt(selectedCount.get());
    }

    public void setSelectCount(int selectCount) {
        // Stored as text through string concatenation, e.g. 3 becomes "3"; both notifications are
        // needed because the total price is derived from this count.
        this.selectedCount.set("" + selectCount);
        notifyPropertyChanged(BR.selectCount);
        notifyPropertyChanged(BR.totalPrice);
    }

    @Bindable
    @JSONField(serialize = false)
    public double getTotalPrice() {
        // Example: a count of 3 at price 19.9 gives about 59.7 as a double, subject to
        // floating-point rounding; freight is not added.
        return getSelectCount() * getPrice();
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * Nested stats block holding only the comment count for this item.
     */
    public static class StatsBean extends BaseObservable {

        @JSONField(name = "comment_count")
        private int commentCount;

        @Bindable
        public int getCommentCount() {
            return commentCount;
        }

        @Bindable
        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
            notifyPropertyChanged(BR.commentCount);
        }
    }

    /**
     * One image entry: src holds its address and front an integer from JSON; toString returns src,
     * so a printed list of images shows their addresses.
     */
    public static class ImagesBean extends BaseObservable {

        @JSONField(name = "src")
        private String src;
        @JSONField(name = "front")
        private int front;

        @Bindable
        public int getFront() {
            return front;
        }

        public void setFront(int front) {
            this.front = front;
            notifyPropertyChanged(BR.front);
        }

        @Bindable
        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
            notifyPropertyChanged(BR.src);
        }

        @Override
        public String toString() {
            return src;
        }
    }
}
