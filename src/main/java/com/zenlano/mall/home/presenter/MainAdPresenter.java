/*
 * Loads the home-page ads and feeds them to a data-binding pager adapter, then reports how many
 * arrived through a callback. Each ad item's click handler is bound to a listener that reads the
 * tapped Ad. For a shop or goods jump, it posts a sticky Store or Goods holding only the parsed id
 * and then opens the matching detail screen. Any other non-empty jump URL opens a browser screen.
 * Calling getAd again cancels an unfinished earlier request first.
 */
package com.zenlano.mall.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.base.databinding.DataBindingPagerAdapter;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.BR;
import com.zenlano.mall.BrowserActivity;
import com.zenlano.mall.R;
import com.zenlano.mall.home.data.Ad;
import com.zenlano.mall.store.data.Goods;
import com.zenlano.mall.store.data.Store;
import com.zenlano.mall.store.ui.GoodsDetailActivity;
import com.zenlano.mall.store.ui.StoreDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 首页广告Presenter
 */

public class MainAdPresenter extends BasePresenter {

    private callBack callback;
    public DataBindingPagerAdapter<Ad> adPagerAdapter;

    /**
     * Field initializers run before the constructor body, so this listener already exists when it
     * is handed to the adapter below.
     */
    View.OnClickListener adClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the clicked view's tag to hold its Ad.
            Ad ad = (Ad) v.getTag();
            Intent intent;
            if (ad.getJumpType().equals(Ad.JumpType.SHOP)) {
                Log.d("idebug", "shop id:" + ad.getJumpId());
                Store store = new Store();
                // The last URL segment must be numeric, or parseInt throws NumberFormatException.
                // For example, "…/shop/12" gives id 12.
                store.setId(Integer.parseInt(ad.getJumpId()));
                // Posted as sticky, so a subscriber that registers after this call, once the
                // activity starts, still receives the Store.
                EventBus.getDefault().postSticky(store);
                intent = new Intent(context, StoreDetailActivity.class);
                context.startActivity(intent);
            } else if (ad.getJumpType().equals(Ad.JumpType.GOODS)) {
                Log.d("idebug", "goods id:" + ad.getJumpId());
                Goods goods = new Goods();
                goods.setId(Integer.parseInt(ad.getJumpId()));
                EventBus.getDefault().postSticky(goods);
                intent = new Intent(context, GoodsDetailActivity.class);
                context.startActivity(intent);
            } else if (!ad.getJumpUrl().equals("")) {
                intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("url", ad.getJumpUrl());
                context.startActivity(intent);
            }
        }
    };

    public interface callBack {
        void onAdsLoaded(int count);
    }

    public MainAdPresenter(Context context, callBack callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        // The item layout's ad variable gets each Ad, and its onClick variable is bound to
        // adClickListener.
        adPagerAdapter = new DataBindingPagerAdapter<Ad>(context,
                R.layout.item_ad,
                BR.ad,
                new int[]{BR.onClick},
                new View.OnClickListener[]{adClickListener},
                null);
    }

    public void getAd() {
        // Cancels the inherited pending request, so an older response cannot overwrite the newer
        // list.
        if (request != null) {
            request.cancel();
        }
        RequestParams params = new RequestParams(Api.toFullUrl(Api.ad));
        request = XUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d("idebug", s);
                // The ad array is read from the response's "data" member and parsed into Ad
                // objects.
                String dataJson = JsonManager.getJsonValue(s, "data");
                List<Ad> ads = JSONObject.parseArray(dataJson, Ad.class);
                adPagerAdapter.setItems(ads, 1);
                callback.onAdsLoaded(ads.size());
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failure reports zero ads. Because onCancelled does nothing, a cancelled
                // request never reaches the callback.
                callback.onAdsLoaded(0);
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
