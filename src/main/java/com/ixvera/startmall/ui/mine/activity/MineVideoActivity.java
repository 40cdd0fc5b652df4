/*
 * Shows the user's videos in two tabs, published and liked, each backed by a fragment in a
 * LazyViewPager. init builds the fragment list and the tab strip in the same order and then links
 * them both ways: selecting a tab moves the pager, and swiping the pager moves the tab highlight.
 * The back image closes the screen.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.CommonAdapter;
import com.ixvera.startmall.base.view.BaseFragment;
import com.ixvera.startmall.contract.MineContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.MinePresenter;
import com.ixvera.startmall.ui.mine.fragment.IssueVideoListFragment;
import com.ixvera.startmall.ui.mine.fragment.LikeVideoListFragment;
import com.ixvera.startmall.utils.TabBean;
import com.ixvera.startmall.widget.LazyViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MineVideoActivity extends MVPActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tl_layout)
    CommonTabLayout tlLayout;

    @BindView(R.id.vp_pager)
    LazyViewPager vpLottery;

    private List<String> strings = new ArrayList<>();


    private int type = 1;
    private int page = 1;


    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_video;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setStatusBarColor(mContext, R.color.ColorWhite);
        centerTitle.setText("我的视频");

        // Fragment order sets the page indices: 0 is the published list, created with the current
        // user's id from preferences, and 1 is the liked list.
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(IssueVideoListFragment.newInstance(MyApplication.mPreferenceProvider.getId()));
        fragmentList.add(LikeVideoListFragment.newInstance(1));
        vpLottery.setAdapter(new CommonAdapter(getSupportFragmentManager(), fragmentList));





        // Tabs must follow the fragment order above, because tab position and page index are used
        // interchangeably.
        List<CustomTabEntity> l2 = new ArrayList<>();
        l2.add(new TabBean("1", "我发布的"));
        l2.add(new TabBean("2", "我喜欢的"));
        // The cast holds because l2 was created as an ArrayList.
        tlLayout.setTabData((ArrayList<CustomTabEntity>) l2);

        tlLayout.setOnTabSelectListener(new MyOnTabSelectListener());
        // Reverse direction of the link: swiping to page 1 makes tab 1 current.
        vpLottery.addOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tlLayout.setCurrentTab(position);
            }
        });
        // Tabs show text only.
        tlLayout.setIconVisible(false);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }


    /**
     * Maps a tab position to the same pager index; positions other than 0 and 1 are ignored, and
     * those two cover the tabs built in init.
     */
    private class MyOnTabSelectListener implements OnTabSelectListener {
        @Override
        public void onTabSelect(int position) {
            switch (position) {
                case 0:
                    vpLottery.setCurrentItem(0);
                    break;
                case 1:
                    vpLottery.setCurrentItem(1);
                    break;
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    }
}
