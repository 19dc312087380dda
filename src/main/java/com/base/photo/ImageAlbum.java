/*
 * Builder-style viewer that opens a full-screen black dialog holding a ViewPager of images loaded
 * by Glide, starting at the chosen position. Each page is a FIT_CENTER ImageView whose click
 * dismisses the dialog, so tapping any image closes the viewer. Set images and position before
 * open, because open reads them once when it builds the adapter.
 */
package com.base.photo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 全屏查看图片：左右滑动切换，点击关闭
 * <pre>
 * ImageAlbum.create().setImages(urls).setPosition(2).open(activity, view);
 * </pre>
 */
public class ImageAlbum {

    /**
     * Defaults to an empty list, so open shows an empty pager if setImages is never called; the
     * list given to setImages is held as is.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Defaults to 0, the first image.
     */
    private int position;

    public static ImageAlbum create() {
        return new ImageAlbum();
    }

    public ImageAlbum setImages(ArrayList<String> images) {
        // Must be non-null, because the adapter reads its size.
        this.images = images;
        return this;
    }

    /**
     * 起始显示的图片位置
     */
    public ImageAlbum setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * @param anchor 点击的视图（图片从这里打开）
     */
    public void open(Activity activity, View anchor) {
        // The full-screen black theme without a title bar gives the pager the whole screen.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager viewPager = new ViewPager(activity);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new AlbumAdapter(images, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        // Called after setAdapter because ViewPager needs the page count; a position past the last
        // image is clamped to the last page.
        viewPager.setCurrentItem(position);
        dialog.setContentView(viewPager);
        dialog.show();
    }

    private static class AlbumAdapter extends PagerAdapter {
        private final ArrayList<String> images;
        private final View.OnClickListener clickListener;

        AlbumAdapter(ArrayList<String> images, View.OnClickListener clickListener) {
            this.images = images;
            this.clickListener = clickListener;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(clickListener);
            // Glide.with ties the load to the container's context.
            Glide.with(container.getContext()).load(images.get(position)).into(imageView);
            // MATCH_PARENT on both axes makes the image fill the page.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page view belongs to one position and is not reused, so removing it is enough.
            container.removeView((View) object);
        }
    }
}
