/*
 * Builds the custom view for each main-page tab. It inflates a tab layout, writes the tab title
 * taken from the base adapter's title list at the same position, and picks a top icon based on the
 * concrete type of the fragment shown at that position. The base class supplies the context, the
 * titles and the fragments, so those must be filled in before tabs are built.
 */
package com.zenlano.mall.home.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.base.adapter.BaseTabFragmentAdapter;
import com.zenlano.mall.R;
import com.zenlano.mall.order.ui.OrderListFragment;
import com.zenlano.mall.store.ui.NearByFragment;
import com.zenlano.mall.user.ui.MineFragment;

public class MainPagerAdapter extends BaseTabFragmentAdapter {

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm, context);
    }

    @Override
    public View getTabView(int position) {
        // Inflated with no parent, so layout attributes on the item's root view are not applied
        // from a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        TextView nameTxt = (TextView) view.findViewById(R.id.txt_tab);
        nameTxt.setText((CharSequence) getTitles().get(position));
        TextView txt = (TextView) view.findViewById(R.id.txt_tab);

        // The icon is set as the top drawable, since the second argument is the top slot. A
        // fragment of any other type gets no icon.
        if (getFragment(position) instanceof NearByFragment)
            txt.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_fujin_selector, 0, 0);
        else if (getFragment(position) instanceof OrderListFragment)
            txt.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dingdan_selector, 0, 0);
        else if (getFragment(position) instanceof MineFragment)
            txt.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_wode_selector, 0, 0);
        return view;
    }
}
