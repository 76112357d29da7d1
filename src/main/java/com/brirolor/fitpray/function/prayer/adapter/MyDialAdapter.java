/*
 * Serves pages to a ViewPager from a fragment list given at construction, with page i being
 * fragments.get(i).
 */
package com.brirolor.fitpray.function.prayer.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page each, in list order.
 */
public class MyDialAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list itself is kept, not a copy, so getCount reads its size again on each call.
     */
    private final List<Fragment> fragments;

    public MyDialAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
