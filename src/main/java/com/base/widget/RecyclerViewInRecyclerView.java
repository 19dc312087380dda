/*
 * A RecyclerView meant to sit inside another list: every constructor turns off nested scrolling so
 * drags go to the outer list, and onMeasure replaces the height spec so the view takes the height
 * of all its items.
 */
package com.base.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌套在列表条目中的列表：不滚动，高度为全部条目的高度
 */
public class RecyclerViewInRecyclerView extends RecyclerView {

    public RecyclerViewInRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public RecyclerViewInRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public RecyclerViewInRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with the largest size makes the list as tall as all its items.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
