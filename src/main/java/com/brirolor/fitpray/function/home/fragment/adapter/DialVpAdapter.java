/*
 * Pages a fixed list of already-created fragments in a ViewPager2. Each page gets an id taken from
 * its fragment's hash code, so the pager can tell pages apart after setFragmentList swaps the
 * list.
 */
package com.brirolor.fitpray.function.home.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialVpAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Parallel to fragmentList: index i holds the id of the fragment at index i.
     */
    private final List<Integer> pageIdList = new ArrayList<>();

    public DialVpAdapter(@NonNull Fragment fragment, List<Fragment> fragmentList) {
        super(fragment);
        this.fragmentList.addAll(fragmentList);
        for (Fragment frag : fragmentList) {
            pageIdList.add(frag.hashCode());
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance rather than building a new one, so each fragment in the
        // list is the page itself.
        return fragmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return pageIdList.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        // ids are stored as Integer, so compare as int
        return pageIdList.contains((int) itemId);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    public void setFragmentList(List<Fragment> list) {
        fragmentList.clear();
        fragmentList.addAll(list);
        pageIdList.clear();
        for (Fragment frag : list) {
            pageIdList.add(frag.hashCode());
        }
        notifyDataSetChanged();
    }
}
