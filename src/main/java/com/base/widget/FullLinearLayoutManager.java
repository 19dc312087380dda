package com.base.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 按全部条目测量高度的 LinearLayoutManager（用于 ScrollView 中的列表，wrap_content）
 */
public class FullLinearLayoutManager extends LinearLayoutManager {

    public FullLinearLayoutManager(Context context) {
        super(context);
        // With auto-measure a wrap_content RecyclerView lays out its children to find its size;
        // inside a ScrollView the height is unbounded, so every item is measured.
        setAutoMeasureEnabled(true);
    }
}
