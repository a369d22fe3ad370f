/*
 * Serves a ViewPager a list of fragments by index, with optional tab titles. The given lists are
 * kept, not copied, so addFragment and removeFragment change the caller's list; only the
 * constructor without a fragment list makes its own.
 */
package com.zenbetec.upup.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    /**
     * When set, this must have a title for every fragment index, since getPageTitle indexes it
     * directly.
     */
    private List<String> titles;

    public FragmentTabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    public FragmentTabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    public FragmentTabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments = new ArrayList<>();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void removeFragment(Fragment fragment) {
        fragments.remove(fragment);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            return titles.get(position);
        } else {
            // Without titles the base class's default title is returned.
            return super.getPageTitle(position);
        }
    }
}
