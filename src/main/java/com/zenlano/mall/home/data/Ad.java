/*
 * An ad record mapped from JSON, whose title, image URL and jump URL setters notify data binding
 * through generated BR ids. From the jump URL it derives a jump type, shop, goods or plain URL,
 * and an id taken from the URL's last path segment, which callers use to decide where a tap leads.
 */
package com.zenlano.mall.home.data;

import com.zenlano.mall.BR;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;

public class Ad extends BaseObservable {

    /**
     * The JSON keys map onto these fields, with "jump_url" filling jumpUrl.
     */
    @JSONField(name = "id")
    int id;
    @JSONField(name = "title")
    String title;
    @JSONField(name = "url")
    String url;
    @JSONField(name = "jump_url")
    String jumpUrl;

    public int getId() {
        return id;
    }

    /**
     * Unlike the other setters, this one sends no binding notification, and id is not marked
     * bindable.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

  @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(BR.url);
    }
    @Bindable
    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
        notifyPropertyChanged(BR.jumpUrl);
    }

    public static class JumpType {
        public static String SHOP = "shop";
        public static String GOODS = "goods";
        public static String URL = "url";
    }

    public String getJumpType() {
        String url = jumpUrl.toLowerCase();
        if (url.lastIndexOf("/shop/") > 0)
            return JumpType.SHOP;
        else if (url.lastIndexOf("/goods/") > 0)
            return JumpType.GOODS;
        else return JumpType.URL;
    }

    // 取跳转地址的最后一段作为 id（忽略末尾的 "/"）
    public String getJumpId() {

        String[] parts = jumpUrl.split("/");
        if (parts[parts.length - 1].equals("")) {
            return parts[parts.length - 2];
        }
        return parts[parts.length - 1];
    }

}
