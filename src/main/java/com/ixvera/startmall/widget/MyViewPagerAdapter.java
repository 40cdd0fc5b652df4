/*
 * FragmentPagerAdapter over lists the caller owns, kept by reference: the pager asks getCount,
 * then getItem and getPageTitle by position, so a list changed later changes the pages.
 */
package com.ixvera.startmall.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a title each; titles and fragments are in the same order.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragmentList;
    private final List<String> mTitles;

    public MyViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives no pages, so getItem is not reached with that list.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may run short of the fragments: with three fragments and two titles, page 2 gets
        // a null title.
        return mTitles == null || position >= mTitles.size() ? null : mTitles.get(position);
    }
}
