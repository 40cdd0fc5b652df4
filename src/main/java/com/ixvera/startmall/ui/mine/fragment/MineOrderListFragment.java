/*
 * Inflates the fragment_mine_order_list layout for a fragment built on LazyBaseFragments, keeping
 * the root view in mRootView.
 */
package com.ixvera.startmall.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.LazyBaseFragments;

public class MineOrderListFragment extends LazyBaseFragments {

    public static MineOrderListFragment newInstance(String param1, String param2) {
        MineOrderListFragment fragment = new MineOrderListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the view comes back unattached. The same view is stored in
        // mRootView and returned.
        mRootView = inflater.inflate(R.layout.fragment_mine_order_list, null);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
