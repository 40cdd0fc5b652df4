/*
 * Implements PagerAdapter on a FragmentManager. All fragment changes in one pager update go into a
 * single transaction, which transaction() opens on first use and finishUpdate commits at once.
 * instantiateItem adds a fragment once, detached unless it is the pager's current page.
 * setPrimaryItem detaches the previous primary and attaches the new one. destroyItem detaches any
 * fragment except the primary.
 */
package com.ixvera.startmall.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages of a tab screen (the video home's categories, the posts tabs), one fragment per page in the
 * order of the list. The pages are loaded lazily: only the page on screen has its view; the pages
 * beside it are kept without one, so a page builds its view and loads its data when it is shown,
 * and lets go of them (and of what it listens to) when another page is shown.
 */
public class ViewPageAdapter extends PagerAdapter {

    private final FragmentManager fm;
    private final List<? extends Fragment> fragments;
    private FragmentTransaction transaction;
    private Fragment current;

    public ViewPageAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        this.fm = fm;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fm.beginTransaction();
        }
        return transaction;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        // A fragment that already has a manager was added before, so it is returned as it is, and
        // only attach and detach change its state from then on.
        if (fragment.getFragmentManager() == null) {
            transaction().add(container.getId(), fragment);
            // A container that is not a ViewPager has no current page, so there the fragment is
            // always added detached.
            if (!(container instanceof ViewPager) || ((ViewPager) container).getCurrentItem() != position) {
                transaction().detach(fragment);
            }
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != current) {
            transaction().detach(fragment);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != current) {
            if (current != null && current.getFragmentManager() != null) {
                transaction().detach(current);
            }
            transaction().attach(fragment);
            current = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // Committing now applies the changes before the pager calls isViewFromObject, and
            // allowing state loss keeps an update after onSaveInstanceState from throwing.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A detached fragment has no view, so only the attached primary can match a page view.
        return ((Fragment) object).getView() == view;
    }
}
