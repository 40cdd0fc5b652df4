/*
 * Runs the video home screen in two modes: a recommend mode, with a category tab strip over a
 * pager of per-category video lists, and a follow mode, which shows one AttentionListFragment in a
 * frame. On init, the presenter's category reply arrives in inquireClassify and fills list and
 * strings. tabName then builds the tabs and videoPage builds one VideoListFragment per category,
 * both in list order, so tab i and page i match. A server check of the user's upload flag decides
 * whether the issue and event icons appear, and the same check gates opening the recorder. The
 * scan icon starts a QR scan whose result opens either in the system or in WebActivity.
 */
package com.ixvera.startmall.ui.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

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
import com.ixvera.startmall.contract.VideoContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.view.MVPFragment;
import com.ixvera.startmall.presenter.VideoPresenter;
import com.ixvera.startmall.ui.SearchVideoActivity;
import com.ixvera.startmall.ui.ShopActivity;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.event.EventActivity;
import com.ixvera.startmall.ui.home.activity.NewActivity;
import com.ixvera.startmall.ui.home.adapter.ViewPageAdapter;
import com.ixvera.startmall.ui.home.fragment.AttentionListFragment;
import com.ixvera.startmall.ui.home.fragment.VideoListFragment;
import com.ixvera.startmall.ui.live.activity.LiveBroadcastActivity;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.widget.LazyViewPager;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoFragment extends MVPFragment<VideoPresenter> implements VideoContract.View {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.iv_theme)
    ImageView ivTheme;
    @BindView(R.id.iv_video_recomment)
    ImageView ivVideoRecomment;
    @BindView(R.id.iv_video_follow)
    ImageView ivVideoFollow;
    @BindView(R.id.ll_video_recomment)
    LinearLayout llVideoRecomment;
    @BindView(R.id.ll_video_follow)
    LinearLayout llVideoFollow;
    @BindView(R.id.tv_video_recomment)
    TextView tvVideoRecomment;
    @BindView(R.id.tv_video_follow)
    TextView tvVideoFollow;
    @BindView(R.id.tby_home)
    TabLayout tbyHome;
    @BindView(R.id.vp_pager)
    LazyViewPager vpPager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_video_shot)
    TextView tvVideoShot;
    @BindView(R.id.iv_video_news)
    ImageView ivVideoNews;
    /**
     * Unread-message badge, written only through setMessageNum.
     */
    @BindView(R.id.tv_count)
    TextView tvMessageNum;
    @BindView(R.id.view_height)
    View viewHeight;
    @BindView(R.id.fl)
    FrameLayout frameLayout;
    /**
     * The single follow-mode fragment, placed by initView and put back by each follow click, so
     * one instance and its state are reused.
     */
    private AttentionListFragment fragment;
    private ViewPageAdapter viewPageAdapter;
    /**
     * Categories from the last inquireClassify reply; videoPage reads it, so it must be set before
     * tabName runs.
     */
    private List<ClassifyBean.LsListBean> list;
    private List<BaseFragment> fragments;
    /**
     * Tab titles, one per entry of list and in the same order; cleared and refilled on each
     * category reply.
     */
    private List<String> strings=new ArrayList<>();
    private FragmentTransaction transaction;
    /**
     * Child fragment manager saved by initView and reused by the follow click.
     */
    private FragmentManager manager;
    /**
     * Scanner settings built by initQrConfig during init; startScan hands them to QrManager, so
     * init must have run before a scan.
     */
    private QrConfig qrConfig;
    @BindView(R.id.issue)
    ImageView issue;
    @BindView(R.id.event)
    ImageView event;
    @BindView(R.id.live)
    ImageView live;
    @BindView(R.id.shop)
    ImageView shop;

    @Override
    protected int getLayoutView() {
        return R.layout.frag_home;
    }

    @Override
    protected void init() {
        super.init();
        viewHeight.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        // Requests the categories with argument 1; the reply arrives in inquireClassify, which
        // builds the tabs and pages.
        presenter.inquireClassify(1);
        viewHeight.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);

        initQrConfig();
        // The theme reply loads the header image, and checkVideoUp1 decides which action icons
        // show.
        presenter.theme();
        checkVideoUp1();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reapplies the status-bar spacer height and the same status-bar colour and
        // icon settings that init applies.
        viewHeight.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
    }

    public void tabName() {
        // Old tabs are removed first, so a repeated category reply does not append a second set.
        tbyHome.removeAllTabs();
        for (int i = 0; i < strings.size(); i++) {
            TabLayout.Tab tab = tbyHome.newTab();
            View tabView = LayoutInflater.from(context).inflate(R.layout.item_video_tab, null);
            tab.setCustomView(tabView);
            tbyHome.addTab(tab);
            ((TextView) tabView.findViewById(R.id.tv_tab_name)).setText(strings.get(i));
            // Only the first tab starts in the selected style (bold, size 16, accent colour,
            // background); the rest get the plain style that onTabUnselected also applies.
            if (i == 0) {
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setTextSize(16);
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#F52055"));
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setBackgroundResource(R.drawable.shape_video_bg);
            } else {
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setTextSize(14);
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setBackgroundResource(0);
            }
        }
        // This listener restyles each tab's custom view to match its selection and moves the pager
        // to the tab's index. The pager listener in videoPage does the reverse, so either control
        // drives the other.
        tbyHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                View tabView = tab.getCustomView();
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setTextSize(16);
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#F52055"));
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setBackgroundResource(R.drawable.shape_video_bg);
                vpPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setTextSize(14);
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) tabView.findViewById(R.id.tv_tab_name)).setBackgroundResource(0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();

            }
        });
        // Pages are built after the tabs so the indexes line up: tab i shows list[i]'s class name
        // and page i loads list[i]'s class id.
        videoPage();
    }


    public void videoPage() {
        // A fresh fragment list and adapter are made on each call, replacing any pages from an
        // earlier reply.
        fragments = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            fragments.add(VideoListFragment.newInstance(list.get(i).getClassId()));
        }

        viewPageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments);
        vpPager.setAdapter(viewPageAdapter);

        vpPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting the tab for the new page keeps the strip in step when the user swipes;
                // tabs and pages both come from list, so their counts match.
                tbyHome.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts on the first category, which matches the first tab's initial selected style.
        vpPager.setCurrentItem(0);
    }

    @Override
    protected void initView() {

        // The follow-mode list is created once with argument 1 and committed into the fl frame
        // now, so the later follow click only swaps the same instance back in.
        fragment = AttentionListFragment.newInstance(1);
        manager = getChildFragmentManager();
        transaction = manager.beginTransaction();
        transaction.replace(R.id.fl, fragment);
        transaction.show(fragment);
        transaction.commit();
    }

    @Override
    protected VideoPresenter initPresenter() {
        return new VideoPresenter(getActivity());
    }

    @OnClick({R.id.tv_video_shot, R.id.ll_video_recomment, R.id.ll_video_follow, R.id.rl_news, R.id.iv_search, R.id.shop, R.id.live, R.id.issue, R.id.iv_scan, R.id.event})
    public void onViewClicked(View view) {
        // issue and tv_video_shot both go through checkVideoUp, so the recorder opens only after
        // the server allows uploads.
        switch (view.getId()) {
            case R.id.issue:
                checkVideoUp();
                break;

            case R.id.shop:
                MyApplication.openActivity(getActivity(), ShopActivity.class);
                break;
            case R.id.live:
                MyApplication.openActivity(getActivity(), LiveBroadcastActivity.class);
                break;
            case R.id.event:
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                MyApplication.openActivity(getActivity(), EventActivity.class, bundle);
                break;
            case R.id.tv_video_shot:
                checkVideoUp();
                break;
            case R.id.ll_video_recomment:
                // clearState resets both mode labels and indicators, so only the tapped mode ends
                // up bold with its indicator visible.
                clearState();
                tvVideoRecomment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivVideoRecomment.setVisibility(View.VISIBLE);
                tbyHome.setVisibility(View.VISIBLE);
                rlNews.setVisibility(View.VISIBLE);
                tvVideoShot.setVisibility(View.GONE);
                ivSearch.setVisibility(View.VISIBLE);
                vpPager.setVisibility(View.VISIBLE);
                // Recommend mode shows the tabs, pager, news and search, and hides the follow
                // frame and the shot button.
                frameLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_video_follow:
                clearState();
                tvVideoFollow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivVideoFollow.setVisibility(View.VISIBLE);

                // Follow mode is the inverse: the tabs, news, search and pager hide, and the shot
                // button and frame show.
                tbyHome.setVisibility(View.GONE);
                rlNews.setVisibility(View.GONE);
                tvVideoShot.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.GONE);

                vpPager.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                // The same fragment instance is committed into fl again on each follow tap,
                // through a new local transaction.
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.fl, fragment);
                transaction.commit();
                break;
           case R.id.iv_search:
                MyApplication.openActivity(context, SearchVideoActivity.class);
                break;
            case R.id.rl_news:
                MyApplication.openActivity(context, NewActivity.class);
                break;
            case R.id.iv_scan:
                startScan();
                break;
            default:
                break;
        }
    }


    /**
     * Asks the server whether the user may upload video before recording. A userUpVideo value
     * equal to "0" blocks with a toast, and any other value opens the recorder. Errors and
     * connection failures only show a toast, so nothing opens.
     */
    private void checkVideoUp() {

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QRY_USER_UP_VIDEO)
                .get()
                .build()
                .enqueue(activity, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e(TAG, "onSuccess: " + data);
                        String up = JSONUtils.getNoteJson(data, "userUpVideo");

                        if ("0".equals(up)) {
                            ToastUtils.show(activity, "您已被限制上传视频");
                        } else {
                            startVideoRecordActivity();

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg + "");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }


    /**
     * Sends the same upload-flag request at init, but uses it to set the icons: issue shows unless
     * userUpVideo is "0", and event shows unless isHaveEvent is "0".
     */
    private void checkVideoUp1() {

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QRY_USER_UP_VIDEO)
                .get()
                .build()
                .enqueue(activity, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        String up = JSONUtils.getNoteJson(data, "userUpVideo");
                        String event1 = JSONUtils.getNoteJson(data, "isHaveEvent");

                        Log.e(TAG, "onSuccess: " + data);
                        if ("0".equals(up)) {
                            issue.setVisibility(View.GONE);
                        } else {
                            issue.setVisibility(View.VISIBLE);
                        }
                        if ("0".equals(event1)) {
                            event.setVisibility(View.GONE);
                        } else {
                            event.setVisibility(View.VISIBLE);

                        }
                        // Each icon's cell holds its word: the word goes with the icon.
                        ((View) issue.getParent()).setVisibility(issue.getVisibility());
                        ((View) event.getParent()).setVisibility(event.getVisibility());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg + "");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    //直接跳转录制页面
    private void startVideoRecordActivity() {
        // Opens the recorder directly, with its settings passed as extras; for example, the
        // durations work out to 5 * 1000 = 5000 for the minimum and 60 * 1000 = 60000 for the
        // maximum.
        Intent intent = new Intent(context, TCVideoRecordActivity.class);

        //录制最短时间限制 毫秒
        intent.putExtra("record_config_min_duration", 5 * 1000);
        //录制最大时间限制 毫秒
        intent.putExtra("record_config_max_duration", 60 * 1000);
        //画面比例
        intent.putExtra("record_config_aspect_ratio", 0);

        //录制分辨率挡位
        intent.putExtra("record_config_recommend_quality", 2);

        //主界面方向
        intent.putExtra("record_config_home_orientation", 1);

        //是否开启触摸聚焦
        intent.putExtra("record_config_touch_focus", true);

        intent.putExtra("record_config_go_editer", true);

        intent.putExtra("type", 1);

        startActivity(intent);
    }


    private void clearState() {

        // Both modes are reset to plain text and an INVISIBLE indicator, which keeps its space so
        // the labels do not shift.
        tvVideoFollow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ivVideoFollow.setVisibility(View.INVISIBLE);

        tvVideoRecomment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ivVideoRecomment.setVisibility(View.INVISIBLE);

    }

    void startScan() {
        // Uses the qrConfig built in init; the callback handles only a successful scan.
        QrManager.getInstance().init(qrConfig).startScan(getActivity(), new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(ScanResult result) {
                Log.e(TAG, "onScanSuccess: " + result);
                // The content is trimmed before matching. A result containing wfxjH5Share is
                // handed to the system through ACTION_VIEW, and anything else opens in WebActivity
                // under the url key.
                String url = result.getContent().trim();
                Log.i("tag", url + "");
                if (url.contains("wfxjH5Share")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    MyApplication.openActivity(context, WebActivity.class, bundle);
                }
            }
        });
    }

    void initQrConfig() {
        // Built once during init and reused by every scan.
        qrConfig = new QrConfig.Builder()
                .setDesText("")//扫描框下文字
                .setShowDes(false)//是否显示扫描框下面文字
                .setShowLight(true)//显示手电筒按钮
                .setShowTitle(true)//显示Title
                .setShowAlbum(false)//显示从相册选择按钮
                .setCornerColor(R.color.color_EC5413)//设置扫描框颜色
                .setLineColor(R.color.ColorWhite)//设置扫描线颜色
                .setLineSpeed(2000)//设置扫描线速度
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setNeedCrop(false)//从相册选择后是否裁剪
                .setIsOnlyCenter(true)//是否只识别框内区域
                .setShowZoom(false)//是否开启变焦
                .setAutoZoom(false)//自动变焦
                .setFingerZoom(false)//双指变焦
                .setScreenOrientation(Configuration.ORIENTATION_PORTRAIT)//屏幕方向
                .setDoubleEngine(false)//双引擎识别
                .setOpenAlbumText("")//打开相册的文案
                .setLooperScan(false)//循环扫描
                .setLooperWaitTime(5000)//循环扫描时间
                .setScanLineStyle(3)//扫描线的样式
                .setAutoLight(true)//是否自动开灯
                .setShowVibrator(true)//扫码成功是否震动
                .create();
    }

    @Override
    public void inquireClassify(ClassifyBean data, String msg) {
        // list is replaced by the reply's categories, and strings is rebuilt from their names in
        // the same order before tabName uses both.
        list = data.getLsList();
        // Clearing first keeps a second reply from doubling the titles.
        if (strings!=null&&strings.size()>0){
            strings.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            strings.add(list.get(i).getClassName());
        }
        tabName();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 3 is handled: a granted first permission restarts the scan, while an
        // empty or denied result shows a long toast.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                Toast.makeText(getActivity(), "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void theme(ThemeBean data, String msg) {
        // The theme reply's remark is turned into a full image URL by createPhotoUrl and loaded
        // into the header image, with video_top_bg passed as the local image.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(data.getRemark()), ivTheme, context, R.mipmap.video_top_bg);
    }

    /**
     * 消息数量
     * @param num
     */
    public void setMessageNum(int num) {
        // Does nothing while the badge view is null.
        if (tvMessageNum == null) return;
        if (num > 0) {
            tvMessageNum.setVisibility(View.VISIBLE);
            // Counts above 99 are capped, so 150 shows "99+" and 7 shows "7"; zero or a negative
            // count hides the badge as INVISIBLE, which keeps its space.
            if (num > 99) {
                tvMessageNum.setText("99+");
            } else {
                tvMessageNum.setText(String.valueOf(num));
            }
        } else {
            tvMessageNum.setVisibility(View.INVISIBLE);
        }
    }
}
