/*
 * Keeps fragments and their tab titles in two parallel lists, filled in tab order by addFragment,
 * and serves them to FragmentPagerAdapter by position. getItem, getCount and getPageTitle all
 * index the same position, so both lists must stay the same length.
 */
package com.aldevan.livecricket.thoptv.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

// The tabs of a detail screen: one fragment and its title a page
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Appends to both lists in one call, so title i always belongs to fragment i; adding the same
     * fragment twice gives it two pages.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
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
        return titles.get(position);
    }
}
