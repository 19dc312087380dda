/*
 * Animates a view's height to expand or collapse it and its alpha to fade it in or out. Each
 * public method builds a ValueAnimator through one of two private factories, whose update listener
 * writes every animated value straight into the view's layout params or alpha, then sets the
 * duration and starts it. Only expand adds its own end listener; the other methods attach an
 * optional caller listener, which is where visibility has to be changed after a collapse or
 * fade-out.
 */
package com.base.util.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 项目名称：工具类
 * 类描 述：展开、收起、显示、隐藏动画。
 */
public class AnimationManager {

    /**
     * 从fromHeight展开到内容高度
     */
    public static void expand(final View view, int fromHeight, int duration) {
        view.setVisibility(View.VISIBLE);
        // The parent must already be laid out: its width becomes an exact width so the content
        // wraps as it will on screen, while the unspecified height lets the view report its full
        // content height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        // The target is the measured content height; for fromHeight 0 and content 240 px the
        // height grows from 0 to 240.
        ValueAnimator animator = createHeightAnimator(view, fromHeight, view.getMeasuredHeight());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to wrap_content, so later content changes resize the view.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * 从fromHeight收起到0
     */
    public static void collapse(View view, int fromHeight, int duration, Animator.AnimatorListener listener) {
        // Collapsing leaves the view at height 0 but still VISIBLE; the caller's listener must
        // hide it if that is wanted.
        ValueAnimator animator = createHeightAnimator(view, fromHeight, 0);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * 淡入显示
     */
    public static void animateShow(View view, int duration, Animator.AnimatorListener listener) {
        ValueAnimator animator = createAlphaAnimator(view, 0f, 1f);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * 淡出隐藏（调用者在结束时设置可见性）
     */
    public static void animateHide(View view, int duration, Animator.AnimatorListener listener) {
        ValueAnimator animator = createAlphaAnimator(view, 1f, 0f);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration);
        animator.start();
    }

    private static ValueAnimator createHeightAnimator(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Setting the params again requests a new layout, so each frame shows the new
                // height.
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        return animator;
    }

    private static ValueAnimator createAlphaAnimator(final View view, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        return animator;
    }
}
