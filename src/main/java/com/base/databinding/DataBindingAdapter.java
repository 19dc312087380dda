/*
 * RecyclerView adapter that binds each item to one layout variable, stores the item as the row's
 * tag, and lets an optional callback adjust the holder before pending bindings run. Data arrives
 * page by page through setItems: page 1 or lower replaces the list, and later pages append to it.
 * The load-more footer is a FooterBinding view attached as a footer of a SwipeMenuRecyclerView,
 * not an adapter row, so positions and counts equal items.size(). enableLoadMore,
 * onAttachedToRecyclerView and disableLoadMore share the footerAdded flag so the footer is added
 * to a list only once.
 */
package com.base.databinding;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.databinding.databinding.FooterBinding;
import com.base.widget.UltimateViewAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用databinding列表适配器：每个条目绑定到变量itemVariableId，条目根布局的tag为该条目数据。
 * <p>
 * 加载更多的尾部（footer）加在列表控件（UltimateRecyclerView 的 SwipeMenuRecyclerView）的尾部，不占用条目位置。
 *
 * @param <ItemType> 列表条目的数据类型
 */
public class DataBindingAdapter<ItemType> extends UltimateViewAdapter<ItemViewHolder> {

    /**
     * 绑定每个条目后回调
     */
    public interface CallBack {
        void onBindItem(ItemViewHolder holder, int position);
    }

    protected final int itemLayout;
    protected final int itemVariableId;
    protected CallBack callBack;
    protected Context context;

    /**
     * Public, and replaced rather than cleared on page 1, so a reference to it held elsewhere no
     * longer tracks the adapter after a reload.
     */
    public List<ItemType> items = new ArrayList<>();

    /**
     * Remembered so that a list attached later still gets the footer in onAttachedToRecyclerView.
     */
    private boolean enableLoadMore;
    /**
     * true: 加载中（可继续加载）；false: 没有更多
     */
    private boolean footerState = true;
    private FooterBinding footerBinding;
    /**
     * True while the footer is a footer view of the current recyclerView; reset when the adapter
     * moves to another list.
     */
    private boolean footerAdded;
    private RecyclerView recyclerView;

    /**
     * @param itemLayout     条目布局ID
     * @param itemVariableId 条目数据的variableId
     * @param callBack       绑定回调，可为null
     */
    public DataBindingAdapter(int itemLayout, int itemVariableId, CallBack callBack) {
        this.itemLayout = itemLayout;
        this.itemVariableId = itemVariableId;
        this.callBack = callBack;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 设置数据：第1页替换，之后的页追加
     */
    public void setItems(List<ItemType> items, int pageIndex) {
        // Example: setItems(a, 1) then setItems(b, 2) leaves a followed by b; setItems(null, 1)
        // empties the list; setItems(null, 3) changes nothing but still notifies.
        if (pageIndex <= 1) {
            // A copy, so a list passed in (even this adapter's own) stays independent.
            this.items = items == null ? new ArrayList<ItemType>() : new ArrayList<>(items);
        } else if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<ItemType> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * 条目布局，可按位置返回不同布局
     */
    public int getItemLayout(int position) {
        return itemLayout;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is the view type, so onCreateViewHolder inflates it directly.
        return getItemLayout(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemType item = items.get(position);
        // setVariable returns false and binds nothing when the layout has no variable with that
        // id.
        holder.binding.setVariable(itemVariableId, item);
        // Tagging the root with the item lets click handlers read the item from the clicked view.
        holder.binding.getRoot().setTag(item);
        if (callBack != null) {
            callBack.onBindItem(holder, position);
        }
        // Runs after the callback, so values the callback sets are applied now and not on the next
        // frame, which keeps recycled rows from briefly showing old data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getAdapterItemCount() {
        // Same as getItemCount, because the footer is not an adapter row.
        return items.size();
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    /**
     * 显示加载更多的尾部
     */
    public void enableLoadMore(Context context) {
        // The footer binding is built once and reused; later calls only refresh its state and add
        // it again if needed.
        if (footerBinding == null) {
            footerBinding = FooterBinding.inflate(LayoutInflater.from(context));
            // RecyclerView.LayoutParams make the footer span the list width with its own height.
            footerBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Applies a state chosen earlier through setFooterState, which may have been called before
        // the footer existed.
        footerBinding.setFooterState(footerState);
        enableLoadMore = true;
        // Adds the footer only if already attached to a SwipeMenuRecyclerView; otherwise
        // onAttachedToRecyclerView adds it later.
        addFooter();
    }

    /**
     * 去掉加载更多的尾部
     */
    public void disableLoadMore() {
        enableLoadMore = false;
        // With no footer added, only the flag changes, so a later attach won't add the footer.
        if (footerAdded && recyclerView instanceof SwipeMenuRecyclerView) {
            ((SwipeMenuRecyclerView) recyclerView).removeFooterView(footerBinding.getRoot());
            footerAdded = false;
        }
    }

    public boolean getFooterState() {
        return footerState;
    }

    /**
     * @param loading true: 加载中；false: 没有更多
     */
    public void setFooterState(boolean loading) {
        footerState = loading;
        // footerBinding is null until enableLoadMore, so the state is only stored now and applied
        // there.
        if (footerBinding != null) {
            footerBinding.setFooterState(loading);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A different list resets footerAdded, because the footer belonged to the old list;
        // attaching again to the same list keeps the flag, so the footer isn't added twice.
        if (this.recyclerView != recyclerView) {
            this.recyclerView = recyclerView;
            footerAdded = false;
        }
        if (enableLoadMore) {
            addFooter();
        }
    }

    /**
     * footerBinding is non-null whenever this runs: enableLoadMore creates it first, and attach
     * calls here only after enableLoadMore has set its flag.
     */
    private void addFooter() {
        // The swipe list keeps its footer views across setAdapter calls, so it is added once.
        if (!footerAdded && recyclerView instanceof SwipeMenuRecyclerView) {
            ((SwipeMenuRecyclerView) recyclerView).addFooterView(footerBinding.getRoot());
            footerAdded = true;
        }
    }
}
