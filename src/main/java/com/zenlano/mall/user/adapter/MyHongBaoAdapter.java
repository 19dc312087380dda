/*
 * Shows HongBao items in a list through the data-binding base adapter, with each item bound as the
 * hongbao variable and the given listener as onClick.
 */
package com.zenlano.mall.user.adapter;

import android.view.View;

import com.base.databinding.DataBindingItemClickAdapter;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.HongBao;

public class MyHongBaoAdapter extends DataBindingItemClickAdapter<HongBao> {

    public MyHongBaoAdapter(View.OnClickListener listener) {
        super(R.layout.item_myhongbao, BR.hongbao, BR.onClick, listener);
    }

    @Override
    public int getItemLayout(int position) {
        // An item with id -1 gets the separator layout instead of a normal row; any other id uses
        // item_myhongbao.
        return items.get(position).getId() == -1 ? R.layout.item_hongbao_separate : R.layout.item_myhongbao;
    }
}
