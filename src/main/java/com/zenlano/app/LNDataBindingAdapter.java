/*
 * Static data-binding adapters that fill ImageViews through Glide and set a view's visibility,
 * background alpha or height. Each image method asks Api.isImageUrl whether the string can be
 * loaded as a URL. If so, it loads that URL; otherwise it loads a bundled default drawable at
 * once, so a missing URL still shows a picture. Exceptions thrown while starting a load are caught
 * and dropped, and each adapter ends with a debug log line.
 */
package com.zenlano.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.base.databinding.BindingAdapter;
import com.base.network.glide.GlideRoundTransform;
import com.base.util.Log;
import com.base.util.anim.AnimationManager;
import com.bumptech.glide.Glide;
import com.zenlano.app.net.Api;
import com.zenlano.mall.R;

/**
 * 继承BindingAdapter，添加LN自己需要的特殊属性处理
 *
 */
public class LNDataBindingAdapter extends BindingAdapter {

    @android.databinding.BindingAdapter({"android:imageURLNoDefault"})
    public static void setImageUrlNoDefault(ImageView imageView, String imageUrl) {
        try {
            // Unlike the other adapters, the URL branch sets no placeholder or error drawable;
            // crossFade fades the loaded picture in.
            if (Api.isImageUrl(imageUrl)) {
                Glide.with(imageView.getContext()).load(imageUrl).centerCrop().crossFade().into(imageView);
            } else {
                Glide.with(imageView.getContext()).load(R.drawable.dianpu_default).into(imageView);
            }
        } catch (Exception e) {
        }
        Log.d("LNDataBindingAdapter", "setUrlImageNoDefault");
    }

    @android.databinding.BindingAdapter({"android:appAvatarURL"})
    public static void setAppAvatarUrl(ImageView imageView, String imageUrl) {

        try {
            if (Api.isImageUrl(imageUrl)) {
                // The URL or, failing that, touxiang_icon both go through GlideRoundTransform with
                // 120, so the fallback gets the same shape as a loaded avatar; touxiang_icon also
                // shows while loading.
                Glide.with(imageView.getContext()).load(imageUrl).centerCrop().placeholder(R.drawable.touxiang_icon).transform(new GlideRoundTransform(imageView.getContext(),120)).into(imageView);
            } else {
                Glide.with(imageView.getContext()).load(R.drawable.touxiang_icon).transform(new GlideRoundTransform(imageView.getContext(),120)).into(imageView);
            }
        } catch (Exception e) {
        }
        Log.d("LNDataBindingAdapter", "setRoundImage");

    }

    /**
     * 设置用户头像
     * @param imageView
     * @param imageUrl
     */
    @android.databinding.BindingAdapter({"android:urlAvatar"})
    public static void setUrlAvatar(ImageView imageView, String imageUrl) {
        // Delegates, so android:urlAvatar and android:appAvatarURL render the same way.
        setAppAvatarUrl(imageView, imageUrl);
    }


    @android.databinding.BindingAdapter({"android:roundImageUrl_10dp"})
    public static void setRoundImageUrl10dp(ImageView imageView, String imageUrl) {
        try {
            if (Api.isImageUrl(imageUrl)) {
                // skipMemoryCache(true) keeps the decoded picture out of Glide's memory cache, so
                // every bind decodes it again; dianpu_default shows while loading and after a
                // failed load.
                Glide.with(imageView.getContext()).load(imageUrl).centerCrop().placeholder(R.drawable.dianpu_default).skipMemoryCache(true).error(R.drawable.dianpu_default).transform(new GlideRoundTransform(imageView.getContext(), 10)).into(imageView);
            } else {
                Glide.with(imageView.getContext()).load(R.drawable.dianpu_default).transform(new GlideRoundTransform(imageView.getContext(), 10)).into(imageView);
            }
        } catch (Exception e) {

        }
        Log.d("LNDataBindingAdapter", "setRoundImage10dp");

    }

    @android.databinding.BindingAdapter({"android:roundImageUrlAutoHeight_10dp"})
    public static void setRoundImageUrlAutoHeight10dp(ImageView imageView, String imageUrl) {
        try {
            if (Api.isImageUrl(imageUrl)) {
                Glide.with(imageView.getContext()).load(imageUrl).centerCrop().skipMemoryCache(true).placeholder(R.drawable.dianpu_default).error(R.drawable.dianpu_default).transform(new GlideRoundTransform(imageView.getContext(), 10)).into(imageView);
            } else {
                Glide.with(imageView.getContext()).load(R.drawable.dianpu_default).transform(new GlideRoundTransform(imageView.getContext(), 10)).into(imageView);
            }
        } catch (Exception e) {

        }
        // After the load starts, the height is pinned to half the screen width minus twice
        // store_detail_image_border, by setting the max and minimum height to the same value. All
        // values are pixels and the division is integer, so a 1080 px screen with a 12 px border
        // gives 540 - 24 = 516 px.
        WindowManager windowManager = (WindowManager) imageView.getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth()/2-imageView.getContext().getResources().getDimensionPixelOffset(R.dimen.store_detail_image_border)*2;
        imageView.setMaxHeight(width);
        imageView.setMinimumHeight(width);
        Log.d("LNDataBindingAdapter", "setRoundImageAutoHeight10dp");

    }

    @android.databinding.BindingAdapter({"android:visibleOrGoneLtoR_normal"})
    public static void setVisibleOrGoneLtoR(final View view, boolean visible) {
        // Acts only when the state changes, so rebinding the same value does not restart the
        // animation.
        if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                // Made VISIBLE before the show animation starts, so the animation runs on a
                // visible view.
                view.setVisibility(View.VISIBLE);
                AnimationManager.animateShow(view, 120, null);
            }
        } else {
            if (view.getVisibility() != View.GONE) {
                // Hiding runs the other way: the view stays visible during the animation and
                // becomes GONE only in onAnimationEnd, so the animation can be seen.
                AnimationManager.animateHide(view, 120, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                    }
                });
            }
        }
        Log.d("LNDataBindingAdapter", "setViewVisiblesOrGoneLeftToRightNormal");
    }

    @android.databinding.BindingAdapter({"android:backgroundAlpha"})
    public static void setBackgroundAlpha(View view,int alpha) {
        // Values outside 0..255, the range Drawable.setAlpha takes, are ignored and the background
        // keeps its alpha.
        if(alpha >= 0 && alpha <= 255)
            view.getBackground().setAlpha(alpha);
        Log.d("LNDataBindingAdapter", "setBackgroundAlpha");
    }

    /**
     * 店铺logo（圆形图片）。CircleImageView 不支持渐变动画，所以 dontAnimate。
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        try {
            if (Api.isImageUrl(imageUrl)) {
                // No binding annotation, so this runs only when called from code or through
                // bindImageUrl; dianpu_default shows while loading and after a failed load.
                Glide.with(imageView.getContext()).load(imageUrl).dontAnimate().placeholder(R.drawable.dianpu_default).error(R.drawable.dianpu_default).into(imageView);
            } else {
                Glide.with(imageView.getContext()).load(R.drawable.dianpu_default).dontAnimate().into(imageView);
            }
        } catch (Exception e) {
        }
        Log.d("LNDataBindingAdapter", "loadImage");
    }

    public static void bindImageUrl(ImageView imageView, String imageUrl) {
        loadImage(imageView, imageUrl);
    }

    /**
     * 设置高度（px）
     */
    public static void setLayoutHeight(View view, int height) {
        // A view with no layout params yet is left unchanged.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
