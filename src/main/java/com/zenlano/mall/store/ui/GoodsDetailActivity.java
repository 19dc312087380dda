/*
 * Shows one goods item: GoodsDetailPresenter loads it and calls back, and onGoodsLoaded binds the
 * fields, renders the HTML description in a WebView and fills an image pager. This activity is the
 * click listener both for pager images, which open a full-screen album, and for the comment-list
 * link. For that link, it posts the goods as a sticky event before opening GoodsCommentActivity.
 * Load errors or a status other than 10 show a toast and close the screen, and sharing waits until
 * goodsLoaded is set.
 */
package com.zenlano.mall.store.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.base.databinding.DataBindingPagerAdapter;
import com.base.photo.ImageAlbum;
import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.util.ShareHelper;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityGoodsDetailBinding;
import com.zenlano.mall.store.data.Goods;
import com.zenlano.mall.store.presenter.GoodsDetailPresenter;

import java.util.ArrayList;

public class GoodsDetailActivity extends BaseActivity<Application> implements View.OnClickListener, GoodsDetailPresenter.CallBack {
    ActivityGoodsDetailBinding binding;
    GoodsDetailPresenter presenter;
    DataBindingPagerAdapter<Goods.ImagesBean> imagesAdapter;
    boolean goodsLoaded = false;//商品是否加载完成

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail);
        setSupportActionBar(R.id.toolbar);
        // Nothing is bound to the layout until onGoodsLoaded runs, so binding.getGoods() stays
        // null until then, which onShareClick checks.
        presenter = new GoodsDetailPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onGoodsLoaded(Goods goods) {
        binding.setGoods(goods);
        binding.setPresenter(presenter);
        binding.setBuyCar(presenter.buyCar.get());
        binding.setOnGotoCommentList(this);
        // The cache is cleared before loading; the description goes through wrapHtml and is loaded
        // with no base URL.
        binding.webViewDescription.clearCache(true);
        binding.webViewDescription.loadDataWithBaseURL(null, wrapHtml(goods.getDescription()), "text/html; charset=UTF-8", "UTF-8", null);
        // Each image item gets this activity as its onClick listener, so image taps reach onClick
        // with the R.id.img_image id.
        imagesAdapter = new DataBindingPagerAdapter<Goods.ImagesBean>(this, R.layout.item_image,
                BR.image, new int[]{BR.onClick}, new View.OnClickListener[]{this}, null);
        imagesAdapter.setItems(goods.getImages(), 1);
        binding.viewPagerGoodsDetail.setAdapter(imagesAdapter);
        binding.circleIndicator.setViewPager(binding.viewPagerGoodsDetail);
        // The status is checked after binding, so the pager is already filled when a status other
        // than 10 closes the screen.
        if (goods.getStatus() != 10) {
            ToastManager.showToastText(this, "商品不是上架状态");
            finish();
        }
        goodsLoaded = true;
    }

    private String wrapHtml(String orig) {
        // The viewport meta fits the page to the device width, the style stretches images to the
        // full width without exceeding it, and word-wrap breaks long words.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:100%; height:auto;}</style></head><body width=device-width style=\"word-wrap:break-word\">" + orig + "</body></html>";
    }

    @Override
    public void onGoodsError() {
        ToastManager.showToast(this, R.string.str_goods_state_error);
        finish();
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onError(Throwable e) {
        ErrorManager.managerError(this, e, R.string.str_store_state_error);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Any view other than an image is treated as the comment-list link and must carry the
        // Goods as its tag; the sticky post lets GoodsCommentActivity pick it up after it starts.
        if (v.getId() != R.id.img_image) {
            Goods goods = (Goods) v.getTag();
            getEventBusDefault().postSticky(goods);
            openActivity(GoodsCommentActivity.class);
            return;
        }
        try {
            // The album gets each image's toString as its source and opens at the position from
            // the R.id.item_position tag; any exception, such as a missing tag, is printed and
            // ignored.
            ArrayList<String> images = new ArrayList<>();
            for (Goods.ImagesBean image : imagesAdapter.items) {
                images.add(image.toString());
            }
            ImageAlbum.create().setImages(images).setPosition((Integer) v.getTag(R.id.item_position)).open(this, binding.viewPagerGoodsDetail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCloseClick(View view) {
        finish();
    }

    public void onShareClick(View view) {
        Goods goods = binding.getGoods();
        if (goods == null || !goodsLoaded) {
            ToastManager.showToastText(this, "数据准备中，请稍后再试");
            return;
        }
        if (goods.getImages().size() > 0) {
            Log.d("idebug", "goods image=" + goods.getImages().get(0).toString());
        }
        // The first image becomes the share image; with no images an empty string is passed.
        String shareImg = goods.getImages().size() > 0 ? goods.getImages().get(0).toString() : "";
        new ShareHelper(view, goods.getName(),
                shareImg,
                "http://mall.store.example/goods/detail/" + goods.getId());
    }
}
