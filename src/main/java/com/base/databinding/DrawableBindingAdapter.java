package com.base.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.base.util.drawable.DrawableTintManager;

public class DrawableBindingAdapter {
    private static Drawable tintDrawable(Drawable drawable, ColorStateList tint) {
        return DrawableTintManager.tint(drawable, tint);
    }

    @android.databinding.BindingAdapter("android:drawableRightColor")
    public static void setDrawableRightColor(TextView textView, ColorStateList tint) {
        // Index 2 is the right drawable in left, top, right, bottom order. The other three sides
        // are kept when it is set back.
        Drawable[] drawables = textView.getCompoundDrawables();
        Drawable drawableRight = tintDrawable(drawables[2], tint);
        textView.setCompoundDrawables(drawables[0], drawables[1], drawableRight, drawables[3]);
    }

    @android.databinding.BindingAdapter("android:drawableBottomColor")
    public static void setDrawableBottomColor(TextView textView, ColorStateList tint) {
        // Index 3 is the bottom drawable, and the other sides are kept in the same way.
        Drawable[] drawables = textView.getCompoundDrawables();
        Drawable drawableBottom = tintDrawable(drawables[3], tint);
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawableBottom);
    }

    /**
     * 给四边的图片着色
     */
    public static void setDrawableTint(TextView textView, ColorStateList tint) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(tintDrawable(drawables[0], tint), tintDrawable(drawables[1], tint),
                tintDrawable(drawables[2], tint), tintDrawable(drawables[3], tint));
    }

    public static void setDrawableBottomTint(TextView textView, ColorStateList tint) {
        setDrawableBottomColor(textView, tint);
    }
}
