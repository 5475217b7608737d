/*
 * Backs a ViewPager with a list of fragments filled through addFragment. Page count, page content
 * and tab title are all read from that list by position, so a fragment's page is its place in the
 * order of addFragment calls. A position outside the list throws IndexOutOfBoundsException from
 * both getItem and getPageTitle.
 */
package com.dorbeno.learn.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages in the order they are added; each tab is titled with its fragment's toString()
 * ("Phrases", "Words").
 */
public class AppContentViewPager extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public AppContentViewPager(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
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

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).toString();
    }
}
