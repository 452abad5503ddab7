/*
 * Serves pages straight from the caller's list: getItem casts the entry at each position to
 * Fragment and getCount returns the list size, so pages follow list order.
 */
package com.quavilia.battery.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the charging screen's fragments, one page per entry in the given order.
 */
public class ChargePagerAdapter extends FragmentPagerAdapter {
    /**
     * Stored by reference, not copied, so later changes to the caller's list change the pages.
     */
    private final List<Object> fragments;
    private final Context context;

    public ChargePagerAdapter(FragmentManager fm, List<Object> fragments, Context context) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // An entry that is not a Fragment fails this cast with a ClassCastException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
