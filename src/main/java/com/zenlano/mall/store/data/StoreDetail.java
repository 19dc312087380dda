/*
 * Extends the shop model with the fields of a shop detail response: notices, an info string, goods
 * groups and comment and watiki stats. It adds bindable values derived from those fields and from
 * the inherited tags. setNotices fires the id of the single-notice getter, and setStats fires ids
 * for both stats and the derived isHasWaterTiki flag. Stats, Notice and Category are nested
 * BaseObservable types that map nested JSON objects.
 */
package com.zenlano.mall.store.data;

import com.zenlano.mall.BR;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class StoreDetail extends Store {

    /**
     * serialize=false keeps the goods list out of JSON written from this object.
     */
    @JSONField(serialize = false)
    List<Goods> goodses;

    public static final String NOTICES = "notices";
    public static final String INFO = "info";
    public static final String GROUPS = "groups";

    public List<Goods> getGoodses() {
        return goodses;
    }

    public void setGoodses(List<Goods> goodses) {
        this.goodses = goodses;
    }

    @JSONField(name = NOTICES)
    List<Notice> notices;

    @JSONField(name = INFO)
    String info;

    @JSONField(name = GROUPS)
    List<Category> groups;

    @JSONField(name = "stats")
    private Stats stats;
    @Bindable
    public List<Notice> getNotices() {
        return notices;
    }

    /**
     * Returns the first notice, or null when the list is null or empty.
     */
    @Bindable
    @JSONField(serialize = false)
    public Notice getNotice(){
        return notices != null && notices.size() > 0 ? notices.get(0) : null;
    }

    /**
     * Fires BR.notice, the id of getNotice, because that derived value changes whenever the list
     * is replaced.
     */
    public void setNotices(List<Notice> notices) {
        this.notices = notices;
        notifyPropertyChanged(BR.notice);
    }

    @Bindable
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
        notifyPropertyChanged(BR.info);
    }

    @Bindable
    public List<Category> getGroups() {
        return groups;
    }

    public void setGroups(List<Category> groups) {
        this.groups = groups;
        notifyPropertyChanged(BR.category);
    }

    @Bindable
    public Stats getStats() {
        return stats;
    }

    /**
     * isHasWaterTiki reads stats, so its id is fired here too; without it a bound view would keep
     * showing the old flag.
     */
    public void setStats(Stats stats) {
        this.stats = stats;
        notifyPropertyChanged(BR.stats);
        notifyPropertyChanged(BR.hasWaterTiki);
    }

    /**
     * True only when stats is present and its watiki count is above 0; a null stats counts as
     * none.
     */
    @Bindable
    @JSONField(serialize = false)
    public boolean isHasWaterTiki() {
        return stats!=null && stats.getWatiki() > 0;
    }


    /**
     * Joins the non-null tag values in key order 1, 2, 4 with " | ", adding the separator only
     * once the builder holds text, so missing values leave no stray bar. For example, value1 null,
     * value2 A and value4 B give "A | B". An empty-string value adds nothing, so no separator
     * follows it.
     */
    @Bindable
    @JSONField(serialize = false)
    public String getTagsText(){
       StringBuilder builder = new StringBuilder();
        if (getTags() != null) {
            if (getTags().getValue1() != null) {
                builder.append(getTags().getValue1());
            }
            if (getTags().getValue2() != null) {
                if(builder.length() > 0) {
                    builder.append(" | ");
                }
                builder.append(getTags().getValue2());
            }
            if (getTags().getValue4() != null) {
                if(builder.length() > 0) {
                    builder.append(" | ");
                }
                builder.append(getTags().getValue4());
            }
        }
        return builder.toString();
    }

    @Bindable
    @JSONField(serialize = false)
    public boolean getTagsCountGTfour(){
        int count = 0;
        if (getTags() != null) {
            if (getTags().getValue1() != null) {
                count += 1;
            }
            if (getTags().getValue2() != null) {
                count += 1;
            }
            if (getTags().getValue4() != null) {
                count += 1;
            }
        }
        return count >= 4 ;
    }

    /**
     * Prefixes the comment count with 评论; a null stats gives the same text as a count of 0.
     */
    @Bindable
    @JSONField(serialize = false)
    public String getCommentStr(){
        return stats != null ? ("评论" + stats.getComment()) : "评论0";
    }


    /**
     * Counts read from the stats JSON object; both fields start at 0 when their keys are absent.
     */
    public static class Stats extends BaseObservable {

        @JSONField(name = "comment")
        private int comment = 0;
        @JSONField(name = "watiki")
        private int watiki = 0;

        @Bindable
        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
            notifyPropertyChanged(BR.comment);
        }

        public int getWatiki() {
            return watiki;
        }

        public void setWatiki(int watiki) {
            this.watiki = watiki;
        }
    }

    /**
     * One shop notice; the start, end and add times are kept as raw longs exactly as the JSON
     * gives them.
     */
    public static class Notice extends BaseObservable{

        @JSONField(name = "id")
        private int id;
        @JSONField(name = "shop_id")
        private int shopId;
        @JSONField(name = "seller_id")
        private int sellerId;
        @JSONField(name = "content")
        private String content;
        @JSONField(name = "start_time")
        private long startTime;
        @JSONField(name = "end_time")
        private long endTime;
        @JSONField(name = "add_time")
        private long addTime;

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

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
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
        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
            notifyPropertyChanged(BR.startTime);
        }
        @Bindable
        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
            notifyPropertyChanged(BR.endTime);
        }

        @Bindable
        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
            notifyPropertyChanged(BR.addTime);
        }
    }

    /**
     * One goods group from the groups array, carrying its id, name and goodsCount.
     */
    public static class Category extends BaseObservable {
        public static final String GROUP_ID = "groupid";

        @JSONField(name = "id")
        private int id;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "goodsCount")
        private int goodsCount;

        @Bindable
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
            notifyPropertyChanged(BR.id);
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
        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
            notifyPropertyChanged(BR.goodsCount);
        }
    }
}
