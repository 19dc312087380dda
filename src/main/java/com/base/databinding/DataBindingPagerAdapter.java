/*
 * ViewPager adapter that inflates a data-binding layout for each page, binds the page's item and a
 * set of click listeners to layout variables, and tags the root with its page index. When a
 * callback is given, the binding is also stored as a tag on the root, and the root is wrapped in
 * an ItemViewHolder for the callback before pending bindings run. Items are set page by page in
 * the same way as DataBindingAdapter, and because getItemPosition returns POSITION_NONE every page
 * is rebuilt on notifyDataSetChanged.
 */
package com.base.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的通用databinding适配器：每页绑定到变量itemVariableId，
 * clickVariableIds[i] 绑定 listeners[i]，页面根布局的 R.id.item_position tag 为页码。
 *
 * @param <T> 每页的数据类型
 */
public class DataBindingPagerAdapter<T> extends PagerAdapter {

    private final Context context;
    private final int itemLayout;
    private final int itemVariableId;
    private final int[] clickVariableIds;
    private final View.OnClickListener[] listeners;
    private final DataBindingAdapter.CallBack callBack;

    /**
     * Public, and replaced by a copy on page 1, so outside references to the old list no longer
     * track the pager.
     */
    public List<T> items = new ArrayList<>();

    /**
     * @param callBack 每页绑定后回调（ItemViewHolder 包装该页），可为null
     */
    public DataBindingPagerAdapter(Context context, int itemLayout, int itemVariableId,
                                   int[] clickVariableIds, View.OnClickListener[] listeners,
                                   DataBindingAdapter.CallBack callBack) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.itemVariableId = itemVariableId;
        this.clickVariableIds = clickVariableIds;
        this.listeners = listeners;
        this.callBack = callBack;
    }

    /**
     * 设置数据：第1页替换，之后的页追加
     */
    public void setItems(List<T> items, int pageIndex) {
        if (pageIndex <= 1) {
            // Example: 3 items followed by a page-2 call with 2 more gives 5 pages.
            this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        } else if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), itemLayout, container, false);
        binding.setVariable(itemVariableId, items.get(position));
        // clickVariableIds may be null when pages have no click variables; otherwise listeners
        // must have at least as many entries, each bound to the id at the same index.
        if (clickVariableIds != null) {
            for (int i = 0; i < clickVariableIds.length; i++) {
                binding.setVariable(clickVariableIds[i], listeners[i]);
            }
        }
        View root = binding.getRoot();
        // The listeners are shared by all pages, so this position tag is how a click tells which
        // page it came from.
        root.setTag(R.id.item_position, position);
        if (callBack != null) {
            // Stored so the binding can be reached again from the root view alone, which is all
            // the ItemViewHolder is built from.
            binding.getRoot().setTag(R.id.databinding_binding, binding);
            callBack.onBindItem(new ItemViewHolder(root), position);
        }
        binding.executePendingBindings();
        // The root is both added to the container and returned as the page key, which
        // isViewFromObject compares by identity and destroyItem removes.
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after setItems, so the new data is shown.
        return POSITION_NONE;
    }
}
