/*
 * Binds a list of Store items in which negative ids mark placeholder rows instead of real stores.
 * getItemViewType picks a layout for each row from its id, and onBindViewHolder loads a rounded
 * logo only for stores with a positive id.
 */
package com.zenlano.mall.store.adapter;

import android.view.View;
import android.widget.ImageView;

import com.base.databinding.DataBindingAdapter;
import com.base.databinding.DataBindingItemClickAdapter;
import com.base.databinding.ItemViewHolder;
import com.base.network.glide.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.zenlano.app.net.Api;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.store.data.Store;

public class StoreListAdapter extends DataBindingItemClickAdapter<Store> {

    /**
     * 远处商铺
     */
    public static final int NEAR_OUT = -1;
    /**
     * 附近无商铺
     */
    public static final int EMPTY_HEADER = -2;

    public StoreListAdapter(int clickVariableID, View.OnClickListener clickListener, DataBindingAdapter.CallBack callBack) {
        super(R.layout.item_store, BR.store, clickVariableID, clickListener,callBack);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Placeholder rows (ids -1 and -2) and id 0 skip image loading; real rows get the logo URL
        // when Api accepts it as an image URL, else the default shop drawable, both rounded with
        // radius 7.
        if (items.get(position).getId()>0) {
            if (Api.isImageUrl(items.get(position).getLogo()))
                Glide.with(holder.binding.getRoot().getContext())
                        .load(items.get(position).getLogo())
                        .centerCrop()
                        .placeholder(R.drawable.dianpu)
                        .bitmapTransform(new GlideRoundTransform(holder.binding.getRoot().getContext(), 7))
                        .into((ImageView) holder.binding.getRoot().findViewById(R.id.img_logo));
            else
                Glide.with(holder.binding.getRoot().getContext())
                        .load(R.drawable.dianpu)
                        .bitmapTransform(new GlideRoundTransform(holder.binding.getRoot().getContext(), 7))
                        .into((ImageView) holder.binding.getRoot().findViewById(R.id.img_logo));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id is returned as the view type; id -2 gives the empty-nearby
        // header, -1 the beyond-range row, and any other id a normal store row.
        switch (items.get(position).getId()) {
            case EMPTY_HEADER:
                return R.layout.view_store_near_by_empty;
            case NEAR_OUT:
                return R.layout.item_store_list_beyond;
            default:
                return R.layout.item_store;
        }
    }
}
