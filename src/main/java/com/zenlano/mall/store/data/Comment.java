/*
 * Data-binding model for a store's comments: a stats block with counts by rating, and a list of
 * individual comments, each mapped from snake_case JSON keys through fastjson annotations. All
 * three classes extend BaseObservable so layouts can bind to their getters. Most setters notify
 * the matching BR property, but setId, setBuyerId and setGoodsId only store the value, so views
 * bound to those ids are not told when they change.
 */
package com.zenlano.mall.store.data;

import com.zenlano.mall.BR;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Top-level wrapper; setting stats or data replaces the whole object or list and notifies once,
 * while changes made inside the list are not observed from here.
 */
public class Comment extends BaseObservable{

    @JSONField(name = "stats")
    private StatsBean stats;
    @JSONField(name = "data")
    private List<CommentDetail> data;

    @Bindable
    public StatsBean getStats() {
        return stats;
    }

    public void setStats(StatsBean stats) {
        this.stats = stats;
        notifyPropertyChanged(BR.stats);
    }

    @Bindable
    public List<CommentDetail> getData() {
        return data;
    }

    public void setData(List<CommentDetail> data) {
        this.data = data;
        notifyPropertyChanged(BR.data);
    }

    /**
     * Four independent counters per rating bucket, all, good, mid and bad, each with its own
     * notification; no relation between them is enforced.
     */
    public static class StatsBean extends BaseObservable{

        @JSONField(name = "all_quantity")
        private int allQuantity;
        @JSONField(name = "good_quantity")
        private int goodQuantity;
        @JSONField(name = "mid_quantity")
        private int midQuantity;
        @JSONField(name = "bad_quantity")
        private int badQuantity;

        @Bindable
        public int getAllQuantity() {
            return allQuantity;
        }

        public void setAllQuantity(int allQuantity) {
            this.allQuantity = allQuantity;
            notifyPropertyChanged(BR.allQuantity);
        }

        @Bindable
        public int getGoodQuantity() {
            return goodQuantity;
        }

        public void setGoodQuantity(int goodQuantity) {
            this.goodQuantity = goodQuantity;
            notifyPropertyChanged(BR.goodQuantity);
        }

        @Bindable
        public int getMidQuantity() {
            return midQuantity;
        }

        public void setMidQuantity(int midQuantity) {
            this.midQuantity = midQuantity;
            notifyPropertyChanged(BR.midQuantity);
        }

        @Bindable
        public int getBadQuantity() {
            return badQuantity;
        }

        public void setBadQuantity(int badQuantity) {
            this.badQuantity = badQuantity;
            notifyPropertyChanged(BR.badQuantity);
        }
    }

    /**
     * One comment with buyer, goods, rating and shop reply data; times are kept as the raw strings
     * from JSON and are not parsed.
     */
    public static class CommentDetail extends BaseObservable{

        @JSONField(name = "id")
        private int id;
        @JSONField(name = "buyer_id")
        private int buyerId;
        @JSONField(name = "buyer_name")
        private String buyerName;
        @JSONField(name = "buyer_avatar")
        private String buyerAvatar;
        @JSONField(name = "goods_id")
        private int goodsId;
        @JSONField(name = "anonym")
        private int anonym;
        /**
         * Rating level read by getLevelText, where 1, 2 and 3 select the three labels.
         */
        @JSONField(name = "level")
        private int level;
        @JSONField(name = "content")
        private String content;
        @JSONField(name = "add_time")
        private String addTime;
        @JSONField(name = "goods_name")
        private String goodsName;
        @JSONField(name = "goods_price")
        private double goodsPrice;
        @JSONField(name = "reply")
        private int reply;
        @JSONField(name = "reply_content")
        private String replyContent;
        @JSONField(name = "reply_time")
        private String replyTime;
        @Bindable
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
        @Bindable
        public int getBuyerId() {
            return buyerId;
        }

        public void setBuyerId(int buyerId) {
            this.buyerId = buyerId;
        }
        @Bindable
        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
            notifyPropertyChanged(BR.buyerName);
        }
        @Bindable
        public String getBuyerAvatar() {
            return buyerAvatar;
        }

        public void setBuyerAvatar(String buyerAvatar) {
            this.buyerAvatar = buyerAvatar;
            notifyPropertyChanged(BR.buyerAvatar);
        }
        @Bindable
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
        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
            notifyPropertyChanged(BR.goodsPrice);
        }
        @Bindable
        public int getAnonym() {
            return anonym;
        }

        public void setAnonym(int anonym) {
            this.anonym = anonym;
            notifyPropertyChanged(BR.anonym);
        }
        @Bindable
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
            notifyPropertyChanged(BR.level);
        }
        @Bindable
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
            notifyPropertyChanged(BR.content);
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
        public int getReply() {
            return reply;
        }

        public void setReply(int reply) {
            this.reply = reply;
            notifyPropertyChanged(BR.reply);
        }
        @Bindable
        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
            notifyPropertyChanged(BR.replyContent);
        }
        @Bindable
        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
            notifyPropertyChanged(BR.replyTime);
        }

        /**
         * Derived label with no backing field, excluded from serialization so it is not written
         * out as a JSON key. setLevel notifies only BR.level, not this property, so a view bound
         * to the label updates only when the item is bound again.
         */
        @Bindable
        @JSONField(serialize = false)
        public String getLevelText(){
            // Levels 1, 2 and 3 give the good, medium and bad review labels; any other value, e.g.
            // 0 when the key was missing, falls back to the good label.
            switch (getLevel()){
                case 1:return "好评";
                case 2:return "中评";
                case 3:return "差评";
                default:return "好评";
            }

        }
    }
}
