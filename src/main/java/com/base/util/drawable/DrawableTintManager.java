package com.base.util.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * 项目名称：工具类
 * 类描 述：给Drawable着色。
 */
public class DrawableTintManager {

    public static Drawable tint(Drawable drawable, ColorStateList tint) {
        if (drawable == null) {
            return null;
        }
        // mutate so other users of the same drawable keep their color
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(wrapped, tint);
        return wrapped;
    }
}
