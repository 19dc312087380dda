/*
 * Pager adapter that keeps fragments and their tab titles in two parallel lists filled by
 * addFragment, so the same index gives a page and its title. getItem and getFragment return the
 * stored instance instead of creating a new one. getTabView builds a plain TextView showing the
 * title, for custom tab layouts.
 */
package com.base.base.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页适配器：一组（Fragment, 标题）
 */
public class BaseTabFragmentAdapter extends FragmentPagerAdapter {

    protected Context context;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public BaseTabFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        // Notifies the pager, so a fragment added after setAdapter is counted by getCount.
        notifyDataSetChanged();
    }

    public List<? extends CharSequence> getTitles() {
        return titles;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * 自定义标签视图，默认显示标题
     */
    public View getTabView(int position) {
        TextView textView = new TextView(context);
        textView.setText(getPageTitle(position));
        return textView;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment is attached yet for that
        // position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
