/*
 * Hosts a screen with a new-comment banner, an issue button that opens a popup, and a two-tab
 * pager over HotFragment and AttentionDynamicFragment. init sets up the status bar spacer, click
 * handlers, tabs and pager, and keeps tab selection and page selection in step in both directions.
 * initView and onResume ask the presenter for new comments, and the result comes back through
 * commentNewSuccess, which shows or hides the banner. Selecting a page also calls hot on that
 * page's presenter.
 */
package com.ixvera.startmall.ui.recomment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.view.BaseFragment;
import com.ixvera.startmall.bean.CommentNewBean;
import com.ixvera.startmall.contract.RecommendContract;
import com.ixvera.startmall.mvp.view.MVPFragment;
import com.ixvera.startmall.pop.PopIssue;
import com.ixvera.startmall.presenter.RecommendPresenter;
import com.ixvera.startmall.ui.home.activity.CommentActivity;
import com.ixvera.startmall.ui.home.adapter.ViewPageAdapter;
import com.ixvera.startmall.utils.TabBean;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class RecommendFragment extends MVPFragment<RecommendPresenter> implements RecommendContract.View {
    private static final String TAG = "ServiceFragment";
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.view_height)
    View viewHeight;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.iv_issue)
    ImageView ivIssue;
    @BindView(R.id.tv_count_message)
    TextView tvCountMessage;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    /**
     * Pages in tab order: index 0 is HotFragment and index 1 is AttentionDynamicFragment. Both
     * listeners in init rely on this positional match.
     */
    private ViewPageAdapter viewPageAdapter;
    private ArrayList<BaseFragment> fragments;
    /**
     * Tab titles. The array length sets how many tabs are built, so it must stay equal to the
     * number of fragments added in init.
     */
    private String[] tabNames = {"推荐", "关注"};

    @Override
    public void initView() {
        // Asks for the new-comment data; the answer is handled in commentNewSuccess.
        presenter.commentNew();
    }

    @Override
    protected RecommendPresenter initPresenter() {
        return new RecommendPresenter(getActivity());
    }

    @Override
    protected void init() {
        super.init();
        // Sizes the spacer view to the status bar height so the content starts below the
        // transparent status bar.
        viewHeight.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext());
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        llytTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.openActivity(getContext(),CommentActivity.class);
            }
        });
        ivIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PopIssue(getContext()).showPopupWindow();
            }
        });
        // init creates new page fragments each time it runs. The page listener below captures
        // these local instances, not the list.
        fragments = new ArrayList<>();
        HotFragment hotPageFragment = new HotFragment();
        AttentionDynamicFragment attentionFragment = new AttentionDynamicFragment();
        fragments.add(hotPageFragment);
        fragments.add(attentionFragment);

        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        // Tab ids are 1-based strings, so position 0 gets "1" and position 1 gets "2". setTabData
        // runs on each pass with the growing list, and the last pass leaves both tabs set.
        for (int i = 0; i < tabNames.length; i++) {
            int id = i + 1;
            //添加数据进集合
            tabList.add(new TabBean(id + "", tabNames[i]));

            //设置tablayout数据
            tabLayout.setTabData(tabList);
        }
        // Uses the child fragment manager so the pages belong to this fragment rather than to the
        // activity.
        viewPageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(viewPageAdapter);
        vp.setCurrentItem(0);
        // A tab tap moves the pager. Only positions 0 and 1 are handled, matching the two pages.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        vp.setCurrentItem(0);
                        break;
                    case 1:
                        vp.setCurrentItem(1);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
            // Tabs show titles only.
            tabLayout.setIconVisible(false);
        // A swipe moves the tab indicator; the setCurrentItem calls inside re-select the page that
        // is already shown.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                switch (position) {
                    case 0:
                        vp.setCurrentItem(0);
                        // Calls hot only while the page's presenter is non-null. The hot tab
                        // passes 2 and the attention tab 1 as the first argument, both followed by
                        // 1 and 10.
                        if (hotPageFragment != null) {
                            if (hotPageFragment.presenter != null) {
                                hotPageFragment.presenter.hot(2,1,10);
                            }
                        }
                        break;
                    case 1:

                        vp.setCurrentItem(1);
                        if (attentionFragment != null) {
                            if (attentionFragment.presenter != null) {
                                attentionFragment.presenter.hot(1,1,10);
                            }
                        }
                        break;

                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void commentNewSuccess(CommentNewBean bean, String msg) {
        // A null bean or a count of zero or less hides the banner. For example, a count of 3 shows
        // "3条新评论" with the sender's avatar.
        if (bean == null) {
            llytTop.setVisibility(View.GONE);
            return;
        }
        if (bean.getCount() > 0) {
            llytTop.setVisibility(View.VISIBLE);
            tvCountMessage.setText(bean.getCount() + "条新评论");
            // NetUrlUtils turns the avatar path into a full URL, and ic_default_header is passed
            // as the default image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), rivHeader, context, R.mipmap.ic_default_header);
        } else {
            llytTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the spacer and status-bar setup on every resume, but with a white status-bar
        // colour instead of the transparent one from init. It then re-requests new comments so
        // that returning to the screen refreshes the banner.
        viewHeight.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.color_FFFFFF);
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        presenter.commentNew();
    }

    @Override
    protected int getLayoutView() {
        // Layout inflated for this fragment.
        return R.layout.frag_service;
    }
}
