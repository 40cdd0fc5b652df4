/*
 * Serves a fixed list of fragments as ViewPager pages through FragmentPagerAdapter. The pager asks
 * getItem for the fragment at each position.
 */
package com.ixvera.startmall.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, one page per fragment in list order.
 */
public class CommonAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragmentList;

    public CommonAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        // The list is held by reference, not copied, so later changes to it need
        // notifyDataSetChanged.
        this.mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so getItem is never asked for one.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
