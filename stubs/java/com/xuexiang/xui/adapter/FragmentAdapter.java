// Stand-in for com.xuexiang.xui.adapter.FragmentAdapter (XUI), written from this app's callers:
// a FragmentPagerAdapter over a list of fragments, with optional page titles for a TabLayout.
package com.xuexiang.xui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> fragments;
    private List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
