/*
 * Binds several variables into every row instead of a single listener. Parallel arrays of variable
 * ids and values are checked for equal length at construction and then applied pair by pair in
 * onBindItem, before any caller callback runs. The adapter installs itself as super.callBack.
 */
package com.base.databinding;

//执行调用onBindItem(ItemViewHolder holder, int position)
public class DataBindingMultiClickAdapter<ItemType> extends DataBindingAdapter<ItemType>
        implements DataBindingAdapter.CallBack {
    private int[] clickVariableIds;
    /**
     * Typed Object so any variable value can be bound, not only click listeners. Index i pairs
     * with clickVariableIds[i].
     */
    private Object[] clickListeners;
    DataBindingAdapter.CallBack callBack;

    public DataBindingMultiClickAdapter(int itemViewID, int itemVariableId,
                                        int[] clickVariableIDs,
                                        Object[] onClickListeners)
            throws ClickEventNumMismatchException {
        super(itemViewID, itemVariableId, null);
        setClickEvents(clickVariableIDs, onClickListeners, null);
    }

    public DataBindingMultiClickAdapter(int itemLayout, int itemVariableId,
                                        int[] clickVariableIDs,
                                        Object[] onClickListeners,
                                        DataBindingAdapter.CallBack callback)
            throws ClickEventNumMismatchException {
        super(itemLayout, itemVariableId, null);
        setClickEvents(clickVariableIDs, onClickListeners, callback);
        this.callBack = callback;
    }

    private void setClickEvents(int[] clickVariableIDs, Object[] onClickListeners,
                                DataBindingAdapter.CallBack callBack)
            throws ClickEventNumMismatchException {
        // Equal lengths let onBindItem index both arrays with one counter. A null array fails here
        // with a NullPointerException.
        if (clickVariableIDs.length != onClickListeners.length) {
            throw new ClickEventNumMismatchException("clickVariableIDs和onClickListeners长度必须相同");
        }
        // The arrays are kept by reference, so later edits made by the caller show up on the next
        // bind.
        this.clickVariableIds = clickVariableIDs;
        this.clickListeners = onClickListeners;
        super.callBack = this;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, int position) {
        // For example, ids {3, 5} with listeners {a, b} call setVariable(3, a) and then
        // setVariable(5, b). Empty arrays bind nothing.
        for (int i = 0; i < clickVariableIds.length; i++) {
            holder.binding.setVariable(clickVariableIds[i], clickListeners[i]);
        }
        if (callBack != null) {
            callBack.onBindItem(holder, position);
        }
    }
}
