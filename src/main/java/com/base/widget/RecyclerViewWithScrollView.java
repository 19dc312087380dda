/*
 * A RecyclerView for use inside a ScrollView: nested scrolling is off in every constructor so the
 * outer view does the scrolling, and measuring ignores the parent's height limit.
 */
package com.base.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 中的列表：由外层滚动，高度为全部条目的高度
 */
public class RecyclerViewWithScrollView extends RecyclerView {

    public RecyclerViewWithScrollView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public RecyclerViewWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public RecyclerViewWithScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting by two keeps the size within the bits a MeasureSpec can hold; AT_MOST with it
        // lets the list grow to fit all its items.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
