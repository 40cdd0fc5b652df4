/*
 * Opens one live room in a vertical pager. The room comes from the "liveId" and "userId" intent
 * extras, and the activity closes at once if the live id is empty. Otherwise the two values are
 * wrapped in a single JoinUserInfoBean, which becomes the only list entry. A fragment adapter
 * shows that list in the VerticalViewPager. The SmartRefreshLayout around the pager starts with
 * refresh and load-more off, and page-change listeners switch auto load-more on only when the
 * selected page is the last list entry. The refresh and load-more callbacks record which gesture
 * fired and close the indicator after 2000 ms.
 */
package com.ixvera.startmall.ui.live;

import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.ui.live.adapter.VerticalViewPagerAdapter;
import com.ixvera.startmall.ui.live.bean.LiveRoomBean;
import com.ixvera.startmall.widget.AndroidBug5497Workaround;
import com.ixvera.startmall.widget.VerticalViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class LookLiveActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private static final String TAG = "LookLiveActivity";
    @BindView(R.id.vvp_content)
    VerticalViewPager vvpContent;
    @BindView(R.id.stl_layout)
    SmartRefreshLayout stlLayout;

    private VerticalViewPagerAdapter pagerAdapter;
    /**
     * Entries are handed to the adapter in initViewPager. The page listeners compare the selected
     * position with this list's last index to decide whether auto load-more is allowed.
     */
    private List<LiveRoomBean.JoinUserInfoBean> mLiveRoomBeanList = new ArrayList<>();
    private String mLiveId;
    private String mUserId;
    /**
     * Holds which gesture fired last: onRefresh sets it to true and onLoadMore sets it to false.
     */
    private boolean isRefresh=true;
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_live;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return false;
    }

    @Override
    protected void initData() {
        // Stops the display from sleeping while this window is visible, so playback is not
        // interrupted by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AndroidBug5497Workaround.assistActivity(mContext);
        mLiveId = getIntent().getStringExtra("liveId");
        mUserId = getIntent().getStringExtra("userId");
        // Without a live id there is nothing to page through, so the activity finishes and returns
        // before the refresh layout is configured or any pager is built.
        if (StringUtils.isEmpty(mLiveId)) {
            finish();
            return;
        }
        // Both gestures start disabled. After this, the listeners attached in initViewPager only
        // toggle auto load-more per page, and they turn refresh off again once the user moves past
        // the first page.
        stlLayout.setEnableLoadMore(false);
        stlLayout.setEnableRefresh(false);
        stlLayout.setPrimaryColorsId(R.color.transparent, R.color.text_white);
        stlLayout.setRefreshHeader(new ClassicsHeader(mContext));
        stlLayout.setRefreshFooter(new ClassicsFooter(mContext));
        stlLayout.setOnRefreshLoadMoreListener(this);

        // Runs last because the pager listeners it installs call into stlLayout, which must
        // already have its header, footer and listener set.
        initLiveUserId();

    }

    /**
     * Builds a new adapter from the support fragment manager, gives it the room list, switches the
     * pager to vertical scrolling and selects the given position. The only call passes 0.
     */
    private void initViewPager(int position) {
        pagerAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setUrlList(mLiveRoomBeanList);
        vvpContent.setVertical(true);
        vvpContent.setAdapter(pagerAdapter);
        vvpContent.setCurrentItem(position);
        // Deferred with post so that getItem runs after the pager's pending layout for the
        // selected position. The fragment that getItem returns is not stored here.
        vvpContent.post(new Runnable() {
            @Override
            public void run() {
                pagerAdapter.getItem(position);
            }
        });
        // onPageSelected applies the last-page rule. onPageScrolled reacts only when a scroll has
        // fully settled on a page.
        vvpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // An offset of exactly 0 means the pager rests on page i rather than sitting
                // between two pages.
                if (v == 0) {
                    if (i == 0) {
                        vvpContent.removeOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                    // Once a scroll settles beyond the first page, pull-to-refresh is turned off
                    // and another listener with the same last-page rule is registered.
                    if (i > 0) {
                        stlLayout.setEnableRefresh(false);
                        vvpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Example: with the single entry added in initLiveUserId, size
                                // minus one is 0, so selecting page 0 enables auto load-more and
                                // any other position disables both auto load-more and load-more.
                                if (position == mLiveRoomBeanList.size() - 1) {
                                    stlLayout.setEnableAutoLoadMore(true);

                                } else {
                                    stlLayout.setEnableAutoLoadMore(false);
                                    stlLayout.setEnableLoadMore(false);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position == mLiveRoomBeanList.size() - 1) {
                    stlLayout.setEnableAutoLoadMore(true);

                } else {
                    stlLayout.setEnableAutoLoadMore(false);
                    stlLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Re-checks the id, then builds one entry from the live id and the user id. The user id is
     * null when the extra is absent, because getStringExtra returns null. The entry is appended,
     * the pager is built on position 0, and load-more is kept off.
     */
    void initLiveUserId() {
        if (!TextUtils.isEmpty(mLiveId)) {
            LiveRoomBean.JoinUserInfoBean item = new LiveRoomBean.JoinUserInfoBean();
            item.setLiveId(mLiveId);
            item.setUid(mUserId);
            mLiveRoomBeanList.add(item);
            initViewPager(0);
            stlLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI so the share SDK can finish the flow it started
        // from this activity.
        UMShareAPI.get( this ).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Fetches no data itself. It marks the gesture as load-more and tells the footer to finish
     * after a 2000 ms delay.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh=false;
        if (mLiveRoomBeanList != null ) {
            mLiveRoomBeanList.isEmpty();
        }
        refreshLayout.finishLoadMore(2000);
    }

    /**
     * Marks the gesture as refresh and tells the header to finish after a 2000 ms delay; nothing
     * is reloaded here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh=true;
        refreshLayout.finishRefresh(2000);
    }
}
