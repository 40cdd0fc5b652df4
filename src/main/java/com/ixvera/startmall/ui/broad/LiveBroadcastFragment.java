/*
 * Builds a live-video screen whose tabs and pages come from a category request. init sizes a
 * spacer to the status bar, requests a header theme image, and fetches categories. On success, two
 * fixed labels plus each category name become tab titles. initTab then creates one custom tab view
 * and one ClassificationLiveFragment per title, matched by index across the TabLayout and the
 * ViewPager. Tab selection and page selection drive each other, so both stay on the same position.
 * The switch icon toggles a stored live-type flag between 0 and 1 and reloads the categories.
 */
package com.ixvera.startmall.ui.broad;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.view.BaseFragment;
import com.ixvera.startmall.bean.ClassifyBean;
import com.ixvera.startmall.bean.ThemeBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.ui.SearchVideoActivity;
import com.ixvera.startmall.ui.broad.activity.ClassificationLiveFragment;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.widget.MyViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 直播页面
 */
public class LiveBroadcastFragment extends BaseFragment {

    /**
     * Spacer whose height is set to the status bar height, so content sits below the transparent
     * status bar.
     */
    @BindView(R.id.view_height)
    View viewHeight;
    /**
     * Header title field; tapping it finishes the host activity. Inside initTab a local variable
     * of the same name shadows this field.
     */
    @BindView(R.id.tv_tab_name)
    TextView tvTabName;

    /**
     * Its image shows the stored live type: switch_button_icon for 0, iv_matrix for any other
     * value.
     */
    @BindView(R.id.iv_switch_button)
    ImageView ivSwitchButton;
    @BindView(R.id.rl_live_title)
    RelativeLayout rlLiveTitle;
    @BindView(R.id.tby_live)
    TabLayout tbyLive;
    @BindView(R.id.vp_lice_info)
    ViewPager vpLiceInfo;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_theme)
    ImageView ivTheme;

    /**
     * Recreated on every category request. Entry i here and entry i of stringtabs describe the
     * same tab and page.
     */
    private List<BaseFragment> mFragmentList;
    private List<String> stringtabs;
    /**
     * Categories from the latest response. Element k backs tab and page k + 2.
     */
    private List<ClassifyBean.LsListBean> classificationList;


    @Override
    public void init() {
        super.init();
        // Writes into the existing LayoutParams object. onResume repeats these three status-bar
        // steps.
        viewHeight.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
        // The theme request runs without a dialog and does not depend on the category request.
        theme();
        // Both values of the flag lead to the same category request; only the switch icon differs.
        if (MyApplication.mPreferenceProvider.getLiveType() == 0) {
            ivSwitchButton.setImageResource(R.mipmap.switch_button_icon);
            getLiveClassification();
        } else {
            ivSwitchButton.setImageResource(R.mipmap.iv_matrix);
            getLiveClassification();
        }
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.openActivity(context, SearchVideoActivity.class);
            }
        });
        tvTabName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * 主题
     */
    public void theme(){
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.THEME)
                .get().build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The remark field carries a photo path. Only a non-null, non-empty path is turned
                // into a URL and loaded into ivTheme, with R.mipmap.video_top_bg also passed to
                // the loader.
                ThemeBean bean = JSONUtils.jsonString2Bean(data, ThemeBean.class);
                String remark = bean.getRemark();
                if (remark != null && !remark.isEmpty()) {
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl( remark), ivTheme, context,R.mipmap.video_top_bg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Concatenating with "" makes a null message show as the text "null".
                ToastUtil.show(msg + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, so returning to this fragment restores the spacer height
        // and the transparent, non-light status bar.
        viewHeight.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
    }

    private void getLiveClassification() {
        // Both lists are emptied before the request, so the response always builds titles from
        // scratch. Only pageIndex 1 of the categories is requested.
        mFragmentList = new ArrayList<>();
        stringtabs = new ArrayList<>();
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INQUIRE_VIDEO_CLASSIFY)
                .addParam("pageIndex", 1)
                .get().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ClassifyBean bean = JSONUtils.jsonString2Bean(data, ClassifyBean.class);
                classificationList = bean.getLsList();
                // Two fixed labels take positions 0 and 1 ahead of the categories. For example, 3
                // categories give 5 titles.
                stringtabs.add("推荐");
                stringtabs.add("关注");
                for (int i = 0; i < classificationList.size(); i++) {
                    stringtabs.add(classificationList.get(i).getClassName());
                }
                // Runs only after a successful response, once stringtabs and classificationList
                // are both filled.
                initTab();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "服务器异常");

            }
        });
    }

    public void initTab() {
        // Clears tabs from an earlier load, so a reload does not add a second set of tabs.
        tbyLive.removeAllTabs();
        for (int i = 0; i < stringtabs.size(); i++) {
            TabLayout.Tab tab = tbyLive.newTab();
            // Inflated without a parent and then set as the tab's custom view. The selection
            // listener later restyles this same view.
            View newTab = LayoutInflater.from(context).inflate(R.layout.item_live_tab, null);
            tab.setCustomView(newTab);
            tbyLive.addTab(tab);

            TextView tvTabName = newTab.findViewById(R.id.tv_tab_name);
            tvTabName.setText(stringtabs.get(i));
            // Initial styling: tab 0 is bold white with its indicator image visible. Every other
            // tab is normal weight in #F88BAA with its image INVISIBLE, so it keeps its space.
            if (i == 0) {
                newTab.findViewById(R.id.iv_tab_img).setVisibility(View.VISIBLE);
                ((TextView) newTab.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) newTab.findViewById(R.id.tv_tab_name)).setTextSize(16);
                ((TextView) newTab.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#ffffff"));
            } else {
                newTab.findViewById(R.id.iv_tab_img).setVisibility(View.INVISIBLE);
                ((TextView) newTab.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) newTab.findViewById(R.id.tv_tab_name)).setTextSize(16);
                ((TextView) newTab.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#F88BAA"));
            }
        }

        tbyLive.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Gives the selected tab the same styling as tab 0's initial state, then moves the
                // ViewPager to the tab's position.
                View view = tab.getCustomView();
                view.findViewById(R.id.iv_tab_img).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTextSize(16);
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#ffffff"));
                vpLiceInfo.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                // Returns a deselected tab to the unselected styling used in the creation loop.
                view.findViewById(R.id.iv_tab_img).setVisibility(View.INVISIBLE);
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTextSize(16);
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#F88BAA"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Index mapping: positions 0 and 1 get a fragment built from the index alone. Position i >
        // 1 gets category i - 2 together with i. For example, i = 2 uses
        // classificationList.get(0).
        for (int i = 0; i < stringtabs.size(); i++) {
            if (i > 1) {
                ClassificationLiveFragment mClassificationLiveFragment = ClassificationLiveFragment.getInstance(classificationList.get(i - 2), i);
                mFragmentList.add(mClassificationLiveFragment);
            } else {
                ClassificationLiveFragment mClassificationLiveFragment = ClassificationLiveFragment.getInstance(i);
                mFragmentList.add(mClassificationLiveFragment);
            }
        }
        // The adapter receives both the fragments and the titles, in the same order.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), mFragmentList, stringtabs);

        vpLiceInfo.setAdapter(myViewPagerAdapter);
        // Selecting tab 0 after the adapter is set styles it through the listener and keeps the
        // pager on page 0.
        TabLayout.Tab tab = tbyLive.getTabAt(0);
        tab.select();
        vpLiceInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab. That fires onTabSelected, which sets the pager
                // to the position it already shows.
                TabLayout.Tab item = tbyLive.getTabAt(position);
                item.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected int getLayoutView() {
        // Layout inflated for this fragment; the bound view ids must exist in it.
        return R.layout.frag_tea;
    }

    @OnClick({R.id.iv_switch_button})
    public void onViewClicked(View view) {
        int liveType = MyApplication.mPreferenceProvider.getLiveType();
        switch (view.getId()) {
            case R.id.iv_switch_button:
                if (liveType == 0) {
                    MyApplication.mPreferenceProvider.setLiveType(1);
                    ivSwitchButton.setImageResource(R.mipmap.iv_matrix);
                    getLiveClassification();
                } else {
                    MyApplication.mPreferenceProvider.setLiveType(0);
                    ivSwitchButton.setImageResource(R.mipmap.switch_button_icon);
                    getLiveClassification();
                }
                break;
        }
    }
}
