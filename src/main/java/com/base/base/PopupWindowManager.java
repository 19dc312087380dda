/*
 * Builds focusable, wrap-content popups around a given view; both creators share one setup, and
 * the default one passes no dismiss listener.
 */
package com.base.base;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 悬浮窗体管理类
 */

public class PopupWindowManager {

    /**
     * 嵌套在View中的PopuWindow
     * @param onDismissListener dismiss监听事件
     */
    public static PopupWindow createPopupWindow(View rootview, PopupWindow.OnDismissListener onDismissListener) {
        //初始化PopWindow
        PopupWindow popupWindow = new PopupWindow(rootview, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true); //设置popupWindow可以外部触摸
        // Together with setOutsideTouchable, a non-null background lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
        return popupWindow;
    }

    /**
     * 嵌套在View中的PopuWindow
     */
    public static PopupWindow createDefaultPopupWindow(View rootview) {
        return createPopupWindow(rootview, null);
    }
}
