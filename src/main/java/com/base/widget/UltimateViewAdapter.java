package com.base.widget;

import android.support.v7.widget.RecyclerView;

/**
 * UltimateRecyclerView 的适配器基类
 *
 * @param <VH> ViewHolder
 */
public abstract class UltimateViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * 数据条目数（不含尾部）
     */
    public abstract int getAdapterItemCount();
}
