/*
 * Binds one View.OnClickListener into every row of a DataBindingAdapter list under a fixed
 * variable id. Each constructor gives the base class a null callback and then points
 * super.callBack at this adapter. Its onBindItem sets the listener and then forwards to the
 * caller's own callback, if one was supplied.
 */
package com.base.databinding;

import android.view.View;

/**
 * 为列表中的每个条目多绑定一次事件的通用databinding适配器
 *
 * @param <ItemType> 列表条目的数据类型
 */
public class DataBindingItemClickAdapter<ItemType> extends DataBindingAdapter<ItemType>
        implements DataBindingAdapter.CallBack {
    private final int clickVariableId;
    private final View.OnClickListener clickListener;
    /**
     * Holds the caller's callback, separate from super.callBack, which points at this adapter. It
     * stays null with the four-argument constructor.
     */
    DataBindingAdapter.CallBack callBack;

    /**
     * @param itemViewID       list中条目的布局ID
     * @param itemVariableId   list中条目添加数据源的variableId
     * @param clickVariableID  条目中绑定事件的ID
     * @param onClickListener  条目中绑定的事件
     */
    public DataBindingItemClickAdapter(int itemViewID,
                                       int itemVariableId,
                                       int clickVariableID,
                                       View.OnClickListener onClickListener) {
        super(itemViewID, itemVariableId, null);
        // This is set after super() because this can't appear in the super call's arguments, so
        // the base constructor only ever sees null.
        super.callBack = this;
        this.clickVariableId = clickVariableID;
        this.clickListener = onClickListener;
    }

    /**
     * @param itemLayout       list中条目的布局ID
     * @param itemVariableId   list中条目添加数据源的variableId
     * @param clickVariableID  条目中绑定事件的ID
     * @param onClickListener  条目中绑定的事件
     * @param callBack         list中的回调接口
     */
    public DataBindingItemClickAdapter(int itemLayout,
                                       int itemVariableId,
                                       int clickVariableID,
                                       View.OnClickListener onClickListener,
                                       DataBindingAdapter.CallBack callBack) {
        super(itemLayout, itemVariableId, null);
        super.callBack = this;
        this.callBack = callBack;
        this.clickVariableId = clickVariableID;
        this.clickListener = onClickListener;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, int position) {
        // The same listener goes to every row. It is set before the caller's callback runs, so
        // that callback can still overwrite the variable.
        holder.binding.setVariable(clickVariableId, clickListener);
        if (callBack != null) {
            callBack.onBindItem(holder, position);
        }
    }
}
