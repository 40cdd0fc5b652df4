/*
 * Builds a three-page screen where a CommonTabLayout and a LazyViewPager stay in step. initData
 * looks up the two views itself, creates one fragment per title in matching order, and feeds
 * fragments and titles to MyViewPagerAdapter. It then builds tab entries from the same titles and
 * links the two widgets with a listener in each direction.
 */
package com.ixvera.startmall.ui.mine.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.ui.mine.fragment.BookingLiveFragment;
import com.ixvera.startmall.ui.mine.fragment.CompletedLiveFragment;
import com.ixvera.startmall.ui.mine.fragment.OngoingLiveFragment;
import com.ixvera.startmall.utils.TabBean;
import com.ixvera.startmall.widget.LazyViewPager;
import com.ixvera.startmall.widget.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的直播间: the anchor's ongoing, booked (by day) and finished lives, one page each under a tab
 * bar.
 */
public class MyLiveStudioActivity extends BaseActivity {

    private CommonTabLayout tlLayout;
    private LazyViewPager vpPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_live_studio;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.ColorWhite;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected void initData() {
        initTitle("我的直播间");
        tlLayout = findViewById(R.id.tl_layout);
        vpPager = findViewById(R.id.vp_pager);

        // Fragments and titles are paired by index, so adding or reordering a page means changing
        // both lists together.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new OngoingLiveFragment());
        fragmentList.add(new BookingLiveFragment());
        fragmentList.add(new CompletedLiveFragment());
        List<String> titles = new ArrayList<>();
        titles.add("直播中");
        titles.add("预约直播");
        titles.add("已结束");
        vpPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles));

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Each TabBean gets its 1-based position as a string, "1" to "3", together with the
            // matching title.
            tabs.add(new TabBean(String.valueOf(i + 1), titles.get(i)));
        }
        tlLayout.setTabData(tabs);
        // Hides the tab icons, so the tabs show only their titles.
        tlLayout.setIconVisible(false);
        tlLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tapped tab moves the pager, while reselecting the current tab does nothing.
                vpPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab indicator, keeping both widgets at the same index.
                tlLayout.setCurrentTab(position);
            }
        });
    }
}
